/*
 * Callbacks through which an answer's inner detail, its load failure, text messages, and each list
 * position's overview or lack of one are delivered to a view.
 */
package com.norbetro.dut.ui.teacher.Answer;

import com.norbetro.dut.model.resp.answer.AnswerInnerDetailResp;
import com.norbetro.dut.model.resp.answer.AnswerInnerOverViewResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ITeacherInnerDetailView extends IBaseView{
    void showMsg(String msg);

    void getDataSuccess(AnswerInnerDetailResp resp);
    void getDataFailed();
    void getOverView(AnswerInnerOverViewResp resp, int position);
    void getOverViewNo(int position);

}
