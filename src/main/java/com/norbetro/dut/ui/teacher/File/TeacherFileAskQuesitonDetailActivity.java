/*
 * Shows one student's question thread for a slide page and lets the teacher reply to it. onCreate
 * reads the teaching, slide and student ids from the launching intent and asks the presenter for
 * the messages, and getMsgSuccess fills the list and records the reply state. Both the send button
 * and the dialog's confirm button call saveTeacherReply. The zidonghuifu flag, set just before
 * each call, decides in sendSuccess whether to reload the thread or close the screen. Large jumps
 * in the root layout's height scroll the list to its end.
 */
package com.norbetro.dut.ui.teacher.File;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.courseAdapter.TeacherSlideQuestionStudentListMsgAdapter;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherSlideQuestionStudentListMsgResp;
import com.norbetro.dut.presenter.teacher.TeacherCoursePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.teacher.Course.ITeacherSlideQuestionStudentListMsgView;
import com.norbetro.dut.util.AndroidBug5497Workaround;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTVerticalSmoothScrollRecycleView;

import java.util.ArrayList;
import java.util.List;

public class TeacherFileAskQuesitonDetailActivity extends BaseActivity implements ITeacherSlideQuestionStudentListMsgView, View.OnLayoutChangeListener {
    @BindView(R.id.rv_feedback_msg_list)
    DUTVerticalSmoothScrollRecycleView rvFeedbackMsgList;
    @BindView(R.id.et_msg_text)
    EditText etMsgText;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_page)
    TextView tvTitlePage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;
    private String fileName;
    private int pageIndex;
    private TeacherCoursePresenter mPresenter;
    private String teachingId;
    private String slideId;
    private String studentId;
    private TeacherSlideQuestionStudentListMsgAdapter msgAdapter;
    private View activityRootView;
    private int screenHeight = 0;
    private int keyHeight = 0;
    /**
     * The same list instance is handed to the adapter in onCreate. Later it is cleared and
     * refilled, never reassigned.
     */
    private List<TeacherSlideQuestionStudentListMsgResp.DataBean.CommunicationsBean> msgData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_file_ask_quesiton_detail);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        fileName = getIntent().getStringExtra("fileName");
        // pageIndex falls back to 1 when the intent lacks it, and it is only used in the title
        // text.
        pageIndex = getIntent().getIntExtra("pageIndex", 1);
        teachingId = getIntent().getStringExtra("teachingId");
        slideId = getIntent().getStringExtra("slideId");
        studentId = getIntent().getStringExtra("studentId");
        mPresenter = new TeacherCoursePresenter(this);
        tvTitleName.setText(fileName);
        tvTitlePage.setText("第" + pageIndex + "页");
        activityRootView = findViewById(R.id.rl_rootview);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // A third of the display height is the threshold onLayoutChange compares against. On a
        // 1920-pixel display keyHeight is 640, so the root's bottom must move by more than 640
        // pixels to trigger a scroll.
        keyHeight = screenHeight / 3;
        msgAdapter = new TeacherSlideQuestionStudentListMsgAdapter(msgData);
        rvFeedbackMsgList.setAdapter(msgAdapter);
        msgAdapter.notifyDataSetChanged();
        // This is the first fetch, and its result arrives in getMsgSuccess.
        mPresenter.getTeacherSlideQuestionStudentListMsg(teachingId, slideId, studentId);
        ScreenUtils.initSystemBar(this, R.id.rl_rootview);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms are skipped so a pass with no earlier layout does not count as a jump. For
        // example, bottom dropping from 1900 to 1100 (800 > 640) scrolls the list. Growing by the
        // same amount does the same thing in the branch below.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            rvFeedbackMsgList.smoothScrollToPosition(msgData.size());
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            rvFeedbackMsgList.smoothScrollToPosition(msgData.size());
        }
    }


    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }
    /**
     * 0 means the last saveTeacherReply came from the send button, and 1 means it came from the
     * dialog's confirm button; sendSuccess reads it.
     */
    private int zidonghuifu = 0;
    /**
     * Starts at 0 until a response arrives, and it is overwritten by every response. The back
     * button shows the dialog only while it is 0.
     */
    private int replyStatus;

    @Override
    protected void onResume() {
        super.onResume();
        zidonghuifu = 0;
        // Layout changes are only tracked from resume onward, because the listener is added here
        // and not in onCreate.
        activityRootView.addOnLayoutChangeListener(this);
    }

    @Override
    public void getMsgSuccess(TeacherSlideQuestionStudentListMsgResp resp) {
        // The list is rebuilt only when the message count changes, so a refetch returning the same
        // count leaves the list and its scroll position alone. replyStatus is still updated below.
        if (msgData.size() != resp.getData().getCommunications().size()) {
            msgData.clear();
            msgData.addAll(resp.getData().getCommunications());
            msgAdapter.notifyDataSetChanged();
            rvFeedbackMsgList.smoothScrollToPosition(msgData.size());
        }
        replyStatus = resp.getData().getReplyState();
    }

    @Override
    public void sendSuccess() {
        // After a normal send, the input is cleared and the thread refetched, which runs
        // getMsgSuccess again and scrolls to the new message. After the dialog's confirm, the
        // screen closes instead.
        if (zidonghuifu == 0) {
            etMsgText.setText("");
            mPresenter.getTeacherSlideQuestionStudentListMsg(teachingId, slideId, studentId);
        } else {
            finish();
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                if (replyStatus == 0) {
                    showDialog();
                } else {
                    finish();
                }
                break;
            case R.id.btn_send:
                if (etMsgText.getText().toString().trim().length() == 0) {
                    showToast("请输入回复信息");
                } else {
                    zidonghuifu = 0;
                    // The trimmed text is sent with flag "0", whereas the dialog path sends an
                    // empty text with "1".
                    mPresenter.saveTeacherReply(etMsgText.getText().toString().trim(), studentId, teachingId, slideId, "0");
                }
                break;
        }
    }

    /*
      提示窗口
     */
    private Dialog dialog;
    private View view;

    private void showDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        //获取控件
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText("检测到您没有做出任何回复，\n是否将该问题标记为已处理？");
        tv_title.setText("提示");
        btn_ok.setText("是");
        btn_cancel.setText("否");
        //设置监听事件
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining closes the screen without saving anything.
                dialog.dismiss();
                finish();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Set before the save call so that sendSuccess finishes the activity rather than
                // reloading the thread.
                zidonghuifu = 1;
                mPresenter.saveTeacherReply("", studentId, teachingId, slideId, "1");
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();

    }

}
