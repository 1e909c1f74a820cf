/*
 * Shows one discussion group and its message board. onCreate reads the group bean from the intent
 * (an empty bean if it is missing) and fills the header. It then asks DiscussPresenter for the
 * subject and group info and starts a polling chain of message list requests. The presenter
 * callbacks write their answers back into subjectBean and redraw the header. The state held in
 * subjectBean decides whether the input bar shows and whether polling goes on, and isRefreshing,
 * cleared in onDestroy, turns every pending 2 s callback into a no-op. Text is sent from the edit
 * box and voice through press-and-hold recording with AudioRecordManager. The question button
 * loads questions with DiscussQuestionPresenter and then opens DiscussQuestionActivity.
 */
package com.norbetro.dut.ui.discuss;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.discussAdapter.TeacherDiscussMsgAdapter;
import com.norbetro.dut.model.resp.discuss.DiscussGroupInfoResp;
import com.norbetro.dut.model.resp.discuss.DiscussListResp;
import com.norbetro.dut.model.resp.discuss.DiscussMsgListResp;
import com.norbetro.dut.model.resp.discuss.DiscussQuestionListResp;
import com.norbetro.dut.model.resp.discuss.DiscussRevokeResp;
import com.norbetro.dut.model.resp.discuss.DiscussSubjectResp;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherMsgListResp;
import com.norbetro.dut.presenter.discuss.DiscussPresenter;
import com.norbetro.dut.presenter.discuss.DiscussQuestionPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.home.HomeActivity;
import com.norbetro.dut.util.AudioRecordManager.AudioRecordManager;
import com.norbetro.dut.util.AudioRecordManager.IAudioRecordListener;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.util.permission.PermissionUtil;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTVerticalSmoothScrollRecycleView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 讨论小组：主题、状态、人数、开始时间与时限，组内留言（进行中每 2 秒刷新），发送文字和语音，查看小题。
 * Extras: "discuss_subject_info" (DiscussListResp.DataBean); "pushState", non-empty when opened
 * from a push, so going back starts HomeActivity as a new task.
 */
