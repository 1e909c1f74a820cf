/*
 * Callbacks implemented by TeacherSelfAnalysisActivity: summary loaded or failed, session stopped,
 * slide data loaded, and a message to show.
 */
package com.norbetro.dut.ui.teacher.Self;

import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfAnalysisResp;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfSlideResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherSelfAnalysisListView extends IBaseView {

    void getDataSuccess(TeacherSelfAnalysisResp resp);

    void getDataFailed();

    void stopSelfSuccess();

    void getSlideSuccess(TeacherSelfSlideResp resp);

    void showMsg(String msg);

}
