/*
 * Student discussion-group list built on DiscussListBaseFragment. initView creates the presenter
 * and wires pull-to-refresh and item clicks. lazyLoad asks the presenter for the first load, and a
 * pull reloads through the same call. A tapped group is handed to DiscussActivity as an intent
 * extra.
 */
package com.norbetro.dut.ui.discuss;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.discuss.DiscussPresenter;

/**
 * 研究讨论（学生）：自己的讨论小组列表，下拉刷新，可按状态与关键字筛选；点小组进入讨论。
 * 另一个标签页是成果评分区。
 */
public class DiscussListFragment extends DiscussListBaseFragment {

    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    private DiscussPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discuss_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Runs first, because the lines below use srlDiscussList, rvDiscussList and mAdapter,
        // which this class inherits rather than declares.
        super.initView(view, savedInstanceState);
        // lazyLoad dereferences mPresenter, so lazyLoad must not run before initView.
        mPresenter = new DiscussPresenter(this);
        srlDiscussList.setEnabled(true);
        srlDiscussList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getDiscussList();
            }
        });
        rvDiscussList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getHoldingActivity(), DiscussActivity.class);
                // position indexes mAdapter's data directly, and the item is passed under the key
                // discuss_subject_info.
                intent.putExtra("discuss_subject_info", mAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        mPresenter.getDiscussList();
    }
}
