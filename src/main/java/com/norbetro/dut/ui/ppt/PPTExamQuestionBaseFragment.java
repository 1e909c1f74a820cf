/*
 * Shared fragment for one quiz page or one question on it. It shows the slide image, a strip of
 * page buttons, attached media, previous/next navigation and the submit flow. initView reads the
 * page, question and completion status from the arguments and the answer cache from
 * PPTExamActivity, decides whether answers can still change, then passes the question to
 * showQuestion. Subclass edits return through onAnswerChanged, which writes the answer to the
 * activity's in-memory cache and to a Realm draft row. Time on a question is added to its cache
 * entry when the view is destroyed or before submitting, and submission sends the whole cache
 * through PPTAnswerPresenter.
 */
package com.norbetro.dut.ui.ppt;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.PPTExamButtonAdapter;
import com.norbetro.dut.adapter.PPTExamMediaAdapter;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.data.PPTExam.PPTExamAnswerCache;
import com.norbetro.dut.model.data.PPTExam.PPTExamAnswerDb;
import com.norbetro.dut.model.resp.ppt.PPTExamNewResp;
import com.norbetro.dut.presenter.exception.ExceptionPresenter;
import com.norbetro.dut.presenter.ppt.PPTAnswerPresenter;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.third.NetworkUtils;
import com.norbetro.dut.util.third.TimeUtils;
import com.norbetro.dut.view.DUTHorizontalRecyclerView;
import com.norbetro.dut.view.HorizontalListView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 测验中一道小题（问答以外的题型）或一页无题页面的公共部分：页面图片与媒体、页面条、上一题/下一题、
 * 交卷、作答时间累计，以及答案写入 PPTExamActivity 的缓存与 Realm 草稿。
 * 子类只负责作答区域（initAnswerView）与取出答案（getAnswer），见 PPTQuestionBaseFragment。
 */
public abstract class PPTExamQuestionBaseFragment extends PPTQuestionBaseFragment {

    protected PPTExamActivity pptExamActivity;
    protected PPTExamNewResp.DataBean mPPTInfo;
    protected PPTExamNewResp.DataBean.sildeBean mPPTInfoItem;
    /**
     * 无题页面时为 null
     */
    protected PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean mPPTQuestionBean;
    /**
     * Shared with the activity and keyed first by slide id, then by question id; cacheItem needs
     * an entry for the current slide and question.
     */
    protected Map<String, Map<String, PPTExamAnswerCache>> mCache;
    /**
     * "1" means the quiz was already submitted; any other value, including null, counts as not
     * submitted.
     */
    protected String completeStatus;
    /**
     * 还能改答案：未交卷，或已交卷但可多次提交且未超时
     */
    protected boolean editable;

    private PPTAnswerPresenter mPresenter;
    private ExceptionPresenter exceptionPresenter;
    /**
     * Start of the part of the current stay not yet added to the cache; moved forward each time
     * elapsed time is recorded.
     */
    private long startTime;
    /**
     * Position of the shown question in the page's question list; 0 on a page without a question.
     */
    private int mQuestionIndex;
    /**
     * One-based page number, so slide list positions use pptIndex - 1.
     */
    private int pptIndex;
    /**
     * True when the submit dialog was opened by leaving the quiz, which changes its message; set
     * to false by the submit button and by cancelling the dialog.
     */
    private boolean isBackOrCommit = false;
    private Dialog dialog;
    /**
     * player is non-null only between playAudio and releasePlayer; playingUrl holds the URL it
     * plays, so a second tap on the same item stops it.
     */
    private MediaPlayer player;
    private String playingUrl;

    private SimpleDraweeView imgPpt;
    private TextView tvPage;
    private TextView tvButtonTips;
    private LinearLayout llQuestion;
    private HorizontalListView horizontalListviewMedia;
    private DUTHorizontalRecyclerView horizontalListviewButton;
    private Button btnLast;
    private Button btnNext;

    public PPTExamNewResp.DataBean.sildeBean getmPPTInfoItem() {
        return mPPTInfoItem;
    }

