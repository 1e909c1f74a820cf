/*
 * Callbacks for the details of an evaluation list item; AnswerUserJudgeListItemDetailsActivity
 * implements them to fill its feedback list and show toast messages.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerUserJudgeListItemDetailResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IAnswerUserJudgeListItemDetailView
 * Description: 评价列表子项详情
 */

public interface IAnswerUserJudgeListItemDetailView extends IBaseView{

    void getMsgSuccess(AnswerUserJudgeListItemDetailResp resp);

    void showMsg(String msg);
}
