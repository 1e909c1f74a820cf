/*
 * Builds the request URLs that the teacher side of the app sends to the server, with one static
 * method per endpoint. The paths fall under pptteacher/ and cover class selection, defence
 * activities (答辩), lessons and grading, exams, self-study, discussions, learning materials and
 * account changes. Most builders start from SERVER_URL, inherited from Apis, and add a path. They
 * then append teacherId and schoolCode from DUTApplication.getUserInfo(), userType from
 * ApisUtils.isVisitor(), and last the method's own arguments. Keys such as callback, keywords,
 * page and pagesize are usually sent with empty values. The save and upload builders return a bare
 * path with no query string, and no state is kept between calls.
 */
package com.norbetro.dut.util.api;

import com.norbetro.dut.app.DUTApplication;

/**
 * Extends Apis, which supplies the SERVER_URL prefix used by every method here; the class declares
 * no fields and every method is static, so it is never instantiated for use.
 */
public class ApisTeacher extends Apis {

    //分班分组
    public static String getTeacherClassListUrl(String specialityId) {
        // Example: with specialityId "7" the result is SERVER_URL +
        // "pptteacher/getclassselections?teacherId=<userId>&schoolCode=<code>&userType=<isVisitor()>&callback=&specialityId=7".
        // User info is read on each call, so the URL reflects whoever is signed in at that moment.
        // A null argument becomes the text "null" through string concatenation.
        String url = SERVER_URL + "pptteacher/getclassselections?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&specialityId=" + specialityId;
        return url;
    }

    ////=====================答辩他评

    //  答辩活动
    public static String getAnswerActivityForTeacherUrlNew(String callback, String classId, String specialityId) {
        // This is the only builder whose callback value is supplied by the caller instead of being
        // left empty. keywords, notAppraised, page and pagesize go out with empty values, so no
        // filter or page is chosen on the client side.
        String url = SERVER_URL + "pptteacher/defencing/getdefencingactivities?teacherId=" + DUTApplication.getUserInfo().getUserId()
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&callback=" + callback + "&classId=" + classId + "&specialityId=" + specialityId
                + "&keywords=&notAppraised=&page=&pagesize=";
        return url;
    }

    //  答辩列表
    public static String getAnswerListForTeacherUrlNew(String discussId) {
        // Takes one discussId and carries the same four empty filter and paging keys as the
        // activity list above; callback is fixed empty here, unlike the activity builder.
        String url = SERVER_URL + "pptteacher/defencing/getdiscussionresults?teacherId=" + DUTApplication.getUserInfo().getUserId()
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&discussId=" + discussId + "&callback=&keywords=&notAppraised=&page=&pagesize=";
        return url;
    }

    //老师  各分数段群组数
    public static String getScoreGradientsUrl(String discussId) {
        // Besides the shared identity keys, discussId is the only argument; the same discussId is
        // used by the ranking and student-overview builders below.
        String url = SERVER_URL + "pptteacher/defencing/getscoregradients?teacherId=" + DUTApplication.getUserInfo().getUserId()
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&discussId=" + discussId + "&callback=";
        return url;
    }

    //老师  所教班级
    public static String getTeachingClassesUrl() {
        // Takes no arguments, because the result depends only on the signed-in teacher's id,
        // school code and userType, all read at call time.
        String url = SERVER_URL + "pptteacher/getteachingclasses?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=";
        return url;
    }

    /**
     * Per-person ranking for one discussion. It pairs with getRankForTeacherGroupUrl, which
     * differs only in the path segment studentsrankbygroup, so both accept the same discussId.
     */
    public static String getRankForTeacherUrl(String discussId) {
        String url = SERVER_URL + "pptteacher/defencing/studentsrankbyperson?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&discussId=" + discussId;
        return url;
    }

    /**
     * Group-level counterpart of the per-person ranking; the query string is identical apart from
     * the path.
     */
    public static String getRankForTeacherGroupUrl(String discussId) {
        String url = SERVER_URL + "pptteacher/defencing/studentsrankbygroup?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&discussId=" + discussId;
        return url;
    }

    /**
     * Keyed by teachingId rather than discussId, unlike the ranking builders above, so callers
     * must pass the teaching record's id here.
     */
    public static String getTeacherSlideUrl(String teachingId) {
        String url = SERVER_URL + "pptteacher/defencing/getdiscussresultslides?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&teachingId=" + teachingId;
        return url;
    }

