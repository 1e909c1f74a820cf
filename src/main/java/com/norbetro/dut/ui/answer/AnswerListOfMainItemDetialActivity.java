/*
 * Shows one slide image with its feedback message thread and lets the user send replies or mark
 * the question as not replied. onCreate reads the slide, chat and course extras from the intent,
 * fills the header and image, and asks AnswerPresenter for the messages of chatId. The presenter
 * answers through the IAnswerListItemDetailView callbacks below. A layout-change listener on the
 * root view detects the soft keyboard by a large jump in the bottom edge and hides or shows the
 * slide area. After a successful send the thread is fetched again, so new messages arrive through
 * getMsgListSuccess.
 */
package com.norbetro.dut.ui.answer;

import android.app.Dialog;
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
import com.norbetro.dut.adapter.AnswerFeedbackMsgListAdapter;
import com.norbetro.dut.model.resp.answer.AnswerListItemDetailMsgListResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.AndroidBug5497Workaround;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTPhotoView;
import com.norbetro.dut.view.DUTVerticalSmoothScrollRecycleView;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class AnswerListOfMainItemDetialActivity extends BaseActivity
    implements View.OnLayoutChangeListener, IAnswerListItemDetailView {

  @BindView(R.id.btn_back)
  Button btnBack;
  @BindView(R.id.tv_tips)
  ImageView tvTips;
  @BindView(R.id.rv_feedback_msg_list)
  DUTVerticalSmoothScrollRecycleView rvFeedbackMsgList;
  @BindView(R.id.img_ppt)
  SimpleDraweeView imgPpt;
  @BindView(R.id.ll_pic)
  LinearLayout llPic;
  @BindView(R.id.btn_send)
  Button btnSend;
  @BindView(R.id.tv_course_name)
  TextView tvCourseName;
  @BindView(R.id.tv_index)
  TextView tvIndex;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;

  @BindView(R.id.rl_rootview)
  RelativeLayout rlRootview;
  @BindView(R.id.et_msg_text)
  EditText etMsgText;
  @BindView(R.id.ll_input)
  LinearLayout llInput;
  /**
   * Looked up by the same id as rlRootview; the layout-change listener is registered on it.
   */
  private View activityRootView;
  private AnswerFeedbackMsgListAdapter mMsgAdapter;
  /**
   * Both are pixel heights; onCreate sets keyHeight to a third of screenHeight.
   */
  private int screenHeight = 0;
  private int keyHeight = 0;

  private AlphaAnimation mShowAction, mHiddenAction;
  private String pushStatus = "";
  private String teachingId = "";
  private String slideId = "";
  private String slideImage = "";
  private String studentId = "";
  private String index = "";
  private String courseName = "";
  private String chatId = "";
  private int readStatus;
  private AnswerPresenter mPresenter;
  /**
   * The adapter holds this same list, so it is changed in place and followed by
   * notifyDataSetChanged rather than replaced.
   */
  private List<AnswerListItemDetailMsgListResp.DataBean> dataList = new ArrayList<>();
  /**
   * Shared by both dialogs: each show method overwrites them, and the listeners dismiss whichever
   * dialog is stored here at click time.
   */
  private Dialog dialog;
  private View view;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_answer_list_of_main_item_detial);
    ButterKnife.bind(this);
    AndroidBug5497Workaround.assistActivity(this);
    mPresenter = new AnswerPresenter(this);
    activityRootView = findViewById(R.id.rl_rootview);
    screenHeight = getWindowManager().getDefaultDisplay().getHeight();
    teachingId = getIntent().getStringExtra("teachingId");
    slideId = getIntent().getStringExtra("slideId");
    slideImage = getIntent().getStringExtra("slideImage");
    index = getIntent().getStringExtra("index");
    courseName = getIntent().getStringExtra("courseName");
    studentId = getIntent().getStringExtra("studentId");
    chatId = getIntent().getStringExtra("chatId");
    // A missing extra defaults to 1, which hides the tips button; only 0 shows it.
    readStatus = getIntent().getIntExtra("readStatus", 1);
    if (readStatus == 0) {
      tvTips.setVisibility(View.VISIBLE);
    } else {
      tvTips.setVisibility(View.GONE);
    }
    tvCourseName.setText("答辩课题名称：" + courseName);
    tvIndex.setText("疑问所在位置：第" + index + "页");
    mPresenter.getAnswerDetailMsgList(chatId);
    imgPpt.setImageURI(Apis.SERVER_URL + slideImage);
    mMsgAdapter = new AnswerFeedbackMsgListAdapter(dataList, this);
    rvFeedbackMsgList.setAdapter(mMsgAdapter);
    mMsgAdapter.notifyDataSetChanged();


    /**
     * 设置软件盘弹起后所占屏幕的高度
     */
    keyHeight = screenHeight / 3;//1/3

    // Half-second fades used when the keyboard hides or reveals the slide area.
    mShowAction = new AlphaAnimation(0.0f, 1.0f);
    mShowAction.setDuration(500);
    mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
    mHiddenAction.setDuration(500);

    ScreenUtils.initSystemBar(this, R.id.rl_rootview);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registering here means keyboard tracking starts once the activity is visible.
    activityRootView.addOnLayoutChangeListener(this);
  }

  @OnClick({R.id.btn_back, R.id.tv_tips, R.id.img_ppt, R.id.btn_send})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      case R.id.tv_tips:
        showCommonCheckDialog();
        break;
      case R.id.img_ppt:
        showEnlargePic();
        break;
      case R.id.btn_send:
        // The trimmed text is what gets checked and sent, so input of only spaces gets the prompt
        // instead of a request.
        if (TextUtils.isEmpty(etMsgText.getText().toString().trim())) {
          showToast("请输入反馈信息");
        } else {
          mPresenter.sendFeedBackInDetail(chatId, etMsgText.getText().toString().trim(),
              0, "", "", "");
        }
        break;
    }
  }

  private void showCommonCheckDialog() {
    dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
    view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
    Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
    Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
    TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
    TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
    tv_content.setText("是否确认将该问题标记为不回复？");
    tv_title.setText("提示");
    btn_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    btn_ok.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        // The dialog is dismissed first, then the presenter saves the ignored-reply state;
        // saveTipsSuccess hides the tips button when that succeeds.
        mPresenter.Savedefencingignoredreply(chatId);

      }
    });
    dialog.setContentView(view);
    dialog.getWindow().setGravity(Gravity.CENTER);
    dialog.show();
  }

  private void showEnlargePic() {
    dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
    view =
        LayoutInflater.from(this).inflate(
            R.layout.ppt_answer_pic_enlarge, null);
    RelativeLayout rl_exit = (RelativeLayout) view.findViewById(R.id.iv_exit);
    ImageView view1 = (ImageView) view.findViewById(R.id.iv_a);
    DUTPhotoView pv = (DUTPhotoView) view.findViewById(R.id.pv);

    // Loads the same server path as the small image, with a placeholder shown until it arrives.
    Picasso.with(this)
        .load(Apis.SERVER_URL + slideImage)
        .placeholder(R.drawable.ic_zhanwei2_large)
        .into(pv);
    rl_exit.setVisibility(View.GONE);
    // Tapping anywhere on the enlarged photo closes the dialog, since the exit bar is hidden just
    // above.
    pv.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
      @Override
      public void onPhotoTap(View view, float x, float y) {
        dialog.dismiss();
      }
    });
    //设置布局
    dialog.setContentView(view);
    Window dialogWindow = dialog.getWindow();
    dialogWindow.setGravity(Gravity.CENTER);
    WindowManager windowManager = getWindowManager();
    Display display = windowManager.getDefaultDisplay();
    WindowManager.LayoutParams p = dialogWindow.getAttributes();
    // The factor of 1 sizes the dialog window to the full display width and height.
    p.width = (int) (display.getWidth() * 1);
    p.height = (int) (display.getHeight() * 1);
    dialogWindow.setAttributes(p);
    dialog.show();
  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom,
      int oldLeft, int oldTop, int oldRight, int oldBottom) {
    /**
     * 软件盘隐藏和弹起的时候布局会调用该方法
     */
    if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
      // Example: with a 1920-pixel screen keyHeight is 640. If the bottom moves from 1920 to 1100,
      // the drop of 820 exceeds it, so the keyboard counts as shown: the slide area fades out and
      // the thread scrolls to its end. A zero old or new bottom, as on the first layout, matches
      // neither branch.
      llPic.startAnimation(mHiddenAction);
      llPic.setVisibility(View.GONE);
      mMsgAdapter.notifyDataSetChanged();
      rvFeedbackMsgList.smoothScrollToPosition(dataList.size());
    } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
      llPic.startAnimation(mShowAction);
      llPic.setVisibility(View.VISIBLE);
      rvFeedbackMsgList.smoothScrollToPosition(dataList.size());
    }
  }

  @Override
  public void showProgress() {

  }

  @Override
  public void hideProgress() {

  }

  @Override
  public void getMsgListSuccess(AnswerListItemDetailMsgListResp resp) {
    // The list is replaced only when the message count changes. A reply with the same count, even
    // if its content differs, leaves the screen as it is.
    if (dataList.size() != resp.getData().size()) {
      dataList.clear();
      dataList.addAll(resp.getData());
      mMsgAdapter.notifyDataSetChanged();
      rvFeedbackMsgList.smoothScrollToPosition(dataList.size());
    }
  }

  @Override
  public void showMsg(String msg) {
    showToast(msg);
  }

  @Override
  public void getMsgListFailed() {

  }

  @Override
  public void showSendSuccess() {
    // Clearing the input and fetching the thread again shows the sent message, and the tips button
    // is hidden just as after marking the question.
    etMsgText.setText("");
    mPresenter.getAnswerDetailMsgList(chatId);
    tvTips.setVisibility(View.GONE);
  }

  @Override
  public void saveTipsSuccess() {
    tvTips.setVisibility(View.GONE);
  }
}