    public PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean getmPPTQuestionBean() {
        return mPPTQuestionBean;
    }

    /**
     * Start of the not-yet-recorded span, not of the whole visit, since recording moves it
     * forward.
     */
    public long getStartTime() {
        return startTime;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ppt_exam_question;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Timing of this question starts when its view is built.
        startTime = TimeUtils.getNowTimeMills();
        exceptionPresenter = new ExceptionPresenter();
        mPresenter = new PPTAnswerPresenter(this);
        imgPpt = (SimpleDraweeView) view.findViewById(R.id.img_ppt);
        tvPage = (TextView) view.findViewById(R.id.tv_page);
        tvButtonTips = (TextView) view.findViewById(R.id.tv_button_tips);
        llQuestion = (LinearLayout) view.findViewById(R.id.ll_question);
        horizontalListviewMedia = (HorizontalListView) view.findViewById(R.id.horizontalListview_media);
        horizontalListviewButton = (DUTHorizontalRecyclerView) view.findViewById(R.id.horizontalListview_button);
        btnLast = (Button) view.findViewById(R.id.btn_last);
        btnNext = (Button) view.findViewById(R.id.btn_next);

        // The host must be a PPTExamActivity, or this cast throws.
        pptExamActivity = (PPTExamActivity) getActivity();
        pptExamActivity.setToolbarTitle("测验");
        mCache = pptExamActivity.mPPTExamAnswerCaches;
        mPPTInfo = pptExamActivity.getmPPTInfo();
        mPPTInfoItem = (PPTExamNewResp.DataBean.sildeBean) getArguments().getSerializable(PPTExamActivity.PPT_INFO_ITEM);
        mPPTQuestionBean = (PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean) getArguments().getSerializable(PPTExamActivity.PPT_QUESTION_INFO);
        completeStatus = getArguments().getString("completeStatus");
        // E.g. not submitted gives editable; submitted with getCanSubmmitAnswerMore() non-zero and
        // getIsTimeOut() == 0 gives editable; submitted with getCanSubmmitAnswerMore() == 0 gives
        // read-only.
        editable = !"1".equals(completeStatus) || (mPPTInfo.getCanSubmmitAnswerMore() != 0 && mPPTInfo.getIsTimeOut() == 0);
        pptIndex = mPPTInfoItem.getPageIndex();
        // The position is found by matching question ids in the page's list.
        mQuestionIndex = mPPTQuestionBean == null ? 0 : indexOfQuestion();

        // 交卷栏
        if (editable) {
            tvButtonTips.setVisibility(View.VISIBLE);
            pptExamActivity.getCommit().setVisibility(View.VISIBLE);
            // Setting the listener on the activity's shared submit view replaces any earlier one,
            // so the most recently built fragment handles the click.
            pptExamActivity.getCommit().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isBackOrCommit = false;
                    showCommitDialog();
                }
            });
        } else {
            tvButtonTips.setVisibility(View.GONE);
            pptExamActivity.getCommit().setVisibility(View.GONE);
        }
        pptExamActivity.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once submitted, back only closes the activity; otherwise it asks first and warns
                // that leaving counts as submitting.
                if ("1".equals(completeStatus)) {
                    getHoldingActivity().finish();
                } else {
                    isBackOrCommit = true;
                    showCommitDialog();
                }
            }
        });

        tvPage.setText("第" + pptIndex + "页");
        // The image URL is the API base joined with the slide's relative path.
        imgPpt.setImageURI(Uri.parse(Apis.TEST_URL2 + mPPTInfoItem.getSlideImage()));
        imgPpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releasePlayer();
                ImageExam imageExam = new ImageExam();
                Bundle nb = new Bundle();
                nb.putString("completeStatus", completeStatus);
                // The full-image view gets the zero-based page position.
                nb.putInt("position", pptIndex - 1);
                imageExam.setArguments(nb);
                addFragment(imageExam);
            }
        });

        // 页面条
        PPTExamButtonAdapter pptButtonAdapter = new PPTExamButtonAdapter(mPPTInfo.getSlides(), completeStatus, mCache, pptIndex - 1);
        // The adapter and the scroll both use the zero-based position of the current page.
        horizontalListviewButton.setAdapter(pptButtonAdapter);
        pptButtonAdapter.notifyDataSetChanged();
        horizontalListviewButton.smoothScrollToPosition(pptIndex - 1);
        horizontalListviewButton.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each navigation first stops audio, then hands the target slide to
                // pptUtils.changePPT and adds the fragment it returns.
                releasePlayer();
                addFragment(pptUtils.changePPT(mPPTInfo, mPPTInfo.getSlides().get(position), position, completeStatus));
            }
        });

        // 上一题 / 下一题
        int questionCount = mPPTInfoItem.getSlideQuestions() == null ? 0 : mPPTInfoItem.getSlideQuestions().size();
        labelPaging(btnLast, btnNext, mQuestionIndex, questionCount, pptIndex - 1, mPPTInfo.getSlides().size());
        btnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releasePlayer();
                // From the first question it goes to the previous page, and on page 1 it closes
                // the activity; e.g. pptIndex 3 at question 0 opens list position 1, which is page
                // 2.
                if (mQuestionIndex == 0) {
                    if (pptIndex == 1) {
                        getHoldingActivity().finish();
                    } else {
                        addFragment(pptUtils.changePPT(mPPTInfo, mPPTInfo.getSlides().get(pptIndex - 2), pptIndex - 2, completeStatus));
                    }
                } else {
                    openQuestion(mPPTInfoItem.getSlideQuestions().get(mQuestionIndex - 1));
                }
            }
        });
        // Copied into a final local so the anonymous listener can read it.
        final int count = questionCount;
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releasePlayer();
                // Moves to the next question while one exists, else to the next page; on the last
                // question of the last page it does nothing. E.g. page 2 of 5 with 2 questions at
                // mQuestionIndex 1 opens list position 2, which is page 3.
                if (mQuestionIndex + 1 < count) {
                    openQuestion(mPPTInfoItem.getSlideQuestions().get(mQuestionIndex + 1));
                } else if (pptIndex < mPPTInfo.getSlides().size()) {
                    addFragment(pptUtils.changePPT(mPPTInfo, mPPTInfo.getSlides().get(pptIndex), pptIndex, completeStatus));
                }
            }
        });

        // 小题
        if (mPPTQuestionBean == null) {
            llQuestion.setVisibility(View.GONE);
        } else {
            showQuestion(view, mQuestionIndex, questionCount, mPPTQuestionBean.getScore(), mPPTQuestionBean.getQuestionContent(),
                    cacheItem().getAnswerContent(), editable);
        }

        initMedia();
    }

    /**
     * Linear search by question id; returns 0 when no id matches, so an unknown question is
     * treated as the first.
     */
    private int indexOfQuestion() {
        List<PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean> questions = mPPTInfoItem.getSlideQuestions();
        for (int i = 0; i < questions.size(); i++) {
            if (questions.get(i).getQuestionId().equals(mPPTQuestionBean.getQuestionId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Requires both cache levels to hold an entry; callers use it only when mPPTQuestionBean is
     * non-null.
     */
    private PPTExamAnswerCache cacheItem() {
        return mCache.get(mPPTInfoItem.getSlideId()).get(mPPTQuestionBean.getQuestionId());
    }

    /**
     * 打开本页的另一道小题
     */
    private void openQuestion(PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean bean) {
        BackHandledFragment fragment = pptUtils.newExamQuestionFragment(bean.getQuestionType());
        // An unsupported question type returns null and the tap does nothing.
        if (fragment == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The same argument keys that initView reads, so the new fragment shows the same page.
        bundle.putSerializable(PPTExamActivity.PPT_QUESTION_INFO, bean);
        bundle.putSerializable(PPTExamActivity.PPT_INFO_ITEM, mPPTInfoItem);
        bundle.putString("completeStatus", completeStatus);
        fragment.setArguments(bundle);
        addFragment(fragment);
    }

    /**
     * 作答控件内容改变时由子类调用：答案写入缓存与 Realm 草稿
     */
    protected void onAnswerChanged() {
        // Pages without a question and read-only views never save.
        if (mPPTQuestionBean != null && editable) {
            saveAnswer(getAnswer());
        }
    }

    /**
     * Updates the in-memory cache first, hands the same map back to the activity, then inserts or
     * updates the draft row in a Realm transaction that runs on the calling thread.
     */
    private void saveAnswer(final String answer) {
        cacheItem().setAnswerContent(answer);
        pptExamActivity.setmPPTExamAnswerCaches(mCache);
        pptExamActivity.getRealm().executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Draft rows are keyed by user, teaching, slide and question id; the first match
                // is reused, otherwise a new row is created with an empty path.
                PPTExamAnswerDb db = realm.where(PPTExamAnswerDb.class)
                        .equalTo("userId", DUTApplication.getUserInfo().getUserId())
                        .equalTo("teachingId", mPPTInfoItem.getTeachingId())
                        .equalTo("slideId", mPPTInfoItem.getSlideId())
                        .equalTo("questionId", mPPTQuestionBean.getQuestionId())
                        .findFirst();
                if (db == null) {
                    db = realm.createObject(PPTExamAnswerDb.class);
                    db.setUserId(DUTApplication.getUserInfo().getUserId());
                    db.setTeachingId(mPPTInfoItem.getTeachingId());
                    db.setSlideId(mPPTInfoItem.getSlideId());
                    db.setQuestionId(mPPTQuestionBean.getQuestionId());
                    db.setPath("");
                }
                // The answer text is overwritten on every change, so the row keeps the latest
                // text.
                db.setAnswerContent(answer);
            }
        });
    }

    /**
     * 本次停留的时间计入该题，答案一并保存
     */
    private void foldTimeAndAnswer() {
        if (mPPTQuestionBean == null) {
            return;
        }
        long endTime = TimeUtils.getNowTimeMills();
        // E.g. cached time 30000 and a stay from 1000 to 6000 gives 35000; startTime then moves to
        // 6000 so a later call does not count the same span twice.
        cacheItem().setTime(cacheItem().getTime() + (endTime - startTime));
        startTime = endTime;
        saveAnswer(getAnswer());
    }

    @Override
    public void onDestroyView() {
        // Audio stops on every exit; time and answer are recorded only while answers are editable,
        // before the parent's onDestroyView runs.
        releasePlayer();
        if (editable) {
            foldTimeAndAnswer();
        }
        super.onDestroyView();
    }

    // ---------------- 媒体

    private void initMedia() {
        // The media strip stays hidden when the slide has no files.
        if (mPPTInfoItem.getSlideFiles() == null || mPPTInfoItem.getSlideFiles().size() == 0) {
            horizontalListviewMedia.setVisibility(View.GONE);
            return;
        }
        horizontalListviewMedia.setVisibility(View.VISIBLE);
        PPTExamMediaAdapter mediaAdapter = new PPTExamMediaAdapter(mPPTInfoItem.getSlideFiles(), getHoldingActivity());
        horizontalListviewMedia.setAdapter(mediaAdapter);
        mediaAdapter.notifyDataSetChanged();
        horizontalListviewMedia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PPTExamNewResp.DataBean.sildeBean.SlideFilesBean file = mPPTInfoItem.getSlideFiles().get(position);
                String url = Apis.TEST_URL2 + file.getFileUrl();
                // File type 3 is shown by GifShowFragment, 2 is played here as audio, and any
                // other type goes to VideoShowFragment.
                if (3 == file.getFileType()) {
                    releasePlayer();
                    GifShowFragment gf = new GifShowFragment();
                    Bundle nb = new Bundle();
                    nb.putString("gifUrl", url);
                    gf.setArguments(nb);
                    addFragment(gf);
                } else if (2 == file.getFileType()) {
                    // Tapping the audio that is playing stops it; other audio starts at once on
                    // Wi-Fi, otherwise only after the user confirms.
                    if (player != null && url.equals(playingUrl)) {
                        releasePlayer();
                        showToast("停止播放");
                    } else if (NetworkUtils.isWifiConnected()) {
                        playAudio(url);
                    } else {
                        showPlayCheckDialog(url);
                    }
                } else {
                    releasePlayer();
                    VideoShowFragment vf = new VideoShowFragment();
                    Bundle nb = new Bundle();
                    nb.putString("videoUrl", url);
                    vf.setArguments(nb);
                    addFragment(vf);
                }
            }
        });
    }

    private void playAudio(String url) {
        // Any earlier player is released first, so only one plays at a time. Playback starts when
        // the asynchronous prepare completes; an exception during setup releases the player and
        // shows a toast.
        releasePlayer();
        try {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setDataSource(url);
            // playingUrl is set only after setDataSource has accepted the URL.
            playingUrl = url;
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    releasePlayer();
                    showToast("播放结束");
                }
            });
            // Returns at once; mp.start runs later in the prepared callback.
            player.prepareAsync();
            showToast("开始播放，再次点击停止");
        } catch (Exception e) {
            releasePlayer();
            showToast("音频播放失败");
        }
    }

    private void releasePlayer() {
        // With no player this only clears playingUrl, so repeated calls do nothing more.
        if (player != null) {
            try {
                player.stop();
            } catch (Exception e) {
                // 尚未准备好的播放器不能 stop
            }
            player.release();
            player = null;
        }
        playingUrl = null;
    }

    private void showPlayCheckDialog(final String url) {
        // Confirming plays the audio; cancelling does nothing.
        showCheckDialog("提示", "确认使用非WIFI网络播放音频？", null, null, true, new Runnable() {
            @Override
            public void run() {
                playAudio(url);
            }
        }, null);
    }

    // ---------------- 交卷

    /**
     * 交卷确认：由返回触发时只提示退出视为交卷，否则按有无未答小题提示
     */
    private void showCommitDialog() {
        if (mPPTQuestionBean != null) {
            // 未答的判断要包括当前正在作答的这道题
            cacheItem().setAnswerContent(getAnswer());
        }
        String content;
        // E.g. pressing the submit button with every question answered and multiple submissions
        // allowed shows 考试时间内作答，可以多次提交。
        if (isBackOrCommit) {
            content = "测验还未结束，退出视为交卷。";
        } else {
            if (hasUnanswered()) {
                content = mPPTInfo.getCanSubmmitAnswerMore() == 0 ? "有小题未答，交卷后不可更改答案。" : "有小题未答，是否确认交卷。";
            } else {
                content = mPPTInfo.getCanSubmmitAnswerMore() == 0 ? "交卷后不可更改答案。" : "考试时间内作答，可以多次提交。";
            }
        }
        // Confirm submits; cancel clears isBackOrCommit so the next dialog is not treated as
        // leaving.
        showCheckDialog("提示", content, null, null, true, new Runnable() {
            @Override
            public void run() {
                commit();
            }
        }, new Runnable() {
            @Override
            public void run() {
                isBackOrCommit = false;
            }
        });
    }

    /**
     * A question is unanswered only when isEmptyAnswer accepts its text and it has no picture
     * path; slides missing from the cache are skipped. E.g. ["",""] with no picture is unanswered,
     * "B" is not.
     */
    private boolean hasUnanswered() {
        for (PPTExamNewResp.DataBean.sildeBean slide : mPPTInfo.getSlides()) {
            Map<String, PPTExamAnswerCache> slideCache = mCache.get(slide.getSlideId());
            if (slideCache == null) {
                continue;
            }
            for (PPTExamAnswerCache item : slideCache.values()) {
                boolean noPicture = item.getPicPath() == null || item.getPicPath().isEmpty();
                if (PPTAnswerViewHelper.isEmptyAnswer(item.getAnswerContent()) && noPicture) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Records the current question's time and answer before sending, so the upload includes them.
     */
    private void commit() {
        foldTimeAndAnswer();
        resubmit();
    }

    /**
     * Sends the whole cache for this teaching id; the loading state is cleared again in
     * commitSuccess, uploadExamAnswerFalse and uploadExamAnswerError.
     */
    private void resubmit() {
        pptExamActivity.setShowLoading(true);
        mPresenter.examCommitAnswer(mPPTInfoItem.getTeachingId(), mCache);
    }

    private void showUpLoadToast(String title, String content) {
        // Cannot be dismissed by back or outside touch: retry resubmits, and the other button
        // leads to an exit confirmation whose wording depends on whether the quiz was already
        // submitted.
        showCheckDialog(title, content, "重新提交", "返回列表", false, new Runnable() {
            @Override
            public void run() {
                resubmit();
            }
        }, new Runnable() {
            @Override
            public void run() {
                showBackCheckToast("提示", "1".equals(completeStatus) ? "是否确认退出？" : "当前如若退出将视为未参与，是否确认退出？");
            }
        });
    }

    private void showBackCheckToast(String title, String content) {
        // Confirm resubmits; the other button closes the activity without submitting.
        showCheckDialog(title, content, "再次提交", "退出", true, new Runnable() {
            @Override
            public void run() {
                resubmit();
            }
        }, new Runnable() {
            @Override
            public void run() {
                getHoldingActivity().finish();
            }
        });
    }

    /**
     * dialog_common_check 对话框：按钮文字为 null 时用布局中的文字；点按钮先关闭对话框，再做 onOk / onCancel（可为 null）
     */
    private void showCheckDialog(String title, String content, String okText, String cancelText, boolean cancelable,
            final Runnable onOk, final Runnable onCancel) {
        dialog = new Dialog(getHoldingActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.dialog_common_check, null);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        ((TextView) view.findViewById(R.id.tv_message_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_message_content)).setText(content);
        if (okText != null) {
            btn_ok.setText(okText);
        }
        if (cancelText != null) {
            btn_cancel.setText(cancelText);
        }
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the action runs: an action may call showCheckDialog again and
                // replace the dialog field, and dismissing afterwards would close the new dialog
                // instead.
                dialog.dismiss();
                if (onOk != null) {
                    onOk.run();
                }
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (onCancel != null) {
                    onCancel.run();
                }
            }
        });
        // Only the non-cancelable case changes settings; otherwise the Dialog defaults stay.
        if (!cancelable) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    @Override
    public boolean onBackPressed() {
        // Once submitted it returns false and does nothing else; otherwise it opens the
        // confirmation that leaving counts as submitting and returns true.
        if ("1".equals(completeStatus)) {
            return false;
        }
        isBackOrCommit = true;
        showCommitDialog();
        return true;
    }

    // ---------------- IPPTContentView

    @Override
    public void commitSuccess() {
        pptExamActivity.setShowLoading(false);
        showToast("提交成功");
        // Status "0" is reported before the activity closes.
        exceptionPresenter.examUploadOperate("0");
        pptExamActivity.finish();
    }

    @Override
    public void uploadExamAnswerFalse() {
        // Status "1" is reported, then the user is offered a retry.
        exceptionPresenter.examUploadOperate("1");
        pptExamActivity.setShowLoading(false);
        showUpLoadToast("提示", "提交测验答案失败，是否再次提交答案？");
    }

    @Override
    public void uploadExamAnswerError() {
        pptExamActivity.setShowLoading(false);
        // Status "2" is reported with no dialog and no retry prompt.
        exceptionPresenter.examUploadOperate("2");
    }

    /**
     * 选项转为 {选项号, 内容}
     */
    protected List<String[]> optionList() {
        // Empty when the question has no options; requires mPPTQuestionBean to be set.
        List<String[]> options = new ArrayList<>();
        if (mPPTQuestionBean.getOptions() != null) {
            for (PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean.OptionsBean option : mPPTQuestionBean.getOptions()) {
                options.add(new String[]{option.getOptionIndex(), option.getOptionContent()});
            }
        }
        return options;
    }

    /**
     * 填空、列举的空数（至少一个）
     */
    protected int blankCount() {
        // E.g. null or empty blank info gives 1, and three entries give 3.
        return mPPTQuestionBean.getBlanksInfo() == null || mPPTQuestionBean.getBlanksInfo().isEmpty() ? 1 : mPPTQuestionBean.getBlanksInfo().size();
    }
}
