/*
 * Shows a searchable, pull-to-refresh list of score entries. AnswerPresenter loads the entries and
 * reports back through the IAnswerScoreListView callbacks. mDataList holds the last loaded
 * entries. Typing in the search box points the adapter at a DUTLinkedList built from the query,
 * and clearing the box or refreshing points it back at mDataList. Tapping an entry opens
 * AnswerInnerDetailActivity with that entry's teaching id, total score and discuss id.
 */
package com.norbetro.dut.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerInnerScoreAdapter;
import com.norbetro.dut.model.resp.answer.AnswerScoreListResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.answer.IAnswerScoreListView;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AnswerInnerScoreActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener, IAnswerScoreListView {
    /**
     * Each successful or empty load replaces this reference rather than changing its contents. The
     * clear and empty-query paths restore the adapter from it, so it always holds the latest load.
     */
    private List<AnswerScoreListResp.DataBean.DatasBean> mDataList = new ArrayList<>();
    @BindView(R.id.btn_back)
    Button btnBack;
    private SoftKeyBoardListener softKeyBoardListener;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.swipe_answer)
    DUTSwipeRefreshLayout swipeAnswer;
    @BindView(R.id.lv_list)
    DUTVerticalRecyclerView lvList;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ivb)
    ImageView ivb;
    private AnswerPresenter mPresenter;
    private AnswerInnerScoreAdapter mAdapter;
    private View activityRootView;
    /**
     * Replaced with a new instance on every non-empty text change. The empty query here is only a
     * starting value.
     */
    private DUTLinkedList mSortList = new DUTLinkedList<AnswerScoreListResp.DataBean.DatasBean>("");
    private int screenHeight = 0;
    private int keyHeight = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_inner_score);
        ButterKnife.bind(this);
        // The presenter calls back into this activity, so it is created before the first load is
        // requested.
        mPresenter = new AnswerPresenter(this);
        mPresenter.getScoreList();
        // The adapter starts on the same list object as mDataList. A load later swaps in a new
        // list through setNewData.
        mAdapter = new AnswerInnerScoreAdapter(mDataList);
        lvList.setAdapter(mAdapter);
        swipeAnswer.setOnRefreshListener(this);
        // 软键盘监听
        softKeyBoardListener.setListener(this,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        etSearch.clearFocus();
                    }
                });
        // 条目点击后进入详情界面
        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AnswerInnerScoreActivity.this, AnswerInnerDetailActivity.class);
                // Reads from the adapter's current data, not mDataList. While a search is active,
                // position refers to the filtered row the user actually tapped.
                intent.putExtra("teachingId", mAdapter.getData().get(position).getTeachingId());
                intent.putExtra("score", mAdapter.getData().get(position).getTotalScore());
                intent.putExtra("discussId", mAdapter.getData().get(position).getDiscussId());
                startActivity(intent);
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty. This branch restores the full list in the
                // adapter.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim()))// 判断输入是否为空
                {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData(mDataList);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    // A fresh list is built on every edit from the trimmed, lower-cased query, so
                    // " Math " becomes "math". Every loaded item is passed to add, and
                    // DUTLinkedList decides which of them it keeps.
                    mSortList = new DUTLinkedList<AnswerScoreListResp.DataBean.DatasBean>(
                            etSearch.getText().toString().trim().toLowerCase());
                    for (int i = 0; i < mDataList.size(); i++) {
                        mSortList.add(mDataList.get(i));
                    }
                    mAdapter.setNewData(mSortList);
                    // Jumps back to the top so the new results show from their first row.
                    lvList.scrollToPosition(0);
                }

            }
        });

        ScreenUtils.initSystemBar(this, R.id.ll_parent);// 系统状态栏颜色
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back into view, such as after returning from the
        // detail screen. onResume also follows onCreate.
        mPresenter.getScoreList();
    }

    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        // Handles both ids bound by the @OnClick annotation above; any other id is ignored.
        switch (view.getId()) {
            case R.id.btn_back: // 返回
                finish();
                break;
            case R.id.ivc: // 清除搜索
                // setText("") runs afterTextChanged, which also restores the full list; it is set
                // here as well.
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                mAdapter.setNewData(mDataList);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Clears the query so the reloaded list shows unfiltered; the watcher resets the adapter
        // on empty text.
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        // Reloads the entries. The reset text has already restored the adapter to the unfiltered
        // list.
        mPresenter.getScoreList();
    }

    @Override
    public void showProgress() {
        // The presenter drives the swipe spinner through this pair of callbacks, so a manual pull
        // and a load started from onCreate or onResume both show it.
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
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void showScoreListSuccess(AnswerScoreListResp resp) {
        // The search bar only appears once there is data; showScoreNoData hides it again.
        llSearch.setVisibility(View.VISIBLE);
        // Replaces the saved list, so later search resets restore this response's entries.
        mDataList = resp.getData().getDatas();
        mAdapter.setNewData(mDataList);
        // The adapter shows this layout inside the list's parent whenever its data is empty.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void showScoreNoData() {
        llSearch.setVisibility(View.GONE);
        // Shows the no-data layout. mDataList is replaced with an empty list.
        mDataList = new ArrayList<>();
        mAdapter.setNewData(mDataList);
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
        // Forces a redraw so the empty layout replaces any rows still on screen.
        mAdapter.notifyDataSetChanged();
    }
}
