/*
 * Drives the student discussion screens. An instance built with an IDiscussListView loads the
 * group list; one built with an IDiscussView and an IDiscussGroupView loads a group's subject,
 * info and messages and sends new messages. Each load issues one GET through request and parses
 * the reply with parseJson before it picks a view call. getSubjectInfo and getMsgList both pass a
 * numeric state to showState, which switches the view between not started, running, finished and
 * other labels. stopRefreshMsg cancels the calls made through request, while sendDiscussMsg builds
 * its own multipart post without a tag.
 */
package com.norbetro.dut.presenter.discuss;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.discuss.DiscussGroupInfoResp;
import com.norbetro.dut.model.resp.discuss.DiscussListResp;
import com.norbetro.dut.model.resp.discuss.DiscussMsgListResp;
import com.norbetro.dut.model.resp.discuss.DiscussSubjectResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.discuss.IDiscussGroupView;
import com.norbetro.dut.ui.discuss.IDiscussListView;
import com.norbetro.dut.ui.discuss.IDiscussView;
import com.norbetro.dut.util.api.ApisDiscuss;
import com.norbetro.dut.util.api.ApisUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * 学生端研究讨论：讨论小组列表，以及一个小组的讨论（主题、小组信息、留言、发送文字和语音）。
 * Each constructor sets the views of one screen; an instance may only call the methods that use
 * its own views.
 */
public class DiscussPresenter extends BasePresenter {

    /**
     * Set only by the list constructor; it stays null in an instance built for a group screen.
     */
    private IDiscussListView mListView;
    /**
     * mView and mGroupView are set only by the two-argument constructor; the methods that use them
     * throw NullPointerException on a list instance.
     */
    private IDiscussView mView;
    private IDiscussGroupView mGroupView;

    //与教师端相同的消息类型
    public static final int MSG_TYPE_TEXT = 0;
    /**
     * sendDiscussMsg sends the type as text, and on success treats only MSG_TYPE_TEXT as text; any
     * other value, such as 1, reports a voice send.
     */
    public static final int MSG_TYPE_VOICE = 1;

    public DiscussPresenter(IDiscussListView view) {
        mListView = view;
    }

    public DiscussPresenter(IDiscussView view, IDiscussGroupView groupView) {
        mView = view;
        mGroupView = groupView;
    }

    /**
     * 获取学生的讨论小组列表
     */
    public void getDiscussList() {
        mListView.showProgress();
        request(ApisDiscuss.getDiscussListUrl(), new DUTResp() {
            @Override
            public void onResp(String response) {
                mListView.hideProgress();
                DiscussListResp resp = parseJson(response, DiscussListResp.class);
                // A parse failure and a server refusal both show the list-failed state; only a
                // network error shows bad network.
                if (resp == null || !resp.isResult()) {
                    mListView.showListFailed();
                } else if (resp.getData() == null || resp.getData().isEmpty()) {
                    mListView.showNoData();
                } else {
                    mListView.showDiscussList(resp);
                }
            }

            @Override
            public void onError(Exception e) {
                mListView.hideProgress();
                mListView.showBadNetwork();
            }
        });
    }

