/*
 * Carries the read state of each question category in the same data, errors, msg, result, version
 * envelope. DataBean has one int per category. Callers check each int against 0 to decide whether
 * that category still has unread items.
 */
package com.norbetro.dut.model.resp.common;

/**
 * 各类提问的已读标记：答辩、课堂、自主学习、学习资料（0 表示有未读）
 */
public class QuestionTypeResp {

    private DataBean data;
    private ErrorsBean errors;
    private String msg;
    /**
     * The boolean defaults to false, so an unset result looks like a failure.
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

    public static class DataBean {

        /**
         * All four ints default to 0, and by the class rule 0 means unread. An unset category
         * therefore shows as having unread questions, and a missing value looks the same as a sent
         * 0.
         */
        private int defencing;
        private int inClass;
        private int selfTaught;
        private int learningMaterial;

        public int getDefencing() {
            return defencing;
        }

        public void setDefencing(int defencing) {
            this.defencing = defencing;
        }

        public int getInClass() {
            return inClass;
        }

        public void setInClass(int inClass) {
            this.inClass = inClass;
        }

        public int getSelfTaught() {
            return selfTaught;
        }

        public void setSelfTaught(int selfTaught) {
            this.selfTaught = selfTaught;
        }

        public int getLearningMaterial() {
            return learningMaterial;
        }

        public void setLearningMaterial(int learningMaterial) {
            this.learningMaterial = learningMaterial;
        }
    }

    /**
     * Has no fields, so error detail has nowhere to be kept.
     */
    public static class ErrorsBean {
    }
}
