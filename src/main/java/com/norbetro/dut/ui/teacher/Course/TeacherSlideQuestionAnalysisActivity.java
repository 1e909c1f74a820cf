/*
 * Shows a teacher the per-question analysis of one slide exercise: an overview with counts and an
 * average score, plus a list of questions that can be re-sorted. onCreate reads fileName,
 * fullScore and teachingId from the starting intent, fills the title and asks the presenter for
 * the list in the default order. Each sort tap in onViewClicked updates sortby and order, restyles
 * the two sort buttons and requests the list again. getDataList takes a response, refreshes the
 * overview views and refills questionList, the one list the adapter was built over.
 */
package com.norbetro.dut.ui.teacher.Course;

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
import com.norbetro.dut.adapter.teacher.questionAnalysisAdapter.QuestionAnalysisiAdapter;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherQuestionAnalysisiResp;
import com.norbetro.dut.presenter.teacher.TeacherQuestionAnalysisPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherSlideQuestionAnalysisActivity extends BaseActivity implements ITeacherSlideQuestionAnalysisView {


    /* ------------------- 页面控件定义 开始 ------------------- */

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
    @BindView(R.id.rl_filter_index)
    RelativeLayout rlFilterIndex;
    @BindView(R.id.rl_filter_score_precent)
    RelativeLayout rlFilterScorePrecent;
    @BindView(R.id.tv_questint_count_filter)
    TextView tvQuestintCountFilter;
    @BindView(R.id.tv_score_precent_filter)
    TextView tvScorePrecentFilter;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    /* ------------------- 页面控件定义 结束 ------------------- */


    //Presenter对象
    private TeacherQuestionAnalysisPresenter mPresenter;

    //适配器对象
    private QuestionAnalysisiAdapter mAdapter;

    //所需要的Bundle对象
    private String fileName, fullScore, teachingId;

    //条目字段 默认按照序号正序排列
    private String sortby = "QuestionIndex", order = "ASC";

    //条目数据
    private List<TeacherQuestionAnalysisiResp.DataBean.topicsBean> questionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_slide_question_analysis);
        ButterKnife.bind(this);

        //拿取传递过来的值
        fileName = getIntent().getStringExtra("fileName");
        // getStringExtra gives null for a missing key, and the title concatenation below would
        // then show the text null.
        fullScore = getIntent().getStringExtra("fullScore");
        teachingId = getIntent().getStringExtra("teachingId");

        //初始化Presenter
        mPresenter = new TeacherQuestionAnalysisPresenter(this);
        // The first request uses the default QuestionIndex and ASC, so the list opens ordered by
        // question number, ascending.
        mPresenter.getTeacherQuestionAnalusisList(teachingId, sortby, order);

        tvTitleName.setText(fileName);
        tvTitlePage.setText("课堂小题分析(满分: " + fullScore + "分)");

        // The adapter is built over questionList itself, so later refills of that list are what it
        // displays.
        mAdapter = new QuestionAnalysisiAdapter(questionList, this);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        //界面设置
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    /**
     * All four clickable views route here and are told apart by id. Both sort buttons share the
     * one order field, so any tap flips it: from the default state (QuestionIndex, ASC), tapping
     * the index button sends QuestionIndex DESC with a down arrow; tapping the score button next
     * finds DESC and sends ScoreRate ASC with an up arrow.
     */
    @OnClick({R.id.btn_back, R.id.rl_filter_index, R.id.rl_filter_score_precent, R.id.btn_go_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_go_check:
                Intent intent = new Intent(this, TeacherStudentAnalysisListActivity.class);
                // Only fileName and teachingId are passed on; fullScore is not sent to the next
                // screen.
                intent.putExtra("fileName", fileName);
                intent.putExtra("teachingId", teachingId);
                startActivity(intent);
                break;
            case R.id.rl_filter_index:
                sortby = "QuestionIndex";

                // The chosen sort button gets the filled background and white text, the other gets
                // the white background and title color, and the other's arrow is removed so only
                // one arrow shows at a time.
                rlFilterIndex.setBackgroundResource(R.drawable.btn_bg_new_20);
                rlFilterScorePrecent.setBackgroundResource(R.drawable.btn_bg_white_20);

                tvQuestintCountFilter.setTextColor(getResources().getColor(R.color.bg_white));
                tvScorePrecentFilter.setTextColor(getResources().getColor(R.color.title));
                tvScorePrecentFilter.setCompoundDrawables(null, null, null, null);

                // The arrow shows the new direction: ASC becomes DESC with a down arrow, and any
                // other value becomes ASC with an up arrow.
                if ("ASC".equals(order)) {
                    Drawable jindu = getResources().getDrawable(R.drawable.ic_down_arrow);
                    // setCompoundDrawables draws a drawable at its own bounds, so they are set to
                    // its minimum size first; without this the arrow keeps empty bounds and does
                    // not appear.
                    jindu.setBounds(0, 0, jindu.getMinimumWidth(), jindu.getMinimumHeight());
                    tvQuestintCountFilter.setCompoundDrawables(null, null, jindu, null);
                    order = "DESC";
                } else {
                    Drawable jindu = getResources().getDrawable(R.drawable.ic_up_arrow);
                    jindu.setBounds(0, 0, jindu.getMinimumWidth(), jindu.getMinimumHeight());
                    tvQuestintCountFilter.setCompoundDrawables(null, null, jindu, null);
                    order = "ASC";
                }

                // The request is sent only after sortby and order are both updated, so it carries
                // the new key and direction.
                mPresenter.getTeacherQuestionAnalusisList(teachingId, sortby, order);
                break;
            case R.id.rl_filter_score_precent:
                sortby = "ScoreRate";

                rlFilterIndex.setBackgroundResource(R.drawable.btn_bg_white_20);
                rlFilterScorePrecent.setBackgroundResource(R.drawable.btn_bg_new_20);

                tvQuestintCountFilter.setTextColor(getResources().getColor(R.color.title));
                tvScorePrecentFilter.setTextColor(getResources().getColor(R.color.bg_white));
                tvQuestintCountFilter.setCompoundDrawables(null, null, null, null);

                if ("ASC".equals(order)) {
                    Drawable jindu = getResources().getDrawable(R.drawable.ic_down_arrow);
                    jindu.setBounds(0, 0, jindu.getMinimumWidth(), jindu.getMinimumHeight());
                    tvScorePrecentFilter.setCompoundDrawables(null, null, jindu, null);
                    order = "DESC";
                } else {
                    // order is set before the arrow is built here; the outcome matches the index
                    // branch.
                    order = "ASC";
                    Drawable jindu = getResources().getDrawable(R.drawable.ic_up_arrow);
                    jindu.setBounds(0, 0, jindu.getMinimumWidth(), jindu.getMinimumHeight());
                    tvScorePrecentFilter.setCompoundDrawables(null, null, jindu, null);
                }
                mPresenter.getTeacherQuestionAnalusisList(teachingId, sortby, order);
                break;
        }
    }


    /**
     * Progress and message calls delegate to BaseActivity helpers.
     */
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
    public void getDataList(TeacherQuestionAnalysisiResp resp) {
        TeacherQuestionAnalysisiResp.DataBean.overViewBean bean = resp.getData().getOverview();

        // Each value is joined to an empty string so setText always receives a String; if a getter
        // returned an int, a bare setText(int) would look it up as a resource id.
        tvOncourseCount.setText("" + bean.getInClass());
        tvJudgedCount.setText("" + bean.getCorrectQuantity());
        tvJudgedCountNot.setText("" + bean.getNonCorrectQuantity());
        tvAvgScore.setText("" + bean.getAvgScore());

        // Clearing and refilling keeps the same list instance the adapter holds, and setNewData is
        // handed that same list.
        questionList.clear();
        questionList.addAll(resp.getData().getTopics());
        mAdapter.setNewData(questionList);
        // Jumps back to the first row so a re-sorted list starts at the top.
        lvList.setSelection(0);
    }

    @Override
    public void getDataFailed() {

    }
}
