/*
 * Results the answering screens receive. Submissions report separately for essay questions, for
 * other question types, and for exams, where a rejection is told apart from a network failure.
 * Other callbacks cover picture upload and delete, question start and server times, and polling
 * for new slides or questions.
 */
package com.norbetro.dut.ui.ppt;

import com.norbetro.dut.model.resp.ppt.AutoAnswerSingleResp;
import com.norbetro.dut.model.resp.ppt.PPTResp;
import com.norbetro.dut.ui.base.IBaseView;

import java.util.List;

/**
 * 课件作答界面（测验、自学）收到 PPTAnswerPresenter 结果的回调
 */
public interface IPPTContentView extends IBaseView {

    void showMsg(String msg);

    /**
     * 提交后显示的正确答案
     */
    void getAnswerShow(String answer);

    void saveAutoResp(PPTResp bean);

    /**
     * Receives the file name of a new slide image.
     */
    void getNewPPTimage(String fileName);

    /**
     * Accepts a list of any slideQuestionsBean subtype.
     */
    void getPollingPPTQuestion(List<? extends PPTResp.DataBean.slideQuestionsBean> slideQuestions);

    void getAutoAnswerSingle(AutoAnswerSingleResp.DataBean record);

    void getAnalysisFlag(String flag);

    void deletePicSuccess();

    void uploadPicSuccess(String attachmentUrl);

    /**
     * Saving the question start time succeeded and returns a long end time.
     */
    void savePPTQuestionStartTimeSuccess(long endTime);

    /**
     * Failure counterpart of savePPTQuestionStartTimeSuccess.
     */
    void savePPTQuestionStartTimeFaild();

    /**
     * 问答题提交成功，picPaths 为服务器保存的图片路径（没有图片时为空）
     */
    void commitSuccessForWenDa(String picPaths);

    /**
     * 问答以外的题提交成功
     */
    void commitSuccessForExceptWenDa();

    /**
     * The server time as a string.
     */
    void getServerTimeSuccess(String time);

    void takeUploadPhoto();

    /**
     * 测验答案提交成功
     */
    void commitSuccess();

    /**
     * 服务器拒绝了测验答案
     */
    void uploadExamAnswerFalse();

    /**
     * 测验答案没有送达（网络错误）
     */
    void uploadExamAnswerError();
}
