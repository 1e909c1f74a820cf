/*
 * Loads a group's discussion questions and the server time for an IDiscussQuestionView, one GET
 * each through request. getQuestions reports either the parsed list or a message, while
 * getServerTime always ends in a view time call.
 */
package com.norbetro.dut.presenter.discuss;

import com.norbetro.dut.model.resp.CommonRespNew;
import com.norbetro.dut.model.resp.discuss.DiscussQuestionListResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.discuss.IDiscussQuestionView;
import com.norbetro.dut.util.api.ApisDiscuss;
import com.norbetro.dut.util.third.TimeUtils;

/**
 * 讨论题目
 */
public class DiscussQuestionPresenter extends BasePresenter {

    private IDiscussQuestionView mView;

    public DiscussQuestionPresenter(IDiscussQuestionView view) {
        mView = view;
    }

    /**
     * 获取小组的讨论题目
     */
    public void getQuestions(String themeId, String groupId) {
        request(ApisDiscuss.getQuestionListUrl(themeId, groupId), new DUTResp() {
            @Override
            public void onResp(String json) {
                DiscussQuestionListResp resp = parseJson(json, DiscussQuestionListResp.class);
                // A null resp (body not parseable) and a refused reply share the else branch; the
                // text is a fixed server-error string for the first and the server's msg for the
                // second.
                if (resp != null && resp.isResult()) {
                    mView.showQuestions(resp);
                } else {
                    mView.showMsg(resp == null ? "服务器内部错误" : resp.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                // Throwable.getMessage can be null, so the view may receive null here.
                mView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 获取服务器时间。Whenever it is unavailable, the device clock is used in the same
     * "yyyy-MM-dd HH:mm:ss" format, so the view always receives a time string.
     */
    public void getServerTime() {
        String url = ApisDiscuss.serverTime();
        request(url, new DUTResp() {
            @Override
            public void onResp(String json) {
                CommonRespNew commonResp = parseJson(json, CommonRespNew.class);
                if (commonResp != null && commonResp.isResult()) {
                    // Passes the server's data string as it is; only the fallbacks below produce
                    // the local format.
                    mView.getServerTime(commonResp.getData());
                } else {
                    mView.getServerTime(TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
                }
            }

            @Override
            public void onError(Exception e) {
                mView.getServerTime(TimeUtils.getNowTimeString("yyyy-MM-dd HH:mm:ss"));
            }
        });
    }
}
