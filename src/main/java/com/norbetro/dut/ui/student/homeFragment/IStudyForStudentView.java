/*
 * The view contract adds a message callback and a course-list result callback to the base view
 * callbacks.
 */
package com.norbetro.dut.ui.student.homeFragment;

import com.norbetro.dut.model.resp.student.homePagerResp.StudyCourseListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface IStudyForStudentView extends IBaseView {
    void showMsg(String msg);

    void getCourseSuccess(StudyCourseListResp resp);
}
