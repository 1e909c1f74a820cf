/*
 * Maps the registration reply into the same envelope layout as LoginResp, with a nested DataBean
 * for the new student and an ErrorsBean with no fields. Its DataBean names the id studentId and
 * the account studentNo, where the login data uses userId and account. It also has no userType,
 * studentType or isGod fields.
 */
package com.norbetro.dut.model.resp.account;

/**
 * 注册应答：新学生账号的信息
 */
public class RegisterResp {

    /**
     * This is null when the reply carries no data object, so check it before reading.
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
     * Holds student-only fields; nothing here states the account's user type, so any role value
     * must come from somewhere other than this reply.
     */
    public static class DataBean {

        //学生id
        private String studentId;
        //姓名
        private String name;
        //学号（账号）
        private String studentNo;
        //班级
        private String className;
        //头像（相对地址）
        private String avatarUrl;
        //手机号
        private String phone;
        //学校名称
        private String school;
        //当前授课id
        private String teachingId;
        //学校编码
        private String schoolCode;
        //是否已采集人脸（"1" 已采集）
        private String isHaveFace;

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStudentNo() {
            return studentNo;
        }

        public void setStudentNo(String studentNo) {
            this.studentNo = studentNo;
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

        /**
         * Only the text "1" means a face has been captured; null or any other text means it has
         * not.
         */
        public String getIsHaveFace() {
            return isHaveFace;
        }

        public void setIsHaveFace(String isHaveFace) {
            this.isHaveFace = isHaveFace;
        }
    }

    /**
     * It declares no fields, so nothing inside the errors object is kept after parsing.
     */
    public static class ErrorsBean {
    }
}
