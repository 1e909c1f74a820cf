/*
 * Carries the messages of a class, self-study or material feedback thread inside the standard
 * envelope. Unlike the defence thread, each DataBean names the replier, giving an id, a name and a
 * relative avatar path. The client compares the id with the current user id to tell its own
 * messages from others'.
 */
package com.norbetro.dut.model.resp.feedback;

import java.util.List;

/**
 * 课堂/自学/资料反馈会话中的消息列表
 */
public class FeedBackMsgResp {

    /**
     * Null until setData runs. Check it before iterating.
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
         * replierId : 回复人id（与当前用户id相同则是自己的消息）
         * replierName : 回复人姓名
         * replierHeader : 回复人头像（相对路径）
         * content : 内容
         * replyTime : 回复时间
         * understood : 0 不懂，1 懂了，-1 无
         */
        private String replierId;
        private String replierName;
        private String replierHeader;
        private String content;
        private String replyTime;
        private int understood;

        /**
         * A String, so compare it with equals and not ==. Guard against null before calling equals
         * on it.
         */
        public String getReplierId() {
            return replierId;
        }

        public void setReplierId(String replierId) {
            this.replierId = replierId;
        }

        public String getReplierName() {
            return replierName;
        }

        public void setReplierName(String replierName) {
            this.replierName = replierName;
        }

        /**
         * A relative path. It must be joined to a base address before the image can be loaded.
         */
        public String getReplierHeader() {
            return replierHeader;
        }

        public void setReplierHeader(String replierHeader) {
            this.replierHeader = replierHeader;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        /**
         * Named understood here, while the defence bean uses underStood, so the accessors differ.
         * An unset value reads 0, "not understood", not -1.
         */
        public int getUnderstood() {
            return understood;
        }

        public void setUnderstood(int understood) {
            this.understood = understood;
        }
    }

    public static class ErrorsBean {
    }
}
