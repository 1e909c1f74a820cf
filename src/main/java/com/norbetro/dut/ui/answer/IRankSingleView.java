/*
 * Callbacks for the individual points ranking: the AnswerRankSingleResp on success, a no-data
 * signal named getListNodata, and a text message.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerRankSingleResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IRankSingleView
 * Description: 个人积分排名
 */

public interface IRankSingleView extends IBaseView {

    void getListSuccess(AnswerRankSingleResp resp);

    void getListNodata();

    void showMsg(String msg);
}
