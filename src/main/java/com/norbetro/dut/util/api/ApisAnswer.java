/*
 * Builds request address strings by joining the inherited SERVER_URL, an endpoint path and, for
 * most builders, a query string. Every builder with a query appends schoolCode from
 * DUTApplication.getUserInfo() and userType from ApisUtils.isVisitor(). The user id comes from
 * that same user info as studentId, or as createUserId in the two teacher builders, or from a
 * studentId argument in seven builders. Five builders return only the path. SERVER_URL and the
 * user info are read at each call, so a URL built earlier keeps the old values.
 */
package com.norbetro.dut.util.api;

import com.norbetro.dut.app.DUTApplication;

public class ApisAnswer extends Apis {

    /**
     * Query fields follow a fixed order that differs from the argument order. For example,
     * discussId "7", keywords "", notAppraised "0", page "1", pagesize "10" and callback "" yield
     * getdiscussionresults?studentId=<id>&schoolCode=<code>&userType=<v>&keywords=&notAppraised=0&page=1&pagesize=10&callback=&discussId=7.
     */
    public static String getAnswerListUrl(String discussId, String keywords, String notAppraised, String page,
            String pagesize, String callback) {
        // Arguments are concatenated as given, so a null argument appears in the address as the
        // text null, as in &keywords=null.
        String URL = SERVER_URL + "pptteaching/getdiscussionresults?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&keywords=" + keywords + "&notAppraised=" + notAppraised + "&page=" + page + "&pagesize="
                + pagesize + "&callback=" + callback + "&discussId=" + discussId;
        return URL;
    }

    /**
     * Returns only the save-score path; no user, school or userType fields are added here.
     */
    public static String getSaveScoreUrl() {
        String URL = SERVER_URL + "pptteaching/saveresultscore";
        return URL;
    }

    /**
     * Besides the common user fields, only teachingId and callback are sent.
     */
    public static String getSlideUrl(String teachingId, String callback) {
        String URL = SERVER_URL + "pptteaching/getdiscussresultslides?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&teachingId=" + teachingId + "&callback=" + callback;
        return URL;
    }

    /**
     * 获取通用提醒Status
     */
    public static String getCommonStatusUrl(String callBack) {
        // Here the callback key is written callBack with a capital B, and a constant baboFlag=1 is
        // always appended.
        String URL = SERVER_URL + "pptteaching/hasdefensingcoursewares?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&baboFlag=1&callBack=" + callBack;

        return URL;
    }

    /**
     * 获取我的答辩列表大项目
     */
    public static String getAnswerListOfMineUrl(String callback, String keywords, String notAppraised, String page,
            String pagesize) {
        // Callback is the first argument but goes under the key callBack before the paging fields.
        // Every argument is a String, so swapped positions still compile.
        String URL = SERVER_URL + "pptteaching/getmycoursewares?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&callBack=" + callback
                + "&keywords=" + keywords + "&notAppraised=" + notAppraised + "&page=" + page
                + "&pagesize=" + pagesize;

        return URL;
    }

    /**
     * 获取我的答辩列表小项目
     */
    public static String getAnswerListOfMineItemListUrl(String teachingId, String keywords, String notAppraised,
            String page, String pagesize, String callback) {
        // Takes the same paging fields as getAnswerListUrl, but scoped by teachingId, which comes
        // right after userType.
        String URL = SERVER_URL + "pptteaching/getmydefensingslides?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&teachingId=" + teachingId + "&keywords=" + keywords + "&notAppraised=" + notAppraised
                + "&page=" + page + "&pagesize=" + pagesize + "&callback=" + callback;

        return URL;
    }

    /**
     * 获取我的答辩详情
     */
    public static String getAnswerDetailMsgListUrl(String callback, String chatId) {
        // Only chatId and callback are added to the common fields; callback is the first argument
        // but is written last.
        String URL = SERVER_URL + "pptteaching/getmydefensingcommunications?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&chatId=" + chatId + "&callback=" + callback;

        return URL;
    }

    /**
     * 提交我的答辩详情
     */
    public static String getAnswerMsgSendUrl() {
        // Path only, with no query part.
        String URL = SERVER_URL + "pptteaching/savedefencingquestionreply";
        return URL;
    }

    /**
     * 获取答辩活动列表
     */
    public static String getAnswerActivityUrl(String keywords, String notAppraised, String page, String pagesize,
            String callback) {
        // Keyword, notAppraised and paging fields, with no discussId or teachingId filter.
        String URL = SERVER_URL + "pptteaching/getdefencingactivities?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&keywords=" + keywords + "&notAppraised=" + notAppraised + "&page=" + page + "&pagesize="
                + pagesize + "&callback=" + callback;
        return URL;
    }

