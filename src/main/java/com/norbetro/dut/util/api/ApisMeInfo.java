/*
 * Builds the addresses behind the "me" screens: printing, feedback, saved words, dictionary
 * lookups and profile changes. Each query builder starts from SERVER_URL plus a path and appends
 * the same user fields, read from DUTApplication's user info at call time. It then adds its own
 * parameters and puts callback last. Builders that take a callback argument append it, and the
 * others leave it empty. The two builders for sending feedback and uploading an avatar return a
 * bare address.
 */
package com.norbetro.dut.util.api;

import com.norbetro.dut.app.DUTApplication;

/**
 * "我的"相关接口：打印、反馈、单词、个人信息。
 * GET 接口都带 studentId、schoolCode、userType（ApisUtils.isVisitor()）与 callback，参数不做 URL 编码；
 * 表单提交的接口只返回地址。
 */
public class ApisMeInfo extends Apis {

    //打印：按课程与教师分组的列表
    public static String getPrintListNewUrl(String callback) {
        // Only the caller's callback follows the common fields. A null callback is joined by
        // string concatenation as the text "null".
        String url = SERVER_URL + "student/getprintlist?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&callback=" + callback;
        return url;
    }

    //打印：某课程某教师的文件列表
    public static String getPrintFileListUrl(String specialityId, String teacherId, String callback) {
        // specialityId and teacherId name one course-and-teacher group. They sit between userType
        // and callback.
        String url = SERVER_URL + "student/getprintfilelist?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&specialityId=" + specialityId + "&teacherId=" + teacherId
                + "&callback=" + callback;
        return url;
    }

    //打印：本人全部可打印文件
    public static String getPrintFileList() {
        String url = SERVER_URL + "student/getprintfiles?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&callback=";
        return url;
    }

    //打印：把文件上传到打印服务
    public static String uploadFile(String materialId) {
        // Only the address is built here. materialId names the file to send, and making the
        // request is left to the caller.
        String url = SERVER_URL + "student/uploadprintfile?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&materialId=" + materialId + "&callback=";
        return url;
    }

    //我的反馈列表（questionType 为空时返回全部类别）
    public static String getFeedBackListNewUrl(String teachingId, String questionType, String keywords,
            String readState, String page, String pagesize, String callback) {
        // Every filter is appended even when empty, so an empty questionType goes out as
        // "questionType=" and, per the comment above, selects all categories. page and pagesize
        // are passed through as text.
        String url = SERVER_URL + "pptteaching/getfeedbacklist?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&teachingId=" + teachingId + "&questionType=" + questionType + "&keywords=" + keywords
                + "&readState=" + readState + "&page=" + page + "&pagesize=" + pagesize
                + "&callback=" + callback;
        return url;
    }

    //课堂/自学/资料反馈会话的消息
    public static String getFeedBackMsgUrl(String teachingId, String slideId) {
        // teachingId and slideId together name one feedback conversation, and callback is left
        // empty.
        String url = SERVER_URL + "pptteaching/getfeedbackmsgs?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&teachingId=" + teachingId + "&slideId=" + slideId + "&callback=";
        return url;
    }

    //答辩反馈会话的消息（唯一的调用方先传 slideId，再传 teachingId）
    public static String getFeedBackMsgForAnswerUrl(String slideId, String teachingId, String callback) {
        // Here slideId comes before teachingId, both in the parameter list and in the query, which
        // is the reverse of getFeedBackMsgUrl. Swapping the arguments at a call site would send
        // each id under the other's name.
        String url = SERVER_URL + "pptteaching/getdefencingfeedbackmsgs?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&slideId=" + slideId + "&teachingId=" + teachingId + "&callback=" + callback;
        return url;
    }

    //发送反馈（表单提交）
    public static String getFeedBackMsgSendUrl() {
        String url = SERVER_URL + "pptteaching/savefeedbackmsg";
        return url;
    }

    //我收藏的单词
    public static String getCollectAllWordsUrl(String callback) {
        // Lists the saved words using the caller's callback. No paging parameters are sent.
        String url = SERVER_URL + "student/getcollectwords?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&callback=" + callback;
        return url;
    }

    //查词（金山词霸格式）
    public static String getJSTranslateUrl(String word) {
        // The word is appended as given. The jstranslate and ydtranslate builders differ only in
        // their path.
        String url = SERVER_URL + "student/jstranslate?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&word=" + word + "&callback=";
        return url;
    }

    //查词（有道格式）
    public static String getYDTranslateUrl(String word) {
        String url = SERVER_URL + "student/ydtranslate?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&word=" + word + "&callback=";
        return url;
    }

    //修改姓名
    public static String changeNameUrl(String name) {
        // The new name is appended as given, after the common user fields.
        String url = SERVER_URL + "student/changename?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&name=" + name + "&callback=";
        return url;
    }

    //上传头像（表单提交）
    public static String uploadAvatarUrl() {
        String url = SERVER_URL + "student/uploadavatar";
        return url;
    }
}
