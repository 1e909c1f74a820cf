/*
 * Shows a complete ranking as a two-page pager and lets the header icon switch between page 0 and
 * page 1, with a title for each. It also keeps the discussion id that the launching Intent passed
 * in.
 */
package com.norbetro.dut.ui.answer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.RankPagerAdapter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.NoScrollViewPager;

public class AnswerInnerRankActivity extends BaseActivity  {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_change)
    ImageView ivChange;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.vp_rank)
    NoScrollViewPager vpRank;

    /**
     * False while page 0 (the personal list) is shown and true while page 1 (the group list) is
     * shown; every tap on ivChange flips it.
     */
    private boolean changeFlag = false;
    private RankPagerAdapter mAdapter;
    private String discussId;

    public String getDiscussId() {
        return discussId;
    }

    public void setDiscussId(String discussId) {
        this.discussId = discussId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_inner_rank);
        ButterKnife.bind(this);
        // getStringExtra returns null when the launching Intent has no "discussId" extra.
        discussId = getIntent().getStringExtra("discussId");


        mAdapter = new RankPagerAdapter(getSupportFragmentManager());
        vpRank.setAdapter(mAdapter);
        // A limit of 2 keeps both ranking pages created, so switching pages does not rebuild
        // either fragment.
        vpRank.setOffscreenPageLimit(2);
        vpRank.setCurrentItem(0,false);
        ScreenUtils.initSystemBar(this, R.id.ll_parent);

    }


    @OnClick({R.id.btn_back, R.id.iv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_change:
                // From the group page, go back to page 0 and show the group icon so the next tap
                // goes to the group list. From the personal page, do the reverse.
                if (changeFlag) {
                    ivChange.setImageResource(R.drawable.group_ranking_icon);
                    changeFlag = false;
                    vpRank.setCurrentItem(0,false);
                    tvTitle.setText("个人完整榜单");
                }else {
                    tvTitle.setText("小组完整榜单");
                    ivChange.setImageResource(R.drawable.person_ranking_icon);
                    changeFlag=true;
                    vpRank.setCurrentItem(1,false);
                }


                break;
        }
    }
}
