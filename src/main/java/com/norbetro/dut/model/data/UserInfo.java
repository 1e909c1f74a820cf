/*
 * Keeps the signed-in user's profile in fifteen String fields, each initialised to the empty
 * string, and every setter swaps a null argument for the empty string. Getter names are mixed:
 * some use camel case, and others use upper-case forms such as getUSER_TYPE, while most of the
 * matching setters stay in camel case. The class implements Serializable without declaring a
 * serialVersionUID, so the JVM derives one from the class shape, and adding, removing or renaming
 * a field makes older serialized copies fail to load.
 */
package com.norbetro.dut.model.data;

import java.io.Serializable;

/**
 * 当前登录用户。新建的对象各项为空串，取值永不为 null。
 */
public class UserInfo implements Serializable {

    /**
     * The empty-string start here, together with the null swap in every setter, lets callers test
     * values with isEmpty() without a separate null check.
     */
    private String userId = "";
    private String userName = "";
    private String userAccount = "";
    private String userClass = "";
    private String userAvatar = "";
    private String userPhone = "";
    private String userSchoolName = "";
    private String userType = "";
    private String studentType = "";
    private String userTeaching = "";
    private String schoolCode = "";
    private String userHaveFace = "";
    private String userIsGod = "";
    private String userHead = "";
    private String userChoiceName = "";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount == null ? "" : userAccount;
    }

    public void setUserClass(String userClass) {
        this.userClass = userClass == null ? "" : userClass;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar == null ? "" : userAvatar;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone == null ? "" : userPhone;
    }

    public void setUserSchoolName(String userSchoolName) {
        this.userSchoolName = userSchoolName == null ? "" : userSchoolName;
    }

    /**
     * The value is read through getUSER_TYPE but written through setUserType, so a rename has to
     * update both spellings, and tools that pair get and set by name see them as two properties.
     */
    public String getUSER_TYPE() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType == null ? "" : userType;
    }

    public String getSTUDENT_TYPE() {
        return studentType;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType == null ? "" : studentType;
    }

    public String getUSER_TEACHING() {
        return userTeaching;
    }

    public void setUserTeaching(String userTeaching) {
        this.userTeaching = userTeaching == null ? "" : userTeaching;
    }

    public String getSCHOOL_CODE() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode == null ? "" : schoolCode;
    }

    public String getUSER_HAVE_FACE() {
        return userHaveFace;
    }

    public void setUSER_HAVE_FACE(String userHaveFace) {
        this.userHaveFace = userHaveFace == null ? "" : userHaveFace;
    }

    public String getUSER_IS_GOD() {
        return userIsGod;
    }

    public void setUSER_IS_GOD(String userIsGod) {
        this.userIsGod = userIsGod == null ? "" : userIsGod;
    }

    public String getUSER_HEAD() {
        return userHead;
    }

    public void setUSER_HEAD(String userHead) {
        this.userHead = userHead == null ? "" : userHead;
    }

    public String getUserChoiceName() {
        return userChoiceName;
    }

    public void setUserChoiceName(String userChoiceName) {
        this.userChoiceName = userChoiceName == null ? "" : userChoiceName;
    }
}
