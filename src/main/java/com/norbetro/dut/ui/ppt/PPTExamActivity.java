/*
 * Runs a timed exam over a list of slides, each holding questions, and submits the answers.
 * getFirstFragment reads the exam from the intent and works out the time left from the exam start
 * time and the limit. It fills the shared answer map, keyed by slide id and then question id, from
 * server answers, from saved Realm drafts or with blanks, and starts a one-second countdown. When
 * the countdown ends, it adds the current question's time to the map and opens a submit dialog.
 * Submission goes through PPTAnswerPresenter, and the presenter reports back through
 * commitSuccess, uploadExamAnswerFalse or uploadExamAnswerError.
 */
package com.norbetro.dut.ui.ppt;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.data.PPTExam.PPTExamAnswerCache;
import com.norbetro.dut.model.data.PPTExam.PPTExamAnswerDb;
import com.norbetro.dut.model.resp.ppt.AutoAnswerSingleResp;
import com.norbetro.dut.model.resp.ppt.PPTExamNewResp;
import com.norbetro.dut.model.resp.ppt.PPTResp;
import com.norbetro.dut.presenter.exception.ExceptionPresenter;
import com.norbetro.dut.presenter.ppt.PPTAnswerPresenter;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.base.BaseFragmentActivity;
import com.norbetro.dut.util.file.UploadOperateUtils;
import com.norbetro.dut.util.third.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Question fragments register themselves through setSelectedFragment, and read and write
 * mPPTExamAnswerCaches and the Realm instance through the public accessors.
 */
public class PPTExamActivity extends BaseFragmentActivity implements BackHandledInterface, IPPTContentView {

    /**
     * Key for the serialized exam DataBean in the launching intent; the two keys below carry the
     * slide and question into each fragment's argument bundle.
     */
    public final static String PPTINFO = "PPT_INFO";
    public final static String PPT_EXAM_CACHE = "PPTExam_Cache";
    public final static String PPT_INFO_ITEM = "PPTInfo_Item";
    public final static String PPT_QUESTION_INFO = "PPT_QUESTION_INFO";

    /**
     * Codes compared with getQuestionType() to choose the first fragment: 1 input, 2 single
     * choice, 3 multi-choice, 4 written answer, 5 enumerate.
     */
    public static final int TYPE_INPUT = 1;
    public static final int TYPE_CHOICE = 2;
    public static final int TYPE_MULTI_CHOICE = 3;
    public static final int TYPE_QUESTION_ANSWER = 4;
    public static final int TYPE_EM = 5;

    private PPTExamNewResp.DataBean mPPTInfo;
    private PPTExamNewResp.DataBean.sildeBean mPPTInfoItem;
    private PPTExamNewResp.DataBean.sildeBean.slideQuestionsBean mPPTQuestionInfo;
    /**
     * Fragment currently on screen, set only through setSelectedFragment; the local of the same
     * name in getFirstFragment shadows it and never writes it. Back handling and timer expiry both
     * read it.
     */
    private BackHandledFragment mBackHandedFragment;
    /**
     * "1" means the exam was already completed; getFirstFragment also forces it to "1" when a new
     * attempt has run out of time, and it is passed to every fragment.
     */
    private String completeStatus;
    private String teachingId;
    /**
     * Time limit in minutes, as a string, parsed with Long.valueOf when the remaining time is
     * computed.
     */
    private String timeLimite;
    /**
     * With completeStatus "1", 0 means review only (no countdown); any other value allows a timed
     * resubmission. Defaults to 0 when the extra is absent.
     */
    private int canSubmmitAnswerMore;
    private TextView tvTimeLimite;
    private Dialog dialog;
    private View view;
    private ExceptionPresenter exceptionPresenter;
    private UploadOperateUtils mOperate;
    /**
     * Cleared in onDestroy so that late timer ticks and presenter progress calls leave the views
     * alone.
     */
    private boolean isLive = true;
    /**
     * True while a commit request is in flight: each submit button sets it before calling the
     * presenter, and each of the three result callbacks clears it. Timer expiry opens no dialog
     * while it is true.
     */
    private boolean isShowLoading = false;
    /**
     * Answer state for the whole exam: slide id, then question id, then the cached answer,
     * pictures and accumulated time. Every commit sends the entire map.
     */
    public Map<String, Map<String, PPTExamAnswerCache>> mPPTExamAnswerCaches = new HashMap<>();
    private PPTAnswerPresenter mPresenter;
    /**
     * Default Realm instance opened in getFirstFragment and closed in onDestroy; it holds
     * per-question drafts keyed by user, teaching, slide and question ids.
     */
    private Realm realm;
    /**
     * Milliseconds left in the exam when the activity was opened; the countdown length is this
     * divided by 1000.
     */
    private long timeToNow;
    /**
     * 0 means no server time was supplied, so the device clock is used instead.
     */
    private long serverTime = 0;
    private Disposable mTimerDisposable;

