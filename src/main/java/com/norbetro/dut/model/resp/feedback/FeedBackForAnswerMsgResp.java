/*
 * Carries the messages of one defence feedback thread inside the standard envelope. Each DataBean
 * gives only a role code for the replier, not a name or id, plus the text, time and an understood
 * mark. The members hold values and do no checking.
 */
package com.norbetro.dut.model.resp.feedback;

import java.util.List;

/**
 * 答辩反馈会话中的消息列表（回复人匿名，只给出身份）
 */
public class FeedBackForAnswerMsgResp {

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

    public static class DataBean {
        /**
         * userType : 0 自己，1 教师，其他 同学
         * replyContent : 内容
         * replyTime : 回复时间
         * underStood : 0 不懂，1 懂了，-1 无
         */
        private int userType;
        private String replyContent;
        private String replyTime;
        private int underStood;

        /**
         * Only 0 and 1 have their own meaning. Every other int is a classmate, so 2 and 9 display
         * the same way.
         */
        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        /**
         * The default 0 means "not understood", not -1 "no mark". A reply that omits the field
         * therefore looks like an explicit "not understood".
         */
        public int getUnderStood() {
            return underStood;
        }

        public void setUnderStood(int underStood) {
            this.underStood = underStood;
        }
    }

    public static class ErrorsBean {
    }
}
