/*
 * Callbacks through which an answer screen learns of messages and of a successful submission.
 */
package com.norbetro.dut.ui.ppt.AfterClass;

import com.norbetro.dut.ui.base.IBaseView;

public interface FileQuesitonView extends IBaseView{
    void showMsg(String msg);

    void commitSuccess();
}
