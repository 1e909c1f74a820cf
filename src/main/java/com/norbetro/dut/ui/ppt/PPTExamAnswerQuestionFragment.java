/*
 * Shows one written-answer exam question on a slide and keeps its answer, an optional picture and
 * the time spent in the answer cache shared with the hosting PPTExamActivity, mirroring the text
 * and picture path into a Realm row when one exists. Setup reads the question and slide from the
 * arguments and the exam data from the activity. It then picks between editable and read-only
 * views from completeStatus, CanSubmmitAnswerMore and IsTimeOut. Prev and next buttons, the slide
 * strip and goPrevious/goNext replace this fragment with the next question's fragment, and
 * onDestroyView saves the answer and elapsed time first. Slide audio plays through one MediaPlayer
 * with a Timer-driven seek bar, pictures come from the camera or a picker and are compressed with
 * Luban, and commits go through PPTAnswerPresenter, whose IPPTContentView callbacks end the screen
 * or offer a retry.
 */
package com.norbetro.dut.ui.ppt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.PPTExamButtonAdapter;
import com.norbetro.dut.adapter.PPTExamMediaAdapter;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.data.PPTExam.PPTExamAnswerCache;
import com.norbetro.dut.model.data.PPTExam.PPTExamAnswerDb;
import com.norbetro.dut.model.resp.ppt.AutoAnswerSingleResp;
import com.norbetro.dut.model.resp.ppt.PPTExamNewResp;
import com.norbetro.dut.model.resp.ppt.PPTResp;
import com.norbetro.dut.presenter.exception.ExceptionPresenter;
import com.norbetro.dut.presenter.ppt.PPTAnswerPresenter;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.file.UploadOperateUtils;
import com.norbetro.dut.util.third.NetworkUtils;
import com.norbetro.dut.util.third.TimeUtils;
import com.norbetro.dut.view.DUTHorizontalRecyclerView;
import com.norbetro.dut.view.DUTPhotoView;
import com.norbetro.dut.view.HorizontalListView;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.iwf.photopicker.PhotoPickerActivity;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 答案题
 */

