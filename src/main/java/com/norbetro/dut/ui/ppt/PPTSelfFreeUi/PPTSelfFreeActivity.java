/*
 * Hosts the free-study screen for one PPT chapter: it reads the chapter, the slide to resume on
 * and a start time from the launching intent, then opens a question fragment chosen by the current
 * slide's question type. Back presses go first to whichever fragment registered itself through
 * setSelectedFragment. A toolbar button downloads the chapter's slide images into a per-user,
 * per-teaching folder, one image at a time: downloadRecord runs the first step and each later step
 * is a message to the handler, with the count field shared between them as the index of the next
 * slide. When the last image is handled, a status.dut marker file is written and the button shows
 * its finished icon. Off Wi-Fi, a dialog must be confirmed before the chain starts or goes on.
 */
package com.norbetro.dut.ui.ppt.PPTSelfFreeUi;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.ppt.pptSelfListResp;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.base.BaseFragmentActivity;
import com.norbetro.dut.ui.ppt.BackHandledFragment;
import com.norbetro.dut.ui.ppt.BackHandledInterface;
import com.norbetro.dut.ui.ppt.MyCallBack;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.util.third.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PPTSelfFreeActivity extends BaseFragmentActivity implements BackHandledInterface {
    /**
     * Fragment that gets the first chance at back presses; it stays null until a fragment calls
     * setSelectedFragment, and then onBackPressed works from the fragment back stack alone.
     */
    private BackHandledFragment mBackHandedFragment;
    /**
     * 当前章节所有信息
     */
    private pptSelfListResp.DataBean mPPTInfo;

    //自由模式
    private  String studyMode ;

    // 随堂测试的题型
    public static final int TYPE_INPUT = 1;         // 填空
    /**
     * Question type codes compared with getQuestionType() in getFirstFragment; each of the five
     * selects its own fragment class, and any other code gets the no-count fragment.
     */
    public static final int TYPE_CHOICE = 2;        // 单选
    public static final int TYPE_MULTI_CHOICE = 3;  // 多选
    public static final int TYPE_QUESTION_ANSWER = 4;   //问答
    public static final int TYPE_EM = 5;   //列举

    /**
     * 当前PPT的信息
     */
    private pptSelfListResp.DataBean.SlidesBean mPPTInfoItem;
    /**
     * 当前页面开始的时间
     */
    private String startTime;
    /**
     * Keys under which getFirstFragment reads the chapter from the intent and fills each
     * fragment's argument bundle.
     */
    public static final String PPTINFO = "PPT_INFO";
    public static final String PPT_INFO_ITEM = "PPTInfo_Item";

    /**
     * Key for the single question the chosen fragment shows; the no-count fragment's bundle never
     * gets it.
     */
    public static final String PPT_QUESTION_INFO = "PPT_QUESTION_INFO";

    /**
     * Static, so the flag is shared by every instance and readable from other classes. It is set
     * when a download starts and cleared on completion, failure, a cancelled resume or onDestroy.
     */
    public static  boolean isDownloading = false;

    /**
     * Static accessors for the shared download flag, so code without an instance of this activity
     * can read or change it.
     */
    public static boolean isDownloading() {
        return isDownloading;
    }

  public static void setIsDownloading(boolean isDown) {
        isDownloading = isDown;
    }

    /**
     * Supplies the base activity's first fragment, but also reads all intent data and wires the
     * download button, so the chapter fields and listener exist only after this runs.
     */
    @Override
    protected BaseFragment getFirstFragment() {
        //进入自由模式首页，该状态代表第二页
        DUTApplication.setIsSelfHomeBack(1);
        // lastStayPPTIndex is 1-based: a value of 3 resumes on slides.get(2). The question index
        // used below is 1-based in the same way.
        mPPTInfo = (pptSelfListResp.DataBean) getIntent().getSerializableExtra(PPTINFO);
        studyMode=getIntent().getStringExtra("STUDY_MODE");
        pptImageList= getIntent().getStringArrayListExtra("pptImage");


        //显示上一页的ppt
        mPPTInfoItem = mPPTInfo.getSlides().get(mPPTInfo.getLastStayPPTIndex() - 1);
        //显示ppt开始的时间
        startTime = getIntent().getStringExtra("startTime");

        // The label next to the button serves as progress text during a download and as the
        // download or finished icon otherwise.
        getDown().setVisibility(View.VISIBLE);
        getDownText().setVisibility(View.VISIBLE);

        // When every slide image is already on disk, start with the finished icon and a locked
        // button.
        if (isShowDown(mPPTInfo)){
            getDownText().setBackgroundResource(R.drawable.ic_selfpic_finish);
            isCanClick=false;
        }

        getDown().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isCanClick blocks a second start while a chain runs or after it finished; only a
                // failure message or cancelling a resume dialog sets it back to true.
                if (isCanClick) {
                    // On Wi-Fi the chain starts at once with is4Gload false, so every later step
                    // re-checks Wi-Fi; off Wi-Fi a type 1 dialog asks first and nothing starts
                    // until it is confirmed.
                    if (NetworkUtils.isWifiConnected()) {//1.wifi--(1)正常下载(2)展示图片
                        is4Gload = false;
                        getDownText().setBackground(null);
                        getDownText().setText("0%");
                        downloadRecord(mPPTInfo);
                        isCanClick = false;
                    } else {
                        showCommonCheckDialog("提示", "确认使用非WIFI网络下载PPT图片？", 1);
                    }
                }
            }
        });

        // A null slide ends the activity with a toast, and null is returned as the first fragment.
        if (mPPTInfoItem != null) {
            BackHandledFragment fragment;
            // The slide gets the page start time and is stored back at the same position in the
            // chapter's list, so the chapter put in the bundle carries it as well.
            mPPTInfoItem.setPptStartTime(startTime);
            mPPTInfo.getSlides().set(mPPTInfo.getLastStayPPTIndex() - 1, mPPTInfoItem);
            // Each typed branch passes the chapter, the question at lastStayPPTQuestionIndex - 1,
            // the slide, the study mode and the image list; a slide without questions, or with an
            // unknown type, gets the no-count fragment and no question entry.
            if (mPPTInfoItem.getSlideQuestions() != null && mPPTInfoItem.getSlideQuestions().size() > 0) {
                // 当前随堂测试的类型
                if (mPPTInfoItem.getSlideQuestions().get(mPPTInfo.getLastStayPPTQuestionIndex() - 1).getQuestionType() == TYPE_INPUT) {
                    fragment = new PPTQuestionInputSelfFreeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PPTINFO, mPPTInfo);
                    bundle.putSerializable(PPT_QUESTION_INFO, mPPTInfoItem.getSlideQuestions().get(mPPTInfo.getLastStayPPTQuestionIndex() - 1));
                    bundle.putSerializable(PPT_INFO_ITEM, mPPTInfoItem);
                    bundle.putString("STUDY_MODE",studyMode);
                    // getStringArrayListExtra returns an ArrayList, which is Serializable, so this
                    // cast holds.
                    bundle.putSerializable("pptImage", (Serializable) pptImageList);
                    fragment.setArguments(bundle);
                } else if (mPPTInfoItem.getSlideQuestions().get(mPPTInfo.getLastStayPPTQuestionIndex() - 1).getQuestionType() == TYPE_CHOICE) {
                    fragment = new PPTQuestionChoiceSelfFreeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PPTINFO, mPPTInfo);
                    bundle.putString("STUDY_MODE",studyMode);
                    bundle.putSerializable(PPT_QUESTION_INFO, mPPTInfoItem.getSlideQuestions().get(mPPTInfo.getLastStayPPTQuestionIndex() - 1));
                    bundle.putSerializable(PPT_INFO_ITEM, mPPTInfoItem);
                    bundle.putSerializable("pptImage", (Serializable) pptImageList);
                    fragment.setArguments(bundle);

                } else if (mPPTInfoItem.getSlideQuestions().get(mPPTInfo.getLastStayPPTQuestionIndex() - 1).getQuestionType() == TYPE_MULTI_CHOICE) {
                    fragment = new PPTQuestionMutiChoiceSelfFreeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PPTINFO, mPPTInfo);
                    bundle.putString("STUDY_MODE",studyMode);
                    bundle.putSerializable(PPT_QUESTION_INFO, mPPTInfoItem.getSlideQuestions().get(mPPTInfo.getLastStayPPTQuestionIndex() - 1));
                    bundle.putSerializable(PPT_INFO_ITEM, mPPTInfoItem);
                    bundle.putSerializable("pptImage", (Serializable) pptImageList);
                    fragment.setArguments(bundle);

                }else if (mPPTInfoItem.getSlideQuestions().get(mPPTInfo.getLastStayPPTQuestionIndex() - 1).getQuestionType() == TYPE_QUESTION_ANSWER) {
                    fragment = new PPTQuestionAnswerSelfFreeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PPTINFO, mPPTInfo);
                    bundle.putString("STUDY_MODE",studyMode);
                    bundle.putSerializable(PPT_QUESTION_INFO, mPPTInfoItem.getSlideQuestions().get(mPPTInfo.getLastStayPPTQuestionIndex() - 1));
                    bundle.putSerializable(PPT_INFO_ITEM, mPPTInfoItem);
                    bundle.putSerializable("pptImage", (Serializable) pptImageList);
                    fragment.setArguments(bundle);

                }else if (mPPTInfoItem.getSlideQuestions().get(mPPTInfo.getLastStayPPTQuestionIndex() - 1).getQuestionType() == TYPE_EM) {
                    fragment = new PPTQuestionEnumerateSelfFreeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PPTINFO, mPPTInfo);
                    bundle.putString("STUDY_MODE",studyMode);
                    bundle.putSerializable(PPT_QUESTION_INFO, mPPTInfoItem.getSlideQuestions().get(mPPTInfo.getLastStayPPTQuestionIndex() - 1));
                    bundle.putSerializable(PPT_INFO_ITEM, mPPTInfoItem);
                    bundle.putSerializable("pptImage", (Serializable) pptImageList);
                    fragment.setArguments(bundle);

                } else {
                    // Reached for a question type code outside 1 to 5.
                    fragment = new PPTQuestionNoCountSelfFreeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("STUDY_MODE", studyMode);
                    bundle.putSerializable(PPTINFO, mPPTInfo);
                    bundle.putSerializable(PPT_INFO_ITEM, mPPTInfoItem);
                    bundle.putSerializable("pptImage", (Serializable) pptImageList);
                    fragment.setArguments(bundle);
                }
            } else {
                // Reached when the slide has no questions.
                fragment = new PPTQuestionNoCountSelfFreeFragment();
                Bundle bundle = new Bundle();
                bundle.putString("STUDY_MODE", studyMode);
                bundle.putSerializable(PPTINFO, mPPTInfo);
                bundle.putSerializable(PPT_INFO_ITEM, mPPTInfoItem);
                bundle.putSerializable("pptImage", (Serializable) pptImageList);
                fragment.setArguments(bundle);
            }
            return fragment;
        } else {
            showToast("没有ppt信息");
            finish();
            return null;
        }
    }

    @Override
    protected void getBaseServerTime() {

    }

    /**
     * The registered fragment consumes the press by returning true; otherwise one back stack entry
     * is removed through removeFragment, and only with an empty stack does the activity itself
     * handle it.
     */
    @Override
    public void onBackPressed() {
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                //if you want onBackPressed() to be called as normal afterwards
                super.onBackPressed();
            } else {
                //移除当前显示的Fragment
                removeFragment();
            }
        }
    }

    /**
     * Lets fragments change the shared toolbar's title text.
     */
    public void setToolbarTitle(String title) {
        getTitleView().setText(title);
    }

    public void setToolbarTitleColor(int color) {
        getTitleView().setTextColor(color);
    }

    /**
     * setBackgroundColor expects a packed color int, so callers must pass a color value, not a
     * color resource id.
     */
    public void setToolbarBGC(int id) {
        getRLToolbar().setBackgroundColor(id);
    }

    /**
     * Fragments call this to register as the back press handler; a later call replaces the earlier
     * one.
     */
    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.mBackHandedFragment = selectedFragment;
    }

    /**
     * Slide image paths from the intent's pptImage extra, passed on to whichever fragment is
     * chosen; getFirstFragment replaces this initial empty list.
     */
    private List<String> pptImageList=new ArrayList<>();

    /**
     * Runs one step of the chain for the slide at count. A file already present under downPic is
     * counted as done with no request; otherwise the slide image at SERVER_URL plus its path is
     * fetched into that file. Then count advances and message 12345 asks the handler for the next
     * slide, or 1234 signals the end; a failed request posts 123456 and leaves count alone.
     */
    private void downloadRecord(final pptSelfListResp.DataBean mPPTinfoDown) {
        // Image files are named teachingId_slideId_index plus the suffix, inside
        // <userId>/<teachingId>/downPic. count is never reset here, so a restart continues where
        // the chain stopped: with 10 slides and a failure on the fourth, count is 3 and index 3 is
        // tried first.
        isDownloading = true;
        //先检查此图片是否已存在，如果有，则将count++，如果没有，则下载
        File picFile = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mPPTInfoItem.getTeachingId()+"/downPic"), mPPTinfoDown.getSlides().get(count).getTeachingId() +"_"+
                mPPTinfoDown.getSlides().get(count).getSlideId() +"_"+count+ FileUtil.getSelfPPTSuffix());
        if (picFile.exists()){
            count++;
            // Reaching the slide count means every slide was handled; the marker file is written
            // only if it does not exist yet.
            if (count == mPPTinfoDown.getSlides().size()) {

                if (!fileIsExists()){
                    wiriteFile();
                }
                // Posting a message instead of calling the next step directly lets the handler
                // check liveness and the network between images.
                Message msg = new Message();
                msg.what = 1234;
                handler.sendMessage(msg);
            } else {
                Message msg = new Message();
                msg.what = 12345;
                handler.sendMessage(msg);
            }
        }else {
            // The file name passed to MyCallBack repeats the one checked above, so a later
            // existence check finds this download.
            OkHttpUtils.get().url(Apis.SERVER_URL+mPPTinfoDown.getSlides().get(count).getSlideImage()).build()
                    .execute(new MyCallBack(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mPPTInfoItem.getTeachingId()+"/downPic"),
                            mPPTinfoDown.getSlides().get(count).getTeachingId() +"_"+
                                    mPPTinfoDown.getSlides().get(count).getSlideId() +"_"+count+FileUtil.getSelfPPTSuffix()) {
                        // A failed image stops the chain; the handler resets the button so a new
                        // tap retries from this slide.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Message msg = new Message();
                            msg.what = 123456;
                            handler.sendMessage(msg);
                        }

                        // Success advances count exactly as the existing-file branch does, so both
                        // paths end in the same messages.
                        @Override
                        public void onResponse(File file, int id) {
                            count++;
                            if (count == mPPTinfoDown.getSlides().size()) {

                                if (!fileIsExists()){
                                    wiriteFile();
                                }
                                Message msg = new Message();
                                msg.what = 1234;
                                handler.sendMessage(msg);
                            } else {
                                Message msg = new Message();
                                msg.what = 12345;
                                handler.sendMessage(msg);
                            }
                        }
                    });
        }
    }

    //写status文件
    private void wiriteFile() {

        // Counts every entry in downPic, not only slide images, and writes the marker only when
        // that number equals the chapter's slide count.
        File rootfile = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mPPTInfoItem.getTeachingId()+"/downPic"));
        if (rootfile.listFiles().length==mPPTInfo.getSlides().size()){

            DataOutputStream dos = null;
            try {
                File file = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mPPTInfoItem.getTeachingId()), "status.dut");
                // The stream opens in append mode, and writeUTF stores a two-byte length followed
                // by the modified UTF-8 text.
                dos = new DataOutputStream(new FileOutputStream(file, true));
                String content ="下载完成";
                dos.writeUTF(content);
                dos.flush();
                dos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e1) {

            } finally {
                // Flushes and closes again in finally so the stream is also released when writing
                // throws.
                if (dos != null) {
                    try {
                        dos.flush();
                        dos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    //判断文件是否存在
    public boolean fileIsExists() {
        // Reports whether status.dut exists in the teaching folder; any exception while building
        // the path or checking it is reported as false.
        try {
            File f = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mPPTInfoItem.getTeachingId()), "status.dut");
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * Looks for one image file per slide and returns true only when the number found equals the
     * slide count; the trailing number in each name is the count of files found so far. With 3
     * slides all present, the names ending _0, _1 and _2 are found and it returns true.
     */
    private boolean isShowDown(pptSelfListResp.DataBean mPPTInfos) {
        int count =0;
        for(int i=0;i<mPPTInfos.getSlides().size();i++){
            File picFile = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mPPTInfoItem.getTeachingId()+"/downPic"), mPPTInfos.getSlides().get(i).getTeachingId() +"_"+
                    mPPTInfos.getSlides().get(i).getSlideId() +"_"+count+FileUtil.getSelfPPTSuffix());
            if (picFile.exists()){
                count++;
            }
        }
        return count==mPPTInfos.getSlides().size();
    }

    /**
     * Index of the next slide to handle and the number already done; shared by downloadRecord, the
     * request callbacks and the handler, and used for the percentage.
     */
    private int count = 0;
    /**
     * Cleared in onDestroy so queued messages and late callbacks leave the views alone and the
     * chain stops.
     */
    private boolean isAlive = true;

    /**
     * A Handler built without a Looper argument binds to the looper of the creating thread, here
     * the activity's, so the view changes below run there. Codes: 1234 finished, 12345 handle
     * slide count next, 123456 failed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Final state: finished icon, cleared progress text and a locked button.
                case 1234:
                    if (isAlive) {
                        isDownloading = false;
                            getDownText().setVisibility(View.VISIBLE);
                            getDownText().setText("");
                            getDownText().setBackgroundResource(R.drawable.ic_selfpic_finish);
                            showToast("下载完成");
                            isCanClick = false;

                    }
                    break;
                case 12345:
                    // Once the user has accepted mobile data the step runs without a network
                    // check; otherwise the else branch checks Wi-Fi before each image.
                    if (is4Gload) {
                        if (isAlive) {
                            // Integer math: 3 of 8 slides done gives 300 / 8 = 37, shown as 37%.
                            getDownText().setText(count * 100 / mPPTInfo.getSlides().size() + "%");
                        } else {
                            // Returning without another message ends the chain once the activity
                            // is destroyed.
                            return;
                        }
                        //先检查父类目录里有没有此图片存在，如果有，则将count++，如果没有，则下载
                        File picFile = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mPPTInfoItem.getTeachingId()+"/downPic"), mPPTInfo.getSlides().get(count).getTeachingId() +"_"+
                                mPPTInfo.getSlides().get(count).getSlideId() +"_"+
                                count + FileUtil.getSelfPPTSuffix());
                        // Same step as in downloadRecord, but against mPPTInfo rather than a
                        // passed-in chapter.
                        if (picFile.exists()) {
                            count++;
                            if (count == mPPTInfo.getSlides().size()) {
                                if (!fileIsExists()){
                                    wiriteFile();
                                }
                                Message msg2 = new Message();
                                msg2.what = 1234;
                                handler.sendMessage(msg2);
                            } else {
                                Message msg2 = new Message();
                                msg2.what = 12345;
                                handler.sendMessage(msg2);
                            }
                        } else {
                            OkHttpUtils.get().url(Apis.SERVER_URL + mPPTInfo.getSlides().get(count).getSlideImage()).build()
                                    .execute(new MyCallBack(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mPPTInfoItem.getTeachingId()+"/downPic"),
                                            mPPTInfo.getSlides().get(count).getTeachingId() +"_"+
                                                    mPPTInfo.getSlides().get(count).getSlideId() +"_"+
                                                    count + FileUtil.getSelfPPTSuffix()) {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Message msg2 = new Message();
                                            msg2.what = 123456;
                                            handler.sendMessage(msg2);
                                        }

                                        @Override
                                        public void onResponse(File file, int id) {
                                            count++;
                                            if (count == mPPTInfo.getSlides().size()) {
                                                if (!fileIsExists()){
                                                    wiriteFile();
                                                }
                                                Message msg5 = new Message();
                                                msg5.what = 1234;
                                                handler.sendMessage(msg5);
                                            } else {
                                                Message msg6 = new Message();
                                                msg6.what = 12345;
                                                handler.sendMessage(msg6);
                                            }

                                        }
                                    });
                        }
                    } else {
                        if (isAlive) {
                            // Losing Wi-Fi pauses the chain behind a type 2 dialog; confirming
                            // resumes from the current count with is4Gload set, cancelling resets
                            // the button.
                            if (NetworkUtils.isWifiConnected()) {
                                getDownText().setText(count * 100 / mPPTInfo.getSlides().size() + "%");
                            } else {
                                showCommonCheckDialog("提示", "当前网络发生变化，\n是否继续下载？", 2);
                                return;
                            }
                            //先检查父类目录里有没有此图片存在，如果有，则将count++，如果没有，则下载
                            File picFile = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mPPTInfoItem.getTeachingId()+"/downPic"), mPPTInfo.getSlides().get(count).getTeachingId() +"_"+
                                    mPPTInfo.getSlides().get(count).getSlideId() +"_"+
                                    count + FileUtil.getSelfPPTSuffix());
                            if (picFile.exists()) {
                                count++;
                                if (count == mPPTInfo.getSlides().size()) {
                                    if (!fileIsExists()){
                                        wiriteFile();
                                    }
                                    Message msg2 = new Message();
                                    msg2.what = 1234;
                                    handler.sendMessage(msg2);
                                } else {
                                    Message msg2 = new Message();
                                    msg2.what = 12345;
                                    handler.sendMessage(msg2);
                                }
                            } else {
                                OkHttpUtils.get().url(Apis.SERVER_URL + mPPTInfo.getSlides().get(count).getSlideImage()).build()
                                        .execute(new MyCallBack(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mPPTInfoItem.getTeachingId()+"/downPic"),
                                                mPPTInfo.getSlides().get(count).getTeachingId() +"_"+
                                                        mPPTInfo.getSlides().get(count).getSlideId() +"_"+
                                                        count + FileUtil.getSelfPPTSuffix()) {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                Message msg2 = new Message();
                                                msg2.what = 123456;
                                                handler.sendMessage(msg2);
                                            }

                                            @Override
                                            public void onResponse(File file, int id) {
                                                count++;
                                                if (count == mPPTInfo.getSlides().size()) {
                                                    if (!fileIsExists()){
                                                        wiriteFile();
                                                    }
                                                    Message msg5 = new Message();
                                                    msg5.what = 1234;
                                                    handler.sendMessage(msg5);
                                                } else {
                                                    Message msg6 = new Message();
                                                    msg6.what = 12345;
                                                    handler.sendMessage(msg6);
                                                }
                                            }
                                        });
                            }
                        } else {
                            // Destroyed activity: the chain stops here with no further message.
                            return;
                        }
                    }
                    break;
                // Failure: back to the download icon and the button unlocked, so a new tap resumes
                // from count.
                case 123456:
                    if (isAlive) {
                        isDownloading = false;
                            getDownText().setVisibility(View.VISIBLE);
                            getDownText().setText("");
                            getDownText().setBackgroundResource(R.drawable.ic_selfpic_down);
                            showToast("网络状态变化下载失败，\n点击继续下载。");
                            isCanClick = true;
                    }
                    break;


            }
        }
    };
    /**
     * Set once the user accepts a non-Wi-Fi download and kept for the rest of the chain; a Wi-Fi
     * start sets it to false.
     */
    private boolean is4Gload;
    /**
     * Cleared when a chain starts or all images exist; restored only on failure or a cancelled
     * resume.
     */
    private boolean isCanClick = true;

    /**
     * Marks the activity dead before the base teardown so pending handler messages stop, and
     * clears the shared flag since no chain continues.
     */
    @Override
    protected void onDestroy() {
        isAlive = false;
        isDownloading = false;
        //表示已经退出自由模式
        DUTApplication.setIsSelfHomeBack(0);
        super.onDestroy();
    }

    /**
     * Holds only the latest dialog; each call builds a new one and the button listeners dismiss
     * that one.
     */
    private Dialog dialog;
    private View view;

    /**
     * Shows a title and message with cancel and confirm buttons whose effect depends on type: 1
     * confirms a first non-Wi-Fi start, 2 resumes after Wi-Fi was lost. Any other type just closes
     * the dialog.
     */
    private void showCommonCheckDialog(String string1, String string2, final int type) {
        dialog = new Dialog(PPTSelfFreeActivity.this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(PPTSelfFreeActivity.this).inflate(R.layout.dialog_common_check, null);

        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText(string2);
        tv_title.setText(string1);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 2 resets state on cancel, since a cancelled type 1 never started a
                // chain. count stays where it stopped, so a later tap continues from that slide.
                if (type == 2) {
                    isDownloading = false;
                    getDownText().setText("");
                    getDownText().setBackgroundResource(R.drawable.ic_selfpic_down);
                    isCanClick = true;
                }
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    // Type 1 is the first confirmation of a non-Wi-Fi download. Like type 2 it
                    // accepts mobile data for the whole chain and blocks a second start.
                    case 1:
                        is4Gload = true;
                        isCanClick = false;
                        getDownText().setText("0%");
                        downloadRecord(mPPTInfo);
                        dialog.dismiss();
                        break;
                    // Resumes the chain through downloadRecord at the current count; an image that
                    // already reached disk is skipped without a request.
                    case 2:
                        is4Gload = true;
                        isCanClick = false;
                        getDownText().setText("0%");
                        downloadRecord(mPPTInfo);
                        dialog.dismiss();
                        break;
                }

                dialog.dismiss();
            }
        });
        // The inflated layout becomes the dialog content, and the window is centered on screen.
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }
}
