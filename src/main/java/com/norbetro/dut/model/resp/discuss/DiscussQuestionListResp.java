/*
 * Carries the question list of one discussion inside the standard envelope. The outer class,
 * DataBean and ErrorsBean all implement Serializable, so the question list can go into an Intent
 * as the "discuss_question" extra. Each DataBean holds an id, a type code, the text and an
 * answered flag, with no logic attached.
 */
package com.norbetro.dut.model.resp.discuss;

import java.io.Serializable;
import java.util.List;

/**
 * 讨论题目列表；题目列表也作为 Intent extra "discuss_question" 传给题目界面
 */
public class DiscussQuestionListResp implements Serializable {

    /**
     * Null until set. Check it before iterating or before putting it into an Intent.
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

    public static class DataBean implements Serializable {

        private String topicId;
        //0 单选，1 填空
        private int type;
        //题目内容
        private String content;
        //1 本组已作答
        private int answered;

        public String getTopicId() {
            return topicId;
        }

        public void setTopicId(String topicId) {
            this.topicId = topicId;
        }

        /**
         * An unset type reads 0, which is single choice. Any value other than 0 or 1 is returned
         * as is.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Only 1 means the group has answered. The default 0, or any other value, means not
         * answered.
         */
        public int getAnswered() {
            return answered;
        }

        public void setAnswered(int answered) {
            this.answered = answered;
        }
    }

    /**
     * Serializable so that a non-null errors value does not break serialization of the whole
     * response.
     */
    public static class ErrorsBean implements Serializable {
    }
}
