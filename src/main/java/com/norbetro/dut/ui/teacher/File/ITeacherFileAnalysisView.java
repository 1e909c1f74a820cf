/*
 * Callback contract that TeacherFileAnalysisActivity implements: results of the analysis load, the
 * PDF detail request and stopping self-study arrive here, along with messages to display.
 */
package com.norbetro.dut.ui.teacher.File;

import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFileAnalysisResp;
import com.norbetro.dut.model.resp.teacher.fileResp.TeacherFilePdfDetailResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherFileAnalysisView extends IBaseView {
    void stopSelfSuccess();

    void showMsg(String msg);

    void getFileAnalysisData(TeacherFileAnalysisResp resp);

    void getFilePdfSuccess(TeacherFilePdfDetailResp resp);

}
