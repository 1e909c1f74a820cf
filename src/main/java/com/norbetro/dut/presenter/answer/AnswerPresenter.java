/*
 * Loads and submits question-and-answer data for many screens. Each screen has its own view
 * interface, which receives progress, messages and parsed results. Each constructor stores its
 * view in one field and leaves the other seventeen null, so a caller may only use the methods that
 * report to that same field; saveTime reports to none. Reads go through the inherited request
 * helper with a DUTResp callback, while submissions build POST forms with OkHttpUtils and a
 * StringCallback. Each reply is parsed with parseJson, and each method picks its own view calls
 * for a null parse, a false isResult and a transport error.
 */
package com.norbetro.dut.presenter.answer;

import android.text.TextUtils;
import android.util.Log;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.CommonRespNew;
import com.norbetro.dut.model.resp.answer.AnswerActivityForTeacherResp;
import com.norbetro.dut.model.resp.answer.AnswerActivityResp;
import com.norbetro.dut.model.resp.answer.AnswerInnerDetailResp;
import com.norbetro.dut.model.resp.answer.AnswerInnerOverViewResp;
import com.norbetro.dut.model.resp.answer.AnswerLeaderEvaluationDetailsResp;
import com.norbetro.dut.model.resp.answer.AnswerListForTeacherResp;
import com.norbetro.dut.model.resp.answer.AnswerListItemDetailMsgListResp;
import com.norbetro.dut.model.resp.answer.AnswerListOfMineItemResp;
import com.norbetro.dut.model.resp.answer.AnswerListOfMineResp;
import com.norbetro.dut.model.resp.answer.AnswerListResp;
import com.norbetro.dut.model.resp.answer.AnswerPartMsgResp;
import com.norbetro.dut.model.resp.answer.AnswerRankGroupResp;
import com.norbetro.dut.model.resp.answer.AnswerRankSingleResp;
import com.norbetro.dut.model.resp.answer.AnswerScoreGradientsResp;
import com.norbetro.dut.model.resp.answer.AnswerScoreListResp;
import com.norbetro.dut.model.resp.answer.AnswerSlideResp;
import com.norbetro.dut.model.resp.answer.AnswerUserInnerJudgeListItemDetailResp;
import com.norbetro.dut.model.resp.answer.AnswerUserInnerJudgeListItemResp;
import com.norbetro.dut.model.resp.answer.AnswerUserInnerJudgeListResp;
import com.norbetro.dut.model.resp.answer.AnswerUserJudgeListItemDetailResp;
import com.norbetro.dut.model.resp.answer.AnswerUserJudgeListItemResp;
import com.norbetro.dut.model.resp.answer.AnswerUserJudgeListResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.answer.IAnswerActivityListForTeacherView;
import com.norbetro.dut.ui.answer.IAnswerJudgeDetailsView;
import com.norbetro.dut.ui.answer.IAnswerListForTeacherView;
import com.norbetro.dut.ui.answer.IAnswerListItemDetailView;
import com.norbetro.dut.ui.answer.IAnswerListOfMineItemView;
import com.norbetro.dut.ui.answer.IAnswerListOfMineView;
import com.norbetro.dut.ui.answer.IAnswerListView;
import com.norbetro.dut.ui.answer.IAnswerQuestionView;
import com.norbetro.dut.ui.answer.IAnswerScoreListView;
import com.norbetro.dut.ui.answer.IAnswerUserInnerJudgeListItemDetailView;
import com.norbetro.dut.ui.answer.IAnswerUserInnerJudgeListItemView;
import com.norbetro.dut.ui.answer.IAnswerUserInnerJudgeView;
import com.norbetro.dut.ui.answer.IAnswerUserJudgeListItemDetailView;
import com.norbetro.dut.ui.answer.IAnswerUserJudgeListItemView;
import com.norbetro.dut.ui.answer.IAnswerUserJudgeListView;
import com.norbetro.dut.ui.answer.IRankGroupView;
import com.norbetro.dut.ui.answer.IRankSingleView;
import com.norbetro.dut.ui.answer.iAnswerInnerDetailView;
import com.norbetro.dut.util.api.ApisAnswer;
import com.norbetro.dut.util.api.ApisDiscuss;
import com.norbetro.dut.util.api.ApisPPT;
import com.norbetro.dut.util.api.ApisTeacher;
import com.norbetro.dut.util.api.ApisUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

/**
 * 答疑
 */
public class AnswerPresenter extends BasePresenter {
    /**
     * No view field is reassigned after its constructor runs, so the one view a presenter serves
     * is fixed for its lifetime. This field serves getAnswerActivityList, getSlide and
     * getAnswerListData.
     */
    private IAnswerListView mView;
    /**
     * Serves getAnswerListForTeacher, getSlideForTeacher and getScoreGradients.
     */
    private IAnswerListForTeacherView mIALFTView;
    private IAnswerListOfMineView mLOMView;
    /**
     * Serves getPartMsg, sendFeedBack, saveAnswerScore and getServerTime.
     */
    private IAnswerQuestionView mQView;
    /**
     * Serves Savedefencingignoredreply, getAnswerDetailMsgList and sendFeedBackInDetail.
     */
    private IAnswerListItemDetailView mLIDView;
    private IAnswerListOfMineItemView mLOMIView;
    /**
     * Serves both getScoreListOther and getScoreList, which call the same view methods.
     */
    private IAnswerScoreListView mASlView;
    /**
     * Serves getAnswerInnerOverView and getMyGroupScoreDetails.
     */
    private iAnswerInnerDetailView mAIDView;
    /**
     * Serves uploadEvaluationScore and getLeaderEvaluationDetailst.
     */
    private IAnswerJudgeDetailsView mAJDView;
    private IAnswerActivityListForTeacherView mIAALTView;
    private IAnswerUserJudgeListView mIAUJLView;
    private IAnswerUserJudgeListItemView mIAUJLIView;
    private IAnswerUserJudgeListItemDetailView mIAUJLIDView;
    private IAnswerUserInnerJudgeView mIAUIJView;
    private IAnswerUserInnerJudgeListItemView mIAUIJLIView;
    private IAnswerUserInnerJudgeListItemDetailView mIAUIJLIDView;
    private IRankSingleView mIRSView;
    private IRankGroupView mIRGView;


