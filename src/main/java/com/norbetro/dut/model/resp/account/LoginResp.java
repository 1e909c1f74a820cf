/*
 * Maps the login reply into envelope fields (result, msg, version), a nested DataBean with the
 * user's profile, and an ErrorsBean with no fields. It repeats the envelope of CommonResp instead
 * of extending it, so a change to the shared envelope has to be made here as well. Every profile
 * value, flags included, is kept as a String.
 */
package com.norbetro.dut.model.resp.account;

/**
 * 登录应答：学生、游客与教师共用
 */
public class LoginResp {

    /**
     * This is null whenever the reply has no data object, so check it before reading any profile
     * field.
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
     * Role comes from two fields read together. userType "0" with studentType "正常" is a regular
     * student, userType "0" with "游客" is a guest, and a value such as "1" with an empty
     * studentType is a teacher.
     */
    public static class DataBean {

        //用户id（学生id或教师id）
        private String userId;
        //姓名
        private String name;
        //账号（学号或工号）
        private String account;
        //班级（教师为空）
        private String className;
        //头像（相对地址），也是聊天中自己的头像
        private String avatarUrl;
        //手机号
        private String phone;
        //学校名称
        private String school;
        //用户类型："0" 学生；游客看 studentType；其余为教师（如 "1"）
        private String userType;
        //学生类型："正常" 或 "游客"（教师为空）
        private String studentType;
        //当前授课id
        private String teachingId;
        //学校编码
        private String schoolCode;
        //是否已采集人脸（"1" 已采集）
        private String isHaveFace;
        //可切换教师的账号为 "god"，其余为空
        private String isGod;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        /**
         * Compare this as text, for example "0".equals(getUserType()), which also copes with null;
         * == would test object identity, not content.
         */
        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getStudentType() {
            return studentType;
        }

        public void setStudentType(String studentType) {
            this.studentType = studentType;
        }

        public String getTeachingId() {
            return teachingId;
        }

        public void setTeachingId(String teachingId) {
            this.teachingId = teachingId;
        }

        public String getSchoolCode() {
            return schoolCode;
        }

        public void setSchoolCode(String schoolCode) {
            this.schoolCode = schoolCode;
        }

        public String getIsHaveFace() {
            return isHaveFace;
        }

        public void setIsHaveFace(String isHaveFace) {
            this.isHaveFace = isHaveFace;
        }

        /**
         * Only the exact text "god" marks the account that can switch teachers; null or any other
         * value does not.
         */
        public String getIsGod() {
            return isGod;
        }

        public void setIsGod(String isGod) {
            this.isGod = isGod;
        }
    }

    /**
     * It declares no fields, so nothing inside the reply's errors object is kept after parsing.
     */
    public static class ErrorsBean {
    }
}
