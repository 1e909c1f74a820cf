/*
 * Carries the list of discussion groups a student belongs to. Each DataBean gathers one group's
 * theme, timing, membership and latest-message preview. The outer class, DataBean and ErrorsBean
 * all implement Serializable, so a single DataBean can be put into an Intent as the
 * "discuss_subject_info" extra and read back on the discussion screen. No member validates
 * anything: the codes for state and messageType pass through exactly as set.
 */
package com.norbetro.dut.model.resp.discuss;

import java.io.Serializable;
import java.util.List;

/**
 * 学生的讨论小组列表；DataBean 也作为 Intent extra "discuss_subject_info" 传给讨论界面
 */
public class DiscussListResp implements Serializable {

    /**
     * The field has no initializer, so getData returns null until setData runs. Code that iterates
     * the list must check for null first.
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
     * Serializable because it is passed through an Intent extra. Its fields are Strings, ints and
     * a List<String>. headers serializes only if the list object it holds at runtime is itself
     * serializable.
     */
    public static class DataBean implements Serializable {

        //讨论主题id
        private String themeId;
        //讨论主题
        private String themeName;
        //小组id
        private String groupId;
        //小组名称
        private String groupName;
        //0 未开始，1 进行中，2 已结束，3 已过期
        private int state;
        //1 为组长
        private int isLeader;
        //讨论时限（分钟），0 为不限时
        private int countdownTime;
        //开始时间
        private String openingTime;
        //创建时间
        private String createTime;
        //结束（过期）时间
        private String endTime;
        //限时讨论的结束时间
        private String countDownEndTime;
        //讨论人数
        private String num;
        /**
         * Has no code comment. It is a free-form String with no format the bean enforces.
         */
        private String teacherName;
        //课程
        private String speciality;
        //成员头像（相对地址）
        private List<String> headers;
        //未读消息数
        private int messageCount;
        //最新消息类型：0 文字，1 语音，7 图片
        private int messageType;
        //最新消息的发送人
        private String lastPeople;
        //最新消息内容
        private String content;

        public String getThemeId() {
            return themeId;
        }

        public void setThemeId(String themeId) {
            this.themeId = themeId;
        }

        public String getThemeName() {
            return themeName;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        /**
         * Returns the stored code as it is, with no range check. An unset state reads 0 (not
         * started), and a value outside 0 to 3 is returned unchanged.
         */
        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getIsLeader() {
            return isLeader;
        }

        public void setIsLeader(int isLeader) {
            this.isLeader = isLeader;
        }

        /**
         * 0 means no time limit, and any positive value is a limit in minutes. For example, 30
         * gives a thirty-minute discussion whose end is held in countDownEndTime. An unset field
         * also reads 0, which is unlimited.
         */
        public int getCountdownTime() {
            return countdownTime;
        }

        public void setCountdownTime(int countdownTime) {
            this.countdownTime = countdownTime;
        }

        public String getOpeningTime() {
            return openingTime;
        }

        public void setOpeningTime(String openingTime) {
            this.openingTime = openingTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * The end time is a String with no parsing here, so callers must know the server's format
         * before comparing it with the clock.
         */
        public String getCountDownEndTime() {
            return countDownEndTime;
        }

        public void setCountDownEndTime(String countDownEndTime) {
            this.countDownEndTime = countDownEndTime;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        /**
         * Returns the stored list reference itself, not a copy. Changes made through it alter this
         * bean. The entries are relative addresses.
         */
        public List<String> getHeaders() {
            return headers;
        }

        /**
         * Keeps the caller's list reference. Later changes to that list show up in this bean.
         */
        public void setHeaders(List<String> headers) {
            this.headers = headers;
        }

        /**
         * An unset count reads 0, meaning no unread messages.
         */
        public int getMessageCount() {
            return messageCount;
        }

        public void setMessageCount(int messageCount) {
            this.messageCount = messageCount;
        }

        /**
         * The known codes are 0, 1 and 7. Any other int is returned as is, so a display switch
         * needs a default branch.
         */
        public int getMessageType() {
            return messageType;
        }

        public void setMessageType(int messageType) {
            this.messageType = messageType;
        }

        public String getLastPeople() {
            return lastPeople;
        }

        public void setLastPeople(String lastPeople) {
            this.lastPeople = lastPeople;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Serializable so that an instance in the errors field does not stop the outer response from
     * serializing.
     */
    public static class ErrorsBean implements Serializable {
    }
}
