/*
 * Shows a searchable list of students' results for one teaching session, which it loads through
 * the presenter using the teachingId from the launching intent. Each successful load lands in
 * getListSuccess, which stores the full ranks list, numbers the ranks, and records whether the
 * session has questions and what the course status is. The text watcher swaps the adapter between
 * that full list and a DUTLinkedList built from the query. Refreshing, tapping the clear icon and
 * every successful load all empty the search box, so the adapter goes back to the full list.
 * Tapping a row opens TeacherCourseCheckActivity for that student only when the session has
 * questions, the course status is not 1 and the student attended.
 */
package com.norbetro.dut.ui.teacher.Course;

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
import com.norbetro.dut.adapter.teacher.TecherStudentAnalysisAdapter;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherCorrectingQuestionListResp;
import com.norbetro.dut.presenter.teacher.TeacherCorrectingPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TeacherStudentAnalysisListSearchActivity extends BaseActivity implements ITeacherStudentAnalysisListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_page)
    TextView tvTitlePage;
    @BindView(R.id.rv_list)
    DUTVerticalRecyclerView rvList;
    @BindView(R.id.swp_layout)
    DUTSwipeRefreshLayout swpLayout;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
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


    /**
     * Both are read from the intent extras in initResource. teachingId is passed on every list
     * request and to the student check screen.
     */
    private String teachingId, fileName;
    private TeacherCorrectingPresenter mPresenter;
    /**
     * Holds the unfiltered ranks list. Each successful load replaces it with the list from the
     * response, and the blank-query and clear-icon paths hand it back to the adapter.
     */
    private List<TeacherCorrectingQuestionListResp.DataBean.RanksBean> mDataListALL = new ArrayList<>();
    private TecherStudentAnalysisAdapter mAdapter;
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Holds the current filter result. It is replaced with a new instance on every non-blank
     * change to the search text.
     */
    private DUTLinkedList<TeacherCorrectingQuestionListResp.DataBean.RanksBean> sortList = new DUTLinkedList<TeacherCorrectingQuestionListResp.DataBean.RanksBean>("");
    /**
     * Copied from the last response and checked by the row click handler; a value of 0 disables
     * row clicks.
     */
    private int isHaveQuestion;
    /**
     * Also copied from the last response. A value of 1 makes row clicks show a toast instead of
     * opening the check screen.
     */
    private int courseStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_student_analysis_list_search);
        ButterKnife.bind(this);
        // The presenter is created before initResource runs because initResource issues the first
        // list request through it.
        mPresenter = new TeacherCorrectingPresenter(this);
        swpLayout.setOnRefreshListener(this);
        // The adapter starts on the empty full list, so nothing shows until the first response
        // arrives.
        mAdapter = new TecherStudentAnalysisAdapter(mDataListALL);
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        initResource();
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    private void initResource() {
        fileName = getIntent().getStringExtra("fileName");
        teachingId = getIntent().getStringExtra("teachingId");

        tvTitleName.setText(fileName);

        //获取列表数据
        mPresenter.getStudentCorrectingListData(teachingId, "", "", "");

        //监听键盘高度
        SoftKeyBoardListener.setListener(TeacherStudentAnalysisListSearchActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Losing focus when the keyboard hides leaves the typed query in place; the filter
                // stays as it is.
                etSearch.clearFocus();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Blank or whitespace-only text hides the clear icon and shows the full list
                // again.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData(mDataListALL);
                } else {
                    ivc.setVisibility(View.VISIBLE);

                    // Skipped until a response has filled the list, or when it returned no
                    // ranks.
                    if (!mDataListALL.isEmpty()) {
                        // Built from the whole list each time, so deleting characters widens the
                        // result again.
                        sortList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                        // Every loaded item is passed to the list built with the lowercased query,
                        // so which items remain shown is decided by that list.
                        for (int i = 0; i < mDataListALL.size(); i++) {
                            sortList.add(mDataListALL.get(i));
                        }
                        mAdapter.setNewData(sortList);
                        rvList.scrollToPosition(0);
                    }

                }
            }
        });

        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Row clicks do nothing while the last response reported no questions, and before
                // any response arrives, because the field starts at 0.
                if (isHaveQuestion != 0) {
                    if (courseStatus == 1) {
                        showToast("当前课程未结束，\n如若想批题请返回结束课程。");
                    } else if (mAdapter.getData().get(position).getAttended() != 0) {
                        Intent intent = new Intent(TeacherStudentAnalysisListSearchActivity.this, TeacherCourseCheckActivity.class);

                        intent.putExtra("teachingId", teachingId);
                        intent.putExtra("studentId", mAdapter.getData().get(position).getStudentId());
                        intent.putExtra("studentName", mAdapter.getData().get(position).getStudentName());
                        // An empty answerTime is always sent from this screen.
                        intent.putExtra("answerTime", "");

                        startActivity(intent);
                    }
                }
            }

        });


    }

    @Override
    public void onRefresh() {
        etSearch.clearFocus();
        // Emptying the text fires afterTextChanged, which restores the full list until the new
        // request's response replaces it.
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mPresenter.getStudentCorrectingListData(teachingId, "", "", "");
    }

    @Override
    public void showProgress() {
        // The null check guards against calls that arrive before the views are bound or after they
        // are gone.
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
    public void getListSuccess(TeacherCorrectingQuestionListResp resp) {
        etSearch.clearFocus();
        // setText("") fires afterTextChanged, which on empty text hides ivc and shows the full
        // list, so no filter is rebuilt here.
        etSearch.setText("");
        ivc.setVisibility(View.GONE);

        TeacherCorrectingQuestionListResp.DataBean bean = resp.getData();
        isHaveQuestion = bean.getHasTopics();
        courseStatus = bean.getStatus();

        mDataListALL.clear();

        // The field now points at the response's own list. The loop numbers ranks in response
        // order, so the third entry gets rank 3.
        mDataListALL = bean.getRanks();
        for (int i = 0; i < mDataListALL.size(); i++) {
            mDataListALL.get(i).setRank(i + 1);
        }
        mAdapter.setNewData(mDataListALL);
        // Passes the questions flag to the adapter, which uses it when rendering rows.
        mAdapter.setStatus(isHaveQuestion);
        // The empty-data layout is attached to the list's parent, so a load that returns no ranks
        // shows the no-data view.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }

    @Override
    public void getListFailed() {
        // On failure the previous data is kept, and only the empty-data view is attached.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }

    @Override
    public void savaCorrectingQuesiton() {

    }

    @OnClick({R.id.btn_back, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ivc:
                etSearch.clearFocus();
                // This path also sets the full list directly, matching what the blank-text branch
                // of the watcher does.
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                mAdapter.setNewData(mDataListALL);
                break;
        }
    }
}
