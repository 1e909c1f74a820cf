/*
 * Builds the fragment for the slide that has just become the current page, in the student exam,
 * teacher exam and teacher self-study flows. For students, changePPT stamps the slide's start time
 * and stores the slide back into the slide list. It then packs completeStatus, the slide and, when
 * known, the first question into the arguments. The question type chooses the fragment through
 * newExamQuestionFragment, with PPTExamNoQuestionFragment as the fallback. The two teacher
 * variants pass the first topic, or null, to their base fragment's factory.
 */
package com.norbetro.dut.ui.ppt;

import android.os.Bundle;

import com.norbetro.dut.model.resp.ppt.PPTExamNewResp;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamSlideResp;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfSlideResp;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherExamQuestionBaseFragment;
import com.norbetro.dut.ui.teacher.Self.selfQuestionFragment.TeacherSelfQuestionBaseFragment;
import com.norbetro.dut.util.third.TimeUtils;

/**
 * 换页：按页面第一道小题的题型建出该页的作答 Fragment，没有小题时建出无题 Fragment
 */
public class pptUtils {

    /**
     * 学生测验换到 slide（position 为其在 info.getSlides() 中的位置）
     */
    public static BaseFragment changePPT(PPTExamNewResp.DataBean info, PPTExamNewResp.DataBean.sildeBean slide, int position, String completeStatus) {
        // 进入该页的时间
        slide.setStartTime(TimeUtils.getNowTimeMills());
        // The stamped slide is stored back at position in info's list. position must be a valid
        // index of getSlides(), or set throws IndexOutOfBoundsException.
        info.getSlides().set(position, slide);
        BackHandledFragment fragment = null;
        Bundle bundle = new Bundle();
        bundle.putString("completeStatus", completeStatus);
        bundle.putSerializable(PPTExamActivity.PPT_INFO_ITEM, slide);
        // Only the first question decides the page type. For example, a slide whose questions are
        // a choice and then an input opens as a choice fragment.
        if (slide.getSlideQuestions() != null && slide.getSlideQuestions().size() > 0) {
            PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean question = slide.getSlideQuestions().get(0);
            fragment = newExamQuestionFragment(question.getQuestionType());
            // The question goes into the bundle only when a type-specific fragment was built. An
            // unknown type falls through to the no-question fragment, and its bundle has no
            // PPT_QUESTION_INFO.
            if (fragment != null) {
                bundle.putSerializable(PPTExamActivity.PPT_QUESTION_INFO, question);
            }
        }
        if (fragment == null) {
            fragment = new PPTExamNoQuestionFragment();
        }
        // Arguments are set after the fragment is chosen, so every returned fragment carries
        // completeStatus and the slide.
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 按题型建出测验小题的作答 Fragment，题型未知时为 null
     */
    static BackHandledFragment newExamQuestionFragment(int questionType) {
        // Returns null for any type other than the five constants, so callers must handle null, as
        // changePPT does.
        switch (questionType) {
            case PPTExamActivity.TYPE_INPUT:
                return new PPTExamInputQuestionFragment();
            case PPTExamActivity.TYPE_CHOICE:
                return new PPTExamChoiceQuestionFragment();
            case PPTExamActivity.TYPE_MULTI_CHOICE:
                return new PPTExamMutiChoiceQuestionFragment();
            case PPTExamActivity.TYPE_QUESTION_ANSWER:
                return new PPTExamAnswerQuestionFragment();
            case PPTExamActivity.TYPE_EM:
                return new PPTExamEnumerateQuestionFragment();
            default:
                return null;
        }
    }

    /**
     * 教师查看测验时换到 slide：其第一道小题，没有小题时为无题页面
     */
    public static BaseFragment changePPTTeacherExam(TeacherExamSlideResp.dataBean slide) {
        // A null topic list and an empty one are treated alike: the factory receives null as the
        // topic and the slide gets a no-question page.
        boolean hasTopic = slide.getTopics() != null && slide.getTopics().size() > 0;
        return TeacherExamQuestionBaseFragment.newFragment(slide, hasTopic ? slide.getTopics().get(0) : null);
    }

    /**
     * 教师查看自学课件时换到 slide：其第一道小题，没有小题时为无题页面
     */
    public static BaseFragment changePPTTeacherSelf(TeacherSelfSlideResp.dataBean slide) {
        boolean hasTopic = slide.getTopics() != null && slide.getTopics().size() > 0;
        return TeacherSelfQuestionBaseFragment.newFragment(slide, hasTopic ? slide.getTopics().get(0) : null);
    }
}