    /**
     * Arguments are (studentId, discussId) and they are appended in that order. Swapping them
     * still yields a well-formed URL, only with the two ids exchanged.
     */
    public static String getRankStudentOverViewUrl(String studentId, String discussId) {
        String url = SERVER_URL + "pptteacher/defencing/studentoverview?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&studentId=" + studentId
                + "&discussId=" + discussId;
        return url;
    }

    /**
     * An empty keywords key is placed before teachingId; this is the only extra key besides the
     * shared identity keys.
     */
    public static String getTeacherUserJudgeListUrl(String teachingId) {
        String url = SERVER_URL + "pptteacher/defencing/getgroupevaluateddetails?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&keywords=&teachingId=" + teachingId;
        return url;
    }

    /**
     * Group question list for a teaching record. The slide-level drill-down is
     * getTeacherUserGroupQuestionListItemUrl, which adds slideId to the same teachingId and the
     * same empty filter keys.
     */
    public static String getTeacherUserGroupQuestionListUrl(String teachingId) {
        String url = SERVER_URL + "pptteacher/defencing/getgroupreceivedquestions?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=" +
                "&keywords=&notAppraised=&page=&pagesize=&teachingId=" + teachingId;
        return url;
    }

    /**
     * Argument order (teachingId, slideId) matches the order in the query; both come after the
     * empty paging keys.
     */
    public static String getTeacherUserGroupQuestionListItemUrl(String teachingId, String slideId) {
        String url = SERVER_URL + "pptteacher/defencing/getaskingstudentsbyslide?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=" +
                "&keywords=&notAppraised=&page=&pagesize=&teachingId=" + teachingId + "&slideId=" + slideId;
        return url;
    }

    /**
     * A single question thread is addressed only by chatId, though the teacher identity keys are
     * still added.
     */
    public static String getTeacherUserSlideQuestionListItemDetailsUrl(String chatId) {
        String url = SERVER_URL + "pptteacher/defencing/getquestiondetails?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&chatId=" + chatId;
        return url;
    }

    /**
     * Returns the bare endpoint with no query string. teacherId, schoolCode and the reply itself
     * are not added here, so the caller's request has to carry them some other way, such as in the
     * request body.
     */
    public static String postTeacherSendMsgUrl() {
        String url = SERVER_URL + "pptteacher/defencing/saveteacherreply";
        return url;
    }

    /**
     * Score details are keyed by teachingId alone, the same id taken by the slide, judge-list and
     * question-list builders above.
     */
    public static String getTeacherInnerDetailUrl(String teachingId) {
        String url = SERVER_URL + "pptteacher/defencing/getstudentgroupscoredetails?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&teachingId=" + teachingId;
        return url;
    }

    /**
     * Parameters are (discussId, studentId), but the query writes studentId first and discussId
     * second, so the argument order and the key order differ.
     */
    public static String getTeacherStudentJudgeListUrl(String discussId, String studentId) {
        String url = SERVER_URL + "pptteacher/defencing/getmustbeevaluatedlist?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&studentId=" + studentId + "&discussId=" + discussId;
        return url;
    }

    /**
     * Per-slide version of the list above, keyed by teachingId instead of discussId; argument
     * order is (teachingId, studentId), while the query appends studentId first.
     */
    public static String getTeacherStudentJudgeListItemUrl(String teachingId, String studentId) {
        String url = SERVER_URL + "pptteacher/defencing/getmustbeevaluatedslidelist?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&studentId=" + studentId
                + "&teachingId=" + teachingId;
        return url;
    }

    /**
     * Same argument shape as getTeacherStudentJudgeListItemUrl, (teachingId, studentId), but it
     * reaches the getstudentdefencingslides path.
     */
    public static String getTeacherUserAnswerQuestionListUrl(String teachingId, String studentId) {
        String url = SERVER_URL + "pptteacher/defencing/getstudentdefencingslides?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&studentId=" + studentId
                + "&teachingId=" + teachingId;
        return url;
    }

