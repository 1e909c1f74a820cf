/*
 * Callbacks for a student analysis list screen, delivering a message to show, the loaded list, or
 * a failure signal with no details.
 */
package com.norbetro.dut.ui.teacher.File;

import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfStudentListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherFileStudentAnalysisView extends IBaseView {
    void showMsg(String msg);

    void getListSuccess(TeacherSelfStudentListResp resp);

    void getListFailed();
}
