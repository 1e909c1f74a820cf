/*
 * Looks up one word, shows its spelling, phonetics and meanings, and plays its pronunciation on
 * demand. onCreate shows the raw word and, if it is non-empty, asks the presenter about the
 * trimmed word. A result comes back through JSTranslate or YDTranslate, which fill the three text
 * views and set voiceUrl. The speaker click reads voiceUrl, so before any result arrives it only
 * shows a toast. At most one MediaPlayer is kept, and it is released again on destroy.
 */
package com.norbetro.dut.ui.me;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.translate.JSTranslateBean;
import com.norbetro.dut.model.resp.translate.YDTranslateBean;
import com.norbetro.dut.presenter.me.MeWordTranslatePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.ScreenUtils;

import java.util.List;

/**
 * 单词释义：单词、音标、释义，点击喇叭播放发音。extra "word" 为要查的单词。
 */
public class MeWordTranslateActivity extends BaseActivity implements IMeWordTranslateView {

    @BindView(R.id.tv_voice_translate_me)
    ImageView mTvVoiceTranslateMe;
    @BindView(R.id.tv_content_translate)
    TextView mTvContentTranslate;
    @BindView(R.id.tv_soundmark_translate_me)
    TextView mTvSoundmarkTranslateMe;
    @BindView(R.id.tv_translate_translate_me)
    TextView mTvTranslateTranslateMe;

    /**
     * Kept so that onDestroy can clear the bound views.
     */
    private Unbinder unbinder;
    private MeWordTranslatePresenter mPresenter;
    /**
     * At most one player exists; each click releases the previous one before creating a new one.
     */
    private MediaPlayer mPlayer;
    /**
     * 发音地址，查词成功后才有
     */
    private String voiceUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_word_translate);
        // Binding must follow setContentView so that the annotated views exist.
        unbinder = ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title)).setText("单词释义");
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String word = getIntent().getStringExtra("word");
        mTvContentTranslate.setText(word);
        mPresenter = new MeWordTranslatePresenter(this);
        // A null or empty word sends no request and leaves the other fields blank.
        if (!TextUtils.isEmpty(word)) {
            mPresenter.getJSTranslate(word.trim());
        }
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @OnClick(R.id.tv_voice_translate_me)
    public void onViewClicked() {
        if (TextUtils.isEmpty(voiceUrl)) {
            showToast("暂无发音");
            return;
        }
        // Releasing first stops any earlier playback that is still running.
        releasePlayer();
        try {
            mPlayer = new MediaPlayer();
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // 相对地址按服务器地址补全
            mPlayer.setDataSource(voiceUrl.startsWith("http") ? voiceUrl : Apis.SERVER_URL + voiceUrl);
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts only when the asynchronous preparation finishes, which keeps
                    // the fetch off the main thread.
                    mp.start();
                }
            });
            mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    showToast("发音播放失败");
                    // Returning true marks the error as handled, so no completion callback
                    // follows.
                    return true;
                }
            });
            mPlayer.prepareAsync();
        } catch (Exception e) {
            // Covers failures in setDataSource, such as a malformed address.
            showToast("发音播放失败");
        }
    }

    @Override
    public void JSTranslate(JSTranslateBean bean) {
        // Only the first symbol entry is used.
        JSTranslateBean.SymbolsBean symbol = bean.getSymbols().get(0);
        if (!TextUtils.isEmpty(bean.getWord_name())) {
            mTvContentTranslate.setText(bean.getWord_name());
        }
        StringBuilder soundmark = new StringBuilder();
        if (!TextUtils.isEmpty(symbol.getPh_en())) {
            // Example: ph_en "x" and ph_am "y" give 英 [x]  美 [y]; with only ph_en, the trailing
            // spaces are trimmed away.
            soundmark.append("英 [").append(symbol.getPh_en()).append("]  ");
        }
        if (!TextUtils.isEmpty(symbol.getPh_am())) {
            soundmark.append("美 [").append(symbol.getPh_am()).append("]");
        }
        mTvSoundmarkTranslateMe.setText(soundmark.toString().trim());
        StringBuilder means = new StringBuilder();
        if (symbol.getParts() != null) {
            // Each part becomes one line; for example, part n. with means a and b gives "n. a；b".
            for (JSTranslateBean.SymbolsBean.PartsBean part : symbol.getParts()) {
                if (means.length() > 0) {
                    means.append("\n");
                }
                if (!TextUtils.isEmpty(part.getPart())) {
                    means.append(part.getPart()).append(" ");
                }
                means.append(join(part.getMeans(), "；"));
            }
        }
        mTvTranslateTranslateMe.setText(means.toString());
        // Prefers the American recording and falls back to the British one.
        voiceUrl = !TextUtils.isEmpty(symbol.getPh_am_mp3()) ? symbol.getPh_am_mp3() : symbol.getPh_en_mp3();
    }

    @Override
    public void YDTranslate(YDTranslateBean bean) {
        if (!TextUtils.isEmpty(bean.getQuery())) {
            mTvContentTranslate.setText(bean.getQuery());
        }
        YDTranslateBean.BasicBean basic = bean.getBasic();
        if (basic != null) {
            StringBuilder soundmark = new StringBuilder();
            if (!TextUtils.isEmpty(basic.getUkPhonetic())) {
                soundmark.append("英 [").append(basic.getUkPhonetic()).append("]  ");
            }
            if (!TextUtils.isEmpty(basic.getUsPhonetic())) {
                soundmark.append("美 [").append(basic.getUsPhonetic()).append("]");
            }
            // The generic phonetic is used only when neither the UK nor the US phonetic is
            // present.
            if (soundmark.length() == 0 && !TextUtils.isEmpty(basic.getPhonetic())) {
                soundmark.append("[").append(basic.getPhonetic()).append("]");
            }
            mTvSoundmarkTranslateMe.setText(soundmark.toString().trim());
            mTvTranslateTranslateMe.setText(join(basic.getExplains(), "\n"));
            // Speech may be a relative path; playback prefixes the server address when it does not
            // start with http.
            voiceUrl = basic.getSpeech();
        } else {
            // Without a basic section, the plain translations are shown one per line and
            // pronunciation is turned off.
            mTvSoundmarkTranslateMe.setText("");
            mTvTranslateTranslateMe.setText(join(bean.getTranslation(), "\n"));
            voiceUrl = "";
        }
    }

    private static String join(List<String> list, String separator) {
        // A null list yields an empty string; for example, a and b joined with a newline separator
        // come out on two lines.
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (String s : list) {
                if (sb.length() > 0) {
                    sb.append(separator);
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg == null ? "网络连接失败" : msg);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    private void releasePlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before unbinding so that no playback outlives the screen.
        releasePlayer();
        unbinder.unbind();
        super.onDestroy();
    }
}
