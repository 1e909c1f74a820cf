/*
 * Reports whether a message withdrawal worked. DataBean has no fields, so only result and msg in
 * the envelope carry the outcome.
 */
package com.norbetro.dut.model.resp.discuss;


/**
 * 留言撤回状态
 */
public class DiscussRevokeResp {

    private DataBean data;
    private ErrorsBean errors;
    private String msg;
    /**
     * Holds the server's text, for example a reason shown when the withdrawal is refused.
     */
    private boolean result;
    private String version;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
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
     * Empty, so nothing beyond the envelope can be read from a withdrawal reply.
     */
    public static class DataBean {
    }

    public static class ErrorsBean {
    }
}
