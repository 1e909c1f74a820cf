/*
 * Connects the teacher-side screens to the server. Each public method builds a URL with
 * ApisTeacher, sends it through the request helper or through OkHttpUtils, parses the JSON reply
 * into a response model and calls back into one view interface. Each constructor assigns just one
 * view field, so an instance can serve only the screen it was built for, and only methods that use
 * that field may be called on it. Most loaders follow one order: show progress, send the request,
 * hide progress, then branch on an unparsable reply, a false result flag or success. The per-row
 * overview loaders skip progress and echo a list position back, and the name and avatar methods
 * write their results into the shared user info from DUTApplication.
 */
package com.norbetro.dut.presenter.teacher;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.CommonRespNew;
import com.norbetro.dut.model.resp.answer.AnswerInnerDetailResp;
import com.norbetro.dut.model.resp.answer.AnswerInnerOverViewResp;
import com.norbetro.dut.model.resp.answer.AnswerRankGroupResp;
import com.norbetro.dut.model.resp.answer.AnswerRankSingleResp;
import com.norbetro.dut.model.resp.teacher.TeacherClassListResp;
import com.norbetro.dut.model.resp.teacher.TeacherCourseListResp;
import com.norbetro.dut.model.resp.teacher.TeacherStudentJudgeListItemResp;
import com.norbetro.dut.model.resp.teacher.TeacherStudentJudgeListResp;
import com.norbetro.dut.model.resp.teacher.TeacherUserAnswerQuestionListResp;
import com.norbetro.dut.model.resp.teacher.TeacherUserGroupQuestionListItemResp;
import com.norbetro.dut.model.resp.teacher.TeacherUserGroupQuestionResp;
import com.norbetro.dut.model.resp.teacher.TeacherUserInnerJudgeListItemResp;
import com.norbetro.dut.model.resp.teacher.TeacherUserJudgeListResp;
import com.norbetro.dut.model.resp.teacher.TeacherUserSlideQuestionListItemDetailsMsgResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.home.ICourseListForTeacherNewView;
import com.norbetro.dut.ui.me.IMeInfoView;
import com.norbetro.dut.ui.teacher.Answer.ITeacherInnerDetailView;
import com.norbetro.dut.ui.teacher.Answer.ITeacherStudentJudgeListItemView;
import com.norbetro.dut.ui.teacher.Answer.ITeacherStudentJudgeListView;
import com.norbetro.dut.ui.teacher.Answer.ITeacherUserAnswerQuestionListView;
import com.norbetro.dut.ui.teacher.Answer.ITeacherUserGroupQuestionView;
import com.norbetro.dut.ui.teacher.Answer.ITeacherUserInnerJudgeListItemView;
import com.norbetro.dut.ui.teacher.Answer.ITeacherUserJudgeListView;
import com.norbetro.dut.ui.teacher.Answer.ITeacherUserSlideQuestionListItemDetailsView;
import com.norbetro.dut.ui.teacher.Answer.ITeacherUserSliderQuestionListItemView;
import com.norbetro.dut.ui.teacher.fragment.IRankForTeacherGroupView;
import com.norbetro.dut.ui.teacher.fragment.IRankForTeacherSingleView;
import com.norbetro.dut.util.api.ApisTeacher;
import com.norbetro.dut.util.api.ApisUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

public class TeacherPresenter extends BasePresenter{
    /**
     * Each field is the callback target for one screen. Only the field passed to the chosen
     * constructor is assigned, and the other twelve stay null for the life of the instance.
     */
    private ICourseListForTeacherNewView mICLFTNView;
    private IRankForTeacherSingleView mIRFTSView;
    private IRankForTeacherGroupView mIRFTGView;
    private ITeacherUserJudgeListView mITUJLView;
    private ITeacherUserInnerJudgeListItemView mITUIJLIView;
    private ITeacherStudentJudgeListView mITSJLView;
    private ITeacherStudentJudgeListItemView mITSJLIView;
    private ITeacherUserAnswerQuestionListView mITUAQLView;
    private ITeacherInnerDetailView mITIDView;
    private ITeacherUserGroupQuestionView mITUGQView;
    private ITeacherUserSliderQuestionListItemView mITUSQLIView;
    private ITeacherUserSlideQuestionListItemDetailsView mITUSQLIDView;
    private IMeInfoView mIMIView;

