/*
 * Lists the student's defence activities in a RecyclerView and hands a tapped activity's details
 * to AnswerListActivity. initView builds an empty adapter with a no-data view and then creates the
 * presenter. onResume asks the presenter for the list, and the presenter reports back through the
 * IAnswerListView callbacks. Of those callbacks, only the activity-list ones and showMsg change
 * anything here.
 */
package com.norbetro.dut.ui.student.homeFragment.course.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerActivityAdapter;
import com.norbetro.dut.model.resp.answer.AnswerActivityResp;
import com.norbetro.dut.model.resp.answer.AnswerListResp;
import com.norbetro.dut.model.resp.answer.AnswerSlideResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.answer.AnswerListActivity;
import com.norbetro.dut.ui.answer.IAnswerListView;
import com.norbetro.dut.ui.base.BaseFragment;

import java.util.ArrayList;

/**
 * Shows fragment_for_discuss_answer: the student's defence activities, reloaded on every resume.
 * A tap opens the activity's PPT list.
 */
public class AnswerFragment extends BaseFragment implements IAnswerListView {

    /**
     * Created at the end of initView, so onResume depends on initView having run before it.
     */
    private AnswerPresenter mPresenter;
    private AnswerActivityAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_for_discuss_answer;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        RecyclerView rvAnswerActivity = (RecyclerView) view.findViewById(R.id.rv_answer_activity);
        mAdapter = new AnswerActivityAdapter(new ArrayList<AnswerActivityResp.DataBean.DatasBean>());
        rvAnswerActivity.setAdapter(mAdapter);
        // The empty view is inflated against the RecyclerView's parent. The adapter shows it
        // whenever its list is empty, including before the first response arrives.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvAnswerActivity.getParent());
        rvAnswerActivity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current list, which setNewData replaces on each
                // reload.
                AnswerActivityResp.DataBean.DatasBean item = mAdapter.getData().get(position);
                Intent intent = new Intent(getHoldingActivity(), AnswerListActivity.class);
                intent.putExtra("discussId", item.getDiscussId());
                intent.putExtra("activityName", item.getTitle());
                intent.putExtra("content", item.getSpeciality());
                // AnswerListActivity and AnswerSlideActivity read it as a String
                intent.putExtra("maxCount", String.valueOf(item.getTeamLimit()));
                startActivity(intent);
            }
        });
        mPresenter = new AnswerPresenter(this);
    }

    /**
     * Nothing is deferred to this hook; all loading happens in onResume.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getAnswerActivityList();
    }

    @Override
    public void getAnswerActivitySuccess(AnswerActivityResp resp) {
        // Replaces the whole list. resp.getData() is used without a null check.
        mAdapter.setNewData(resp.getData().getDatas());
    }

    @Override
    public void getAnswerActivityNoData() {
        // Sets an empty list instead of keeping the old items, so the no-data layout appears when
        // a reload finds nothing.
        mAdapter.setNewData(new ArrayList<AnswerActivityResp.DataBean.DatasBean>());
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * No progress indicator is shown or hidden here.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    // The PPT list and its slides are AnswerListActivity's.
    @Override
    public void getAnswerListSuccess(AnswerListResp resp) {

    }

    @Override
    public void getAnswerListNoData() {

    }

    @Override
    public void getAnswerListFailed() {

    }

    @Override
    public void getSlide(AnswerSlideResp resp) {

    }
}
