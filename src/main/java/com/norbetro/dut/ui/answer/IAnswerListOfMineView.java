/*
 * Callbacks for the online practice list: the AnswerListOfMineResp on success, a separate signal
 * when there is no data, and a text message.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerListOfMineResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IAnswerListOfMineView
 * Description: 在线练习列表
 */

public interface IAnswerListOfMineView extends IBaseView {

    void getAnswerListOfMineSuccess(AnswerListOfMineResp resp);

    void getAnswerListOfMineNoData();

    void showMsg(String msg);
}
