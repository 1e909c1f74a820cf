/*
 * Callbacks for one item list in online practice: the list data, a no-data signal, and a text
 * message to show.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerListOfMineItemResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IAnswerListOfMineItemView
 * Description: 在线练习列表子项
 */

public interface IAnswerListOfMineItemView extends IBaseView {

    void getListSuccess(AnswerListOfMineItemResp resp);

    void getListNoData();

    void showMsg(String msg);
}