    /**
     * Has no Url suffix but returns a URL like the rest. The arguments come in as (teachingId,
     * slideId, studentId) and are appended as slideId, studentId, teachingId.
     */
    public static String getTeacherUserInnerListItem(String teachingId, String slideId, String studentId) {
        String url = SERVER_URL + "pptteacher/defencing/getstudentdefencingslidedetail?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() +
                "&callback=&slideId=" + slideId + "&studentId=" + studentId + "&teachingId=" + teachingId;
        return url;
    }


    //老师端  班级下课程列表
    public static String getTeacherCourseListUrl(String specialityId, String classId) {
        // Lessons of one class within a speciality; keywords, page and pagesize are empty. The
        // string break after "page=&" is only line wrapping, so the result reads
        // "...page=&pagesize=&specialityId=...".
        String url = SERVER_URL + "pptteacher/teaching/getclasslessons?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&keywords=&page=&" +
                "pagesize=&specialityId=" + specialityId + "&classId=" + classId;
        return url;
    }

    //老师端  班级下课程的统计数据
    public static String getTeacherCourseAnalysisUrl(String teachingId) {
        // Overview statistics for a single teaching record; teachingId is the only argument.
        String url = SERVER_URL + "pptteacher/teaching/getclasslessonoverview?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&teachingId=" + teachingId;
        return url;
    }

    //老师端  结束课程
    public static String stopCourseUrl(String teachingId) {
        // Building this URL has no effect by itself; the lesson is finished only when a caller
        // sends the request.
        String url = SERVER_URL + "pptteacher/teaching/finish?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&teachingId=" + teachingId;
        return url;
    }

    //    课程下 课List
    public static String getTeacherCourseListSlideUrl(String teachingId) {
        // Slide list for a lesson. getTeacherSlideQuestionUrl and the student and message builders
        // below then narrow it by slideId.
        String url = SERVER_URL + "pptteacher/teaching/getslides?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&teachingId=" + teachingId;
        return url;
    }

    //    课程下  PPT的问题列表
    public static String getTeacherSlideQuestionUrl(String teachingId, String slideId) {
        // Both ids are appended verbatim after callback, teachingId before slideId.
        String url = SERVER_URL + "pptteacher/teaching/getslidequestions?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&teachingId=" + teachingId + "&slideId=" + slideId;
        return url;
    }

    /**
     * Takes the same (teachingId, slideId) as getTeacherSlideQuestionUrl, but reaches
     * getslideproblems and adds empty keywords, notAppraised, page and pagesize keys.
     */
    public static String getTeacherSlideQuestionStudentListUrl(String teachingId, String slideId) {
        String url = SERVER_URL + "pptteacher/teaching/getslideproblems?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=" +
                "&keywords=&notAppraised=&page=&pagesize=&teachingId=" + teachingId + "&slideId=" + slideId;
        return url;
    }

    /**
     * Narrows one step further than the builder above by adding studentId. The arguments and query
     * keys follow the same order: teachingId, slideId, studentId.
     */
    public static String getTeacherSlideQuestionStudentListMsgUrl(String teachingId, String slideId, String studentId) {
        String url = SERVER_URL + "pptteacher/teaching/getcommunications?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=&teachingId=" + teachingId + "&slideId="
                + slideId + "&studentId=" + studentId;
        return url;
    }

    /**
     * Lesson-side counterpart of postTeacherSendMsgUrl: the path lies under teaching/ instead of
     * defencing/, and both return a bare path.
     */
    public static String saveTeacherReplyUrl() {
        String url = SERVER_URL + "pptteacher/teaching/saveteacherreply";
        return url;
    }

    /**
     * sortby and order are inserted as given, so accepted values are whatever the server
     * recognises. Here teachingId comes right after teacherId, and callback is last.
     */
    public static String getQuestionAnalysisUrl(String teachingId, String sortby, String order) {
        String url = SERVER_URL + "pptteacher/teaching/gettopicanalysis?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&teachingId=" + teachingId + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&sortby=" + sortby +
                "&order=" + order + "&callback=";
        return url;
    }

    /**
     * questionStatus is passed through unchanged; an empty string produces "questionStatus=" with
     * no value, just like the fixed empty keys that follow it.
     */
    public static String getQuestionAllListUrl(String teachingId, String questionStatus) {
        String url = SERVER_URL + "pptteacher/teaching/getquestionsubmittedslides?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&teachingId=" + teachingId + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&questionStatus="
                + questionStatus + "&keywords=&page=&pagesize=&callback=";
        return url;
    }

