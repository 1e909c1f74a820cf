/*
 * Adapts the shared slide-question fragment to self-study courseware: it tells the generic base
 * which slide and topic types to use, how to read ids, types, scores and analysis from them, where
 * the slide list and title come from, and which fragments to build. The host must be
 * SelfPptQuestionActivity, because hostSlides and showTitle cast getActivity() to it. newFragment
 * picks a subclass by question type and stores the slide and topic as arguments under the keys
 * that slideKey and questionKey return. Subclasses fill in showQuestion, using options() and
 * blanks() to reshape the topic's lists.
 */
package com.norbetro.dut.ui.teacher.Self.selfQuestionFragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.norbetro.dut.adapter.teacher.selfAdapter.selfButtonAdapter;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfSlideResp;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.ppt.pptUtils;
import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherSlideQuestionBaseFragment;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.file.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 教师查看自学课件的一页（及其中一道小题）：宿主为 SelfPptQuestionActivity，页面图片已下载到本地时用本地图片。
 * 公共部分见 TeacherSlideQuestionBaseFragment，子类只显示题干与答案（showQuestion）。
 */
public abstract class TeacherSelfQuestionBaseFragment
        extends TeacherSlideQuestionBaseFragment<TeacherSelfSlideResp.dataBean, TeacherSelfSlideResp.dataBean.topicsBean> {

    /**
     * The same key newFragment stores the slide under; the two must stay equal or the slide
     * argument is not found.
     */
    @Override
    protected String slideKey() {
        return SelfPptQuestionActivity.SELF_PPT_SLIDE_ITEM;
    }

    /**
     * No-data pages have nothing under this key, since newFragment stores no topic for them.
     */
    @Override
    protected String questionKey() {
        return SelfPptQuestionActivity.SELF_PPT_SLIDE_QUESTION;
    }

    @Override
    protected List<TeacherSelfSlideResp.dataBean> hostSlides() {
        // Returns null while the host has no response yet; a host of any other class throws
        // ClassCastException here.
        SelfPptQuestionActivity homeActivity = (SelfPptQuestionActivity) getActivity();
        return homeActivity.getmResp() == null ? null : homeActivity.getmResp().getData();
    }

    @Override
    protected void showTitle() {
        // The toolbar shows the courseware file name rather than anything specific to the slide.
        SelfPptQuestionActivity homeActivity = (SelfPptQuestionActivity) getActivity();
        homeActivity.setToolbarTitle(homeActivity.getFileName());
    }

    @Override
    protected String slideId(TeacherSelfSlideResp.dataBean slide) {
        return slide.getSlideId();
    }

    @Override
    protected int pageIndex(TeacherSelfSlideResp.dataBean slide) {
        return slide.getPageIndex();
    }

    @Override
    protected List<TeacherSelfSlideResp.dataBean.topicsBean> topics(TeacherSelfSlideResp.dataBean slide) {
        return slide.getTopics();
    }

    @Override
    protected Uri slideImage(int slidePosition) {
        // 与 SelfPptQuestionActivity 下载时的目录、文件名相同
        File picFile = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mSlideItem.getTeachingId() + "/downPic"),
                mSlideItem.getTeachingId() + "_" + mSlideItem.getSlideId() + "_" + slidePosition + FileUtil.getSelfPPTSuffix());
        // Example: teaching id t1, slide s2, position 3 looks for t1_s2_3 plus the self-PPT suffix
        // in the user's t1/downPic folder; if that file is missing, the server image is used
        // instead.
        if (picFile.exists()) {
            return Uri.fromFile(picFile);
        }
        // The remote address is the API base with the slide's image path appended as is, so that
        // path must be relative to the base.
        return Uri.parse(Apis.TEST_URL2 + mSlideItem.getSlideImage());
    }

    @Override
    protected String questionId(TeacherSelfSlideResp.dataBean.topicsBean topic) {
        return topic.getQuestionId();
    }

    @Override
    protected int questionType(TeacherSelfSlideResp.dataBean.topicsBean topic) {
        return topic.getQuestionType();
    }

    @Override
    protected int score(TeacherSelfSlideResp.dataBean.topicsBean topic) {
        return topic.getScore();
    }

    @Override
    protected String analysis(TeacherSelfSlideResp.dataBean.topicsBean topic) {
        return topic.getAnalysis();
    }

    @Override
    protected BaseFragment newImageFragment() {
        return new ImageSelfTeacherFragment();
    }

    @Override
    protected RecyclerView.Adapter newSlideAdapter(List<TeacherSelfSlideResp.dataBean> slides, int position) {
        // The adapter gets the full slide list together with the current position.
        return new selfButtonAdapter(slides, position);
    }

    @Override
    protected BaseFragment questionFragment(TeacherSelfSlideResp.dataBean slide, TeacherSelfSlideResp.dataBean.topicsBean topic) {
        return newFragment(slide, topic);
    }

    @Override
    protected BaseFragment slideFragment(TeacherSelfSlideResp.dataBean slide) {
        return pptUtils.changePPTTeacherSelf(slide);
    }

    /**
     * 按题型建页面 slide 中小题 topic 的页面（与 SelfPptQuestionActivity.getFirstFragment 的选法相同），
     * topic 为 null 时为无题页面
     */
    public static TeacherSelfQuestionBaseFragment newFragment(TeacherSelfSlideResp.dataBean slide, TeacherSelfSlideResp.dataBean.topicsBean topic) {
        TeacherSelfQuestionBaseFragment fragment;
        // A null topic is switched on as 0 so no getter is called on it; any type without a case
        // falls to the no-data page.
        switch (topic == null ? 0 : topic.getQuestionType()) {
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
        Bundle bundle = new Bundle();
        bundle.putSerializable(SelfPptQuestionActivity.SELF_PPT_SLIDE_ITEM, slide);
        // A no-data page gets only the slide, so the topic of an item with an unknown type is
        // dropped here as well.
        if (!(fragment instanceof TeacherSelfNoDataFragment)) {
            bundle.putSerializable(SelfPptQuestionActivity.SELF_PPT_SLIDE_QUESTION, topic);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 选项转为 {选项号, 选项内容}
     */
    protected List<String[]> options() {
        // Returns an empty list, never null, when the topic has no options; each array holds the
        // option index at 0 and its content at 1.
        List<String[]> list = new ArrayList<>();
        if (mQuestionItem.getOptionsList() != null) {
            for (TeacherSelfSlideResp.dataBean.topicsBean.optionsListBean option : mQuestionItem.getOptionsList()) {
                list.add(new String[]{option.getOptionIndex(), option.getOptionContent()});
            }
        }
        return list;
    }

    /**
     * 填空所在的字符位置
     */
    protected List<Integer> blanks() {
        List<Integer> list = new ArrayList<>();
        // Empty when blanksInfo is null; indices keep the server's order and are passed on to
        // showContent unchecked.
        if (mQuestionItem.getBlanksInfo() != null) {
            for (TeacherSelfSlideResp.dataBean.topicsBean.blanksInfoBean blank : mQuestionItem.getBlanksInfo()) {
                list.add(blank.getIndex());
            }
        }
        return list;
    }
}
