/*
 * Carries one reply to the home-screen flag query. The reply has the usual envelope of data,
 * errors, msg, result and version, and DataBean holds four int flags. Every member is a plain
 * getter or setter with no checks, so callers must interpret and validate the flag values.
 */
package com.norbetro.dut.model.resp.common;

/**
 * 首页通用标记：是否有答辩课件（defensingCount 0/1）、提问与答辩已读标记（1 已读）、是否组长（1 是）
 */
public class CommonRequestResp {

    private DataBean data;
    private ErrorsBean errors;
    private String msg;
    /**
     * This is a primitive boolean, so a reply that never sets it reads as false, the same as a
     * failed call.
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
         * The four flags are primitive ints that default to 0. An unset flag therefore reads as no
         * defence slides, unread and not leader, and cannot be told apart from a 0 sent by the
         * server.
         */
        private int defensingCount;
        private int questionReadFlag;
        private int defencingReadFlag;
        private int isLeader;

        public int getDefensingCount() {
            return defensingCount;
        }

        public void setDefensingCount(int defensingCount) {
            this.defensingCount = defensingCount;
        }

        public int getQuestionReadFlag() {
            return questionReadFlag;
        }

        public void setQuestionReadFlag(int questionReadFlag) {
            this.questionReadFlag = questionReadFlag;
        }

        public int getDefencingReadFlag() {
            return defencingReadFlag;
        }

        public void setDefencingReadFlag(int defencingReadFlag) {
            this.defencingReadFlag = defencingReadFlag;
        }

        public int getIsLeader() {
            return isLeader;
        }

        public void setIsLeader(int isLeader) {
            this.isLeader = isLeader;
        }
    }

    /**
     * Declares no fields, so it has nowhere to hold any error detail.
     */
    public static class ErrorsBean {
    }
}
