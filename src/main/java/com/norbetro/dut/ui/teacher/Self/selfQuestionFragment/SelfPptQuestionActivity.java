/*
 * Hosts a teacher's self-study slide screen. It reads the serialized slide list from the launching
 * intent, picks a question fragment for the first slide's first topic, and offers a toolbar button
 * that downloads every slide image to local storage. The download is a chain driven by the shared
 * count field: downloadRecord handles one slide, then each result posts a message to handler,
 * which updates the percentage and skips or fetches the next slide until count reaches the list
 * size. When the images are in place, wiriteFile appends a status.dut marker that fileIsExists
 * checks, and off WiFi showCommonCheckDialog asks before continuing.
 */
package com.norbetro.dut.ui.teacher.Self.selfQuestionFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.teacher.selfResp.TeacherSelfSlideResp;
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

import okhttp3.Call;

public class SelfPptQuestionActivity extends BaseFragmentActivity implements BackHandledInterface {
    /**
     * Intent extra key for the serialized slide list that getFirstFragment reads; the two keys
     * below name the bundle arguments handed to the question fragments.
     */
    public static final String SELF_PPT_INFO = "SELF_PPT_INFO";
    public static final String SELF_PPT_SLIDE_ITEM = "SELF_PPT_SLIDE_ITEM";
    public static final String SELF_PPT_SLIDE_QUESTION = "SELF_PPT_SLIDE_QUESTION";
    /**
     * Question type codes compared with the first topic's getQuestionType in getFirstFragment; any
     * other value falls through to the no-data fragment.
     */
    public static final int TYPE_INPUT = 1;
    public static final int TYPE_CHOICE = 2;
    public static final int TYPE_MULTI_CHOICE = 3;
    public static final int TYPE_QUESTION_ANSWER = 4;
    public static final int TYPE_EM = 5;
    /**
     * Static, so it is shared by every instance and outlives this activity; the download start
     * sets it, and the done and failed messages, a cancelled resume and onDestroy clear it.
     */
    public static boolean isDownloading = false;
    /**
     * Set by a hosted fragment through setSelectedFragment; onBackPressed offers it the back press
     * before the activity handles it.
     */
    private BackHandledFragment mBackHandedFragment;
    private TeacherSelfSlideResp mResp;
    private TeacherSelfSlideResp.dataBean mSelfSlideItem;
    private TeacherSelfSlideResp.dataBean.topicsBean mSelfSlideQuestionItem;
    private String startTime;
    /**
     * Index of the next slide to fetch, shared by downloadRecord, the handler and the download
     * callbacks. It only increases and is never reset, so a restarted download resumes at the
     * slide where the chain stopped. It also forms the numeric part of each image file name.
     */
    private int count = 0;
    private String fileName;
    /**
     * Set once the user accepts a non-WiFi download; while true, the handler keeps going without
     * rechecking WiFi before each slide.
     */
    private boolean is4Gload;
    private Dialog dialog;
    private View view;
    /**
     * Cleared in onDestroy so that handler messages and download callbacks arriving after the
     * screen is gone do not update its views.
     */
    private boolean isAlive = true;
    /**
     * False while a download runs and once all images are present; only a failed download or a
     * cancelled resume turns it back on.
     */
    private boolean isCanClick = true;

    public TeacherSelfSlideResp getmResp() {
        return mResp;
    }

