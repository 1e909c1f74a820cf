/*
 * Shows a student's reading list under three tabs: in progress, done and expired. lazyLoad fetches
 * the whole list once through BasePresenter, and showReadingList stores it unfiltered in mAllList.
 * changeTab then hands that list, the chosen state and the tab views to the adapter's showState.
 * chooseState is shared by every redraw, so a data reload keeps whichever tab the user picked.
 * Views are bound in onCreateView and released in onDestroyView, and showReadingList checks the
 * bound list view so it can cope with data arriving while no views exist.
 */
package com.norbetro.dut.ui.reading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.reading.ReadingListResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.util.api.ApisStudent;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂阅读列表（页面版）：进行中、已完成、已过期三个标签，按阅读状态筛选
 */
public class ReadingListFragment extends BaseFragment {

    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;
    @BindView(R.id.rv_reading_list)
    DUTVerticalRecyclerView rvReadingList;
    @BindView(R.id.srl_reading_list)
    DUTSwipeRefreshLayout srlReadingList;
    @BindView(R.id.tv_doing)
    TextView tvDoing;
    @BindView(R.id.line_doing)
    View lineDoing;
    @BindView(R.id.rl_doing)
    RelativeLayout rlDoing;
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

    /**
     * Full, unfiltered response data, replaced as a whole on each load; it is never null, because
     * a null data field becomes an empty list.
     */
    private List<ReadingListResp.DataBean> mAllList = new ArrayList<>();
    //0 进行中，1 已完成，2 已过期
    private int chooseState = 0;
    /**
     * Created in initView; every tab switch and data load goes through it, so changeTab depends on
     * initView having run.
     */
    private ReadingListActivity.ReadingListAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reading_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the parent's inflation, because the annotated fields are looked up
        // inside rootView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The list loads once, when the page is shown.
        srlReadingList.setEnabled(false);
        // Starts empty; rows appear only once changeTab passes mAllList to showState.
        mAdapter = new ReadingListActivity.ReadingListAdapter(new ArrayList<ReadingListResp.DataBean>());
        rvReadingList.setAdapter(mAdapter);
        // Draws the default tab (state 0) right away, so the tab styling is set before any data
        // arrives.
        changeTab(chooseState);
    }

    @Override
    protected void lazyLoad() {
        final BasePresenter loader = new BasePresenter();
        loader.request(ApisStudent.getReadingListUrl(), new BasePresenter.DUTResp() {
            @Override
            public void onResp(String json) {
                ReadingListResp resp = loader.parseJson(json, ReadingListResp.class);
                // A null parse result and a false result flag both count as failure and leave the
                // current list on screen.
                if (resp != null && resp.isResult()) {
                    showReadingList(resp);
                } else {
                    showToast("阅读列表加载失败");
                }
            }

            @Override
            public void onError(Exception e) {
                showToast("网络不给力，请检查网络设置");
            }
        });
    }

    /**
     * Shows a loaded reading list, filtered by the chosen tab.
     */
    public void showReadingList(ReadingListResp resp) {
        mAllList = resp.getData() == null ? new ArrayList<ReadingListResp.DataBean>() : resp.getData();
        // When the views are not bound, for example after onDestroyView, only the data is stored,
        // and the next changeTab call shows it.
        if (rvReadingList != null) {
            changeTab(chooseState);
        }
    }

    @OnClick({R.id.rl_doing, R.id.rl_done, R.id.rl_outof_date})
    public void onViewClicked(View view) {
        // Each tab container maps to one state code: rl_doing to 0, rl_done to 1 and rl_outof_date
        // to 2.
        switch (view.getId()) {
            case R.id.rl_doing:
                changeTab(0);
                break;
            case R.id.rl_done:
                changeTab(1);
                break;
            case R.id.rl_outof_date:
                changeTab(2);
                break;
        }
    }

    private void changeTab(int state) {
        // Stored before the adapter call so that a later showReadingList redraws this same tab.
        chooseState = state;
        // The text and line arrays are ordered doing, done, out of date, so their positions line
        // up with state codes 0, 1 and 2.
        mAdapter.showState(state, mAllList, rvReadingList, new TextView[]{tvDoing, tvDone, tvOutDate},
                new View[]{lineDoing, lineDone, lineOutDate});
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields back to null, which is why showReadingList checks rvReadingList
        // first.
        unbinder.unbind();
    }
}
