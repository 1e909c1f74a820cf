/*
 * Callbacks through which a presenter delivers detail and overview responses for an answer screen,
 * along with failure hooks and a message display.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerInnerDetailResp;
import com.norbetro.dut.model.resp.answer.AnswerInnerOverViewResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface iAnswerInnerDetailView extends IBaseView {
    void getDialogData(AnswerInnerOverViewResp response, int position);
    void getDialogFailed(int time);

    void getMsgSuccess(AnswerInnerDetailResp response);
    void getMsgFailed();

    void showMsg(String msg);
}