    /**
     * 获取我的分组消息
     */
    public static String getPartMsgUrl(String discussId, String teachingId, String callback) {
        // Both ids are sent, with callback placed before them even though it is the last argument.
        String URL = SERVER_URL + "pptteaching/initchapters?studentId=" + DUTApplication.getUserInfo()
                .getUserId() + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType="
                + ApisUtils.isVisitor() + "&callback=" + callback + "&discussId=" + discussId + "&teachingId=" + teachingId;

        return URL;
    }

    /**
     * 提交我的答辩
     */
    public static String getAnswerFeedBackUrl() {
        // Path only; it differs from getAnswerMsgSendUrl just in the endpoint path.
        String URL = SERVER_URL + "pptteaching/savedefencingquestion";
        return URL;
    }

    /**
     * 获得学生打分列表(大项目)
     */
    public static String getAnswerScoringListUrl(String keywords, String page, String pagesize, String callback) {
        // Unlike getScoreListUrl, no notAppraised field is sent, only keywords, paging and
        // callback.
        String URL = SERVER_URL + "pptteaching/getscoringlist?studentId=" + DUTApplication.getUserInfo()
                .getUserId() + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType="
                + ApisUtils.isVisitor() + "&keywords=" + keywords + "&page=" + page + "&pagesize="
                + pagesize + "&callback=" + callback;

        return URL;
    }

    /**
     * 获得学生打分列表详情
     */
    public static String getMyGroupScoreDetailsUrl(String teachingId, String callback) {
        // Score details for one teachingId under the current user's id.
        String URL = SERVER_URL + "pptteaching/getmygroupscoredetails?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&teachingId=" + teachingId + "&callback=" + callback;

        return URL;
    }

    /**
     * 获得领导评价列表(大项目列表)
     */
    public static String getScoreListUrl(String keywords, String page, String pagesize, String notAppraised,
            String callback) {
        // The query order (keywords, page, notAppraised, pagesize) differs from the argument
        // order. Each value still lands under its own key, since each is appended right after its
        // key.
        String URL = SERVER_URL + "pptteaching/getleaderevaluations?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&keywords=" + keywords + "&page=" + page + "&notAppraised=" + notAppraised
                + "&pagesize=" + pagesize + "&callback=" + callback;

        return URL;
    }

    /**
     * 获得领导评价列表详情(评分列表详情)
     */
    public static String getLeaderEvaluationDetailstUrl(String teachingId, String callback) {
        // Details for one teachingId under the current user's id and school.
        String URL = SERVER_URL + "pptteaching/getleaderevaluationdetails?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&teachingId=" + teachingId + "&callback=" + callback;

        return URL;
    }


    /**
     * 保存领导评价
     */
    public static String getLeaderEvaluationsUrl() {
        // Path only; no fields are appended.
        String URL = SERVER_URL + "pptteaching/saveleaderevaluations";
        return URL;
    }

    /**
     * 提交忽略
     */
    public static String getSavedefencingignoredreplyURL() {
        // Path only; no fields are appended.
        String URL = SERVER_URL + "pptteaching/savedefencingignoredreply";
        return URL;
    }

    /**
     * Sends only the common user fields plus callback under a lowercase key. It differs from
     * getCommonStatusUrl in path and in lacking baboFlag.
     */
    public static String getCommonStatus(String callback) {
        String URL = SERVER_URL + "pptteaching/questionreadflags?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&callback=" + callback;
        return URL;
    }

    /**
     * 获取我的答辩读取标识
     */
    public static String getAnswerQuestionStatusUrl(String callback) {
        // Same query shape as getCommonStatus, against a different path.
        String URL = SERVER_URL + "pptteaching/defencingreadflags?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&callback=" + callback;

        return URL;
    }

    /**
     * 获取老师的答辩历史大项目
     */
    public static String getAnswerActivityForTeacherUrl(String callback) {
        // The user id goes out as createUserId, and keywords, notAppraised, page and pagesize are
        // always sent empty. For example, callback "cb" ends the address with
        // &callback=cb&keywords=&notAppraised=&page=&pagesize=.
        String URL = SERVER_URL + "pptteaching/getteacheractivities?createUserId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&callback=" + callback + "&keywords=&notAppraised=&page=&pagesize=";
        return URL;
    }

