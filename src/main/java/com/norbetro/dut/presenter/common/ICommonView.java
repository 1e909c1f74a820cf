/*
 * Callbacks through which CommonPresenter delivers successful answer-status and common-data
 * responses; failures have no callback here.
 */
package com.norbetro.dut.presenter.common;

import com.norbetro.dut.model.resp.common.AnswerQuestionStatusResp;
import com.norbetro.dut.model.resp.common.CommonRequestResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface ICommonView extends IBaseView {

    void getStatusSuccess(AnswerQuestionStatusResp response);

    void requestSuccess(CommonRequestResp response);
}
