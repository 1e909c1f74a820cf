/*
 * Callbacks for the group ranking: the AnswerRankGroupResp on success, a no-data signal, and a
 * text message to show.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerRankGroupResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IRankGroupView
 * Description: 组排名
 */

public interface IRankGroupView extends IBaseView {

    void getListSuccess(AnswerRankGroupResp resp);

    void getListNoData();

    void showMsg(String msg);
}
