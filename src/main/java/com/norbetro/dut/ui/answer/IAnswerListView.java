/*
 * Callbacks for the answer list screen across two loads: the answer list with success, no data and
 * failure, the activity with success or no data, then slides and messages.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerActivityResp;
import com.norbetro.dut.model.resp.answer.AnswerListResp;
import com.norbetro.dut.model.resp.answer.AnswerSlideResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface IAnswerListView extends IBaseView {

    void getAnswerListSuccess(AnswerListResp resp);

    void getAnswerListNoData();

    void getAnswerListFailed();

    void getAnswerActivitySuccess(AnswerActivityResp resp);

    void getAnswerActivityNoData();

    void getSlide(AnswerSlideResp resp);

    void showMsg(String msg);
}
