/*
 * Shows a list in a swipe-to-refresh RecyclerView and opens the slide screen for a tapped row.
 * AnswerPresenter issues the requests and reports back through the IAnswerListView callbacks
 * implemented here. getAnswerListData is called on every resume and on every pull to refresh. Its
 * success replaces the adapter's data, while failure or no data shows the no-data layout. A row
 * tap stores that row's average score in the score field and requests its slides. getSlide later
 * puts both the response and that stored score into the intent for AnswerSlideActivity.
 */
package com.norbetro.dut.ui.answer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerListAdapter;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.answer.AnswerActivityResp;
import com.norbetro.dut.model.resp.answer.AnswerListResp;
import com.norbetro.dut.model.resp.answer.AnswerSlideResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.base.ToolBarFragment;
import com.norbetro.dut.ui.me.MeActivity;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

public class AnswerListFragment extends ToolBarFragment
    implements IAnswerListView, SwipeRefreshLayout.OnRefreshListener {

  @BindView(R.id.rv_answer_list)
  DUTVerticalRecyclerView rvAnswerList;
  @BindView(R.id.srl_answer_list)
  DUTSwipeRefreshLayout srlAnswerList;
  Unbinder unbinder;

  private AnswerListAdapter mAdapter;
  private AnswerPresenter mPresenter;
  private String score;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_list_answer;
  }

  @Override
  protected void initView(View view, Bundle saveInstanceState) {
    setTitleInCenter("答辩");
    setShowNavigation(false);
    mPresenter = new AnswerPresenter(this);
  }

  @Override
  protected void lazyLoad() {

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    unbinder = ButterKnife.bind(this, rootView);
    // The adapter is created before any data arrives; rows appear when getAnswerListSuccess
    // replaces its data.
    mAdapter = new AnswerListAdapter(new DUTLinkedList<AnswerListResp.DataBean.PagerBean.DatasBean>(""), 0);
    rvAnswerList.setAdapter(mAdapter);
    mAdapter.notifyDataSetChanged();
    srlAnswerList.setOnRefreshListener(this);
    rvAnswerList.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        // score must be set before the request, because getSlide reads this field when the reply
        // arrives. A second tap before that reply overwrites it, so the intent carries the most
        // recently tapped row's score.
        score = mAdapter.getData().get(position).getAvgScore();
        mPresenter.getSlide(mAdapter.getData().get(position).getTeachingId());
      }
    });
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the bindings made in onCreateView. Afterwards rvAnswerList and srlAnswerList are
    // null, which is why the progress and empty-view callbacks check them first.
    unbinder.unbind();
  }

  @Override
  public void showProgress() {
    // The presenter may answer after the view is destroyed, when the bound field has already been
    // set to null.
    if (srlAnswerList != null) {
      srlAnswerList.setRefreshing(true);
    }
  }

  @Override
  public void hideProgress() {
    if (srlAnswerList != null) {
      srlAnswerList.setRefreshing(false);
    }
  }

  @Override
  public void showMsg(String msg) {
    showToast(msg);
  }

  @Override
  public void getAnswerListSuccess(AnswerListResp resp) {
    mAdapter.setNewData(resp.getData().getPager().getDatas());
  }

  @Override
  public void getAnswerListFailed() {
    if (rvAnswerList != null) {
      // Failure and no data both end in the same no-data layout.
      mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvAnswerList.getParent());
    }
  }

  @Override
  public void getAnswerListNoData() {
    if (rvAnswerList != null) {
      mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvAnswerList.getParent());
    }
  }

  @Override
  public void getSlide(AnswerSlideResp resp) {
    Intent intent = new Intent(getHoldingActivity(), AnswerSlideActivity.class);
    intent.putExtra("dataBean", resp);
    intent.putExtra("score", score);
    startActivity(intent);
  }

  @Override
  public void getAnswerActivitySuccess(AnswerActivityResp resp) {

  }

  @Override
  public void getAnswerActivityNoData() {

  }

  @Override
  public void onRefresh() {
    // Pull to refresh reloads the whole list with the same request that onResume makes.
    mPresenter.getAnswerListData("");
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume reloads the list and resets the toolbar avatar. It shows the default icon when
    // the user has no avatar path, otherwise the image at SERVER_URL followed by that path. Any
    // exception in this block is caught and ignored, and whatever follows the failing call is then
    // skipped.
    try {
      mPresenter.getAnswerListData("");
      SimpleDraweeView ss = getmToolbarIvMe();
      ss.setVisibility(View.VISIBLE);
      if (TextUtils.isEmpty(DUTApplication.getUserInfo().getUserAvatar())) {
        ss.setImageResource(R.drawable.ic_user_infos);
      } else {
        ss.setImageURI(Uri.parse(Apis.SERVER_URL
            + DUTApplication.getUserInfo().getUserAvatar()));
      }
      ss.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          startActivity(new Intent(getHoldingActivity(), MeActivity.class));
        }
      });
    } catch (Exception e) {

    }
  }

}
