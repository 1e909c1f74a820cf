package com.norbetro.dut.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.common.AnswerQuestionStatusResp;
import com.norbetro.dut.model.resp.common.CommonRequestResp;
import com.norbetro.dut.presenter.common.CommonPresenter;
import com.norbetro.dut.presenter.common.ICommonView;
import com.norbetro.dut.presenter.exception.ExceptionPresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.file.UploadOperateUtils;

/**
 * User centre page. It shows profile data, links to sub-screens, and the unread markers from the
 * common data request.
 */
public class UserCenterFragment extends BaseFragment implements ICommonView {

  private static final String TAG = "MeActivity";
  @BindView(R.id.btn_change_info1)
  Button btnChangeInfo1;
  @BindView(R.id.iv_me_question_tips)
  ImageView ivMeQuestionTips;
  @BindView(R.id.space2)
  Space space2;
  @BindView(R.id.iv_avatar)
  SimpleDraweeView ivAvatar;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_grade)
  TextView tvGrade;
  @BindView(R.id.btn_change_info)
  Button btnChangeInfo;
  @BindView(R.id.rl_infos)
  RelativeLayout rlInfos;
  @BindView(R.id.tv_my_word)
  TextView tvMyWord;
  @BindView(R.id.ll_reading)
  LinearLayout llReading;
  @BindView(R.id.space8)
  Space space8;
  @BindView(R.id.ll_print)
  LinearLayout llPrint;
  @BindView(R.id.ll_feedback)
  LinearLayout llFeedback;
  @BindView(R.id.tv_download)
  TextView tvDownload;
  @BindView(R.id.tv_answer)
  TextView tvAnswer;
  @BindView(R.id.ll_my_download)
  LinearLayout llMyDownload;
  @BindView(R.id.ll_my_answer)
  LinearLayout llMyAnswer;
  @BindView(R.id.tv_print)
  TextView tvPrint;
  @BindView(R.id.tv_feedback)
  TextView tvFeedback;
  @BindView(R.id.tv_version)
  TextView tvVersion;
  @BindView(R.id.tv_setting)
  TextView tvSetting;
  @BindView(R.id.ll_setting)
  LinearLayout llSetting;
  @BindView(R.id.iv_me_answer_tips)
  ImageView ivMeAnswerTips;
  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;
  @BindView(R.id.line1)
  View line1;
  @BindView(R.id.line2)
  View line2;
  @BindView(R.id.line3)
  View line3;
  @BindView(R.id.test)
  ImageView test;
  Unbinder unbinder;
  private CommonPresenter commonPresenter;
  private ExceptionPresenter exceptionPresenter;
  private UploadOperateUtils mOperate;
  /**
   * Code sent with exceptions caught in onResume. It starts as "000000" and takes the code of the
   * last info or setting click.
   */
  private String operateCode = "000000";

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_user_center;
  }

  @Override
  protected void initView(View view, Bundle saveInstanceState) {

  }

  @Override
  public void onResume() {
    super.onResume();
    // Any exception while drawing user info or starting the request is uploaded with operateCode
    // and not rethrown.
    try {
      showUserInfo();
      commonPresenter.getCommonData();
    } catch (Exception e) {
      exceptionPresenter.uploadException(operateCode, e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
    }

  }

  private void showUserInfo() {
    // An empty avatar path and the path "upload/imgs/moren.jpg" both show the bundled
    // ic_user_infos drawable. Any other path is appended to Apis.SERVER_URL, e.g. "a/b.jpg" loads
    // SERVER_URL + "a/b.jpg".
    if (TextUtils.isEmpty(DUTApplication.getUserInfo().getUserAvatar())) {
      ivAvatar.setImageResource(R.drawable.ic_user_infos);
      test.setImageResource(R.drawable.ic_user_infos);
    } else if (TextUtils.equals("upload/imgs/moren.jpg", DUTApplication.getUserInfo().getUserAvatar())) {
      ivAvatar.setImageResource(R.drawable.ic_user_infos);
      test.setImageResource(R.drawable.ic_user_infos);
    } else {
      // The same URL feeds both the drawee view and, through Picasso, the test image view.
      ivAvatar.setImageURI(Apis.SERVER_URL + DUTApplication.getUserInfo().getUserAvatar());
      Picasso.with(getHoldingActivity()).load(Apis.SERVER_URL + DUTApplication.getUserInfo().getUserAvatar()).into(test);
    }
    tvName.setText(DUTApplication.getUserInfo().getUserName());
    tvGrade.setText(DUTApplication.getUserInfo().getUserAccount());
  }

  @Override
  protected void lazyLoad() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Binds against the root created by the base class. The unbinder is released in onDestroyView.
    unbinder = ButterKnife.bind(this, rootView);
    commonPresenter = new CommonPresenter(this);
    mOperate = new UploadOperateUtils();
    exceptionPresenter = new ExceptionPresenter();
    // For this student type, the print, answer, download and feedback entries and two divider
    // lines are hidden.
    if ("\u6e38\u5ba2".equals(DUTApplication.getUserInfo().getSTUDENT_TYPE())) {
      llPrint.setVisibility(View.GONE);
      llMyAnswer.setVisibility(View.GONE);
      llMyDownload.setVisibility(View.GONE);
      llFeedback.setVisibility(View.GONE);
      line1.setVisibility(View.GONE);
      line2.setVisibility(View.GONE);
    } else {
      llPrint.setVisibility(View.VISIBLE);
      llFeedback.setVisibility(View.VISIBLE);
      llMyDownload.setVisibility(View.VISIBLE);
      // Only values 0 and 1 change the answer entry. Any other value keeps the visibility it
      // already has.
      if (DUTApplication.getIsShowMyAnswer() == 0) {
        llMyAnswer.setVisibility(View.GONE);
      } else if (DUTApplication.getIsShowMyAnswer() == 1) {
        llMyAnswer.setVisibility(View.VISIBLE);
      }
    }
    // A version of "1.2" is shown as "V 1.2".
    tvVersion.setText("V " + DUTApplication.getAppVersion());
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick({R.id.ll_reading, R.id.ll_print, R.id.ll_feedback, R.id.ll_my_download, R.id.ll_my_answer, R.id.btn_change_info, R.id.ll_setting})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_reading:
        startActivity(new Intent(getHoldingActivity(), MeWordsActivity.class));
        break;
      case R.id.ll_print:
        startActivity(new Intent(getHoldingActivity(), MePrintActivity.class));
        break;
      case R.id.ll_feedback:
        startActivity(new Intent(getHoldingActivity(), QuestionTypeListActivity.class));
        break;
      case R.id.ll_my_download:
        startActivity(new Intent(getHoldingActivity(), MeDownloadActivity.class));
        break;
      case R.id.ll_my_answer:
        startActivity(new Intent(getHoldingActivity(), MineAnswerActivity.class));
        break;
      case R.id.btn_change_info:
        // The code is recorded and kept before the activity starts, so an exception in a later
        // onResume carries it.
        mOperate.userOpreate("230004");
        operateCode = "230004";
        startActivity(new Intent(getHoldingActivity(), MeInfoActivity.class));
        break;
      case R.id.ll_setting:
        mOperate.userOpreate("230003");
        operateCode = "230003";
        startActivity(new Intent(getHoldingActivity(), MeSettingActivity.class));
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
  public void requestSuccess(CommonRequestResp response) {
    // The defensing count is stored as the show-my-answer flag. As in onCreateView, only 0 or 1
    // change the entry.
    DUTApplication.setIsShowMyAnswer(response.getData().getDefensingCount());
    if (llMyAnswer == null) {
      return;
    }
    if (DUTApplication.getIsShowMyAnswer() == 0) {
      llMyAnswer.setVisibility(View.GONE);
    } else if (DUTApplication.getIsShowMyAnswer() == 1) {
      llMyAnswer.setVisibility(View.VISIBLE);
    }
    // A read flag of 1 hides the tip marker
    if (response.getData().getQuestionReadFlag() == 1) {
      ivMeQuestionTips.setVisibility(View.GONE);
    } else {
      ivMeQuestionTips.setVisibility(View.VISIBLE);
    }
    // Same rule for the answer tip marker: a flag of 1 hides it and any other value shows it.
    if (response.getData().getDefencingReadFlag() == 1) {
      ivMeAnswerTips.setVisibility(View.GONE);
    } else {
      ivMeAnswerTips.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void getStatusSuccess(AnswerQuestionStatusResp response) {

  }
}
