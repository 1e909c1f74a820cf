package com.norbetro.dut.ui.teacher.Course.questionTypeFragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListSlideQuesitonResp;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListSlideResp;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.ppt.BackHandledFragment;
import com.norbetro.dut.ui.teacher.Course.TeacherPPTQuestionActivity;
import com.norbetro.dut.util.third.Utility;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One in-class question of a slide as the teacher sees it: the question, the right answer, the
 * analysis and how the class answered. "上一题"/"下一题" walk through the slide's questions; the next
 * question is added as a new fragment of its own type, the back key and "上一题" pop it again.
 * Subclasses fill the part that differs per question type.
 */
public abstract class TeacherQuestionBaseFragment extends BackHandledFragment {

    protected TeacherPPTQuestionActivity homeActivity;
    protected TeacherCourseListSlideResp.DataBean.SlideBean mSlide;
    protected List<TeacherCourseListSlideQuesitonResp.DataBean> mQuestionList = new ArrayList<>();
    protected TeacherCourseListSlideQuesitonResp.DataBean mQuestion;
    protected int classStatus;
    protected int pageIndex;
    /**
     * Index of this question in mQuestionList (argument SLIDE_POSITION, 0 for the first).
     */
    protected int position;

    protected TextView tvQuestionType, tvQuestionScore, tvClassStatus, tvContent, tvSubmitCount, tvScoreRate,
            tvRightAnswer, tvAnalysis;
    protected LinearLayout llRight;
    private Button btnLast, btnNext;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_question;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        homeActivity = (TeacherPPTQuestionActivity) getActivity();
        Bundle args = getArguments();
        mSlide = (TeacherCourseListSlideResp.DataBean.SlideBean) args.getSerializable(TeacherPPTQuestionActivity.PPT_SLIDE);
        classStatus = args.getInt(TeacherPPTQuestionActivity.CLASS_STATUS, 2);
        pageIndex = args.getInt(TeacherPPTQuestionActivity.PAGE_INDEX, 1);
        List<TeacherCourseListSlideQuesitonResp.DataBean> list =
                (List<TeacherCourseListSlideQuesitonResp.DataBean>) args.getSerializable(TeacherPPTQuestionActivity.PPT_SLIDE_QUESTION);
        if (list != null) {
            mQuestionList = list;
        }
        mQuestion = (TeacherCourseListSlideQuesitonResp.DataBean) args.getSerializable(TeacherPPTQuestionActivity.PPT_SLIDE_QUESTION_ITEM);
        position = args.getInt(TeacherPPTQuestionActivity.SLIDE_POSITION, 0);

        tvQuestionType = (TextView) view.findViewById(R.id.tv_question_type);
        tvQuestionScore = (TextView) view.findViewById(R.id.tv_question_score);
        tvClassStatus = (TextView) view.findViewById(R.id.tv_class_status);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvSubmitCount = (TextView) view.findViewById(R.id.tv_submit_count);
        tvScoreRate = (TextView) view.findViewById(R.id.tv_score_rate);
        tvRightAnswer = (TextView) view.findViewById(R.id.tv_right_answer);
        tvAnalysis = (TextView) view.findViewById(R.id.tv_analysis);
        llRight = (LinearLayout) view.findViewById(R.id.ll_right);
        btnLast = (Button) view.findViewById(R.id.btn_last);
        btnNext = (Button) view.findViewById(R.id.btn_next);

        // 1 = the lesson is going on, so the answer counts may still grow.
        tvClassStatus.setText(classStatus == 1 ? "上课中" : "已下课");
        tvQuestionType.setText(getTypeName() + (position + 1) + "/" + mQuestionList.size());
        tvQuestionScore.setText(" (" + mQuestion.getScore() + "分)");
        tvContent.setText(mQuestion.getQuestionContent());
        tvSubmitCount.setText("作答人数: " + mQuestion.getSubmitQuantity() + "人    完全正确: " + mQuestion.getRightQuantity() + "人");
        tvScoreRate.setText("得分率: " + mQuestion.getScoreRate() + "%");
        if (TextUtils.isEmpty(mQuestion.getAnalysis())) {
            tvAnalysis.setText("无");
        } else {
            tvAnalysis.setText(mQuestion.getAnalysis());
        }
        showQuestion(view);

