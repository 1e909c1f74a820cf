/*
 * Lists the user's saved words and opens the word lookup screen for a tapped word. The presenter
 * is asked once in onCreate and again on each swipe refresh. Its result replaces the adapter's
 * data, and the swipe spinner stands in for progress.
 */
package com.norbetro.dut.ui.me;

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
import com.norbetro.dut.adapter.MeWordsAdapter;
import com.norbetro.dut.model.resp.collect.CollectAllWordsResp;
import com.norbetro.dut.presenter.me.MeWordsPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的单词：收藏的单词列表，点击查看释义
 */
public class MeWordsActivity extends BaseActivity implements IMeWordsView, SwipeRefreshLayout.OnRefreshListener {

    private DUTSwipeRefreshLayout swipeWords;
    private DUTVerticalRecyclerView rlvWords;
    private MeWordsPresenter mPresenter;
    private MeWordsAdapter mAdapter;
    /**
     * Replaced by each response's list rather than filled in place.
     */
    private List<CollectAllWordsResp.DataBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_words);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("我的单词");
        Button btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeWords = (DUTSwipeRefreshLayout) findViewById(R.id.swipe_words);
        rlvWords = (DUTVerticalRecyclerView) findViewById(R.id.rlv_words);
        swipeWords.setOnRefreshListener(this);
        // The adapter starts on the empty list, so nothing shows until the first response arrives.
        mAdapter = new MeWordsAdapter(mData);
        rlvWords.setAdapter(mAdapter);
        rlvWords.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MeWordsActivity.this, MeWordTranslateActivity.class);
                // The word is read from the adapter's current data, which setNewData keeps in step
                // with the last response.
                intent.putExtra("word", mAdapter.getData().get(position).getWord());
                startActivity(intent);
            }
        });
        mPresenter = new MeWordsPresenter(this);
        // Unlike the feedback lists, loading happens once here and not on resume, so returning
        // from the lookup screen does not reload the list.
        mPresenter.getCollectAllWords();
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    public void onRefresh() {
        mPresenter.getCollectAllWords();
    }

    @Override
    public void showWordsList(CollectAllWordsResp resp) {
        // A null data field is treated as an empty list so that the empty view can be shown.
        mData = resp.getData() == null ? new ArrayList<CollectAllWordsResp.DataBean>() : resp.getData();
        mAdapter.setNewData(mData);
        if (mData.isEmpty()) {
            // The no-data layout is placed into the list's parent, and the adapter is then
            // refreshed so that the empty view appears.
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rlvWords.getParent());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMsg(String msg) {
        // A null message becomes a generic network-failure toast.
        showToast(msg == null ? "网络连接失败" : msg);
    }

    @Override
    public void showProgress() {
        // The null check guards calls made before the spinner view has been found.
        if (swipeWords != null) {
            swipeWords.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipeWords != null) {
            swipeWords.setRefreshing(false);
        }
    }
}
