/*
 * Callbacks for one user evaluation sub-list: the AnswerUserJudgeListItemResp on success, a
 * no-data signal, and a text message to display.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerUserJudgeListItemResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IAnswerUserJudgeListItemView
 * Description: 客评列表子项
 */

public interface IAnswerUserJudgeListItemView extends IBaseView {

    void getListSuccess(AnswerUserJudgeListItemResp resp);

    void getListNoData();

    void showMsg(String msg);
}