    /**
     * 获取老师答辩历史小项目
     */
    public static String getAnswerListForTeacherUrl(String discussId) {
        // Also keyed by createUserId. Callback and every filter and paging field are sent empty,
        // so discussId is the only variable field.
        String URL = SERVER_URL + "pptteaching/getpreviewcoursewares?createUserId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&discussId=" + discussId + "&callback=&keywords=&notAppraised=&page=&pagesize=";

        return URL;
    }

    /**
     * 获得小组成员组间提问列表（小组成员-答辩互s评）
     */
    public static String getAnswerUserJudgeListUrl(String discussId, String studentId) {
        // studentId comes from the argument rather than the current user, while schoolCode still
        // comes from the current user info; callback is always empty.
        String URL = SERVER_URL + "pptteaching/getmustbeevaluatedlist?studentId=" + studentId
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType="
                + ApisUtils.isVisitor() + "&discussId=" + discussId + "&callback=";

        return URL;
    }

    /**
     * 获得小组成员组间互S评列表接口小项目（小组成员-答辩互s评）
     */
    public static String getAnswerUserJudgeListItemUrl(String teachingId, String studentId) {
        // Same fields as getAnswerUserJudgeListUrl, with teachingId in place of discussId.
        String URL = SERVER_URL + "pptteaching/getmustbeevaluatedslides?studentId=" + studentId
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType="
                + ApisUtils.isVisitor() + "&teachingId=" + teachingId + "&callback=";
        return URL;
    }

    /**
     * 获得对方的组间答辩评分详情（小组成员-答辩互s评）
     */
    public static String getAnswerUserJudgeListItemDetailUrl(String teachingId, String studentId, String slideId) {
        // Needs all three ids; slideId follows teachingId, and the empty callback ends the query.
        String URL = SERVER_URL + "pptteaching/getteammatequestioncommunications?studentId=" + studentId
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType="
                + ApisUtils.isVisitor() + "&teachingId=" + teachingId + "&slideId=" + slideId + "&callback=";
        return URL;
    }

    /**
     * 获得小组成员组内answer列表大项目（小组成员-答辩结果）
     */
    public static String getAnswerUserInnerJudgeListUrl(String teachingId, String studentId) {

        // Its query fields are identical to those of getAnswerUserJudgeListItemUrl; only the path
        // differs.
        String URL = SERVER_URL + "pptteaching/getteammatedefencingslides?studentId=" + studentId
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType="
                + ApisUtils.isVisitor() + "&teachingId=" + teachingId + "&callback=";
        return URL;
    }

    /**
     * 获得组内小组成员本组互评列表接口小项目(小组成员-本组答辩互评)
     */
    public static String getAnswerUserInnerJudgeListItemUrl(String teachingId, String studentId, String slideId) {
        // Its query fields match those of getAnswerUserJudgeListItemDetailUrl exactly; only the
        // path differs, so calling the wrong one still gives a well-formed address.
        String URL = SERVER_URL + "pptteaching/getteammatedefencingslidedetails?studentId=" + studentId
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType="
                + ApisUtils.isVisitor() + "&teachingId=" + teachingId + "&slideId=" + slideId + "&callback=";
        return URL;
    }

    /**
     * 获得组内互评详情
     */
    public static String getAnswerUserInnerJudgeListItemDetailUrl(String chatId, String studentId) {
        // Looks up a chatId for a student given as an argument, where getAnswerDetailMsgListUrl
        // uses the current user.
        String URL = SERVER_URL + "pptteaching/getteammatedefensingcommunications?studentId=" + studentId
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType="
                + ApisUtils.isVisitor() + "&chatId=" + chatId + "&callback=";
        return URL;
    }

    /**
     * 组内成员总览(组内互评)
     */
    public static String getAnswerInnerOverViewUrl(String discussId, String studentId) {
        // Overview for one discussId, for a student given as an argument.
        String URL = SERVER_URL + "pptteaching/teammateoverview?studentId=" + studentId
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType="
                + ApisUtils.isVisitor() + "&discussId=" + discussId + "&callback=";
        return URL;
    }

    /**
     * 个人排名
     */
    public static String getAnswerRankSingleUrl(String discussId) {
        // Current user plus the given discussId, with an empty callback.
        String URL = SERVER_URL + "pptteaching/studentsrankbyperson?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&discussId=" + discussId + "&callback=";
        return URL;
    }

    /**
     * 小组排名
     */
    public static String getAnswerRankGroupUrl(String discussId) {
        // Builds exactly the same query as getAnswerRankSingleUrl; only the path differs.
        String URL = SERVER_URL + "pptteaching/studentsrankbygroup?studentId="
                + DUTApplication.getUserInfo().getUserId() + "&schoolCode="
                + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&discussId=" + discussId + "&callback=";
        return URL;
    }
}
