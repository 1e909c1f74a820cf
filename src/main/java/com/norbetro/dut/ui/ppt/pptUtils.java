package com.norbetro.dut.ui.ppt;

import android.os.Bundle;

import com.norbetro.dut.model.resp.ppt.PPTExamNewResp;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamSlideResp;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfSlideResp;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherExamAnswerQuestionFragment;
import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherExamIEmQuestionFragment;
import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherExamInputQuestionFragment;
import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherExamMutilChoiceQuestionFragment;
import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherExamSingleChoiceQuestionFragment;
import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherExamSlideActivity;
import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeahcerExamNoDataFragment;
import com.norbetro.dut.ui.teacher.Self.selfQuestionFragment.SelfPptQuestionActivity;
import com.norbetro.dut.ui.teacher.Self.selfQuestionFragment.TeacherSelfAnswerQeustionFragment;
import com.norbetro.dut.ui.teacher.Self.selfQuestionFragment.TeacherSelfEmQuestionFragment;
import com.norbetro.dut.ui.teacher.Self.selfQuestionFragment.TeacherSelfInputQuestionFragment;
import com.norbetro.dut.ui.teacher.Self.selfQuestionFragment.TeacherSelfMutilChoiceFragment;
import com.norbetro.dut.ui.teacher.Self.selfQuestionFragment.TeacherSelfNoDataFragment;
import com.norbetro.dut.ui.teacher.Self.selfQuestionFragment.TeacherSelfSingleChoiceFragment;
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
        info.getSlides().set(position, slide);
        BackHandledFragment fragment;
        Bundle bundle = new Bundle();
        bundle.putString("completeStatus", completeStatus);
        bundle.putSerializable(PPTExamActivity.PPT_INFO_ITEM, slide);
        if (slide.getSlideQuestions() != null && slide.getSlideQuestions().size() > 0) {
            PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean question = slide.getSlideQuestions().get(0);
            switch (question.getQuestionType()) {
                case PPTExamActivity.TYPE_INPUT:
                    fragment = new PPTExamInputQuestionFragment();
                    break;
                case PPTExamActivity.TYPE_CHOICE:
                    fragment = new PPTExamChoiceQuestionFragment();
                    break;
                case PPTExamActivity.TYPE_MULTI_CHOICE:
                    fragment = new PPTExamMutiChoiceQuestionFragment();
                    break;
                case PPTExamActivity.TYPE_QUESTION_ANSWER:
                    fragment = new PPTExamAnswerQuestionFragment();
                    break;
                case PPTExamActivity.TYPE_EM:
                    fragment = new PPTExamEnumerateQuestionFragment();
                    break;
                default:
                    fragment = new PPTExamNoQuestionFragment();
                    break;
            }
            if (!(fragment instanceof PPTExamNoQuestionFragment)) {
                bundle.putSerializable(PPTExamActivity.PPT_QUESTION_INFO, question);
            }
        } else {
            fragment = new PPTExamNoQuestionFragment();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 教师查看测验时换到 slide
     */
    public static BaseFragment changePPTTeacherExam(TeacherExamSlideResp.dataBean slide) {
        BackHandledFragment fragment;
        Bundle bundle = new Bundle();
        bundle.putSerializable(TeacherExamSlideActivity.EXAM_PPT_SLIDE_ITEM, slide);
        if (slide.getTopics() != null && slide.getTopics().size() > 0) {
            TeacherExamSlideResp.dataBean.topicsBean topic = slide.getTopics().get(0);
            switch (topic.getQuestionType()) {
                case TeacherExamSlideActivity.TYPE_INPUT:
                    fragment = new TeacherExamInputQuestionFragment();
                    break;
                case TeacherExamSlideActivity.TYPE_CHOICE:
                    fragment = new TeacherExamSingleChoiceQuestionFragment();
                    break;
                case TeacherExamSlideActivity.TYPE_MULTI_CHOICE:
                    fragment = new TeacherExamMutilChoiceQuestionFragment();
                    break;
                case TeacherExamSlideActivity.TYPE_QUESTION_ANSWER:
                    fragment = new TeacherExamAnswerQuestionFragment();
                    break;
                case TeacherExamSlideActivity.TYPE_EM:
                    fragment = new TeacherExamIEmQuestionFragment();
                    break;
                default:
                    fragment = new TeahcerExamNoDataFragment();
                    break;
            }
            if (!(fragment instanceof TeahcerExamNoDataFragment)) {
                bundle.putSerializable(TeacherExamSlideActivity.EXAM_PPT_SLIDE_QUESTION, topic);
            }
        } else {
            fragment = new TeahcerExamNoDataFragment();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 教师查看自学课件时换到 slide
     */
    public static BaseFragment changePPTTeacherSelf(TeacherSelfSlideResp.dataBean slide) {
        BackHandledFragment fragment;
        Bundle bundle = new Bundle();
        bundle.putSerializable(SelfPptQuestionActivity.SELF_PPT_SLIDE_ITEM, slide);
        if (slide.getTopics() != null && slide.getTopics().size() > 0) {
            TeacherSelfSlideResp.dataBean.topicsBean topic = slide.getTopics().get(0);
            switch (topic.getQuestionType()) {
                case SelfPptQuestionActivity.TYPE_INPUT:
                    fragment = new TeacherSelfInputQuestionFragment();
                    break;
                case SelfPptQuestionActivity.TYPE_CHOICE:
                    fragment = new TeacherSelfSingleChoiceFragment();
                    break;
                case SelfPptQuestionActivity.TYPE_MULTI_CHOICE:
                    fragment = new TeacherSelfMutilChoiceFragment();
                    break;
                case SelfPptQuestionActivity.TYPE_QUESTION_ANSWER:
                    fragment = new TeacherSelfAnswerQeustionFragment();
                    break;
                case SelfPptQuestionActivity.TYPE_EM:
                    fragment = new TeacherSelfEmQuestionFragment();
                    break;
                default:
                    fragment = new TeacherSelfNoDataFragment();
                    break;
            }
            if (!(fragment instanceof TeacherSelfNoDataFragment)) {
                bundle.putSerializable(SelfPptQuestionActivity.SELF_PPT_SLIDE_QUESTION, topic);
            }
        } else {
            fragment = new TeacherSelfNoDataFragment();
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}