    /**
     * Only teachingId varies here; keywords, notAppraised, page and pagesize are always empty.
     */
    public static String getQuestionPageListUrl(String teachingId) {
        String url = SERVER_URL + "pptteacher/teaching/getquestionsubmittedbyslide?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&teachingId=" + teachingId + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() +
                "&keywords=&notAppraised=&page=&pagesize=&callback=";
        return url;
    }

    /**
     * Example: ("42", "s", "o", "1") gives
     * "...getstudentranking?teacherId=<userId>&teachingId=42&schoolCode=<code>&userType=<isVisitor()>&sortby=s&order=o&keywords=&studentStatus=1&callback=".
     * Only this ranking builder takes studentStatus as a parameter.
     */
    public static String getStudentAnalysisListUrl(String teachingId, String sortby, String order, String studentStatus) {
        String url = SERVER_URL + "pptteacher/teaching/getstudentranking?" +
                "teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&teachingId=" + teachingId +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" + ApisUtils.isVisitor() +
                "&sortby=" + sortby +
                "&order=" + order +
                "&keywords=" +
                "&studentStatus=" + studentStatus +
                "&callback=";
        return url;
    }

    //  一键完成批改    批量自动批改简答题的接口
    public static String saveCorrectAutoUrl(String teachingId) {
        // Scoped only by teachingId, with no student id in the query. Building the URL changes
        // nothing, since the batch action happens when the request is sent.
        String url = SERVER_URL + "pptteacher/teaching/finishallcorrectingresult?" +
                "teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&teachingId=" + teachingId +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" + ApisUtils.isVisitor() +
                "&callback=";
        return url;
    }

    //  批改页面   拿某个学生的列表
    public static String getCheckListUrl(String studentId, String teachingId) {
        // Arguments are (studentId, teachingId), the reverse of getTeacherStudentJudgeListItemUrl,
        // so callers moving between these builders must watch the order.
        String url = SERVER_URL + "pptteacher/teaching/getcorrectingtopics?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&studentId=" + studentId + "&teachingId=" + teachingId + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" + ApisUtils.isVisitor() + "&callback=";
        return url;
    }

    //  批改页面   保存批改列表中学生的批改信息
    public static String saveTeacherCheck() {
        // Bare path with no query string; the correction data and identity fields travel outside
        // the URL.
        String url = SERVER_URL + "pptteacher/teaching/savecorrectingresult";
        return url;
    }

    public static String getTeacherExamListUrl(String classId, String specialityId) {
        // Arguments are (classId, specialityId), the reverse of getTeacherCourseListUrl's
        // (specialityId, classId). Both keys are appended before the empty paging keys.
        String url = SERVER_URL + "pptteacher/exam/getclassexams?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&classId=" + classId + "&specialityId=" + specialityId + "&keywords=&page=&pagesize=&" +
                "schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=";
        return url;
    }

    public static String getTeacherExamAnalysisUrl(String teachingId) {
        // Exam overview for one teaching record; it mirrors getTeacherCourseAnalysisUrl but puts
        // callback at the end.
        String url = SERVER_URL + "pptteacher/exam/getclassexamoverview?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&teachingId=" + teachingId + "&callback=";
        return url;
    }

    //  考试页面  课list
    public static String getTeacherExamSlideUrl(String teachingId) {
        // Exam slide list; same shape as getTeacherExamAnalysisUrl with a different path.
        String url = SERVER_URL + "pptteacher/exam/getslides?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&teachingId=" + teachingId + "&callback=";
        return url;
    }

    //  题目分析
    public static String getTeacherExamQuestionAnalysisUrl(String teachingId, String sortby, String order) {
        // Mirrors getQuestionAnalysisUrl with exam/ in place of teaching/; sortby and order are
        // inserted verbatim.
        String url = SERVER_URL + "pptteacher/exam/gettopicanalysis?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&teachingId=" + teachingId + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() +
                "&sortby=" + sortby + "&order=" + order + "&callback=";
        return url;
    }

