/*
 * Callbacks for the leader judge scoring screen: success and failure of loading the evaluation
 * details, success and failure of uploading a score, and a text message.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerLeaderEvaluationDetailsResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IAnswerJudgeDetailsView
 * Description: 领导评委评分
 */

public interface IAnswerJudgeDetailsView extends IBaseView {

    void getDetailsSuccess(AnswerLeaderEvaluationDetailsResp resp);

    void getDetailsFailed();

    void uploadScoreSuccess();

    void uploadScoreFailed();

    void showMsg(String msg);
}
