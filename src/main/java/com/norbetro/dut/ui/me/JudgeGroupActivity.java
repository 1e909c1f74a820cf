/*
 * Shows the judge-group layout and handles its two buttons. Back closes this screen, and jump
 * starts JudgeItemDetailActivity. onCreate sets the content view and binds views before initData
 * runs, then passes the ll_parent root id to ScreenUtils.initSystemBar.
 */
package com.norbetro.dut.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.JudgeGroupAdapter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

public class JudgeGroupActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rlv_file)
    DUTVerticalRecyclerView rlvFile;
    @BindView(R.id.btn_jump)
    Button btnJump;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    private JudgeGroupAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judge_group);
        // ButterKnife looks the bound views up in the inflated layout, so this call has to follow
        // setContentView, or the fields stay null.
        ButterKnife.bind(this);
        initData();

        ScreenUtils.initSystemBar(this,R.id.ll_parent);
    }


    private void initData() {
    }


    @OnClick({R.id.btn_back, R.id.btn_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_jump:
                // The intent carries no extras, so the detail screen gets no data from here.
                Intent intent = new Intent(JudgeGroupActivity.this, JudgeItemDetailActivity.class);
                startActivity(intent);
                break;
            default:
        }
    }
}
