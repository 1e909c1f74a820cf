/*
 * Loads and sends course feedback for two screens: a feedback list view and a feedback message
 * view. The constructor chosen decides which of the two fields is set. The list method reports to
 * mView, and every other method reports to mMsgView. Reads go through BasePresenter.request with
 * URLs from ApisMeInfo. Sends post multipart forms through OkHttpUtils. Each reply is parsed with
 * parseJson and routed to a view callback: an unparsable reply, a false result and an empty list
 * each get their own branch.
 */
package com.norbetro.dut.presenter.me;

import android.text.TextUtils;
import android.util.Log;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.feedback.FeedBackForAnswerMsgResp;
import com.norbetro.dut.model.resp.feedback.FeedBackMsgResp;
import com.norbetro.dut.model.resp.feedback.FeedBackResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.me.IMeFeedBackMsgView;
import com.norbetro.dut.ui.me.IMeFeedBackView;
import com.norbetro.dut.util.api.ApisAnswer;
import com.norbetro.dut.util.api.ApisMeInfo;
import com.norbetro.dut.util.api.ApisUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

public class MeFeedBackPresenter extends BasePresenter {
    /**
     * Set only by the IMeFeedBackView constructor; getFeedBackList is the only method that uses
     * it.
     */
    private IMeFeedBackView mView;
    /**
     * Set only by the IMeFeedBackMsgView constructor; used by all the other methods.
     */
    private IMeFeedBackMsgView mMsgView;

    /**
     * mMsgView stays null on an instance built this way, so only getFeedBackList fits it.
     */
    public MeFeedBackPresenter(IMeFeedBackView mView) {
        this.mView = mView;
    }

    /**
     * mView stays null on an instance built this way, so getFeedBackList does not fit it.
     */
    public MeFeedBackPresenter(IMeFeedBackMsgView msgView) {
        this.mMsgView = msgView;
    }

