/*
 * Runs a teacher's screen for one group discussion. It reads the theme and group from the
 * launching intent and asks TeacherDiscussPresenter for the discussion subject. It then polls the
 * message list and mirrors the discussion state in the input panes and the countdown badge.
 * Results come back through the ITeacherDiscussMsgView callbacks: showSubjectInfo asks again every
 * two seconds while the subject has not started, and starts list polling once it is open;
 * showListSuccess asks again every two seconds while the state stays 1, and isRefreshing gates
 * every repeat. The int field state is written by the subject callback, the list callback and the
 * countdown timer, so the last writer decides what refreshView shows. Text, recorded audio,
 * compressed photos and picked files are all sent through the presenter with the same
 * themeRelationId.
 */
package com.norbetro.dut.ui.teacher.Discuss;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.discussAdapter.TeacherDiscussMsgAdapter;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussQuestionResp;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussThemeSubjectResp;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherMsgListResp;
import com.norbetro.dut.presenter.teacher.TeacherDiscussPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.discuss.FileUploadListActivity;
import com.norbetro.dut.util.AudioRecordManager.AudioRecordManager;
import com.norbetro.dut.util.AudioRecordManager.IAudioRecordListener;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.util.permission.PermissionUtil;
import com.norbetro.dut.util.third.ConstUtils;
import com.norbetro.dut.util.third.RegexUtils;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.util.third.TimeUtils;
import com.norbetro.dut.util.third.ToastUtils;
import com.norbetro.dut.view.DUTVerticalSmoothScrollRecycleView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import me.iwf.photopicker.PhotoPickerActivity;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the view for TeacherDiscussPresenter; polling makes the presenter call showSubjectInfo
 * and showListSuccess many times, so each of them must stay correct when it runs again with fresh
 * data.
 */
public class TeacherDiscussMsgListActivity extends BaseActivity implements ITeacherDiscussMsgView {

