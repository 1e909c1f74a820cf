/*
 * Callbacks for a message thread screen: it receives the loaded messages, a signal that sending
 * succeeded, and text messages to show.
 */
package com.norbetro.dut.ui.teacher.Course;

import com.norbetro.dut.model.resp.teacher.courseResp.TeacherSlideQuestionStudentListMsgResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherSlideQuestionStudentListMsgView extends IBaseView {
    void showMsg(String msg);
    void getMsgSuccess(TeacherSlideQuestionStudentListMsgResp resp);
    void sendSuccess();
}
