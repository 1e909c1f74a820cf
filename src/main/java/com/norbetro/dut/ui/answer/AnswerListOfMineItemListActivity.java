/*
 * Lists the questions received under one courseware, which the teachingId extra identifies, and
 * opens a detail screen for the tapped question. AnswerPresenter is built with this activity as
 * its view, and the interface methods below take its results. showProgress and hideProgress drive
 * the swipe spinner, and getListSuccess or getListNoData replace the adapter's data. Loading
 * starts in onResume and on every pull-to-refresh, so the list is fetched when the screen first
 * appears and again each time the user comes back to it. teachingId and courseName are read from
 * the launching Intent and passed on unchanged to the detail screen.
 */
package com.norbetro.dut.ui.answer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerListOfMineItemListAdapter;
import com.norbetro.dut.model.resp.answer.AnswerListOfMineItemResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;

/**
 * Description: 我的答辩反馈：一个答辩课件下收到的问题列表，点击进入问题详情
 */
public class AnswerListOfMineItemListActivity extends BaseActivity
        implements IAnswerListOfMineItemView, SwipeRefreshLayout.OnRefreshListener {

    private DUTSwipeRefreshLayout swipeAnswer;
    private DUTVerticalRecyclerView lvList;
    private AnswerListOfMineItemListAdapter mAdapter;
    private AnswerPresenter mPresenter;
    /**
     * Read from the Intent in onCreate, and null if the extra was not supplied; it keys every list
     * request and is forwarded on each item click.
     */
    private String teachingId;
    private String courseName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_list_of_mine_item_list);
        teachingId = getIntent().getStringExtra("teachingId");
        courseName = getIntent().getStringExtra("courseName");

        Button btnBack = (Button) findViewById(R.id.btn_back);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        swipeAnswer = (DUTSwipeRefreshLayout) findViewById(R.id.swipe_answer);
        lvList = (DUTVerticalRecyclerView) findViewById(R.id.lv_list);
        tvTitle.setText(courseName);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The presenter gets this activity as its view, so its results arrive through the
        // IAnswerListOfMineItemView methods below.
        mPresenter = new AnswerPresenter(this);
        // Starts empty so the list has an adapter before the first load; each later load swaps the
        // contents with setNewData.
        mAdapter = new AnswerListOfMineItemListAdapter(new ArrayList<AnswerListOfMineItemResp.DataBean.DatasBean>());
        lvList.setAdapter(mAdapter);
        swipeAnswer.setOnRefreshListener(this);
        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list given to the most
                // recent setNewData call.
                AnswerListOfMineItemResp.DataBean.DatasBean item = mAdapter.getData().get(position);
                Intent intent = new Intent(AnswerListOfMineItemListActivity.this, AnswerListOfMainItemDetialActivity.class);
                intent.putExtra("teachingId", teachingId);
                intent.putExtra("slideId", item.getSlideId());
                intent.putExtra("slideImage", item.getSlideImage());
                // The detail screen receives the index as a String: slide index 3 is sent as "3".
                intent.putExtra("index", item.getSlideIndex() + "");
                intent.putExtra("courseName", courseName);
                intent.putExtra("studentId", item.getStudentId());
                intent.putExtra("chatId", item.getChatId());
                // 未处理的问题才可以标记为不回复
                intent.putExtra("readStatus", item.getReplyState());
                startActivity(intent);
            }
        });
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    /**
     * 每次回到页面时刷新：在详情中回复或标记后，处理状态与未读标记会变化
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getListOfMineItem(teachingId);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh sends the same request as onResume.
        mPresenter.getListOfMineItem(teachingId);
    }

    @Override
    public void showProgress() {
        // The null check covers a call that arrives before onCreate has found the swipe layout.
        if (swipeAnswer != null) {
            swipeAnswer.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipeAnswer != null) {
            swipeAnswer.setRefreshing(false);
        }
    }

    @Override
    public void getListSuccess(AnswerListOfMineItemResp resp) {
        mAdapter.setNewData(resp.getData().getDatas());
        // Set after the new data, so an empty returned list shows the no-data layout, which is
        // attached to lvList's parent.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void getListNoData() {
        // Clears the items from an earlier load instead of leaving them on screen when no data
        // comes back.
        mAdapter.setNewData(new ArrayList<AnswerListOfMineItemResp.DataBean.DatasBean>());
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }
}
