/*
 * A single callback that receives the AnswerQuestionStatusResp, on top of the IBaseView methods.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.common.AnswerQuestionStatusResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface IAnswerQuesitonStautsView extends IBaseView {

    void getStatusSuccess(AnswerQuestionStatusResp resp);
}
