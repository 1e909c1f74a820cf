/*
 * Holds one reply that lists the files of a course under one teacher. The outer fields carry the
 * reply's status, message and version, and data holds one DataBean per file.
 */
package com.norbetro.dut.model.resp.print;

import java.util.List;

/**
 * 打印：某课程某教师下的文件列表，downloadSign 为 1 表示已上传到打印服务
 */
public class MePrintFileResp {

    /**
     * getData returns this same list, not a copy, so any edit made through the getter changes this
     * reply. The field is null until setData runs.
     */
    private List<DataBean> data;
    private ErrorsBean errors;
    private String msg;
    /**
     * This is a primitive, so a reply that never sets it reads as false.
     */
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

    public static class DataBean {
        /**
         * materialId : 文件id
         * fileName : 文件名（含后缀）
         * uploadDate : 发布时间
         * downloadSign : 1 已上传，其他 未上传
         */
        private String materialId;
        private String fileName;
        private String uploadDate;
        /**
         * This is a primitive int, so it stays 0 when never set. Under the rule above, 0 counts as
         * not uploaded, the same as any value other than 1.
         */
        private int downloadSign;

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getUploadDate() {
            return uploadDate;
        }

        public void setUploadDate(String uploadDate) {
            this.uploadDate = uploadDate;
        }

        public int getDownloadSign() {
            return downloadSign;
        }

        public void setDownloadSign(int downloadSign) {
            this.downloadSign = downloadSign;
        }
    }

    /**
     * It has no fields, so nothing inside an errors entry is held.
     */
    public static class ErrorsBean {
    }
}
