/*
 * A single callback that delivers the QuestionTypeResp for question types, alongside the IBaseView
 * methods.
 */
package com.norbetro.dut.ui.answer;

import com.norbetro.dut.model.resp.common.QuestionTypeResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * Package: com.norbetro.dut.ui.answer
 * ClassName: IQuestionTypeView
 * Description: 问题类型
 */

public interface IQuestionTypeView extends IBaseView {

    void getCommonStatusSuccess(QuestionTypeResp resp);
}
