/*
 * Fetches all collected words for an IMeWordsView with one GET and reports the list, the server's
 * message or an error.
 */
package com.norbetro.dut.presenter.me;

import com.norbetro.dut.model.resp.collect.CollectAllWordsResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.me.IMeWordsView;
import com.norbetro.dut.util.api.ApisMeInfo;

/**
 * 我的单词：取收藏的全部单词
 */
public class MeWordsPresenter extends BasePresenter {
    private IMeWordsView mView;

    public MeWordsPresenter(IMeWordsView mView) {
        this.mView = mView;
    }

    /**
     * 获取收藏的单词
     */
    public void getCollectAllWords() {
        mView.showProgress();
        String url = ApisMeInfo.getCollectAllWordsUrl("");
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                mView.hideProgress();
                CollectAllWordsResp wordsResp = parseJson(resp, CollectAllWordsResp.class);
                if (wordsResp != null) {
                    // An accepted reply goes to showWordsList even if it holds no words; there is
                    // no separate empty case here.
                    if (wordsResp.isResult()) {
                        mView.showWordsList(wordsResp);
                    } else {
                        mView.showMsg(wordsResp.getMsg());
                    }
                } else {
                    // Reached when the body is not JSON of the expected type.
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideProgress();
                mView.showMsg(e.getMessage());
            }
        });
    }
}
