/*
 * Carries the student's courseware list for class, study, test and material modes. Each DataBean
 * is one item. studyMode decides which other fields matter: completeStatus, timeLimite and
 * canSubmmitAnswerMore apply to tests, and pageCount, pdfUrl and topicQuantity to materials.
 * DataBean is Serializable and the outer class is not, so only single items can be serialized.
 */
package com.norbetro.dut.model.resp.ppt;

import java.io.Serializable;
import java.util.List;

/**
 * 学生课件列表（课堂、自学、测验、资料）。studyMode：0 课堂，1 学习，2 挑战，3 浏览，4 测验，5 阅读，6 资料
 */
public class CourseListResp {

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
     * Static and Serializable with a fixed serialVersionUID of 1, so an item can be serialized on
     * its own.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String teachingId;
        private String classId;
        private String fileName;
        private String teacherName;
        private String speciality;
        private String startDate;
        private String cover;
        /**
         * 资料（PDF）的页数
         */
        private int pageCount;
        private String pdfUrl;
        /**
         * 资料的思考题数量
         */
        private int topicQuantity;
        private String platformTime;
        private String overDate;
        /**
         * 课堂状态：0 未上课，1 上课中，2 已结束
         */
        private int status;
        /**
         * 测验："1" 表示已交卷
         */
        private String completeStatus;
        private int studyMode;
        /**
         * 1 表示上次的学习已完成（从头开始），其他值可继续上次的学习
         */
        private int isBatchCompleted;
        /**
         * 测验时限（分钟）
         */
        private String timeLimite;
        /**
         * 测验：非 0 表示时限内可多次交卷
         */
        private int canSubmmitAnswerMore;

        public String getTeachingId() {
            return teachingId;
        }

        public void setTeachingId(String teachingId) {
            this.teachingId = teachingId;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getPageCount() {
            return pageCount;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public String getPdfUrl() {
            return pdfUrl;
        }

        public void setPdfUrl(String pdfUrl) {
            this.pdfUrl = pdfUrl;
        }

        public int getTopicQuantity() {
            return topicQuantity;
        }

        public void setTopicQuantity(int topicQuantity) {
            this.topicQuantity = topicQuantity;
        }

        public String getPlatformTime() {
            return platformTime;
        }

        public void setPlatformTime(String platformTime) {
            this.platformTime = platformTime;
        }

        public String getOverDate() {
            return overDate;
        }

        public void setOverDate(String overDate) {
            this.overDate = overDate;
        }

        /**
         * An unset status reads 0 (class not started). Values outside 0 to 2 are returned
         * unchanged.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * A String, so compare with "1".equals(completeStatus). null and any other text mean not
         * submitted.
         */
        public String getCompleteStatus() {
            return completeStatus;
        }

        public void setCompleteStatus(String completeStatus) {
            this.completeStatus = completeStatus;
        }

        /**
         * Returns the code as it is. For example, 4 marks a test, so the test fields apply, and 6
         * marks a material, so the PDF fields apply.
         */
        public int getStudyMode() {
            return studyMode;
        }

        public void setStudyMode(int studyMode) {
            this.studyMode = studyMode;
        }

        /**
         * Only 1 means start over. 0, including the unset default, and any other value resume the
         * previous session.
         */
        public int getIsBatchCompleted() {
            return isBatchCompleted;
        }

        public void setIsBatchCompleted(int isBatchCompleted) {
            this.isBatchCompleted = isBatchCompleted;
        }

        /**
         * Minutes stored as a String. Parse it before timing; for example, "30" gives 30 minutes,
         * and null or non-digit text cannot be parsed.
         */
        public String getTimeLimite() {
            return timeLimite;
        }

        public void setTimeLimite(String timeLimite) {
            this.timeLimite = timeLimite;
        }

        /**
         * Any non-zero value allows repeat submissions, so 1 and 2 both permit them. Only 0, also
         * the unset default, limits the test to one.
         */
        public int getCanSubmmitAnswerMore() {
            return canSubmmitAnswerMore;
        }

        public void setCanSubmmitAnswerMore(int canSubmmitAnswerMore) {
            this.canSubmmitAnswerMore = canSubmmitAnswerMore;
        }
    }

    /**
     * Has no fields, so error detail has nowhere to be kept.
     */
    public static class ErrorsBean {
    }
}
