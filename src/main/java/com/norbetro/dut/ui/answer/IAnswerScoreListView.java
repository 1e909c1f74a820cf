/*
 * Callbacks for the score list: the AnswerScoreListResp on success, a no-data signal, and a text
 * message to show.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerScoreListResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IAnswerScoreListView
 */

public interface IAnswerScoreListView extends IBaseView {

    void showScoreListSuccess(AnswerScoreListResp resp);

    void showScoreNoData();

    void showMsg(String msg);
}
