/*
 * Callbacks a print-file view receives for upload success and upload progress, file lists in
 * MePrintFileResp or MePrintFlieNewResp form, empty results and messages.
 */
package com.norbetro.dut.ui.me;

import com.norbetro.dut.model.resp.print.MePrintFileResp;
import com.norbetro.dut.model.resp.print.MePrintFlieNewResp;
import com.norbetro.dut.ui.base.IBaseView;

public interface IMePrintFileView extends IBaseView {
    void uploadFileSuccess();
    void showPrintFileList(MePrintFileResp resp);
    void showPrintFileNewList(MePrintFlieNewResp resp);
    void showNoData();
    void showMsg(String msg);
    void hideUploadProgress();
    void showUploadProgress();
}