public class DiscussActivity extends BaseActivity implements View.OnClickListener, IDiscussView,
        IDiscussGroupView, IDiscussQuestionView {

    private Button btnBack;
    private TextView tvTitle;
    private TextView tvDiscussState;
    private TextView tvDiscussTheme;
    private TextView tvDiscussInfo;
    private TextView tvLeader;
    private TextView tvSubjectTheme;
    private DUTVerticalSmoothScrollRecycleView rvMsgList;
    private LinearLayout llInput;
    private LinearLayout llRecord;
    private EditText etMsgText;
    private Button btnPressRecord;

    /**
     * Starts as the list item passed in the intent and is updated in place by showSubjectInfo,
     * showGroupInfo and showState, so showSubject draws the merged values.
     */
    private DiscussListResp.DataBean subjectBean;
    private String pushState;

    private DiscussPresenter mPresenter;
    private DiscussQuestionPresenter mQuestionPresenter;
    /**
     * This same list object is handed to the adapter, and showMsgList refills it in place instead
     * of assigning a new list.
     */
    private List<TeacherMsgListResp.DataBean> mDataList = new ArrayList<>();
    private TeacherDiscussMsgAdapter mMsgAdapter;
    //a message list request or its 2 s timer is on its way
    private boolean isPolling;
    /**
     * Cleared only in onDestroy. Every delayed callback checks it, so timers that were already
     * scheduled do nothing once the screen is gone.
     */
    private boolean isRefreshing = true;
    /**
     * Set on each finger release from how far the finger moved up, and read in onFinish to decide
     * whether the recording is sent.
     */
    private boolean needSendMsg = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discuss);
        btnBack = (Button) findViewById(R.id.btn_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDiscussState = (TextView) findViewById(R.id.tv_discuss_state);
        tvDiscussTheme = (TextView) findViewById(R.id.tv_discuss_theme);
        tvDiscussInfo = (TextView) findViewById(R.id.tv_discuss_info);
        tvLeader = (TextView) findViewById(R.id.tv_leader);
        tvSubjectTheme = (TextView) findViewById(R.id.tv_subject_theme);
        rvMsgList = (DUTVerticalSmoothScrollRecycleView) findViewById(R.id.rv_msg_list);
        llInput = (LinearLayout) findViewById(R.id.ll_input);
        llRecord = (LinearLayout) findViewById(R.id.ll_record);
        etMsgText = (EditText) findViewById(R.id.et_msg_text);
        btnPressRecord = (Button) findViewById(R.id.btn_press_record);
        btnBack.setOnClickListener(this);
        findViewById(R.id.tv_go_answer).setOnClickListener(this);
        findViewById(R.id.btn_send).setOnClickListener(this);
        findViewById(R.id.btn_record).setOnClickListener(this);
        findViewById(R.id.btn_input).setOnClickListener(this);

        subjectBean = (DiscussListResp.DataBean) getIntent().getSerializableExtra("discuss_subject_info");
        pushState = getIntent().getStringExtra("pushState");
        // Without the extra, an empty bean gives the getters below an object to read; the requests
        // then use whatever ids that bean holds.
        if (subjectBean == null) {
            subjectBean = new DiscussListResp.DataBean();
        }
        showSubject();
        // The text bar opens only for state 1 (going on). For any other state it stays hidden
        // until showState moves the state to 1.
        llInput.setVisibility(subjectBean.getState() == 1 ? View.VISIBLE : View.GONE);

        mMsgAdapter = new TeacherDiscussMsgAdapter(mDataList, this, subjectBean.getGroupId());
        rvMsgList.setAdapter(mMsgAdapter);
        mPresenter = new DiscussPresenter(this, this);
        mQuestionPresenter = new DiscussQuestionPresenter(this);
        mPresenter.getSubjectInfo(subjectBean.getThemeId(), subjectBean.getGroupId());
        mPresenter.getGroupInfo(subjectBean.getThemeId(), subjectBean.getGroupId());
        // The first request of the chain; showMsgList decides whether the chain continues.
        startPolling();
        initRecord();
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    private void showSubject() {
        tvTitle.setText(TextUtils.isEmpty(subjectBean.getGroupName()) ? "研究讨论" : subjectBean.getGroupName());
        tvDiscussTheme.setText(TextUtils.isEmpty(subjectBean.getThemeName()) ? "" : subjectBean.getThemeName());
        // State codes: 0 not started, 1 going on, 2 finished, 3 expired. Any other value clears
        // the label.
        switch (subjectBean.getState()) {
            case 0:
                tvDiscussState.setText("未开始");
                break;
            case 1:
                tvDiscussState.setText("进行中");
                break;
            case 2:
                tvDiscussState.setText("已结束");
                break;
            case 3:
                tvDiscussState.setText("已过期");
                break;
            default:
                tvDiscussState.setText("");
                break;
        }
        StringBuilder info = new StringBuilder();
        // Example: num "12", an opening time, and a countdown of 30 give three lines: 12 people,
        // the start time, and 30 minutes. An empty num shows 0, and a countdown of 0 or less shows
        // no time limit.
        info.append("讨论人数: ").append(TextUtils.isEmpty(subjectBean.getNum()) ? "0" : subjectBean.getNum()).append("人");
        if (!TextUtils.isEmpty(subjectBean.getOpeningTime())) {
            info.append("\n开始时间: ").append(subjectBean.getOpeningTime());
        }
        if (subjectBean.getCountdownTime() > 0) {
            info.append("\n讨论时限: ").append(subjectBean.getCountdownTime()).append("分钟");
        } else {
            info.append("\n讨论时限: 无时限");
        }
        tvDiscussInfo.setText(info.toString());
        // The leader marker shows only when isLeader is 1.
        tvLeader.setVisibility(subjectBean.getIsLeader() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                goBack();
                break;
            case R.id.btn_send:
                String content = etMsgText.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("请填写内容。");
                    return;
                }
                // The last argument is the character count as a string, e.g. "hello" gives "5".
                // Voice messages pass their duration in the same place.
                mPresenter.sendDiscussMsg(null, subjectBean.getThemeId(), subjectBean.getGroupId(),
                        DiscussPresenter.MSG_TYPE_TEXT, content, content.length() + "");
                break;
            case R.id.tv_go_answer:
                // The answer arrives in showQuestions.
                mQuestionPresenter.getQuestions(subjectBean.getThemeId(), subjectBean.getGroupId());
                break;
            case R.id.btn_record:
                llRecord.setVisibility(View.VISIBLE);
                llInput.setVisibility(View.GONE);
                break;
            case R.id.btn_input:
                llRecord.setVisibility(View.GONE);
                llInput.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Opened from inside the app: finish. Opened from a push: HomeActivity as a new, cleared task.
     */
    private void goBack() {
        if (!TextUtils.isEmpty(pushState)) {
            Intent intent = new Intent(DiscussActivity.this, HomeActivity.class);
            // CLEAR_TASK takes effect together with NEW_TASK: the task's existing activities are
            // dropped and HomeActivity becomes its root.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Runs in both cases, so this screen closes whether or not HomeActivity was started.
        finish();
    }

    /**
     * One chain of message list requests at a time: the list is loaded once in every state and
     * again every 2 s while the discussion is going on.
     */
    private void startPolling() {
        // A second call while a request or its timer is pending is ignored, e.g. showDiscussing
        // arriving during a running chain.
        if (!isPolling) {
            isPolling = true;
            mPresenter.getMsgList(subjectBean.getThemeId(), subjectBean.getGroupId());
        }
    }

    @Override
    public void showSubjectInfo(DiscussSubjectResp discussSubjectResp) {
        DiscussSubjectResp.DataBean subject = discussSubjectResp.getData();
        // Title, time limit and opening time from the server replace the intent's values. The
        // server's state is not copied here; it is only used for the retry below.
        subjectBean.setThemeName(subject.getTitle());
        subjectBean.setCountdownTime(subject.getCountdownTime());
        subjectBean.setOpeningTime(subject.getOpeningTime());
        tvSubjectTheme.setText(subject.getContent());
        showSubject();
        // Not started yet: ask again in 2 s, until it starts or the screen closes.
        if (subject.getState() == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isRefreshing) {
                        mPresenter.getSubjectInfo(subjectBean.getThemeId(), subjectBean.getGroupId());
                    }
                }
            }, 2000);
        }
    }

    @Override
    public void showGroupInfo(DiscussGroupInfoResp discussGroupInfoResp) {
        // Group name, member count and leader flag replace the intent's values, and the header is
        // redrawn.
        DiscussGroupInfoResp.DataBean group = discussGroupInfoResp.getData();
        subjectBean.setGroupName(group.getGroupName());
        subjectBean.setNum(group.getNum());
        subjectBean.setIsLeader(group.getIsLeader());
        showSubject();
    }

    @Override
    public void showGroupFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void showMsgList(DiscussMsgListResp discussMsgListResp) {
        // New data is detected by count alone. Example: 5 held and 6 received means refill and
        // scroll to the end; 6 held and 6 received leaves the list as it is.
        if (mDataList.size() != discussMsgListResp.getData().size()) {
            mDataList.clear();
            mDataList.addAll(discussMsgListResp.getData());
            mMsgAdapter.notifyDataSetChanged();
            rvMsgList.smoothScrollToPosition(mDataList.size());
        }
        // The chain continues only while the state is 1 and the screen is alive. Otherwise
        // isPolling drops to false, so a later startPolling from showDiscussing or retryPolling
        // can begin a new chain.
        isPolling = subjectBean.getState() == 1 && isRefreshing;
        if (isPolling) {
            // One 2 s timer per response, so the next request is sent only after this one has
            // answered and requests in the chain do not overlap. The subscription is not kept;
            // after onDestroy, the isRefreshing check makes the timer do nothing.
            Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(@NonNull Long aLong) throws Exception {
                            if (isRefreshing) {
                                mPresenter.getMsgList(subjectBean.getThemeId(), subjectBean.getGroupId());
                            }
                        }
                    });
        }
    }

    @Override
    public void sendTextMsgSuccess() {
        // The box is cleared only on success, so a failed send keeps the typed text.
        etMsgText.setText("");
    }

    @Override
    public void sendVoiceMsgSuccess() {
        // The next refresh of the list shows it, as in the teacher's chat.
    }

    @Override
    public void showDiscussing() {
        // Moving to state 1 restarts the message chain if it had stopped, e.g. when the discussion
        // had not started when the first list arrived.
        showState(1, "进行中");
        startPolling();
    }

    @Override
    public void showDiscussFinished() {
        showState(2, "已结束");
    }

    @Override
    public void showDiscussNotStart() {
        showState(0, "未开始");
    }

    @Override
    public void showDiscussingN(String msg) {
        // Treated as state 3, with the server's message shown as the label.
        showState(3, msg);
    }

    /**
     * The input bars show only while the discussion is going on; they change with the state only,
     * so a refresh does not close the voice bar.
     */
    private void showState(int state, String label) {
        tvDiscussState.setText(label);
        // Example: a refresh that reports 1 while already at 1 only rewrites the label; going from
        // 1 to 2 hides both bars.
        if (state != subjectBean.getState()) {
            subjectBean.setState(state);
            llInput.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
            llRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void showQuestions(DiscussQuestionListResp discussQuestionListResp) {
        // A null or empty list stops here with a toast, so DiscussQuestionActivity opens only when
        // there are questions.
        if (discussQuestionListResp.getData() == null || discussQuestionListResp.getData().isEmpty()) {
            showToast("当前讨论组没有对应小题，请确认。");
            return;
        }
        Intent intent = new Intent(this, DiscussQuestionActivity.class);
        intent.putExtra("discuss_question", (Serializable) discussQuestionListResp.getData());
        // The title is the theme name, which showSubjectInfo may already have replaced with the
        // server's title.
        intent.putExtra("title", subjectBean.getThemeName());
        startActivity(intent);
    }

    // Answers, the server time and revoking are the question screens', not this one's.
    @Override
    public void commitAnswerSuccess() {
    }

    @Override
    public void getServerTime(String serverTime) {
    }

    @Override
    public void getRevokeStatusSuccess(DiscussRevokeResp discussRevokeResp) {
    }

    @Override
    public void getRevokeStatusFaile() {
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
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
    public void showBadNetwork() {
        showToast("网络不给力，请检查网络设置");
        // A network failure also ends the current polling chain, and retryPolling may restart it.
        retryPolling();
    }

    @Override
    public void showNoData() {
        // A discussion without messages is an empty list, which showMsgList shows.
    }

    @Override
    public void showListFailed() {
        showToast("留言加载失败");
        retryPolling();
    }

    /**
     * A failed message list request ends the chain; while the discussion goes on, a new one
     * starts in 2 s.
     */
    private void retryPolling() {
        isPolling = false;
        // If the discussion is not going on or the screen is closing, the chain stays stopped
        // until showDiscussing starts it again.
        if (subjectBean.getState() == 1 && isRefreshing) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isRefreshing) {
                        startPolling();
                    }
                }
            }, 2000);
        }
    }

    /**
     * Press and hold to record a voice message, as in the teacher's chat; releasing more than
     * 200 px above the press cancels it.
     */
    private void initRecord() {
        PermissionUtil.checkDUTPermission(this);
        AudioRecordManager.getInstance(this).setAudioSavePath(FileUtil.getRecordVoiceDir());
        AudioRecordManager.getInstance(this).setMaxVoiceDuration(60);
        // Only onFinish acts here; the tip callbacks are empty, so this screen shows no recording
        // overlay.
        AudioRecordManager.getInstance(this).setAudioRecordListener(new IAudioRecordListener() {
            @Override
            public void initTipView() {
            }

            @Override
            public void setRecordingTipView() {
            }

            @Override
            public void setCancelTipView() {
            }

            @Override
            public void setTimeoutTipView(int time) {
            }

            @Override
            public void setAudioShortTipView() {
            }

            @Override
            public void onStartRecord() {
            }

            @Override
            public void onFinish(Uri audioPath, int duration) {
                // needSendMsg comes from the latest ACTION_UP, which sets it before calling
                // stopRecord.
                if (needSendMsg) {
                    mPresenter.sendDiscussMsg(new File(audioPath.getPath()), subjectBean.getThemeId(),
                            subjectBean.getGroupId(), DiscussPresenter.MSG_TYPE_VOICE, "", duration + "");
                } else {
                    showToast("取消发送");
                }
            }

            @Override
            public void destroyTipView() {
            }

            @Override
            public void onAudioDBChanged(int db) {
            }
        });
        btnPressRecord.setOnTouchListener(new View.OnTouchListener() {
            // Y of the press inside the button, kept from ACTION_DOWN to ACTION_UP of the same
            // gesture.
            private float yStart;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        btnPressRecord.setText("松开结束");
                        btnPressRecord.setBackgroundResource(R.drawable.btn_selsected_record);
                        yStart = motionEvent.getY();
                        AudioRecordManager.getInstance(DiscussActivity.this).startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                        btnPressRecord.setText("按住说话");
                        btnPressRecord.setBackgroundResource(R.drawable.btn_normal_record);
                        // Example: press at y 300 and release at y 50 is 250 up, more than 200, so
                        // needSendMsg is false and onFinish shows the cancel toast. Releasing at y
                        // 150 (150 up) sends. Moving down gives a negative distance, which also
                        // sends.
                        needSendMsg = yStart - motionEvent.getY() <= 200;
                        AudioRecordManager.getInstance(DiscussActivity.this).stopRecord();
                        break;
                }
                // Returning true consumes the events, so the button receives the whole gesture,
                // including ACTION_UP.
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter's refresh, then clears isRefreshing so callbacks already posted do
        // nothing. The recorder's listener is set to null so it no longer holds this screen's
        // callback.
        mPresenter.stopRefreshMsg();
        isRefreshing = false;
        AudioRecordManager.getInstance(this).setAudioRecordListener(null);
        super.onDestroy();
    }
}