        btnLast.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        btnNext.setVisibility(position + 1 >= mQuestionList.size() ? View.GONE : View.VISIBLE);
        btnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previous question is the fragment below this one on the back stack.
                removeFragment();
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(newQuestionFragment(mSlide, classStatus, pageIndex, mQuestionList, position + 1));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on return from the next question, which wrote its own title.
        showPageTitle(homeActivity, pageIndex, classStatus);
    }

    /**
     * The host's title bar over a page's questions (TeacherNoDataQuestionFragment's too): orange while the
     * lesson runs (classStatus 1).
     */
    static void showPageTitle(TeacherPPTQuestionActivity host, int pageIndex, int classStatus) {
        host.setToolbarTitle("第" + pageIndex + "页小题");
        host.setToolbarTitleColor(Color.WHITE);
        host.setToolbarBGC(host.getResources().getColor(classStatus == 1 ? R.color.course_orange : R.color.title));
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * The host handles the back key: it pops to the previous question or closes the screen.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Choice questions: the right option indexes and one row per option with how many chose it;
     * right options are marked green.
     */
    protected void showChoice(View view) {
        if (TextUtils.isEmpty(mQuestion.getRightAnswer())) {
            llRight.setVisibility(View.GONE);
        } else {
            llRight.setVisibility(View.VISIBLE);
            tvRightAnswer.setText(mQuestion.getRightAnswer());
        }
        ListView lvOptions = (ListView) view.findViewById(R.id.lv_options);
        lvOptions.setVisibility(View.VISIBLE);
        lvOptions.setAdapter(new OptionsAdapter());
        lvOptions.setFocusable(false);
        Utility.setListViewHeightBasedOnChildren(lvOptions);
    }

    /**
     * Rows of the options; display only.
     */
    private class OptionsAdapter extends BaseAdapter {

        private List<TeacherCourseListSlideQuesitonResp.DataBean.OptionsListBean> options() {
            return mQuestion.getOptionsList() == null
                    ? new ArrayList<TeacherCourseListSlideQuesitonResp.DataBean.OptionsListBean>() : mQuestion.getOptionsList();
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public int getCount() {
            return options().size();
        }

        @Override
        public Object getItem(int position) {
            return options().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_question_analysis_child, parent, false);
            }
            TeacherCourseListSlideQuesitonResp.DataBean.OptionsListBean bean = options().get(position);
            TextView tvIndex = (TextView) convertView.findViewById(R.id.tv_option_index);
            TextView tvOption = (TextView) convertView.findViewById(R.id.multi_option_content);
            TextView tvPrecent = (TextView) convertView.findViewById(R.id.tv_precent);
            tvIndex.setText(bean.getOptionIndex() + " .");
            tvOption.setText(bean.getOptionContent());
            tvPrecent.setText(bean.getChosenRate() + "%(" + bean.getChosenCount() + "人)");
            convertView.setBackgroundResource(bean.getIsRight() == 1 ? R.drawable.choice_green_gb : R.drawable.bg_transparent);
            return convertView;
        }
    }

    /**
     * "填空" and the like; followed by "n/total" in the header.
     */
    protected abstract String getTypeName();

    /**
     * Fills the type-specific part (right answer, options).
     */
    protected abstract void showQuestion(View view);

    /**
     * The fragment for question {@code index} of the list, chosen by its type like the host chooses
     * the first one.
     */
    static BaseFragment newQuestionFragment(TeacherCourseListSlideResp.DataBean.SlideBean slide, int classStatus,
                                            int pageIndex, List<TeacherCourseListSlideQuesitonResp.DataBean> list, int index) {
        BaseFragment fragment;
        switch (list.get(index).getQuestionType()) {
            case TeacherPPTQuestionActivity.TYPE_INPUT:
                fragment = new TeacherInputQuestionFragment();
                break;
            case TeacherPPTQuestionActivity.TYPE_CHOICE:
                fragment = new TeacherSingleChoiceQuestionFragment();
                break;
            case TeacherPPTQuestionActivity.TYPE_MULTI_CHOICE:
                fragment = new TeacherMutilChoiceQuestionFragment();
                break;
            case TeacherPPTQuestionActivity.TYPE_QUESTION_ANSWER:
                fragment = new TeacherInterlocutionQuesitonFragment();
                break;
            case TeacherPPTQuestionActivity.TYPE_EM:
                fragment = new TeacherEnumerateQuestionFragment();
                break;
            default:
                fragment = new TeacherNoDataQuestionFragment();
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(TeacherPPTQuestionActivity.PPT_SLIDE, slide);
        bundle.putInt(TeacherPPTQuestionActivity.CLASS_STATUS, classStatus);
        bundle.putInt(TeacherPPTQuestionActivity.PAGE_INDEX, pageIndex);
        bundle.putSerializable(TeacherPPTQuestionActivity.PPT_SLIDE_QUESTION, (Serializable) list);
        bundle.putSerializable(TeacherPPTQuestionActivity.PPT_SLIDE_QUESTION_ITEM, list.get(index));
        bundle.putInt(TeacherPPTQuestionActivity.SLIDE_POSITION, index);
        fragment.setArguments(bundle);
        return fragment;
    }
}
