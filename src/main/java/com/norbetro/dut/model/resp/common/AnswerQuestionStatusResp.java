/*
 * Data holder for a read-flag reply: the outer object carries status, message, version and an
 * error placeholder, and its data part carries one int flag.
 */
package com.norbetro.dut.model.resp.common;

/**
 * 答辩消息的已读标记：defencingReadFlag 为 0 表示有未读
 */
public class AnswerQuestionStatusResp {

    private DataBean data;
    private ErrorsBean errors;
    private String msg;
    private boolean result;
    private String version;

    /**
     * Null if the reply had no data part, and then the flag cannot be read at all.
     */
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

    public static class DataBean {

        /**
         * An int defaults to 0, so a reply without the flag reads as unread under the rule above.
         */
        private int defencingReadFlag;

        public int getDefencingReadFlag() {
            return defencingReadFlag;
        }

        public void setDefencingReadFlag(int defencingReadFlag) {
            this.defencingReadFlag = defencingReadFlag;
        }
    }

    public static class ErrorsBean {
    }
}
