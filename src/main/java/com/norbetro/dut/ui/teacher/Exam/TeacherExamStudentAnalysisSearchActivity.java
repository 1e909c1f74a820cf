/*
 * Shows a teacher the per-student results of one exam and lets them filter that list by a typed
 * query. The exam id and title arrive as intent extras, and TeacherExamPresenter's load ends in
 * getListSuccess or getListFailed. Those reset the search box, store the full list in mDataListALL
 * and number each row by its position. Typing rebuilds the adapter's data from that full list
 * through a DUTLinkedList, while clearing the text, tapping the clear icon or pulling to refresh
 * puts the full list back. Tapping a student opens TeacherCourseCheckActivity only when the exam
 * has topics, its status is not 1 and that student took part.
 */
package com.norbetro.dut.ui.teacher.Exam;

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
import com.norbetro.dut.adapter.teacher.examAdapter.TeacherExamStudentAnalysisAdapter;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamStudentListResp;
import com.norbetro.dut.presenter.teacher.TeacherExamPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.teacher.Course.TeacherCourseCheckActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 测验 学生分析-搜索界面
 */

public class TeacherExamStudentAnalysisSearchActivity extends BaseActivity implements ITeacherExamStudentAnalysisView, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_page)
    TextView tvTitlePage;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.rv_list)
    DUTVerticalRecyclerView rvList;
    @BindView(R.id.swp_layout)
    DUTSwipeRefreshLayout swpLayout;

    private TeacherExamPresenter mPresenter;
    private String teachingId;
    private String fileName;
    private TeacherExamStudentAnalysisAdapter mAdapter;
    /**
     * isHaveQuestion and courseStatus come from the latest successful response and decide what a
     * row tap does; both stay 0 until a load succeeds, so taps do nothing before then.
     */
    private int isHaveQuestion, courseStatus;
    /**
     * Holds the full list from the last successful load. Each search filters it, and the clear
     * icon and an emptied search box restore the adapter from it.
     */
    private List<TeacherExamStudentListResp.DataBean.RanksBean> mDataListALL = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_exam_student_analysis_search);
        ButterKnife.bind(this);
        // The presenter receives this activity, which implements the view callbacks further down.
        mPresenter = new TeacherExamPresenter(this);
        swpLayout.setOnRefreshListener(this);
        // The adapter starts on the still-empty mDataListALL; real rows arrive later through
        // setNewData.
        mAdapter = new TeacherExamStudentAnalysisAdapter(mDataListALL);
        rvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        initResource();
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Reads the extras, starts the first load and wires the keyboard, search and tap listeners;
     * onCreate calls it only after the views are bound and the adapter is set, because these
     * listeners use both.
     */
    private void initResource() {
        fileName = getIntent().getStringExtra("fileName");
        teachingId = getIntent().getStringExtra("teachingId");
        tvTitleName.setText(fileName);
        // onResume makes the same call with two empty strings, so a fresh start sends it twice:
        // once here and once when the activity resumes.
        mPresenter.getExamStudentAnalysisData(teachingId, "", "");
        softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Hiding the keyboard only takes focus off the search box; the typed text and the
                // filtered rows stay as they are.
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
                // Text that is only whitespace counts as empty. It hides the clear icon and puts
                // back the full list.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAdapter.setNewData(mDataListALL);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    // With nothing loaded yet the adapter keeps its current data, although the
                    // clear icon is still shown.
                    if (!mDataListALL.isEmpty()) {
                        // The list is built with the trimmed, lower-cased query. Each keystroke
                        // rebuilds it from the full list mDataListALL.
                        sortList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                        for (int i = 0; i < mDataListALL.size(); i++) {
                            sortList.add(mDataListALL.get(i));
                        }
                        mAdapter.setNewData(sortList);
                        // Jumps back to the top after each keystroke so the new first row is
                        // visible.
                        rvList.scrollToPosition(0);
                    }
                }
            }
        });
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap acts only when the exam has topics; status 1 gets a toast saying the exam
                // is still running, and only a student whose participated value is non-zero opens
                // the check screen.
                if (isHaveQuestion != 0) {
                    if (courseStatus == 1) {
                        showToast("当前测验未结束，\n如若想批题请返回结束测验。");
                    } else {
                        // The position indexes the adapter's current data, which after a search is
                        // the filtered list, not mDataListALL.
                        if (mAdapter.getData().get(position).getParticipated() != 0) {
                            Intent intent = new Intent(TeacherExamStudentAnalysisSearchActivity.this, TeacherCourseCheckActivity.class);
                            intent.putExtra("teachingId", teachingId);
                            intent.putExtra("studentId", mAdapter.getData().get(position).getStudentId());
                            intent.putExtra("studentName", mAdapter.getData().get(position).getStudentName());
                            intent.putExtra("answerTime",
                                    mAdapter.getData().get(position).getLongTime() + mAdapter.getData().get(position).getLongTimeUnit());
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list when the user comes back from
        // TeacherCourseCheckActivity.
        mPresenter.getExamStudentAnalysisData(teachingId, "", "");
    }

    @Override
    public void onRefresh() {
        etSearch.clearFocus();
        // Emptying the box first puts the old full list back through the text watcher; the reload
        // below then replaces it.
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mPresenter.getExamStudentAnalysisData(teachingId, "", "");
    }

    @Override
    public void showProgress() {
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

    /**
     * The text watcher replaces this with a new instance on every non-empty keystroke, and the
     * adapter then holds that new instance.
     */
    private DUTLinkedList<TeacherExamStudentListResp.DataBean.RanksBean> sortList = new DUTLinkedList<>("");

    @Override
    public void getListSuccess(TeacherExamStudentListResp resp) {
        etSearch.clearFocus();
        // Emptying the field fires afterTextChanged. With empty text that hides the icon and puts
        // back the old full list, so no reordering runs before the new data is set.
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        TeacherExamStudentListResp.DataBean bean = resp.getData();
        mDataListALL.clear();
        // mDataListALL now refers to the response's own list, so searches, the clear icon and the
        // empty-text path all work on it.
        mDataListALL = bean.getRanks();
        isHaveQuestion = bean.getHasTopics();
        courseStatus = bean.getStatus();
        // Rank follows the order the server sent: the first row gets 1 and the fourth gets 4.
        // Searches add these same objects to the filtered list, so a filtered row keeps its
        // full-list rank.
        for (int i = 0; i < mDataListALL.size(); i++) {
            mDataListALL.get(i).setRank(i + 1);
        }
        mAdapter.setNewData(mDataListALL);
        mAdapter.setStatus(isHaveQuestion);
        // The no-data layout is attached to the list's parent and shown whenever the adapter has
        // no rows.
        mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvList.getParent());
    }

    @Override
    public void getListFailed() {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        // On failure the previous rows stay, because emptying the text restores the old
        // mDataListALL; only the search is reset and the empty view set.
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
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                // Sets the full list directly as well, even though emptying the text already does
                // so through the watcher.
                mAdapter.setNewData(mDataListALL);
                break;
        }
    }


}
