/*
 * Holds a reply envelope around a single DataBean that has an int page position and a String
 * record id, and nothing else.
 */
package com.norbetro.dut.model.resp.ppt;

import java.io.Serializable;

/**
 * 资料（PDF）学习记录：上次停留的页（从 1 开始）与本次学习记录 id
 */
public class PPTPDFSliderResp {

    /**
     * Null when the reply omits it; check it before reading the page.
     */
    private DataBean data;
    private ErrorsBean errors;
    private String msg;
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

    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * 1-based, so convert it before indexing a zero-based page list: 4 means position 3. It
         * stays 0 when never set.
         */
        private int lastStayPDFIndex;
        /**
         * The same name appears in pptSelfListResp.DataBean, but the two are separate fields in
         * separate classes.
         */
        private String selfTaughtId;

        public int getLastStayPDFIndex() {
            return lastStayPDFIndex;
        }

        public void setLastStayPDFIndex(int lastStayPDFIndex) {
            this.lastStayPDFIndex = lastStayPDFIndex;
        }

        public String getSelfTaughtId() {
            return selfTaughtId;
        }

        public void setSelfTaughtId(String selfTaughtId) {
            this.selfTaughtId = selfTaughtId;
        }
    }

    /**
     * Has no fields.
     */
    public static class ErrorsBean {
    }
}
