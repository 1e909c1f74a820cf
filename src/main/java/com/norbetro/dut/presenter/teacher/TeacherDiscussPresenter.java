/*
 * Fetches teacher discussion data from the server and posts teacher messages, passing results to
 * whichever view interface the presenter was built with. Each of the four constructors fills one
 * view field and leaves the others null, so an instance can only serve the methods that use that
 * view. The loaders pass a URL from ApisTeacher to the inherited request helper and sort each
 * reply into one of three outcomes: a null parse, a false result flag, or success. The two save
 * methods build a multipart form post directly with OkHttpUtils instead. They send the user id and
 * school code from DUTApplication along with the message fields and an attached file.
 */
package com.norbetro.dut.presenter.teacher;

import android.util.Log;

import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.CommonResp;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussListResp;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussMemberResp;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussQuestionResp;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussThemeDetailListResp;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussThemeSubjectResp;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherMsgListResp;
import com.norbetro.dut.presenter.base.BasePresenter;
import com.norbetro.dut.ui.teacher.Discuss.ITeacherDiscussMemberView;
import com.norbetro.dut.ui.teacher.Discuss.ITeacherDiscussMsgView;
import com.norbetro.dut.ui.teacher.Discuss.ITeacherDiscussView;
import com.norbetro.dut.ui.teacher.Discuss.ITeahcerDiscussThemeDetailListView;
import com.norbetro.dut.util.api.ApisTeacher;
import com.norbetro.dut.util.api.ApisUtils;
import com.norbetro.dut.util.file.FileUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

public class TeacherDiscussPresenter extends BasePresenter{
    //讨论列表视图接口
    private ITeacherDiscussView mITDView;
    //讨论主题详情视图接口
    private ITeahcerDiscussThemeDetailListView mITDTDLView;
    //讨论成员视图接口
    private ITeacherDiscussMemberView mITDMView;
    /**
     * Used by five methods: polling, subject, question and both save methods, which makes it the
     * only view field shared between methods.
     */
    private ITeacherDiscussMsgView mITDMsgView;

    /**
     * These codes are sent as the "contentType" form field. Both save methods fire the text
     * success callback only for MSG_TYPE_TEXT.
     */
    public static final int MSG_TYPE_TEXT  = 0;
    public static final int MSG_TYPE_VOICE = 1;
    /**
     * saveTeacherDiscussFileAndIMG shows and hides a progress dialog only for this type.
     */
    public static final int MSG_TYPE_FILE  = 6;
    /**
     * For this type the uploaded part's filename is generated from the current millisecond time,
     * and the caller's fileName is not used.
     */
    public static final int MSG_TYPE_IMAGE = 7;

    /**
     * After this constructor only mITDTDLView is set, so only getTeacherDiscussThemeDetailList may
     * be called; any other loader would dereference a null view field and throw
     * NullPointerException.
     */
    public TeacherDiscussPresenter(ITeahcerDiscussThemeDetailListView view){
        mITDTDLView = view;
    }

    /**
     * Only mITDMsgView is set, so this instance serves polling, getThemeSubjectData,
     * getDiscussQuestion and the two save methods, and nothing else.
     */
    public TeacherDiscussPresenter(ITeacherDiscussMsgView view){
        mITDMsgView = view;
    }

    /**
     * Only mITDMView is set, so getTeacherDiscussMember is the one usable loader on this instance.
     */
    public TeacherDiscussPresenter(ITeacherDiscussMemberView view){
        mITDMView = view;
    }

    /**
     * Only mITDView is set, so getTeacherDiscussList is the one usable loader on this instance.
     */
    public TeacherDiscussPresenter(ITeacherDiscussView view){
        mITDView = view;
    }