    /**
     * The constructors differ only in the view interface they accept. Java picks the overload from
     * the argument's static type, so a view class that implements two of these interfaces must be
     * cast to choose one.
     */
    public TeacherPresenter(ITeacherUserInnerJudgeListItemView view){
        this.mITUIJLIView = view;
    }

    public TeacherPresenter(ITeacherStudentJudgeListItemView view) {
        this.mITSJLIView = view;
    }

    public TeacherPresenter(ITeacherUserAnswerQuestionListView view) {
        this.mITUAQLView = view;
    }

    public TeacherPresenter(ITeacherStudentJudgeListView view) {
        this.mITSJLView = view;
    }
    public TeacherPresenter(ITeacherInnerDetailView view) {
        this.mITIDView = view;
    }
    public TeacherPresenter(ITeacherUserSlideQuestionListItemDetailsView view) {
        this.mITUSQLIDView = view;
    }

    public TeacherPresenter(ICourseListForTeacherNewView view){
        this.mICLFTNView = view;
    }
    public TeacherPresenter(ITeacherUserSliderQuestionListItemView view) {
        this.mITUSQLIView = view;
    }

    public TeacherPresenter(IRankForTeacherGroupView view) {
        this.mIRFTGView = view;
    }
    public TeacherPresenter(IRankForTeacherSingleView view){
        this.mIRFTSView = view;
    }
    public TeacherPresenter(ITeacherUserGroupQuestionView view) {
        this.mITUGQView = view;
    }
    public TeacherPresenter(ITeacherUserJudgeListView view){
        this.mITUJLView = view;
    }
    public TeacherPresenter(IMeInfoView view){
        this.mIMIView = view;
    }

