/*
 * Results the course-list screen receives: course and reading lists, self-study slides in two
 * forms, exam data and PDF progress. Opening an exam takes two steps: showExamList(PPTExamNewResp)
 * arrives first, then getServerTime with the list position that was sent along.
 */
package com.norbetro.dut.ui.ppt;

import com.norbetro.dut.model.resp.appupdate.versionUpdateResp;
import com.norbetro.dut.model.resp.ppt.CourseListResp;
import com.norbetro.dut.model.resp.ppt.PPTExamNewResp;
import com.norbetro.dut.model.resp.ppt.PPTExamResp;
import com.norbetro.dut.model.resp.ppt.PPTPDFSliderResp;
import com.norbetro.dut.model.resp.ppt.pptSelfListResp;
import com.norbetro.dut.model.resp.reading.ReadingListResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * 学生课件列表收到 CourseListPresenter 结果的回调
 */
public interface ICourseListView extends IBaseView {

    void showCourseList(CourseListResp resp);

    /**
     * The course list came back empty.
     */
    void showNoData();

    /**
     * The course list request failed.
     */
    void showListFailed();

    void showMsg(String msg);

    /**
     * 顺序学习（学习、挑战模式）的课件
     */
    void showPPTList(pptSelfListResp resp);

    /**
     * 自由浏览模式的课件
     */
    void showPPTListForFree(pptSelfListResp resp);

    /**
     * Older exam response type, kept next to the newer overload.
     */
    void showExamList(PPTExamResp resp);

    /**
     * Newer exam response; the implementer then asks for the server time before opening the exam.
     */
    void showExamList(PPTExamNewResp resp);

    void showDiyProgress();

    void hideDiyProgress();

    void deleteSuccess();

    void versionUpdate(versionUpdateResp.DataBean resp);

    /**
     * PDF progress, including the last viewed page and the self-study id.
     */
    void getPDFSlideSuccess(PPTPDFSliderResp resp);

    /**
     * The reading list may carry null data; the implementer must handle that.
     */
    void getReadingListSuccess(ReadingListResp resp);

    /**
     * 服务器时间，messagePosition 为请求时带上的列表位置
     */
    void getServerTime(String msg, int messagePosition);
}
