/*
 * Callbacks for the classroom user evaluation list: the AnswerUserJudgeListResp on success, a
 * no-data signal, and a text message to show.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerUserJudgeListResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IAnswerUserJudgeListView
 * Description: 课堂客评列表
 */

public interface IAnswerUserJudgeListView extends IBaseView {

    void getAnswerUserJudgeListSuccess(AnswerUserJudgeListResp resp);

    void getAnswerUserJudgeListNoData();

    void showMsg(String msg);
}
