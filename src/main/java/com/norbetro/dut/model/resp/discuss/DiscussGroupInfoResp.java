/*
 * Carries the name, size and leader flag of the student's discussion group inside the standard
 * envelope of data, errors, msg, result and version. The members only get and set values and add
 * no logic.
 */
package com.norbetro.dut.model.resp.discuss;


/**
 * 讨论小组信息
 */
public class DiscussGroupInfoResp {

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

    public static class DataBean {

        //小组名称
        private String groupName;
        //小组人数
        private String num;
        //1 为组长
        private int isLeader;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        /**
         * The member count is a String, so it has to be parsed before any arithmetic. For example,
         * "5" becomes 5; null or non-digit text cannot be parsed.
         */
        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        /**
         * Only 1 means leader. Any other int, including the default 0 when the field is unset,
         * means not leader.
         */
        public int getIsLeader() {
            return isLeader;
        }

        public void setIsLeader(int isLeader) {
            this.isLeader = isLeader;
        }
    }

    public static class ErrorsBean {
    }
}