    public static String getTeacherExamStudentAnalysisUrl(String teachingId, String sortby, String order) {
        // Unlike getStudentAnalysisListUrl, studentStatus is not a parameter here and is always
        // sent empty, together with keywords.
        String url = SERVER_URL + "pptteacher/exam/getstudentranking?teacherId=" + DUTApplication.getUserInfo().getUserId() + "&teachingId=" + teachingId +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&sortby=" + sortby + "&order=" + order + "&keywords=&studentStatus=&callback=";
        return url;
    }

    public static String getSelfListUrl(String classId, String specialityId) {
        // Self-study list for one class; the empty keywords key comes right after teacherId, ahead
        // of classId.
        String url = SERVER_URL + "pptteacher/selftaught/getclassselftaughts?teacherId=" + DUTApplication.getUserInfo().getUserId() + "&keywords=" +
                "&classId=" + classId + "&specialityId=" + specialityId + "&page=&pagesize=&" +
                "schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=";
        return url;
    }

    public static String getTeacherSelfAnalysisUrl(String teachingId) {
        // Self-study overview keyed only by teachingId.
        String url = SERVER_URL + "pptteacher/selftaught/getclassselftaughtoverview?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&teachingId=" + teachingId + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=";
        return url;
    }

    //  自学的课list
    public static String getSelfSlideUrl(String teachingId) {
        // Self-study slide list; same query as the overview above apart from the path.
        String url = SERVER_URL + "pptteacher/selftaught/getslides?teacherId=" + DUTApplication.getUserInfo().getUserId() + "&teachingId=" +
                teachingId + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=";
        return url;
    }

    //  老师端  自学 学生列表
    public static String getSelfstudentListUrl(String teachingId, String sortby, String order) {
        // Same sort keys as the exam ranking, but schoolCode and userType are appended after the
        // empty keywords and studentStatus.
        String url = SERVER_URL + "pptteacher/selftaught/getstudentranking?teacherId=" + DUTApplication.getUserInfo().getUserId() + "&teachingId=" + teachingId
                + "&sortby=" + sortby + "&order=" + order + "&keywords=&studentStatus=&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE()
                + "&userType=" + ApisUtils.isVisitor() + "&callback=";
        return url;
    }

    //老师查看单个学生自学得分情况
    public static String getSelfStudentDataUrl(String teachingId, String studentId) {
        // One student's self-study score details, needing both teachingId and studentId; the
        // arguments are appended in the order given.
        String url = SERVER_URL + "pptteacher/selftaught/getselftaughtdetails?teacherId=" + DUTApplication.getUserInfo().getUserId() + "&teachingId=" + teachingId
                + "&studentId=" + studentId + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE()
                + "&userType=" + ApisUtils.isVisitor() + "&callback=";
        return url;
    }

    //  获取讨论主题列表
    public static String getDiscussListUrl(String classId, String specialityId) {
        // Discussion themes for a class within a speciality; the empty keywords key sits just
        // before callback.
        String url = SERVER_URL + "pptteacher/discuss/getthemes?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&classId=" + classId + "&specialityId=" + specialityId + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" + ApisUtils.isVisitor() + "&keywords=&callback=";
        return url;
    }

    public static String getDiscussThemeDetailListUrl(String classId, String themeId) {
        // Groups under one theme, with classId sent alongside themeId. The later detail builders
        // then switch to themeRelationId instead.
        String url = SERVER_URL + "pptteacher/discuss/getgroups?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&classId=" + classId + "&themeId=" + themeId + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" + ApisUtils.isVisitor() + "&callback=";
        return url;
    }

    //老师端  讨论详情页最底下的留言区
    public static String getTeachingMsg(String themeRelationId) {
        // Messages for one discussion; themeRelationId is the only argument, the same id taken by
        // getThemeSubject, getDiscussMemberUrl and getTeacherDiscussQuestionUrl.
        String url = SERVER_URL + "pptteacher/discuss/getmessages?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&themeRelationId=" + themeRelationId + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" + ApisUtils.isVisitor() + "&callback=";
        return url;
    }

    // 讨论详情页 主题
    public static String getThemeSubject(String themeRelationId) {
        // Theme info for the discussion detail page, keyed by themeRelationId.
        String url = SERVER_URL + "pptteacher/discuss/getthemeinfo?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&themeRelationId=" + themeRelationId + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() +
                "&userType=" + ApisUtils.isVisitor() + "&callback=";
        return url;
    }

