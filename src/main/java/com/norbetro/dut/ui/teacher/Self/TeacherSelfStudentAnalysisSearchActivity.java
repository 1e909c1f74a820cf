/*
 * Shows a ranked list of students for one teaching session and lets the teacher filter it by
 * typing in a search box. The teaching id and title come from the intent. The presenter's
 * getSelfStudentData is called from onCreate, on every onResume and on pull to refresh, so a fresh
 * start sends two requests. Results come back through getListSuccess or getListFailed, and both
 * reset the search box. mDataListALL holds the last full list, ranked from 1 in the order
 * received, and each non-blank query builds a DUTLinkedList from it. Tapping a row opens
 * TeacherSelfStudentDataActivity for that student.
 */
package com.norbetro.dut.ui.teacher.Self;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.selfAdapter.TeacherSelfStudentAnalysisAdapter;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfStudentListResp;
import com.norbetro.dut.presenter.teacher.TeacherSelfPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TeacherSelfStudentAnalysisSearchActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        ITeacherSelfStudentAnalysisView {

    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_page)
    TextView tvTitlePage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.rv_list)
    DUTVerticalRecyclerView rvList;
    @BindView(R.id.swp_layout)
    DUTSwipeRefreshLayout swpLayout;

    private TeacherSelfStudentListResp mResp;

    /**
     * 教学id
     */
    private String teachingId;
    private String fileName;
    private TeacherSelfPresenter mPresenter;
    private TeacherSelfStudentAnalysisAdapter mAdapter;
    /**
     * The full list from the last successful load. It is replaced by the response's own list
     * rather than refilled, so after a load this field and the adapter refer to the same list.
     */
    private List<TeacherSelfStudentListResp.DataBean.RanksBean> mDataListALL = new ArrayList<>();
    /**
     * Rebuilt with the current query on every non-blank edit; it starts with an empty query and no
     * items.
     */
    private DUTLinkedList<TeacherSelfStudentListResp.DataBean.RanksBean> sortList = new DUTLinkedList<>("");
    private SoftKeyBoardListener softKeyBoardListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_self_student_analysis_search);
        ButterKnife.bind(this);
        mPresenter = new TeacherSelfPresenter(this);

        swpLayout.setOnRefreshListener(this);
        // The adapter starts on the empty mDataListALL; rows arrive later through setNewData in
        // getListSuccess.
        mAdapter = new TeacherSelfStudentAnalysisAdapter(mDataListALL);
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        initResource();
        ScreenUtils.initSystemBar(this,R.id.ll_parent);
    }

    private void initResource() {
        // getStringExtra returns null for a missing extra, so a caller that omits either value
        // gets a null title or a request with a null id.
        fileName = getIntent().getStringExtra("fileName");
        teachingId = getIntent().getStringExtra("teachingId");
        tvTitleName.setText(fileName);
        mPresenter.getSelfStudentData(teachingId);

        // Hiding the soft keyboard takes focus away from the search box.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                etSearch.clearFocus();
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
                // A blank or whitespace-only query hides ivc and puts back the full list.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData(mDataListALL);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    // With no loaded data, typing only shows ivc and leaves the adapter's contents
                    // unchanged.
                    if (!mDataListALL.isEmpty()) {
                        // The query is trimmed and lower-cased, so "  Li " becomes "li". The items
                        // are copied from the full list last received from the presenter.
                        sortList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                        for (int i = 0; i < mDataListALL.size(); i++) {
                            sortList.add(mDataListALL.get(i));
                        }
                        mAdapter.setNewData(sortList);
                        // Jumps back to the top so the first match is visible after each edit.
                        rvList.scrollToPosition(0);
                    }
                }
            }
        });

        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the filtered list while a
                // query is active, so the extras match the tapped row and not mDataListALL.
                Intent intent = new Intent(TeacherSelfStudentAnalysisSearchActivity.this, TeacherSelfStudentDataActivity.class);
                intent.putExtra("studentName", mAdapter.getData().get(position).getStudentName());
                intent.putExtra("studentId", mAdapter.getData().get(position).getStudentId());
                intent.putExtra("teachingId", teachingId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each return to the screen, so changes made in the student detail screen are
        // picked up.
        mPresenter.getSelfStudentData(teachingId);
    }

    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ivc:
                etSearch.clearFocus();
                // This fires afterTextChanged, which for empty text hides ivc and puts back the
                // full list; setNewData below sets it as well.
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                mAdapter.setNewData(mDataListALL);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The query is cleared before the reload, so new rows are not shown under an old filter.
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mPresenter.getSelfStudentData(teachingId);
    }

    /**
     * Required by ITeacherSelfStudentAnalysisView; this screen has nothing to do here.
     */
    @Override
    public void savaCorrectingQuesiton() {

    }

    @Override
    public void showProgress() {
        // The swipe layout is checked for null before it is used.
        if (swpLayout != null) {
            swpLayout.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swpLayout != null) {
            swpLayout.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getListSuccess(TeacherSelfStudentListResp resp) {
        // setText("") fires afterTextChanged, which briefly puts the old full list back before the
        // new one replaces it.
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        TeacherSelfStudentListResp.DataBean bean = resp.getData();
        // clear() empties the previous list object, which the adapter may still be showing, before
        // the field is pointed at the response's list.
        mDataListALL.clear();
        mDataListALL = bean.getRanks();
        // Ranks follow response order: the first student gets rank 1 and the third gets rank 3.
        for (int i = 0; i < mDataListALL.size(); i++) {
            mDataListALL.get(i).setRank(i + 1);
        }
        mAdapter.setNewData(mDataListALL);

        // The layout_no_data view appears whenever the adapter has no rows.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }

    @Override
    public void getListFailed() {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        // On failure the last loaded rows stay, and only the empty view is set.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }
}
