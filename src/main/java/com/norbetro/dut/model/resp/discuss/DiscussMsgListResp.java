/*
 * Carries the message list of one discussion inside the standard envelope. Its DataBean adds
 * nothing to the teacher-side message bean, so student and teacher code read messages through one
 * shared set of fields and accessors.
 */
package com.norbetro.dut.model.resp.discuss;

import com.norbetro.dut.model.resp.teacher.discussResp.TeacherMsgListResp;

import java.util.List;

/**
 * 讨论留言列表；一条留言与教师端的留言相同
 */
public class DiscussMsgListResp {

    /**
     * Null until setData runs, because the field has no initializer.
     */
    private List<DataBean> data;
    private ErrorsBean errors;
    private String msg;
    private boolean result;
    private String version;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public ErrorsBean getErrors() {
        return errors;
    }

    public void setErrors(ErrorsBean errors) {
        this.errors = errors;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Inherits every field and accessor of TeacherMsgListResp.DataBean. Being a separate subtype
     * gives the student list its own element type, while code that takes the parent type still
     * accepts these items.
     */
    public static class DataBean extends TeacherMsgListResp.DataBean {
    }

    public static class ErrorsBean {
    }
}
