/*
 * Holds a reply envelope whose data is a single courseware entry with its teaching id and file
 * name, with msg, result and version alongside.
 */
package com.norbetro.dut.model.resp.ppt;

import java.io.Serializable;

/**
 * 课件信息
 */
public class PPTListResp {

    /**
     * A single object here, not a list; null when the reply omits it.
     */
    private DataBean data;
    private ErrorsBean errors;
    private String msg;
    /**
     * Primitive boolean, so it stays false when never set.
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
     * Serializable with id 1L, so it can be passed on apart from the envelope.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String teachingId;
        private String fileName;

        public String getTeachingId() {
            return teachingId;
        }

        public void setTeachingId(String teachingId) {
            this.teachingId = teachingId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }
    }

    /**
     * Has no fields, so no error detail is kept.
     */
    public static class ErrorsBean {
    }
}
