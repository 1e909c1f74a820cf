/*
 * Callbacks a translation view receives, one for each result type (JSTranslateBean and
 * YDTranslateBean), plus a plain text message.
 */
package com.norbetro.dut.ui.me;

import com.norbetro.dut.model.resp.translate.JSTranslateBean;
import com.norbetro.dut.model.resp.translate.YDTranslateBean;
import com.norbetro.dut.ui.base.IBaseView;

public interface IMeWordTranslateView extends IBaseView {
    void JSTranslate(JSTranslateBean bean);
    void YDTranslate(YDTranslateBean bean);
    void showMsg(String msg);
}
