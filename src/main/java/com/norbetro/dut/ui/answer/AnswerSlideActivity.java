/*
 * Shows a set of presentation slides in a swipeable pager, with a strip of page buttons, per-slide
 * media (audio, animated image, video), a feedback sheet and a chapter-scoring dialog. Slide data
 * comes from the launching intent. onCreate builds one page view per slide in initData, then wires
 * pager and button navigation in initResource, and asks AnswerPresenter for the server time and
 * the chapter and level rules, which come back through getServerTime and getPartMsgSuccess. Audio
 * is shared state across all pages: one MediaPlayer, one Timer and one resume offset, which are
 * stopped and reset when the user leaves a page. The scoring rows recheck the level limits on
 * every edit and enable submit only when the resulting average is allowed.
 */
package com.norbetro.dut.ui.answer;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerButtonAdapter;
import com.norbetro.dut.adapter.AnswerMediaAdapter;
import com.norbetro.dut.adapter.pagerAdapter;
import com.norbetro.dut.model.data.answer.ScoreBean;
import com.norbetro.dut.model.resp.answer.AnswerPartMsgResp;
import com.norbetro.dut.model.resp.answer.AnswerSlideResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.AndroidBug5497Workaround;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.NetworkUtils;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.util.third.TimeUtils;
import com.norbetro.dut.view.DUTHorizontalRecyclerView;
import com.norbetro.dut.view.DUTPhotoView;
import com.norbetro.dut.view.HorizontalListView;
import com.norbetro.dut.view.MyViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Implements IAnswerQuestionView so that AnswerPresenter can report progress, messages, the server
 * time, the scoring rules and a successful save back to this screen.
 */
