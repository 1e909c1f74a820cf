/*
 * Holds a reply envelope around one DataBean with two String fields, rightAnswer and
 * answerPicture.
 */
package com.norbetro.dut.model.resp.ppt;

/**
 * 自学小题提交结果：正确答案，问答题另有服务器保存的图片路径
 */
public class SelfAnswerResp {

    /**
     * Null when omitted; check it before reading rightAnswer.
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

    /**
     * Unlike the data beans of the sibling reply classes, this one does not implement
     * Serializable, so it cannot be written by Java serialization.
     */
    public static class DataBean {

        private String rightAnswer;
        /**
         * A single path String here, whereas the quiz page's question keeps a List of paths.
         */
        private String answerPicture;

        public String getRightAnswer() {
            return rightAnswer;
        }

        public void setRightAnswer(String rightAnswer) {
            this.rightAnswer = rightAnswer;
        }

        public String getAnswerPicture() {
            return answerPicture;
        }

        public void setAnswerPicture(String answerPicture) {
            this.answerPicture = answerPicture;
        }
    }

    /**
     * Has no fields.
     */
    public static class ErrorsBean {
    }
}
