/*
 * Callbacks for one sub-list of teacher comments: the list response on success, a no-data signal,
 * and a text message to show.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerUserInnerJudgeListItemResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IAnswerUserInnerJudgeListItemView
 * Description: 老师点评列表子项
 */

public interface IAnswerUserInnerJudgeListItemView extends IBaseView {

    void getListSuccess(AnswerUserInnerJudgeListItemResp resp);

    void getListNoData();

    void showMsg(String msg);
}
