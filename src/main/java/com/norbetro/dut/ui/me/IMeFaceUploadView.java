/*
 * Callbacks a view implements to hear the face-upload outcome: success, failure or a message.
 */
package com.norbetro.dut.ui.me;

import com.norbetro.dut.ui.base.IBaseView;

public interface IMeFaceUploadView extends IBaseView {
    void UploadSuccess();
    void ShowMsg(String msg);
    void UploadFaild();
}
