/*
 * Carries one discussion theme inside the standard envelope: its title, body text, state code,
 * time limit and opening time. DataBean repeats the meaning of the state and countdownTime codes
 * used by DiscussListResp.DataBean, so the two must be read the same way. Every member only stores
 * and returns a value.
 */
package com.norbetro.dut.model.resp.discuss;


/**
 * 讨论主题信息
 */
public class DiscussSubjectResp {

    private DataBean data;
    private ErrorsBean errors;
    private String msg;
    private boolean result;
    private String version;

    /**
     * Null until setData runs. The theme fields are reached only through this object.
     */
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

        //讨论主题
        private String title;
        //主题内容
        private String content;
        //0 未开始，1 进行中，2 已结束，3 已过期
        private int state;
        //讨论时限（分钟），0 为不限时
        private int countdownTime;
        //开始时间
        private String openingTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * The codes are 0 to 3, as in the field comment. An unset value reads 0 (not started).
         * Nothing here rejects an out-of-range code.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * 0, which is also the default when unset, means unlimited. For example, 45 means
         * forty-five minutes counted from openingTime.
         */
        public int getCountdownTime() {
            return countdownTime;
        }

        public void setCountdownTime(int countdownTime) {
            this.countdownTime = countdownTime;
        }

        /**
         * A raw String that is never parsed here. Callers need the server's date format to compute
         * the time remaining.
         */
        public String getOpeningTime() {
            return openingTime;
        }

        public void setOpeningTime(String openingTime) {
            this.openingTime = openingTime;
        }
    }

    public static class ErrorsBean {
    }
}
