/*
 * Callbacks that deliver the per-user content list for a discussion theme's detail page, or a text
 * message, to its screen.
 */
package com.norbetro.dut.ui.teacher.Discuss;

import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussThemeDetailListResp;
import com.norbetro.dut.ui.base.IBaseView;

/** 讨论详情-用户数据内容 视图层
 */
public interface ITeahcerDiscussThemeDetailListView extends IBaseView{
    void getThemeDetailListSuccess(TeacherDiscussThemeDetailListResp resp);
    void showMsg(String msg);
}
