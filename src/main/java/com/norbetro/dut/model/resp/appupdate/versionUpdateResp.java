/*
 * Data holder for an app version-check reply. The outer object carries a status flag, a message, a
 * version string and an error placeholder. Its data part carries the offered version name,
 * download location and change notes. Only the data part implements Serializable, so it can be
 * serialized on its own while the outer object cannot.
 */
package com.norbetro.dut.model.resp.appupdate;

import java.io.Serializable;

/**
 * 版本更新信息
 */
public class versionUpdateResp {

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

        /**
         * Fixed at 1 so the serialized id does not change when the class is recompiled. A field
         * change that breaks compatibility still leaves it at 1 unless it is edited by hand.
         */
        private static final long serialVersionUID = 1L;

        private String versionName;
        private String downloadUrl;
        private String updateContent;

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getUpdateContent() {
            return updateContent;
        }

        public void setUpdateContent(String updateContent) {
            this.updateContent = updateContent;
        }
    }

    public static class ErrorsBean {
    }
}
