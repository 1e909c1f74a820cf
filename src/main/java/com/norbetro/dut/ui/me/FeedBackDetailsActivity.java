/*
 * Shows the feedback message thread for one slide, given by the teachingId and slideId extras,
 * under a preview of that slide, and lets the user post text messages. MeFeedBackPresenter loads
 * the thread into showFeedBackMsgSuccess(FeedBackMsgResp). That method refills mMsgData, the list
 * the adapter reads directly. A successful send clears the input and reloads the thread. A layout
 * listener on the root view detects the soft keyboard from how far the bottom edge moves; it hides
 * the slide strip while the keyboard is open and scrolls to the newest message. Tapping the
 * preview opens a full-screen zoomable dialog. Both back paths open HomeActivity in a fresh task
 * when the screen was started with a non-empty pushStatus.
 */
package com.norbetro.dut.ui.me;

import android.app.Dialog;
import android.content.Intent;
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
import com.norbetro.dut.adapter.FeedBackMsgListAdapter;
import com.norbetro.dut.model.resp.feedback.FeedBackForAnswerMsgResp;
import com.norbetro.dut.model.resp.feedback.FeedBackMsgResp;
import com.norbetro.dut.presenter.me.MeFeedBackPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.home.HomeActivity;
import com.norbetro.dut.util.AndroidBug5497Workaround;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTPhotoView;
import com.norbetro.dut.view.DUTVerticalSmoothScrollRecycleView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class FeedBackDetailsActivity extends BaseActivity implements IMeFeedBackMsgView, View.OnLayoutChangeListener {
    @BindView(R.id.btn_back)
    Button btnBack;

    @BindView(R.id.btn_send)
    Button btnSend;

    @BindView(R.id.tv_course)
    TextView tvCourse;

    @BindView(R.id.tv_specialty)
    TextView tvSpecialty;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    @BindView(R.id.img_ppt)
    SimpleDraweeView imgPpt;

    @BindView(R.id.rv_feedback_msg_list)
    DUTVerticalSmoothScrollRecycleView rvFeedbackMsgList;

    @BindView(R.id.et_msg_text)
    EditText etMsgText;

    @BindView(R.id.iv_record_tips)
    ImageView ivRecordTips;

    private MeFeedBackPresenter meFeedBackPresenter;

    /**
     * Replaced on each showEnlargePic call; the dismiss listeners read this field, so they close
     * the dialog that was opened most recently.
     */
    private Dialog dialog;
    private View view;

    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;
    /**
     * The same root layout as rlRootview, looked up again by id; the keyboard layout listener is
     * attached here.
     */
    private View activityRootView;
    private int screenHeight = 0;
    /**
     * One third of the screen height in pixels. For example, a 1920 px display gives 640, so a
     * bottom-edge shift of 700 counts as the keyboard while 300 does not.
     */
    private int keyHeight = 0;

    private AlphaAnimation mHiddenAction;
    private AlphaAnimation mShowAction;

    @BindView(R.id.ll_pic)
    LinearLayout llPic;

    private FeedBackMsgListAdapter mAdapter;

    /**
     * The adapter holds this same list object, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<FeedBackMsgResp.DataBean> mMsgData = new ArrayList<>();

    /**
     * Non-empty only when the intent carried pushStatus; TextUtils.isEmpty treats a missing extra
     * (null) and "" the same way.
     */
    private String pushStatus = "";
    private String teachingId = "";
    private String slideId = "";
    private String slideImage = "";

    @BindView(R.id.ll_input)
    LinearLayout llInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_details);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);

        meFeedBackPresenter = new MeFeedBackPresenter(this);

        teachingId = getIntent().getStringExtra("teachingId");
        slideId = getIntent().getStringExtra("slideId");

        slideImage = getIntent().getStringExtra("slideImage");


        pushStatus = getIntent().getStringExtra("pushStatus");

        meFeedBackPresenter.getFeedBackMsgList(teachingId, slideId);

        // The preview uses the TEST_URL2 base, while the enlarged dialog loads the same slideImage
        // path from SERVER_URL.
        imgPpt.setImageURI(Uri.parse(Apis.TEST_URL2 + slideImage));

        activityRootView = findViewById(R.id.rl_rootview);

        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        // Taken once in onCreate, so the threshold stays based on the height measured at creation.
        keyHeight = screenHeight / 3;

        // The list is still empty here; it is filled later when the presenter delivers the thread.
        mAdapter = new FeedBackMsgListAdapter(mMsgData, this);
        rvFeedbackMsgList.setAdapter(mAdapter);

        mShowAction = new AlphaAnimation(0.0f, 1.0f);
        mShowAction.setDuration(500);

        mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
        mHiddenAction.setDuration(500);

        ScreenUtils.initSystemBar(this,R.id.rl_rootview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keyboard tracking begins only once the activity is resumed.
        activityRootView.addOnLayoutChangeListener(this);
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // The non-zero checks skip the first layout pass, where the old bounds are 0. A drop of
        // more than keyHeight means the keyboard opened. For example, with keyHeight 640, bottom
        // going from 1920 to 1100 (820 less) hides the slide strip.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            llPic.startAnimation(mHiddenAction);
            llPic.setVisibility(View.GONE);

            //软键盘弹起时，RecyclerView滑动至消息列表最底部
            mAdapter.notifyDataSetChanged();
            // Targets the position equal to the list size, which is the end of the list.
            rvFeedbackMsgList.smoothScrollToPosition(mMsgData.size());
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            llPic.startAnimation(mShowAction);
            llPic.setVisibility(View.VISIBLE);
            //软键盘关闭时，RecyclerView滑动至消息列表最底部
            rvFeedbackMsgList.smoothScrollToPosition(mMsgData.size());
        }

    }

    @OnClick({R.id.img_ppt, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_ppt:
                showEnlargePic();
                break;

            case R.id.btn_send:
                // The text is trimmed first, so input made only of whitespace is rejected as
                // empty.
                if (etMsgText.getText().toString().trim().length() == 0) {
                    showToast("请输入反馈信息");
                } else {
                    // Only the trimmed text, teachingId and slideId carry data; the remaining
                    // arguments are empty strings and 0.
                    meFeedBackPresenter.sendFeedBack("", etMsgText.getText().toString().trim(), 0,
                            "", teachingId, slideId, "");
                }
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showFeedBackMsgSuccess(FeedBackMsgResp resp) {
        // The list refreshes only when the item count changed. For example, holding 5 and
        // receiving 6 replaces all items, while receiving 5 leaves the list as it is.
        if (mMsgData.size() != resp.getData().size()) {
            mMsgData.clear();
            mMsgData.addAll(resp.getData());
            mAdapter.notifyDataSetChanged();
            rvFeedbackMsgList.smoothScrollToPosition(mMsgData.size());
        }
    }

    @Override
    public void showFeedBackMsgSuccess(FeedBackForAnswerMsgResp resp) {

    }

    @Override
    public void showNoData() {

    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showSendSuccess() {
        etMsgText.setText("");
        // The reload returns through showFeedBackMsgSuccess, where the changed count makes the new
        // message appear and scrolls to it.
        meFeedBackPresenter.getFeedBackMsgList(teachingId, slideId + "");
    }

    /**
     * Opens the slide in a dialog sized to the whole display. Tapping the photo, the exit area or
     * iv_a closes it.
     */
    private void showEnlargePic() {
        //装载 dialog layout

        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(
                R.layout.ppt_answer_pic_enlarge, null);
        RelativeLayout rl_exit = (RelativeLayout) view.findViewById(R.id.iv_exit);
        ImageView iv_a = (ImageView) view.findViewById(R.id.iv_a);

        DUTPhotoView pv = (DUTPhotoView) view.findViewById(R.id.pv);

        // The placeholder is shown until Picasso finishes loading the slide into the zoomable
        // view.
        Picasso.with(this).load(Apis.SERVER_URL + slideImage).placeholder(R.drawable.ic_zhanwei2_large).into(pv);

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
        //调整dialog背景大小
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // Multiplying by 1.0 keeps the full display width and height, so the dialog covers the
        // screen.
        p.width = (int) (display.getWidth() * 1.0);    //宽高与屏幕相同
        p.height = (int) (display.getHeight() * 1.0);
        dialogWindow.setAttributes(p);
        dialog.show();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // Without pushStatus the screen just closes. With it, the screen was opened from a
        // notification, so the home screen is started in a new, cleared task first.
        if (TextUtils.isEmpty(pushStatus)) {
            finish();
        } else {
            Intent intent = new Intent(FeedBackDetailsActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    //从推送进入时，点击手机Back跳转到HomeActivity
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the same pushStatus branch as the back button
        // decides whether HomeActivity is opened.
        super.onBackPressed();
        if (TextUtils.isEmpty(pushStatus)) {
            finish();
        } else {
            Intent intent = new Intent(FeedBackDetailsActivity.this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }
}
