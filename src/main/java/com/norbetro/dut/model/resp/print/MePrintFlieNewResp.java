/*
 * Holds a list of printable files grouped by course and teacher. data carries one DataBean per
 * course and teacher pair, and each DataBean holds that pair's file count. The outer fields give
 * the reply's status, message and version.
 */
package com.norbetro.dut.model.resp.print;

import java.util.List;

/**
 * 打印：按课程（专业）与教师分组的可打印文件列表
 */
public class MePrintFlieNewResp {

    /**
     * The getter returns this same list, not a copy. The field is null until setData is called.
     */
    private List<DataBean> data;
    private ErrorsBean errors;
    private String msg;
    /**
     * It defaults to false when never set.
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
         * specialityId : 课程（专业）id
         * specialityName : 课程名称
         * specialityImage : 课程封面（相对路径）
         * teacherId : 教师id
         * teacherName : 教师姓名
         * fileQuantity : 可打印文件数量
         */
        private String specialityId;
        private String specialityName;
        /**
         * It holds a relative path, so on its own it is not a full address for the cover image.
         */
        private String specialityImage;
        private String teacherId;
        private String teacherName;
        /**
         * It stays 0 when never set, so an entry without a count reads as having no printable
         * files.
         */
        private int fileQuantity;

        public String getSpecialityId() {
            return specialityId;
        }

        public void setSpecialityId(String specialityId) {
            this.specialityId = specialityId;
        }

        public String getSpecialityName() {
            return specialityName;
        }

        public void setSpecialityName(String specialityName) {
            this.specialityName = specialityName;
        }

        public String getSpecialityImage() {
            return specialityImage;
        }

        public void setSpecialityImage(String specialityImage) {
            this.specialityImage = specialityImage;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public int getFileQuantity() {
            return fileQuantity;
        }

        public void setFileQuantity(int fileQuantity) {
            this.fileQuantity = fileQuantity;
        }
    }

    /**
     * It has no fields, so any content under errors is not held.
     */
    public static class ErrorsBean {
    }
}
