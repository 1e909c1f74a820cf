/*
 * Callbacks through which a presenter hands the view PPT details, question lists, commit success
 * and messages.
 */
package com.norbetro.dut.ui.ppt;

import com.norbetro.dut.model.resp.ppt.PPTListResp;
import com.norbetro.dut.model.resp.ppt.QuestionInfoResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface IPPTInfoView extends IBaseView {
    void showPPTInfo(PPTListResp.DataBean pptInfo);

    void showQuestionList(QuestionInfoResp questionInfo);

    void commitSuccess();

    void showMsg(String msg);
}