    public void setmResp(TeacherSelfSlideResp mResp) {
        this.mResp = mResp;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Static accessors, so other classes can read or set the shared flag without holding an
     * instance.
     */
    public static boolean isDownloading() {
        return isDownloading;
    }

    public static void setIsDownloading(boolean isDownloading) {
        SelfPptQuestionActivity.isDownloading = isDownloading;

    }

    /**
     * Counts the slide images already stored under the per-user, per-teaching downPic directory.
     * Each name is teachingId_slideId_ plus the running count of files found so far, then the self
     * PPT suffix. Returns true only when that count equals the slide list size. Example: three
     * slides with all three files present give a count of 3, so the button starts in its finished
     * state.
     */
    private boolean isShowDown(TeacherSelfSlideResp mPPTInfos) {
        int count = 0;
        for (int i = 0; i < mPPTInfos.getData().size(); i++) {
            File PicFile = new File(
                    FileUtil.getDownloadSelfPPTDir(
                            "/" + DUTApplication.getUserInfo().getUserId() + "/" + mSelfSlideItem.getTeachingId() + "/downPic"),
                    mPPTInfos.getData().get(i).getTeachingId() + "_" + mPPTInfos.getData().get(i).getSlideId() + "_" + count + FileUtil.getSelfPPTSuffix());
            if (PicFile.exists()) {
                count++;
            }
        }
        if (count == mPPTInfos.getData().size()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.mBackHandedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // The selected fragment gets the first chance to consume back. Only if there is none, or
        // it declines, does the activity finish (empty back stack) or pop a fragment through
        // removeFragment.
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                removeFragment();
            }
        }
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // Assumes the intent carries a slide list with at least one item. The first item supplies
        // the teaching id used in every download path and the topic that picks the fragment below.
        mResp = (TeacherSelfSlideResp) getIntent().getSerializableExtra(SELF_PPT_INFO);
        fileName =getIntent().getStringExtra("fileName");
        mSelfSlideItem = mResp.getData().get(0);
        // Repositions the toolbar download control with zero margins and shows it along with its
        // text view, which doubles as the progress label.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getDown().getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        getDown().setGravity(11);
        getDown().setLayoutParams(params);
        getDown().setVisibility(View.VISIBLE);
        getDownText().setVisibility(View.VISIBLE);

        // When every image is already on disk, the finished icon is shown and clicks on the
        // control are ignored from the start.
        if (isShowDown(mResp)) {
            getDownText().setBackgroundResource(R.drawable.ic_selfpic_finish);
            isCanClick = false;
        }

        getDown().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On WiFi the download starts at once with is4Gload off, so the chain rechecks
                // WiFi before each slide. Otherwise the type 1 dialog asks first, and clicking
                // stays enabled until the user accepts.
                if (isCanClick) {
                    if (NetworkUtils.isWifiConnected()) {
                        is4Gload = false;
                        getDownText().setBackground(null);
                        getDownText().setText("0%");
                        downloadRecord(mResp);
                        isCanClick = false;
                    } else {
                        showCommonCheckDialog("提示", "确认使用非WIFI网络下载PPT图片？", 1);
                    }
                }
            }
        });

        // Only the first topic of the first slide decides the fragment. Each question fragment
        // gets both the slide and that topic, while the no-data fragment gets only the slide.
        BackHandledFragment fragment = null;
        if(mSelfSlideItem.getTopics()!=null&&mSelfSlideItem.getTopics().size()>0){
            mSelfSlideQuestionItem = mSelfSlideItem.getTopics().get(0);
            switch (mSelfSlideQuestionItem.getQuestionType()) {
                case TYPE_INPUT:
                    TeacherSelfInputQuestionFragment teacherExamInputQuestionFragment = new TeacherSelfInputQuestionFragment();
                    Bundle b = new Bundle();
                    b.putSerializable(SELF_PPT_SLIDE_ITEM, mSelfSlideItem);
                    b.putSerializable(SELF_PPT_SLIDE_QUESTION, mSelfSlideQuestionItem);
                    teacherExamInputQuestionFragment.setArguments(b);
                    fragment = teacherExamInputQuestionFragment;
                    break;
                case TYPE_CHOICE:
                    TeacherSelfSingleChoiceFragment singleChoiceQuestionFragment = new TeacherSelfSingleChoiceFragment();
                    Bundle b1 = new Bundle();
                    b1.putSerializable(SELF_PPT_SLIDE_ITEM, mSelfSlideItem);
                    b1.putSerializable(SELF_PPT_SLIDE_QUESTION, mSelfSlideQuestionItem);
                    singleChoiceQuestionFragment.setArguments(b1);
                    fragment = singleChoiceQuestionFragment;
                    break;
                case TYPE_MULTI_CHOICE:
                    TeacherSelfMutilChoiceFragment mutilChoiceQuestionFragment = new TeacherSelfMutilChoiceFragment();
                    Bundle b2 = new Bundle();
                    b2.putSerializable(SELF_PPT_SLIDE_ITEM, mSelfSlideItem);
                    b2.putSerializable(SELF_PPT_SLIDE_QUESTION, mSelfSlideQuestionItem);
                    mutilChoiceQuestionFragment.setArguments(b2);
                    fragment = mutilChoiceQuestionFragment;
                    break;
                case TYPE_QUESTION_ANSWER:
                    TeacherSelfAnswerQeustionFragment answerQuestionFragment = new TeacherSelfAnswerQeustionFragment();
                    Bundle b3 = new Bundle();
                    b3.putSerializable(SELF_PPT_SLIDE_ITEM, mSelfSlideItem);
                    b3.putSerializable(SELF_PPT_SLIDE_QUESTION, mSelfSlideQuestionItem);
                    answerQuestionFragment.setArguments(b3);
                    fragment = answerQuestionFragment;
                    break;
                case TYPE_EM:
                    TeacherSelfEmQuestionFragment emQuestionFragment = new TeacherSelfEmQuestionFragment();
                    Bundle b4 = new Bundle();
                    b4.putSerializable(SELF_PPT_SLIDE_ITEM, mSelfSlideItem);
                    b4.putSerializable(SELF_PPT_SLIDE_QUESTION, mSelfSlideQuestionItem);
                    emQuestionFragment.setArguments(b4);
                    fragment = emQuestionFragment;
                    break;
                default:
                    TeacherSelfNoDataFragment f = new TeacherSelfNoDataFragment();
                    fragment = f;
                    Bundle b5 = new Bundle();
                    b5.putSerializable(SELF_PPT_SLIDE_ITEM, mSelfSlideItem);
                    f.setArguments(b5);
                    break;
            }
        }else {
            // Slides without any topics also land on the no-data fragment, with the same single
            // slide argument.
            TeacherSelfNoDataFragment f = new TeacherSelfNoDataFragment();
            fragment = f;
            Bundle b5 = new Bundle();
            b5.putSerializable(SELF_PPT_SLIDE_ITEM, mSelfSlideItem);
            f.setArguments(b5);
        }
        return fragment;
    }

    @Override
    protected void getBaseServerTime() {
    }

    public void setToolbarTitle(String title) {
        getTitleView().setText(title);
    }

    public void setToolbarTitleColor(int color) {
        getTitleView().setTextColor(color);
    }

    public void setToolbarBGC(int id) {
        getRLToolbar().setBackgroundColor(id);
    }

    // 1234: all slides downloaded, 12345: download next slide, 123456: download failed
    Handler handler = new Handler() {
        // The no-argument Handler binds to the looper of the thread that creates the activity.
        // Every step of the download chain therefore runs, and updates views, on that thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1234:
                    // The isAlive guard keeps a late completion from touching views of a destroyed
                    // activity. Clicks stay off because all images are now present.
                    if (isAlive) {
                        isDownloading = false;
                        getDownText().setVisibility(View.VISIBLE);
                        getDownText().setText("");
                        getDownText().setBackgroundResource(R.drawable.ic_selfpic_finish);
                        showToast("下载完成");
                        isCanClick = false;
                    }
                    break;
                case 123456:
                    // A failed fetch leaves count at the failed slide. Re-enabling clicks lets the
                    // next tap retry from that slide rather than from the first one.
                    if (isAlive) {
                        isDownloading = false;
                        getDownText().setVisibility(View.VISIBLE);
                        getDownText().setText("");
                        getDownText().setBackgroundResource(R.drawable.ic_selfpic_down);
                        showToast("网络状态变化下载失败，\n点击继续下载。");
                        isCanClick = true;
                    }
                    break;
                case 12345:
                    // Advances the chain by one slide. After the user has accepted mobile data,
                    // this branch continues without any WiFi check.
                    if (is4Gload) {
                        if (isAlive) {
                            // Example: with count 2 of 3 slides, integer division gives 2 * 100 /
                            // 3 = 66%. The label is set before the slide is handled, so it never
                            // reads 100% here; the completion message clears it instead.
                            getDownText().setText(count * 100 / mResp.getData().size() + "%");
                            File PicFile = new File(
                                    FileUtil.getDownloadSelfPPTDir(
                                            "/" + DUTApplication.getUserInfo().getUserId() + "/" + mSelfSlideItem.getTeachingId() + "/downPic"),
                                    mResp.getData().get(count).getTeachingId() + "_" + mResp.getData().get(count).getSlideId() + "_" + count + FileUtil.getSelfPPTSuffix());
                            if (PicFile.exists()) {
                                count++;
                                // Reaching the list size ends the chain: the marker file is
                                // written only if absent, and the completion message follows.
                                // Otherwise another 12345 message continues with the next index.
                                if (count == mResp.getData().size()) {
                                    if (!fileIsExists()) {
                                        wiriteFile();
                                    }
                                    Message msg1 = new Message();
                                    msg1.what = 1234;
                                    handler.sendMessage(msg1);
                                } else {
                                    Message msg2 = new Message();
                                    msg2.what = 12345;
                                    handler.sendMessage(msg2);
                                }
                            } else {
                                // The image URL is the server base plus the slide's relative image
                                // path. MyCallBack receives the same directory and name that the
                                // existence check uses, so a finished file is skipped on any later
                                // pass.
                                OkHttpUtils.get().url(Apis.SERVER_URL + mResp.getData().get(count).getSlideImage())
                                        .build()
                                        .execute(new MyCallBack(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mSelfSlideItem.getTeachingId() + "/downPic"),
                                                mResp.getData().get(count).getTeachingId() + "_" + mResp.getData().get(count).getSlideId() + "_" + count + FileUtil.getSelfPPTSuffix()) {
                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                Message msg = new Message();
                                                msg.what = 123456;
                                                handler.sendMessage(msg);
                                            }

                                            @Override
                                            public void onResponse(File file, int id) {
                                                // count advances only after a successful response,
                                                // keeping it equal to the number of slides handled
                                                // so far.
                                                count++;
                                                if (count == mResp.getData().size()) {
                                                    if (!fileIsExists()) {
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
                        }
                    } else {
                        if (isAlive) {
                            // Without prior consent to mobile data, WiFi is checked before every
                            // slide. Losing it pauses the chain on the type 2 dialog instead of
                            // posting the next message.
                            if (NetworkUtils.isWifiConnected()) {
                                getDownText().setText(count * 100 / mResp.getData().size() + "%");
                                File PicFile = new File(
                                        FileUtil.getDownloadSelfPPTDir(
                                                "/" + DUTApplication.getUserInfo().getUserId() + "/" + mSelfSlideItem.getTeachingId() + "/downPic"),
                                        mResp.getData().get(count).getTeachingId() + "_" + mResp.getData().get(count).getSlideId() + "_" + count + FileUtil.getSelfPPTSuffix());
                                if (PicFile.exists()) {
                                    count++;
                                    if (count == mResp.getData().size()) {
                                        if (!fileIsExists()) {
                                            wiriteFile();
                                        }
                                        Message msg1 = new Message();
                                        msg1.what = 1234;
                                        handler.sendMessage(msg1);
                                    } else {
                                        Message msg2 = new Message();
                                        msg2.what = 12345;
                                        handler.sendMessage(msg2);
                                    }
                                } else {
                                    OkHttpUtils.get().url(Apis.SERVER_URL + mResp.getData().get(count).getSlideImage())
                                            .build()
                                            .execute(new MyCallBack(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mSelfSlideItem.getTeachingId() + "/downPic"),
                                                    mResp.getData().get(count).getTeachingId() + "_" + mResp.getData().get(count).getSlideId() + "_" + count + FileUtil.getSelfPPTSuffix()) {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    Message msg = new Message();
                                                    msg.what = 123456;
                                                    handler.sendMessage(msg);
                                                }

                                                @Override
                                                public void onResponse(File file, int id) {
                                                    count++;
                                                    if (count == mResp.getData().size()) {
                                                        if (!fileIsExists()) {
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
                                // No message is posted here, so nothing runs until the user
                                // answers. Accepting resumes through downloadRecord; cancelling
                                // re-enables the button.
                                showCommonCheckDialog("提示", "当前网络发生变化，\n是否继续下载？", 2);
                            }
                        }

                    }

                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Handles the slide at the current count, so it serves both the first start and any resume. It
     * marks the download as running, then skips the slide if its image is already stored, or
     * fetches it. Either way the outcome is posted to the handler, which continues with the next
     * slide. Precondition: count is below the list size, since it indexes the slide list directly.
     */
    private void downloadRecord(final TeacherSelfSlideResp mPPTinfoDown) {
        isDownloading = true;
        File PicFile = new File(
                FileUtil.getDownloadSelfPPTDir(
                        "/" + DUTApplication.getUserInfo().getUserId() + "/" + mSelfSlideItem.getTeachingId() + "/downPic"),
                mPPTinfoDown.getData().get(count).getTeachingId() + "_" + mPPTinfoDown.getData().get(count).getSlideId() + "_" + count + FileUtil.getSelfPPTSuffix());
        // An image already on disk counts as done without any network call, so a resumed chain
        // moves quickly past finished slides.
        if (PicFile.exists()) {
            count++;
            if (count == mPPTinfoDown.getData().size()) {
                if (!fileIsExists()) {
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

        } else {
            OkHttpUtils.get().url(Apis.SERVER_URL + mPPTinfoDown.getData().get(count).getSlideImage())
                    .build()
                    .execute(new MyCallBack(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mSelfSlideItem.getTeachingId() + "/downPic"),
                            mPPTinfoDown.getData().get(count).getTeachingId() + "_" + mPPTinfoDown.getData().get(count).getSlideId() + "_" + count + FileUtil.getSelfPPTSuffix()) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Message msg = new Message();
                            msg.what = 123456;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onResponse(File file, int id) {
                            count++;
                            if (count == mPPTinfoDown.getData().size()) {
                                if (!fileIsExists()) {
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

    /**
     * Appends the completion marker status.dut beside the downPic directory, but only when the
     * number of entries in downPic equals the slide count, so a partial set leaves no marker.
     * writeUTF stores the text with a two-byte length prefix. Because the stream opens in append
     * mode, each call adds another record rather than replacing the file.
     */
    private void wiriteFile() {
        File rootfile = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mSelfSlideItem.getTeachingId() + "/downPic"));
        if (rootfile.listFiles().length == mResp.getData().size()) {
            DataOutputStream dos = null;
            try {
                File file = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mSelfSlideItem.getTeachingId()), "status.dut");
                dos = new DataOutputStream(
                        new FileOutputStream(file, true));
                String doneText = "下载完成";
                dos.writeUTF(doneText);
                dos.flush();
                dos.close();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
            } finally {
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

    /**
     * Reports whether the completion marker exists. Any exception while building the path also
     * yields false. Callers check it before wiriteFile so the marker is normally written once.
     */
    public boolean fileIsExists() {
        try {
            File f = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mSelfSlideItem.getTeachingId()), "status.dut");
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // In-flight download callbacks can still post messages, but both 12345 branches do nothing
        // while isAlive is false, so the chain stops at the next step. Clearing the static flag
        // keeps it from staying set after the screen closes.
        isAlive = false;
        isDownloading = false;
        DUTApplication.setIsSelfHomeBack(0);
        super.onDestroy();
    }

    /**
     * Type 1 is the first non-WiFi confirmation and type 2 is the prompt after the network changed
     * mid-download. Both accept by switching to is4Gload and calling downloadRecord. Cancelling
     * type 2 re-enables the download button, so a later tap resumes from the current count.
     */
    private void showCommonCheckDialog(String title, String content, final int type) {
        // The dialog and its view are rebuilt on each call and kept in fields, which the click
        // listeners use to dismiss the current dialog.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);

        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);

        tv_content.setText(content);
        tv_title.setText(title);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling type 1 changes nothing, because clicks were never disabled for that
                // prompt.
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
                // Setting is4Gload before downloadRecord matters: later 12345 messages then skip
                // the WiFi check instead of reopening this dialog for every slide.
                switch (type) {
                    case 1:
                        is4Gload = true;
                        isCanClick = false;
                        getDownText().setText("0%");
                        downloadRecord(mResp);
                        dialog.dismiss();
                        break;
                    case 2:
                        is4Gload = true;
                        isCanClick = false;
                        getDownText().setText("0%");
                        downloadRecord(mResp);
                        dialog.dismiss();
                        break;
                }
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.show();
    }
}