    public PPTExamNewResp.DataBean getmPPTInfo() {
        return mPPTInfo;
    }

    public void setmPPTInfo(PPTExamNewResp.DataBean mPPTInfo) {
        this.mPPTInfo = mPPTInfo;
    }

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public void setShowLoading(boolean showLoading) {
        isShowLoading = showLoading;
    }

    public Map<String, Map<String, PPTExamAnswerCache>> getmPPTExamAnswerCaches() {
        return mPPTExamAnswerCaches;
    }

    public void setmPPTExamAnswerCaches(Map<String, Map<String, PPTExamAnswerCache>> mPPTExamAnswerCaches) {
        this.mPPTExamAnswerCaches = mPPTExamAnswerCaches;
    }

    public Realm getRealm() {
        return realm;
    }

    public void setRealm(Realm realm) {
        this.realm = realm;
    }

    @Override
    public void onBackPressed() {
        try {
            // The registered fragment gets the first chance at the back key and consumes it by
            // returning true; otherwise a back-stack entry is popped, or the activity closes when
            // the stack is empty.
            if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
                if (getSupportFragmentManager()
                        .getBackStackEntryCount() == 0) {
                    super.onBackPressed();
                } else {
                    removeFragment();
                }
            }
        } catch (Exception e) {
            // Any failure during back handling is reported with code "000000" and the stack trace
            // as text, not thrown.
            exceptionPresenter.uploadException("000000", e.getMessage(), mOperate.getStackTrace(e.getStackTrace()));
        }
    }

    /**
     * These toolbar helpers pass straight through to the views provided by the base activity.
     */
    public void setToolbarTitle(String title) {
        getTitleView().setText(title);
    }

    public void setToolbarTitleColor(int color) {
        getTitleView().setTextColor(color);
    }

    public void setToolbarBGC(int id) {
        getRLToolbar().setBackgroundColor(id);
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        mBackHandedFragment = selectedFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds all exam state before the first fragment is shown: the remaining time, the timeout
     * flag, the answer map, the Realm drafts and the countdown. It returns the fragment for the
     * first question of the first slide, or null after finishing when there is no slide info.
     */
    @Override
    protected BaseFragment getFirstFragment() {
        mPPTInfo = (PPTExamNewResp.DataBean) getIntent().getSerializableExtra(PPTINFO);
        // The first slide is the one opened; its first question decides the fragment type further
        // down.
        mPPTInfoItem = mPPTInfo.getSlides().get(0);
        completeStatus = getIntent().getStringExtra("completeStatus");
        teachingId = getIntent().getStringExtra("teachingId");
        timeLimite = getIntent().getStringExtra("timeLimite");
        canSubmmitAnswerMore = getIntent().getIntExtra("canSubmmitAnswerMore", 0);
        serverTime = getIntent().getLongExtra("serverTime", 0);
        tvTimeLimite = getTimeLimite();
        // Copies the flag into the shared DataBean so that fragments reading mPPTInfo see the same
        // value.
        mPPTInfo.setCanSubmmitAnswerMore(canSubmmitAnswerMore);
        realm = Realm.getDefaultInstance();
        // Remaining ms = limit × 60,000 − time elapsed since the exam start. Example: limit "30"
        // and a start 600,000 ms before the reference time gives 1,800,000 − 600,000 = 1,200,000
        // ms. The server time is the reference when present, otherwise the device clock.
        if (serverTime == 0) {
            timeToNow = Long.valueOf(timeLimite) * 60 * 1000 - (System.currentTimeMillis() - mPPTInfo.getStartTime());
        } else {
            timeToNow = Long.valueOf(timeLimite) * 60 * 1000 - (serverTime - mPPTInfo.getStartTime());
        }

        // Zero or negative time left marks the exam as timed out. The user's drafts for this
        // teaching id are then deleted, so the draft query in the not-completed branch below comes
        // back empty.
        if (timeToNow > 0) {
            mPPTInfo.setIsTimeOut(0);
        }else {
            mPPTInfo.setIsTimeOut(1);
            RealmResults<PPTExamAnswerDb> list = realm.where(PPTExamAnswerDb.class)
                    .equalTo("userId", DUTApplication.getUserInfo().getUserId())
                    .equalTo("teachingId", teachingId)
                    .findAll();
            if(!list.isEmpty()){
                realm.beginTransaction();
                list.deleteAllFromRealm();
                realm.commitTransaction();
            }
        }
        // Already completed: the answer map is seeded from the answers the server returned inside
        // each slide question, not from Realm.
        if ("1".equals(completeStatus)) {
            if (canSubmmitAnswerMore == 0) {
                // Review only: the countdown is hidden and no timer is started.
                tvTimeLimite.setVisibility(View.GONE);
                for (int i = 0; i < mPPTInfo.getSlides().size(); i++) {
                    Map<String, PPTExamAnswerCache> mPPTExamItem = new HashMap<>();
                    for (int j = 0; j < mPPTInfo.getSlides().get(i).getSlideQuestions().size(); j++) {
                        PPTExamAnswerCache mPPTExamAnswerCache = new PPTExamAnswerCache();
                        mPPTExamAnswerCache.setAnswerContent(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getAnswerContent());
                        mPPTExamAnswerCache.setPicPath(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getAnswerPicture());
                        mPPTExamAnswerCache.setQuestionId(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getQuestionId());
                        // Time is the ms accumulated on a question and clickStatus starts at 0;
                        // both are reset here, whatever was done before.
                        mPPTExamAnswerCache.setTime(0l);
                        mPPTExamAnswerCache.setClickStatus(0);
                        mPPTExamItem.put(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getQuestionId(), mPPTExamAnswerCache);
                    }
                    mPPTExamAnswerCaches.put(mPPTInfo.getSlides().get(i).getSlideId(), mPPTExamItem);
                }
            } else {
                // A completed exam that allows another submission builds the same map but shows a
                // live countdown while time remains.
                tvTimeLimite.setVisibility(View.VISIBLE);
                for (int i = 0; i < mPPTInfo.getSlides().size(); i++) {
                    Map<String, PPTExamAnswerCache> mPPTExamItem = new HashMap<>();
                    for (int j = 0; j < mPPTInfo.getSlides().get(i).getSlideQuestions().size(); j++) {
                        PPTExamAnswerCache mPPTExamAnswerCache = new PPTExamAnswerCache();
                        mPPTExamAnswerCache.setAnswerContent(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getAnswerContent());
                        mPPTExamAnswerCache.setPicPath(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getAnswerPicture());
                        mPPTExamAnswerCache.setQuestionId(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getQuestionId());
                        mPPTExamAnswerCache.setTime(0l);
                        mPPTExamAnswerCache.setClickStatus(0);
                        mPPTExamItem.put(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getQuestionId(), mPPTExamAnswerCache);
                    }
                    mPPTExamAnswerCaches.put(mPPTInfo.getSlides().get(i).getSlideId(), mPPTExamItem);
                }
                if (timeToNow > 0) {
                    // intervalRange emits 1..N once a second with no initial delay, where N =
                    // timeToNow / 1000, rounded down. With N = 1200 the label shows 1199 on the
                    // first tick and 0 on the last. Work runs on io and ticks are delivered on the
                    // main thread, so views can be touched.
                    mTimerDisposable = Observable.intervalRange(1, timeToNow / 1000, 0, 1, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Consumer<Long>() {
                                @Override
                                public void accept(@NonNull Long aLong) throws Exception {
                                    if (isLive) {
                                        tvTimeLimite.setText(UploadOperateUtils.secToTime(timeToNow / 1000 - aLong));
                                        // If at most 120 s were left at the start, both labels
                                        // turn red from the first tick. Otherwise they turn red,
                                        // with a one-time toast, at tick N − 120, when 120 s
                                        // remain.
                                        if (timeToNow / 1000 <= 120) {
                                            tvTimeLimite.setTextColor(Color.RED);
                                            getCommitText().setTextColor(Color.RED);
                                        } else {
                                            if (aLong == timeToNow / 1000 - 120) {
                                                tvTimeLimite.setTextColor(Color.RED);
                                                getCommitText().setTextColor(Color.RED);
                                                showToast("请注意，距离测验结束还有2分钟。");
                                            }
                                        }

                                        // The last tick (aLong == N) is expiry. In this branch the
                                        // countdown and commit button are hidden before the user
                                        // is asked whether to submit again.
                                        if (aLong == timeToNow / 1000) {
                                            try {
                                                tvTimeLimite.setVisibility(View.GONE);
                                                getCommit().setVisibility(View.GONE);
                                                long endTime = TimeUtils.getNowTimeMills();
                                                // Adds the time spent on the open question to its
                                                // stored total: now − fragment start + stored.
                                                // Example: 30,000 stored and a fragment opened
                                                // 45,000 ms ago gives 75,000. A
                                                // PPTExamNoQuestionFragment matches none of these
                                                // branches, so nothing is added for it.
                                                if (mBackHandedFragment instanceof PPTExamAnswerQuestionFragment) {
                                                    PPTExamAnswerCache mPPTExamAnswerCache =
                                                            mPPTExamAnswerCaches.get(((PPTExamAnswerQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                                    get(((PPTExamAnswerQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId());
                                                    long nowTime = mPPTExamAnswerCaches.get(((PPTExamAnswerQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                            get(((PPTExamAnswerQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId()).getTime();
                                                    mPPTExamAnswerCache.setTime(endTime - ((PPTExamAnswerQuestionFragment) mBackHandedFragment).getStartTime() + nowTime);
                                                } else if (mBackHandedFragment instanceof PPTExamChoiceQuestionFragment) {
                                                    PPTExamAnswerCache mPPTExamAnswerCache =
                                                            mPPTExamAnswerCaches.get(((PPTExamChoiceQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                                    get(((PPTExamChoiceQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId());
                                                    long nowTime = mPPTExamAnswerCaches.get(((PPTExamChoiceQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                            get(((PPTExamChoiceQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId()).getTime();
                                                    mPPTExamAnswerCache.setTime(endTime - ((PPTExamChoiceQuestionFragment) mBackHandedFragment).getStartTime() + nowTime);

                                                } else if (mBackHandedFragment instanceof PPTExamEnumerateQuestionFragment) {
                                                    PPTExamAnswerCache mPPTExamAnswerCache =
                                                            mPPTExamAnswerCaches.get(((PPTExamEnumerateQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                                    get(((PPTExamEnumerateQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId());
                                                    long nowTime = mPPTExamAnswerCaches.get(((PPTExamEnumerateQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                            get(((PPTExamEnumerateQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId()).getTime();
                                                    mPPTExamAnswerCache.setTime(endTime - ((PPTExamEnumerateQuestionFragment) mBackHandedFragment).getStartTime() + nowTime);

                                                } else if (mBackHandedFragment instanceof PPTExamInputQuestionFragment) {
                                                    PPTExamAnswerCache mPPTExamAnswerCache =
                                                            mPPTExamAnswerCaches.get(((PPTExamInputQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                                    get(((PPTExamInputQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId());
                                                    long nowTime = mPPTExamAnswerCaches.get(((PPTExamInputQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                            get(((PPTExamInputQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId()).getTime();
                                                    mPPTExamAnswerCache.setTime(endTime - ((PPTExamInputQuestionFragment) mBackHandedFragment).getStartTime() + nowTime);

                                                } else if (mBackHandedFragment instanceof PPTExamMutiChoiceQuestionFragment) {
                                                    PPTExamAnswerCache mPPTExamAnswerCache =
                                                            mPPTExamAnswerCaches.get(((PPTExamMutiChoiceQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                                    get(((PPTExamMutiChoiceQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId());
                                                    long nowTime = mPPTExamAnswerCaches.get(((PPTExamMutiChoiceQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                            get(((PPTExamMutiChoiceQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId()).getTime();
                                                    mPPTExamAnswerCache.setTime(endTime - ((PPTExamMutiChoiceQuestionFragment) mBackHandedFragment).getStartTime() + nowTime);

                                                }
                                                // Skipped while a commit is already in flight.
                                                // Otherwise the dialog lets the user either submit
                                                // the map or leave without submitting.
                                                if (!isShowLoading) {
                                                    showCommonCheckTimeOverDialog("提示", "答题时间已到，\n请确认是否再次提交答案?");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                finish();
                                            }
                                        }
                                    }
                                }
                            });
                } else {
                    // No time left on a resubmittable completed exam: the countdown stays hidden
                    // and no timer runs.
                    tvTimeLimite.setVisibility(View.GONE);
                }

            }

        } else {
            // Not completed: look for this user's saved drafts for this teaching id.
            RealmResults<PPTExamAnswerDb> list = realm.where(PPTExamAnswerDb.class)
                    .equalTo("userId", DUTApplication.getUserInfo().getUserId())
                    .equalTo("teachingId", teachingId)
                    .findAll();
            // No drafts yet, including an expired attempt whose drafts were deleted above: one
            // empty Realm record and one blank cache entry are created per question.
            if (list.isEmpty()) {
                for (int i = 0; i < mPPTInfo.getSlides().size(); i++) {
                    Map<String, PPTExamAnswerCache> mPPTExamItem = new HashMap<>();
                    for (int j = 0; j < mPPTInfo.getSlides().get(i).getSlideQuestions().size(); j++) {
                        // Each record is written in its own transaction, so records written before
                        // a failure stay in Realm.
                        realm.beginTransaction();
                        PPTExamAnswerDb mPPTExamAnswerDb = realm.createObject(PPTExamAnswerDb.class);
                        mPPTExamAnswerDb.setAnswerContent("");
                        mPPTExamAnswerDb.setPath("");
                        mPPTExamAnswerDb.setQuestionId(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getQuestionId());
                        mPPTExamAnswerDb.setUserId(DUTApplication.getUserInfo().getUserId());
                        mPPTExamAnswerDb.setTeachingId(teachingId);
                        mPPTExamAnswerDb.setSlideId(mPPTInfo.getSlides().get(i).getSlideId());
                        realm.commitTransaction();
                        PPTExamAnswerCache mPPTExamAnswerCache = new PPTExamAnswerCache();
                        mPPTExamAnswerCache.setAnswerContent("");
                        mPPTExamAnswerCache.setPicPath(new ArrayList<String>());
                        mPPTExamAnswerCache.setQuestionId(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getQuestionId());
                        mPPTExamAnswerCache.setTime(0l);
                        mPPTExamAnswerCache.setClickStatus(0);
                        mPPTExamItem.put(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getQuestionId(), mPPTExamAnswerCache);
                    }
                    mPPTExamAnswerCaches.put(mPPTInfo.getSlides().get(i).getSlideId(), mPPTExamItem);
                }
            } else {
                // Drafts exist but time is up: the cache starts blank and the drafts are not read.
                if (mPPTInfo.getIsTimeOut() == 1) {
                    for (int i = 0; i < mPPTInfo.getSlides().size(); i++) {
                        Map<String, PPTExamAnswerCache> mPPTExamItem = new HashMap<>();
                        for (int j = 0; j < mPPTInfo.getSlides().get(i).getSlideQuestions().size(); j++) {
                            PPTExamAnswerCache mPPTExamAnswerCache = new PPTExamAnswerCache();
                            mPPTExamAnswerCache.setAnswerContent("");
                            mPPTExamAnswerCache.setPicPath(new ArrayList<String>());
                            mPPTExamAnswerCache.setQuestionId(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getQuestionId());
                            mPPTExamAnswerCache.setTime(0l);
                            mPPTExamAnswerCache.setClickStatus(0);
                            mPPTExamItem.put(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getQuestionId(), mPPTExamAnswerCache);
                        }
                        mPPTExamAnswerCaches.put(mPPTInfo.getSlides().get(i).getSlideId(), mPPTExamItem);
                    }
                } else {
                    // Resuming an attempt: each cache entry is rebuilt from the Realm record
                    // matching user, teaching, slide and question. Its single stored path becomes
                    // a one-element picture list, and an empty path gives an empty list.
                    Log.e("有记录","sihos");
                    for (int i = 0; i < mPPTInfo.getSlides().size(); i++) {
                        Map<String, PPTExamAnswerCache> mPPTExamItem = new HashMap<>();
                        for (int j = 0; j < mPPTInfo.getSlides().get(i).getSlideQuestions().size(); j++) {
                            PPTExamAnswerDb mPPTExamAnswerDb = realm.where(PPTExamAnswerDb.class)
                                    .equalTo("userId", DUTApplication.getUserInfo().getUserId())
                                    .equalTo("teachingId", teachingId)
                                    .equalTo("slideId", mPPTInfo.getSlides().get(i).getSlideId())
                                    .equalTo("questionId", mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getQuestionId())
                                    .findFirst();
                            List<String> path = new ArrayList<>();
                            if (!TextUtils.isEmpty(mPPTExamAnswerDb.getPath())) {
                                path.add(mPPTExamAnswerDb.getPath());
                            }
                            PPTExamAnswerCache mPPTExamAnswerCache = new PPTExamAnswerCache();
                            mPPTExamAnswerCache.setAnswerContent(mPPTExamAnswerDb.getAnswerContent());
                            mPPTExamAnswerCache.setPicPath(path);
                            mPPTExamAnswerCache.setQuestionId(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getQuestionId());
                            mPPTExamAnswerCache.setTime(0l);
                            mPPTExamAnswerCache.setClickStatus(0);
                            mPPTExamItem.put(mPPTInfo.getSlides().get(i).getSlideQuestions().get(j).getQuestionId(), mPPTExamAnswerCache);
                        }
                        mPPTExamAnswerCaches.put(mPPTInfo.getSlides().get(i).getSlideId(), mPPTExamItem);
                    }
                }
            }
            // A live attempt gets the same countdown, colour change and expiry time accounting as
            // the completed branch. Here the timer and commit button stay visible, and expiry
            // opens a dialog that can only submit.
            if (mPPTInfo.getIsTimeOut() == 0) {
                tvTimeLimite.setVisibility(View.VISIBLE);
                mTimerDisposable = Observable.intervalRange(1, timeToNow / 1000, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(@NonNull Long aLong) throws Exception {
                                if (isLive) {
                                    tvTimeLimite.setText(UploadOperateUtils.secToTime(timeToNow / 1000 - aLong));
                                    if (timeToNow / 1000 <= 120) {
                                        tvTimeLimite.setTextColor(Color.RED);
                                        getCommitText().setTextColor(Color.RED);
                                    } else {
                                        if (aLong == timeToNow / 1000 - 120) {
                                            tvTimeLimite.setTextColor(Color.RED);
                                            getCommitText().setTextColor(Color.RED);
                                            showToast("请注意，距离测验结束还有2分钟。");
                                        }
                                    }

                                    if (aLong == timeToNow / 1000) {
                                        try {
                                            long endTime = TimeUtils.getNowTimeMills();
                                            if (mBackHandedFragment instanceof PPTExamAnswerQuestionFragment) {
                                                PPTExamAnswerCache mPPTExamAnswerCache =
                                                        mPPTExamAnswerCaches.get(((PPTExamAnswerQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                                get(((PPTExamAnswerQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId());
                                                long nowTime = mPPTExamAnswerCaches.get(((PPTExamAnswerQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                        get(((PPTExamAnswerQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId()).getTime();
                                                mPPTExamAnswerCache.setTime(endTime - ((PPTExamAnswerQuestionFragment) mBackHandedFragment).getStartTime() + nowTime);
                                            } else if (mBackHandedFragment instanceof PPTExamChoiceQuestionFragment) {
                                                PPTExamAnswerCache mPPTExamAnswerCache =
                                                        mPPTExamAnswerCaches.get(((PPTExamChoiceQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                                get(((PPTExamChoiceQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId());
                                                long nowTime = mPPTExamAnswerCaches.get(((PPTExamChoiceQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                        get(((PPTExamChoiceQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId()).getTime();
                                                mPPTExamAnswerCache.setTime(endTime - ((PPTExamChoiceQuestionFragment) mBackHandedFragment).getStartTime() + nowTime);

                                            } else if (mBackHandedFragment instanceof PPTExamEnumerateQuestionFragment) {
                                                PPTExamAnswerCache mPPTExamAnswerCache =
                                                        mPPTExamAnswerCaches.get(((PPTExamEnumerateQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                                get(((PPTExamEnumerateQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId());
                                                long nowTime = mPPTExamAnswerCaches.get(((PPTExamEnumerateQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                        get(((PPTExamEnumerateQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId()).getTime();
                                                mPPTExamAnswerCache.setTime(endTime - ((PPTExamEnumerateQuestionFragment) mBackHandedFragment).getStartTime() + nowTime);

                                            } else if (mBackHandedFragment instanceof PPTExamInputQuestionFragment) {
                                                PPTExamAnswerCache mPPTExamAnswerCache =
                                                        mPPTExamAnswerCaches.get(((PPTExamInputQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                                get(((PPTExamInputQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId());
                                                long nowTime = mPPTExamAnswerCaches.get(((PPTExamInputQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                        get(((PPTExamInputQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId()).getTime();
                                                mPPTExamAnswerCache.setTime(endTime - ((PPTExamInputQuestionFragment) mBackHandedFragment).getStartTime() + nowTime);

                                            } else if (mBackHandedFragment instanceof PPTExamMutiChoiceQuestionFragment) {
                                                PPTExamAnswerCache mPPTExamAnswerCache =
                                                        mPPTExamAnswerCaches.get(((PPTExamMutiChoiceQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                                get(((PPTExamMutiChoiceQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId());
                                                long nowTime = mPPTExamAnswerCaches.get(((PPTExamMutiChoiceQuestionFragment) mBackHandedFragment).getmPPTInfoItem().getSlideId()).
                                                        get(((PPTExamMutiChoiceQuestionFragment) mBackHandedFragment).getmPPTQuestionBean().getQuestionId()).getTime();
                                                mPPTExamAnswerCache.setTime(endTime - ((PPTExamMutiChoiceQuestionFragment) mBackHandedFragment).getStartTime() + nowTime);

                                            }
                                            if (!isShowLoading) {
                                                // This dialog cannot be cancelled, and its only
                                                // button commits the answer map.
                                                showAutoCommitDialog("提示", "答题时间已到，\n系统提交已经完成作答的试题答案。");
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            finish();
                                        }
                                    }
                                }
                            }
                        });
            } else {
                // An attempt that is out of time is switched to completed mode, so every fragment
                // below receives "1". The dialog shown here only dismisses.
                tvTimeLimite.setVisibility(View.GONE);
                completeStatus = "1";
                showCommonCheckDialog("提示", "当前测验试题已经超时不能作答，请确认。");
            }


        }
        // This local, not the field, carries the fragment to the caller.
        BackHandledFragment mBackHandedFragment = null;
        if (mPPTInfoItem != null) {
            if (mPPTInfoItem.getSlideQuestions() != null && mPPTInfoItem.getSlideQuestions().size() > 0) {
                // Stamps the slide's start time; set(0, …) stores the same object back into the
                // slide list.
                mPPTInfoItem.setStartTime(TimeUtils.getNowTimeMills());
                mPPTInfo.getSlides().set(0, mPPTInfoItem);
                // Every question fragment receives the question, the slide and completeStatus; the
                // no-question fragment receives only the slide and the status.
                mPPTQuestionInfo = mPPTInfoItem.getSlideQuestions().get(0);
                // A question type other than the TYPE_ constants, or a slide with no questions,
                // gets the no-question fragment.
                if (mPPTQuestionInfo.getQuestionType() == TYPE_INPUT) {
                    mBackHandedFragment = new PPTExamInputQuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PPT_QUESTION_INFO, mPPTQuestionInfo);
                    bundle.putSerializable(PPT_INFO_ITEM, mPPTInfoItem);
                    bundle.putString("completeStatus", completeStatus);
                    mBackHandedFragment.setArguments(bundle);
                } else if (mPPTQuestionInfo.getQuestionType() == TYPE_CHOICE) {
                    mBackHandedFragment = new PPTExamChoiceQuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PPT_QUESTION_INFO, mPPTQuestionInfo);
                    bundle.putSerializable(PPT_INFO_ITEM, mPPTInfoItem);
                    bundle.putString("completeStatus", completeStatus);
                    mBackHandedFragment.setArguments(bundle);
                } else if (mPPTQuestionInfo.getQuestionType() == TYPE_MULTI_CHOICE) {
                    mBackHandedFragment = new PPTExamMutiChoiceQuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PPT_INFO_ITEM, mPPTInfoItem);
                    bundle.putSerializable(PPT_QUESTION_INFO, mPPTQuestionInfo);
                    bundle.putString("completeStatus", completeStatus);
                    mBackHandedFragment.setArguments(bundle);
                } else if (mPPTQuestionInfo.getQuestionType() == TYPE_QUESTION_ANSWER) {
                    mBackHandedFragment = new PPTExamAnswerQuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PPT_INFO_ITEM, mPPTInfoItem);
                    bundle.putSerializable(PPT_QUESTION_INFO, mPPTQuestionInfo);
                    bundle.putString("completeStatus", completeStatus);
                    mBackHandedFragment.setArguments(bundle);
                } else if(mPPTQuestionInfo.getQuestionType() == TYPE_EM){
                    mBackHandedFragment = new PPTExamEnumerateQuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("completeStatus", completeStatus);
                    bundle.putSerializable(PPT_INFO_ITEM, mPPTInfoItem);
                    bundle.putSerializable(PPT_QUESTION_INFO, mPPTQuestionInfo);
                    mBackHandedFragment.setArguments(bundle);
                }
                else {
                    mBackHandedFragment = new PPTExamNoQuestionFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("completeStatus", completeStatus);
                    bundle.putSerializable(PPT_INFO_ITEM, mPPTInfoItem);
                    mBackHandedFragment.setArguments(bundle);
                }
            } else {
                mBackHandedFragment = new PPTExamNoQuestionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("completeStatus", completeStatus);
                bundle.putSerializable(PPT_INFO_ITEM, mPPTInfoItem);
                mBackHandedFragment.setArguments(bundle);
            }
        } else {
            // With no slide info the activity finishes, and null is returned as the first
            // fragment.
            showToast("没有ppt信息");
            finish();
        }
        return mBackHandedFragment;
    }

    /**
     * Creates the answer presenter, the exception reporter and the upload helper that the submit
     * dialogs and back-key error reporting depend on; no server time is requested here.
     */
    @Override
    protected void getBaseServerTime() {
        mPresenter = new PPTAnswerPresenter(this);
        exceptionPresenter = new ExceptionPresenter();
        mOperate = new UploadOperateUtils();
    }


    /**
     * Message dialog with a single button that only dismisses it; the activity stays open.
     */
    private void showCommonCheckDialog(String title, String content) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_back_article, null);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText(content);
        tv_title.setText(title);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }


    /**
     * Expiry prompt for a completed exam. Cancel dismisses and finishes without submitting, and OK
     * marks a commit in flight and sends the whole answer map under the first slide's teaching id.
     * The dialog stays cancelable, so the back key closes it with neither action.
     */
    private void showCommonCheckTimeOverDialog(String title, String content) {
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
                dialog.dismiss();
                finish();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isShowLoading = true;
                mPresenter.examCommitAnswer(mPPTInfoItem.getTeachingId(), mPPTExamAnswerCaches);

            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Expiry dialog for a live attempt. Cancelling and outside touches are switched off, so the
     * button, which always commits, is the only way out.
     */
    private void showAutoCommitDialog(String title, String content) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_back_article, null);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText(content);
        tv_title.setText(title);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isShowLoading = true;
                mPresenter.examCommitAnswer(mPPTInfoItem.getTeachingId(), mPPTExamAnswerCaches);
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    @Override
    public void showProgress() {
        // Progress calls from the presenter are ignored once the activity is destroyed.
        if (isLive)
            showProgressDialog();
    }

    @Override
    public void hideProgress() {
        if (isLive)
            hideProgressDialog();
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    /**
     * Callbacks from IPPTContentView that this activity receives but does not act on; the question
     * fragments work with the presenter on their own.
     */
    @Override
    public void getAnswerShow(String responseF) {

    }

    @Override
    public void saveAutoResp(PPTResp bean) {

    }

    @Override
    public void getNewPPTimage(String fileName) {

    }

    @Override
    public void getPollingPPTQuestion(List<? extends PPTResp.DataBean.slideQuestionsBean> slideQuestions) {

    }

    @Override
    public void getAutoAnswerSingle(AutoAnswerSingleResp.DataBean record) {

    }

    @Override
    public void getAnalysisFlag(String flag) {

    }

    @Override
    public void deletePicSuccess() {

    }

    @Override
    public void uploadPicSuccess(String attachmentUrl) {

    }

    @Override
    protected void onDestroy() {
        // isLive is cleared before the timer is disposed, so a tick already queued on the main
        // thread does nothing. Realm is closed only after the timer has stopped.
        isLive = false;
        if (mTimerDisposable != null) {
            mTimerDisposable.dispose();
        }
        realm.close();
        super.onDestroy();
    }

    @Override
    public void savePPTQuestionStartTimeSuccess(long endTime) {

    }

    @Override
    public void savePPTQuestionStartTimeFaild() {

    }

    @Override
    public void commitSuccessForWenDa(String picPaths) {

    }

    @Override
    public void commitSuccessForExceptWenDa() {

    }

    @Override
    public void getServerTimeSuccess(String time) {

    }

    @Override
    public void takeUploadPhoto() {

    }

    /**
     * Successful submit: clears the in-flight flag, reports operate code "0" and closes the
     * activity.
     */
    @Override
    public void commitSuccess() {
        isShowLoading = false;
        showToast("提交成功");
        exceptionPresenter.examUploadOperate("0");
        finish();
    }

    /**
     * Rejected submit: reports code "1" and offers to retry or to go back.
     */
    @Override
    public void uploadExamAnswerFalse() {
        isShowLoading = false;
        exceptionPresenter.examUploadOperate("1");
        showUpLoadToast("提示", "提交测验答案失败，是否再次提交答案？");
    }

    /**
     * Error during submit: reports code "2" and shows no dialog, leaving the user on the current
     * screen with the flag cleared.
     */
    @Override
    public void uploadExamAnswerError() {
        isShowLoading = false;
        exceptionPresenter.examUploadOperate("2");
    }

    /**
     * Retry dialog that cannot be cancelled: one button commits the map again, and the other opens
     * an exit confirmation.
     */
    private void showUpLoadToast(String title, String content) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText(content);
        tv_title.setText(title);
        btn_ok.setText("重新提交");
        btn_cancel.setText("返回列表");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isShowLoading = true;
                mPresenter.examCommitAnswer(mPPTInfoItem.getTeachingId(), mPPTExamAnswerCaches);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared dialog field is read when the button is clicked, so this dismiss must
                // come before showBackCheckToast replaces the field with a new dialog.
                dialog.dismiss();
                if ("1".equals(completeStatus))
                    showBackCheckToast("提示", "是否确认退出？");
                else
                    showBackCheckToast("提示", "当前如若退出将视为未参与，是否确认退出？");

            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Exit confirmation: one button submits again and the other finishes without submitting. Its
     * wording, chosen by the caller, depends on completeStatus.
     */
    private void showBackCheckToast(String title, String content) {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText(content);
        tv_title.setText(title);
        btn_cancel.setText("退出");
        btn_ok.setText("再次提交");
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                isShowLoading = true;
                mPresenter.examCommitAnswer(mPPTInfoItem.getTeachingId(), mPPTExamAnswerCaches);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }
}
