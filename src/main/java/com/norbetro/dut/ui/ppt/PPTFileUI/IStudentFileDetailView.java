/*
 * Extends the base view with the result callbacks of a PDF viewing screen, covering feedback, time
 * saving, messages, server time and the file's question list.
 */
package com.norbetro.dut.ui.ppt.PPTFileUI;

import com.norbetro.dut.model.resp.ppt.FileQuestionListResp;
import com.norbetro.dut.ui.base.IBaseView;

/**
 * 资料（PDF）查看界面收到 FilePresenter 结果的回调
 */
public interface IStudentFileDetailView extends IBaseView {

    void sendfeedBack();

    void saveTime();

    void showMsg(String msg);

    void getServerTime(String time);

    void getFileQuestionListSuccess(FileQuestionListResp resp);
}
