/*
 * Holds the discussion group list for both roles: a subclass loads the data and passes it to
 * showDiscussList, which stores the full list in mAllList and redraws through showFilteredList.
 * The filter runs on first build and whenever the spinner state or the search text changes; it
 * counts groups per state for the four labels and hands the matching groups to the adapter. Views
 * are bound with ButterKnife in onCreateView and released in onDestroyView. The two tabs only swap
 * which views are visible. In this class the swipe layout serves only as a loading indicator,
 * through showProgress and hideProgress.
 */
package com.norbetro.dut.ui.discuss;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.DiscussGroupListAdapter;
import com.norbetro.dut.model.resp.discuss.DiscussListResp;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 研究讨论（学生与教师共用）：讨论小组列表，可按状态与关键字筛选。
 * 另一个标签页是成果评分区。子类给出布局（getLayoutId）与各自多出的视图。
 */
public abstract class DiscussListBaseFragment extends BaseFragment implements IDiscussListView {

    /**
     * Kept from the bind call so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_discuss_list)
    DUTVerticalRecyclerView rvDiscussList;
    @BindView(R.id.srl_discuss_list)
    DUTSwipeRefreshLayout srlDiscussList;
    @BindView(R.id.tv_doing)
    TextView tvDoing;
    @BindView(R.id.line_doing)
    View lineDoing;
    @BindView(R.id.rl_doing)
    RelativeLayout rlDoing;
    @BindView(R.id.tv_not_begin)
    TextView tvNotBegin;
    @BindView(R.id.line_not_begin)
    View lineNotBegin;
    @BindView(R.id.rl_not_begin)
    RelativeLayout rlNotBegin;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.line_done)
    View lineDone;
    @BindView(R.id.rl_done)
    RelativeLayout rlDone;
    @BindView(R.id.tv_out_date)
    TextView tvOutDate;
    @BindView(R.id.line_out_date)
    View lineOutDate;
    @BindView(R.id.rl_outof_date)
    RelativeLayout rlOutofDate;
    @BindView(R.id.tv_discuss)
    TextView tvDiscuss;
    @BindView(R.id.line_discuss)
    View lineDiscuss;
    @BindView(R.id.rl_discuss)
    RelativeLayout rlDiscuss;
    @BindView(R.id.tv_achievement_score)
    TextView tvAchievementScore;
    @BindView(R.id.line_achievement_score)
    View lineAchievementScore;
    @BindView(R.id.rl_achievement_score)
    RelativeLayout rlAchievementScore;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.ll_discuss_spinner)
    RelativeLayout llDiscussSpinner;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.ll_achv_score)
    RelativeLayout llAchvScore;
    @BindView(R.id.rv_answer_list)
    DUTVerticalRecyclerView rvAnswerList;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;

    //spinner 选项对应的状态，-1 为全部
    private static final String[] STATE_NAMES = {"全部", "未开始", "进行中", "已结束", "已过期"};
    /**
     * Matched to STATE_NAMES by index: spinner position 2 ("进行中") maps to state 1, and -1 means no
     * state filter.
     */
    private static final int[] STATES = {-1, 0, 1, 2, 3};