public class PPTExamAnswerQuestionFragment extends BackHandledFragment implements IPPTContentView, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Views bound by ButterKnife in onCreateView; they can be used only between that bind and the
     * unbind at the end of onDestroyView.
     */
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.ll_button_commit)
    RelativeLayout llButtonCommit;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.img_ppt)
    SimpleDraweeView imgPpt;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_last)
    Button btnLast;
    @BindView(R.id.horizontalListview_button)
    DUTHorizontalRecyclerView horizontalListviewButton;
    @BindView(R.id.rl_answer)
    RelativeLayout rlAnswer;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.iv_stop)
    ImageView ivStop;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.tv_all_time)
    TextView tvAllTime;
    @BindView(R.id.ll_record_progress)
    LinearLayout llRecordProgress;
    @BindView(R.id.rl_media)
    RelativeLayout rlMedia;
    @BindView(R.id.horizontalListview_media)
    HorizontalListView horizontalListviewMedia;
    @BindView(R.id.tv_question_score)
    TextView tvQuestionScore;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.iv_choose_pic)
    Button ivChoosePic;
    @BindView(R.id.iv_answer)
    ImageView ivAnswer;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_choose_pic_show)
    ImageView ivChoosePicShow;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;

    /**
     * Returned by ButterKnife.bind in onCreateView and released as the last step of onDestroyView,
     * after the answer text has been read for the final save.
     */
    Unbinder unbinder;
    /**
     * Answer cache keyed first by slide id and then by question id; it is the activity's own map,
     * so writes here are seen by every question fragment and by the commit.
     */
    private Map<String, Map<String, PPTExamAnswerCache>> mCache;
    /**
     * Audio resume point in milliseconds: set when playback is stopped or the seek bar is dragged
     * while stopped, applied by seekTo in onPrepared, and reset to 0 when the audio bar closes or
     * playback ends.
     */
    private int currentPosition;
    /**
     * Zero-based position of this question in the slide's question list; it drives the button
     * labels and which neighbour goPrevious and goNext open.
     */
    private int mQuestionIndex;
    /**
     * Relative URL of the chosen audio file; play() prefixes it with Apis.TEST_URL2.
     */
    private String recordUrl;
    private RelativeLayout rl_commit;
    /**
     * Null when the slide has no media files or after playback ends or is stopped by navigation;
     * the audio item click creates a new one in that case.
     */
    private MediaPlayer player;
    /**
     * Created by each play() call to push the playback position to the seek bar once a second; it
     * is cancelled wherever playback is torn down.
     */
    private Timer timer;
    /**
     * True while the user drags the seek bar, so the timer task does not overwrite the thumb
     * position during the drag.
     */
    private boolean isSeekBarChanging;
    /**
     * Gates the media list click handler; it starts as true.
     */
    private boolean mediaSetClick = true;
    private PPTExamButtonAdapter pptButtonAdapter;
    private PPTExamMediaAdapter pptMediaAdapter;
    /**
     * The slide's page index as an integer. The code treats it as one-based: page 1 hides the back
     * button, and slides.get(pptIndex - 1) is this slide.
     */
    private int pptIndex;
    private int quesionQuantity;
    private PPTExamNewResp.DataBean mPPTInfo;
    private PPTExamNewResp.DataBean.sildeBean mPPTInfoItem;
    private PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean mPPTQuestionBean;
    private PPTAnswerPresenter mPresenter;
    /**
     * Status string from the arguments. The value "1" selects the branches where
     * CanSubmmitAnswerMore and IsTimeOut decide whether the answer can still be edited; any other
     * value is fully editable.
     */
    private String completeStatus;
    private PPTExamActivity pptExamActivity;
    /**
     * Moment this question was shown, or last committed, in milliseconds; the time since then is
     * added to the cached per-question time on commit and in onDestroyView.
     */
    private long startTime;
    private TextView tv_button_tips;
    /**
     * Target file for the camera; onActivityResult reads it back on API 24 and above.
     */
    File photoFile = null;
    /**
     * Every dialog in this fragment is created into these shared fields, so opening a new dialog
     * replaces the reference the earlier one's listeners dismiss.
     */
    private Dialog dialog;
    private View view;
    private ExceptionPresenter exceptionPresenter;
    private UploadOperateUtils mOperate;
    /**
     * Absolute path of the latest compressed picture; it is cleared when the picture is deleted
     * from the enlarged view.
     */
    private String url = "";
    /**
     * Request codes that tell camera results apart from picker results in onActivityResult.
     */
    private static final int CAMERA_REQUEST_CODE = 1;//相机请求码
    private static final int FILE_REQUEST_CODE = 2;//相册请求码
    /**
     * Fixed file name under the public DCIM folder, used for camera output below API 24; each
     * capture overwrites the previous one.
     */
    private static final String IMAGE_FILE_NAME = "image.jpg";//相机生成的名称
    /**
     * Tells showCommonCheckDialog whether the confirmation came from a back action (true) or the
     * commit button (false); it picks the message text only, since confirming either one commits.
     */
    private boolean isBackOrCommit = false;

    public PPTExamNewResp.DataBean.sildeBean getmPPTInfoItem() {
        return mPPTInfoItem;
    }

    public void setmPPTInfoItem(PPTExamNewResp.DataBean.sildeBean mPPTInfoItem) {
        this.mPPTInfoItem = mPPTInfoItem;
    }

    public PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean getmPPTQuestionBean() {
        return mPPTQuestionBean;
    }

    public void setmPPTQuestionBean(PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean mPPTQuestionBean) {
        this.mPPTQuestionBean = mPPTQuestionBean;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * Changing this moves the baseline for the elapsed time that the next commit or onDestroyView
     * adds to the cache.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Runs the whole screen setup inside one try block. Any exception, for example from a missing
     * cache entry or a page index that does not parse, is reported through exceptionPresenter with
     * code "000000" and the rest of the setup is skipped.
     */
    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        try {
            // Starts the timing window for this question; see startTime.
            startTime = TimeUtils.getNowTimeMills();
            tv_button_tips = (TextView) view.findViewById(R.id.tv_button_tips);
            pptExamActivity = (PPTExamActivity) getActivity();
            pptExamActivity.setToolbarTitle("测验");
            // Takes the activity's cache by reference, so the later setmPPTExamAnswerCaches calls
            // hand the same map back.
            mCache = pptExamActivity.mPPTExamAnswerCaches;
            mPPTInfo = pptExamActivity.getmPPTInfo();
            // These argument keys match the bundles built in goPrevious and goNext, which is how
            // the next question fragment gets its data.
            mPPTQuestionBean = (PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean) getArguments().getSerializable("PPT_QUESTION_INFO");
            mPPTInfoItem = (PPTExamNewResp.DataBean.sildeBean) getArguments().getSerializable("PPTInfo_Item");
            mPresenter = new PPTAnswerPresenter(this);
            mQuestionIndex = mPPTInfoItem.getSlideQuestions().indexOf(mPPTQuestionBean);
            // Integer.valueOf throws NumberFormatException on a non-numeric value, which ends
            // setup through the catch below.
            pptIndex = Integer.valueOf(mPPTInfoItem.getPageIndex());
            quesionQuantity = mPPTInfoItem.getSlideQuestions().size();
            llRecordProgress.setVisibility(View.GONE);
            tvPage.setText("第" + mPPTInfoItem.getPageIndex() + "页");
            completeStatus = getArguments().getString("completeStatus");
            // The commit bar belongs to the activity, so the listener set below replaces whatever
            // listener an earlier question fragment had put on it.
            rl_commit = pptExamActivity.getCommit();
            // The commit bar shows for any status other than "1", or for "1" when resubmitting is
            // allowed and the exam has not timed out. Otherwise it and its tip stay hidden.
            if ("1".equals(completeStatus)) {
                if (mPPTInfo.getCanSubmmitAnswerMore() == 0) {
                    tv_button_tips.setVisibility(View.GONE);
                    rl_commit.setVisibility(View.GONE);
                } else {
                    if (mPPTInfo.getIsTimeOut() == 0) {
                        tv_button_tips.setVisibility(View.VISIBLE);
                        rl_commit.setVisibility(View.VISIBLE);
                        rl_commit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isBackOrCommit = false;
                                showCommonCheckDialog("提示", "", 1);
                            }
                        });
                    } else {
                        tv_button_tips.setVisibility(View.GONE);
                        rl_commit.setVisibility(View.GONE);
                    }
                }
            } else {
                tv_button_tips.setVisibility(View.VISIBLE);
                rl_commit.setVisibility(View.VISIBLE);
                rl_commit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isBackOrCommit = false;
                        showCommonCheckDialog("提示", "", 1);
                    }
                });
            }

            // With status "1" back closes the activity at once; otherwise it asks for
            // confirmation, and confirming submits the answers.
            pptExamActivity.getBack().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(completeStatus)) {
                        getHoldingActivity().finish();
                    } else {
                        isBackOrCommit = true;
                        showCommonCheckDialog("提示", "", 1);
                    }
                }
            });


            // Back-button label: on the first question of page 1 the button is hidden, on the
            // first question of another page it goes to the previous page, and otherwise to the
            // previous question. For example, question 1 of page 3 shows the previous-page label.
            if (mQuestionIndex == 0) {
                if (pptIndex == 1) {
                    btnLast.setVisibility(View.GONE);
                } else {
                    btnLast.setText("上一页");
                }
            } else {
                btnLast.setText("上一题");
            }

            // Next-button label mirrors the back button: the last question of the last slide hides
            // it, the last question of another slide moves to the next page, and otherwise to the
            // next question.
            if (mQuestionIndex + 1 == mPPTInfoItem.getSlideQuestions().size()) {
                if (pptIndex == mPPTInfo.getSlides().size()) {
                    btnNext.setVisibility(View.GONE);
                } else {
                    btnNext.setText("下一页");
                }
            } else {
                btnNext.setText("下一题");
            }
            // Only the first cached picture path is shown. An empty list hides both picture views,
            // and rlAnswer is hidden in every branch here.
            if (mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().isEmpty()) {
                rlAnswer.setVisibility(View.GONE);
                ivChoosePicShow.setVisibility(View.GONE);
            } else {
                if ("1".equals(completeStatus)) {
                    // Read-only because resubmitting is off: the stored path is server-relative,
                    // so Apis.SERVER_URL is prefixed and no delete control is shown.
                    if (mPPTInfo.getCanSubmmitAnswerMore() == 0) {
                        rlAnswer.setVisibility(View.GONE);
                        ivChoosePicShow.setVisibility(View.VISIBLE);
                        rlDelete.setVisibility(View.GONE);
                        Picasso.with(getHoldingActivity()).load(Apis.SERVER_URL + mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().get(0)).placeholder(R.drawable.ic_zhanwei2_large).into(ivAnswer);
                    } else {
                        if (mPPTInfo.getIsTimeOut() == 0) {
                            rlDelete.setVisibility(View.GONE);
                            rlAnswer.setVisibility(View.GONE);
                            ivChoosePicShow.setVisibility(View.VISIBLE);
                            String picPath = mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().get(0);
                            // A path containing the server picture endpoint came from an earlier
                            // submission and gets the server prefix. Any other path is a picture
                            // picked in this session and is loaded as a local file.
                            Picasso.with(getHoldingActivity()).load(picPath.contains(PPTAnswerPresenter.SERVER_PICTURE_PATH) ? Apis.SERVER_URL + picPath : "file://" + new File(picPath).getPath()).placeholder(R.drawable.ic_zhanwei2_large).into(ivAnswer);
                        } else {
                            rlAnswer.setVisibility(View.GONE);
                            ivChoosePicShow.setVisibility(View.VISIBLE);
                            rlDelete.setVisibility(View.GONE);
                            Picasso.with(getHoldingActivity()).load(Apis.SERVER_URL + mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().get(0)).placeholder(R.drawable.ic_zhanwei2_large).into(ivAnswer);
                        }
                    }
                } else {
                    // Not status "1": the picture can only have been picked here, so it is loaded
                    // from the local file and the delete control is shown.
                    rlDelete.setVisibility(View.VISIBLE);
                    rlAnswer.setVisibility(View.GONE);
                    ivChoosePicShow.setVisibility(View.VISIBLE);
                    Picasso.with(getHoldingActivity()).load("file://" + new File(mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().get(0)).getPath()).placeholder(R.drawable.ic_zhanwei2_large).into(ivAnswer);
                }

            }
            // The adapter gets the zero-based current slide (pptIndex - 1) along with the cache
            // and status; the strip scrolls to the same position.
            pptButtonAdapter = new PPTExamButtonAdapter(mPPTInfo.getSlides(), completeStatus, mCache, pptIndex - 1);
            horizontalListviewButton.setAdapter(pptButtonAdapter);
            pptButtonAdapter.notifyDataSetChanged();
            horizontalListviewButton.smoothScrollToPosition(pptIndex - 1);

            // The slide image URL is Apis.TEST_URL2 followed by the slide's relative image path.
            imgPpt.setImageURI(Uri.parse(Apis.TEST_URL2 + mPPTInfoItem.getSlideImage()));
            tvQuestionCount.setText((mQuestionIndex + 1) + "/" + quesionQuantity);
            tvQuestionScore.setText("(" + mPPTQuestionBean.getScore() + "分)");
            // Tapping a slide in the strip replaces this fragment with the one pptUtils.changePPT
            // builds for that slide's zero-based position.
            horizontalListviewButton.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    addFragment(pptUtils.changePPT(mPPTInfo, mPPTInfo.getSlides().get(position), position, completeStatus));
                }
            });
            etAnswer.clearFocus();
            tvContent.setText(mPPTQuestionBean.getQuestionContent());
            // Same editable and read-only split as the commit bar. In read-only mode the hint is
            // blanked and focus is disabled, so only the saved answer shows and the picture button
            // is hidden.
            if ("1".equals(completeStatus)) {
                if (mPPTInfo.getCanSubmmitAnswerMore() == 0) {
                    llButtonCommit.setVisibility(View.GONE);
                    ivChoosePic.setVisibility(View.GONE);
                    etAnswer.setHint("");
                    etAnswer.setText(mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getAnswerContent());
                    etAnswer.setFocusable(false);
                } else {
                    if (mPPTInfo.getIsTimeOut() == 0) {
                        llButtonCommit.setVisibility(View.VISIBLE);
                        ivChoosePic.setVisibility(View.VISIBLE);
                        etAnswer.setText(mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getAnswerContent());
                    } else {
                        llButtonCommit.setVisibility(View.GONE);
                        ivChoosePic.setVisibility(View.GONE);
                        etAnswer.setHint("");
                        etAnswer.setText(mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getAnswerContent());
                        etAnswer.setFocusable(false);
                    }
                }
            } else {
                llButtonCommit.setVisibility(View.VISIBLE);
                ivChoosePic.setVisibility(View.VISIBLE);
                etAnswer.setText(mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getAnswerContent());
            }
            // The media list appears only when the slide has files, and only then is a MediaPlayer
            // created up front.
            if (mPPTInfoItem.getSlideFiles().size() == 0) {
                rlMedia.setVisibility(View.GONE);
            } else {
                rlMedia.setVisibility(View.VISIBLE);
                player = new MediaPlayer();
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                pptMediaAdapter = new PPTExamMediaAdapter(mPPTInfoItem.getSlideFiles(), getHoldingActivity());
                horizontalListviewMedia.setAdapter(pptMediaAdapter);
                pptMediaAdapter.notifyDataSetChanged();
                horizontalListviewMedia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The file type selects the viewer. Types 3 and any value other than 2
                        // open a full-screen fragment with the prefixed URL, while type 2 switches
                        // the media area to the audio bar.
                        if (mediaSetClick) {
                            // 3: gif, 2: audio, others: video
                            if (3 == mPPTInfoItem.getSlideFiles().get(position).getFileType()) {
                                GifShowFragment vf = new GifShowFragment();
                                Bundle nb = new Bundle();
                                nb.putString("gifUrl", Apis.TEST_URL2 + mPPTInfoItem.getSlideFiles().get(position).getFileUrl());
                                vf.setArguments(nb);
                                addFragment(vf);
                            } else if (2 == mPPTInfoItem.getSlideFiles().get(position).getFileType()) {

                                // Choosing audio only prepares the bar: the list is hidden, the
                                // total time is reset to "00:00" so play() fills it, and playback
                                // waits for the play button.
                                ivPlay.setVisibility(View.VISIBLE);
                                ivStop.setVisibility(View.GONE);
                                if (player == null) {
                                    player = new MediaPlayer();
                                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                }
                                recordUrl = mPPTInfoItem.getSlideFiles().get(position).getFileUrl();
                                tvAllTime.setText("00:00");
                                llRecordProgress.setVisibility(View.VISIBLE);
                                horizontalListviewMedia.setVisibility(View.GONE);
                                seekbar.setOnSeekBarChangeListener(new MySeekBar());
                                // At the end of playback the timer and player are torn down and
                                // the position is reset to 0, so the next selection starts a fresh
                                // player from the beginning.
                                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        timer.cancel();
                                        timer.purge();
                                        ivPlay.setVisibility(View.VISIBLE);
                                        ivStop.setVisibility(View.GONE);
                                        player.stop();
                                        player.release();
                                        player = null;
                                        currentPosition = 0;
                                        llRecordProgress.setVisibility(View.GONE);
                                        horizontalListviewMedia.setVisibility(View.VISIBLE);
                                        showToast("播放结束");
                                    }
                                });
                            } else {
                                VideoShowFragment vf = new VideoShowFragment();
                                Bundle nb = new Bundle();
                                nb.putString("videoUrl", Apis.TEST_URL2 + mPPTInfoItem.getSlideFiles().get(position).getFileUrl());
                                vf.setArguments(nb);
                                addFragment(vf);
                            }
                        }
                    }
                });
            }

            etAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit is written to both the in-memory cache and Realm, so the answer
                    // survives leaving this question or the app being killed. Realm has a row only
                    // when this attempt was first opened unfinished here; otherwise only the cache
                    // is written.
                    mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).setAnswerContent(etAnswer.getText().toString().trim());
                    pptExamActivity.setmPPTExamAnswerCaches(mCache);
                    pptExamActivity.getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            PPTExamAnswerDb db = pptExamActivity.getRealm().where(PPTExamAnswerDb.class).equalTo("userId", DUTApplication.getUserInfo().getUserId()).equalTo("teachingId", mPPTInfoItem.getTeachingId()).equalTo("slideId", mPPTInfoItem.getSlideId()).equalTo("questionId", mPPTQuestionBean.getQuestionId()).findFirst();
                            if (db != null) db.setAnswerContent(etAnswer.getText().toString().trim());
                        }
                    });
                }
            });

            // Any touch on the scroll view lets the answer field's parent intercept touches again,
            // undoing the request the field makes below; returning false leaves normal handling in
            // place.
            scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (etAnswer != null) {
                        etAnswer.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            });

            // Touching the answer field stops its parent from intercepting, so dragging scrolls
            // the field's own text instead of the outer scroll view.
            etAnswer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    return false;
                }
            });
        } catch (Exception e) {
            // Reports the failure with code "000000", the message and the stack trace formatted by
            // UploadOperateUtils.
            exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
        }

    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }


    /**
     * Commit accepted: loading is hidden, the outcome "0" is reported through examUploadOperate,
     * and the activity is closed.
     */
    @Override
    public void commitSuccess() {
        pptExamActivity.setShowLoading(false);
        showToast("提交成功");
        exceptionPresenter.examUploadOperate("0");
        pptExamActivity.finish();
    }

    @Override
    public void commitSuccessForWenDa(String imagePath) {

    }

    @Override
    public void commitSuccessForExceptWenDa() {

    }

    @Override
    public void savePPTQuestionStartTimeSuccess(long time) {

    }

    @Override
    public void savePPTQuestionStartTimeFaild() {

    }

    @Override
    public void takeUploadPhoto() {

    }

    @Override
    public void getAnswerShow(String state) {

    }

    @Override
    public void saveAutoResp(PPTResp bean) {

    }

    @Override
    public void getServerTimeSuccess(String time) {

    }

    @Override
    public void getNewPPTimage(String url) {

    }

    @Override
    public void getPollingPPTQuestion(List<? extends PPTResp.DataBean.slideQuestionsBean> dataList) {

    }

    @Override
    public void getAutoAnswerSingle(AutoAnswerSingleResp.DataBean dataBean) {

    }

    @Override
    public void getAnalysisFlag(String flag) {

    }

    /**
     * A commit error is reported as outcome "2" and only the loading state is cleared; unlike
     * uploadExamAnswerFalse, no retry dialog is shown.
     */
    @Override
    public void uploadExamAnswerError() {
        pptExamActivity.setShowLoading(false);
        exceptionPresenter.examUploadOperate("2");
    }

    /**
     * Presenter callback after deletePic (confirm type 3). It drops the first cached path and
     * hides the picture, but unlike the rl_delete case it does not touch the Realm row.
     */
    @Override
    public void deletePicSuccess() {
        ivChoosePicShow.setVisibility(View.GONE);
        mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().remove(0);
        rlAnswer.setVisibility(View.GONE);
        showToast("删除成功");
    }

    @Override
    public void uploadPicSuccess(String url) {

    }


    /**
     * A rejected commit is reported as outcome "1" and opens the retry dialog, whose buttons
     * resubmit the whole cache or lead to the exit confirmation.
     */
    @Override
    public void uploadExamAnswerFalse() {
        exceptionPresenter.examUploadOperate("1");
        pptExamActivity.setShowLoading(false);
        showUpLoadToast("提示", "提交测验答案失败，是否再次提交答案？");
    }

    /**
     * Returns false for status "1" so the host handles back normally. Otherwise it consumes back
     * and shows the submit-on-exit confirmation. isBackOrCommit is set before the check in both
     * cases.
     */
    @Override
    public boolean onBackPressed() {
        boolean handled = true;
        isBackOrCommit = true;
        if ("1".equals(completeStatus)) {
            handled = false;
        } else {
            showCommonCheckDialog("提示", "", 1);
        }
        return handled;
    }

    /**
     * Guesses whether the soft keyboard is open from how much the root view exceeds the content.
     * With a 1920 px root and a 1100 px parent, the difference of 820 exceeds 640 (a third), so
     * the field takes focus; a small difference clears its focus.
     */
    @Override
    public void onGlobalLayout() {
        //判断界面显示的异同
        int heightDiff = llParent.getRootView().getHeight() - llParent.getHeight();
        if (heightDiff > llParent.getRootView().getHeight() / 3) {
            //软键盘弹出
            if (!etAnswer.hasFocus()) {
                etAnswer.requestFocus();
            }
        } else {
            if (etAnswer.hasFocus()) {
                etAnswer.clearFocus();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ppt_exam_answer;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The base class inflates the layout, and ButterKnife binds the fields before the layout
     * listener is added, because the listener reads llParent and etAnswer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        exceptionPresenter = new ExceptionPresenter();
        mOperate = new UploadOperateUtils();
        llParent.getViewTreeObserver().addOnGlobalLayoutListener(this);
        return rootView;
    }

    /**
     * The listener is removed first, while llParent is still bound. The answer is saved only when
     * it was editable, that is in the same cases that show the commit bar.
     */
    @Override
    public void onDestroyView() {
        llParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDestroyView();
        if ("1".equals(completeStatus)) {
            if (mPPTInfo.getCanSubmmitAnswerMore() != 0) {
                if (mPPTInfo.getIsTimeOut() == 0) {
                    long endTime = TimeUtils.getNowTimeMills();
                    // Adds the time since startTime to the question's total. For example, with
                    // startTime 10000 and endTime 25000, the cached time grows by 15000 ms.
                    mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).setTime(mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getTime() + (endTime - startTime));
                    mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).setAnswerContent(etAnswer.getText().toString().trim());
                    pptExamActivity.setmPPTExamAnswerCaches(mCache);
                    pptExamActivity.getRealm().executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(Realm realm) {
                            PPTExamAnswerDb db = pptExamActivity.getRealm().where(PPTExamAnswerDb.class).equalTo("userId", DUTApplication.getUserInfo().getUserId()).equalTo("teachingId", mPPTInfoItem.getTeachingId()).equalTo("slideId", mPPTInfoItem.getSlideId()).equalTo("questionId", mPPTQuestionBean.getQuestionId()).findFirst();
                            if (db != null) db.setAnswerContent(etAnswer.getText().toString().trim());
                        }
                    });

                }
            }
        } else {
            long endTime = TimeUtils.getNowTimeMills();
            mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).setTime(mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getTime() + (endTime - startTime));
            mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).setAnswerContent(etAnswer.getText().toString().trim());
            pptExamActivity.setmPPTExamAnswerCaches(mCache);
            pptExamActivity.getRealm().executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    PPTExamAnswerDb db = pptExamActivity.getRealm().where(PPTExamAnswerDb.class).equalTo("userId", DUTApplication.getUserInfo().getUserId()).equalTo("teachingId", mPPTInfoItem.getTeachingId()).equalTo("slideId", mPPTInfoItem.getSlideId()).equalTo("questionId", mPPTQuestionBean.getQuestionId()).findFirst();
                    if (db != null) db.setAnswerContent(etAnswer.getText().toString().trim());
                }
            });
        }

        // Releases any player, along with its timer, so neither outlives the view; player is
        // nulled last.
        if (player != null) {
            player.stop();
            player.release();
            if (timer != null) {
                timer.cancel();
                timer.purge();
                timer = null;
            }
            player = null;
        }
        // Unbinding comes after every read of etAnswer above, since bound views cannot be used
        // after this.
        unbinder.unbind();
    }

    /**
     * Most cases first stop any playing audio and restore the media list, so nothing keeps playing
     * once the screen changes or a dialog opens. Each case reports exceptions the same way as
     * initView.
     */
    @OnClick({R.id.img_ppt, R.id.btn_last, R.id.btn_next, R.id.iv_play, R.id.iv_stop, R.id.iv_delete, R.id.iv_answer, R.id.iv_choose_pic, R.id.rl_delete, R.id.iv_choose_pic_show})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_ppt:
                try {
                    if (player != null) {
                        if (player.isPlaying()) {
                            timer.cancel();
                            timer.purge();
                            player.stop();
                            player.release();
                            player = null;
                            ivPlay.setVisibility(View.VISIBLE);
                            ivStop.setVisibility(View.GONE);
                            llRecordProgress.setVisibility(View.GONE);
                            horizontalListviewMedia.setVisibility(View.VISIBLE);
                        }
                    }
                    // Opens the enlarged slide view with the status and the zero-based slide
                    // position.
                    ImageExam vf = new ImageExam();
                    Bundle nb = new Bundle();
                    nb.putString("completeStatus", completeStatus);
                    nb.putInt("position", pptIndex - 1);
                    vf.setArguments(nb);
                    addFragment(vf);
                } catch (Exception e) {
                    exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
                }

                break;
            case R.id.btn_last:
                try {
                    etAnswer.clearFocus();
                    if (player != null) {
                        if (player.isPlaying()) {
                            timer.cancel();
                            timer.purge();
                            player.stop();
                            player.release();
                            player = null;
                            ivPlay.setVisibility(View.VISIBLE);
                            ivStop.setVisibility(View.GONE);
                            llRecordProgress.setVisibility(View.GONE);
                            horizontalListviewMedia.setVisibility(View.VISIBLE);
                        }
                    }
                    // On the first question, page 1 closes the activity and other pages open slide
                    // pptIndex - 2, the previous page in zero-based terms. For example, pptIndex 3
                    // opens slides.get(1), page 2.
                    if (mQuestionIndex == 0) {
                        if ((pptIndex - 1) == 0) {
                            getHoldingActivity().finish();
                        } else {
                            addFragment(pptUtils.changePPT(mPPTInfo, mPPTInfo.getSlides().get(pptIndex - 2), pptIndex - 2, completeStatus));
                        }
                    } else {
                        goPrevious();
                    }
                } catch (Exception e) {
                    exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
                }

                break;
            case R.id.btn_next:
                try {
                    etAnswer.clearFocus();
                    if (player != null) {
                        if (player.isPlaying()) {
                            timer.cancel();
                            timer.purge();
                            player.stop();
                            player.release();
                            player = null;
                            ivPlay.setVisibility(View.VISIBLE);
                            ivStop.setVisibility(View.GONE);
                            llRecordProgress.setVisibility(View.GONE);
                            horizontalListviewMedia.setVisibility(View.VISIBLE);
                        }
                    }
                    // Past the last question of the slide, slides.get(pptIndex) is the next page
                    // because the list is zero-based; on page 3 it opens index 3, page 4.
                    if (mPPTInfoItem.getSlideQuestions().size() > mQuestionIndex + 1) {
                        goNext();
                    } else {
                        addFragment(pptUtils.changePPT(mPPTInfo, mPPTInfo.getSlides().get(pptIndex), pptIndex, completeStatus));
                    }
                } catch (Exception e) {
                    exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
                }

                break;
            case R.id.iv_play:
                try {
                    // Off Wi-Fi the user must confirm first (dialog type 2), and that path calls
                    // reset and play itself.
                    if (NetworkUtils.isWifiConnected()) {
                        // reset returns the player to its idle state so play() can set the data
                        // source again, even after a stop.
                        player.reset();
                        ivPlay.setVisibility(View.GONE);
                        ivStop.setVisibility(View.VISIBLE);
                        play();
                    } else {
                        showCommonCheckDialog("提示", "确认使用非WIFI网络播放音频？", 2);
                    }
                } catch (Exception e) {
                    exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
                }

                break;
            case R.id.iv_stop:
                // Stop saves the position and stops without releasing, so the next play resets,
                // prepares again and seeks back to currentPosition.
                if (player.isPlaying()) {
                    timer.cancel();
                    timer.purge();
                    ivPlay.setVisibility(View.VISIBLE);
                    ivStop.setVisibility(View.GONE);
                    currentPosition = player.getCurrentPosition();
                    player.stop();

                }
                break;
            case R.id.iv_delete:
                // Closing the audio bar always returns to the media list and resets the position,
                // so the next play starts from zero. If audio was playing, the player is also
                // released.
                if (player.isPlaying()) {
                    timer.cancel();
                    timer.purge();
                    player.stop();
                    player.release();
                    player = null;
                    currentPosition = 0;
                    tvStartTime.setText("00:00");
                    ivPlay.setVisibility(View.VISIBLE);
                    ivStop.setVisibility(View.GONE);
                    llRecordProgress.setVisibility(View.GONE);
                    horizontalListviewMedia.setVisibility(View.VISIBLE);
                } else {
                    currentPosition = 0;
                    tvStartTime.setText("00:00");
                    ivPlay.setVisibility(View.VISIBLE);
                    ivStop.setVisibility(View.GONE);
                    llRecordProgress.setVisibility(View.GONE);
                    horizontalListviewMedia.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_choose_pic_show:
                try {
                    if (player != null) {
                        if (player.isPlaying()) {
                            timer.cancel();
                            timer.purge();
                            player.stop();
                            player.release();
                            player = null;
                            ivPlay.setVisibility(View.VISIBLE);
                            ivStop.setVisibility(View.GONE);
                            llRecordProgress.setVisibility(View.GONE);
                            horizontalListviewMedia.setVisibility(View.VISIBLE);
                        }
                    }
                    // The enlarged view reads the first cached path, so it only opens when a
                    // picture exists.
                    if (!mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().isEmpty()) {
                        showEnlargePic();
                    }
                } catch (Exception e) {
                    exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
                }

                break;
            case R.id.iv_choose_pic:
                try {
                    if (player != null) {
                        if (player.isPlaying()) {
                            timer.cancel();
                            timer.purge();
                            player.stop();
                            player.release();
                            player = null;
                            ivPlay.setVisibility(View.VISIBLE);
                            ivStop.setVisibility(View.GONE);
                            llRecordProgress.setVisibility(View.GONE);
                            horizontalListviewMedia.setVisibility(View.VISIBLE);
                        }
                    }
                    showPictureDialog();
                } catch (Exception e) {
                    exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
                }

                break;
            case R.id.iv_answer://放大图片
                try {
                    if (player != null) {
                        if (player.isPlaying()) {
                            timer.cancel();
                            timer.purge();
                            player.stop();
                            player.release();
                            player = null;
                            ivPlay.setVisibility(View.VISIBLE);
                            ivStop.setVisibility(View.GONE);
                            llRecordProgress.setVisibility(View.GONE);
                            horizontalListviewMedia.setVisibility(View.VISIBLE);
                        }
                    }
                    if (!mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().isEmpty()) {
                        showEnlargePic();
                    }
                } catch (Exception e) {
                    exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
                }
                break;
            case R.id.rl_delete://删除图片
                try {
                    // This removes the picture from the in-memory cache and clears the path in the
                    // Realm row.
                    ivChoosePicShow.setVisibility(View.GONE);
                    mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().remove(0);
                    clearSavedPicturePath();
                    rlAnswer.setVisibility(View.GONE);
                    showToast("删除成功");
                } catch (Exception e) {
                    exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
                }

                break;
        }
    }

    /**
     * Clears the saved picture path of this question in its Realm row, so a reload does not bring
     * a deleted picture back.
     */
    private void clearSavedPicturePath() {
        pptExamActivity.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                PPTExamAnswerDb db = pptExamActivity.getRealm().where(PPTExamAnswerDb.class).equalTo("userId", DUTApplication.getUserInfo().getUserId()).equalTo("teachingId", mPPTInfoItem.getTeachingId()).equalTo("slideId", mPPTInfoItem.getSlideId()).equalTo("questionId", mPPTQuestionBean.getQuestionId()).findFirst();
                if (db != null) db.setPath("");
            }
        });
    }

    /**
     * Shows the answer picture in a full-screen zoomable dialog; tapping the photo, the exit area
     * or iv_a closes it, and the delete button may change the cache and Realm.
     */
    private void showEnlargePic() {
        try {
            dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.ppt_answer_pic_enlarge, null);
            RelativeLayout rl_exit = (RelativeLayout) view.findViewById(R.id.iv_exit);
            ImageView iv_a = (ImageView) view.findViewById(R.id.iv_a);
            Button btn_delete = (Button) view.findViewById(R.id.iv_delete);
            DUTPhotoView pv = (DUTPhotoView) view.findViewById(R.id.pv);

            // The delete button shows for any status other than "1", and for "1" only when
            // CanSubmmitAnswerMore is 1 and the exam has not timed out.
            if ("1".equals(completeStatus)) {
                if (mPPTInfo.getCanSubmmitAnswerMore() == 1) {
                    if (mPPTInfo.getIsTimeOut() == 0) {
                        btn_delete.setVisibility(View.VISIBLE);
                    } else {
                        btn_delete.setVisibility(View.GONE);
                    }
                } else {
                    btn_delete.setVisibility(View.GONE);
                }
                // For a completed exam, a path with the server picture endpoint needs the server
                // prefix. Any other path is a picture picked since, which is a local file.
                if (mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().get(0).contains(PPTAnswerPresenter.SERVER_PICTURE_PATH)) {
                    Picasso.with(getHoldingActivity()).load(Apis.SERVER_URL + mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().get(0)).placeholder(R.drawable.ic_zhanwei2_large)
                            .into(pv);
                } else {
                    Picasso.with(getHoldingActivity()).load("file://" + new File(mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().get(0)).getPath()).placeholder(R.drawable.ic_zhanwei2_large)
                            .into(pv);
                }
            } else {
                btn_delete.setVisibility(View.VISIBLE);
                Picasso.with(getHoldingActivity()).load("file://" + new File(mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().get(0)).getPath()).placeholder(R.drawable.ic_zhanwei2_large)
                        .into(pv);
            }

            // Delete acts only on a local picture: for a path containing the server endpoint it
            // just dismisses the dialog and leaves the cache unchanged.
            btn_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    url = "";
                    dialog.dismiss();
                    if (!mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().get(0).contains(PPTAnswerPresenter.SERVER_PICTURE_PATH)) {
                        // If the question has no server picture, the local one is simply dropped.
                        // Otherwise the cache reverts to the server pictures. Either way the Realm
                        // path is cleared, so a reload does not bring the deleted picture back.
                        if (mPPTQuestionBean.getAnswerPicture().size() == 0) {
                            ivChoosePicShow.setVisibility(View.GONE);
                            mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().remove(0);
                            rlAnswer.setVisibility(View.GONE);
                            showToast("删除成功");
                            clearSavedPicturePath();
                        } else {
                            // The local picture is replaced by the question's earlier server
                            // pictures, which brings back the previously submitted image.
                            mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).setPicPath(mPPTQuestionBean.getAnswerPicture());
                            showToast("删除成功");
                            clearSavedPicturePath();
                        }
                    }
                }
            });


            pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    dialog.dismiss();
                }
            });

            rl_exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            iv_a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            // Sets the dialog window to the full display width and height; multiplying by 1 leaves
            // the values unchanged.
            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.CENTER);
            //获取屏幕尺寸
            WindowManager windowManager = getHoldingActivity().getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = display.getWidth() * 1;
            params.height = display.getHeight() * 1;
            dialogWindow.setAttributes(params);
            dialog.show();
        } catch (Exception e) {
            exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
        }

    }

    /**
     * Opens the previous question on the same slide with the same bundle keys initView reads.
     * Callers ensure mQuestionIndex is above 0, since the first question takes the page branch
     * instead.
     */
    private void goPrevious() {
        PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean bean = mPPTInfoItem.getSlideQuestions().get(mQuestionIndex - 1);
        Bundle bundle = new Bundle();
        bundle.putSerializable("PPT_QUESTION_INFO", bean);
        bundle.putSerializable("PPTInfo_Item", mPPTInfoItem);
        bundle.putString("completeStatus", completeStatus);
        // Question types 1 to 5 map to the input, single-choice, multi-choice, written-answer and
        // enumerate fragments; any other type opens nothing and this fragment stays.
        switch (bean.getQuestionType()) {
            case 1:
                PPTExamInputQuestionFragment qif = new PPTExamInputQuestionFragment();
                qif.setArguments(bundle);
                addFragment(qif);
                break;
            case 2:
                PPTExamChoiceQuestionFragment qcf = new PPTExamChoiceQuestionFragment();
                qcf.setArguments(bundle);
                addFragment(qcf);
                break;
            case 3:
                PPTExamMutiChoiceQuestionFragment qmf = new PPTExamMutiChoiceQuestionFragment();
                qmf.setArguments(bundle);
                addFragment(qmf);
                break;
            case 4:
                PPTExamAnswerQuestionFragment qaf = new PPTExamAnswerQuestionFragment();
                qaf.setArguments(bundle);
                addFragment(qaf);
                break;
            case 5:
                PPTExamEnumerateQuestionFragment qef = new PPTExamEnumerateQuestionFragment();
                qef.setArguments(bundle);
                addFragment(qef);
                break;
        }

    }

    /**
     * Opens the next question on the same slide, with the same type mapping as goPrevious.
     */
    private void goNext() {
        // Re-checks the bound already tested by the caller, so calling this on the last question
        // does nothing.
        if (mPPTInfoItem.getSlideQuestions().size() > mQuestionIndex + 1) {
            PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean bean = mPPTInfoItem.getSlideQuestions().get(mQuestionIndex + 1);
            Bundle bundle = new Bundle();
            bundle.putSerializable("PPT_QUESTION_INFO", bean);
            bundle.putSerializable("PPTInfo_Item", mPPTInfoItem);
            bundle.putString("completeStatus", completeStatus);
            switch (bean.getQuestionType()) {
                case 1:
                    PPTExamInputQuestionFragment qif = new PPTExamInputQuestionFragment();
                    qif.setArguments(bundle);
                    addFragment(qif);
                    break;
                case 2:
                    PPTExamChoiceQuestionFragment qcf = new PPTExamChoiceQuestionFragment();
                    qcf.setArguments(bundle);
                    addFragment(qcf);
                    break;
                case 3:
                    PPTExamMutiChoiceQuestionFragment qmf = new PPTExamMutiChoiceQuestionFragment();
                    qmf.setArguments(bundle);
                    addFragment(qmf);
                    break;
                case 4:
                    PPTExamAnswerQuestionFragment qaf = new PPTExamAnswerQuestionFragment();
                    qaf.setArguments(bundle);
                    addFragment(qaf);
                    break;
                case 5:
                    PPTExamEnumerateQuestionFragment qef = new PPTExamEnumerateQuestionFragment();
                    qef.setArguments(bundle);
                    addFragment(qef);
                    break;
            }

        }
    }

    /**
     * mediaPlayer开始播放
     */
    private void play() {
        // Starts audio asynchronously. Playback begins in onPrepared, while a new timer begins
        // polling at once. Any exception is printed and reported.
        try {
            // setDataSource needs the idle state, which is why every caller runs reset first.
            player.setDataSource(Apis.TEST_URL2 + recordUrl);
            player.prepareAsync();
            // After preparation it starts playback and seeks to the saved position, so
            // stop-then-play or a drag while stopped resumes there. The seek bar's range is the
            // duration in milliseconds.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                    player.seekTo(currentPosition);
                    ivPlay.setVisibility(View.GONE);
                    ivStop.setVisibility(View.VISIBLE);
                    seekbar.setMax(player.getDuration());
                    // The total time is written only when the label still shows "00:00" or is
                    // empty, that is on the first play after choosing an audio file.
                    if (tvAllTime.getText().toString().equals("00:00") || TextUtils.isEmpty(tvAllTime.getText().toString())) {
                        tvAllTime.setText(TimeUtils.millis2String((long) player.getDuration(), "mm:ss"));
                    }
                    seekbar.setEnabled(true);
                    seekbar.setFocusable(true);
                    seekbar.setClickable(true);
                    seekbar.setSelected(true);
                }
            });
            // Runs on the Timer's background thread with no delay and then every 1000 ms. The seek
            // bar is set directly, and the text is sent to the main thread through handler.
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // While the user drags the thumb, updates are skipped so the drag position is
                    // not overwritten.
                    if (!isSeekBarChanging) {
                        seekbar.setProgress(player.getCurrentPosition());
                        Message msg = new Message();
                        msg.arg1 = player.getCurrentPosition();
                        handler.sendMessage(msg);
                    }
                }
            }, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
            exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
        }

    }

    /**
     * Seek bar listener that pauses timer updates during a drag and applies the final position
     * when the drag ends.
     */
    public class MySeekBar implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = true;
        }

        /**
         * If audio is playing it seeks at once; otherwise the position is stored for the seekTo in
         * the next onPrepared.
         */
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            isSeekBarChanging = false;
            if (player.isPlaying()) {
                player.seekTo(seekBar.getProgress());
            } else {
                currentPosition = seekBar.getProgress();
            }
        }
    }

    /**
     * Created when the fragment is constructed, so it handles messages on that thread's looper. It
     * turns arg1, the position in milliseconds, into "mm:ss" for the elapsed-time label.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tvStartTime.setText(TimeUtils.millis2String(msg.arg1, "mm:ss"));
        }

    };

    /**
     * 显示底部图片选择框
     */
    private void showPictureDialog() {
        // Bottom-aligned, full-width chooser: one choice launches the camera, the other a
        // single-photo picker without camera or GIFs. Either result arrives in onActivityResult.
        try {
            dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
            view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.layout_chooseway2_changehead, null);
            TextView tv_take_photo = (TextView) view.findViewById(R.id.tv_take_photo);
            TextView tv_choose_file = (TextView) view.findViewById(R.id.tv_choose_file);
            tv_take_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });
            tv_choose_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> photos = new ArrayList<String>();
                    Intent intent = new Intent(getHoldingActivity(), PhotoPickerActivity.class);
                    intent.putExtra("SHOW_CAMERA", false);
                    intent.putExtra("SHOW_GIF", false);
                    intent.putExtra("PREVIEW_ENABLED", true);
                    intent.putExtra("MAX_COUNT", 1);
                    startActivityForResult(intent, FILE_REQUEST_CODE);
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            });

            dialog.setContentView(view);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(params);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
        }

    }

    /**
     * 拍照获取图片
     */
    private void takePhoto() {
        // Below API 24 the photo goes to DCIM/image.jpg through a file Uri. From API 24 it goes to
        // a new temp file shared through the FileProvider authority packageName + ".provider",
        // with read permission granted.
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //判断是否挂载了SD卡
        String state = Environment.getExternalStorageState();
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            photoFile = new File(path, IMAGE_FILE_NAME);
            Uri photoURI;
            if (currentapiVersion < 24) {
                // 从文件中创建uri
                photoURI = Uri.fromFile(photoFile);
                intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            } else {
                //兼容android7.0 使用共享文件的形式
                try {
                    // On API 24 and up photoFile is replaced by the temp file, and
                    // onActivityResult reads that same field back.
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (photoFile != null) {
                    photoURI = FileProvider.getUriForFile(getHoldingActivity(),
                            getHoldingActivity().getPackageName() + ".provider", photoFile);
                    intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        }
        // The camera is launched even when storage is not mounted, without an output target;
        // onActivityResult then only shows the missing-card toast.
        startActivityForResult(intentFromCapture, CAMERA_REQUEST_CODE);
    }

    /**
     * Creates an empty file named JPEG_ plus a yyyyMMdd_HHmmss stamp in the app's external
     * Pictures folder; createTempFile adds a unique part before ".jpg".
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getHoldingActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        String mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }


    /**
     * Both the picker and the camera results show the picture area and pass exactly one path to
     * LuBanCom. Cancelled results and other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
                // The picker's "SELECTED_PHOTOS" list is limited to one entry by MAX_COUNT, so
                // only the first entry is used.
                ArrayList<String> result = data.getStringArrayListExtra("SELECTED_PHOTOS");
                ivChoosePicShow.setVisibility(View.VISIBLE);
                rlAnswer.setVisibility(View.GONE);
                ArrayList<String> imagePath = new ArrayList<>();
                imagePath.add(result.get(0));
                LuBanCom(imagePath);
            }

            if (resultCode == Activity.RESULT_OK && requestCode == CAMERA_REQUEST_CODE) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // This uses the same API 24 split as takePhoto: the fixed DCIM path below it,
                    // the photoFile field from it on.
                    if (Build.VERSION.SDK_INT < 24) {
                        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                        File tempFile = new File(path, IMAGE_FILE_NAME);
                        ArrayList<String> imagePath = new ArrayList<>();
                        rlAnswer.setVisibility(View.GONE);
                        ivChoosePicShow.setVisibility(View.VISIBLE);
                        imagePath.add(tempFile.getPath());
                        LuBanCom(imagePath);
                    } else {
                        rlAnswer.setVisibility(View.GONE);
                        ivChoosePicShow.setVisibility(View.VISIBLE);
                        ArrayList<String> imagePath = new ArrayList<>();
                        imagePath.add(photoFile.getAbsolutePath());
                        LuBanCom(imagePath);
                    }
                } else {
                    Toast.makeText(getHoldingActivity(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
        }

    }

    /**
     * luban压缩功能
     */
    private ArrayList<String> LuBanCom(final List<String> imagePath) {
        // Compresses each path asynchronously with Luban; entries are added in onSuccess after
        // launch() returns, so the returned list fills in later and becomes null only if setup
        // throws.
        ArrayList<String> compressedPaths = null;
        try {
            compressedPaths = new ArrayList<String>();
            for (int i = 0; i < imagePath.size(); i++) {
                //ignoreBy(100) 表示小于100kb的图片不压缩
                final ArrayList<String> finalCompressedPaths = compressedPaths;
                Luban.with(getHoldingActivity()).
                        ignoreBy(100)
                        .load(new File(imagePath.get(i)))
                        .setCompressListener(new OnCompressListener() {

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                url = file.getAbsolutePath();//获取压缩文件的绝对路径，
                                // The same list object is stored as the cache's picture list, so
                                // each successful compression changes what the cache holds, and
                                // the Realm row gets its first entry.
                                finalCompressedPaths.add(url);
                                mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).setPicPath(finalCompressedPaths);
                                pptExamActivity.getRealm().executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        PPTExamAnswerDb db = pptExamActivity.getRealm().where(PPTExamAnswerDb.class).equalTo("userId", DUTApplication.getUserInfo().getUserId()).equalTo("teachingId", mPPTInfoItem.getTeachingId()).equalTo("slideId", mPPTInfoItem.getSlideId()).equalTo("questionId", mPPTQuestionBean.getQuestionId()).findFirst();
                                        if (db != null) db.setPath(finalCompressedPaths.get(0));
                                    }
                                });
                                // The preview always shows the first cached path, as a local file.
                                Picasso.with(getHoldingActivity()).load("file://" + new File(mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().get(0)).getPath()).placeholder(R.drawable.ic_zhanwei2_large)
                                        .into(ivAnswer);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                if (mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getPicPath().isEmpty()) {
                                    ivChoosePicShow.setVisibility(View.GONE);
                                }
                                showToast("图片压缩失败");
                            }
                        }).launch();    //启动压缩
            }
        } catch (Exception e) {
            exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
            compressedPaths = null;
        }
        return compressedPaths;
    }


    /**
     * Retry dialog after a rejected commit that the user cannot dismiss: one button resubmits the
     * whole cache with loading shown, the other opens the exit confirmation.
     */
    private void showUpLoadToast(String title, String content) {
        dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dialog_common_check, null);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText(content);
        tv_title.setText(title);
        btn_ok.setText("重新提交");
        btn_cancel.setText("返回列表");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                pptExamActivity.setShowLoading(true);
                mPresenter.examCommitAnswer(mPPTInfoItem.getTeachingId(), mCache);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The exit warning depends on status: "1" asks plainly, any other status warns
                // that leaving counts as not taking part.
                if ("1".equals(completeStatus)) {
                    showBackCheckToast("提示", "是否确认退出？");
                } else {
                    showBackCheckToast("提示", "当前如若退出将视为未参与，是否确认退出？");
                }
            }
        });


        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Final exit choice: one button resubmits the whole cache, the other closes the activity
     * without another commit.
     */
    private void showBackCheckToast(String title, String content) {
        dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dialog_common_check, null);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText(content);
        tv_title.setText(title);
        btn_cancel.setText("退出");
        btn_ok.setText("再次提交");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                pptExamActivity.setShowLoading(true);
                mPresenter.examCommitAnswer(mPPTInfoItem.getTeachingId(), mCache);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getHoldingActivity().finish();
            }
        });

        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }


    /**
     * type: 1 提交, 2 非WIFI播放, 3 删除图片
     */
    private void showCommonCheckDialog(String title, String content, final int type) {
        dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dialog_common_check, null);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText(content);
        tv_title.setText(title);
        // For a commit (type 1) the message is chosen here. The back path always warns that
        // leaving submits; the commit path depends on whether any question is unanswered and
        // whether resubmitting is allowed.
        if (type == 1) {
            boolean which = false;
            if (isBackOrCommit) {
                tv_content.setText("测验还未结束，退出视为交卷。");
            } else {
                // A question counts as unanswered when its cached text is empty and it has no
                // picture. For example, a question with an empty answer and an empty picture list
                // sets which to true; break only leaves the inner loop.
                for (int i = 0; i < mCache.size(); i++) {
                    for (int j = 0; j < mCache.get(mPPTInfo.getSlides().get(i).getSlideId()).size(); j++) {
                        if (TextUtils.isEmpty(mCache.get(mPPTInfo.getSlides().get(i).getSlideId()).get(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getQuestionId()).getAnswerContent()) && mCache.get(mPPTInfo.getSlides().get(i).getSlideId()).get(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getQuestionId()).getPicPath().size() == 0) {
                            which = true;
                            break;
                        }
                    }
                }
                if (which) {
                    if (mPPTInfo.getCanSubmmitAnswerMore() == 0) {
                        tv_content.setText("有小题未答，交卷后不可更改答案。");
                    } else {
                        tv_content.setText("有小题未答，是否确认交卷。");
                    }
                } else {
                    if (mPPTInfo.getCanSubmmitAnswerMore() == 0) {
                        tv_content.setText("交卷后不可更改答案。");
                    } else {
                        tv_content.setText("考试时间内作答，可以多次提交。");
                    }
                }
            }
        }
        // Cancelling clears isBackOrCommit, so a later commit-button dialog gets the commit
        // wording.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBackOrCommit = false;
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                switch (type) {
                    case 1:
                        // Adds the elapsed time, then moves startTime to now so onDestroyView does
                        // not count it again. Starting at 10000, a commit at 70000 adds 60000 ms
                        // and a later destroy at 75000 adds only 5000 ms.
                        long endTime = TimeUtils.getNowTimeMills();
                        mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).setTime(mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).getTime() + (endTime - startTime));
                        startTime = endTime;
                        mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId()).setAnswerContent(etAnswer.getText().toString().trim());
                        pptExamActivity.setmPPTExamAnswerCaches(mCache);
                        pptExamActivity.getRealm().executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                PPTExamAnswerDb db = pptExamActivity.getRealm().where(PPTExamAnswerDb.class).equalTo("userId", DUTApplication.getUserInfo().getUserId()).equalTo("teachingId", mPPTInfoItem.getTeachingId()).equalTo("slideId", mPPTInfoItem.getSlideId()).equalTo("questionId", mPPTQuestionBean.getQuestionId()).findFirst();
                                if (db != null) db.setAnswerContent(etAnswer.getText().toString().trim());
                            }
                        });
                        // The current answer is saved to the cache and Realm first, so the commit
                        // sends the whole cache including this question's latest text.
                        pptExamActivity.setShowLoading(true);
                        mPresenter.examCommitAnswer(mPPTInfoItem.getTeachingId(), mCache);
                        break;
                    case 2:
                        // Type 2 is the non-Wi-Fi confirmation: the same reset and play as the
                        // play button's Wi-Fi path, without switching the play and stop icons
                        // first.
                        player.reset();
                        play();
                        break;
                    case 3:
                        // Type 3 asks the presenter to delete the picture by question id; the view
                        // changes wait for the deletePicSuccess callback.
                        mPresenter.deletePic(mPPTQuestionBean.getQuestionId());
                        break;
                }
            }
        });

        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }
}
