/*
 * Shows the feedback conversation for one teaching item and slide, both passed in the intent, and
 * lets the user send new messages. onCreate wires the list adapter, reads the intent extras and
 * asks MeFeedBackPresenter for the messages. The presenter answers through the IMeFeedBackMsgView
 * callbacks, and after a successful send the list is fetched again. A layout-change listener on
 * the root view treats a large jump in its bottom edge as the soft keyboard opening or closing,
 * and then scrolls the list to its end.
 */
package com.norbetro.dut.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.FeedBackMsgListAdapter;
import com.norbetro.dut.model.resp.feedback.FeedBackForAnswerMsgResp;
import com.norbetro.dut.model.resp.feedback.FeedBackMsgResp;
import com.norbetro.dut.presenter.me.MeFeedBackPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.home.HomeActivity;
import com.norbetro.dut.util.AndroidBug5497Workaround;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTVerticalSmoothScrollRecycleView;

import java.util.ArrayList;
import java.util.List;

public class FeedBackForFileActivity extends BaseActivity implements IMeFeedBackMsgView ,View.OnLayoutChangeListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.et_msg_text)
    EditText etMsgText;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.rv_feedback_msg_list)
    DUTVerticalSmoothScrollRecycleView rvFeedbackMsgList;
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;


    private MeFeedBackPresenter meFeedBackPresenter;


    private FeedBackMsgListAdapter mAdapter;
    /**
     * The adapter was given this list at construction, so its contents are replaced in place and
     * the field is never reassigned.
     */
    private List<FeedBackMsgResp.DataBean> mMsgData = new ArrayList<>();

    private View activityRootView;
    //软件盘弹起后所占高度阀值
    private int keyHeight = 0;

    /**
     * Set from the intent; empty or null means the back button simply finishes, while any other
     * value makes back restart the home screen.
     */
    private String pushStatus = "";

    /**
     * Both ids are reused unchanged for every fetch and every send, so the messages shown and the
     * messages posted stay on the same slide.
     */
    private String teachingId = "";
    private String slideId = "";

    private int screenHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_for_file);
        ButterKnife.bind(this);

        AndroidBug5497Workaround.assistActivity(this);

        meFeedBackPresenter = new MeFeedBackPresenter(this);

        //初始化反馈信息列表
        mAdapter = new FeedBackMsgListAdapter(mMsgData, this);
        rvFeedbackMsgList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // getStringExtra returns null for a missing extra, and TextUtils.isEmpty treats null as
        // empty.
        teachingId = getIntent().getStringExtra("teachingId");
        slideId = getIntent().getStringExtra("slideId");
        pushStatus = getIntent().getStringExtra("pushStatus");

        // The adapter is attached before this request, so a fast callback already has a list to
        // fill.
        meFeedBackPresenter.getFeedBackMsgList(teachingId, slideId);

        activityRootView = findViewById(R.id.rl_rootview);//注意这里是你最外层的那个layout

        //获取屏幕的高度
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        //阀值设置为屏幕高度的1/3
        keyHeight = screenHeight / 3;

        ScreenUtils.initSystemBar(this, R.id.rl_rootview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityRootView.addOnLayoutChangeListener(this);//添加layout大小发生改变监听器
    }



    /**
     * 当键盘弹出隐藏的时候会 调用此方法。
     */
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // With screenHeight 1920 the threshold is 640, so a bottom moving from 1800 to 1000 (a
        // drop of 800) counts as the keyboard opening. The zero checks skip passes where either
        // bottom is still 0, such as the first layout.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            rvFeedbackMsgList.smoothScrollToPosition(mMsgData.size());
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            rvFeedbackMsgList.smoothScrollToPosition(mMsgData.size());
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
            // The list is rebuilt only when the message count changes. For example, 5 shown and 6
            // returned replaces all items and scrolls down, but a reply that edits a message
            // without changing the count is not redrawn.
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
        // The input is cleared before the refetch; the new message then shows up because the count
        // check in showFeedBackMsgSuccess sees one more item.
        etMsgText.setText("");
        meFeedBackPresenter.getFeedBackMsgList(teachingId, slideId + "");
    }


    @OnClick({R.id.btn_back, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // CLEAR_TASK together with NEW_TASK wipes the current task, so HomeActivity
                // becomes its root instead of being stacked on this screen.
                if (TextUtils.isEmpty(pushStatus)) {
                    finish();
                } else {
                    Intent mainIntent = new Intent(FeedBackForFileActivity.this, HomeActivity.class);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(mainIntent);
                    finish();
                }

                break;
            case R.id.btn_send:
                // Input that is blank or only whitespace is rejected with a toast, and no request
                // is made.
                if (etMsgText.getText().toString().trim().length() == 0) {
                    showToast("请输入反馈信息");
                    return;
                }
                // Only the trimmed text and the two ids carry data; the other arguments are passed
                // as empty strings and 0.
                meFeedBackPresenter.sendFeedBack("", etMsgText.getText().toString().trim(), 0, "", teachingId, slideId, "");
                break;
            default:

        }
    }
}
