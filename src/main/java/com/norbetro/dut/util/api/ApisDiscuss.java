/*
 * Builds the addresses for a student's discussion groups and for the detail page of one group's
 * theme. Each address that carries a query takes the user id, school code and
 * ApisUtils.isVisitor() at call time and ends with an empty callback. The four detail-page
 * builders differ only in path and share getGroupDiscussUrl. The message save address is returned
 * with no query.
 */
package com.norbetro.dut.util.api;

import com.norbetro.dut.app.DUTApplication;

/**
 * 讨论相关接口
 */
public class ApisDiscuss extends Apis {

    //服务器当前时间（毫秒）
    public static String serverTime() {
        return SERVER_URL + "pptteaching/getservertime?callback=";
    }

    //学生的讨论小组列表
    public static String getDiscussListUrl() {
        // The current user's id is sent as studentId.
        String url = SERVER_URL + "pptteaching/getdiscussgroups?studentId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=";
        return url;
    }

    //讨论详情页 主题
    public static String getSubjectUrl(String themeId, String groupId) {
        return getGroupDiscussUrl("pptteaching/getdiscussthemeinfo", themeId, groupId);
    }

    //讨论详情页 小组信息
    public static String getGroupInfoUrl(String themeId, String groupId) {
        return getGroupDiscussUrl("pptteaching/getdiscussgroupinfo", themeId, groupId);
    }

    //讨论详情页 留言区
    public static String getMsgListUrl(String themeId, String groupId) {
        return getGroupDiscussUrl("pptteaching/getdiscussmessages", themeId, groupId);
    }

    //讨论详情页 题目
    public static String getQuestionListUrl(String themeId, String groupId) {
        return getGroupDiscussUrl("pptteaching/getdiscusstopics", themeId, groupId);
    }

    //讨论详情页 留言（文字、语音）
    public static String saveDiscussMsgUrl() {
        return SERVER_URL + "pptteaching/savediscussmessage";
    }

    // One group's discussion of one theme is named by themeId and groupId.
    private static String getGroupDiscussUrl(String path, String themeId, String groupId) {
        // The query order is studentId, themeId, groupId, schoolCode, userType, then an empty
        // callback. themeId and groupId go in unchanged.
        String url = SERVER_URL + path + "?studentId=" + DUTApplication.getUserInfo().getUserId() +
                "&themeId=" + themeId + "&groupId=" + groupId + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" + ApisUtils.isVisitor() + "&callback=";
        return url;
    }
}
