/*
 * Shows one category of the user's feedback conversations. The presenter fetches the whole
 * feedback list, showFeedBackList keeps only the items whose questionType matches the one the
 * subclass set in chooseList, and a tap opens the subclass's session screen. The subclass supplies
 * the category, title, adapter and target activity. chooseList must run before any list arrives,
 * because the filter reads questionType. Loading happens on every resume and on swipe-to-refresh,
 * with the swipe spinner standing in for progress.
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
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.feedback.FeedBackResp;
import com.norbetro.dut.presenter.me.MeFeedBackPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的某一类反馈的会话列表（MeQuestionSolveActivity：课堂 / 自学 / 答辩，MeQuestionFileActivity：资料）。
 * 列表取回全部反馈后只留下本类别的会话；点击进入对应的反馈会话。
 */
public abstract class MeFeedBackListBaseActivity extends BaseActivity implements IMeFeedBackView, SwipeRefreshLayout.OnRefreshListener {

    private DUTSwipeRefreshLayout swipeFeedback;
    private DUTVerticalRecyclerView rlvFeedback;
    private BaseQuickAdapter<FeedBackResp.DataBean.DatasBean, BaseViewHolder> mAdapter;
    private List<FeedBackResp.DataBean.DatasBean> mData = new ArrayList<>();
    private MeFeedBackPresenter mPresenter;
    /**
     * 本页显示的反馈类别（与 FeedBackResp 中 questionType 的取值一致）
     */
    protected String questionType;

    /**
     * 定下本页的反馈类别 questionType，返回标题
     */
    protected abstract String chooseList();

    protected abstract BaseQuickAdapter<FeedBackResp.DataBean.DatasBean, BaseViewHolder> newAdapter(List<FeedBackResp.DataBean.DatasBean> data);

    /**
     * 点击会话时打开的界面
     */
    protected abstract Intent sessionIntent(FeedBackResp.DataBean.DatasBean item);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_question_solve);
        ((TextView) findViewById(R.id.tv_title)).setText(chooseList());
        Button btnBack = (Button) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        swipeFeedback = (DUTSwipeRefreshLayout) findViewById(R.id.swipe_feedback);
        rlvFeedback = (DUTVerticalRecyclerView) findViewById(R.id.rlv_feedback);
        swipeFeedback.setOnRefreshListener(this);
        mAdapter = newAdapter(mData);
        rlvFeedback.setAdapter(mAdapter);
        rlvFeedback.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                FeedBackResp.DataBean.DatasBean item = mAdapter.getItem(position);
                // A position that yields no item is ignored rather than opening a session.
                if (item == null) {
                    return;
                }
                Intent intent = sessionIntent(item);
                // These two extras are added to whatever intent the subclass built, so every
                // session screen receives teachingId and slideId.
                intent.putExtra("teachingId", item.getTeachingId());
                intent.putExtra("slideId", item.getSlideId());
                startActivity(intent);
            }
        });
        // The presenter is created here but first used in onResume, which runs after onCreate.
        mPresenter = new MeFeedBackPresenter(this);
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从会话返回时重新取列表，未读标记随之更新
        mPresenter.getFeedBackList("");
    }

    @Override
    public void onRefresh() {
        // Refresh sends the same request as onResume; showProgress and hideProgress then drive the
        // spinner.
        mPresenter.getFeedBackList("");
    }

    @Override
    public void showFeedBackList(FeedBackResp resp) {
        // Example: items of type inClass, selfTaught and inClass on a page set to inClass leave
        // two rows; if none match, the empty view is shown instead.
        mData = new ArrayList<>();
        for (FeedBackResp.DataBean.DatasBean item : resp.getData().getDatas()) {
            // Calling equals on questionType means an item whose questionType is null is simply
            // left out.
            if (questionType.equals(item.getQuestionType())) {
                mData.add(item);
            }
        }
        if (mData.isEmpty()) {
            showNoData();
        } else {
            mAdapter.setNewData(mData);
        }
    }

    @Override
    public void showNoData() {
        // Clears the rows and attaches the no-data layout to the list's parent; used both by the
        // presenter and when filtering leaves nothing.
        mData = new ArrayList<>();
        mAdapter.setNewData(mData);
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rlvFeedback.getParent());
    }

    @Override
    public void showMsg(String msg) {
        // A null message is shown as a generic network failure.
        showToast(msg == null ? "网络连接失败" : msg);
    }

    @Override
    public void showProgress() {
        // Guards against the spinner view not yet having been looked up.
        if (swipeFeedback != null) {
            swipeFeedback.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipeFeedback != null) {
            swipeFeedback.setRefreshing(false);
        }
    }
}