    /**
     * 发送新的反馈内容
     */
    public void sendFeedBackInDetail(String message, String type, String teached, String understood, String callback) {
        String url = ApisAnswer.getAnswerFeedBackUrl();
        // The form keys differ from the parameter names: type is sent as teachingId, teached as
        // slideId and message as replyContent.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url)
                .addParams("studentId", DUTApplication.getUserInfo().getUserId())
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("callback", callback)
                .addParams("replyContent", message)
                .addParams("teachingId", type)
                .addParams("understood", understood)
                .addParams("slideId", teached);

        builder.build()
                .connTimeOut(300 * 10000)
                .readTimeOut(300 * 10000)
                .writeTimeOut(300 * 10000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mMsgView.showMsg(e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // There are three outcomes: a true result means success, a false result
                        // shows the server's msg, and a null parse shows a fixed text.
                        CommonResp commonResp = parseJson(response, CommonResp.class);
                        if (commonResp != null) {
                            if (commonResp.isResult()) {
                                mMsgView.showSendSuccess();
                            } else {
                                mMsgView.showMsg(commonResp.getMsg());
                            }
                        } else {
                            mMsgView.showMsg("哈哈");
                        }
                    }
                });
    }

    /**
     * 更新二级学生回复信息列表
     */
    public void getFeedBackListForAnswer(String teachingId, String slideId) {
        // The third URL argument is always passed as an empty string.
        String url = ApisMeInfo.getFeedBackMsgForAnswerUrl(teachingId, slideId, "");
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                // The try block catches a missing data list, where getData().size() throws. It
                // shows the no-data state in that case.
                try {
                    FeedBackForAnswerMsgResp commonResp = parseJson(resp, FeedBackForAnswerMsgResp.class);
                    if (commonResp != null) {
                        if (commonResp.isResult()) {
                            // An empty list and a false result both end in showNoData, so the view
                            // cannot tell the two apart.
                            if (commonResp.getData().size() == 0) {
                                mMsgView.showNoData();
                            } else {
                                mMsgView.showFeedBackMsgSuccess(commonResp);
                            }
                        } else {
                            mMsgView.showNoData();
                        }
                    } else {
                        mMsgView.showNoData();
                    }
                } catch (Exception e) {
                    mMsgView.showNoData();
                    Log.e("asdas", e.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                mMsgView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 获取跳转到反馈详情的列表
     */

    public void getFeedBackList(String teachingId) {
        // The progress indicator is hidden as the first step of both callbacks, so it disappears
        // even when parsing later throws.
        mView.showProgress();
        String url = ApisMeInfo.getFeedBackListNewUrl(teachingId, "", "", "", "", "", "");
        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                mView.hideProgress();
                try {
                    FeedBackResp feedBackResp = parseJson(resp, FeedBackResp.class);
                    if (feedBackResp != null) {
                        if (feedBackResp.isResult()) {
                            // The list sits one level deeper here (data.datas). A null data or
                            // datas throws, and the catch block turns that into showNoData.
                            if (feedBackResp.getData().getDatas().size() == 0) {
                                mView.showNoData();
                            } else {
                                mView.showFeedBackList(feedBackResp);
                            }
                        } else {
                            // A false result shows the empty state and also the server's message.
                            mView.showNoData();
                            mView.showMsg(feedBackResp.getMsg());
                        }
                    } else {
                        // When the reply cannot be parsed, only a message is shown and the empty
                        // state is not set.
                        mView.showMsg("服务器内部错误");
                    }
                } catch (Exception e) {
                    mView.showNoData();
                    Log.e("eeeee", e.getMessage());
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
     * 获取反馈详情列表
     */
    public void getFeedBackMsgList(String teachingId, String slideid) {
        // Unlike getFeedBackListForAnswer, nothing here catches an exception from
        // getData().size().
        String url = ApisMeInfo.getFeedBackMsgUrl(teachingId, slideid);

        request(url, new DUTResp() {
            @Override
            public void onResp(String resp) {
                FeedBackMsgResp commonResp = parseJson(resp, FeedBackMsgResp.class);
                if (commonResp != null) {
                    if (commonResp.isResult()) {
                        if (commonResp.getData().size() == 0) {
                            mMsgView.showNoData();
                        } else {
                            mMsgView.showFeedBackMsgSuccess(commonResp);
                        }
                    } else {
                        mMsgView.showNoData();
                    }
                } else {
                    mMsgView.showNoData();
                }
            }

            @Override
            public void onError(Exception e) {
                mMsgView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 发送新的反馈内容
     */
    public void sendFeedBack(String type, String message, int teached, String filePath, String teachingId, String slideId, String mFileName) {
        // mFile stays null when filePath is null or empty. A file is attached only for contentType
        // 7, 6 or 1.
        File mFile = null;
        if (!TextUtils.isEmpty(filePath)) {
            mFile = new File(filePath);
        }
        String url = ApisMeInfo.getFeedBackMsgSendUrl();
        // teached becomes the contentType text, e.g. 7 gives "7". replyId carries the type
        // argument.
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url)
                .addParams("studentId", DUTApplication.getUserInfo().getUserId())
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("replyId", type)
                .addParams("content", message)
                .addParams("contentType", "" + teached)
                .addParams("teachingId", teachingId)
                .addParams("slideId", slideId);

        // 7: 图片, 6 与 1: 带文件名的附件
        if (teached == 7) {
            // The upload name comes from the current time in milliseconds plus ".jpg", so any
            // original file name is dropped.
            builder.addFile("attachment", System.currentTimeMillis() + ".jpg", mFile);
        } else if (teached == 6) {
            // The caller's mFileName is kept as the attachment name. Branch 1 below does the same.
            builder.addFile("attachment", mFileName, mFile);
        } else if (teached == 1) {
            builder.addFile("attachment", mFileName, mFile);
        }


        builder.build()
                .connTimeOut(300 * 10000)
                .readTimeOut(300 * 10000)
                .writeTimeOut(300 * 10000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mMsgView.showMsg(e.getMessage());

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An unparsable reply shows nothing here, whereas sendFeedBackInDetail
                        // shows a message in that case.
                        CommonResp commonResp = parseJson(response, CommonResp.class);
                        if (commonResp != null) {
                            if (commonResp.isResult()) {
                                mMsgView.showSendSuccess();
                            } else {
                                mMsgView.showMsg(commonResp.getMsg());
                            }
                        }
                    }
                });

    }

}