    /**
     * 获取讨论主题，并按主题的状态刷新界面
     */
    public void getSubjectInfo(String themeId, String groupId) {
        request(ApisDiscuss.getSubjectUrl(themeId, groupId), new DUTResp() {
            @Override
            public void onResp(String response) {
                DiscussSubjectResp resp = parseJson(response, DiscussSubjectResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        // Subject info is shown first, then the state label taken from the same
                        // reply's data.
                        mView.showSubjectInfo(resp);
                        showState(resp.getData().getState());
                    } else {
                        mView.showMsg(resp.getMsg());
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 获取讨论小组信息
     */
    public void getGroupInfo(String themeId, String groupId) {
        request(ApisDiscuss.getGroupInfoUrl(themeId, groupId), new DUTResp() {
            @Override
            public void onResp(String response) {
                DiscussGroupInfoResp resp = parseJson(response, DiscussGroupInfoResp.class);
                if (resp != null && resp.isResult()) {
                    mGroupView.showGroupInfo(resp);
                } else {
                    // resp is null when the body was not valid JSON of this type; then a fixed
                    // server-error text is shown, otherwise the server's msg.
                    mGroupView.showGroupFailed(resp == null ? "服务器内部错误" : resp.getMsg());
                }
            }

            @Override
            public void onError(Exception e) {
                mGroupView.showGroupFailed(e.getMessage());
            }
        });
    }

    /**
     * 获取留言列表。Each call issues a single request; the screen polls by calling again. The
     * state carried on the messages is shown before the list.
     */
    public void getMsgList(String themeId, String groupId) {
        request(ApisDiscuss.getMsgListUrl(themeId, groupId), new DUTResp() {
            @Override
            public void onResp(String response) {
                DiscussMsgListResp resp = parseJson(response, DiscussMsgListResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        // A missing list is replaced by an empty one, so showMsgList always
                        // receives a non-null data list.
                        if (resp.getData() == null) {
                            resp.setData(new ArrayList<DiscussMsgListResp.DataBean>());
                        }
                        if (!resp.getData().isEmpty()) {
                            // The state is read from the first message only; with no messages
                            // showState is not called, and whatever state was shown earlier stays.
                            showState(resp.getData().get(0).getState());
                        }
                        mView.showMsgList(resp);
                    } else {
                        mView.showMsg(resp.getMsg());
                    }
                } else {
                    // An unparsable body shows list-failed, a network error shows bad network and
                    // a refusal shows its msg: three different view calls.
                    mView.showListFailed();
                }
            }

            @Override
            public void onError(Exception e) {
                mView.showBadNetwork();
            }
        });
    }

    /**
     * 0 未开始，1 进行中，2 已结束；any other state (3, expired) shows its label through
     * showDiscussingN.
     */
    private void showState(int state) {
        // Example: state 2 calls showDiscussFinished; 3, -1 or 7 all fall to default and show the
        // expired label.
        switch (state) {
            case 0:
                mView.showDiscussNotStart();
                break;
            case 1:
                mView.showDiscussing();
                break;
            case 2:
                mView.showDiscussFinished();
                break;
            default:
                mView.showDiscussingN("已过期");
                break;
        }
    }

    /**
     * 停止留言轮询请求
     */
    public void stopRefreshMsg() {
        // Cancels every call that request() tagged with this presenter, such as a pending
        // getMsgList, getSubjectInfo or getGroupInfo; the post in sendDiscussMsg carries no tag
        // and is not cancelled.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * 发送留言：文字（file 为 null）或语音文件，messageLength 为字数或语音秒数
     */
    public void sendDiscussMsg(File file, String themeId, String groupId, final int contentType, String content,
            String messageLength) {
        // Student id and school code come from the current user in DUTApplication; contentType is
        // sent as its decimal text, e.g. 1 becomes "1".
        PostFormBuilder builder = OkHttpUtils.post().url(ApisDiscuss.saveDiscussMsgUrl())
                .addParams("studentId", DUTApplication.getUserInfo().getUserId())
                .addParams("themeId", themeId)
                .addParams("groupId", groupId)
                .addParams("schoolCode", DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType", ApisUtils.isVisitor())
                .addParams("contentType", contentType + "")
                .addParams("content", content)
                .addParams("messageLength", messageLength)
                .addParams("callback", "");
        if (file != null) {
            // The part is always named record.voice, whatever the local file is called.
            builder.addFile("file", "record.voice", file);
        }
        // No progress is shown for a send; only this callback reports the outcome.
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                mView.showMsg(e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                CommonResp resp = parseJson(response, CommonResp.class);
                if (resp != null) {
                    if (resp.isResult()) {
                        // contentType is final so this callback can still read it after the method
                        // has returned.
                        if (contentType == MSG_TYPE_TEXT) {
                            mView.sendTextMsgSuccess();
                        } else {
                            mView.sendVoiceMsgSuccess();
                        }
                    } else {
                        mView.showMsg(resp.getMsg());
                    }
                } else {
                    mView.showMsg("服务器内部错误");
                }
            }
        });
    }
}