    /**
     * 获取讨论主题列表
     * @param classId
     * @param specialityId
     */
    public void getTeacherDiscussList(String classId , String specialityId){
        // showProgress runs before the request is issued, and each callback below calls
        // hideProgress first, so the indicator is cleared whatever the outcome.
        mITDView.showProgress();
        String url = ApisTeacher.getDiscussListUrl(classId , specialityId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITDView.hideProgress();
                TeacherDiscussListResp resp = parseJson(response , TeacherDiscussListResp.class);
                // A null result from parseJson is reported with a fixed server-error text. A
                // parsed response whose result flag is false shows the server's own msg, and only
                // a true flag reaches getDiscussListData.
                if(resp != null){
                    if(resp.isResult()){
                        mITDView.getDiscussListData(resp);
                    }else{
                        mITDView.showMsg(resp.getMsg());
                    }
                }else{
                    mITDView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                // A network failure hides the progress indicator and shows the exception message.
                mITDView.hideProgress();
                mITDView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 获取讨论区详情
     * @param classId
     * @param themeId
     */
    public void getTeacherDiscussThemeDetailList(String classId , String themeId){
        // Same show/hide and three-way handling as getTeacherDiscussList, but on the theme detail
        // view; classId and themeId go to the URL builder in that order.
        mITDTDLView.showProgress();
        String url = ApisTeacher.getDiscussThemeDetailListUrl(classId , themeId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITDTDLView.hideProgress();
                TeacherDiscussThemeDetailListResp resp = parseJson(response , TeacherDiscussThemeDetailListResp.class);
                if(resp != null){
                    if(resp.isResult()){
                        mITDTDLView.getThemeDetailListSuccess(resp);
                    }else{
                        mITDTDLView.showMsg(resp.getMsg());
                    }
                }else{
                    mITDTDLView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITDTDLView.hideProgress();
                mITDTDLView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 获取参与讨论的成员列表
     * @param themeRelationId
     */
    public void getTeacherDiscussMember(String themeRelationId){
        // Loads the member list for one themeRelationId, with the same progress pairing and
        // three-way result handling.
        mITDMView.showProgress();
        String url = ApisTeacher.getDiscussMemberUrl(themeRelationId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                mITDMView.hideProgress();
                TeacherDiscussMemberResp resp = parseJson(response , TeacherDiscussMemberResp.class);
               if(resp != null){
                   if(resp.isResult()){
                       mITDMView.getMemberListSuccess(resp);
                   }else {
                       mITDMView.showMsg(resp.getMsg());
                   }
               }else{
                   mITDMView.showMsg("服务器内部错误");
               }
            }

            @Override
            public void onError(Exception e) {
                mITDMView.hideProgress();
                mITDMView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 轮训获取教师消息列表
     */
    public void pollingTeacherMsgList(String themeRelationId){
        // This method neither shows nor hides a progress indicator; each call sends exactly one
        // request, and repeating it is left to the caller.
        String url = ApisTeacher.getTeachingMsg(themeRelationId);
        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                TeacherMsgListResp resp = parseJson(response , TeacherMsgListResp.class);
                if(resp != null){
                    if(resp.isResult()){
                        mITDMsgView.showListSuccess(resp);
                    }else{
                        mITDMsgView.showMsg(resp.getMsg());
                    }
                }else{
                    mITDMsgView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                // Like the list loaders, this method passes network errors to the view as the
                // exception's message.
                mITDMsgView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 获取讨论课程详情
     * @param themeRelationId
     */
    public void getThemeSubjectData(String themeRelationId){
        // Like polling, this method shows no progress; a successful reply is passed whole to
        // showSubjectInfo.
        String url = ApisTeacher.getThemeSubject(themeRelationId);

        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                TeacherDiscussThemeSubjectResp resp = parseJson(response , TeacherDiscussThemeSubjectResp.class);
                if(resp != null){
                    if(resp.isResult()){
                        mITDMsgView.showSubjectInfo(resp);
                    }else{
                        mITDMsgView.showMsg(resp.getMsg());
                    }
                }else{
                    mITDMsgView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITDMsgView.showMsg(e.getMessage());
            }
        });

    }

    /**
     * 停止消息轮训请求
     */
    public void stopRefreshMsg(){
        // cancelTag cancels OkHttpUtils requests tagged with this presenter instance; the posts
        // built in the two save methods set no tag in this class.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    /**
     * 获取讨论课程试题
     * @param themeRelationId
     */
    public void getDiscussQuestion(String themeRelationId){
        // Question data goes to getQuestionList on the message view, with no progress indicator
        // and the usual three-way handling.
        String url = ApisTeacher.getTeacherDiscussQuestionUrl(themeRelationId);

        request(url, new DUTResp() {
            @Override
            public void onResp(String response) {
                TeacherDiscussQuestionResp resp = parseJson(response , TeacherDiscussQuestionResp.class);
                if(resp != null){
                    if(resp.isResult()){
                        mITDMsgView.getQuestionList(resp);
                    }else{
                        mITDMsgView.showMsg(resp.getMsg());
                    }
                }else{
                    mITDMsgView.showMsg("服务器内部错误");
                }
            }

            @Override
            public void onError(Exception e) {
                mITDMsgView.showMsg(e.getMessage());
            }
        });
    }

    /**
     * 保存教师端发送语音消息到服务器
     * @param file
     * @param themeRelationId
     * @param contentType
     * @param content
     * @param messageLength
     */
    public void saveTeacherDiscussContentAndRecord(final File file , String themeRelationId , final int contentType , String content , String messageLength){
        // Both save methods post to this same URL; they differ only in which file part is attached
        // and which callbacks fire.
        String url = ApisTeacher.saveTeacherDiscussUrl();
        // file1 is non-null only when no file was passed. The callbacks below test it to decide
        // whether there is a temporary file of their own to delete.
        final File file1 = file != null ? null : new File(FileUtil.getRecordVoiceDir() + System.currentTimeMillis() + FileUtil.getRecordSuffix());

        // Both save methods send the same form fields. contentType is sent as its decimal string,
        // so MSG_TYPE_VOICE goes out as "1", and callback is always empty.
        PostFormBuilder builder = OkHttpUtils.post().url(url)
                .addParams("teacherId", DUTApplication.getUserInfo().getUserId())
                .addParams("themeRelationId" , themeRelationId)
                .addParams("schoolCode" , DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType" , ApisUtils.isVisitor())
                .addParams("contentType" , contentType+"")
                .addParams("content" , content)
                .addParams("messageLength" , messageLength)
                .addParams("callback" , "");

        //file为null时置一个空文件
        if(file != null) {
            // A caller-supplied file is uploaded under the fixed part name record.voice and is not
            // deleted by this method.
            builder.addFile("file", "record.voice", file);
        }else{
            // The empty file is named from the current millisecond time and deleted once the
            // request ends.
            try {
                // If createNewFile throws, the exception is only logged and the request still
                // attaches file1.
                file1.createNewFile();
            } catch (IOException e) {
                Log.d(getClass().toString() , "sendMsg: "+e.toString());
            }

            builder.addFile("file" , "record.voice" , file1);
        }

        // Each timeout is 3000000 milliseconds, which is 50 minutes for connecting, reading and
        // writing alike.
        builder.build().connTimeOut(3000000).readTimeOut(3000000).writeTimeOut(3000000)
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // The temporary file is deleted in the error path as well as in
                                // onResponse, so it is removed however the request ends.
                                if(file1 != null) file1.delete();
                                // e.toString() includes the exception class name, whereas the
                                // loaders show only getMessage().
                                mITDMsgView.showMsg(e.toString());
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if(file1 != null) file1.delete();
                                // After cleanup, the reply goes through the same null / false /
                                // true triage as the loaders, but success is reported only for
                                // text messages.
                                CommonResp resp = parseJson(response , CommonResp.class);
                                if(resp != null){
                                    if(resp.isResult()){
                                        // Only MSG_TYPE_TEXT triggers a success callback. A
                                        // successful voice upload results in no view call.
                                        if(contentType == MSG_TYPE_TEXT){
                                            mITDMsgView.sendTextMsgSuccess();
                                        }
                                    }else{
                                        mITDMsgView.showMsg(resp.getMsg());
                                    }
                                }else{
                                    mITDMsgView.showMsg("服务器内部错误");
                                }

                            }
                        });
    }

    /**
     * Uploads an image or a general file as a discussion message through the same endpoint as
     * saveTeacherDiscussContentAndRecord. For MSG_TYPE_FILE the caller's fileName names the part,
     * and a progress dialog stays up until either callback runs. Any contentType other than image
     * or file attaches no file part. Unlike the voice method, nothing here creates or deletes
     * files.
     */
    public void saveTeacherDiscussFileAndIMG(final File file , String themeRelationId ,
                                             final int contentType , String content ,
                                             String messageLength , String fileName){

        String url = ApisTeacher.saveTeacherDiscussUrl();

        //显示进度等待对话框
        if(contentType == MSG_TYPE_FILE) {
            mITDMsgView.showProgress();
        }

        PostFormBuilder builder = OkHttpUtils.post().url(url)
                .addParams("teacherId", DUTApplication.getUserInfo().getUserId())
                .addParams("themeRelationId" , themeRelationId)
                .addParams("schoolCode" , DUTApplication.getUserInfo().getSCHOOL_CODE())
                .addParams("userType" , ApisUtils.isVisitor())
                .addParams("contentType" , contentType+"")
                .addParams("content" , content)
                .addParams("messageLength" , messageLength)
                .addParams("callback" , "");

        if(contentType == MSG_TYPE_IMAGE){
            builder.addFile("file" , System.currentTimeMillis()+".jpg" , file);
        }else if(contentType == MSG_TYPE_FILE){
            // fileName becomes the multipart filename as given; a caller passing report.pdf
            // uploads the part as report.pdf.
            builder.addFile("file" , fileName , file);
        }

        // Same 50-minute timeouts as the voice upload.
        builder.build().connTimeOut(3000000).readTimeOut(3000000).writeTimeOut(3000000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The hideProgress call is gated on MSG_TYPE_FILE, just like the
                        // showProgress call at the top, so the two stay paired and image uploads
                        // never touch the dialog.
                        if(contentType == MSG_TYPE_FILE) {
                            mITDMsgView.hideProgress();
                        }
                        mITDMsgView.showMsg(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if(contentType == MSG_TYPE_FILE) {
                            mITDMsgView.hideProgress();
                        }

                        // The progress dialog is already hidden here, so a parse failure or a
                        // rejected result only adds a message.
                        CommonResp resp = parseJson(response , CommonResp.class);
                        if(resp != null){
                            if(resp.isResult()){
                                // The success callback fires only for MSG_TYPE_TEXT. For
                                // MSG_TYPE_FILE and MSG_TYPE_IMAGE, a successful upload produces
                                // no view call apart from hiding the progress.
                                if(contentType == MSG_TYPE_TEXT){
                                    mITDMsgView.sendMsgSuccess();
                                }
                            }else{
                                mITDMsgView.showMsg(resp.getMsg());
                            }
                        }else{
                            mITDMsgView.showMsg("服务器内部错误");
                        }
                    }
                });
    }
}
