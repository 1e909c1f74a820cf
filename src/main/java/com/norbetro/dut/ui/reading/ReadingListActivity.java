/*
 * Lists readings under three tabs and shows only those whose state equals the selected tab.
 * mAllList holds every loaded reading and chooseState the selected tab. changeTab records the tab
 * and hands both to the adapter's showState, which recolours the tab labels, shows the selected
 * underline, and replaces the shown data with the filtered list. showReadingList replaces mAllList
 * and reapplies the current tab, so a new load keeps the user's tab. The screen starts on tab 0
 * with an empty list.
 */
package com.norbetro.dut.ui.reading;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.reading.ReadingListResp;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂阅读列表：进行中、已完成、已过期三个标签，按阅读状态筛选
 */
public class ReadingListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_change_info)
    Button btnChangeInfo;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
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
    @BindView(R.id.rv_reading_list)
    DUTVerticalRecyclerView rvReadingList;
    @BindView(R.id.srl_reading_list)
    DUTSwipeRefreshLayout srlReadingList;

    //全部阅读
    private List<ReadingListResp.DataBean> mAllList = new ArrayList<>();
    //0 进行中，1 已完成，2 已过期
    private int chooseState = 0;
    private ReadingListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reading_list);
        ButterKnife.bind(this);
        // Nothing to change while the list is shown, so the title bar button stays hidden.
        btnChangeInfo.setVisibility(View.GONE);
        // There is no loader to refresh from.
        srlReadingList.setEnabled(false);
        // The adapter must exist before changeTab(0), because changeTab calls mAdapter.showState
        // and would otherwise throw NullPointerException.
        mAdapter = new ReadingListAdapter(new ArrayList<ReadingListResp.DataBean>());
        rvReadingList.setAdapter(mAdapter);
        changeTab(0);
    }

    /**
     * Shows a loaded reading list, filtered by the chosen tab.
     */
    public void showReadingList(ReadingListResp resp) {
        // Null data becomes an empty list so the filter loop has something to iterate; resp itself
        // must not be null. The list returned by getData() is stored as it is.
        mAllList = resp.getData() == null ? new ArrayList<ReadingListResp.DataBean>() : resp.getData();
        changeTab(chooseState);
    }

    @OnClick({R.id.btn_back, R.id.btn_change_info, R.id.rl_doing, R.id.rl_done, R.id.rl_outof_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_change_info:
                break;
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
        chooseState = state;
        // Array order must match the state numbers (0 doing, 1 done, 2 out of date), and lines
        // needs at least as many entries as tabs.
        mAdapter.showState(state, mAllList, rvReadingList, new TextView[]{tvDoing, tvDone, tvOutDate},
                new View[]{lineDoing, lineDone, lineOutDate});
    }

    /**
     * 阅读列表的一行：标题、教师、起止时间、题目数
     */
    static class ReadingListAdapter extends BaseQuickAdapter<ReadingListResp.DataBean, BaseViewHolder> {

        ReadingListAdapter(List<ReadingListResp.DataBean> data) {
            super(R.layout.item_reading_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReadingListResp.DataBean item) {
            // Each field is shown through string concatenation. For example, a start time A and an
            // end time B appear as "A 至 B".
            helper.setText(R.id.tv_reading_title, item.getTitle())
                    .setText(R.id.tv_teacher_name, "授课教师: " + item.getTeacherName())
                    .setText(R.id.tv_reading_time, item.getStartTime() + " 至 " + item.getEndTime())
                    .setText(R.id.tv_question_count, "题目数量: " + item.getQuestionCount() + "个");
        }

        /**
         * 选中标签 state（0 进行中，1 已完成，2 已过期），只列出 all 中该状态的阅读；ReadingListFragment 也用它
         */
        void showState(int state, List<ReadingListResp.DataBean> all, RecyclerView list, TextView[] tabs, View[] lines) {
            for (int i = 0; i < tabs.length; i++) {
                // With state 1, tvDone turns #4162ff and lineDone becomes visible, while the other
                // two turn grey. Their lines use INVISIBLE rather than GONE, so the tab row keeps
                // its layout.
                tabs[i].setTextColor(Color.parseColor(state == i ? "#4162ff" : "#b3b3b3"));
                lines[i].setVisibility(state == i ? View.VISIBLE : View.INVISIBLE);
            }
            // A new list is built on every call, so the adapter never holds or changes the
            // caller's full list.
            List<ReadingListResp.DataBean> showList = new ArrayList<>();
            for (ReadingListResp.DataBean bean : all) {
                // A bean whose state is not 0, 1 or 2 matches no tab and is never shown.
                if (bean.getState() == state) {
                    showList.add(bean);
                }
            }
            // setNewData replaces the shown rows with the filtered list.
            setNewData(showList);
            // The empty layout is inflated against the RecyclerView's parent and appears in place
            // of the rows when showList is empty. It is set again on every tab change.
            setEmptyView(R.layout.layout_no_data, (ViewGroup) list.getParent());
        }
    }
}
