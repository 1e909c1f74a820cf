/*
 * Callbacks for a per-student file data screen, delivering a message to show, the loaded list, or
 * a failure signal with no details.
 */
package com.norbetro.dut.ui.teacher.File;

import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFileStudentDataResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherFileStudentDataView extends IBaseView {
    void showMsg(String msg);

    void getListSuccess(TeacherFileStudentDataResp resp);

    void getListFailed();
}
