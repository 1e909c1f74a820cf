/*
 * Builds the addresses that record how long a student stays on a self-study, material or slide
 * page, plus the one that fetches a material's questions. Each starts with studentId, schoolCode
 * and userType from the current user. It then adds its own ids in the order of its parameter list
 * and ends with an empty callback.
 */
package com.norbetro.dut.util.api;

import com.norbetro.dut.app.DUTApplication;

/**
 * 课件浏览相关接口
 */
public class ApisPPT extends Apis {

    //记录自学/资料页面停留时间
    public static String saveSelfBrowserTime(String teachingSlideId, String slideId, String classId, String teachingId,
            String selfTaughtId, String startTime, String recordType) {
        // Takes the same seven values as savePPTBrowerStayTime but in a different order. Here
        // selfTaughtId is fifth, while there it is second, so each call site must follow its own
        // signature. startTime and recordType pass through as given.
        return SERVER_URL + "pptteaching/saveselfbrowsertime?studentId=" + DUTApplication.getUserInfo().getUserId()
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&teachingSlideId=" + teachingSlideId + "&slideId=" + slideId + "&classId=" + classId
                + "&teachingId=" + teachingId + "&selfTaughtId=" + selfTaughtId + "&startTime=" + startTime
                + "&recordType=" + recordType + "&callback=";
    }

    //资料的思考题
    public static String getFileQuestionList(String teachingId, String selfTaughtId) {
        // Only teachingId and selfTaughtId name the material, and callback stays empty.
        return SERVER_URL + "pptteaching/getfilequestions?studentId=" + DUTApplication.getUserInfo().getUserId()
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&teachingId=" + teachingId + "&selfTaughtId=" + selfTaughtId + "&callback=";
    }

    //记录课件页面停留时间
    public static String savePPTBrowerStayTime(String teachingSlideId, String selfTaughtId, String slideId, String classId,
            String teachingId, String startTime, String recordType) {
        return SERVER_URL + "pptteaching/savepptbrowserstaytime?studentId=" + DUTApplication.getUserInfo().getUserId()
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&teachingSlideId=" + teachingSlideId + "&selfTaughtId=" + selfTaughtId + "&slideId=" + slideId
                + "&classId=" + classId + "&teachingId=" + teachingId + "&startTime=" + startTime
                + "&recordType=" + recordType + "&callback=";
    }
}
