package com.norbetro.dut.ui.answer;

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
import com.norbetro.dut.adapter.AnswerListOfMineAdapter;
import com.norbetro.dut.model.resp.answer.AnswerListOfMineResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing the user's answer courses. The switch toggles between all items and those with a
 * nonzero getNotHandleCount, and the search box narrows whichever of the two is shown.
 */
public class AnswerListOfMineActivity extends BaseActivity implements IAnswerListOfMineView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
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
    private AnswerPresenter mPresenter;
    /**
     * mListDataNoRead is always a subset of mListData, rebuilt from scratch on every successful
     * load.
     */
    private List<AnswerListOfMineResp.DataBean.DatasBean> mListData = new ArrayList<>();
    private List<AnswerListOfMineResp.DataBean.DatasBean> mListDataNoRead = new ArrayList<>();
    private AnswerListOfMineAdapter mAdapter;
    private SoftKeyBoardListener softKeyBoardListener;
    private DUTLinkedList mSortList = new DUTLinkedList<AnswerListOfMineResp.DataBean.DatasBean>("");
    /**
     * Compared by equals, so only "0" and "1" have meaning. Search does nothing for any other
     * value, while the clear icon and an emptied box treat every non-"0" value as "1".
     */
    private String answerAll = "0";
    // answerAll 0：全部 1：未完成

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_list_of_mine);
        ButterKnife.bind(this);

        // 初始化对象
        mPresenter = new AnswerPresenter(this);
        // Starts on the empty mListData until the first load in onResume fills it.
        mAdapter = new AnswerListOfMineAdapter(mListData);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // 软件盘显示隐藏监听
        softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard also drops focus so the cursor leaves the search box.
                etSearch.clearFocus();
            }
        });
        // 初始化状态栏
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
        // 设置下拉监听
        swipeAnswer.setOnRefreshListener(this);
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Changing mode clears the query first. setText("") reaches afterTextChanged,
                // which hides the clear icon and restores the old mode's list; setNewData below
                // then decides what is shown.
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                if (isChecked) {
                    answerAll = "1";
                    mAdapter.setNewData(mListDataNoRead);
                } else {
                    answerAll = "0";
                    mAdapter.setNewData(mListData);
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
                // A blank or whitespace-only query hides the clear icon and restores the
                // unfiltered list of the current mode.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData("0".equals(answerAll) ? mListData : mListDataNoRead);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    if ("0".equals(answerAll)) {
                        // An empty source list leaves the adapter untouched.
                        if (mListData != null && !mListData.isEmpty()) {
                            // 统一为小写字母进行比较
                            mSortList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < mListData.size(); i++) {
                                mSortList.add(mListData.get(i));
                            }
                            mAdapter.setNewData(mSortList);
                            // The list contents change, so jump back to the top.
                            lvList.scrollToPosition(0);
                        }
                    } else if ("1".equals(answerAll)) {
                        if (mListDataNoRead != null && !mListDataNoRead.isEmpty()) {
                            // 统一为小写字母进行比较
                            mSortList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                            for (int i = 0; i < mListDataNoRead.size(); i++) {
                                mSortList.add(mListDataNoRead.get(i));
                            }
                            mAdapter.setNewData(mSortList);
                            lvList.scrollToPosition(0);
                        }
                    }
                }
            }
        });

        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AnswerListOfMineActivity.this, AnswerListOfMineItemListActivity.class);
                // position indexes the list currently in the adapter, which may be the search
                // list, not mListData.
                intent.putExtra("teachingId", mAdapter.getData().get(position).getTeachingId());
                intent.putExtra("courseName", mAdapter.getData().get(position).getFileName());
                startActivity(intent);
            }
        });
    }

    /**
     * Runs on the first start and on every return, for example coming back from the item list, so
     * counts are reloaded each time.
     */
    @Override
    protected void onResume() {
        // 每次回到页面时刷新数据
        if (null != mPresenter) {
            mPresenter.getAnswerListOfMine();
        } else {
            mPresenter = new AnswerPresenter(this);
            mPresenter.getAnswerListOfMine();
        }
        super.onResume();
    }

    @Override
    public void showProgress() {
        if (null != swipeAnswer) {
            swipeAnswer.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (null != swipeAnswer) {
            swipeAnswer.setRefreshing(false);
        }
    }

    @Override
    public void getAnswerListOfMineSuccess(AnswerListOfMineResp resp) {
        llAchvScore.setVisibility(View.VISIBLE);
        llSearch.setVisibility(View.VISIBLE);
        mListData.clear();
        mListDataNoRead.clear();
        //全部列表
        mListData = resp.getData().getDatas();
        for (int i = 0; i < mListData.size(); i++) {
            if (mListData.get(i).getNotHandleCount() != 0) {
                mListDataNoRead.add(mListData.get(i));
            }
        }
        if ("1".equals(answerAll)) {
            mAdapter.setNewData(mListDataNoRead);
        } else {
            mAdapter.setNewData(mListData);
        }
        // Set after the data, so an empty chosen list shows layout_no_data, for example mode "1"
        // when every count is 0.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void getAnswerListOfMineNoData() {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        llAchvScore.setVisibility(View.GONE);
        llSearch.setVisibility(View.GONE);
        mListData.clear();
        mListDataNoRead.clear();
        mAdapter.setNewData(mListData);
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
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
        mPresenter.getAnswerListOfMine();
    }

    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ivc:
                // The text is emptied first, then the unfiltered list for the current mode is
                // restored.
                etSearch.setText("");
                etSearch.clearFocus();
                ivc.setVisibility(View.GONE);
                if ("0".equals(answerAll)) {
                    mAdapter.setNewData(mListData);
                } else {
                    mAdapter.setNewData(mListDataNoRead);
                }
                break;
        }
    }
}