    /**
     * Java picks the constructor from the argument's static type. A view class that implements two
     * of these interfaces must be cast to one of them, or the call does not compile as ambiguous.
     */
    public AnswerPresenter(IAnswerListView view) {
        this.mView = view;
    }
    public AnswerPresenter(IAnswerListForTeacherView view) {
        this.mIALFTView = view;
    }
    public AnswerPresenter(IAnswerListOfMineView view) {
        this.mLOMView = view;
    }
    public AnswerPresenter(IAnswerQuestionView view) {
        this.mQView = view;
    }
    public AnswerPresenter(IAnswerListItemDetailView view) {
        this.mLIDView = view;
    }
    public AnswerPresenter(IAnswerListOfMineItemView view) {
        this.mLOMIView = view;
    }
    public AnswerPresenter(IAnswerScoreListView view) {
        this.mASlView = view;
    }
    public AnswerPresenter(iAnswerInnerDetailView view) {
        this.mAIDView = view;
    }
    public AnswerPresenter(IAnswerJudgeDetailsView view) {
        this.mAJDView = view;
    }
    public AnswerPresenter(IAnswerActivityListForTeacherView view) {
        this.mIAALTView = view;
    }
    public AnswerPresenter(IAnswerUserJudgeListView view) {
        this.mIAUJLView = view;
    }
    public AnswerPresenter(IAnswerUserJudgeListItemView view) {
        this.mIAUJLIView = view;
    }
    public AnswerPresenter(IAnswerUserJudgeListItemDetailView view) {
        this.mIAUJLIDView = view;
    }
    public AnswerPresenter(IAnswerUserInnerJudgeView view) {
        this.mIAUIJView = view;
    }
    public AnswerPresenter(IAnswerUserInnerJudgeListItemView view) {
        this.mIAUIJLIView = view;
    }
    public AnswerPresenter(IAnswerUserInnerJudgeListItemDetailView view) {
        this.mIAUIJLIDView = view;
    }
    public AnswerPresenter(IRankSingleView view) {
        this.mIRSView = view;
    }
    public AnswerPresenter(IRankGroupView view) {
        this.mIRGView = view;
    }
    /**
     * 组间排序
     * @param discussId
     */
    public void getAnswerRankGroupList(String discussId) {
        // Progress is shown before the request and hidden first in both callbacks, so it clears
        // whatever the outcome. Unlike getAnswerRankSingleList, failures here only produce a
        // message and never call a no-data method on the view.
        mIRGView.showProgress();
        String url = ApisAnswer.getAnswerRankGroupUrl(discussId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mIRGView.hideProgress();
                AnswerRankGroupResp resp = parseJson(response, AnswerRankGroupResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        // The whole parsed reply goes to the view. There is no emptiness check, so
                        // a successful empty list still counts as success.
                        mIRGView.getListSuccess(resp);
                    } else {
                        mIRGView.showMsg(resp.getMsg());
                    }
                } else {
                    // Reached only when parseJson returns null; the text means internal server
                    // error.
                    mIRGView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mIRGView.hideProgress();
                mIRGView.showMsg(e.getMessage());
            }
        });
    }
    /**
     * 组内排序
     * @param discussId
     */
    public void getAnswerRankSingleList(String discussId) {
        // Shares its flow with getAnswerRankGroupList but reports to the single-ranking view and
        // adds a no-data state.
        mIRSView.showProgress();
        String url = ApisAnswer.getAnswerRankSingleUrl(discussId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mIRSView.hideProgress();
                AnswerRankSingleResp resp = parseJson(response, AnswerRankSingleResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        // An empty data list counts as no data, so getListSuccess only receives
                        // replies with at least one entry, for example three entries gives success
                        // and zero gives getListNoData.
                        if (resp.getData().size() == 0){
                            mIRSView.getListNodata();
                        } else {
                            mIRSView.getListSuccess(resp);
                        }
                    } else {
                        // Both failure paths in onResp clear the list before showing the message.
                        // The transport error path only shows the exception text and leaves the
                        // list as it is.
                        mIRSView.getListNodata();
                        mIRSView.showMsg(resp.getMsg());
                    }
                } else {
                    mIRSView.getListNodata();
                    mIRSView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mIRSView.hideProgress();
                mIRSView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 内部评分标准
     * @param discussId
     * @param studentId
     */
    public void getAnswerInnerOverView(String discussId, String studentId, final int position) {
        // position is carried unchanged into the callback so the view can tie the dialog data, or
        // the failure, to the row that asked. For example, a request for row 3 ends in
        // getDialogData(resp, 3).
        mAIDView.showProgress();
        String url = ApisAnswer.getAnswerInnerOverViewUrl(discussId, studentId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mAIDView.hideProgress();
                AnswerInnerOverViewResp resp = parseJson(response, AnswerInnerOverViewResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mAIDView.getDialogData(resp, position);
                    } else {
                        // A false result shows only the server's message. getDialogFailed is
                        // called only when parsing returns null, and not on a transport error.
                        mAIDView.showMsg(resp.getMsg());
                    }
                } else {
                    mAIDView.getDialogFailed(position);
                    mAIDView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mAIDView.hideProgress();
                mAIDView.showMsg(e.getMessage());
            }
        });
    }
    /*************批阅*****************/


    /**
     * 主编批阅——组内评分_某个活动_某个用户_消息详情
     * @param chatId
     */
    public void getAnswerUserInnerJudgeListItemDetail(String studentId, String chatId) {
        // The parameters arrive as (studentId, chatId) but the URL helper takes (chatId,
        // studentId), so the order is swapped here; callers must pass the student id first.
        mIAUIJLIDView.showProgress();
        String url = ApisAnswer.getAnswerUserInnerJudgeListItemDetailUrl(chatId, studentId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mIAUIJLIDView.hideProgress();
                AnswerUserInnerJudgeListItemDetailResp resp = parseJson(response, AnswerUserInnerJudgeListItemDetailResp.class);
                if (resp != null){
                    if (resp.isResult()){
                        // The parsed detail goes to the view without an emptiness check.
                        mIAUIJLIDView.getMsgSuccess(resp);
                    } else {
                        mIAUIJLIDView.showMsg(resp.getMsg());
                    }
                } else {
                    mIAUIJLIDView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mIAUIJLIDView.hideProgress();
                mIAUIJLIDView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 主编批阅——组内评分_某个活动_某个用户
     * @param teachingId
     * @param studentId
     * @param slideId
     */
    public void getAnswerUserInnerJudgeListItem(String teachingId, String studentId, String slideId) {
        // Reports only through the list view's no-data state on failure. A null parse and a
        // transport error both end in getListNoData without any message, and only a false result
        // adds the server's text.
        mIAUIJLIView.showProgress();
        String url = ApisAnswer.getAnswerUserInnerJudgeListItemUrl(teachingId, studentId, slideId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mIAUIJLIView.hideProgress();
                AnswerUserInnerJudgeListItemResp resp = parseJson(response, AnswerUserInnerJudgeListItemResp.class);
                if (resp != null){
                    if (resp.isResult()){
                        // Success requires a non-empty slides list inside data. A reply with
                        // result true and zero slides goes to getListNoData, just like a failure.
                        if (resp.getData().getSlides().size() == 0) {
                            mIAUIJLIView.getListNoData();
                        } else {
                            mIAUIJLIView.getListSuccess(resp);
                        }
                    } else {
                        mIAUIJLIView.getListNoData();
                        mIAUIJLIView.showMsg(resp.getMsg());
                    }
                } else {
                    mIAUIJLIView.getListNoData();
                }
            }

            @Override
            public void onError(Exception e) {
                mIAUIJLIView.hideProgress();
                mIAUIJLIView.getListNoData();
            }
        });
    }

    /**
     * 主编批阅——组内评分_某个活动_某个用户
     * @param teachingId
     * @param studentId
     */
    public void getAnswerUserInnerJudgeList(String teachingId, String studentId) {
        // Unlike the item variant, a successful reply is passed on without checking for emptiness.
        // A false result, a null parse and a transport error all call getListNoData, and the first
        // and last also show a message.
        mIAUIJView.showProgress();
        String url = ApisAnswer.getAnswerUserInnerJudgeListUrl(teachingId, studentId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mIAUIJView.hideProgress();
                AnswerUserInnerJudgeListResp resp = parseJson(response, AnswerUserInnerJudgeListResp.class);
                if (resp != null){
                    if (resp.isResult()){
                        mIAUIJView.getListSuccess(resp);
                    } else {
                        mIAUIJView.getListNoData();
                        mIAUIJView.showMsg(resp.getMsg());
                    }
                } else {
                    mIAUIJView.getListNoData();
                }
            }

            @Override
            public void onError(Exception e) {
                // The message comes before the no-data call here, while getAnswerUserJudgeListItem
                // and getAnswerUswerJudgeList show it after.
                mIAUIJView.hideProgress();
                mIAUIJView.showMsg(e.getMessage());
                mIAUIJView.getListNoData();
            }
        });
    }
    /**
     * 主编批阅——质询答疑_某个活动_某个用户_消息详情
     * @param teachingId
     * @param studentId
     * @param slideId
     */
    public void getAnswerUserJudgeListItemDetail(String teachingId, final String studentId, String slideId) {
        // Only three outcomes reach the view: the parsed detail, the server's message on a false
        // result, or the internal-server-error text when parsing gives null.
        mIAUJLIDView.showProgress();
        String url = ApisAnswer.getAnswerUserJudgeListItemDetailUrl(teachingId, studentId, slideId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mIAUJLIDView.hideProgress();
                AnswerUserJudgeListItemDetailResp resp = parseJson(response, AnswerUserJudgeListItemDetailResp.class);
                if (resp != null){
                    if (resp.isResult()){
                        mIAUJLIDView.getMsgSuccess(resp);
                    } else {
                        mIAUJLIDView.showMsg(resp.getMsg());
                    }
                } else {
                    mIAUJLIDView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mIAUJLIDView.hideProgress();
                mIAUJLIDView.showMsg(e.getMessage());
            }
        });
    }
    /**
     * 主编批阅——质询答疑_某个活动_某个用户
     * @param teachingId
     * @param studentId
     */
    public void getAnswerUserJudgeListItem(String teachingId, final String studentId) {
        // Follows the same flow as getAnswerUserInnerJudgeListItem, but emptiness is judged by the
        // courseware list inside data instead of slides.
        mIAUJLIView.showProgress();
        String url = ApisAnswer.getAnswerUserJudgeListItemUrl(teachingId, studentId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mIAUJLIView.hideProgress();
                AnswerUserJudgeListItemResp resp = parseJson(response, AnswerUserJudgeListItemResp.class);

                if (resp != null){
                    if (resp.isResult()){
                        // Zero courseware entries means getListNoData even when the server reports
                        // success.
                        if (resp.getData().getCourseware().size() == 0) {
                            mIAUJLIView.getListNoData();
                        } else {
                            mIAUJLIView.getListSuccess(resp);
                        }
                    } else  {
                        mIAUJLIView.getListNoData();
                        mIAUJLIView.showMsg(resp.getMsg());
                    }
                } else {
                    mIAUJLIView.getListNoData();
                }
            }

            @Override
            public void onError(Exception e) {
                mIAUJLIView.hideProgress();
                mIAUJLIView.getListNoData();
                mIAUJLIView.showMsg(e.getMessage());
            }
        });
    }
    /**
     * 主编批阅——质询答疑_某个活动_全部用户
     * @param discussId
     * @param studentId
     */
    public void getAnswerUswerJudgeList(String discussId, final String studentId) {
        // Same flow as getAnswerUserJudgeListItem under the list view's own callback names. On a
        // false result the message is shown before the no-data call, the reverse of the item
        // method.
        mIAUJLView.showProgress();
        String url = ApisAnswer.getAnswerUserJudgeListUrl(discussId, studentId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mIAUJLView.hideProgress();
                AnswerUserJudgeListResp resp = parseJson(response, AnswerUserJudgeListResp.class);
                if (resp != null){
                    if (resp.isResult()){
                        // A successful reply with an empty courseware list is treated as no data;
                        // getAnswerUserJudgeListSuccess only receives non-empty lists.
                        if (resp.getData().getCourseware().size() == 0) {
                            mIAUJLView.getAnswerUserJudgeListNoData();
                        } else {
                            mIAUJLView.getAnswerUserJudgeListSuccess(resp);
                        }
                    } else {
                        mIAUJLView.showMsg(resp.getMsg());
                        mIAUJLView.getAnswerUserJudgeListNoData();
                    }
                } else {
                    mIAUJLView.getAnswerUserJudgeListNoData();
                }
            }

            @Override
            public void onError(Exception e) {
                mIAUJLView.hideProgress();
                mIAUJLView.getAnswerUserJudgeListNoData();
                mIAUJLView.showMsg(e.getMessage());
            }
        });
    }
    /**
     * 师生间答疑活动列表
     * @param discussId
     */
    public void getAnswerListForTeacher(String discussId) {
        // Builds its URL with the teacher API helper rather than ApisAnswer. A false result shows
        // the message and then getAnswerListForTeacherNoData. A null parse calls only the no-data
        // method.
        mIALFTView.showProgress();
        String url = ApisTeacher.getAnswerListForTeacherUrlNew(discussId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mIALFTView.hideProgress();
                AnswerListForTeacherResp resp = parseJson(response, AnswerListForTeacherResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mIALFTView.getAnswerListForTeacherSuccess(resp);
                    } else {
                        mIALFTView.showMsg(resp.getMsg());
                        mIALFTView.getAnswerListForTeacherNoData();
                    }
                } else {
                    mIALFTView.getAnswerListForTeacherNoData();
                }
            }

            @Override
            public void onError(Exception e) {
                // A transport error shows the message before hiding progress, with no no-data
                // call, so the view keeps whatever list it had.
                mIALFTView.showMsg(e.getMessage());
                mIALFTView.hideProgress();
            }
        });
    }
    /**
     * 答疑活动列表
     * @param classId
     * @param specialityId
     */
    public void getAnswerActivityListForTeacher(String classId, String specialityId){
        // Only classId and specialityId come from the caller; the URL helper's first argument is
        // passed as an empty string.
        mIAALTView.showProgress();
        String url = ApisTeacher.getAnswerActivityForTeacherUrlNew("", classId, specialityId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mIAALTView.hideProgress();
                AnswerActivityForTeacherResp resp = parseJson(response, AnswerActivityForTeacherResp.class);
                if (resp != null){
                    if (resp.isResult()) {
                        // There is no emptiness check; any reply with result true is passed on
                        // whole.
                        mIAALTView.getAnswerTeacherActivityListSuccess(resp);
                    } else {
                        mIAALTView.showMsg(resp.getMsg());
                    }
                } else {
                    mIAALTView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mIAALTView.showMsg(e.getMessage());
                mIAALTView.hideProgress();
            }
        });
    }
    /*******************************批阅详情******************************************/
    /*****************************标记作品********************************************/
    public void Savedefencingignoredreply(final String chatId) {
        // Posts a form that marks the chat given by chatId. The user id is sent as studentId and
        // the school code also comes from DUTApplication.getUserInfo(), which is dereferenced
        // directly, so user info must be loaded before this is called. userType comes from
        // ApisUtils.isVisitor(), and the callback field is sent empty.
        mLIDView.showProgress();
        String url = ApisAnswer.getSavedefencingignoredreplyURL();
        // All three timeouts are 3000000 milliseconds, that is 3,000,000 / 60,000 = 50 minutes. A
        // stalled request therefore keeps progress showing for up to that long before onError
        // runs. The other POST methods use the same values.
        OkHttpUtils
                .post()
                .url(url)
                .addParams("studentId", DUTApplication.getUserInfo().getUserId())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("chatId", chatId)
                .addParams("callback", "")
                .build()
                .connTimeOut(3000000L)
                .readTimeOut(3000000L)
                .writeTimeOut(3000000L)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mLIDView.hideProgress();
                        mLIDView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mLIDView.hideProgress();
                        CommonResp resp = parseJson(response, CommonResp.class);
                        if (resp != null) {
                            if (resp.isResult()) {
                                // On success the message means marked successfully, and it is
                                // shown before saveTipsSuccess so the view can react after the
                                // toast.
                                mLIDView.showMsg("标记成功");
                                mLIDView.saveTipsSuccess();
                            } else {
                                mLIDView.showMsg(resp.getMsg());
                            }
                        } else {
                            // A reply that fails to parse is reported as a network error, unlike
                            // the read methods, which use the internal-server-error text.
                            mLIDView.showMsg("网络错误");
                        }
                    }
                });
    }
    /***************************批阅提交************************************************/
    /**
     * 主编评分
     * @param content
     * @param teachingId
     */
    public void uploadEvaluationScore(String content, String teachingId) {
        // content is sent unchanged as the score field together with teachingId. The user fields
        // and the empty callback are built the same way as in Savedefencingignoredreply.
        mAJDView.showProgress();
        String url = ApisAnswer.getLeaderEvaluationsUrl();
        OkHttpUtils
                .post()
                .url(url)
                .addParams("studentId", DUTApplication.getUserInfo().getUserId())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("teachingId",teachingId)
                .addParams("score",content)
                .addParams("callback", "")
                .build()
                .connTimeOut(3000000L)
                .readTimeOut(3000000L)
                .writeTimeOut(3000000L)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mAJDView.hideProgress();
                        mAJDView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mAJDView.hideProgress();
                        CommonResp resp = parseJson(response, CommonResp.class);
                        if (resp != null) {
                            if (resp.isResult()) {
                                // Success calls uploadScoreSuccess with no message. A false result
                                // shows the server's message, and a null parse shows the
                                // network-error text.
                                mAJDView.uploadScoreSuccess();
                            } else {
                                mAJDView.showMsg(resp.getMsg());
                            }
                        } else {
                            mAJDView.showMsg("网络错误");
                        }
                    }
                });
    }
    /**
     * 主编评分详情
     * @param teachingId
     */
    public void getLeaderEvaluationDetailst(String teachingId) {
        // Reports to the same view as uploadEvaluationScore; the URL helper's second argument is
        // passed empty.
        mAJDView.showProgress();
        String url = ApisAnswer.getLeaderEvaluationDetailstUrl(teachingId,"");
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mAJDView.hideProgress();
                // Anything thrown while parsing or inside the view callbacks is caught here and
                // reported with a message. Progress is already hidden above.
                try {
                    AnswerLeaderEvaluationDetailsResp resp = parseJson(response, AnswerLeaderEvaluationDetailsResp.class);
                    if (resp != null){
                        if (resp.isResult()) {
                            mAJDView.getDetailsSuccess(resp);
                        } else {
                            mAJDView.showMsg(resp.getMsg());
                        }
                    } else {
                        // The text means service error and is shown both for a null parse and for
                        // anything caught below.
                        mAJDView.showMsg("服务错误");
                    }
                }catch (Exception e){
                    mAJDView.showMsg("服务错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mAJDView.hideProgress();
                mAJDView.showMsg(e.getMessage());
            }
        });
    }
    /**
     * 当前小组评分成绩
     * @param teachingId
     */
    public void getMyGroupScoreDetails(String teachingId) {
        // Only a false result calls getMsgFailed, before the server's message. A null parse shows
        // the internal-server-error text and a transport error shows the exception text, and
        // neither calls getMsgFailed.
        mAIDView.showProgress();
        String url = ApisAnswer.getMyGroupScoreDetailsUrl(teachingId,"");
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mAIDView.hideProgress();
                AnswerInnerDetailResp resp = parseJson(response, AnswerInnerDetailResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mAIDView.getMsgSuccess(resp);
                    } else {
                        mAIDView.getMsgFailed();
                        mAIDView.showMsg(resp.getMsg());
                    }
                } else {
                    mAIDView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mAIDView.hideProgress();
                mAIDView.showMsg(e.getMessage());
            }
        });
    }
    /**************************打分*************************************/
    /**
     * 管理员和超级管理员答疑活动列表
     */
    public void getScoreListOther(){
        // All five URL arguments are empty. Every non-success path ends in showScoreNoData: a
        // false result stays silent, while a null parse or a caught exception adds the
        // network-error text.
        mASlView.showProgress();
        String url = ApisAnswer.getScoreListUrl("","","","","");
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mASlView.hideProgress();
                // Exceptions from parsing or the view callbacks are caught here and shown as no
                // data with a message. Progress was hidden first.
                try {
                    AnswerScoreListResp resp = parseJson(response, AnswerScoreListResp.class);
                    if (resp != null) {
                        if (resp.isResult()) {
                            // Emptiness is read from datas inside data, so result true with zero
                            // entries shows the no-data state instead of the list.
                            if (resp.getData().getDatas().size() == 0) {
                                mASlView.showScoreNoData();
                            } else {
                                mASlView.showScoreListSuccess(resp);
                            }
                        } else {
                            mASlView.showScoreNoData();
                        }
                    } else {
                        mASlView.showScoreNoData();
                        mASlView.showMsg("网络错误");
                    }
                }catch (Exception e){
                    mASlView.showScoreNoData();
                    mASlView.showMsg("网络错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mASlView.hideProgress();
                mASlView.showScoreNoData();
                mASlView.showMsg(e.getMessage());
            }
        });
    }
    /**
     * 答疑评分列表
     */
    public void getScoreList() {
        // Uses the scoring-list URL with four empty arguments and the same view calls as
        // getScoreListOther. Here a false result shows the server's message and a null parse shows
        // none. Exceptions from parsing or the view are not caught in this method.
        mASlView.showProgress();
        String url = ApisAnswer.getAnswerScoringListUrl("", "", "", "");
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mASlView.hideProgress();
                AnswerScoreListResp resp = parseJson(response, AnswerScoreListResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        // For example, a reply with result true and two entries reaches
                        // showScoreListSuccess, while zero entries reaches showScoreNoData.
                        if (resp.getData().getDatas().size() == 0) {
                            mASlView.showScoreNoData();
                        } else {
                            mASlView.showScoreListSuccess(resp);
                        }
                    } else {
                        mASlView.showScoreNoData();
                        mASlView.showMsg(resp.getMsg());
                    }
                } else {
                    mASlView.showScoreNoData();
                }
            }

            @Override
            public void onError(Exception e) {
                mASlView.hideProgress();
                mASlView.showMsg(e.getMessage());
                mASlView.showScoreNoData();
            }
        });

    }
    /************************答疑详情************************************/
    /**
     * 答疑参与人数以及一些基本信息
     * @param discussId
     */
    public void getPartMsg(String discussId, String teachingId) {
        // No progress is toggled for this request. A null parse produces no view callback at all,
        // so the view hears nothing back in that case.
        String url = ApisAnswer.getPartMsgUrl(discussId, teachingId, "");
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                AnswerPartMsgResp resp = parseJson(response, AnswerPartMsgResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mQView.getPartMsgSuccess(resp);
                    } else {
                        mQView.showMsg(resp.getMsg());
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                mQView.showMsg(e.getMessage());
            }
        });
    }
    /**
     * 活动列表
     */
    public void getAnswerActivityList(){
        // A false result and a null parse both go to getAnswerActivityNoData without a message. A
        // transport error shows the message but makes no no-data call.
        mView.showProgress();
        String url = ApisAnswer.getAnswerActivityUrl("","","","","");
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mView.hideProgress();
                AnswerActivityResp resp = parseJson(response, AnswerActivityResp.class);
                if (resp != null){
                    if (resp.isResult()) {
                        // There is no emptiness check, so a successful empty list still reaches
                        // getAnswerActivitySuccess.
                        mView.getAnswerActivitySuccess(resp);
                    } else {
                        mView.getAnswerActivityNoData();
                    }
                } else {
                    mView.getAnswerActivityNoData();
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideProgress();
                mView.showMsg(e.getMessage());
            }
        });
    }
    /**
     * 答疑互动消息列表
     * @param chatId
     */
    public void getAnswerDetailMsgList(String chatId) {
        // The URL helper's first argument is empty and chatId is the second. No progress is
        // toggled, so this request never hides a spinner that Savedefencingignoredreply started on
        // the same view. A null parse produces no callback.
        String url = ApisAnswer.getAnswerDetailMsgListUrl("", chatId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                AnswerListItemDetailMsgListResp resp = parseJson(response, AnswerListItemDetailMsgListResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        mLIDView.getMsgListSuccess(resp);
                    } else {
                        mLIDView.showMsg(resp.getMsg());
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                mLIDView.showMsg(e.getMessage());
            }
        });
    }
    /**
     * 单个答疑活动下的答疑列表
     */
    public void getListOfMineItem(final String teachingId) {
        // teachingId is the first URL argument and the five after it are empty. A false result, a
        // null parse, an empty datas list and a transport error all call getListNoData, and only
        // the transport error also shows a message.
        mLOMIView.showProgress();
        String url = ApisAnswer.getAnswerListOfMineItemListUrl(teachingId, "", "", "", "","");
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mLOMIView.hideProgress();
                AnswerListOfMineItemResp resp = parseJson(response, AnswerListOfMineItemResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        // For example, result true with zero datas entries shows no data, and one
                        // or more entries reaches getListSuccess.
                        if (resp.getData().getDatas().size() == 0) {
                            mLOMIView.getListNoData();
                        } else {
                            mLOMIView.getListSuccess(resp);
                        }
                    } else {
                        mLOMIView.getListNoData();
                    }

                } else {
                    mLOMIView.getListNoData();
                }
            }

            @Override
            public void onError(Exception e) {
                mLOMIView.hideProgress();
                mLOMIView.showMsg(e.getMessage());
                mLOMIView.getListNoData();
            }
        });
    }
    /**
     * 在答疑列表详情中发送消息
     */
    public void sendFeedBackInDetail(String chatId, String content, int contentType,String  filePath,
                                     String fileName, String callback){

        // file stays null when filePath is null or empty, which TextUtils.isEmpty treats alike.
        // Only a non-empty path builds a File, and whether it exists is not checked.
        File file = null;
        if (!TextUtils.isEmpty(filePath)) {
            file = new File(filePath);
        }
        // Unlike most posts here, the callback field takes the caller's value, and no progress is
        // shown or hidden.
        String url = ApisAnswer.getAnswerMsgSendUrl();
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url)
                .addParams("studentId", DUTApplication.getUserInfo().getUserId())
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("content",content)
                .addParams("chatId", chatId)
                .addParams("contentType", contentType + "")
                .addParams("callback", callback);
        // 7 sends an image under a generated name, 6 and 1 keep the given file name
        if (contentType == 7) {
            // The generated name is the current clock in milliseconds plus .jpg, so a clock
            // reading of 123456 gives 123456.jpg.
            builder.addFile("attachment", System.currentTimeMillis() + ".jpg", file);
        } else if (contentType == 6) {
            builder.addFile("attachment", fileName, file);
        }  else if(contentType == 1){
            builder.addFile("attachment",fileName,file);
        }
          // Any contentType other than 7, 6 or 1 posts only the text fields, with no attachment
          // part.
          builder.build() .connTimeOut(3000000L)
                  .readTimeOut(3000000L)
                  .writeTimeOut(3000000L)
                  .execute(new StringCallback() {
                      @Override
                      public void onError(Call call, Exception e, int id) {
                         // A transport error shows only the exception text; there is no progress
                         // to hide.
                         mLIDView.showMsg(e.getMessage());
                      }

                      @Override
                      public void onResponse(String response, int id) {
                          // Success calls showSendSuccess and a false result shows the server's
                          // message. A null parse produces no callback.
                          CommonResp resp = parseJson(response, CommonResp.class);
                          if (resp != null) {
                              if (resp.isResult()) {
                                  mLIDView.showSendSuccess();
                              } else {
                                  mLIDView.showMsg(resp.getMsg());
                              }
                          }
                      }
                  });

    }

    /**
     * 质询回复
     * @param teachingId
     * @param slideId
     * @param replyContent
     * @param understood
     */
    public void sendFeedBack(String teachingId, String slideId, String replyContent,
                             String understood, String callback){
        // Posts a reply for one slide of a teaching, with the caller's understood flag and
        // callback value. The reply is parsed as CommonRespNew rather than CommonResp.
        mQView.showProgress();
        String url = ApisAnswer.getAnswerFeedBackUrl();
        OkHttpUtils
                .post()
                .url(url)
                .addParams("studentId", DUTApplication.getUserInfo().getUserId())
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("teachingId", teachingId)
                .addParams("slideId", slideId)
                .addParams("replyContent", replyContent)
                .addParams("understood", understood)
                .addParams("callback", callback)
                .build()
                .connTimeOut(3000000L)
                .readTimeOut(3000000L)
                .writeTimeOut(3000000L)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mQView.showMsg(e.getMessage());
                        mQView.hideProgress();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mQView.hideProgress();
                        CommonRespNew resp = parseJson(response, CommonRespNew.class);
                        // The only message after a response is the sent-successfully text when
                        // result is true. A false result or a null parse just hides progress, with
                        // no message.
                        if (resp != null) {
                            if (resp.isResult()) {
                                mQView.showMsg("发送成功");
                            }
                        }
                    }
                });
    }
    /**
     * 当前答疑活动所有幻灯
     * @param teachingId
     */
    public void getSlide(String teachingId){
        // The URL helper's second argument is empty. Both a false result and a null parse show the
        // no-data-yet text instead of the server's message, and success passes the whole reply to
        // the view's getSlide.
        mView.showProgress();
        String url = ApisAnswer.getSlideUrl(teachingId, "");
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mView.hideProgress();
                AnswerSlideResp resp = parseJson(response, AnswerSlideResp.class);
                if (resp != null){
                    if (resp.isResult()){
                        mView.getSlide(resp);
                    } else {
                        mView.showMsg("暂无数据");
                    }
                } else {
                    mView.showMsg("暂无数据");
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideProgress();
                mView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 答疑详情查看全部讲解
     * @param teachingId
     */
    public void getSlideForTeacher(String teachingId){
        // Handles the reply the same way as getSlide, but uses the teacher API's slide URL, which
        // takes only teachingId, and reports to mIALFTView.
        mIALFTView.showProgress();
        String url = ApisTeacher.getTeacherSlideUrl(teachingId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mIALFTView.hideProgress();
                AnswerSlideResp resp = parseJson(response, AnswerSlideResp.class);
                if (resp != null){
                    if (resp.isResult()){
                        mIALFTView.getSlide(resp);
                    } else {
                        mIALFTView.showMsg("暂无数据");
                    }
                } else {
                    mIALFTView.showMsg("暂无数据");
                }
            }

            @Override
            public void onError(Exception e) {
                mIALFTView.hideProgress();
                mIALFTView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 每个小组成员答疑打分
     * @param teachingId
     * @param content
     */
    public void saveAnswerScore(String teachingId, String content, String discussId, String relationId){
        // Sends the score together with discussId and relationId, with the callback field empty.
        // Success calls showSaveSuccess, a false result shows the server's message and a null
        // parse shows the service-error text.
        mQView.showProgress();
        String url = ApisAnswer.getSaveScoreUrl();
        OkHttpUtils
                .post()
                .url(url)
                .addParams("studentId", DUTApplication.getUserInfo().getUserId())
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("score", content)
                .addParams("teachingId", teachingId)
                .addParams("callback", "")
                .addParams("discussId", discussId)
                .addParams("relationId", relationId)
                .build()
                .connTimeOut(3000000L)
                .readTimeOut(3000000L)
                .writeTimeOut(3000000L)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mQView.hideProgress();
                        mQView.showMsg(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        mQView.hideProgress();
                        CommonResp resp = parseJson(response, CommonResp.class);
                        if (resp != null) {
                            if (resp.isResult()) {
                                mQView.showSaveSuccess();
                            } else {
                                mQView.showMsg(resp.getMsg());
                            }
                        } else {
                            mQView.showMsg("服务错误");
                        }
                    }
                });
    }
    /**
     * 答疑模块的列表数据
     */
    public void getAnswerListData(String discussId) {
        // discussId is the first URL argument and the other five are empty. Zero entries, a false
        // result and a null parse all call getAnswerListNoData. A transport error shows only the
        // message.
        mView.showProgress();
        String url = ApisAnswer.getAnswerListUrl(discussId, "", "", "", "","");
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mView.hideProgress();
                AnswerListResp resp = parseJson(response, AnswerListResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        // Emptiness is read two levels down, from the datas of the pager inside
                        // data, unlike the other lists, which sit directly under data.
                        if (resp.getData().getPager().getDatas().size() == 0) {
                            mView.getAnswerListNoData();
                        } else {
                            mView.getAnswerListSuccess(resp);
                        }
                    } else {
                        mView.getAnswerListNoData();
                    }
                } else {
                    mView.getAnswerListNoData();
                }
            }

            @Override
            public void onError(Exception e) {
                mView.hideProgress();
                mView.showMsg(e.getMessage());
            }
        });
    }

    public void getAnswerListOfMine() {
        // Loads the list with all five URL arguments empty. Zero entries, a false result, a null
        // parse and a transport error all end in getAnswerListOfMineNoData, and only the transport
        // error also shows a message, after the no-data call.
        mLOMView.showProgress();
        String url = ApisAnswer.getAnswerListOfMineUrl("", "", "", "","");
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mLOMView.hideProgress();
                AnswerListOfMineResp resp = parseJson(response, AnswerListOfMineResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        if (resp.getData().getDatas().size() == 0) {
                            mLOMView.getAnswerListOfMineNoData();
                        } else {
                            mLOMView.getAnswerListOfMineSuccess(resp);
                        }

                    } else {
                        mLOMView.getAnswerListOfMineNoData();
                    }
                } else {
                    mLOMView.getAnswerListOfMineNoData();
                }
            }

            @Override
            public void onError(Exception e) {
                mLOMView.hideProgress();
                mLOMView.getAnswerListOfMineNoData();
                mLOMView.showMsg(e.getMessage());
            }
        });
    }
    /*----------------答疑质询------------------*/
    /**
     * 获取服务器时间
     */
    public void getServerTime(){
        // No progress is toggled. The data field of a successful CommonRespNew goes to the view
        // unchanged.
        String url = ApisDiscuss.serverTime();
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                CommonRespNew r = parseJson(response, CommonRespNew.class);
                if(r!=null){
                    if(r.isResult()){
                        mQView.getServerTime(r.getData());
                    }else{
                        mQView.showMsg(r.getMsg());
                    }
                }else{
                    // With no parsed reply there is no text to show, so the view receives a null
                    // message.
                    mQView.showMsg(null);
                }
            }

            @Override
            public void onError(Exception e) {
                // e.toString() is used rather than getMessage(), so the shown text starts with the
                // exception's class name.
                mQView.showMsg(e.toString());
            }
        });
    }
    /*-----------------获取停留信息-----------------*/
    /**
     * 保存幻灯停留时间
     * @param teachingSlideId
     * @param slideId
     * @param classId
     * @param startTime
     */
    public void saveTime(String teachingSlideId, String slideId, String classId,
                         String teachingId, String startTime){
        // Sends the slide stay time entirely as URL parameters; the helper's second and last
        // arguments are empty. Both callbacks are empty, so no reply or failure reaches a view,
        // and this method can be called on a presenter built with any constructor.
        String url = ApisPPT.savePPTBrowerStayTime(teachingSlideId, "", slideId, classId, teachingId, startTime, "");
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * 评分梯度
     * @param discussId
     */
    public void getScoreGradients(String discussId) {
        // Reports to mIALFTView without toggling progress. A null parse is ignored and a false
        // result shows the server's message.
        String url = ApisTeacher.getScoreGradientsUrl(discussId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                AnswerScoreGradientsResp resp = parseJson(response, AnswerScoreGradientsResp.class);
                if (resp != null){
                    if (resp.isResult()) {
                        mIALFTView.getScoreGradientsSuccess(resp);
                    } else {
                        mIALFTView.showMsg(resp.getMsg());
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // A transport error is only written to the log under the tag exception and is
                // never shown in the view.
                Log.e("exception", e.getMessage());
            }
        });
    }

}
