/*
 * Mutable holder for one teacher row or one letter header, carrying display text, a selection flag
 * and the name's pinyin.
 */
package com.norbetro.dut.ui.god;

public class personBeanResp {

    private String teacherHead;
    private String name;//老师名字
    private String teacherId;
    private String specilityName;
    private String schoolName;
    /**
     * Unboxed from the constructors' Boolean arguments, so passing null there throws
     * NullPointerException.
     */
    private boolean isSelected;
    private String pinYinName;
    /**
     * Set by the three-argument constructor or by setTitle.
     */
    private String title;

    /**
     * Teacher form: fills name, school, speciality, pinyin and the flag; teacherId and teacherHead
     * stay null until their setters run.
     */
    public personBeanResp(String name, String schoolName, String specilityName, String pinYinName, String title, Boolean selected) {
        this.name = name;
        this.pinYinName = pinYinName;
        this.schoolName = schoolName;
        this.specilityName = specilityName;
        this.isSelected = selected;
    }

    /**
     * Header form: only name, title and the selection flag are set.
     */
    public personBeanResp(String name, String title, Boolean selected) {
        this.title = title;
        this.name = name;
        this.isSelected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherHead() {
        return teacherHead;
    }

    public void setTeacherHead(String teacherHead) {
        this.teacherHead = teacherHead;
    }

    public String getSpecilityName() {
        return specilityName;
    }

    public void setSpecilityName(String specilityName) {
        this.specilityName = specilityName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPinYinName() {
        return pinYinName;
    }

    public void setPinYinName(String pinYinName) {
        this.pinYinName = pinYinName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
