/*
 * Hosts the teacher's exam slide fragments and holds the exam response they read. The base
 * activity asks getFirstFragment for the opening screen. That method takes the response from the
 * EXAM_PPT_INFO extra, looks at the first slide's first topic and builds the matching question
 * fragment, with the slide and topic as its arguments. Other fragments, such as
 * ImageExamTeacherFragment, reach the same response through getmResp. Back presses go first to the
 * fragment registered through setSelectedFragment and otherwise fall back to the back stack.
 */
package com.norbetro.dut.ui.teacher.Exam.questionTypeFragment;

import android.os.Bundle;

import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamSlideResp;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.base.BaseFragmentActivity;
import com.norbetro.dut.ui.ppt.BackHandledFragment;
import com.norbetro.dut.ui.ppt.BackHandledInterface;

/**
 * 测验作答
 */

public class TeacherExamSlideActivity extends BaseFragmentActivity implements BackHandledInterface {


    /**
     * Bundle keys: the intent carries the whole response under EXAM_PPT_INFO, and fragment
     * arguments carry the slide and its question under the other two.
     */
    public static final String EXAM_PPT_INFO = "EXAM_PPT_INFO";
    public static final String EXAM_PPT_SLIDE_ITEM = "EXAM_PPT_SLIDE_ITEM";
    public static final String EXAM_PPT_SLIDE_QUESTION = "EXAM_PPT_SLIDE_QUESTION";

    /**
     * Values of getQuestionType that getFirstFragment maps to fragments; any other value gets the
     * no-data fragment.
     */
    public static final int TYPE_INPUT = 1;
    public static final int TYPE_CHOICE = 2;
    public static final int TYPE_MULTI_CHOICE = 3;
    public static final int TYPE_QUESTION_ANSWER = 4;
    public static final int TYPE_EM = 5;

    /**
     * The fragment that handles back presses first; it stays null until a fragment registers.
     */
    private BackHandledFragment mBackHandedFragment;
    private TeacherExamSlideResp mResp;
    private TeacherExamSlideResp.dataBean mExamSlideItem;
    private TeacherExamSlideResp.dataBean.topicsBean mExamSlideQuestionItem;
    private String fileName;

    public TeacherExamSlideResp getmResp() {
        return mResp;
    }

    public void setmResp(TeacherExamSlideResp mResp) {
        this.mResp = mResp;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.mBackHandedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // If the registered fragment consumes the press, nothing else happens.
        if (mBackHandedFragment != null && mBackHandedFragment.onBackPressed()) {

        } else {
            // With no fragments stacked, back leaves the activity; otherwise only the top fragment
            // is removed.
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                removeFragment();
            }
        }
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // The extra must hold a response with at least one slide, since index 0 is read directly.
        mResp = (TeacherExamSlideResp) getIntent().getSerializableExtra(EXAM_PPT_INFO);
        fileName = getIntent().getStringExtra("fileName");
        mExamSlideItem = mResp.getData().get(0);
        // Only the first topic of the first slide decides the screen; for example, a type 3 topic
        // opens TeacherExamMutilChoiceQuestionFragment.
        if (mExamSlideItem.getTopics() != null && mExamSlideItem.getTopics().size() > 0) {
            mExamSlideQuestionItem = mExamSlideItem.getTopics().get(0);
            switch (mExamSlideQuestionItem.getQuestionType()) {
                case TYPE_INPUT:
                    TeacherExamInputQuestionFragment teacherExamInputQuestionFragment = new TeacherExamInputQuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(EXAM_PPT_SLIDE_ITEM, mExamSlideItem);
                    bundle.putSerializable(EXAM_PPT_SLIDE_QUESTION, mExamSlideQuestionItem);
                    teacherExamInputQuestionFragment.setArguments(bundle);
                    return teacherExamInputQuestionFragment;
                case TYPE_CHOICE:
                    TeacherExamSingleChoiceQuestionFragment singleChoiceQuestionFragment = new TeacherExamSingleChoiceQuestionFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable(EXAM_PPT_SLIDE_ITEM, mExamSlideItem);
                    bundle1.putSerializable(EXAM_PPT_SLIDE_QUESTION, mExamSlideQuestionItem);
                    singleChoiceQuestionFragment.setArguments(bundle1);
                    return singleChoiceQuestionFragment;
                case TYPE_MULTI_CHOICE:
                    TeacherExamMutilChoiceQuestionFragment mutilChoiceQuestionFragment = new TeacherExamMutilChoiceQuestionFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable(EXAM_PPT_SLIDE_ITEM, mExamSlideItem);
                    bundle2.putSerializable(EXAM_PPT_SLIDE_QUESTION, mExamSlideQuestionItem);
                    mutilChoiceQuestionFragment.setArguments(bundle2);
                    return mutilChoiceQuestionFragment;
                case TYPE_QUESTION_ANSWER:
                    TeacherExamAnswerQuestionFragment answerQuestionFragment = new TeacherExamAnswerQuestionFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable(EXAM_PPT_SLIDE_ITEM, mExamSlideItem);
                    bundle3.putSerializable(EXAM_PPT_SLIDE_QUESTION, mExamSlideQuestionItem);
                    answerQuestionFragment.setArguments(bundle3);
                    return answerQuestionFragment;
                case TYPE_EM:
                    TeacherExamIEmQuestionFragment emQuestionFragment = new TeacherExamIEmQuestionFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putSerializable(EXAM_PPT_SLIDE_ITEM, mExamSlideItem);
                    bundle4.putSerializable(EXAM_PPT_SLIDE_QUESTION, mExamSlideQuestionItem);
                    emQuestionFragment.setArguments(bundle4);
                    return emQuestionFragment;
                // Unknown types and slides without topics both get the no-data fragment, which
                // receives the slide but no question.
                default:
                    TeahcerExamNoDataFragment noDataFragment = new TeahcerExamNoDataFragment();
                    Bundle bundle5 = new Bundle();
                    bundle5.putSerializable(EXAM_PPT_SLIDE_ITEM, mExamSlideItem);
                    noDataFragment.setArguments(bundle5);
                    return noDataFragment;
            }
        } else {
            TeahcerExamNoDataFragment noDataFragment = new TeahcerExamNoDataFragment();
            Bundle bundle5 = new Bundle();
            bundle5.putSerializable(EXAM_PPT_SLIDE_ITEM, mExamSlideItem);
            noDataFragment.setArguments(bundle5);
            return noDataFragment;
        }

    }

    @Override
    protected void getBaseServerTime() {

    }

    /**
     * Toolbar helpers for the fragments; getTitleView and getRLToolbar are inherited from the base
     * activity.
     */
    public void setToolbarTitle(String string) {
        getTitleView().setText(string);
    }

    public void setToolbarTitleColor(int color) {
        getTitleView().setTextColor(color);
    }

    /**
     * The argument goes straight to setBackgroundColor, so it must be a color value, not a
     * resource id.
     */
    public void setToolbarBGC(int id) {
        getRLToolbar().setBackgroundColor(id);
    }
}
