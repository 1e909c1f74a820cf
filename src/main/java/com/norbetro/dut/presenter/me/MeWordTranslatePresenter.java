/*
 * Looks up a word in two steps: getJSTranslate queries the first source and, when that yields no
 * symbols or fails, chains into getYDTranslate with the same word. The progress shown at the start
 * stays up across both requests and is hidden by whichever callback ends the lookup.
 */
package com.norbetro.dut.presenter.me;

import com.norbetro.dut.model.resp.translate.JSTranslateBean;
import com.norbetro.dut.model.resp.translate.YDTranslateBean;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.me.IMeWordTranslateView;
import com.norbetro.dut.util.api.ApisMeInfo;

/**
 * 单词释义：先查金山词霸格式的结果，查不到再查有道格式的结果
 */
public class MeWordTranslatePresenter extends BasePresenter {
    private IMeWordTranslateView mView;

    public MeWordTranslatePresenter(IMeWordTranslateView mView) {
        this.mView = mView;
    }

    /**
     * 金山词霸查词，没有音标与释义时改查有道
     */
    public void getJSTranslate(final String word) {
        mView.showProgress();
        String url = ApisMeInfo.getJSTranslateUrl(word);
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                JSTranslateBean bean = parseJson(resp, JSTranslateBean.class);
                // Success needs a parsed bean with a non-empty symbols list; a null bean, a null
                // list or an empty list all fall back.
                if (bean != null && bean.getSymbols() != null && !bean.getSymbols().isEmpty()) {
                    mView.hideProgress();
                    mView.JSTranslate(bean);
                } else {
                    getYDTranslate(word);
                }
            }

            @Override
            public void onError(Exception e) {
                // A network error on the first source also falls back instead of showing an error.
                getYDTranslate(word);
            }
        });
    }

    /**
     * 有道查词
     */
    public void getYDTranslate(String word) {
        String url = ApisMeInfo.getYDTranslateUrl(word);
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                // Hides the progress that getJSTranslate showed; when called directly, this method
                // never shows it.
                mView.hideProgress();
                YDTranslateBean bean = parseJson(resp, YDTranslateBean.class);
                // Written as "0".equals(...), so a null errorCode simply counts as not found; any
                // other code, such as "20", shows the not-found message.
                if (bean != null && "0".equals(bean.getErrorCode())) {
                    mView.YDTranslate(bean);
                } else {
                    mView.showMsg("没有查到该单词的释义");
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