    /**
     * The branch order matters here: a successful reply whose data list is empty is still reported
     * through getClassListFailed, with no message. A reply with result false reports failure and
     * shows the server's message. A null parse reports failure and shows the generic server error
     * text.
     */
    public void getTeacherClasses(){
        mICLFTNView.showProgress();
        String url = ApisTeacher.getTeachingClassesUrl();
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mICLFTNView.hideProgress();
                TeacherCourseListResp resp = parseJson(response,TeacherCourseListResp.class);
                if (resp != null){
                    if(resp.isResult()){
                        if(resp.getData().size()==0){
                            mICLFTNView.getClassListFailed();
                        }else {
                            mICLFTNView.getClassListSuccess(resp);
                        }
                    }else {
                        mICLFTNView.getClassListFailed();
                        mICLFTNView.showMsg(resp.getMsg());
                    }
                }else {
                    mICLFTNView.getClassListFailed();
                    mICLFTNView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                // Unlike the unparsable or rejected-reply paths in onResp, a transport error
                // reports failure without showing any message.
                mICLFTNView.hideProgress();
                mICLFTNView.getClassListFailed();
            }
        });
    }

    /**
     * The position is handed back unchanged with the class list, so the view can match the reply
     * to the row that asked. For example, a call with position 2 ends in getClassListData(resp,
     * 2).
     */
    public void getClassListData(String SpecialityId,final int position){
        mICLFTNView.showProgress();
        String url = ApisTeacher.getTeacherClassListUrl(SpecialityId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mICLFTNView.hideProgress();
                TeacherClassListResp resp = parseJson(response,TeacherClassListResp.class);
                if (resp != null){
                    if(resp.isResult()){
                        mICLFTNView.getClassListData(resp,position);
                    }else {
                        mICLFTNView.showMsg(resp.getMsg());
                    }
                }else {
                    mICLFTNView.showMsg("服务器内部错误");
                }
            }

            // A transport error shows the exception message, but the view gets no failure
            // callback, so only the message and the hidden progress tell it the load ended.
            @Override
            public void onError(Exception e) {
                mICLFTNView.hideProgress();
                mICLFTNView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Rejected and unparsable replies both show a message first and then call getListNodata, so
     * the list always leaves its loading state on a server-side failure.
     */
    public void getRankForTeacherSingle(String discuss){
        mIRFTSView.showProgress();
        String url = ApisTeacher.getRankForTeacherUrl(discuss);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mIRFTSView.hideProgress();
                AnswerRankSingleResp resp = parseJson(response,AnswerRankSingleResp.class);
                if(resp!=null){
                    if(resp.isResult()){
                        mIRFTSView.getListSuccess(resp);
                    }else {
                        mIRFTSView.showMsg(resp.getMsg());
                        mIRFTSView.getListNodata();
                    }
                }else {
                    mIRFTSView.showMsg("服务器内部错误");
                    mIRFTSView.getListNodata();
                }
            }

            // On a transport error the progress is hidden and the exception message is shown;
            // getListNodata is not sent.
            @Override
            public void onError(Exception e) {
                mIRFTSView.hideProgress();
                mIRFTSView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Follows the same branch order as the single-student ranking, but reports results to the
     * group ranking view, whose no-data callback is spelled getListNoData.
     */
    public void getRankForTeacherGroup(String discussId){
        mIRFTGView.showProgress();
        String url = ApisTeacher.getRankForTeacherGroupUrl(discussId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mIRFTGView.hideProgress();
                AnswerRankGroupResp groupResp = parseJson(response,AnswerRankGroupResp.class);
                if(groupResp != null){
                    if(groupResp.isResult()){
                        mIRFTGView.getListSuccess(groupResp);
                    }else {
                        mIRFTGView.showMsg(groupResp.getMsg());
                        mIRFTGView.getListNoData();
                    }
                }else {
                    mIRFTGView.showMsg("服务器内部错误");
                    mIRFTGView.getListNoData();
                }
            }

            // As in the single ranking, a transport error does not reach getListNoData.
            @Override
            public void onError(Exception e) {
                mIRFTGView.hideProgress();
                mIRFTGView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Loads one student's overview for a row of the single ranking and shows no progress.
     * Rejected, unparsable and transport-error outcomes all collapse into getOverViewNo(p), so
     * each call ends in exactly one callback carrying p. For example, p = 3 yields either
     * getOverView(resp, 3) or getOverViewNo(3).
     */
    public void getRankStrudentForTeacherOverView(String studentId,String discussId,final int p){
        String url = ApisTeacher.getRankStudentOverViewUrl(studentId,discussId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                AnswerInnerOverViewResp resp = parseJson(response,AnswerInnerOverViewResp.class);
                if(resp !=null){
                    if(resp.isResult()){
                        mIRFTSView.getOverView(resp,p);
                    }else {
                        mIRFTSView.getOverViewNo(p);
                    }
                }else {
                    mIRFTSView.getOverViewNo(p);
                }
            }

            @Override
            public void onError(Exception e) {
                mIRFTSView.getOverViewNo(p);
            }
        });
    }

    /**
     * Uses the same URL builder and branch logic as getRankStrudentForTeacherOverView. Only the
     * receiving view differs, so this method needs an instance built with the group ranking view.
     */
    public void getRankStrudentForTeacherGroupOverView(String studentId,String discussId,final int p){
        String url = ApisTeacher.getRankStudentOverViewUrl(studentId,discussId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                AnswerInnerOverViewResp resp = parseJson(response,AnswerInnerOverViewResp.class);
                if(resp !=null){
                    if(resp.isResult()){
                        mIRFTGView.getOverView(resp,p);
                    }else {
                        mIRFTGView.getOverViewNo(p);
                    }
                }else {
                    mIRFTGView.getOverViewNo(p);
                }
            }

            @Override
            public void onError(Exception e) {
                mIRFTGView.getOverViewNo(p);
            }
        });
    }

    /**
     * A rejected or unreadable response only shows a message, and a transport error hides progress
     * and shows the exception message. This view has no failure or no-data callback in this
     * method.
     */
    public void getTeacherUserJudgeList(String teachingId){
        mITUJLView.showProgress();
        String url = ApisTeacher.getTeacherUserJudgeListUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                // Progress is hidden before parsing, so it goes away even when the reply cannot be
                // parsed.
                mITUJLView.hideProgress();
                TeacherUserJudgeListResp resp = parseJson(response, TeacherUserJudgeListResp.class);
                if(resp != null){
                    if(resp.isResult()){
                        mITUJLView.getListSuccess(resp);
                    }else {
                        mITUJLView.showMsg(resp.getMsg());
                    }
                }else {
                    mITUJLView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITUJLView.hideProgress();
                mITUJLView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * A rejected or unreadable response first puts the view into its no-data state and then shows
     * the message. A transport error hides progress and shows the exception message.
     */
    public void getTeacherUserGroupQuestionList(String teachingId){
        mITUGQView.showProgress();
        String url = ApisTeacher.getTeacherUserGroupQuestionListUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITUGQView.hideProgress();
                TeacherUserGroupQuestionResp resp = parseJson(response,TeacherUserGroupQuestionResp.class);
                if(resp!=null){
                    if(resp.isResult()){
                        mITUGQView.getGroupSlideQuesitonSuccess(resp);
                    }else {
                        mITUGQView.getGroupSlideQuesitonNoData();
                        mITUGQView.showMsg(resp.getMsg());
                    }
                }else {
                    mITUGQView.getGroupSlideQuesitonNoData();
                    mITUGQView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITUGQView.hideProgress();
                mITUGQView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Rejected or unparsable replies call getListFailed before showing the message. A transport
     * error only hides progress and shows the exception message, without getListFailed.
     */
    public void getTeacherUserGroupListItem(String teachingId,String slideId){
        mITUSQLIView.showProgress();
        String url = ApisTeacher.getTeacherUserGroupQuestionListItemUrl(teachingId, slideId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITUSQLIView.hideProgress();
                TeacherUserGroupQuestionListItemResp resp = parseJson(response,TeacherUserGroupQuestionListItemResp.class);
                if(resp!=null){
                    if(resp.isResult()){
                        mITUSQLIView.getListSuccess(resp);
                    }else {
                        mITUSQLIView.getListFailed();
                        mITUSQLIView.showMsg(resp.getMsg());
                    }
                }else {
                    mITUSQLIView.getListFailed();
                    mITUSQLIView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITUSQLIView.hideProgress();
                mITUSQLIView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Shows no progress, and chatId is used only to build the URL. Every outcome except success
     * ends in a message, and this view gets no failure callback.
     */
    public void getTeacherUserSlideQuestionListItemDetailsMsg(final String chatId){
        String url = ApisTeacher.getTeacherUserSlideQuestionListItemDetailsUrl(chatId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                TeacherUserSlideQuestionListItemDetailsMsgResp resp = parseJson(response,TeacherUserSlideQuestionListItemDetailsMsgResp.class);
                if(resp!=null){
                    if(resp.isResult()){
                        mITUSQLIDView.getMsgListSuccess(resp);
                    }else {
                        mITUSQLIDView.showMsg(resp.getMsg());
                    }
                }else {
                    mITUSQLIDView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITUSQLIDView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Sends the message as a form POST, not through the request helper. The teacher id and school
     * code come from the shared user info at the moment the form is built, and userType comes from
     * ApisUtils.isVisitor().
     */
    public void postTeacherSendMsg(String chatId,String content){
        String url = ApisTeacher.postTeacherSendMsgUrl();
        // The connect, read and write timeouts are in milliseconds: 3000000 ms is 50 minutes for
        // each phase.
        OkHttpUtils.post()
                .url(url)
                .addParams("teacherId", DUTApplication.getUserInfo().getUserId())
                .addParams("chatId",chatId)
                .addParams("content",content)
                .addParams("schoolCode",DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("callback", "")
                .build()
                .connTimeOut(3000000)
                .readTimeOut(3000000)
                .writeTimeOut(3000000)
                .execute(new StringCallback() {
                    // A transport error shows the generic server error text, not the exception
                    // message as the GET-based methods do.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mITUSQLIDView.showMsg("服务器内部错误");
                    }

                    // Success calls sendMsgSuccess with no payload. The reply is parsed only as a
                    // CommonResp, so the sent message is not echoed back to the view.
                    @Override
                    public void onResponse(String response, int id) {
                        CommonResp resp = parseJson(response,CommonResp.class);
                        if(resp != null){
                            if(resp.isResult()){
                                mITUSQLIDView.sendMsgSuccess();
                            }else {
                                mITUSQLIDView.showMsg(resp.getMsg());
                            }
                        }else{
                            mITUSQLIDView.showMsg("服务器内部错误");
                        }

                    }
                });
    }

    /**
     * The failure paths differ: a rejected reply calls getDataFailed and then shows the message,
     * an unparsable reply only shows the generic text, and a transport error hides progress and
     * shows the exception message.
     */
    public void getTeacherInnerDetails(String teachingId){
            mITIDView.showProgress();
        String url = ApisTeacher.getTeacherInnerDetailUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITIDView.hideProgress();
                AnswerInnerDetailResp resp = parseJson(response,AnswerInnerDetailResp.class);
                if(resp !=null){
                    if(resp.isResult()){
                        mITIDView.getDataSuccess(resp);
                    }else {
                        mITIDView.getDataFailed();
                        mITIDView.showMsg(resp.getMsg());
                    }
                }else {
                    mITIDView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITIDView.hideProgress();
                mITIDView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Uses the same overview URL as the ranking screens but reports to the inner-detail view. It
     * shows no progress, and every non-success outcome becomes getOverViewNo(position).
     */
    public void getStrudentForTeacherOverView(final String studentId, String disId, final int position){
        String url = ApisTeacher.getRankStudentOverViewUrl(studentId,disId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                AnswerInnerOverViewResp resp = parseJson(response,AnswerInnerOverViewResp.class);
                if(resp!=null){
                    if(resp.isResult()){
                        mITIDView.getOverView(resp,position);
                    }else {
                        mITIDView.getOverViewNo(position);
                    }
                }else {
                    mITIDView.getOverViewNo(position);
                }
            }

            @Override
            public void onError(Exception e) {
                mITIDView.getOverViewNo(position);
            }
        });
    }

    /**
     * Every failure path, including a transport error, calls getTeacherStudentJudgeListNoData.
     * Only the server-side failures also show a message.
     */
    public void getTeacherStudentJudgeListData(String discussId, String studentId){
        mITSJLView.showProgress();
        String url = ApisTeacher.getTeacherStudentJudgeListUrl(discussId, studentId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITSJLView.hideProgress();
                TeacherStudentJudgeListResp resp = parseJson(response,TeacherStudentJudgeListResp.class);
                if(resp!=null){
                    if(resp.isResult()){
                        mITSJLView.getTeacherStudentJudgeListSuccess(resp);
                    }else {
                        mITSJLView.getTeacherStudentJudgeListNoData();
                        mITSJLView.showMsg(resp.getMsg());
                    }
                }else {
                    mITSJLView.getTeacherStudentJudgeListNoData();
                    mITSJLView.showMsg("服务器内部错误");
                }
            }

            // The no-data state is sent before progress is hidden, the reverse of the order in
            // onResp. The transport error itself is not shown to the user.
            @Override
            public void onError(Exception e) {
                mITSJLView.getTeacherStudentJudgeListNoData();
                mITSJLView.hideProgress();
            }
        });
    }

    /**
     * Uses the same pattern as the student judge list: each failure reaches getListFailed, and
     * only server-side failures show a message. A transport error stays silent apart from hiding
     * progress.
     */
    public void getTeacherStudentJudgeListItem(String teaching, String studentId){
        mITSJLIView.showProgress();
        String url = ApisTeacher.getTeacherStudentJudgeListItemUrl(teaching,studentId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITSJLIView.hideProgress();
                TeacherStudentJudgeListItemResp resp = parseJson(response,TeacherStudentJudgeListItemResp.class);
                if(resp != null){
                    if(resp.isResult()){
                        mITSJLIView.getListSuccess(resp);
                    }else {
                        mITSJLIView.getListFailed();
                        mITSJLIView.showMsg(resp.getMsg());
                    }
                }else {
                    mITSJLIView.getListFailed();
                    mITSJLIView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITSJLIView.getListFailed();
                mITSJLIView.hideProgress();
            }
        });
    }

    /**
     * Each failure calls getListNoData. Rejected or unparsable replies add a message, while a
     * transport error only hides progress afterwards.
     */
    public void getTeacherUserAnswerQuestionListView(String teachingId, String studentId){
        mITUAQLView.showProgress();
        String url = ApisTeacher.getTeacherUserAnswerQuestionListUrl(teachingId, studentId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITUAQLView.hideProgress();
                TeacherUserAnswerQuestionListResp resp = parseJson(response,TeacherUserAnswerQuestionListResp.class);
                if(resp != null){
                    if(resp.isResult()){
                        mITUAQLView.getListSuccess(resp);
                    }else {
                        mITUAQLView.getListNoData();
                        mITUAQLView.showMsg(resp.getMsg());
                    }
                }else {
                    mITUAQLView.getListNoData();
                    mITUAQLView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITUAQLView.getListNoData();
                mITUAQLView.hideProgress();
            }
        });
    }

    /**
     * All three ids go into the URL. As with the other item lists, each failure path calls
     * getListFailed, and only replies from the server show a message.
     */
    public void getTeacherUserInnerListItemData(String teachingId, String slideId, String studentId){
        mITUIJLIView.showProgress();
        String url = ApisTeacher.getTeacherUserInnerListItem(teachingId, slideId, studentId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITUIJLIView.hideProgress();
                TeacherUserInnerJudgeListItemResp resp = parseJson(response,TeacherUserInnerJudgeListItemResp.class);
                if(resp != null){
                    if(resp.isResult()){
                        mITUIJLIView.getListSuccess(resp);
                    }else {
                        mITUIJLIView.getListFailed();
                        mITUIJLIView.showMsg(resp.getMsg());
                    }
                }else {
                    mITUIJLIView.getListFailed();
                    mITUIJLIView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITUIJLIView.getListFailed();
                mITUIJLIView.hideProgress();
            }
        });
    }

    /**
     * Changes the teacher's name. On success the new name is put into the user info, so the
     * personal center shows it on return.
     */
    public void changeTeacherName(String name){
        // The name is trimmed with trimStr and checked with isValidName before anything else. A
        // failed check shows a prompt and returns before progress is shown or a request is sent.
        final String newName = trimStr(name);
        if (!isValidName(newName)) {
            mIMIView.showMsg("请输入姓名（不超过20个字）");
            return;
        }
        mIMIView.showProgress();
        // The trimmed name is passed to the URL builder, so it travels in the request URL rather
        // than in a form body.
        String url = ApisTeacher.changeTeacherNameUrl(newName);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mIMIView.hideProgress();
                CommonResp resp = parseJson(response,CommonResp.class);
                if(resp != null){
                    if(resp.isResult()){
                        // The stored value is the trimmed newName captured before the request, so
                        // it matches what was sent rather than the raw input.
                        DUTApplication.getUserInfo().setUserName(newName);
                        mIMIView.changeNameSuccess();
                    }else {
                        mIMIView.showMsg(resp.getMsg());
                    }
                }else {
                    mIMIView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                // A transport error leaves the user info untouched and shows the exception
                // message.
                mIMIView.hideProgress();
                mIMIView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * Uploads a new avatar as a form POST. The server answers the avatar's path under the server
     * root in data, which goes into the user info.
     */
    public void uploadTeacherAvatar(File photo){
        // Progress is shown before the form is built. Every callback below hides it, whether the
        // upload succeeds, is rejected or fails in transport.
        mIMIView.showProgress();
        String url = ApisTeacher.uploadTeacherAvatarUrl();
        // The photo is sent as a multipart file under the field name avatar, with the file's own
        // name. The teacher id and school code come from the shared user info, as in
        // postTeacherSendMsg, and the same 3000000 ms timeouts apply.
        OkHttpUtils.post()
                .url(url)
                .addParams("teacherId", DUTApplication.getUserInfo().getUserId())
                .addParams("schoolCode",DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("callback", "")
                .addFile("avatar", photo.getName(), photo)
                .build()
                .connTimeOut(3000000)
                .readTimeOut(3000000)
                .writeTimeOut(3000000)
                .execute(new StringCallback() {
                    // As with sending a message, a transport error shows the generic server error
                    // text rather than the exception message.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mIMIView.hideProgress();
                        mIMIView.showMsg("服务器内部错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mIMIView.hideProgress();
                        CommonRespNew resp = parseJson(response,CommonRespNew.class);
                        if(resp != null){
                            if(resp.isResult()){
                                // The data string from CommonRespNew is stored before showAvatar
                                // is called. Because showAvatar takes no argument, the user info
                                // is the only place this method leaves the new avatar value.
                                DUTApplication.getUserInfo().setUserAvatar(resp.getData());
                                mIMIView.showAvatar();
                            }else {
                                mIMIView.showMsg(resp.getMsg());
                            }
                        }else{
                            mIMIView.showMsg("服务器内部错误");
                        }
                    }
                });
    }
}
