/*
 * Callbacks for a correcting-question list screen: the loaded list or a failure signal,
 * savaCorrectingQuesiton with no data, and text messages to show.
 */
package com.norbetro.dut.ui.teacher.Course;

import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherCorrectingQuestionListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherStudentAnalysisListView extends IBaseView {
    void getListFailed();
    void getListSuccess(TeacherCorrectingQuestionListResp resp);
    void savaCorrectingQuesiton();
    void showMsg(String msg);
}
