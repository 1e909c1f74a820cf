/*
 * Callbacks that deliver a slide question analysis response, or a failure signal, plus text
 * messages, to the screen that shows them.
 */
package com.norbetro.dut.ui.teacher.Course;

import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherQuestionAnalysisiResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherSlideQuestionAnalysisView extends IBaseView {
    void getDataList(TeacherQuestionAnalysisiResp resp);

    void getDataFailed();

    void showMsg(String msg);
}
