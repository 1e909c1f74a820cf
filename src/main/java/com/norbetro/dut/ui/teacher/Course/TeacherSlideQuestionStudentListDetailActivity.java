/*
 * Shows one student's question thread for a slide page, with the slide image on top, and lets the
 * teacher send text replies. The presenter loads the thread in onCreate and again after each
 * successful typed reply. getMsgSuccess also stores the reply state, which the back button reads
 * to decide whether to offer marking the question as handled. The zidonghuifu flag tells
 * sendSuccess which kind of send just finished: 0 for a typed reply, which reloads the thread, and
 * 1 for the empty mark-as-handled reply, which closes the screen. A layout-change listener on the
 * root view hides the slide picture while the soft keyboard is up and restores it afterwards.
 */
package com.norbetro.dut.ui.teacher.Course;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.courseAdapter.TeacherSlideQuestionStudentListMsgAdapter;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherSlideQuestionStudentListMsgResp;
import com.norbetro.dut.presenter.teacher.TeacherCoursePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.AndroidBug5497Workaround;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTPhotoView;
import com.norbetro.dut.view.DUTVerticalSmoothScrollRecycleView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class TeacherSlideQuestionStudentListDetailActivity extends BaseActivity implements ITeacherSlideQuestionStudentListMsgView, View.OnLayoutChangeListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.img_ppt)
    SimpleDraweeView imgPpt;
    @BindView(R.id.rv_feedback_msg_list)
    DUTVerticalSmoothScrollRecycleView rvFeedbackMsgList;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.et_msg_text)
    EditText etMsgText;
    @BindView(R.id.iv_record_tips)
    ImageView ivRecordTips;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_course)
    TextView tvCourse;
    @BindView(R.id.tv_specialty)
    TextView tvSpecialty;
    @BindView(R.id.tv_title_page)
    TextView tvTitlePage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private TeacherCoursePresenter mPresenter;
    private String teachingId;
    private String slideId;
    private String studentId;
    private String slideImage; //课件图片地址
    private String fileName; //文件名称
    private int pageIndex;

    private TeacherSlideQuestionStudentListMsgAdapter msgAdapter;
    private View activityRootView;
    private int screenHeight = 0;
    /**
     * Set to a third of the display height; a change in the root view's bottom larger than this is
     * taken as the soft keyboard opening or closing. On a 1920-pixel-high display it is 640.
     */
    private int keyHeight = 0;

    private AlphaAnimation mShowAction, mHiddenAction;
    /**
     * Stays 0 until the first response arrives, so pressing back before the thread loads also
     * shows the mark-as-handled dialog.
     */
    private int replyStatus; //回复状态（已回复-1、未回复-0,当前用户未回复）

    private View view;
    private Dialog dialog;

    /**
     * The adapter holds this same list object, so updates clear and refill it in place rather than
     * replacing it.
     */
    private List<TeacherSlideQuestionStudentListMsgResp.DataBean.CommunicationsBean> msgData = new ArrayList<>(); //消息列表

    /**
     * 0 for a typed reply and 1 for the mark-as-handled reply sent from the dialog; sendSuccess
     * branches on it.
     */
    private int zidonghuifu=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_slide_question_student_list_detail);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        mPresenter = new TeacherCoursePresenter(this);
        fileName = getIntent().getStringExtra("fileName");
        pageIndex = getIntent().getIntExtra("pageIndex", 1);
        teachingId = getIntent().getStringExtra("teachingId");
        slideId = getIntent().getStringExtra("slideId");
        slideImage = getIntent().getStringExtra("slideImage");
        studentId = getIntent().getStringExtra("studentId");
        tvTitleName.setText(fileName);

        tvTitlePage.setText("第" + pageIndex + "页");
        // The inline preview resolves the image path against Apis.TEST_URL2, while the enlarged
        // view uses Apis.SERVER_URL.
        imgPpt.setImageURI(Uri.parse(Apis.TEST_URL2 + slideImage));
        activityRootView = findViewById(R.id.rl_rootview);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;

        mShowAction = new AlphaAnimation(0, 1);
        mShowAction.setDuration(500);
        mHiddenAction = new AlphaAnimation(1, 0);
        mHiddenAction.setDuration(500);

        msgAdapter = new TeacherSlideQuestionStudentListMsgAdapter(msgData);
        rvFeedbackMsgList.setAdapter(msgAdapter);
        msgAdapter.notifyDataSetChanged();
        mPresenter.getTeacherSlideQuestionStudentListMsg(teachingId, slideId, studentId);
        ScreenUtils.initSystemBar(this, R.id.rl_rootview);
    }

    @OnClick({R.id.btn_back, R.id.btn_send, R.id.img_ppt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // An unanswered question triggers a prompt before leaving; otherwise back simply
                // closes the screen.
                if (replyStatus == 0) {
                    showDialog();
                } else {
                    finish();
                }
                break;
            case R.id.img_ppt:
                showEnlargePic();
                break;
            case R.id.btn_send:
                // Text that is empty after trimming is refused with a toast, and no request is
                // sent.
                if (etMsgText.getText().toString().trim().length() == 0) {
                    showToast("请输入回复信息");
                } else {
                    zidonghuifu=0;
                    // The trailing "0" marks an ordinary reply; the dialog path sends "1" with
                    // empty text.
                    mPresenter.saveTeacherReply(etMsgText.getText().toString().trim(), studentId, teachingId, slideId, "0");
                }
                break;
        }
    }

    private void showDialog() {
        // Both dialogs share the dialog and view fields, so the listeners always dismiss the most
        // recently built one.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText("检测到您没有做出任何回复，\n是否将该问题标记为已处理？");
        tv_title.setText("提示");
        btn_ok.setText("是");
        btn_cancel.setText("否");

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing "否" leaves without sending anything, so the question keeps its
                // unanswered state.
                dialog.dismiss();
                finish();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The flag is set before the request so that sendSuccess closes the screen instead
                // of reloading the thread.
                zidonghuifu=1;
                mPresenter.saveTeacherReply("", studentId, teachingId, slideId, "1");
            }
        });

        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /*放大课件图片*/
    private void showEnlargePic() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.ppt_answer_pic_enlarge, null);
        RelativeLayout rl_exit = (RelativeLayout) view.findViewById(R.id.iv_exit);
        ImageView iv_a = (ImageView) view.findViewById(R.id.iv_a);
        DUTPhotoView pv = (DUTPhotoView) view.findViewById(R.id.pv);
        Picasso.with(this).load(Apis.SERVER_URL + slideImage).placeholder(R.drawable.ic_zhanwei2_large).into(pv);
        // Tapping the photo, the exit area or iv_a closes the enlarged view.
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
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sizes the dialog window to the full display so the photo view fills the screen.
        lp.width = display.getWidth(); //设置宽度
        lp.height = display.getHeight();
        dialogWindow.setAttributes(lp);
        dialog.show();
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

    @Override
    public void getMsgSuccess(TeacherSlideQuestionStudentListMsgResp resp) {
        // The thread is replaced only when the message count differs, so a reload that returns the
        // same number of entries leaves the list and the scroll position as they are.
        if (msgData.size() != resp.getData().getCommunications().size()) {
            msgData.clear();
            msgData.addAll(resp.getData().getCommunications());
            msgAdapter.notifyDataSetChanged();
            rvFeedbackMsgList.smoothScrollToPosition(msgData.size());
        }
        // The reply state is updated on every response, even when the list itself is unchanged.
        replyStatus = resp.getData().getReplyState();
    }

    @Override
    public void sendSuccess() {
        // After a typed reply the input is cleared and the thread reloaded to show the new
        // message; after the mark-as-handled reply the screen closes.
        if(zidonghuifu==0) {
            etMsgText.setText("");
            mPresenter.getTeacherSlideQuestionStudentListMsg(teachingId, slideId, studentId);
        }else {
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Resetting here means any send after returning to the screen is treated as a typed reply
        // until the dialog sets the flag again.
        zidonghuifu=0;
        activityRootView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop,
                               int oldRight, int oldBottom) {
        // A zero bottom on either side is skipped, which covers the first layout pass. Example:
        // with keyHeight 640, a bottom that drops from 1800 to 1000 shrinks by 800, which counts
        // as the keyboard opening, so the picture is hidden and the thread scrolls to its end.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            llPic.startAnimation(mHiddenAction);
            llPic.setVisibility(View.GONE);
            msgAdapter.notifyDataSetChanged();
            rvFeedbackMsgList.smoothScrollToPosition(msgData.size());
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            llPic.startAnimation(mShowAction);
            llPic.setVisibility(View.VISIBLE);
            rvFeedbackMsgList.smoothScrollToPosition(msgData.size());
        }
    }
}
