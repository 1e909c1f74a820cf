/*
 * Supplies the exam-specific half of the shared slide-question page. The host is
 * TeacherExamSlideActivity, slides and topics are its response beans, and each accessor maps a
 * generic hook onto a bean getter. newFragment picks the page subclass by question type and packs
 * the slide and topic under the same keys that slideKey and questionKey read back, so changing the
 * keys on one side alone breaks argument loading. options and blanks turn the topic bean into the
 * plain lists that TeacherSlideQuestionViews draws.
 */
package com.norbetro.dut.ui.teacher.Exam.questionTypeFragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.norbetro.dut.adapter.teacher.examAdapter.TeacherExamButtonAdapter;
import com.norbetro.dut.model.resp.teacher.examResp.TeacherExamSlideResp;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.ppt.pptUtils;
import com.norbetro.dut.util.api.Apis;

import java.util.ArrayList;
import java.util.List;

/**
 * 教师查看测验的一页（及其中一道小题）：宿主为 TeacherExamSlideActivity，页面图片取自服务器。
 * 公共部分见 TeacherSlideQuestionBaseFragment，子类只显示题干与答案（showQuestion）。
 */
public abstract class TeacherExamQuestionBaseFragment
        extends TeacherSlideQuestionBaseFragment<TeacherExamSlideResp.dataBean, TeacherExamSlideResp.dataBean.topicsBean> {

    @Override
    protected String slideKey() {
        return TeacherExamSlideActivity.EXAM_PPT_SLIDE_ITEM;
    }

    @Override
    protected String questionKey() {
        return TeacherExamSlideActivity.EXAM_PPT_SLIDE_QUESTION;
    }

    @Override
    protected List<TeacherExamSlideResp.dataBean> hostSlides() {
        // The cast assumes the fragment is attached to TeacherExamSlideActivity; any other host
        // throws ClassCastException.
        TeacherExamSlideActivity homeActivity = (TeacherExamSlideActivity) getActivity();
        // A null response yields null, and initView then keeps its empty slide list.
        return homeActivity.getmResp() == null ? null : homeActivity.getmResp().getData();
    }

    @Override
    protected void showTitle() {
        TeacherExamSlideActivity homeActivity = (TeacherExamSlideActivity) getActivity();
        homeActivity.setToolbarTitle(homeActivity.getFileName());
    }

    @Override
    protected String slideId(TeacherExamSlideResp.dataBean slide) {
        return slide.getSlideId();
    }

    @Override
    protected int pageIndex(TeacherExamSlideResp.dataBean slide) {
        return slide.getPageIndex();
    }

    @Override
    protected List<TeacherExamSlideResp.dataBean.topicsBean> topics(TeacherExamSlideResp.dataBean slide) {
        return slide.getTopics();
    }

    @Override
    protected Uri slideImage(int slidePosition) {
        // Built from the current slide's image path prefixed with Apis.TEST_URL2; the
        // slidePosition argument is not used here.
        return Uri.parse(Apis.TEST_URL2 + mSlideItem.getSlideImage());
    }

    @Override
    protected String questionId(TeacherExamSlideResp.dataBean.topicsBean topic) {
        return topic.getQuestionId();
    }

    @Override
    protected int questionType(TeacherExamSlideResp.dataBean.topicsBean topic) {
        return topic.getQuestionType();
    }

    @Override
    protected int score(TeacherExamSlideResp.dataBean.topicsBean topic) {
        return topic.getScore();
    }

    @Override
    protected String analysis(TeacherExamSlideResp.dataBean.topicsBean topic) {
        return topic.getAnalysis();
    }

    @Override
    protected BaseFragment newImageFragment() {
        return new ImageExamTeacherFragment();
    }

    @Override
    protected RecyclerView.Adapter newSlideAdapter(List<TeacherExamSlideResp.dataBean> slides, int position) {
        return new TeacherExamButtonAdapter(slides, position);
    }

    @Override
    protected BaseFragment questionFragment(TeacherExamSlideResp.dataBean slide, TeacherExamSlideResp.dataBean.topicsBean topic) {
        return newFragment(slide, topic);
    }

    @Override
    protected BaseFragment slideFragment(TeacherExamSlideResp.dataBean slide) {
        // Page changes go through pptUtils.changePPTTeacherExam rather than through newFragment.
        return pptUtils.changePPTTeacherExam(slide);
    }

    /**
     * 按题型建页面 slide 中小题 topic 的页面（与 TeacherExamSlideActivity.getFirstFragment 的选法相同），
     * topic 为 null 时为无题页面
     */
    public static TeacherExamQuestionBaseFragment newFragment(TeacherExamSlideResp.dataBean slide, TeacherExamSlideResp.dataBean.topicsBean topic) {
        TeacherExamQuestionBaseFragment fragment;
        // A null topic maps to 0 and falls to default, as does any unrecognised type; for example,
        // a topic whose type is TYPE_CHOICE yields the single-choice page.
        switch (topic == null ? 0 : topic.getQuestionType()) {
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
            // The no-data page also serves a non-null topic of unknown type, which then shows as a
            // page without a question.
            default:
                fragment = new TeahcerExamNoDataFragment();
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(TeacherExamSlideActivity.EXAM_PPT_SLIDE_ITEM, slide);
        // The no-data page gets no topic argument, so its mQuestionItem stays null and the base
        // shows the no-question layout; every other page gets the topic.
        if (!(fragment instanceof TeahcerExamNoDataFragment)) {
            bundle.putSerializable(TeacherExamSlideActivity.EXAM_PPT_SLIDE_QUESTION, topic);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 选项转为 {选项号, 选项内容}
     */
    protected List<String[]> options() {
        // Returns an empty list when the topic has no options; this is called only from
        // showQuestion, which the base runs only when mQuestionItem is non-null.
        List<String[]> list = new ArrayList<>();
        if (mQuestionItem.getOptionsList() != null) {
            for (TeacherExamSlideResp.dataBean.topicsBean.optionsListBean option : mQuestionItem.getOptionsList()) {
                list.add(new String[]{option.getOptionIndex(), option.getOptionContent()});
            }
        }
        return list;
    }

    /**
     * 填空所在的字符位置
     */
    protected List<Integer> blanks() {
        // Same null handling as options; each index is a character offset into the question text,
        // and showContent checks it against the text's length.
        List<Integer> list = new ArrayList<>();
        if (mQuestionItem.getBlanksInfo() != null) {
            for (TeacherExamSlideResp.dataBean.topicsBean.blanksInfoBean blank : mQuestionItem.getBlanksInfo()) {
                list.add(blank.getIndex());
            }
        }
        return list;
    }
}
