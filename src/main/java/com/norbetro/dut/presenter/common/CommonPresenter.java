/*
 * Fetches shared status and data from the answer API and hands successful results to a view. Each
 * constructor sets only one view field, so getCommonStatus needs the IQuestionTypeView
 * constructor, while getAnswerQuestionStatus and getCommonData need the ICommonView one.
 * Unparseable replies, false results and network errors are dropped without telling the view, and
 * no method shows progress.
 */
package com.norbetro.dut.presenter.common;

import com.norbetro.dut.model.resp.common.AnswerQuestionStatusResp;
import com.norbetro.dut.model.resp.common.CommonRequestResp;
import com.norbetro.dut.model.resp.common.QuestionTypeResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.answer.IAnswerQuesitonStautsView;
import com.norbetro.dut.ui.answer.IQuestionTypeView;
import com.norbetro.dut.util.api.ApisAnswer;

public class CommonPresenter extends BasePresenter {

    private ICommonView mView;
    private IAnswerQuesitonStautsView mIAQSView;
    private IQuestionTypeView mQTView;

    public CommonPresenter(IQuestionTypeView view) {
        mQTView = view;
    }

    public CommonPresenter(ICommonView view) {
        mView = view;
    }

    public void getCommonStatus() {

        String urlString = ApisAnswer.getCommonStatus("");
        request(urlString, new DUTResp() {
            @Override
            public void onResp(String json) {

                QuestionTypeResp response = parseJson(json, QuestionTypeResp.class);
                // Only a parsed response whose result is true reaches the view; anything else is
                // silently ignored.
                if (response != null && response.isResult()) {

                    mQTView.getCommonStatusSuccess(response);
                }
            }


            // Request errors are ignored, so the view gets no callback when the request fails.
            @Override
            public void onError(Exception e) {

            }
        });
    }

    public void getAnswerQuestionStatus() {

        String urlString = ApisAnswer.getAnswerQuestionStatusUrl("");
        request(urlString, new DUTResp() {
            @Override
            public void onResp(String json) {

                AnswerQuestionStatusResp response = parseJson(json, AnswerQuestionStatusResp.class);
                if (response != null && response.isResult()) {

                    mView.getStatusSuccess(response);
                }
            }


            @Override
            public void onError(Exception e) {

            }
        });
    }

    public void getCommonData() {

        String urlString = ApisAnswer.getCommonStatusUrl("");
        request(urlString, new DUTResp() {
            @Override
            public void onResp(String json) {

                CommonRequestResp response = parseJson(json, CommonRequestResp.class);
                if (response != null && response.isResult()) {

                    mView.requestSuccess(response);
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }
}
