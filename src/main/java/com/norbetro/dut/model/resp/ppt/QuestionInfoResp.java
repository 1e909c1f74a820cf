/*
 * Holds a reply envelope whose data is a list of question entries with only id, type and content,
 * and no score, options or answers.
 */
package com.norbetro.dut.model.resp.ppt;

import java.io.Serializable;
import java.util.List;

/**
 * 一页的小题
 */
public class QuestionInfoResp {

    /**
     * Null when absent; check it before iterating.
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
     * Serializable with a fixed id of 1L; fields added later keep old serialized forms readable,
     * with the new fields at their defaults.
     */
    public static class DataBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String questionId;
        /**
         * Primitive int, so 0 when never set; the type tables in the sibling reply classes list
         * codes 1 to 5.
         */
        private int questionType;
        private String questionContent;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }
    }

    /**
     * Has no fields, so no error detail is kept.
     */
    public static class ErrorsBean {
    }
}
