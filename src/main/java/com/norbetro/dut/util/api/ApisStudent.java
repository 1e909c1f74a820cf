/*
 * Builds the endpoint URLs for a student's classes, courseware lists, self-study slides, PDF
 * materials, exams, answer pictures, answer submissions and readings. Each GET builder starts from
 * SERVER_URL and adds studentId and schoolCode from the current user, plus userType from
 * ApisUtils.isVisitor. It then appends its own arguments and an empty callback parameter.
 * Arguments are concatenated as given without URL encoding, so a null argument appears as the text
 * "null". The three save methods return bare endpoints with no query string.
 */
package com.norbetro.dut.util.api;

import com.norbetro.dut.app.DUTApplication;

public class ApisStudent extends Apis{

    public static String getStudyListUrl() {
        // The query ends in "callback=" with no value, so the server always receives an empty
        // callback parameter.
        String url = SERVER_URL + "student/getlearningclasses?" +
                "studentId=" +
                DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" +
                ApisUtils.isVisitor()+
                "&callback=";
        return url;
    }

    //学生的课件列表（课堂、自学、测验、资料），teachingId 为空时列出全部
    public static String getCourseListUrl(String teachingId) {
        // teachingId is inserted as given. Passing "" yields "&teachingId=&callback=", which is
        // the empty case noted above, whereas null sends the word "null".
        String url = SERVER_URL + "pptteaching/getcoursewarelist?" +
                "studentId=" +
                DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" +
                ApisUtils.isVisitor() +
                "&teachingId=" +
                teachingId +
                "&callback=";
        return url;
    }

    //自学课件的页面与小题，isContinue 为 1 时从上次停留处继续
    public static String getSelfSlidesUrl(String teachingId, String longitude, String latitude, String classId,
            String studyMode, String isContinue) {
        // longitude and latitude arrive as strings and are copied verbatim, so their precision and
        // format are whatever the caller produced. studyMode and isContinue are not checked here
        // either.
        String url = SERVER_URL + "pptteaching/getselfslides?" +
                "studentId=" +
                DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" +
                ApisUtils.isVisitor() +
                "&teachingId=" +
                teachingId +
                "&longitude=" +
                longitude +
                "&latitude=" +
                latitude +
                "&classId=" +
                classId +
                "&studyMode=" +
                studyMode +
                "&isContinue=" +
                isContinue +
                "&callback=";
        return url;
    }

    //开始学习资料（PDF），返回上次停留页与学习记录 id
    public static String getSelfPdfUrl(String teachingId, String longitude, String latitude, String classId,
            String isContinue) {
        // The query matches getSelfSlidesUrl without studyMode.
        String url = SERVER_URL + "pptteaching/getselfpdf?" +
                "studentId=" +
                DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" +
                ApisUtils.isVisitor() +
                "&teachingId=" +
                teachingId +
                "&longitude=" +
                longitude +
                "&latitude=" +
                latitude +
                "&classId=" +
                classId +
                "&isContinue=" +
                isContinue +
                "&callback=";
        return url;
    }

    //测验的页面、小题与已提交的答案
    public static String getExamSlidesUrl(String teachingId) {
        String url = SERVER_URL + "pptteaching/getexamslides?" +
                "studentId=" +
                DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" +
                ApisUtils.isVisitor() +
                "&teachingId=" +
                teachingId +
                "&callback=";
        return url;
    }

    //删除测验小题已提交的答案图片
    public static String deleteExamPictureUrl(String questionId) {
        // The answer is identified only by questionId plus the user fields, with no teachingId.
        String url = SERVER_URL + "pptteaching/deleteanswerpicture?" +
                "studentId=" +
                DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" +
                ApisUtils.isVisitor() +
                "&questionId=" +
                questionId +
                "&callback=";
        return url;
    }

    //提交测验答案（POST）
    public static String saveExamAnswersUrl() {
        // These POST endpoints put no studentId, schoolCode or userType in the URL.
        return SERVER_URL + "pptteaching/saveexamanswers";
    }

    //提交自学小题答案（POST）
    public static String saveSelfAnswerUrl() {
        return SERVER_URL + "pptteaching/saveselfanswer";
    }

    //提交资料思考题答案（POST）
    public static String saveFileAnswerUrl() {
        return SERVER_URL + "pptteaching/savefileanswer";
    }

    //学生的课堂阅读列表
    public static String getReadingListUrl() {
        // No course or teaching filter is sent, so the list is scoped only by the user fields.
        String url = SERVER_URL + "pptteaching/getreadings?" +
                "studentId=" +
                DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" +
                ApisUtils.isVisitor() +
                "&callback=";
        return url;
    }
}
