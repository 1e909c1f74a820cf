/*
 * Callbacks for the teacher's answer list: the list response on success, a no-data signal, slide
 * data through getSlide, the score gradients response, and a text message to display.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerListForTeacherResp;
import com.norbetro.dut.model.resp.answer.AnswerScoreGradientsResp;
import com.norbetro.dut.model.resp.answer.AnswerSlideResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IAnswerListForTeacherView
 * Description: 老师端抢答列表
 */

public interface IAnswerListForTeacherView extends IBaseView {

    void getAnswerListForTeacherSuccess(AnswerListForTeacherResp resp);

    void getAnswerListForTeacherNoData();

    void getSlide(AnswerSlideResp resp);

    void getScoreGradientsSuccess(AnswerScoreGradientsResp resp);

    void showMsg(String msg);
}
