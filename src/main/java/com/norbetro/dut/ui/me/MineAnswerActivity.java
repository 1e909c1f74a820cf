/*
 * Menu screen for the user's answers that opens three sub-screens and adjusts two views from
 * server data. CommonPresenter is asked for common data and the answer-question status both in
 * onCreate and on every onResume, and it reports back through requestSuccess and getStatusSuccess.
 * requestSuccess can reveal the leader row, and getStatusSuccess shows or hides the tips icon.
 */
package com.norbetro.dut.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.common.AnswerQuestionStatusResp;
import com.norbetro.dut.model.resp.common.CommonRequestResp;
import com.norbetro.dut.presenter.common.CommonPresenter;
import com.norbetro.dut.presenter.common.ICommonView;
import com.norbetro.dut.ui.answer.AnswerListOfMineActivity;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;

/**
 * Description: 我的解答页面
 */
public class MineAnswerActivity extends BaseActivity implements ICommonView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_answer_inner_score)
    TextView tvAnswerInnerScore;
    @BindView(R.id.tv_answer_mine_feedback)
    TextView tvAnswerMineFeedback;
    @BindView(R.id.tv_leader_device_score)
    TextView tvLeaderDeviceScore;
    @BindView(R.id.iv_mine_answer_tips)
    ImageView ivMineAnswerTips;
    @BindView(R.id.ll_answer_inner_score)
    LinearLayout llAnswerInnerScore;
    @BindView(R.id.ll_answer_mine_feedback)
    LinearLayout llAnswerMineFeedback;
    @BindView(R.id.ll_leader_device_score)
    LinearLayout llLeaderDeviceScore;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Created in onCreate before the first requests; onResume can rely on it because onCreate
     * always runs before the first onResume.
     */
    private CommonPresenter mPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_answer);
        ButterKnife.bind(this);
        mPresenter = new CommonPresenter(this);
        mPresenter.getCommonData();
        mPresenter.getAnswerQuestionStatus();
        ScreenUtils.initSystemBar(this,R.id.ll_parent);

    }

    @OnClick({R.id.btn_back, R.id.ll_answer_mine_feedback, R.id.ll_answer_inner_score, R.id.ll_leader_device_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_answer_mine_feedback:
                startActivity(new Intent(this, AnswerListOfMineActivity.class));
                break;
            case R.id.ll_answer_inner_score:
                startActivity(new Intent(this, AnswerInnerScoreActivity.class));
                break;
            case R.id.ll_leader_device_score:
                startActivity(new Intent(this, RateListActivity.class));
                break;
        }
    }

    /**
     * The progress callbacks are left empty, so requests run without any loading indicator.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void requestSuccess(CommonRequestResp resp) {
        // Only a value of 1 makes the leader row visible; nothing in this class hides it again, so
        // its starting state comes from the layout.
        if(resp.getData().getIsLeader()==1){
            llLeaderDeviceScore.setVisibility(View.VISIBLE);
        } 
    }

    @Override
    public void getStatusSuccess(AnswerQuestionStatusResp resp) {
        // A flag of 0 shows the tips icon and any other value hides it, so the icon follows each
        // fresh status response.
        if(resp.getData().getDefencingReadFlag()==0){
            ivMineAnswerTips.setVisibility(View.VISIBLE); 
        }else{
            ivMineAnswerTips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting on every resume refreshes both views after returning from a sub-screen; on
        // first start this repeats the two requests made in onCreate.
        mPresenter.getCommonData();
        mPresenter.getAnswerQuestionStatus();
    }
}
