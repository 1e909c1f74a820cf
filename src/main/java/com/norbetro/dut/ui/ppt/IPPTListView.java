/*
 * Callbacks for showing a PPT list, a server-time message and other messages.
 */
package com.norbetro.dut.ui.ppt;

import com.norbetro.dut.model.resp.ppt.PPTResp;
import com.norbetro.dut.ui.base.IBaseListView;

public interface IPPTListView extends IBaseListView {
  void showPPTList(PPTResp pptResp);

  void getServerTime(String mes);

  void showMsg(String msg);
}