    // 讨论详情页 成员
    public static String getDiscussMemberUrl(String themeRelationId) {
        // Member list; here themeRelationId follows userType instead of teacherId as in the two
        // builders above.
        String url = SERVER_URL + "pptteacher/discuss/getmembers?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&themeRelationId=" + themeRelationId + "&callback=";
        return url;
    }

    //   讨论详情页 题目
    public static String getTeacherDiscussQuestionUrl(String themeRelationId) {
        // Topic list for the discussion detail page, keyed by themeRelationId.
        String url = SERVER_URL + "pptteacher/discuss/getthemetopics?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&themeRelationId=" + themeRelationId + "&callback=";
        return url;
    }

    // 讨论详情页 留言
    public static String saveTeacherDiscussUrl() {
        // Bare path for posting a discussion message; nothing is placed in the query.
        String url = SERVER_URL + "pptteacher/discuss/savemessage";
        return url;
    }

    //    文件列表
    public static String getFileListUrl(String classId, String specialtyId) {
        // The parameter is named specialtyId but is sent under the key specialityId, so renaming
        // the parameter does not change the key.
        String url = SERVER_URL + "pptteacher/materials/getlearningmaterials?teacherId=" + DUTApplication.getUserInfo().getUserId() + "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&classId=" + classId + "&specialityId=" + specialtyId
                + "&keywords=&page=&pagesize=&callback=";
        return url;
    }

    public static String getFileAnalysisUrl(String teachingID) {
        // teachingID is spelled with a capital D here but is sent under the same teachingId key as
        // elsewhere.
        String url = SERVER_URL + "pptteacher/materials/getlearningmaterialoverview?teacherId=" + DUTApplication.getUserInfo().getUserId() + "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&teachingId=" + teachingID + "&callback=";
        return url;
    }

    public static String getFilePdfDetailUrl(String teachingID) {
        // Slide list for a learning material; same query as getFileAnalysisUrl with the path
        // getslides.
        String url = SERVER_URL + "pptteacher/materials/getslides?teacherId=" + DUTApplication.getUserInfo().getUserId() + "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&teachingId=" + teachingID + "&callback=";
        return url;
    }

    //  老师端  自学文件的学生记录
    public static String getStudentFileAnalysisUrl(String teachingId) {
        // Unlike the other ranking builders, this one takes no sortby, order or studentStatus
        // keys.
        String url = SERVER_URL + "pptteacher/materials/getstudentranking?teacherId=" + DUTApplication.getUserInfo().getUserId() + "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&teachingId=" + teachingId + "&callback=";
        return url;
    }

    public static String getStudentFileDataUrl(String studentId, String teachingId) {
        // Arguments are (studentId, teachingId), but the query appends teachingId before
        // studentId.
        String url = SERVER_URL + "pptteacher/materials/getlearningdetails?teacherId=" + DUTApplication.getUserInfo().getUserId()
                + "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor()
                + "&teachingId=" + teachingId + "&studentId=" + studentId + "&callback=";
        return url;
    }

    // 老师拿老师列表
    public static String getTeacherListUrl(String teacherId) {
        // The only builder that takes teacherId as an argument instead of reading the signed-in
        // user's id; schoolCode and userType still come from the current user info.
        String url = SERVER_URL + "pptteacher/teacherswitchinglist?teacherId=" + teacherId + "&schoolCode=" +
                DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() + "&callback=";
        return url;
    }

    //老师  修改姓名
    public static String changeTeacherNameUrl(String name) {
        // The new name is the only extra key and is appended verbatim before callback.
        String url = SERVER_URL + "pptteacher/changename?teacherId=" + DUTApplication.getUserInfo().getUserId() +
                "&schoolCode=" + DUTApplication.getUserInfo().getSCHOOL_CODE() + "&userType=" + ApisUtils.isVisitor() +
                "&name=" + name + "&callback=";
        return url;
    }

    //老师  上传头像（表单提交）
    public static String uploadTeacherAvatarUrl() {
        // Bare path used for the form upload; the image and identity fields are not part of this
        // URL.
        String url = SERVER_URL + "pptteacher/uploadavatar";
        return url;
    }
}
