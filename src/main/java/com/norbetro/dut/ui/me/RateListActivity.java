/*
 * Shows a pull-to-refresh list of score entries with a search box and a switch that picks between
 * two lists. On each resume or refresh the presenter loads the data, and showScoreListSuccess
 * fills the full list mDataList and the subset mDataListNo. The text field is the string flag
 * answerAll, "0" or "1", and it picks which list the adapter shows. The search watcher, the
 * switch, the clear icon and the refresh handler all read or reset that flag and the search text,
 * so they must keep them in step. Tapping a row opens a detail screen for the row's teachingId and
 * status.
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.RateListAdapter;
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

public class RateListActivity extends BaseActivity implements IAnswerScoreListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.ll_achv_score)
    RelativeLayout llAchvScore;
    @BindView(R.id.lv_list)
    DUTVerticalRecyclerView lvList;
    @BindView(R.id.swipe_answer)
    DUTSwipeRefreshLayout swipeAnswer;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Built with this activity as its view, so load results come back through
     * showScoreListSuccess, showScoreNoData, showMsg and the progress callbacks.
     */
    private AnswerPresenter mPresenter;
    /**
     * Holds every entry from the last successful load. It is replaced by the response's own list
     * on each load.
     */
    private List<AnswerScoreListResp.DataBean.DatasBean> mDataList = new ArrayList<>();
    /**
     * Holds only the entries from mDataList whose status is 0, 1, 2, 5 or 7, and is rebuilt on
     * each load.
     */
    private List<AnswerScoreListResp.DataBean.DatasBean> mDataListNo = new ArrayList<>();

    private RateListAdapter mAdapter;

    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Built again for each non-empty query, with the trimmed lower-cased query passed to its
     * constructor.
     */
    private DUTLinkedList mSortList = new DUTLinkedList("");
    /**
     * "0" shows mDataList and "1" shows mDataListNo. The switch sets it, and the watcher, the
     * clear icon and the load callback read it.
     */
    private String answerAll = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_list);
        mPresenter = new AnswerPresenter(this);
        // Binding has to come before the next lines, because they use the bound views.
        ButterKnife.bind(this);
        swipeAnswer.setOnRefreshListener(this);
        // Shares mDataList, which stays empty until the first load returns.
        mAdapter = new RateListAdapter(mDataList);
        lvList.setAdapter(mAdapter);
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                etSearch.clearFocus();
            }
        });
        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(RateListActivity.this, JudgeItemDetailActivity.class);
                // Reads from the adapter's current data, so position i matches the row shown,
                // whether that is mDataList, mDataListNo or a search result.
                intent.putExtra("teachingId", mAdapter.getData().get(i).getTeachingId());
                intent.putExtra("status", mAdapter.getData().get(i).getStatus());
                startActivity(intent);
            }
        });
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                etSearch.clearFocus();
                // Setting empty text runs afterTextChanged, which hides the clear icon and restores
                // the list of the old mode. The adapter then gets the unfiltered list for the new mode.
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                if (isChecked) {
                    answerAll = "1";
                    mAdapter.setNewData(mDataListNo);
                } else {
                    answerAll = "0";
                    mAdapter.setNewData(mDataList);
                }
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
                // An empty or whitespace-only query hides the clear icon and restores the
                // unfiltered list of the current mode.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    if ("0".equals(answerAll)) {
                        mAdapter.setNewData(mDataList);
                    } else if ("1".equals(answerAll)) {
                        mAdapter.setNewData(mDataListNo);
                    }
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    if ("0".equals(answerAll)) {
                        if (mDataList != null && !mDataList.isEmpty()) {
                            // For example, typing "  Abc " gives "abc". Every entry of mDataList
                            // is then added to the new mSortList, which becomes the adapter's
                            // data.
                            mSortList = new DUTLinkedList(etSearch.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < mDataList.size(); i++) {
                                mSortList.add(mDataList.get(i));
                            }
                            mAdapter.setNewData(mSortList);
                            // Jumps back to the first row so the new result list is seen from its
                            // top.
                            lvList.scrollToPosition(0);
                        }
                    } else if ("1".equals(answerAll)) {
                        if (mDataListNo != null && !mDataListNo.isEmpty()) {
                            // Does the same as the mode "0" branch, but draws from mDataListNo.
                            mSortList = new DUTLinkedList(etSearch.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < mDataListNo.size(); i++) {
                                mSortList.add(mDataListNo.get(i));
                            }
                            mAdapter.setNewData(mSortList);
                            lvList.scrollToPosition(0);
                        }
                    }
                }
            }
        });
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one after onCreate, so the list reloads
        // whenever the screen comes back. The presenter is created again if it is null.
        if (mPresenter != null) {
            mPresenter.getScoreListOther();
        } else {
            mPresenter = new AnswerPresenter(this);
            mPresenter.getScoreListOther();
        }
        super.onResume();
    }

    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ivc:
                // Emptying the text already makes afterTextChanged restore the list for the
                // current mode. The lines after it do the same again.
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                if ("0".equals(answerAll)) {
                    mAdapter.setNewData(mDataList);
                } else if ("1".equals(answerAll)) {
                    mAdapter.setNewData(mDataListNo);
                }
                break;
        }
    }

    @Override
    public void showProgress() {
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
    public void showScoreListSuccess(AnswerScoreListResp response) {
        // Both lists are cleared before they are rebuilt. mDataList then points to the response's
        // list, so the next load clears that list.
        mDataList.clear();
        mDataListNo.clear();
        mDataList = response.getData().getDatas();
        for (int i = 0; i < mDataList.size(); i++) {
            // For example, entries with statuses 0, 3 and 7 leave the first and third in
            // mDataListNo.
            if (mDataList.get(i).getStatus() == 0 || mDataList.get(i).getStatus() == 1 || mDataList.get(i).getStatus() == 2 || mDataList.get(i).getStatus() == 5 || mDataList.get(i).getStatus() == 7) {
                mDataListNo.add(mDataList.get(i));
            }
        }
        if ("0".equals(answerAll)) {
            mAdapter.setNewData(mDataList);
        } else {
            mAdapter.setNewData(mDataListNo);
        }
        // Uses lvList's parent as the container, so the no-data layout appears when the shown list
        // is empty.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void showScoreNoData() {
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void onRefresh() {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mPresenter.getScoreListOther();
    }
}
