/*
 * Holds a list of class readings behind the reply's status, message and version fields. Each
 * reading has its state, time window and question count. The outer class and both nested classes
 * implement Serializable, so a whole reply or a single DataBean can be written out by Java
 * serialization.
 */
package com.norbetro.dut.model.resp.reading;

import java.io.Serializable;
import java.util.List;

/**
 * 课堂阅读列表
 */
public class ReadingListResp implements Serializable {

    /**
     * Serializing the reply also serializes this list, which works only if the List implementation
     * placed here is itself serializable. The field is null until set.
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
     * No serialVersionUID is declared, so Java derives one from the shape of the class. Adding or
     * removing a field therefore makes older serialized copies fail to load.
     */
    public static class DataBean implements Serializable {

        //阅读id
        private String readingId;
        //所属授课id
        private String teachingId;
        //阅读标题
        private String title;
        private String teacherName;
        //0 进行中，1 已完成，2 已过期
        private int state;
        //开始时间
        private String startTime;
        //截止时间
        private String endTime;
        //题目数
        private int questionCount;

        public String getReadingId() {
            return readingId;
        }

        public void setReadingId(String readingId) {
            this.readingId = readingId;
        }

        public String getTeachingId() {
            return teachingId;
        }

        public void setTeachingId(String teachingId) {
            this.teachingId = teachingId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * It returns 0 when the field was never set. By the code meanings on the field, 0 reads as
         * in progress, not as unknown.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * It returns 0 when never set, so a missing count cannot be told apart from a reading with
         * no questions.
         */
        public int getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(int questionCount) {
            this.questionCount = questionCount;
        }
    }

    /**
     * It is empty but Serializable, so it does not stop the outer reply from being serialized.
     */
    public static class ErrorsBean implements Serializable {
    }
}
