/*
 * Shows per-question results for one exam: four overview counts and a list of questions that can
 * be sorted by question number or by score rate. onCreate reads the exam name, teachingId and full
 * score from the launching intent, attaches an adapter to an empty list and asks
 * TeacherExamPresenter, which gets this activity as its view, for data. The presenter's callbacks
 * show or hide progress, show messages and pass the response to getDataList, which fills the
 * counts and refills the list. The sortby and order fields hold the sort state that every later
 * request sends.
 */
package com.norbetro.dut.ui.teacher.Exam;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.examAdapter.TeacherExamQuestionAnalysisAdapter;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamQuestionAnalysisResp;
import com.norbetro.dut.presenter.teacher.TeacherExamPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：测验小题分析
 */
public class TeacherExamQuestionAnalysisActivity extends BaseActivity implements ITeacherExamQuestionAnalysisView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_page)
    TextView tvTitlePage;
    @BindView(R.id.btn_go_check)
    Button btnGoCheck;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_oncourse_count)
    TextView tvOncourseCount;
    @BindView(R.id.tv_judged_count)
    TextView tvJudgedCount;
    @BindView(R.id.tv_judged_count_not)
    TextView tvJudgedCountNot;
    @BindView(R.id.tv_avg_score)
    TextView tvAvgScore;
    @BindView(R.id.tv_questint_count_filter)
    TextView tvQuestintCountFilter;
    @BindView(R.id.rl_filter_index)
    RelativeLayout rlFilterIndex;
    @BindView(R.id.tv_score_precent_filter)
    TextView tvScorePrecentFilter;
    @BindView(R.id.rl_filter_score_precent)
    RelativeLayout rlFilterScorePrecent;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    private TeacherExamPresenter mPresenter;

    /**
     * Read once from the intent in onCreate; teachingId identifies the exam in every presenter
     * request and is passed on with fileName to the student analysis screen.
     */
    private String fileName;
    private String teachingId;
    private String fullScore;

    /**
     * Both filter headers share the single order value, so the direction flips on every tap, even
     * when the user switches between the two fields.
     */
    private String sortby = "QuestionIndex";//题号
    private String order = "ASC";//升序

    private TeacherExamQuestionAnalysisAdapter mAdapter;

    /**
     * The adapter holds this same list from construction on; getDataList clears and refills it in
     * place rather than replacing it.
     */
    private List<TeacherExamQuestionAnalysisResp.DataBean.topicsBean> questionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_exam_question_analysis);
        ButterKnife.bind(this);
        fileName = getIntent().getStringExtra("fileName");
        teachingId = getIntent().getStringExtra("teachingId");
        fullScore = getIntent().getStringExtra("fullScore");
        tvTitleName.setText(fileName);
        // fullScore comes from a string extra; if the caller did not supply it, string
        // concatenation shows the text null here.
        tvTitlePage.setText("测验小题分析(满分: " + fullScore + "分)");
        mAdapter = new TeacherExamQuestionAnalysisAdapter(questionList, this);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mPresenter = new TeacherExamPresenter(this);
        // The first load uses the default sort, question number ascending.
        mPresenter.getExamQuestionAnalysisData(teachingId, sortby, order);

        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @OnClick({R.id.btn_back, R.id.btn_go_check, R.id.rl_filter_index, R.id.rl_filter_score_precent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_go_check:
                Intent intent = new Intent(this,TeacherExamStudentAnalysisActivity.class);
                intent.putExtra("fileName",fileName);
                intent.putExtra("teachingId",teachingId);
                startActivity(intent);
                break;
            case R.id.rl_filter_index://按题号排序
                sortby = "QuestionIndex";
                // Highlights this filter and resets the other one, removing its arrow so only the
                // active field shows a direction.
                rlFilterIndex.setBackgroundResource(R.drawable.btn_bg_new_20);
                rlFilterScorePrecent.setBackgroundResource(R.drawable.btn_bg_white_20);
                tvQuestintCountFilter.setTextColor(getResources().getColor(R.color.bg_white));
                tvScorePrecentFilter.setTextColor(getResources().getColor(R.color.title));
                tvScorePrecentFilter.setCompoundDrawables(null, null, null, null);

                //修改箭头
                if ("ASC".equals(order)) {
                    order = "DESC";
                    Drawable d = getResources().getDrawable(R.drawable.ic_down_arrow);
                    // setCompoundDrawables draws a drawable only within its bounds, so they are
                    // set to its minimum size first; without this the arrow would not appear.
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    tvQuestintCountFilter.setCompoundDrawables(null, null, d, null);
                } else {
                    order = "ASC";
                    Drawable d = getResources().getDrawable(R.drawable.ic_up_arrow);
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    tvQuestintCountFilter.setCompoundDrawables(null, null, d, null);
                }
                // The list is refreshed only when the presenter later calls getDataList.
                mPresenter.getExamQuestionAnalysisData(teachingId, sortby, order);
                break;
            case R.id.rl_filter_score_precent://按得分率排序
                sortby = "ScoreRate";
                rlFilterIndex.setBackgroundResource(R.drawable.btn_bg_white_20);
                rlFilterScorePrecent.setBackgroundResource(R.drawable.btn_bg_new_20);
                tvQuestintCountFilter.setTextColor(getResources().getColor(R.color.title));
                tvScorePrecentFilter.setTextColor(getResources().getColor(R.color.bg_white));
                tvQuestintCountFilter.setCompoundDrawables(null, null, null, null);

                //修改箭头
                if ("ASC".equals(order)) {
                    order = "DESC";
                    Drawable d = getResources().getDrawable(R.drawable.ic_down_arrow);
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    tvScorePrecentFilter.setCompoundDrawables(null, null, d, null);
                } else {
                    order = "ASC";
                    Drawable d = getResources().getDrawable(R.drawable.ic_up_arrow);
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    tvScorePrecentFilter.setCompoundDrawables(null, null, d, null);
                }
                mPresenter.getExamQuestionAnalysisData(teachingId, sortby, order);
                break;
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getDataList(TeacherExamQuestionAnalysisResp teacherExamQuestionAnalysisResp) {
        // Assumes the response has data with both an overview and a topic list; if either is
        // missing, these calls throw NullPointerException.
        TeacherExamQuestionAnalysisResp.DataBean.overViewBean overViewBean = teacherExamQuestionAnalysisResp.getData().getOverview();
        // Concatenation turns each value into text; if a getter returns an int, passing it
        // straight to setText would be read as a string resource id.
        tvOncourseCount.setText(overViewBean.getInClass() + "");//在课人数
        tvJudgedCount.setText(overViewBean.getCorrectQuantity() + "");//已阅人数
        tvJudgedCountNot.setText(overViewBean.getNonCorrectQuantity() + "");//未阅人数
        tvAvgScore.setText(overViewBean.getAvgScore() + "");//平均分

        questionList.clear();
        questionList.addAll(teacherExamQuestionAnalysisResp.getData().getTopics());
        mAdapter.setNewData(questionList);
        // Scrolls back to the first row so a re-sorted list is shown from its top.
        lvList.setSelection(0);
    }

    @Override
    public void getDataFailed() {

    }
}