    @BindView(R.id.iv_expandable)
    ImageView ivExpandable;

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sub_head)
    TextView tvTitleSubHead;
    @BindView(R.id.imb_group)
    ImageButton imbGroup;

    @BindView(R.id.ll_title_msg)
    LinearLayout llTitleMsg;

    @BindView(R.id.tv_subject_theme)
    TextView tvSubjectTheme;
    @BindView(R.id.tv_subject_title)
    TextView tvSubjectTitle;
    @BindView(R.id.tv_go_answer)
    Button tvGoAnswer;
    @BindView(R.id.rl_theme)
    LinearLayout rlTheme;

    @BindView(R.id.tv_count_down)
    TextView tvCountDown;

    @BindView(R.id.iv_record_tips)
    ImageView ivRecordTips;

    @BindView(R.id.btn_press_record)
    Button btnPressRecord;

    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.btn_record)
    ImageButton btnRecord;
    @BindView(R.id.btn_input)
    ImageButton btnInput;
    @BindView(R.id.btn_file)
    ImageView btnFile;
    @BindView(R.id.et_msg_text)
    EditText etMsgText;
    /**
     * Record pane; it is shown as the alternative to llInput by btn_record and btn_input, and
     * refreshView hides both panes whenever the state is not 1.
     */
    @BindView(R.id.ll_record)
    LinearLayout llRecord;

    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;

    @BindView(R.id.rv_msg_list)
    DUTVerticalSmoothScrollRecycleView rvMsgList;

    @BindView(R.id.tv_q)
    TextView tvQ;

    @BindView(R.id.ll_upload_pic)
    LinearLayout llUploadPic;
    @BindView(R.id.ll_upload_file)
    LinearLayout llUploadFile;
    /**
     * Upload pane with the photo and file choices; its visibility is kept in step with
     * isShowUploadFileWindow by every code path that changes it.
     */
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;


    private String groupId;
    private String groupName;
    private String gradeName;
    private String className;
    private String title;
    private String themeId;
    private String themeRelationId;
    private TeacherDiscussPresenter mPresenter;
    /**
     * Discussion state: refreshView renders 0, 1, 2 and 3, and any other value leaves the views as
     * they were. It starts from the intent (default 0) and is later replaced by the subject, the
     * first message or the countdown.
     */
    private int state;

    private TeacherDiscussMsgAdapter mMsgAdapter;
    /**
     * Set by LongTouch on each release and read by DiscussRecordListener.onFinish, so it must be
     * decided before stopRecord is called.
     */
    private boolean needSendMsg = true;
    private SoftKeyBoardListener softKeyBoardListener;
    private View activityRootView;
    private int screenHeight = 0;
    private int keyHeight = 0;

    /**
     * True while llFile is visible; the edit-text click and focus handlers, btn_file and the photo
     * and file results all reset it together with the pane.
     */
    private boolean isShowUploadFileWindow = false;

    /**
     * Character class covering code points 0x00 to 0xff; MsgTextWatcher tests the typed text
     * against it.
     */
    private String REGEX_ENG = "[\\x00-\\xff]+";

    /**
     * The same list instance is handed to the adapter, so it must only be changed in place
     * (clear/addAll) and never reassigned, or the adapter would keep showing the old list.
     */
    private List<TeacherMsgListResp.DataBean> mDataList  = new ArrayList<>();;
    /**
     * Created at most once, by showCountDown, and cancelled and cleared in onDestroy.
     */
    DiscussionCountDown mCountDown;
    /**
     * Null until the first showSubjectInfo, so the answer button and showCountDown depend on that
     * callback having run.
     */
    private TeacherDiscussThemeSubjectResp.DataBean subjectBean;
    /**
     * Gate for every delayed poll; set false by showMsg, by the end states in showListSuccess, by
     * the countdown ending and by onDestroy, after which no further request is scheduled.
     */
    private boolean isRefreshing = true;
    /**
     * The watcher currently attached to etMsgText, kept so that showSubjectInfo can remove it
     * before attaching the next one.
     */
    private TextWatcher mMsgWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        setContentView(R.layout.activity_teacher_discuss_msg_list);
        ButterKnife.bind(this);

        // Missing string extras are read as null, and a missing "state" falls back to 0, which
        // refreshView shows as not opened with both input panes hidden.
        themeId = getIntent().getStringExtra("themeId");
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("groupName");
        gradeName = getIntent().getStringExtra("gradeName");
        className = getIntent().getStringExtra("className");
        title = getIntent().getStringExtra("title");
        themeRelationId = getIntent().getStringExtra("themeRelationId");
        state = getIntent().getIntExtra("state",0);

        mPresenter = new TeacherDiscussPresenter(this);
        // The adapter also receives groupId and shares mDataList, so later list updates only need
        // notifyDataSetChanged.
        mMsgAdapter = new TeacherDiscussMsgAdapter(mDataList, this,groupId);
        rvMsgList.setAdapter(mMsgAdapter);
        mMsgAdapter.notifyDataSetChanged();
        // Must run after the presenter and adapter exist, because it sends the first subject
        // request and registers callbacks that read mDataList.
        initResource();
        ScreenUtils.initSystemBar(this, R.id.rl_rootview);
    }

    private void initResource() {
        activityRootView = findViewById(R.id.rl_rootview);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;
        // On both keyboard show and hide, the list scrolls to its end so the newest messages stay
        // in view.
        softKeyBoardListener.setListener(TeacherDiscussMsgListActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                rvMsgList.smoothScrollToPosition(mDataList.size());
            }

            @Override
            public void keyBoardHide(int height) {
                rvMsgList.smoothScrollToPosition(mDataList.size());
            }
        });

        // The answer arrives in showSubjectInfo, which may overwrite state and the countdown badge
        // that refreshView sets below from the intent value.
        mPresenter.getThemeSubjectData(themeRelationId);
        tvTitle.setText(groupName);
        tvTitleSubHead.setText(title);

        // Tapping or focusing the text field closes the upload pane, so the pane and the keyboard
        // are never meant to be open together.
        etMsgText.setOnClickListener(v -> {
                    if (isShowUploadFileWindow) {
                        llFile.setVisibility(View.GONE);
                        isShowUploadFileWindow = false;
                    }
                }
        );

        etMsgText.setOnFocusChangeListener((v, hasFocus) -> {
            if (isShowUploadFileWindow) {
                llFile.setVisibility(View.GONE);
                isShowUploadFileWindow = false;
            }
        });
        refreshView();
        // Also starts the first list poll through checkPermissions, in parallel with the subject
        // request above.
        initRecord();
    }

    private void refreshView(){
        // State 1 only shows the input pane and leaves the badge text to showSubjectInfo and the
        // countdown timer; states 0, 2 and 3 hide both panes and set a fixed badge text and
        // background.
        switch (state){
            case 0:
                llInput.setVisibility(View.GONE);
                llRecord.setVisibility(View.GONE);
                tvCountDown.setText("未开启");
                tvCountDown.setBackgroundResource(R.drawable.bg_blue_right_20);
                break;
            case 1:
                llInput.setVisibility(View.VISIBLE);
                llRecord.setVisibility(View.GONE);
                break;
            case 2:
                llInput.setVisibility(View.GONE);
                llRecord.setVisibility(View.GONE);
                tvCountDown.setText("已结束");
                tvCountDown.setBackgroundResource(R.drawable.bg_green_right_20);
                break;
            case 3:
                llInput.setVisibility(View.GONE);
                llRecord.setVisibility(View.GONE);
                tvCountDown.setText("已过期");
                tvCountDown.setBackgroundResource(R.drawable.bg_gray_right_20);
                break;
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_file,R.id.btn_input,R.id.btn_record,R.id.btn_send,
                        R.id.tv_go_answer, R.id.imb_group,R.id.ll_upload_pic, R.id.ll_upload_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_send:
                // An empty field only shows a toast. Otherwise the text and its length as a string
                // are sent, e.g. "hello" gives "5"; the field is cleared later in
                // sendTextMsgSuccess, not here.
                String content = etMsgText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("请填写内容。");
                    return;
                }
                mPresenter.saveTeacherDiscussContentAndRecord(null,themeRelationId,0,content,content.length()+"");
                break;

            case R.id.imb_group:
                // Forwards the same group and theme extras to the member list.
                Intent intent = new Intent(this, TeacherDiscussGroupMemberActivity.class);
                intent.putExtra("themeRelationId",themeRelationId);
                intent.putExtra("groupName",groupName);
                intent.putExtra("gradeName",gradeName);
                intent.putExtra("className",className);
                intent.putExtra("title",title);
                startActivity(intent);
                break;

            case R.id.tv_go_answer:
                // Taps before the subject has loaded are ignored; a subject with zero topics only
                // shows a toast, and otherwise the question list is requested.
                if(subjectBean == null) return;
                if(subjectBean.getTopicCount() == 0){
                    showToast("当前讨论组没有对应小题，请确认。");
                    return;
                }
                goQuestion();
                break;

            case R.id.btn_record:
                llRecord.setVisibility(View.VISIBLE);
                llInput.setVisibility(View.GONE);
                break;

            case R.id.btn_file:
                // Both branches hide the soft keyboard first, then flip the pane and its flag
                // together.
                if(isShowUploadFileWindow){
                    if(isSoftShowing()){
                        hideInputWindow(this);
                    }
                    isShowUploadFileWindow = false;
                    llFile.setVisibility(View.GONE);
                }else{
                    if(isSoftShowing()){
                        hideInputWindow(this);
                    }
                    llFile.setVisibility(View.VISIBLE);
                    isShowUploadFileWindow = true;
                }

                break;

            case R.id.btn_input:
                llRecord.setVisibility(View.GONE);
                llInput.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_upload_pic:
                // Opens the photo picker with the camera on, GIFs off, preview on and at most 9
                // photos; the result arrives in onActivityResult under request code 1024.
                Intent intentPic = new Intent(this, PhotoPickerActivity.class);
                intentPic.putExtra("SHOW_CAMERA", true);
                intentPic.putExtra("SHOW_GIF", false);
                intentPic.putExtra("PREVIEW_ENABLED", true);
                intentPic.putExtra("MAX_COUNT", 9);
                startActivityForResult(intentPic, 1024);
                break;
            case R.id.ll_upload_file:
                // The picked file comes back under request code 1025, and the activity must also
                // set result code 1025.
                Intent intent2List = new Intent(this, FileUploadListActivity.class);
                startActivityForResult(intent2List,1025);
                break;


            default:
                break;

        }
    }

    private void goQuestion() {
        // The result arrives in getQuestionList, which opens the question screen.
        mPresenter.getDiscussQuestion(themeRelationId);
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
        // Any message from the presenter stops further polling, because the delayed callbacks
        // check isRefreshing before asking again.
        isRefreshing = false;
        showToast(msg);
    }

    @Override
    public void showSubjectInfo(TeacherDiscussThemeSubjectResp resp) {
        subjectBean = resp.getData();
        tvSubjectTheme.setText(subjectBean.getContent());
        tvSubjectTitle.setText(title);
        // Not started: the Handler, created on the main thread, fetches the subject again after
        // 2000 ms, and this repeats through each new showSubjectInfo until the state changes or
        // polling is stopped.
        if(subjectBean.getState() == 0){
            tvCountDown.setText("未开始");
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(isRefreshing){
                        mPresenter.getThemeSubjectData(themeRelationId);
                    }
                }
            }, 2000);
        }else if(subjectBean.getState() == 1){
            // Open: the input pane is enabled and list polling starts; that polling keeps itself
            // going from showListSuccess.
            state = 1;
            refreshView();
            mPresenter.pollingTeacherMsgList(themeRelationId);
            if(TextUtils.isEmpty(subjectBean.getCountdownTime()+"")){
            }else if(subjectBean.getCountdownTime() <= 0){
                tvCountDown.setText("无时限");
                tvCountDown.setBackgroundResource(R.drawable.bg_title_right_20);
            }else{
                // The limit is in minutes and becomes milliseconds, e.g. 30 gives 30 × 60 × 1000 =
                // 1,800,000; the default zone's raw offset is subtracted before millis2ClockString
                // formats it.
                tvCountDown.setText("剩余: "+TimeUtils.millis2ClockString(subjectBean.getCountdownTime() * 60 * 1000 - TimeZone.getDefault().getRawOffset()));
                tvCountDown.setBackgroundResource(R.drawable.bg_title_right_20);
            }
            showCountDown();
        }else if(subjectBean.getState() == 2){
            state = 2;
            refreshView();
            tvCountDown.setText("已结束");
            tvCountDown.setBackgroundResource(R.drawable.bg_green_right_20);
        }else if(subjectBean.getState() == 3){
            state = 3;
            refreshView();
            tvCountDown.setText("已过期");
            tvCountDown.setBackgroundResource(R.drawable.bg_gray_right_20);
        }

        // This method can run every two seconds, so the previous watcher is removed first;
        // otherwise watchers would pile up and each keystroke would be handled several times.
        etMsgText.removeTextChangedListener(mMsgWatcher);
        // When getIsLanguage() is 0, MsgTextWatcher also limits the text to REGEX_ENG; in any
        // other case the watcher below only swaps the send and file buttons.
        if (resp.getData().getIsLanguage() == 0) {
            mMsgWatcher = new MsgTextWatcher();
            etMsgText.addTextChangedListener(mMsgWatcher);
        }else {

            mMsgWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!TextUtils.isEmpty(s)) {
                        btnSend.setVisibility(View.VISIBLE);
                        btnFile.setVisibility(View.GONE);
                    } else {
                        btnSend.setVisibility(View.GONE);
                        btnFile.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(s)) {
                        btnSend.setVisibility(View.VISIBLE);
                        btnFile.setVisibility(View.GONE);
                    } else {
                        btnSend.setVisibility(View.GONE);
                        btnFile.setVisibility(View.VISIBLE);
                    }
                }
            };
            etMsgText.addTextChangedListener(mMsgWatcher);
        }

    }

    private void showCountDown() {
        try {
            // With a limit of 0 or less the badge shows no time limit and no timer is started; a
            // thrown exception is caught and dropped, which leaves the badge as it was.
            if(subjectBean.getCountdownTime() <= 0){
                tvCountDown.setText("无时限");
                tvCountDown.setBackgroundResource(R.drawable.bg_title_right_20);
            }else{

                // The null check makes only the first open-state call start a timer, even though
                // the subject may arrive several times.
                if( subjectBean.getState() == 1 && mCountDown == null ){
                    tvCountDown.setVisibility(View.VISIBLE);
                    tvCountDown.setText("剩余: "+TimeUtils.millis2ClockString(subjectBean.getCountdownTime() * 60 * 1000 - TimeZone.getDefault().getRawOffset()));
                    long spanToNow;
                    // The elapsed time is measured from the server time back to the opening time,
                    // or to the first message's createTime once messages exist.
                    if(mDataList == null || mDataList.size() == 0){
                        spanToNow = TimeUtils.getTimeSpan(subjectBean.getDatabaseServerTime(),subjectBean.getOpeningTime(),ConstUtils.TimeUnit.MSEC);
                    }else{
                        spanToNow = TimeUtils.getTimeSpan(subjectBean.getDatabaseServerTime(),mDataList.get(0).getCreateTime(),ConstUtils.TimeUnit.MSEC);
                    }
                    // Example: a 30-minute limit with 300,000 ms already elapsed gives 1,800,000 −
                    // 300,000 = 1,500,000 ms left, which the timer counts down in 1000 ms ticks.
                    long timeLeft = (subjectBean.getCountdownTime() * 60 * 1000)-spanToNow;
                    mCountDown = new DiscussionCountDown(timeLeft,1000);
                    mCountDown.start();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showListSuccess(TeacherMsgListResp resp) {
        // The list is replaced only when the message count changes, so a response with the same
        // number of items leaves the list and scroll position as they are.
        if(mDataList.size() != resp.getData().size()){
            mDataList.clear();
            mDataList.addAll(resp.getData());
            mMsgAdapter.notifyDataSetChanged();
            rvMsgList.smoothScrollToPosition(mDataList.size());
        }
        // With no messages and a state other than 1, nothing is scheduled and state is left
        // unchanged.
        if(!mDataList.isEmpty() || state == 1){
            // The whole screen follows the state carried on the first message (with no message yet,
            // the subject's state): 1 keeps polling, 2 ends, any other value is treated as 3.
            state = mDataList.isEmpty() ? state : mDataList.get(0).getState();
            if(state == 1){
                // The next poll runs two seconds later and is skipped if isRefreshing was cleared
                // in the meantime.
                Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(Schedulers.io())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(@NonNull Long aLong) throws Exception {
                                if(isRefreshing){
                                    mPresenter.pollingTeacherMsgList(themeRelationId);
                                }
                            }
                        });
            }else if(mDataList.get(0).getState() == 2){
                isRefreshing = false;
                state = 2;
                refreshView();
            }else{
                isRefreshing = false;
                state = 3;
                refreshView();
            }
        }

    }

    @Override
    public void showDiscussMsgNotStart() {

    }

    @Override
    public void showDiscussMsgFinished() {

    }

    @Override
    public void showDiscussMsgDiscussing() {

    }

    @Override
    public void sendMsgSuccess() {

    }

    @Override
    public void sendMsgFailed() {

    }

    @Override
    public void sendTextMsgSuccess() {
        // Clearing the field runs the current watcher, which hides the send button and shows the
        // file button again.
        etMsgText.setText("");
    }

    @Override
    public void getQuestionList(TeacherDiscussQuestionResp resp) {
        Intent intent = new Intent(this, TeacherDiscussQuestionActivity.class);

        // The response data is passed as Serializable. subjectBean is non-null here because
        // goQuestion is reached only after the null check in onViewClicked.
        intent.putExtra("discuss_question", (Serializable) resp.getData());
        intent.putExtra("groupName", groupName);
        intent.putExtra("className", className);
        intent.putExtra("title", title);
        intent.putExtra("gradeName", gradeName);
        intent.putExtra("openingTime",subjectBean.getOpeningTime());
        intent.putExtra("limiteCountDown",subjectBean.getCountdownTime());
        intent.putExtra("state",state);
        startActivity(intent);
    }

    /**
     * Compares the decor height with the bottom of the visible frame after removing the navigation
     * bar. Example: decor 1920, frame bottom 1794, bar 126 gives 0, so the keyboard is hidden; a
     * frame bottom of 1100 gives 694, so it is showing.
     */
    private boolean isSoftShowing() {
        int screenHeight = getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return screenHeight - rect.bottom - getSoftButtonsBarHeight() != 0;
    }
    @Override
    protected void onDestroy() {
        // Polling is stopped in the presenter and gated off here too, the recorder's listener is
        // detached so it no longer points at this activity, and the timer is cancelled.
        mPresenter.stopRefreshMsg();
        isRefreshing = false;
        AudioRecordManager.getInstance(this).setAudioRecordListener(null);
        if(mCountDown != null){

            mCountDown.cancel();
            mCountDown = null;
        }
        super.onDestroy();
    }

    @TargetApi(17)
    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }


    /**
     * Counts down the remaining discussion time. It writes the activity's state, isRefreshing and
     * views directly on the main thread.
     */
    private class DiscussionCountDown extends CountDownTimer {

        public DiscussionCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks after the activity starts finishing are ignored. The zero-or-less branch
            // applies the same end-of-discussion layout as onFinish.
            if(!isFinishing()){
                if(millisUntilFinished <= 0){
                    state = 2;
                    isRefreshing = false;
                    tvCountDown.setText("已结束");
                    tvCountDown.setBackgroundResource(R.drawable.bg_green_right_20);
                    llFile.setVisibility(View.GONE);
                    llInput.setVisibility(View.GONE);
                    llRecord.setVisibility(View.GONE);
                    if(mCountDown != null){
                        mCountDown.cancel();
                    }
                }else{
                    // The remaining milliseconds get the same raw-offset adjustment as the initial
                    // badge text.
                    tvCountDown.setText("剩余: "+TimeUtils.millis2ClockString((millisUntilFinished  - TimeZone.getDefault().getRawOffset())));
                }
            }
        }

        @Override
        public void onFinish() {
            state = 2;
            isRefreshing = false;
            tvCountDown.setText("已结束");
            tvCountDown.setBackgroundResource(R.drawable.bg_green_right_20);
            llFile.setVisibility(View.GONE);
            llInput.setVisibility(View.GONE);
            llRecord.setVisibility(View.GONE);
        }
    }


    /**
     * Does nothing when there is no decor view or it has no window token yet, since
     * hideSoftInputFromWindow needs that token.
     */
    public void hideInputWindow(Activity context) {
        if (context != null) {
            View v = context.getWindow().peekDecorView();
            if (v != null && v.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    private void checkPermissions() {
        // List polling starts only when PermissionUtil reports the permissions as granted.
        if (PermissionUtil.checkDUTPermission(this)) {
            mPresenter.pollingTeacherMsgList(themeRelationId);
        }
    }


    private void initRecord() {
        // Any exception thrown here is caught and dropped, which leaves the press-to-talk button
        // and the recorder listener unset.
        try {
            checkPermissions();
            btnPressRecord.setOnTouchListener(new LongTouch());

            String audioDir = FileUtil.getRecordVoiceDir();

            AudioRecordManager.getInstance(this).setAudioSavePath(audioDir);
            AudioRecordManager.getInstance(this).setMaxVoiceDuration(60);
            AudioRecordManager.getInstance(this).setAudioRecordListener(new DiscussRecordListener());

        }catch (Exception e){

        }
    }

    private void startRecord() {
        // The finished clip is reported to DiscussRecordListener.onFinish, registered in
        // initRecord.
        AudioRecordManager.getInstance(this).startRecord();
    }

    private void stopRecord() {
        AudioRecordManager.getInstance(this).stopRecord();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each picked photo path is passed to LuBanCom for compression and upload, then the upload
        // pane and keyboard are closed.
        if (requestCode == 1024 && resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra("SELECTED_PHOTOS");
            LuBanCom(result);

            if (isShowUploadFileWindow) {
                if (isSoftShowing()) {
                    hideInputWindow(this);
                }
                isShowUploadFileWindow = false;
                llFile.setVisibility(View.GONE);
            }

        }
        // A non-empty path is uploaded with the file name returned by the list screen; an empty
        // path only closes the pane.
        if (requestCode == 1025 && resultCode == 1025) {
            isShowUploadFileWindow = false;
            llFile.setVisibility(View.GONE);
            String filepath = data.getStringExtra("filePath");
            String filename = data.getStringExtra("fileName");

            if (!TextUtils.isEmpty(filepath)) {
                File file = new File(filepath);

                mPresenter.saveTeacherDiscussFileAndIMG(file, themeRelationId, 6, "", "0", filename);
            }
        }

    }

    private void LuBanCom(List<String> imagePath) {
        // Luban skips images under 100 KB and calls onSuccess for each output file, so every photo
        // is uploaded as a separate request; a failure shows a retry toast.
        Luban.with(this)
                .ignoreBy(100)
                .load(imagePath)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        mPresenter.saveTeacherDiscussFileAndIMG(file,themeRelationId,7,"","0","");
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片处理失败，请重试。");

                    }
                }).launch();
    }


    /**
     * Keeps the text within REGEX_ENG and swaps the send and file buttons as the field becomes
     * empty or non-empty.
     */
    private class MsgTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (!TextUtils.isEmpty(charSequence)) {
                // The toast repeats on every change that leaves non-matching text.
                if (!RegexUtils.isMatch(REGEX_ENG, charSequence)) {
                    showToast("只能通过英文交流");
                }
            }
            if (!TextUtils.isEmpty(charSequence)) {
                btnSend.setVisibility(View.VISIBLE);
                btnFile.setVisibility(View.GONE);
            } else {
                btnSend.setVisibility(View.GONE);
                btnFile.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

            // The watcher is removed before the text is rewritten because replacing the Editable
            // would call this method again. The text is cut back to the first matching run, e.g.
            // "ab中cd" becomes "ab", or cleared when nothing matches.
            if (!RegexUtils.isMatch(REGEX_ENG, editable)) {
                etMsgText.removeTextChangedListener(this);

                List<String> matchList = RegexUtils.getMatches(REGEX_ENG, editable.subSequence(0, editable.length()));
                if (matchList.size() > 0) {
                    CharSequence matchChar = RegexUtils.getMatches(REGEX_ENG, editable.subSequence(0, editable.length())).get(0);
                    editable.replace(0, editable.length(), matchChar);
                } else {
                    editable.clear();
                }
                etMsgText.addTextChangedListener(this);
            }

            if (!TextUtils.isEmpty(editable)) {
                btnSend.setVisibility(View.VISIBLE);
                btnFile.setVisibility(View.GONE);
            } else {
                btnSend.setVisibility(View.GONE);
                btnFile.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Of all the recorder callbacks, only onFinish does anything.
     */
    private class DiscussRecordListener implements IAudioRecordListener {
        @Override
        public void initTipView() {

        }

        @Override
        public void setTimeoutTipView(int counter) {

        }

        @Override
        public void setRecordingTipView() {

        }

        @Override
        public void setAudioShortTipView() {

        }

        @Override
        public void setCancelTipView() {

        }

        @Override
        public void destroyTipView() {

        }

        @Override
        public void onStartRecord() {

        }

        @Override
        public void onFinish(Uri audioPath, int duration) {
            // Sends the clip file and its duration as a string when needSendMsg is set; otherwise
            // it shows a cancel toast and sends nothing.
            if (needSendMsg) {
                mPresenter.saveTeacherDiscussContentAndRecord(new File(audioPath.getPath()), themeRelationId, 1, "", duration + "");

            }else {
                ToastUtils.showShortToast("取消发送");
            }
        }

        @Override
        public void onAudioDBChanged(int db) {
        }
    }

    private class LongTouch implements View.OnTouchListener {
        /**
         * Press starts recording and release stops it. It returns true so that the view keeps
         * receiving the events after ACTION_DOWN, including the ACTION_UP.
         */
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float yStart = 0;
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    btnPressRecord.setText("松开结束");
                    ivRecordTips.setVisibility(View.VISIBLE);
                    btnPressRecord.setBackgroundResource(R.drawable.btn_selsected_record);
                    yStart = motionEvent.getY();
                    startRecord();
                    break;
                case MotionEvent.ACTION_UP:
                    btnPressRecord.setText("按住说话");
                    btnPressRecord.setBackgroundResource(R.drawable.btn_normal_record);
                    float yEnd = motionEvent.getY();
                    // needSendMsg is set before stopRecord so that onFinish reads this press's
                    // decision.
                    if(yStart-yEnd > 200){
                        needSendMsg = false;
                    }else{
                        needSendMsg = true;
                    }
                    stopRecord();
                    ivRecordTips.setVisibility(View.GONE);
                    break;
            }
            return true;
        }
    }
}
