/*
 * Callbacks for the comment details of the teacher's internal evaluation: the
 * AnswerUserInnerJudgeListItemDetailResp on success, and a text message to show.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerUserInnerJudgeListItemDetailResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IAnswerUserInnerJudgeListItemDetailView
 * Description: 点评详情
 */

public interface IAnswerUserInnerJudgeListItemDetailView extends IBaseView {

    void getMsgSuccess(AnswerUserInnerJudgeListItemDetailResp resp);

    void showMsg(String msg);
}
