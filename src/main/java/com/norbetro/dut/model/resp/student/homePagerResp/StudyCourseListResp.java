/*
 * Holds the list of courses a student belongs to, for the study home page. Each DataBean describes
 * one course with its class id, cover, lesson count, teacher and new-content flag. The outer
 * fields give the reply's status, message and version.
 */
package com.norbetro.dut.model.resp.student.homePagerResp;

import java.util.List;

/**
 * 学生首页——学习：学生所在的课程（班级）列表
 */
public class StudyCourseListResp {

    /**
     * getData returns this same instance. The field is null until setData runs.
     */
    private List<DataBean> data;
    private ErrorsBean errors;
    private String msg;
    /**
     * This is a primitive boolean, so it is false when never set.
     */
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
     * Unlike the reading reply beans, this class is not Serializable, so an entry cannot be passed
     * whole through Java serialization. Single values, such as the String classId, can be passed
     * instead.
     */
    public static class DataBean {

        //班级id（作为 Intent 的字符串 extra 传给课程界面）
        private String classId;
        //课程名称
        private String speciality;
        //课程封面（相对地址）
        private String specialityIcon;
        //上课次数
        private int lessonCount;
        //授课教师
        private String teacherName;
        //是否有新内容（1 有）
        private int hasNew;

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public String getSpecialityIcon() {
            return specialityIcon;
        }

        public void setSpecialityIcon(String specialityIcon) {
            this.specialityIcon = specialityIcon;
        }

        /**
         * It returns 0 when never set, which looks the same as a course with no lessons yet.
         */
        public int getLessonCount() {
            return lessonCount;
        }

        public void setLessonCount(int lessonCount) {
            this.lessonCount = lessonCount;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        /**
         * Only 1 means new content. 0, which is the default when never set, means none, as does
         * any other value.
         */
        public int getHasNew() {
            return hasNew;
        }

        public void setHasNew(int hasNew) {
            this.hasNew = hasNew;
        }
    }

    /**
     * It has no fields, so an errors entry keeps nothing.
     */
    public static class ErrorsBean {
    }
}
