/*
 * Holds a reply envelope whose data is a list of question beans, each with its text, score, answer
 * and a list of lettered options. The question and option beans implement Serializable, so a
 * single question can be passed on by Java serialization, but the envelope and ErrorsBean do not.
 * The fields msg, result and version sit beside data, and errors maps to an empty type.
 */
package com.norbetro.dut.model.resp.ppt;

import java.io.Serializable;
import java.util.List;

/**
 * 资料的思考题
 */
public class FileQuestionListResp {

    /**
     * Null when the reply carries no list, because nothing here substitutes an empty list, so
     * check it before iterating.
     */
    private List<FileQuestionBean> data;
    /**
     * ErrorsBean declares no fields, so this object carries no error detail; read msg and result
     * instead.
     */
    private ErrorsBean errors;
    private String msg;
    /**
     * Primitive boolean, so it stays false when never set.
     */
    private boolean result;
    private String version;

    public List<FileQuestionBean> getData() {
        return data;
    }

    public void setData(List<FileQuestionBean> data) {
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

    public static class FileQuestionBean implements Serializable {

        /**
         * Fixed at 1L, so adding or removing fields keeps old serialized forms readable, with
         * missing fields left at their defaults.
         */
        private static final long serialVersionUID = 1L;

        private String questionId;
        /**
         * 从 1 开始
         */
        private int questionIndex;
        /**
         * 2 单选，4 问答
         */
        private int questionType;
        private String questionContent;
        /**
         * Kept as text, not a number; parse it before adding scores, e.g. "2.5" through
         * Double.parseDouble gives 2.5.
         */
        private String score;
        private String answerContent;
        /**
         * Null until set; check it before iterating, and match an answer to an option through
         * optionIndex.
         */
        private List<OptionsBean> options;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public int getQuestionIndex() {
            return questionIndex;
        }

        public void setQuestionIndex(int questionIndex) {
            this.questionIndex = questionIndex;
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

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getAnswerContent() {
            return answerContent;
        }

        public void setAnswerContent(String answerContent) {
            this.answerContent = answerContent;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<OptionsBean> options) {
            this.options = options;
        }

        /**
         * 选项：optionIndex 为选项号（A、B…），optionContent 为内容
         */
        public static class OptionsBean implements Serializable {

            private static final long serialVersionUID = 1L;

            private String optionIndex;
            private String optionContent;

            public String getOptionIndex() {
                return optionIndex;
            }

            public void setOptionIndex(String optionIndex) {
                this.optionIndex = optionIndex;
            }

            public String getOptionContent() {
                return optionContent;
            }

            public void setOptionContent(String optionContent) {
                this.optionContent = optionContent;
            }
        }
    }

    /**
     * Declares no fields, so any error content in a reply has nowhere to go in this type.
     */
    public static class ErrorsBean {
    }
}
