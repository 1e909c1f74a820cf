/*
 * Builds the server addresses for account actions by appending a path to SERVER_URL. The form-post
 * endpoints return only that address. The others add their values as a query, with the school code
 * read from the current user info each time a builder is called.
 */
package com.norbetro.dut.util.api;

import com.norbetro.dut.app.DUTApplication;

/**
 * 账号相关接口：登录、注册、修改密码、设备信息与考试操作上报
 */
public class ApisAccount extends Apis {

    //登录（表单提交：account、password）
    public static String loginUrl() {
        return SERVER_URL + "account/login";
    }

    //注册（学生）
    public static String registerUrl(String name, String account, String pwd) {
        // The name, account and password are appended exactly as passed, and the callback
        // parameter is left empty.
        return SERVER_URL + "account/register?name=" + name + "&account=" + account + "&password=" + pwd
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&callback=";
    }

    //修改密码
    public static String resetPwdUrl(String oldPwd, String newPwd, String userId) {
        return SERVER_URL + "account/resetpassword?userId=" + userId + "&userType=" + ApisUtils.isVisitor()
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&oldPassword=" + oldPwd
                + "&newPassword=" + newPwd + "&callback=";
    }

    //上报终端信息（表单提交）
    public static String uploadEquipmentInfosUrl() {
        return SERVER_URL + "account/saveequipmentinfos";
    }

    //上报考试提交操作（表单提交）
    public static String saveExamCommitOperateUrl() {
        return SERVER_URL + "account/saveexamcommitoperate";
    }
}
