/*
 * Callbacks for the teacher's internal evaluation list: the list response on success, a no-data
 * signal, and a text message to show.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerUserInnerJudgeListResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IAnswerUserInnerJudgeView
 * Description: 老师内评列表
 */

public interface IAnswerUserInnerJudgeView extends IBaseView {

    void getListSuccess(AnswerUserInnerJudgeListResp resp);

    void getListNoData();

    void showMsg(String msg);
}
