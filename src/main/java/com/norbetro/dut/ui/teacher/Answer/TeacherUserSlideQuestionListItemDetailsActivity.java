/*
 * Shows one question thread about a slide: it reads the chat id and slide details from the
 * launching intent, asks TeacherPresenter for the thread's messages, and lists them through
 * TeacherFeedBackAdapter. A non-blank reply is posted through the presenter, and on success the
 * input is cleared and the thread is fetched again. A layout-change listener on the root view
 * treats a jump of the bottom edge larger than a third of the screen height as the soft keyboard
 * opening or closing, and hides or shows the slide picture panel to match. Tapping the slide
 * thumbnail opens a full-screen zoomable copy in a dialog.
 */
package com.norbetro.dut.ui.teacher.Answer;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.norbetro.dut.adapter.teacher.TeacherFeedBackAdapter;
import com.norbetro.dut.model.resp.teacher.TeacherUserSlideQuestionListItemDetailsMsgResp;
import com.norbetro.dut.presenter.teacher.TeacherPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.AndroidBug5497Workaround;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTPhotoView;
import com.norbetro.dut.view.DUTVerticalSmoothScrollRecycleView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class TeacherUserSlideQuestionListItemDetailsActivity extends BaseActivity implements ITeacherUserSlideQuestionListItemDetailsView,View.OnLayoutChangeListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.rv_feedback_msg_list)
    DUTVerticalSmoothScrollRecycleView rvFeedbackMsgList;
    @BindView(R.id.ll_pic)
    LinearLayout llPic;
    @BindView(R.id.et_msg_text)
    EditText etMsgText;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_slide_index)
    TextView tvSlideIndex;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;
    @BindView(R.id.img_ppt)
    SimpleDraweeView imgPpt;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private TeacherPresenter mPresenter;
    private TeacherFeedBackAdapter mAdapter;
    /**
     * Key of the thread, used both to fetch its messages and to post replies into it.
     */
    private String chatId;
    private String fileName;
    private String slideIndex;
    private String groupName;
    private String slideImage;
    private String userName;

    /**
     * The same list object is handed to the adapter, so it is only ever cleared and refilled,
     * never replaced.
     */
    private List<TeacherUserSlideQuestionListItemDetailsMsgResp.DataBean> mMsgData = new ArrayList<>();
    private AlphaAnimation mShowAction;
    private AlphaAnimation mHiddenAction;
    private View view;
    /**
     * Holds the latest enlarge dialog so its click listeners can dismiss it; each tap on the
     * thumbnail overwrites it.
     */
    private Dialog dialog;
    private View activityRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_user_slide_question_list_item_details);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        // A missing extra gives null here, and string concatenation below would then print "null"
        // in the labels.
        chatId = getIntent().getStringExtra("chatId");
        fileName = getIntent().getStringExtra("fileName");
        slideIndex = getIntent().getStringExtra("slideIndex");
        groupName = getIntent().getStringExtra("groupName");
        slideImage = getIntent().getStringExtra("slideImage");
        userName = getIntent().getStringExtra("userName");
        mPresenter = new TeacherPresenter(this);
        // The list stays empty until the presenter hands the response back through
        // getMsgListSuccess.
        mPresenter.getTeacherUserSlideQuestionListItemDetailsMsg(chatId);
        tvCourseName.setText("PPT文件名: " + fileName);
        tvSlideIndex.setText("页码: " + "第" + slideIndex + "页");
        tvGroupName.setText("答辩组: " + groupName);
        // With no user name, the title keeps whatever text the layout gives it.
        if(!TextUtils.isEmpty(userName)) {
            tvTitle.setText(userName+"的提问");
        }
        // slideImage is a path appended to the base address; the enlarged view in showEnlargePic
        // uses Apis.SERVER_URL instead.
        imgPpt.setImageURI(Uri.parse(Apis.TEST_URL2 + slideImage));

        activityRootView = findViewById(R.id.rl_rootview);
        // 获取屏幕的高度
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // Example: on a screen 1920 pixels tall keyHeight is 640, so the bottom edge must move
        // more than 640 pixels to count as the keyboard.
        keyHeight = screenHeight / 3; //阀值设置为屏幕高度的1/3
        // Fade in and fade out of half a second each, played on llPic when the keyboard closes or
        // opens.
        mShowAction = new AlphaAnimation(0,1);
        mShowAction.setDuration(500);
        mHiddenAction = new AlphaAnimation(1,0);
        mHiddenAction.setDuration(500);
        mAdapter = new TeacherFeedBackAdapter(mMsgData, this);
        rvFeedbackMsgList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        ScreenUtils.initSystemBar(this, R.id.rl_rootview);  //设置statusBar
    }
    /**
     * Declared after onCreate, but field initializers run at construction, so the values assigned
     * in onCreate are not reset to 0.
     */
    private int screenHeight = 0;
    // 软件盘弹起后所占高度阀值
    private int keyHeight = 0;
    @Override
    protected void onResume() {
        super.onResume();
        // Layout changes of the root view drive onLayoutChange.
        activityRootView.addOnLayoutChangeListener(this);

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void getMsgListSuccess(TeacherUserSlideQuestionListItemDetailsMsgResp resp) {
        // Refreshes only when the message count changes; for example 3 shown and 4 returned
        // clears, refills and scrolls toward the end, while an equal count leaves the list
        // untouched.
        if(mMsgData.size()!=resp.getData().size()){
            mMsgData.clear();
            mMsgData.addAll(resp.getData());
            mAdapter.notifyDataSetChanged();
            rvFeedbackMsgList.smoothScrollToPosition(mMsgData.size());
        }
    }

    @Override
    public void sendMsgSuccess() {
        etMsgText.setText("");
        // Fetches the thread again so the new reply shows up, relying on the count check in
        // getMsgListSuccess.
        mPresenter.getTeacherUserSlideQuestionListItemDetailsMsg(chatId);
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }


    @OnClick({R.id.btn_back, R.id.img_ppt, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();  //返回按钮
                break;
            case R.id.img_ppt:
                showEnlargePic();
                break;
            case R.id.btn_send:
                // Whitespace-only input counts as empty, and the trimmed text is what gets sent.
                if (etMsgText.getText().toString().trim().length() == 0) {
                    showToast("请输入反馈信息");
                } else {
                    mPresenter.postTeacherSendMsg(chatId, etMsgText.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // oldBottom:为获取的上一个状态的底部的位置
        // bottom:为当前最新的底部的位置
        // oldBottom:未弹出软键盘的状态下的底部位置
        // bottom:为当软件盘弹起时的底部位置，刚好为未弹出状态下的屏幕高度减去弹出高度值。
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            //弹起了
            llPic.startAnimation(mHiddenAction);
            // Reached when the bottom rose by more than keyHeight, e.g. from 1920 to 1100 with
            // keyHeight 640; a zero bottom, as on first layout, is skipped.
            llPic.setVisibility(View.GONE);
            // Scrolls toward the end so the newest messages stay visible above the keyboard.
            mAdapter.notifyDataSetChanged();
            rvFeedbackMsgList.smoothScrollToPosition(mMsgData.size());
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            //收起了
            llPic.startAnimation(mShowAction);
            // The reverse case: the bottom dropped back by more than keyHeight. Smaller moves in
            // either direction leave the panel as it is.
            llPic.setVisibility(View.VISIBLE);
            rvFeedbackMsgList.smoothScrollToPosition(mMsgData.size());
        }
    }

    private void showEnlargePic(){
        // A new dialog and view are built on every tap rather than reused.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        view = LayoutInflater.from(this).inflate(R.layout.ppt_answer_pic_enlarge, null);
        RelativeLayout rl_exit = (RelativeLayout) view.findViewById(R.id.iv_exit);
        ImageView iv_a = (ImageView) view.findViewById(R.id.iv_a);
        DUTPhotoView pv = (DUTPhotoView) view.findViewById(R.id.pv);
        // The placeholder shows until the full image loads into the zoomable view.
        Picasso.with(this).load(Apis.SERVER_URL+slideImage).placeholder(R.drawable.ic_zhanwei2_large).into(pv);

        // Tapping the photo, the exit area or iv_a all dismiss the dialog.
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
        //将布局设置给Dialog
        dialog.setContentView(view);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = this.getWindowManager();
        //获取屏幕尺寸
        Display display = windowManager.getDefaultDisplay();
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        //宽高设置为屏幕大小
        p.width = (int) (display.getWidth() * 1);
        p.height = (int) (display.getHeight() * 1);
        dialogWindow.setAttributes(p);
        dialog.show();
    }
}
