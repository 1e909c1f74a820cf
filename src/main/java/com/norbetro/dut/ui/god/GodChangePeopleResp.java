/*
 * Holds the server's reply for the list of teachers a god account can switch to. It has a data
 * list of DataBean rows plus errors, msg, result and version, each read and written through plain
 * getters and setters. DataBean rows carry teacher details from the server, while the screen fills
 * pinYinName, selected and title and reuses the class for letter header rows. toString joins the
 * searchable fields into one string.
 */
package com.norbetro.dut.ui.god;

import java.util.List;

/**
 * Reply of pptteacher/teacherswitchinglist: the teachers the god account may act as. The list also
 * carries the god account itself (teacherId "23").
 */
public class GodChangePeopleResp {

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
     * One teacher row. The screen also uses it for letter header rows, built with the
     * three-argument form: the letter as name and "★" as title. pinYinName, selected and title are
     * set by the screen, not by the server.
     */
    public static class DataBean {

        private String avatarUrl;
        private String name;
        private String school;
        private String schoolCode;
        private String specialityNames;
        /**
         * teacherId is kept as a String, so ids such as the god account's "23" must be compared
         * with equals.
         */
        private String teacherId;
        private String pinYinName;
        /**
         * selected defaults to false for rows built by the no-argument constructor.
         */
        private boolean selected;
        private String title;

        /**
         * Leaves every field null and selected false; values come from the setters.
         */
        public DataBean() {
        }

        /**
         * Fills everything except title, which stays null for teacher rows.
         */
        public DataBean(String avatarUrl, String name, String school, String schoolCode, String specialityNames,
                        String teacherId, String pinYinName, boolean selected) {
            this.avatarUrl = avatarUrl;
            this.name = name;
            this.school = school;
            this.schoolCode = schoolCode;
            this.specialityNames = specialityNames;
            this.teacherId = teacherId;
            this.pinYinName = pinYinName;
            this.selected = selected;
        }

        /**
         * Header-row form: avatarUrl, school, schoolCode, specialityNames, teacherId and
         * pinYinName stay null, so code reading them from a header row gets null.
         */
        public DataBean(String name, String title, boolean selected) {
            this.name = name;
            this.title = title;
            this.selected = selected;
        }

        /**
         * The text the search box looks in: name, courses, school and the full pinyin.
         */
        @Override
        public String toString() {
            // Each part is separated by ★, and a null field prints as the text null. A row with
            // name Wang, specialityNames Math, school Tech and pinYinName wang gives
            // Wang★Math★Tech★wang. A header row built as ("A", "★", false) gives A★null★null★null,
            // so its text still starts with its letter.
            return name + "★" + specialityNames + "★" + school + "★" + pinYinName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSchool() {
            return school;
        }

        public void setSchool(String school) {
            this.school = school;
        }

        public String getSchoolCode() {
            return schoolCode;
        }

        public void setSchoolCode(String schoolCode) {
            this.schoolCode = schoolCode;
        }

        public String getSpecialityNames() {
            return specialityNames;
        }

        public void setSpecialityNames(String specialityNames) {
            this.specialityNames = specialityNames;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getPinYinName() {
            return pinYinName;
        }

        public void setPinYinName(String pinYinName) {
            this.pinYinName = pinYinName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Declares no fields, so an errors object carries no detail through this class.
     */
    public static class ErrorsBean {
    }
}
