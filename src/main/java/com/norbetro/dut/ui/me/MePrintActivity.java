/*
 * Shows a pull-to-refresh list of entries fetched by MePrintFilePresenter, and opens
 * PrintDetailActivity for a tapped row. onCreate wires the swipe layout and the adapter, then asks
 * the presenter for the list. The presenter answers through the view callbacks here:
 * showPrintFileNewList replaces the adapter's rows, and showProgress and hideProgress drive the
 * refresh spinner. A swipe sends the same request again through onRefresh.
 */
package com.norbetro.dut.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.MePrintFileNewAdapter;
import com.norbetro.dut.model.resp.print.MePrintFileResp;
import com.norbetro.dut.model.resp.print.MePrintFlieNewResp;
import com.norbetro.dut.presenter.me.MePrintFilePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MePrintActivity extends BaseActivity implements IMePrintFileView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rlv_file)
    DUTVerticalRecyclerView rlvFile;
    @BindView(R.id.btn_back)
    Button btnBack;
    private MePrintFilePresenter mPresenter;
    private MePrintFileNewAdapter mAdapter;
    /**
     * Starts empty so the adapter can be built before any response arrives. Later it is reassigned
     * to the response's list rather than filled in place.
     */
    private List<MePrintFlieNewResp.DataBean> dataList = new ArrayList<>();
    private DUTSwipeRefreshLayout swipe_print;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_print);
        ButterKnife.bind(this);
        // Looked up by hand instead of through ButterKnife. showProgress and hideProgress
        // null-check it before use.
        swipe_print = (DUTSwipeRefreshLayout) findViewById(R.id.swipe_print);
        swipe_print.setOnRefreshListener(this);
        mPresenter = new MePrintFilePresenter(this);
        mAdapter = new MePrintFileNewAdapter(dataList);
        rlvFile.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        // Sent only after the adapter is attached, so the response callback always has an adapter
        // to fill.
        mPresenter.getPrintListNew();
        rlvFile.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MePrintActivity.this, PrintDetailActivity.class);
                // Each ID is concatenated with an empty string so it is stored as a String extra.
                // The position indexes the adapter's current data, which is the last response's
                // list.
                intent.putExtra("specialityId", "" + mAdapter.getData().get(position).getSpecialityId());
                intent.putExtra("specialityName", mAdapter.getData().get(position).getSpecialityName());
                intent.putExtra("teacherId", "" + mAdapter.getData().get(position).getTeacherId());
                startActivity(intent);
            }
        });
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    public void showProgress() {
        if (swipe_print != null)
            swipe_print.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        if (swipe_print != null) {
            swipe_print.setRefreshing(false);
        }
    }

    @Override
    public void showPrintFileList(MePrintFileResp bean) {

    }

    @Override
    public void showNoData() {
        // The empty layout is attached to the recycler's parent and shows while the adapter holds
        // no rows.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rlvFile.getParent());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsg(String msg) {
        if (msg == null) {
            // A null message falls back to fixed text, so a toast always appears.
            showToast("网络连接失败");
        } else {
            showToast(msg);
        }
    }

    @Override
    public void uploadFileSuccess() {

    }

    @Override
    public void showUploadProgress() {
        showProgressDialog();
    }

    @Override
    public void hideUploadProgress() {
        hideProgressDialog();
    }

    @Override
    public void showPrintFileNewList(MePrintFlieNewResp resp) {
        dataList = resp.getData();
        // Both branches hand the list to the adapter. Only a zero-size list also registers the
        // empty layout before the rows are replaced.
        if (dataList.size() == 0) {
            mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rlvFile.getParent());
            mAdapter.setNewData(dataList);
        } else {
            mAdapter.setNewData(dataList);
        }

    }

    @Override
    public void onRefresh() {
        // Repeats the initial request. The result again arrives in showPrintFileNewList and
        // replaces every row.
        mPresenter.getPrintListNew();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
