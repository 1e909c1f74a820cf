/*
 * Callbacks for the teacher's answer-activity list: one for an empty result, one that carries the
 * AnswerActivityForTeacherResp data, and one for a text message.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.answer.AnswerActivityForTeacherResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IAnswerActivityListForTeacherView
 * Description: 老师端抢答活动列表
 */

public interface IAnswerActivityListForTeacherView extends IBaseView {

    void getAnswerActivitityListNoData();

    void getAnswerTeacherActivityListSuccess(AnswerActivityForTeacherResp resp);

    void showMsg(String msg);
}
