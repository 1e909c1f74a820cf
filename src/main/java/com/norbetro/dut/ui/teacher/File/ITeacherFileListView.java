/*
 * View callbacks for a teacher file list screen, delivering either a message to show or the loaded
 * list response.
 */
package com.norbetro.dut.ui.teacher.File;

import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFileListResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherFileListView extends IBaseView {
    void showMsg(String msg);

    void getFileListSuccess(TeacherFileListResp resp);
}
