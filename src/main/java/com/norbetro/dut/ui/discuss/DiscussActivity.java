package com.norbetro.dut.ui.discuss;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.discuss.DiscussListResp;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.home.HomeActivity;
import com.norbetro.dut.util.third.ScreenUtils;

/**
 * 讨论小组：主题、状态、人数、开始时间与时限。
 * Extras: "discuss_subject_info" (DiscussListResp.DataBean); "pushState", non-empty when opened
 * from a push, so going back starts HomeActivity as a new task.
 */
public class DiscussActivity extends BaseActivity implements View.OnClickListener {

    private Button btnBack;
    private TextView tvTitle;
    private TextView tvDiscussState;
    private TextView tvDiscussTheme;
    private TextView tvDiscussInfo;
    private TextView tvLeader;

    private DiscussListResp.DataBean subjectBean;
    private String pushState;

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
        btnBack.setOnClickListener(this);

        subjectBean = (DiscussListResp.DataBean) getIntent().getSerializableExtra("discuss_subject_info");
        pushState = getIntent().getStringExtra("pushState");
        if (subjectBean == null) {
            subjectBean = new DiscussListResp.DataBean();
        }
        showSubject();
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    private void showSubject() {
        tvTitle.setText(TextUtils.isEmpty(subjectBean.getGroupName()) ? "研究讨论" : subjectBean.getGroupName());
        tvDiscussTheme.setText(TextUtils.isEmpty(subjectBean.getThemeName()) ? "" : subjectBean.getThemeName());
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
        tvLeader.setVisibility(subjectBean.getIsLeader() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            goBack();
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
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }
}