public class AnswerSlideActivity extends BaseActivity implements IAnswerQuestionView {
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.btn_evaluate)
    Button btnEvaluate;
    @BindView(R.id.btn_last)
    Button btnLast;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.horizontalListview_button)
    DUTHorizontalRecyclerView horizontalListviewButton;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.iv_feed_back)
    ImageView ivFeedBack;
    /**
     * Shared by every dialog builder below. Each show method replaces dialog and view, so a
     * listener that calls dialog.dismiss() acts on whichever dialog was built last.
     */
    private Dialog dialog;
    private View view;
    /**
     * Holds one inflated page per slide, in slide order. It backs the pager adapter, and its size
     * is the page count that the next button checks.
     */
    private List<View> viewList = new ArrayList<>();
    private PagerAdapter mAdapter;
    private int isUnderstand = 0; // 0：不能理解，1：能理解
    /**
     * Still holds the index of the page being left while onPageSelected resets that page. It
     * changes only after that cleanup is done.
     */
    private int currentPosition = 0; //ViewPager的item位置
    /**
     * Single player for slide audio. It is created when an audio item is tapped, and it is
     * released and set to null on track end, page change or destroy, so each user checks it for
     * null first.
     */
    private MediaPlayer player;
    /**
     * Playback offset in milliseconds to resume from. It is set by the stop icon or by dragging
     * the seek bar while stopped, applied by play() after preparation, and reset to 0 whenever the
     * player is released.
     */
    private int currentMusicPosition;
    /**
     * Relative URL of the audio item tapped last; play() prefixes it with Apis.TEST_URL2.
     */
    private String musicUrl;
    /**
     * True while the user drags a seek bar. The progress timer skips its update then, so the thumb
     * is not pulled back under the finger.
     */
    private boolean isSeekBarChanging;
    /**
     * Starts as the score from the intent, such as "85.00". The score watcher later replaces it
     * with the average text, such as "83分(level name)", which showSaveSuccess displays.
     */
    private String score = ""; //得分和评语
    private boolean mediaSetClick = true;
    /**
     * Ticks once a second while audio plays, to move the seek bar and the elapsed-time label. It
     * is cancelled before each restart and whenever playback ends.
     */
    private Timer timer;
    /**
     * Slide list from the launching intent. Its indices match the pager pages, the viewMap keys
     * and the pathList entries.
     */
    private static AnswerSlideResp resp;
    private String teachingId;
    private String discussId;
    private String relationId;
    private String maxCount;
    private String fileName;
    private AnswerPresenter mPresenter;
    /**
     * Slide image paths in slide order, filled in initData and shown by the enlarged-image pager.
     */
    private LinkedList<String> pathList = new LinkedList<>();
    /**
     * Maps a slide index to its page view, so code outside initData can reach that page's seek
     * bar, time labels and play controls by index.
     */
    private LinkedHashMap<Integer, View> viewMap = new LinkedHashMap<>();
    /**
     * Server time at which the current slide was entered. A non-empty value means a viewing period
     * is open: saveTime reports it, then it is cleared and fetched again.
     */
    private String serverTime;
    private AnswerButtonAdapter mButtonAdapter;
    /**
     * Chapters of the scoring form, replaced by getPartMsgSuccess. Dialog row i and scoreMap key i
     * both refer to chapter i.
     */
    private List<AnswerPartMsgResp.DataBean.ChaptersBean> chaptersBeenList = new ArrayList<>();
    /**
     * Level bands, each with a lower and upper score limit. The watcher picks the first band that
     * contains the average.
     */
    private List<AnswerPartMsgResp.DataBean.LevelsBean> levelsBeenList = new ArrayList<>();
    /**
     * These three point at the views of whichever scoring dialog is open, so the row watcher can
     * update the tips text and enable the submit button.
     */
    private TextView tvTips;
    private Button btnOK;
    private Button btnCancel;
    /**
     * The value "1" selects the must-evaluate rules: the fuller dialog, the limit checks in the
     * watcher and the confirmation on back.
     */
    private String isMust;
    /**
     * Keyed by level id and filled by getPartMsgSuccess: how many slides may receive this level at
     * most.
     */
    private LinkedHashMap<String, Integer> evaluatedLevelCount = new LinkedHashMap<>();
    /**
     * Per level id, how many slides have already been given that level.
     */
    private LinkedHashMap<String, Integer> evaluatedAlreadyCount = new LinkedHashMap<>();
    /**
     * Per level id, the level's display name. It is compared with levelName to detect a re-score
     * that keeps the same level.
     */
    private LinkedHashMap<String, String> evaluatedLevelName = new LinkedHashMap<>();
    /**
     * Per level id, the minimum number of slides for that level, kept as a string and parsed when
     * checked.
     */
    private LinkedHashMap<String, String> evaluatedLevellimited = new LinkedHashMap<>();
    /**
     * Sum of all per-level counts, that is, how many slides have been scored so far. It is
     * compared with maxCount to tell whether this score completes the required set.
     */
    private int alreadyEvaluateCount;
    /**
     * Level this slide already has, from the intent; it is empty when the slide has not been
     * scored. After a successful save it takes the value of pingjia.
     */
    private String levelName;
    /**
     * Maps a chapter index to the score text typed for it; an empty string means not filled. It is
     * refilled on each press of the evaluate button.
     */
    private LinkedHashMap<Integer, String> scoreMap = new LinkedHashMap<>();
    private String showText;
    private String evaluatedCountText;
    private String levelRuleText;
    private String chapterRuleText;
    /**
     * Level name of the last average that fell inside a band. It is copied into levelName once the
     * save succeeds.
     */
    private String pingjia;
    /**
     * Set to 1 when this slide is already scored. In that case back finishes without asking, and
     * the saved chapter scores are preloaded into the dialog.
     */
    private int readStatus;

    /**
     * Created on the main thread with the activity, so the timer thread can post playback
     * positions here to update the label. arg1 carries the position in milliseconds and arg2 the
     * slide index of the page to update.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The elapsed time is formatted as minutes and seconds on the page given by arg2.
            TextView tv = (TextView) viewMap.get(msg.arg2).findViewById(R.id.tv_start_time);
            tv.setText(TimeUtils.millis2String(msg.arg1, "mm:ss"));
        }
    };

    /**
     * Reads the slide list and the scoring context from the intent. initData must run before
     * initResource, because the listeners set up there read viewMap and resp.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_slide);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        resp = (AnswerSlideResp) getIntent().getSerializableExtra("dataBean");
        maxCount = getIntent().getStringExtra("maxCount");
        teachingId = getIntent().getStringExtra("teachingId");
        discussId = getIntent().getStringExtra("discussId");
        relationId = getIntent().getStringExtra("relationId");
        fileName = getIntent().getStringExtra("fileName");
        isMust = getIntent().getStringExtra("isMust");
        levelName = getIntent().getStringExtra("levelName");
        readStatus = getIntent().getIntExtra("readStatus", 0);
        mPresenter = new AnswerPresenter(this);
        // Opens the viewing period of the first slide; the reply arrives in getServerTime.
        mPresenter.getServerTime();
        tvTitle.setText(fileName);
        // currentPosition is still 0 here, so the previous button always starts hidden, and the
        // next button is hidden only when there is a single slide.
        if (currentPosition == 0) {
            btnLast.setVisibility(View.GONE);
        } else {
            btnLast.setVisibility(View.VISIBLE);
        }
        if ((currentPosition + 1) == resp.getData().size()) {
            btnNext.setVisibility(View.GONE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
        }
        initData();
        initResource();
        // Loads the chapters and level rules for the scoring dialog. Until the reply arrives,
        // chaptersBeenList is empty and the dialog shows no rows.
        mPresenter.getPartMsg(discussId, teachingId);
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    /**
     * Keeps the pager and the page-button strip in step in both directions, and sets the evaluate
     * button text from the score passed in the intent.
     */
    private void initResource() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stops the audio of the page being left. This must run before currentPosition is
                // updated below; otherwise the controls of the new page would be reset instead.
                if (null != player && player.isPlaying()) {
                    timer.cancel();
                    timer.purge();
                    player.stop();
                    player.release();
                    player = null;
                    currentMusicPosition = 0;
                    SeekBar sb = (SeekBar) viewMap.get(currentPosition).findViewById(R.id.seekbar);
                    sb.setProgress(currentMusicPosition);
                }
                // Returns the old page's controls to idle: play icon shown, progress row hidden,
                // media strip visible.
                viewMap.get(currentPosition).findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                viewMap.get(currentPosition).findViewById(R.id.iv_stop).setVisibility(View.GONE);
                viewMap.get(currentPosition).findViewById(R.id.ll_record_progress).setVisibility(View.GONE);
                viewMap.get(currentPosition).findViewById(R.id.horizontalListview_media).setVisibility(View.VISIBLE);
                // Closes the viewing period of the slide being left by sending its ids with the
                // start time. It then clears serverTime and requests a fresh start time for the
                // new slide.
                if (!TextUtils.isEmpty(serverTime)) {
                    mPresenter.saveTime(resp.getData().get(currentPosition).getTeachingSlideId(),
                            resp.getData().get(currentPosition).getSlideId(),
                            resp.getData().get(currentPosition).getClassId(),
                            resp.getData().get(currentPosition).getTeachingId(),
                            serverTime
                    );
                    serverTime = "";
                    mPresenter.getServerTime();
                }
                currentPosition = position;
                if (currentPosition == 0) {
                    btnLast.setVisibility(View.GONE);
                } else {
                    btnLast.setVisibility(View.VISIBLE);
                }
                // For example, with 5 slides, position 4 hides the next button.
                if ((currentPosition + 1) == resp.getData().size()) {
                    btnNext.setVisibility(View.GONE);
                } else {
                    btnNext.setVisibility(View.VISIBLE);
                }
                // Keeps the page-button strip scrolled to, and highlighting, the page on screen.
                horizontalListviewButton.scrollToPosition(currentPosition);
                mButtonAdapter.setNewPosition(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter gets resp.getData() and the starting index, so each slide has a button and
        // the first one is marked.
        mButtonAdapter = new AnswerButtonAdapter(resp.getData(), currentPosition);
        horizontalListviewButton.setAdapter(mButtonAdapter);
        mButtonAdapter.notifyDataSetChanged();
        horizontalListviewButton.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same cleanup as in onPageSelected, except that the seek bar is not reset here.
                if (null != player && player.isPlaying()) {
                    timer.cancel();
                    timer.purge();
                    player.stop();
                    player.release();
                    player = null;
                    currentMusicPosition = 0;
                }
                viewMap.get(currentPosition).findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                viewMap.get(currentPosition).findViewById(R.id.iv_stop).setVisibility(View.GONE);
                viewMap.get(currentPosition).findViewById(R.id.ll_record_progress).setVisibility(View.GONE);
                viewMap.get(currentPosition).findViewById(R.id.horizontalListview_media).setVisibility(View.VISIBLE);
                // Moves without smooth scroll. When the position differs, the pager's
                // onPageSelected above updates currentPosition, which the scroll below then reads.
                viewPager.setCurrentItem(position, false);
                mButtonAdapter.setNewPosition(position);
                horizontalListviewButton.scrollToPosition(currentPosition);
            }
        });
        // The score from the intent decides the button text: "0" or "0.00" means not scored yet.
        score = getIntent().getStringExtra("score");
        if ("0".equals(score) || "0.00".equals(score)) {
            btnEvaluate.setText("评分");
        } else {
            // Drops the last three characters, so "85.00" becomes "85"; this expects a score with
            // two decimals.
            String s = score.substring(0, score.length() - 3);
            btnEvaluate.setText("当前评分：" + s + "分" + "(" + levelName + ")");
        }
    }

    /**
     * Opens a full-screen dialog with a pager of all slide images, starting at position. Tapping a
     * photo closes the dialog and moves the main pager to that photo's slide, so browsing here
     * also navigates. Images load from Apis.SERVER_URL plus the pathList entries, resized to fit
     * inside the screen.
     */
    private void showEnlargePic(List<String> imagePath, int position) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.item_discuess_image, null);
        MyViewPager vp = (MyViewPager) view.findViewById(R.id.vp);
        List<View> pageViews = new ArrayList<>();
        for (int i = 0; i < imagePath.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.image_pager_adapter, null);
            DUTPhotoView ivPhotoview = (DUTPhotoView) view.findViewById(R.id.iv_photoview_pager);
            Picasso.with(this)
                    .load(Apis.SERVER_URL + pathList.get(i))
                    .resize(getResources().getDisplayMetrics().widthPixels,
                            getResources().getDisplayMetrics().heightPixels)
                    .centerInside()
                    .placeholder(R.drawable.ic_zhanwei2_large)
                    .into(ivPhotoview);
            // Copied into a final local so that each tap listener knows its own page index.
            final int pageIndex = i;
            pageViews.add(view);
            ivPhotoview.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    dialog.dismiss();
                    viewPager.setCurrentItem(pageIndex, false);
                }
            });
        }
        vp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        pagerAdapter adapter = new pagerAdapter(pageViews, this);
        vp.setAdapter(adapter);
        vp.setCurrentItem(position);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog window takes the full display width and height.
        p.width = (int) (display.getWidth() * 1);
        p.height = (int) (display.getHeight() * 1);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Builds one page per slide: the slide image, a page label, the audio controls and a strip of
     * the slide's media files. Each listener captures its own slide index. Each page is stored
     * both in viewList for the pager and in viewMap for lookup by index.
     */
    private void initData() {
        viewList.clear();
        for (int j = 0; j < resp.getData().size(); j++) {
            pathList.add(resp.getData().get(j).getSlideImage());
        }
        for (int i = 0; i < resp.getData().size(); i++) {
            View view = View.inflate(this, R.layout.fragment_pager_item, null);
            final Button btn_index = (Button) view.findViewById(R.id.btn_index);
            final SimpleDraweeView v = (SimpleDraweeView) view.findViewById(R.id.img_ppt);
            // Fresco loads the slide image from Apis.SERVER_URL plus the slide's path.
            v.setImageURI(Apis.SERVER_URL + resp.getData().get(i).getSlideImage());
            RelativeLayout rl_media = (RelativeLayout) view.findViewById(R.id.rl_media);
            final HorizontalListView horizontalListview_media = (HorizontalListView) view.findViewById(R.id.horizontalListview_media);
            final ImageView iv_play = (ImageView) view.findViewById(R.id.iv_play);
            final ImageView iv_stop = (ImageView) view.findViewById(R.id.iv_stop);
            final ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
            final TextView tv_start_time = (TextView) view.findViewById(R.id.tv_start_time);
            final TextView tvAllTime = (TextView) view.findViewById(R.id.tv_all_time);
            final SeekBar sb = (SeekBar) view.findViewById(R.id.seekbar);
            final LinearLayout ll_record_progress = (LinearLayout) view.findViewById(R.id.ll_record_progress);
            final int slideIndex = i;
            btn_index.setText("页码" + resp.getData().get(i).getPageIndex());
            // Tapping the slide image stops any audio that is playing, resets this page's controls
            // and opens the enlarged viewer at this slide.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != player && player.isPlaying()) {
                        timer.cancel();
                        timer.purge();
                        player.stop();
                        player.release();
                        player = null;
                        currentMusicPosition = 0;
                        tv_start_time.setText("00:00");
                        iv_play.setVisibility(View.VISIBLE);
                        iv_stop.setVisibility(View.GONE);
                        ll_record_progress.setVisibility(View.GONE);
                        horizontalListview_media.setVisibility(View.VISIBLE);

                    } else {
                        iv_play.setVisibility(View.VISIBLE);
                        iv_stop.setVisibility(View.GONE);
                        ll_record_progress.setVisibility(View.GONE);
                        horizontalListview_media.setVisibility(View.VISIBLE);
                    }
                    showEnlargePic(pathList, slideIndex);
                }
            });
            // On Wi-Fi this plays at once. Otherwise it asks first; dialog type 1 passes
            // slideIndex on as the position for play(). play() uses the player and musicUrl set
            // when an audio item is tapped in the media strip.
            iv_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (NetworkUtils.isWifiConnected()) {
                            iv_play.setVisibility(View.GONE);
                            iv_stop.setVisibility(View.VISIBLE);
                            play(slideIndex);
                        } else {
                            showCommonCheckDialog("提示", "确认使用非WIFI网络播放音频？", 1, 0, slideIndex);
                        }
                    } catch (Exception e) {

                    }
                }
            });
            // Pause keeps the current offset in currentMusicPosition and stops without releasing.
            // The next play() resets the player, prepares it again and seeks back to that offset.
            iv_stop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != player && player.isPlaying()) {
                        timer.cancel();
                        timer.purge();
                        iv_play.setVisibility(View.VISIBLE);
                        iv_stop.setVisibility(View.GONE);
                        currentMusicPosition = player.getCurrentPosition();
                        player.stop();
                    }
                }
            });
            // Closes the audio progress row and shows the media strip again. If audio was playing,
            // the player is released and the position reset to 0.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != player && player.isPlaying()) {
                        timer.cancel();
                        timer.purge();
                        player.stop();
                        player.release();
                        player = null;
                        currentMusicPosition = 0;
                        tv_start_time.setText("00:00");
                        iv_play.setVisibility(View.VISIBLE);
                        iv_stop.setVisibility(View.GONE);
                        ll_record_progress.setVisibility(View.GONE);
                        horizontalListview_media.setVisibility(View.VISIBLE);
                        sb.setProgress(currentMusicPosition);
                    } else {
                        iv_play.setVisibility(View.VISIBLE);
                        iv_stop.setVisibility(View.GONE);
                        ll_record_progress.setVisibility(View.GONE);
                        horizontalListview_media.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Slides without files hide the whole media area, and no media listener is set for
            // them.
            if (resp.getData().get(i).getSlideFiles().isEmpty()) {
                rl_media.setVisibility(View.GONE);
            } else {
                rl_media.setVisibility(View.VISIBLE);
                final int mediaSlideIndex = i;
                horizontalListview_media.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The file type decides the action: 3 opens the animated-image dialog, 2
                        // prepares audio on this page, and any other type plays as video, after a
                        // confirmation when not on Wi-Fi.
                        if (3 == resp.getData().get(mediaSlideIndex).getSlideFiles().get(position).getFileType()) {
                            showGifDialog(Apis.TEST_URL2 + resp.getData().get(mediaSlideIndex).getSlideFiles().get(position).getFileUrl());
                        } else if (2 == resp.getData().get(mediaSlideIndex).getSlideFiles().get(position).getFileType()) {
                            // Choosing audio only prepares the controls; playback starts when the
                            // play icon is pressed.
                            iv_play.setVisibility(View.VISIBLE);
                            iv_stop.setVisibility(View.GONE);
                            if (null == player) {
                                // The player is reused across items and pages until it is
                                // released.
                                player = new MediaPlayer();
                                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            }
                            musicUrl = resp.getData().get(mediaSlideIndex).getSlideFiles().get(position).getFileUrl();
                            // A newly chosen track starts from the beginning, not where the last
                            // one was stopped.
                            currentMusicPosition = 0;
                            ll_record_progress.setVisibility(View.VISIBLE);
                            horizontalListview_media.setVisibility(View.GONE);
                            // Each audio selection installs a fresh seek-bar listener; MySeekBar
                            // works on the shared player field.
                            sb.setOnSeekBarChangeListener(new MySeekBar());
                            // At the end of the track the timer is cancelled and the player
                            // released, so the next audio tap creates a new player that starts
                            // from 0.
                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    timer.cancel();
                                    timer.purge();
                                    iv_play.setVisibility(View.VISIBLE);
                                    iv_stop.setVisibility(View.GONE);
                                    player.stop();
                                    player.release();
                                    player = null;
                                    currentMusicPosition = 0;
                                    ll_record_progress.setVisibility(View.GONE);
                                    horizontalListview_media.setVisibility(View.VISIBLE);
                                    showToast("播放结束");


                                }
                            });

                        } else {
                            // Video needs Wi-Fi or an explicit confirmation. Dialog type 2 carries
                            // both the slide index and the file position, so the dialog can find
                            // the URL.
                            if (NetworkUtils.isWifiConnected()) {
                                showVideoDialog(Apis.TEST_URL2 + resp.getData().get(mediaSlideIndex).getSlideFiles().get(position).getFileUrl());
                            } else {
                                showCommonCheckDialog("提示", "确认使用非WIFI网络播放视频？", 2, mediaSlideIndex, position);
                            }
                        }
                    }
                });
                // The media strip lists this slide's files through AnswerMediaAdapter.
                AnswerMediaAdapter mAdapter = new AnswerMediaAdapter(resp.getData().get(i).getSlideFiles(), this);
                horizontalListview_media.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
            }
            // The same index i is the key in viewMap and the position in viewList.
            viewMap.put(i, view);
            viewList.add(view);
        }
        // The pager adapter receives the full page list, and the position is set back to the first
        // page.
        mAdapter = new pagerAdapter(viewList, this);
        viewPager.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        currentPosition = 0;
    }

    /**
     * Starts audio from musicUrl for the slide at position. It resets the shared player, sets the
     * source and prepares asynchronously; once prepared, it starts and seeks to
     * currentMusicPosition, so a stopped track resumes where it was. Any exception raised while
     * setting up is printed and not rethrown.
     */
    private void play(final int position) {
        try {
            player.reset();
            player.setDataSource(Apis.TEST_URL2 + musicUrl);
            player.prepareAsync();
            // The page's views are captured for the prepared listener and the timer.
            final SeekBar sb = (SeekBar) viewMap.get(position).findViewById(R.id.seekbar);
            final TextView tvAllTime = (TextView) viewMap.get(position).findViewById(R.id.tv_all_time);
            final TextView tvStartTime = (TextView) viewMap.get(position).findViewById(R.id.tv_start_time);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                    // The seek runs after start: an offset of 0 plays from the beginning, and a
                    // kept offset resumes there.
                    player.seekTo(currentMusicPosition);
                    viewMap.get(position).findViewById(R.id.iv_play).setVisibility(View.GONE);
                    viewMap.get(position).findViewById(R.id.iv_stop).setVisibility(View.VISIBLE);
                    // The seek bar range is the duration in milliseconds, matching the positions
                    // the timer writes.
                    sb.setMax(player.getDuration());
                    // The total time is written only while the label is still empty or "00:00".
                    if (tvAllTime.getText().toString().equals("00:00") || TextUtils.isEmpty(tvAllTime.getText().toString())) {
                        tvAllTime.setText(TimeUtils.millis2String(player.getDuration(), "mm:ss"));
                    }
                    sb.setEnabled(true);
                    sb.setFocusable(true);
                    sb.setClickable(true);
                    sb.setSelected(true);
                }
            });
            // A second play before a stop (non-WiFi dialog confirmed twice) ends the earlier timer.
            if (null != timer) {
                timer.cancel();
            }
            timer = new Timer();
            //计时器
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Skipped while dragging, so the user's thumb position is not overwritten.
                    if (isSeekBarChanging) {
                        return;
                    }
                    // Reads the field once, because a listener on the main thread may release the
                    // player and set it to null between ticks.
                    MediaPlayer current = player;
                    if (null == current) {
                        return;
                    }
                    int pos;
                    // getCurrentPosition can throw IllegalStateException on a stopped or released
                    // player; such a tick is dropped.
                    try {
                        pos = current.getCurrentPosition();
                    } catch (IllegalStateException e) {
                        return;
                    }
                    sb.setProgress(pos);
                    // The label is updated through the handler because this code runs on the timer
                    // thread.
                    Message msg = new Message();
                    msg.arg1 = pos;
                    msg.arg2 = position;
                    handler.sendMessage(msg);
                }
            }, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation dialog whose OK action depends on type: 1 plays audio for the slide at
     * position, 2 shows video file position of slide slideIndex, and 3 closes the screen. Cancel
     * only dismisses the dialog.
     */
    private void showCommonCheckDialog(String title, String content, final int type, final int slideIndex, final int position) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText(content);
        tv_title.setText(title);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before acting, because the video case assigns a new dialog to the
                // shared field.
                dialog.dismiss();
                switch (type) {
                    case 1:
                        play(position);
                        break;
                    case 2:
                        showVideoDialog(Apis.TEST_URL2 + resp.getData().get(slideIndex).getSlideFiles().get(position).getFileUrl());
                        break;
                    case 3:
                        finish();
                    default:
                        break;
                }

            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Full-screen dialog with a VideoView that streams url, with standard media controls. Playback
     * starts once the video is prepared, and a toast appears at the end. The back button only
     * dismisses the dialog.
     */
    private void showVideoDialog(String url) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.fragment_vedio_item, null);
        ImageButton btn_back = (ImageButton) view.findViewById(R.id.btnBack);
        TextView tvVideoTitle = (TextView) view.findViewById(R.id.tvTitle);
        final VideoView videoView = (VideoView) view.findViewById(R.id.video_view);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Uri uri = Uri.parse(url);
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoURI(uri);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoView.start();
            }
        });
        videoView.setOnCompletionListener(new MyPlayerOnCompletionListener());
        //设置焦点
        videoView.requestFocus();
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (display.getWidth() * 1);
        p.height = (int) (display.getHeight() * 1);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Full-screen dialog that shows the animated image at url through Fresco with autoplay.
     * Tapping the layout closes it.
     */
    private void showGifDialog(String url) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.fragment_gif_item, null);
        SimpleDraweeView gif = (SimpleDraweeView) view.findViewById(R.id.frsco_img2);
        RelativeLayout rl_parent = (RelativeLayout) view.findViewById(R.id.ll_parent);
        Uri uri = Uri.parse(url);
        DraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        gif.setController(mDraweeController);
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (display.getWidth() * 1);
        p.height = (int) (display.getHeight() * 1);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Handles the toolbar and bottom buttons that ButterKnife binds.
     */
    @OnClick({R.id.btnBack, R.id.iv_feed_back, R.id.btn_last, R.id.btn_evaluate, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                // For must-evaluate slides not yet scored (readStatus not 1), back asks first
                // through dialog type 3. Otherwise it finishes directly.
                if ("1".equals(isMust)) {
                    if (readStatus == 1) {
                        finish();
                    } else {
                        showCommonCheckDialog("提示", "您还未给当前答辩PPT评分，是否继续退出？", 3, 0, 0);
                    }
                } else {
                    finish();
                }
                break;
            case R.id.iv_feed_back:
                // Each feedback sheet starts as "cannot understand" until the user picks the other
                // button.
                isUnderstand = 0;
                showFeedBackDialog();
                break;
            case R.id.btn_last:
                // The button is hidden on the first page; if it is pressed there anyway, only a
                // toast is shown.
                if (currentPosition == 0) {
                    showToast("第一页");
                } else {
                    // Stops audio and resets the current page before stepping back, the same
                    // cleanup as in onPageSelected.
                    if (null != player && player.isPlaying()) {
                        timer.cancel();
                        timer.purge();
                        player.stop();
                        player.release();
                        player = null;
                        currentMusicPosition = 0;
                        SeekBar sb = (SeekBar) viewMap.get(currentPosition).findViewById(R.id.seekbar);
                        sb.setProgress(currentMusicPosition);
                    }
                    viewMap.get(currentPosition).findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                    viewMap.get(currentPosition).findViewById(R.id.iv_stop).setVisibility(View.GONE);
                    viewMap.get(currentPosition).findViewById(R.id.ll_record_progress).setVisibility(View.GONE);
                    viewMap.get(currentPosition).findViewById(R.id.horizontalListview_media).setVisibility(View.VISIBLE);
                    // The button strip moves to the target before the pager changes;
                    // onPageSelected then repeats this with the updated currentPosition.
                    mButtonAdapter.setNewPosition(currentPosition - 1);
                    horizontalListviewButton.scrollToPosition(currentPosition - 1);
                    viewPager.setCurrentItem(currentPosition - 1, false);
                }
                break;
            case R.id.btn_evaluate:
                // Seeds scoreMap with one entry per chapter. Entries are empty when the slide is
                // not scored yet (readStatus 0); otherwise they hold the saved chapter scores, so
                // the dialog rows start filled.
                if (readStatus == 0) {
                    for (int i = 0; i < chaptersBeenList.size(); i++) {
                        scoreMap.put(i, "");
                    }
                } else {
                    for (int i = 0; i < chaptersBeenList.size(); i++) {
                        scoreMap.put(i, chaptersBeenList.get(i).getFilledScore()+"");
                    }
                }
                if ("1".equals(isMust)) {
                    showCommonEditMust();
                } else {
                    showCommonEdit();
                }
                break;
            case R.id.btn_next:
                // The last-page check uses viewList.size(), which equals the slide count.
                if (currentPosition + 1 == viewList.size()) {
                    showToast("最后一页");
                } else {
                    if (null != player && player.isPlaying()) {
                        timer.cancel();
                        timer.purge();
                        player.stop();
                        player.release();
                        player = null;
                        currentMusicPosition = 0;
                        SeekBar sb = (SeekBar) viewMap.get(currentPosition).findViewById(R.id.seekbar);
                        sb.setProgress(currentMusicPosition);
                    }
                    viewMap.get(currentPosition).findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                    viewMap.get(currentPosition).findViewById(R.id.iv_stop).setVisibility(View.GONE);
                    viewMap.get(currentPosition).findViewById(R.id.ll_record_progress).setVisibility(View.GONE);
                    viewMap.get(currentPosition).findViewById(R.id.horizontalListview_media).setVisibility(View.VISIBLE);
                    mButtonAdapter.setNewPosition(currentPosition + 1);
                    horizontalListviewButton.scrollToPosition(currentPosition + 1);
                    viewPager.setCurrentItem(currentPosition + 1, false);
                }
                break;
        }
    }

    /**
     * Scoring dialog for must-evaluate slides. It shows maxCount, the per-level limits, the counts
     * given so far and the chapter and level rules, with one row per chapter. Submit starts
     * disabled, and the row watcher enables it only when every chapter is filled and the limits
     * allow the resulting level. Submitting sends chapter ids with their scores as JSON through
     * saveAnswerScore; success is reported in showSaveSuccess.
     */
    private void showCommonEditMust() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.item_evaluted_score_dialog, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvFirst = (TextView) view.findViewById(R.id.tv_first);
        TextView tvSecond = (TextView) view.findViewById(R.id.tv_second);
        TextView tvThird = (TextView) view.findViewById(R.id.tv_third);
        TextView tvFour = (TextView) view.findViewById(R.id.tv_four);
        TextView tvDialogTitle = (TextView) view.findViewById(R.id.tv_title);
        ListView lvEvaluted = (ListView) view.findViewById(R.id.lv_evaluted);
        btnOK = (Button) view.findViewById(R.id.btn_message_ok);
        // Disabled until the watcher accepts a complete set of scores.
        btnOK.setEnabled(false);
        btnOK.setBackgroundResource(R.drawable.bg_discuss_no_commit);
        btnCancel = (Button) view.findViewById(R.id.btn_message_cancel);
        tvTips = (TextView) view.findViewById(R.id.tv_tips);
        tvFirst.setText(" 在您当前被分配的" + maxCount + "个必评PPT中，");
        tvContent.setText(showText);
        tvSecond.setText(evaluatedCountText);
        tvThird.setText(chapterRuleText);
        tvFour.setText(levelRuleText);
        DialogEvalutedAdapter adapter = new DialogEvalutedAdapter();
        lvEvaluted.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }
                List<ScoreBean> answerBean = new ArrayList<>();
                // Builds one ScoreBean per scoreMap entry, pairing key i with chapter i, and
                // serialises the list with Gson.
                for (int i = 0; i < scoreMap.size(); i++) {
                    ScoreBean b = new ScoreBean();
                    b.setChapterId(chaptersBeenList.get(i).getChapterId());
                    b.setScore(scoreMap.get(i));
                    answerBean.add(b);
                }
                String answerContent = new Gson().toJson(answerBean);
                mPresenter.saveAnswerScore(teachingId, answerContent, discussId, relationId);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        // Touching outside does not close the dialog, so the typed scores stay until the user
        // cancels or submits.
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The height grows with the chapter count: 1 gives 65% of the display height, 2 gives 70%,
        // 3 gives 75%, 4 gives 80%, and any other count, 0 included, gives 85%.
        switch (chaptersBeenList.size()) {
            case 1:
                p.height = (int) (d.getHeight() * 0.65);
                break;
            case 2:
                p.height = (int) (d.getHeight() * 0.7);
                break;
            case 3:
                p.height = (int) (d.getHeight() * 0.75);
                break;
            case 4:
                p.height = (int) (d.getHeight() * 0.8);
                break;
            default:
                p.height = (int) (d.getHeight() * 0.85);
                break;
        }
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Scoring dialog without must-evaluate limits. It has the same rows and the same submit path
     * as showCommonEditMust, but shows only the level and chapter rule texts and has a fixed 70%
     * height. In this mode the watcher only requires the average to fall inside a level band.
     */
    private void showCommonEdit() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.item_evaluated_score_no_must_dialog, null);
        ListView lvEvaluted = (ListView) view.findViewById(R.id.lv_evaluted);
        btnOK = (Button) view.findViewById(R.id.btn_message_ok);
        btnOK.setEnabled(false);
        btnOK.setBackgroundResource(R.drawable.bg_discuss_no_commit);
        btnCancel = (Button) view.findViewById(R.id.btn_message_cancel);
        tvTips = (TextView) view.findViewById(R.id.tv_tips);
        TextView tvThird = (TextView) view.findViewById(R.id.tv_third);
        TextView tvFour = (TextView) view.findViewById(R.id.tv_four);
        tvThird.setText(levelRuleText);
        tvFour.setText(chapterRuleText);
        DialogEvalutedAdapter adapter = new DialogEvalutedAdapter();
        lvEvaluted.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }
                List<ScoreBean> answerBean = new ArrayList<>();
                for (int i = 0; i < scoreMap.size(); i++) {
                    ScoreBean b = new ScoreBean();
                    b.setChapterId(chaptersBeenList.get(i).getChapterId());
                    b.setScore(scoreMap.get(i));
                    answerBean.add(b);
                }
                String answerContent = new Gson().toJson(answerBean);
                mPresenter.saveAnswerScore(teachingId, answerContent, discussId, relationId);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.height = (int) (d.getHeight() * 0.7);
        p.width = (int) (d.getWidth() * 0.85);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    /**
     * Bottom sheet for feedback on the slide on screen. Two buttons set isUnderstand (1
     * understand, 0 not) and restyle each other as a toggle, and send posts the note together with
     * that choice.
     */
    private void showFeedBackDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.layout_add_feedback, null);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btn_send = (Button) view.findViewById(R.id.btn_send);
        final Button rb_cont_understand = (Button) view.findViewById(R.id.rb_cont_understand);
        final Button rb_understand = (Button) view.findViewById(R.id.rb_understand);
        final EditText et_notes = (EditText) view.findViewById(R.id.et_notes);
        btn_send.setText("提交");
        et_notes.setHint("您对于该页PPT的问题反馈");
        rb_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_understand.setTextColor(getResources().getColor(R.color.bg_white));
                rb_understand.setBackground(getResources().getDrawable(R.drawable.btn_bg_new_20));
                rb_cont_understand.setTextColor(getResources().getColor(R.color.textColorShow));
                rb_cont_understand.setBackground(getResources().getDrawable(R.drawable.btn_bg_white_20));
                isUnderstand = 1;
            }
        });
        rb_cont_understand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_understand.setTextColor(getResources().getColor(R.color.textColorShow));
                rb_understand.setBackground(getResources().getDrawable(R.drawable.btn_bg_white_20));
                rb_cont_understand.setTextColor(getResources().getColor(R.color.bg_white));
                rb_cont_understand.setBackground(getResources().getDrawable(R.drawable.btn_bg_new_20));
                isUnderstand = 0;
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads currentPosition at send time, so the feedback goes to the slide on screen;
                // the last argument is sent as an empty string.
                mPresenter.sendFeedBack(resp.getData().get(currentPosition).getTeachingId(), resp.getData().get(currentPosition).getSlideId(), et_notes.getText().toString().trim(), isUnderstand + "", "");
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The sheet fills the window and is anchored at the bottom.
        p.width = (ViewGroup.LayoutParams.MATCH_PARENT);
        p.height = (ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    /**
     * After a save the level counts on the server have changed, so the rules are reloaded. The
     * slide is marked as scored and takes the level chosen in the watcher, and the button shows
     * the score text built there.
     */
    @Override
    public void showSaveSuccess() {
        //保存评分成功
        mPresenter.getPartMsg(discussId, teachingId);
        readStatus = 1;
        levelName = pingjia;
        btnEvaluate.setText("当前评分：" + score);
        showToast("评分成功");
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Turns the server's chapters and levels into the lookup maps used by the score watcher and
     * the four rule texts used by the dialogs. The maps are keyed by level id, so a repeated id
     * overwrites the earlier entry. alreadyEvaluateCount is recomputed from 0 on each call.
     */
    @Override
    public void getPartMsgSuccess(AnswerPartMsgResp resp) {
        chaptersBeenList = resp.getData().getChapters();
        levelsBeenList = resp.getData().getLevels();
        StringBuilder builder = new StringBuilder();
        StringBuilder builder1 = new StringBuilder();
        StringBuilder builder2 = new StringBuilder();
        StringBuilder b = new StringBuilder();
        int sizeCount = resp.getData().getLevels().size();
        alreadyEvaluateCount = 0;
        for (int i = 0; i < sizeCount; i++) {
            // The upper limit and the count given so far are parsed to Integer; the lower limit
            // stays a string.
            evaluatedLevelCount.put(resp.getData().getLevels().get(i).getLevelId(), Integer.valueOf(resp.getData().getLevels().get(i).getEvaluteUpperLimit()));
            evaluatedAlreadyCount.put(resp.getData().getLevels().get(i).getLevelId(), Integer.valueOf(resp.getData().getLevels().get(i).getEvalutedLevelCount()));
            evaluatedLevelName.put(resp.getData().getLevels().get(i).getLevelId(), resp.getData().getLevels().get(i).getLevelName());
            evaluatedLevellimited.put(resp.getData().getLevels().get(i).getLevelId(), resp.getData().getLevels().get(i).getEvaluteLowerLimit());
            // One line per level with its minimum and maximum count, with newlines between levels
            // but not after the last.
            builder.append("评价").append(resp.getData().getLevels().get(i).getLevelName()).append("的数量最少 ").append(resp.getData().getLevels().get(i).getEvaluteLowerLimit()).append(" 个，最多 ").append(resp.getData().getLevels().get(i).getEvaluteUpperLimit()).append(" 个；");
            if (i != sizeCount - 1) {
                builder.append("\n");
            }
            // An empty count adds nothing to the total.
            if (TextUtils.isEmpty(resp.getData().getLevels().get(i).getEvalutedLevelCount())) {
                alreadyEvaluateCount += 0;
            } else {
                alreadyEvaluateCount += Integer.valueOf(resp.getData().getLevels().get(i).getEvalutedLevelCount());
            }
        }
        builder1.append("您目前已经评价 ");
        b.append("等级规则：");
        // builder1 lists the count given per level, separated by commas, and b lists each level
        // with its score range.
        for (int j = 0; j < sizeCount; j++) {
            if (j == (sizeCount - 1)) {
                builder1.append(resp.getData().getLevels().get(j).getEvalutedLevelCount()).append(" 个").append(resp.getData().getLevels().get(j).getLevelName());
            } else {
                builder1.append(resp.getData().getLevels().get(j).getEvalutedLevelCount()).append(" 个").append(resp.getData().getLevels().get(j).getLevelName()).append(", ");
            }
            b.append(resp.getData().getLevels().get(j).getLevelName()).append("(").append(resp.getData().getLevels().get(j).getScoreLowerLimit()).append(" - ").append((resp.getData().getLevels().get(j).getScoreUpperLimit()) + ") ");

        }
        // The texts built here are shown only by the evaluation dialogs: showText holds per-level
        // limits, evaluatedCountText the counts given so far, levelRuleText the score range of
        // each level, and chapterRuleText the chapter rules.
        builder2.append("本PPT请您按照章节评分，本PPT共" + resp.getData().getChapterCount() + "章节评分，");
        builder2.append("每一章节的总分均为100分，您对本PPT的最后评分是这" + resp.getData().getChapterCount() + "章节的平均分。");
        showText = builder.toString();
        evaluatedCountText = builder1.toString();
        levelRuleText = b.toString();
        chapterRuleText = builder2.toString();
    }

    /**
     * List adapter for the scoring dialogs, with one row per chapter and an EditText bound to
     * scoreMap. Rows are recycled, so the row index lives in the EditText's tag and is refreshed
     * on every bind. Every text change runs the full validation and updates the submit button and
     * the tips text of the open dialog.
     */
    private class DialogEvalutedAdapter extends BaseAdapter {
        /**
         * Row whose EditText should get focus after a refresh; -1 means none. It is set on touch
         * and moved by the keyboard's Next and Done actions.
         */
        private int selectEdit = -1;

        @Override
        public int getCount() {
            return chaptersBeenList.size();
        }

        @Override
        public Object getItem(int position) {
            return chaptersBeenList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final DialogHolder holder;
            if (null == convertView) {
                convertView = LayoutInflater.from(AnswerSlideActivity.this).inflate(R.layout.item_evaluted_score, null);
                holder = new DialogHolder();
                holder.tvPartName = (TextView) convertView.findViewById(R.id.tv_part_name);
                holder.etPartScore = (EditText) convertView.findViewById(R.id.et_score);
                // The tag holds the row index. The touch, editor and watcher code read it instead
                // of the captured position, because the view may later be rebound to another row.
                holder.etPartScore.setTag(position);
                holder.view_line = convertView.findViewById(R.id.view_line);
                // Records the touched row so that the refresh after an edit gives focus back to
                // it. It returns false so that normal touch handling continues.
                holder.etPartScore.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        selectEdit = (int) v.getTag();
                        return false;
                    }
                });
                convertView.setTag(holder);
            } else {
                holder = (DialogHolder) convertView.getTag();
                holder.etPartScore.setTag(position);
            }
            // No divider is drawn after the last row.
            if (position + 1 == chaptersBeenList.size()) {
                holder.view_line.setVisibility(View.GONE);
            } else {
                holder.view_line.setVisibility(View.VISIBLE);
            }
            holder.tvPartName.setText(chaptersBeenList.get(position).getChapterName());
            holder.etPartScore.setHint("必填,满分" + chaptersBeenList.get(position).getChapterScore() + "");
            // Shows the stored text for this row, so a recycled view does not keep another row's
            // value.
            holder.etPartScore.setText(scoreMap.get(position));
            // The last row gets a Done key and the other rows get Next.
            if (position == chaptersBeenList.size() - 1) {
                holder.etPartScore.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                holder.etPartScore.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
            // After notifyDataSetChanged rebinds the rows, focus goes back to the selected row
            // with a 50 ms delay, with the caret at the end of its text; the other rows drop
            // focus.
            if (selectEdit == position) {
                final DialogHolder holder1 = holder;
                holder.etPartScore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder1.etPartScore.requestFocus();
                        if (!TextUtils.isEmpty(scoreMap.get(Integer.valueOf(holder1.etPartScore.getTag().toString())))) {
                            holder1.etPartScore.setSelection(scoreMap.get(Integer.valueOf(holder1.etPartScore.getTag().toString())).length());
                        }
                    }
                }, 50);
            } else {
                final DialogHolder holder1 = holder;
                holder.etPartScore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder1.etPartScore.clearFocus();
                    }
                }, 50);
            }
            final DialogHolder holder1 = holder;
            holder.etPartScore.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_NEXT:
                            // Next moves the selection to the following row and rebinds, so from
                            // row 1 focus goes to row 2; Done clears the selection. Returning
                            // false leaves the default editor action in place as well.
                            selectEdit = Integer.valueOf(holder1.etPartScore.getTag().toString()) + 1;
                            notifyDataSetChanged();
                            break;
                        case EditorInfo.IME_ACTION_DONE:
                            selectEdit = -1;
                            notifyDataSetChanged();
                            break;
                    }
                    return false;
                }
            });
            // Removes the watcher from the previous bind, so a recycled EditText runs the check
            // once per edit and does not keep a watcher from an earlier bind.
            if (holder.scoreWatcher != null) {
                holder.etPartScore.removeTextChangedListener(holder.scoreWatcher);
            }
            holder.scoreWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Cleared text empties this chapter's entry and disables submit.
                    if (TextUtils.isEmpty(holder1.etPartScore.getText().toString().trim())) {
                        tvTips.setText("");
                        btnOK.setEnabled(false);
                        btnOK.setBackgroundResource(R.drawable.bg_discuss_no_commit);
                        scoreMap.put(Integer.valueOf(holder1.etPartScore.getTag().toString()), "");
                    } else {
                        // Input above the chapter's maximum is refused and the stored value is
                        // restored, which runs this watcher again with that value. For example,
                        // with a maximum of 100, typing 120 shows a toast and brings back the
                        // earlier entry.
                        if (Integer.valueOf(holder1.etPartScore.getText().toString().trim()) > chaptersBeenList.get(Integer.valueOf(holder1.etPartScore.getTag().toString())).getChapterScore()) {
                            showToast("输入分数，超过上限。");
                            holder1.etPartScore.setText(scoreMap.get(holder1.etPartScore.getTag()));
                            holder1.etPartScore.setSelection(holder1.etPartScore.length());
                        } else {
                            // Stores the value, then counts the empty chapters and sums the filled
                            // ones.
                            scoreMap.put(Integer.valueOf(holder1.etPartScore.getTag().toString()), holder1.etPartScore.getText().toString().trim());
                            int count = 0;
                            int totalScore = 0;
                            for (int j = 0; j < scoreMap.size(); j++) {
                                if (TextUtils.isEmpty(scoreMap.get(j))) {
                                    count++;
                                }
                                if (TextUtils.isEmpty(scoreMap.get(j))) {
                                    totalScore += 0;
                                } else {
                                    totalScore += Integer.valueOf(scoreMap.get(j));
                                }
                            }
                            // Levels are checked only once every chapter is filled; until then
                            // submit stays disabled.
                            if (count == 0) {
                                String level = "";
                                boolean errorFlag = false;
                                BigDecimal t = new BigDecimal(totalScore);
                                BigDecimal size = new BigDecimal(chaptersBeenList.size());
                                // The average is rounded half up to a whole number: 80 and 85 over
                                // 2 chapters give 165 / 2 = 82.5, which becomes 83.
                                BigDecimal avg = t.divide(size, 0, BigDecimal.ROUND_HALF_UP);
                                int avgNum = avg.intValue();
                                // Picks the first level whose inclusive score range holds the
                                // average; if none matches, the average is out of range.
                                for (int i = 0; i < levelsBeenList.size(); i++) {
                                    if (Integer.valueOf(levelsBeenList.get(i).getScoreLowerLimit()) <= avgNum && avgNum <= Integer.valueOf(levelsBeenList.get(i).getScoreUpperLimit())) {
                                        level = levelsBeenList.get(i).getLevelId();
                                        break;
                                    }
                                }
                                if (!TextUtils.isEmpty(level)) {
                                    // Under the must-evaluate rules, whether this level may be
                                    // given depends on the per-level counts, the limits and
                                    // whether this slide was scored before.
                                    if ("1".equals(isMust)) {
                                        // The slide already has levelName. Keeping the same level
                                        // leaves every count unchanged, so it is accepted at once.
                                        if (!TextUtils.isEmpty(levelName)) {
                                            if (levelName.equals(evaluatedLevelName.get(level))) {
                                                btnOK.setEnabled(true);
                                                btnOK.setBackgroundResource(R.drawable.btn_bg_new_20);
                                                tvTips.setTextColor(getResources().getColor(R.color.text_color_new));
                                                tvTips.setText("当前平均分：" + avgNum + "分" + "（" + evaluatedLevelName.get(level) + "）" + "\n当前评价符合条件！");
                                            } else {
                                                if (!TextUtils.isEmpty(maxCount)) {
                                                    // All required slides are already scored. Moving to
                                                    // a new level needs room under that level's upper
                                                    // limit, and the old level must still meet its lower
                                                    // limit after losing this slide.
                                                    if (alreadyEvaluateCount == Integer.valueOf(maxCount)) {
                                                        // Room check: an upper limit of 3 with 2 given
                                                        // allows it (3 >= 3), but with 3 given it does not.
                                                        if (evaluatedLevelCount.get(level) >= evaluatedAlreadyCount.get(level) + 1) {
                                                            // Finds the old level by name and checks that its
                                                            // count minus one is still at least its lower limit.
                                                            // With 2 given and a minimum of 2 this fails,
                                                            // because moving this slide leaves 1.
                                                            for (Map.Entry<String, String> map : evaluatedLevellimited.entrySet()) {
                                                                if (levelName.equals(evaluatedLevelName.get(map.getKey()))) {
                                                                    if (Integer.valueOf(evaluatedAlreadyCount.get(map.getKey())) - 1 >= Integer.valueOf(map.getValue())) {
                                                                        errorFlag = false;
                                                                    } else {
                                                                        errorFlag = true;
                                                                        btnOK.setEnabled(false);
                                                                        btnOK.setBackgroundResource(R.drawable.bg_discuss_no_commit);
                                                                        tvTips.setTextColor(getResources().getColor(R.color.red));
                                                                        tvTips.setText("当前平均分：" + avgNum + "分" + "（" + evaluatedLevelName.get(level) + "）" + "不符合条件！" + "\n请修改当前评分或者其他PPT的评分！" + "\n（原因：等级" + evaluatedLevelName.get(map.getKey()) + "还未评价）");
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            if (!errorFlag) {
                                                                btnOK.setEnabled(true);
                                                                btnOK.setBackgroundResource(R.drawable.btn_bg_new_20);
                                                                tvTips.setTextColor(getResources().getColor(R.color.text_color_new));
                                                                tvTips.setText("当前平均分：" + avgNum + "分" + "（" + evaluatedLevelName.get(level) + "）" + "\n当前评价符合条件！");
                                                            }
                                                        } else {
                                                            btnOK.setEnabled(false);
                                                            btnOK.setBackgroundResource(R.drawable.bg_discuss_no_commit);
                                                            tvTips.setTextColor(getResources().getColor(R.color.red));
                                                            tvTips.setText("当前平均分：" + avgNum + "分" + "（" + evaluatedLevelName.get(level) + "）" + "不符合条件！" + "\n请修改当前评分或者其他PPT的评分！" + "\n（原因：无法再给出" + evaluatedLevelName.get(level) + "等评价）");
                                                        }
                                                    } else {
                                                        // Not all required slides are scored yet, so only
                                                        // the upper limit of the new level is checked.
                                                        if (evaluatedLevelCount.get(level) >= evaluatedAlreadyCount.get(level) + 1) {
                                                            btnOK.setEnabled(true);
                                                            btnOK.setBackgroundResource(R.drawable.btn_bg_new_20);
                                                            tvTips.setTextColor(getResources().getColor(R.color.text_color_new));
                                                            tvTips.setText("当前平均分：" + avgNum + "分" + "（" + evaluatedLevelName.get(level) + "）" + "\n当前评价符合条件！");
                                                        } else {
                                                            btnOK.setEnabled(false);
                                                            btnOK.setBackgroundResource(R.drawable.bg_discuss_no_commit);
                                                            tvTips.setTextColor(getResources().getColor(R.color.red));
                                                            tvTips.setText("当前平均分：" + avgNum + "分" + "（" + evaluatedLevelName.get(level) + "）" + "不符合条件！" + "\n请修改当前评分或者其他PPT的评分！" + "\n（原因：无法再给出" + evaluatedLevelName.get(level) + "等评价）");
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // First score for this slide.
                                            if (!TextUtils.isEmpty(maxCount)) {
                                                // This score completes the required set, for example
                                                // 4 slides scored with maxCount 5. Besides room in
                                                // the new level, every other level must already meet
                                                // its lower limit, because no later score can fill
                                                // it.
                                                if (alreadyEvaluateCount + 1 == Integer.valueOf(maxCount)) {
                                                    if (evaluatedLevelCount.get(level) >= evaluatedAlreadyCount.get(level) + 1) {
                                                        for (Map.Entry<String, String> map : evaluatedLevellimited.entrySet()) {
                                                            // The chosen level is skipped in the lower-limit
                                                            // check, and the loop stops at the first other level
                                                            // that is below its minimum.
                                                            if (level.equals(map.getKey())) {
                                                                errorFlag = false;
                                                            } else {
                                                                if (Integer.valueOf(evaluatedAlreadyCount.get(map.getKey())) >= Integer.valueOf(map.getValue())) {
                                                                    errorFlag = false;
                                                                } else {
                                                                    errorFlag = true;
                                                                    btnOK.setEnabled(false);
                                                                    btnOK.setBackgroundResource(R.drawable.bg_discuss_no_commit);
                                                                    tvTips.setTextColor(getResources().getColor(R.color.red));
                                                                    tvTips.setText("当前平均分：" + avgNum + "分" + "（" + evaluatedLevelName.get(level) + "）" + "不符合条件！" + "\n请修改当前评分或者其他PPT的评分！" + "\n（原因：等级" + evaluatedLevelName.get(map.getKey()) + "还未评价）");
                                                                    break;
                                                                }
                                                            }

                                                        }
                                                        if (!errorFlag) {
                                                            btnOK.setEnabled(true);
                                                            btnOK.setBackgroundResource(R.drawable.btn_bg_new_20);
                                                            tvTips.setTextColor(getResources().getColor(R.color.text_color_new));
                                                            tvTips.setText("当前平均分：" + avgNum + "分" + "（" + evaluatedLevelName.get(level) + "）" + "\n当前评价符合条件！");
                                                        }
                                                    } else {
                                                        btnOK.setEnabled(false);
                                                        btnOK.setBackgroundResource(R.drawable.bg_discuss_no_commit);
                                                        tvTips.setTextColor(getResources().getColor(R.color.red));
                                                        tvTips.setText("当前平均分：" + avgNum + "分" + "（" + evaluatedLevelName.get(level) + "）" + "不符合条件！" + "\n请修改当前评分或者其他PPT的评分！" + "\n（原因：无法再给出" + evaluatedLevelName.get(level) + "等评价）");
                                                    }
                                                } else {
                                                    // More required slides remain, so only the upper
                                                    // limit of the chosen level matters.
                                                    if (evaluatedLevelCount.get(level) >= evaluatedAlreadyCount.get(level) + 1) {
                                                        btnOK.setEnabled(true);
                                                        btnOK.setBackgroundResource(R.drawable.btn_bg_new_20);
                                                        tvTips.setTextColor(getResources().getColor(R.color.text_color_new));
                                                        tvTips.setText("当前平均分：" + avgNum + "分" + "（" + evaluatedLevelName.get(level) + "）" + "\n当前评价符合条件！");
                                                    } else {
                                                        btnOK.setEnabled(false);
                                                        btnOK.setBackgroundResource(R.drawable.bg_discuss_no_commit);
                                                        tvTips.setTextColor(getResources().getColor(R.color.red));
                                                        tvTips.setText("当前平均分：" + avgNum + "分" + "（" + evaluatedLevelName.get(level) + "）" + "不符合条件！" + "\n请修改当前评分或者其他PPT的评分！" + "\n（原因：无法再给出" + evaluatedLevelName.get(level) + "等评价）");
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Without the must-evaluate rules, any level band is
                                        // accepted.
                                        btnOK.setEnabled(true);
                                        btnOK.setBackgroundResource(R.drawable.btn_bg_new_20);
                                        tvTips.setTextColor(getResources().getColor(R.color.text_color_new));
                                        tvTips.setText("当前平均分：" + avgNum + "分" + "（" + evaluatedLevelName.get(level) + "）" + "\n当前评价符合条件！");
                                    }
                                    // Set whenever the average falls inside a band;
                                    // showSaveSuccess reads both values after a submit.
                                    pingjia = evaluatedLevelName.get(level);
                                    score = avgNum + "分" + "(" + evaluatedLevelName.get(level) + ")";
                                } else {
                                    // The average lies outside every band, so submit is disabled.
                                    btnOK.setEnabled(false);
                                    btnOK.setBackgroundResource(R.drawable.bg_discuss_no_commit);
                                    tvTips.setTextColor(getResources().getColor(R.color.red));
                                    tvTips.setText("当前平均分：" + avgNum + "分不在评价范围之内，" + "\n请修改评分。");
                                }
                            } else {
                                btnOK.setEnabled(false);
                                btnOK.setBackgroundResource(R.drawable.bg_discuss_no_commit);
                            }
                        }
                    }
                }
            };
            holder.etPartScore.addTextChangedListener(holder.scoreWatcher);
            return convertView;
        }
    }


    /**
     * Opens the viewing period of the current slide; the value is sent with saveTime when the user
     * leaves the slide.
     */
    @Override
    public void getServerTime(String time) {
        serverTime = time;
    }

    /**
     * Stops the progress timer and releases the player, then reports the viewing period still open
     * for the slide on screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != timer) {
            timer.cancel();
            timer.purge();
        }
        if (null != player) {
            player.release();
            player = null;
        }
        if (!TextUtils.isEmpty(serverTime)) {
            mPresenter.saveTime(resp.getData().get(currentPosition).getTeachingSlideId(),
                    resp.getData().get(currentPosition).getSlideId(),
                    resp.getData().get(currentPosition).getClassId(),
                    resp.getData().get(currentPosition).getTeachingId(),
                    serverTime
            );
            serverTime = "";
        }

    }

    /**
     * Starts a new viewing period on return, because onStop sent and cleared the previous one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (null != mPresenter) {
            if (TextUtils.isEmpty(serverTime)) {
                mPresenter.getServerTime();
            }
        }
    }

    /**
     * Reports the viewing period when the screen goes to the background, so time away is not
     * counted; onResume then fetches a new start time.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (null != mPresenter) {
            if (!TextUtils.isEmpty(serverTime)) {
                mPresenter.saveTime(resp.getData().get(currentPosition).getTeachingSlideId(),
                        resp.getData().get(currentPosition).getSlideId(),
                        resp.getData().get(currentPosition).getClassId(),
                        resp.getData().get(currentPosition).getTeachingId(),
                        serverTime
                );
                serverTime = "";
            }
        }
    }

    /**
     * Holds the views of one scoring row plus the watcher attached to it, so the watcher can be
     * removed when the row is rebound.
     */
    class DialogHolder {
        TextView tvPartName;
        EditText etPartScore;
        View view_line;
        TextWatcher scoreWatcher;
    }

    /**
     * Video completion only shows a toast; the video dialog stays open.
     */
    class MyPlayerOnCompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(MediaPlayer mp) {
            showToast("已播放结束");
        }
    }

    /**
     * Seek-bar listener for the audio pages. It pauses timer updates while the user drags. On
     * release it seeks the playing track, or stores the offset for the next play() when the player
     * is stopped.
     */
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = false;
            if (player.isPlaying()) {
                player.seekTo(seekBar.getProgress());
            } else {
                currentMusicPosition = seekBar.getProgress();
            }
        }

    }
}