    /**
     * Replaced as a whole by showDiscussList. showFilteredList only reads it and builds a new list
     * for the adapter each time.
     */
    private List<DiscussListResp.DataBean> mAllList = new ArrayList<>();
    DiscussGroupListAdapter mAdapter;
    /**
     * Starts at -1 (all), matching the spinner's first item.
     */
    private int chooseState = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super inflates getLayoutId(). Binding here, before onViewCreated, means the fields are
        // set when initView runs.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Refreshing is a subclass's, when it loads the list.
        srlDiscussList.setEnabled(false);
        mAdapter = new DiscussGroupListAdapter(new ArrayList<DiscussListResp.DataBean>());
        rvDiscussList.setAdapter(mAdapter);

        ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(getHoldingActivity(),
                android.R.layout.simple_spinner_item, STATE_NAMES);
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(stateAdapter);
        // The spinner also reports its initial selection, which sets chooseState to -1 again and
        // refilters.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                chooseState = STATES[position];
                showFilteredList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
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
                // Every edit refilters, so the search is live; clearing through ivc refilters the
                // same way.
                showFilteredList();
            }
        });
        // Opens on the discussion tab. The filter then runs once on the still-empty mAllList, so
        // the labels show zero counts and the empty view is set.
        showSection(true);
        showFilteredList();
    }

    @Override
    protected void lazyLoad() {
    }

    @OnClick({R.id.rl_discuss, R.id.rl_achievement_score, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_discuss:
                showSection(true);
                break;
            case R.id.rl_achievement_score:
                showSection(false);
                break;
            case R.id.ivc:
                //清空搜索
                etSearch.setText("");
                break;
        }
    }

    /**
     * 讨论区（小组列表）或成果评分区
     */
    private void showSection(boolean isDiscuss) {
        tvDiscuss.setTextColor(Color.parseColor(isDiscuss ? "#4162ff" : "#b3b3b3"));
        tvAchievementScore.setTextColor(Color.parseColor(isDiscuss ? "#b3b3b3" : "#4162ff"));
        // INVISIBLE rather than GONE keeps the underline's space, so the tab text does not shift
        // when the tab changes.
        lineDiscuss.setVisibility(isDiscuss ? View.VISIBLE : View.INVISIBLE);
        lineAchievementScore.setVisibility(isDiscuss ? View.INVISIBLE : View.VISIBLE);
        llDiscussSpinner.setVisibility(isDiscuss ? View.VISIBLE : View.GONE);
        srlDiscussList.setVisibility(isDiscuss ? View.VISIBLE : View.GONE);
        llAchvScore.setVisibility(isDiscuss ? View.GONE : View.VISIBLE);
        rvAnswerList.setVisibility(isDiscuss ? View.GONE : View.VISIBLE);
    }

    /**
     * Counts per state go to the four state labels; the list shows the chosen state whose theme or
     * group name contains the search text.
     */
    private void showFilteredList() {
        // Counts cover all of mAllList, whatever the chosen state and search text, and states
        // outside 0 to 3 are not counted. Example: states [0,1,1,3,5] give counts 1,2,0,1; the
        // group with state 5 shows only when the filter is -1.
        int[] counts = new int[4];
        String key = etSearch.getText().toString().trim();
        List<DiscussListResp.DataBean> showList = new ArrayList<>();
        for (DiscussListResp.DataBean bean : mAllList) {
            if (bean.getState() >= 0 && bean.getState() < counts.length) {
                counts[bean.getState()]++;
            }
            if (chooseState != -1 && bean.getState() != chooseState) {
                continue;
            }
            // Example: the key "ab" matches the theme "Lab work" because case is ignored. An empty
            // key keeps every group that passed the state filter.
            if (!TextUtils.isEmpty(key) && !(contains(bean.getThemeName(), key) || contains(bean.getGroupName(), key))) {
                continue;
            }
            showList.add(bean);
        }
        tvNotBegin.setText("未开始 " + counts[0]);
        tvDoing.setText("进行中 " + counts[1]);
        tvDone.setText("已结束 " + counts[2]);
        tvOutDate.setText("已过期 " + counts[3]);
        // The underline marks the chosen state; with -1, all four are hidden.
        lineNotBegin.setVisibility(chooseState == 0 ? View.VISIBLE : View.INVISIBLE);
        lineDoing.setVisibility(chooseState == 1 ? View.VISIBLE : View.INVISIBLE);
        lineDone.setVisibility(chooseState == 2 ? View.VISIBLE : View.INVISIBLE);
        lineOutDate.setVisibility(chooseState == 3 ? View.VISIBLE : View.INVISIBLE);
        mAdapter.setNewData(showList);
        // The empty view is set again on every call, with the list's parent as its container.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvDiscussList.getParent());
    }

    private boolean contains(String text, String key) {
        // A null name does not match. Both sides are lowercased, so the match ignores case.
        return text != null && text.toLowerCase().contains(key.toLowerCase());
    }

    @Override
    public void showDiscussList(DiscussListResp discussListResp) {
        // A null data list becomes an empty list; otherwise the response's own list object is
        // kept.
        mAllList = discussListResp.getData() == null ? new ArrayList<DiscussListResp.DataBean>() : discussListResp.getData();
        // etSearch is null before binding and after unbind. Data arriving then is stored, and the
        // showFilteredList call in the next initView shows it.
        if (etSearch != null) {
            showFilteredList();
        }
    }

    @Override
    public void showBadNetwork() {
        showToast("网络不给力，请检查网络设置");
    }

    @Override
    public void showNoData() {
        // A new response object goes through showDiscussList, so mAllList is replaced rather than
        // left holding an earlier load.
        showDiscussList(new DiscussListResp());
    }

    @Override
    public void showListFailed() {
        showToast("讨论列表加载失败");
    }

    @Override
    public void showProgress() {
        // The null check covers a request that starts or ends before the views are bound or after
        // they are unbound.
        if (srlDiscussList != null) {
            srlDiscussList.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (srlDiscussList != null) {
            srlDiscussList.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, which has already cleared isViewCreated and hidden the dialog. After
        // this, the bound fields are null, which the null checks in showDiscussList and the
        // progress methods allow for.
        unbinder.unbind();
    }
}
