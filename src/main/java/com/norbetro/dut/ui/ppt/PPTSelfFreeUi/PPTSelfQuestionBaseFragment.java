/*
 * Each instance shows one slide image and at most one of its questions. Moving to another question
 * or slide replaces it with a new fragment through addFragment, which receives the course, slide,
 * question, mode and image list as arguments. A slide change takes two steps: changeSlide saves
 * the stay time and asks the presenter for server time, then getServerTimeSuccess uses
 * pendingSlide to stamp the new slide's start time and open it. commit sends the subclass's
 * answer, picture and elapsed time. The success callbacks then mark the question answered and the
 * slide completed. isLive makes callbacks that arrive after the view is destroyed return early.
 */
package com.norbetro.dut.ui.ppt.PPTSelfFreeUi;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.PPTSelfButtonAdapter;
import com.norbetro.dut.adapter.PPTSelfButtonNewAdapter;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.model.resp.ppt.pptSelfListResp;
import com.norbetro.dut.presenter.ppt.PPTAnswerPresenter;
import com.norbetro.dut.ui.ppt.BackHandledFragment;
import com.norbetro.dut.ui.ppt.PPTAnswerViewHelper;
import com.norbetro.dut.ui.ppt.PPTQuestionBaseFragment;
import com.norbetro.dut.ui.ppt.PPTSelfActivity;
import com.norbetro.dut.util.api.Apis;
import com.norbetro.dut.util.file.FileUtil;
import com.norbetro.dut.util.third.TimeUtils;
import com.norbetro.dut.view.DUTHorizontalRecyclerView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 自学课件中一道小题或一页无题页面的公共部分：页面图片、页面条、上一题/下一题、换页时记录停留时间、
 * 提交答案与显示正确答案。子类只负责作答区域（initAnswerView）与取出答案（getAnswer），见 PPTQuestionBaseFragment。
 * 宿主为 PPTSelfFreeActivity（自由浏览，可跳到任意页）或 PPTSelfActivity（按顺序学习，本页的题做完才能往后翻）。
 */
public abstract class PPTSelfQuestionBaseFragment extends PPTQuestionBaseFragment {

    /**
     * The whole course, including the slide list that page numbers, the page strip and navigation
     * use.
     */
    protected pptSelfListResp.DataBean mPPTInfo;
    /**
     * The slide currently shown; its start time and completion flag are read and updated here.
     */
    protected pptSelfListResp.DataBean.SlidesBean mPPTInfoItem;
    /**
     * 无题页面时为 null
     */
    protected pptSelfListResp.DataBean.SlidesBean.SlideQuestionsBean mPPTQuestionBean;
    /**
     * "1" 学习，"2" 挑战，"3" 浏览
     */
    protected String studyMode;
    /**
     * False only in challenge mode for a question already answered, or after a successful commit
     * in that mode.
     */
    protected boolean editable;

    private List<String> pptImageList = new ArrayList<>();
    private PPTAnswerPresenter mPresenter;
    /**
     * Reset in initView and after each successful commit, so the time sent with an answer covers
     * only the time since then.
     */
    private long startTime;
    /**
     * Zero-based index in mPPTInfo.getSlides(), found by slide id and 0 if the id is not found.
     */
    private int slidePosition;
    private int mQuestionIndex;
    /**
     * True when the host is the ordered-study activity, which turns on the order checks in
     * canGoTo.
     */
    private boolean sequential;
    /**
     * 等服务器时间返回后要换到的页，-1 表示没有
     */
    private int pendingSlide = -1;
    /**
     * Set in initView and cleared in onDestroyView.
     */
    private boolean isLive;

    private TextView tvRightAnswer;
    private Button btnCommit;
    private BaseQuickAdapter buttonAdapter;

    /**
     * 问答题随答案上传的图片，其他题型没有
     */
    protected File getAnswerPicture() {
        // null means commit requires a non-empty text answer.
        return null;
    }

    /**
     * 问答题提交后服务器保存的图片路径
     */
    protected void onPictureSaved(String path) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ppt_self_question;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initView(View view, Bundle savedInstanceState) {
        // Set before any presenter call, so that results are accepted.
        isLive = true;
        // Local clock; the time spent on a commit is measured from here.
        startTime = TimeUtils.getNowTimeMills();
        mPresenter = new PPTAnswerPresenter(this);
        // These keys must match the ones newFragment writes; a missing course or slide fails with
        // a null dereference further down.
        mPPTInfo = (pptSelfListResp.DataBean) getArguments().getSerializable(PPTSelfFreeActivity.PPTINFO);
        mPPTInfoItem = (pptSelfListResp.DataBean.SlidesBean) getArguments().getSerializable(PPTSelfFreeActivity.PPT_INFO_ITEM);
        mPPTQuestionBean = (pptSelfListResp.DataBean.SlidesBean.SlideQuestionsBean) getArguments().getSerializable(PPTSelfFreeActivity.PPT_QUESTION_INFO);
        studyMode = getArguments().getString("STUDY_MODE");
        Serializable images = getArguments().getSerializable("pptImage");
        if (images != null) {
            // Unchecked cast; the list is only indexed by slide position, with a fallback when it
            // is too short.
            pptImageList = (List<String>) images;
        }
        // PPTSelfActivity extends PPTSelfFreeActivity, so only this subclass test can tell the two
        // hosts apart.
        sequential = getActivity() instanceof PPTSelfActivity;
        slidePosition = indexOfSlide();
        // A page without a question uses index 0, so labelPaging treats it as both the first and
        // the last question.
        mQuestionIndex = mPPTQuestionBean == null ? 0 : indexOfQuestion();
        // 挑战模式每题只能作答一次
        editable = !("2".equals(studyMode) && mPPTQuestionBean != null && mPPTQuestionBean.getAnswered() == 1);

        SimpleDraweeView imgPpt = (SimpleDraweeView) view.findViewById(R.id.img_ppt);
        TextView tvPage = (TextView) view.findViewById(R.id.tv_page);
        LinearLayout llQuestion = (LinearLayout) view.findViewById(R.id.ll_question);
        tvRightAnswer = (TextView) view.findViewById(R.id.tv_right_answer);
        btnCommit = (Button) view.findViewById(R.id.btn_commit);
        Button btnLast = (Button) view.findViewById(R.id.btn_last);
        Button btnNext = (Button) view.findViewById(R.id.btn_next);
        DUTHorizontalRecyclerView rvButtons = (DUTHorizontalRecyclerView) view.findViewById(R.id.horizontalListview_button);

        // Adjusts the host's title bar: the title follows the mode, the host's commit button is
        // hidden, and back goes through leave so the stay time is saved.
        getHoldingActivity().getTitleView().setText(modeTitle());
        getHoldingActivity().getCommit().setVisibility(View.GONE);
        getHoldingActivity().getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leave();
            }
        });

        // For example, slidePosition 2 of 8 slides reads "第3页/共8页".
        tvPage.setText("第" + (slidePosition + 1) + "页/共" + mPPTInfo.getSlides().size() + "页");
        // 已下载到本地的页面图片优先
        File picFile = new File(FileUtil.getDownloadSelfPPTDir("/" + DUTApplication.getUserInfo().getUserId() + "/" + mPPTInfoItem.getTeachingId() + "/downPic"),
                mPPTInfoItem.getTeachingId() + "_" + mPPTInfoItem.getSlideId() + "_" + slidePosition + FileUtil.getSelfPPTSuffix());
        // The local name is teachingId_slideId_position plus the suffix, under a per-user,
        // per-teaching downPic directory; position 2 of teaching T, slide S gives T_S_2 with the
        // suffix.
        if (picFile.exists()) {
            imgPpt.setImageURI(Uri.fromFile(picFile));
        } else {
            // Uses the slide's own image path when the image list has no entry at this position;
            // both kinds of path are relative to TEST_URL2.
            String image = slidePosition < pptImageList.size() ? pptImageList.get(slidePosition) : mPPTInfoItem.getSlideImage();
            imgPpt.setImageURI(Uri.parse(Apis.TEST_URL2 + image));
        }

        // 页面条
        if (sequential) {
            // Both adapters receive the 1-based current page number, and the choice of adapter
            // follows the host type.
            buttonAdapter = new PPTSelfButtonAdapter(mPPTInfo.getSlides(), slidePosition + 1);
        } else {
            buttonAdapter = new PPTSelfButtonNewAdapter(mPPTInfo.getSlides(), slidePosition + 1);
        }
        rvButtons.setAdapter(buttonAdapter);
        rvButtons.smoothScrollToPosition(slidePosition);
        rvButtons.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the current page does nothing.
                if (position == slidePosition) {
                    return;
                }
                if (canGoTo(position)) {
                    changeSlide(position);
                } else {
                    showToast("请先完成本页的题目，按顺序学习");
                }
            }
        });

        // 上一题 / 下一题
        final int questionCount = questionCount();
        // Labels come from zero-based indexes; see labelPaging for the hide and text rules.
        labelPaging(btnLast, btnNext, mQuestionIndex, questionCount, slidePosition, mPPTInfo.getSlides().size());
        btnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back from the first question opens the previous slide through changeSlide,
                // so stay time is recorded; going back from a later question replaces the fragment
                // directly, with no server-time request.
                if (mQuestionIndex == 0) {
                    if (slidePosition > 0) {
                        changeSlide(slidePosition - 1);
                    }
                } else {
                    addFragment(newQuestionFragment(mPPTInfoItem.getSlideQuestions().get(mQuestionIndex - 1)));
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After the last question, moves on only if there is a later slide that canGoTo
                // allows; the last question of the last slide does nothing, and labelPaging has
                // already hidden the button there.
                if (mQuestionIndex + 1 < questionCount) {
                    addFragment(newQuestionFragment(mPPTInfoItem.getSlideQuestions().get(mQuestionIndex + 1)));
                } else if (slidePosition + 1 < mPPTInfo.getSlides().size()) {
                    // Fails only in ordered study when this slide's questions are not all answered
                    // and the next slide is not already completed.
                    if (canGoTo(slidePosition + 1)) {
                        changeSlide(slidePosition + 1);
                    } else {
                        showToast("请先完成本页的题目");
                    }
                }
            }
        });

        // 小题
        if (mPPTQuestionBean == null) {
            // The completion flag set below is what canGoTo checks when this slide is reached
            // again in ordered study.
            llQuestion.setVisibility(View.GONE);
            // 没有小题的页面看过即算完成
            mPPTInfoItem.setQuestionsCompleted(1);
        } else {
            // Pre-fills the stored answer; editable decides whether the subclass builds input
            // widgets or read-only ones.
            showQuestion(view, mQuestionIndex, questionCount, mPPTQuestionBean.getScore(), mPPTQuestionBean.getQuestionContent(),
                    mPPTQuestionBean.getAnswerContent(), editable);
            // Hidden when the question is locked; the label becomes "重新提交" once the question has
            // been answered.
            btnCommit.setVisibility(editable ? View.VISIBLE : View.GONE);
            btnCommit.setText(mPPTQuestionBean.getAnswered() == 1 ? "重新提交" : "提交");
            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commit();
                }
            });
            // Shows the stored right answer; getAnswerShow can replace it later.
            showRightAnswer(mPPTQuestionBean.getRightAnswer());
        }
    }

    /**
     * A null or unknown mode gives "自学".
     */
    private String modeTitle() {
        if ("1".equals(studyMode)) {
            return "学习模式";
        } else if ("2".equals(studyMode)) {
            return "挑战模式";
        } else if ("3".equals(studyMode)) {
            return "浏览模式";
        }
        return "自学";
    }

    private int indexOfSlide() {
        // Matches on slide id and falls back to 0, so a slide missing from the list is shown as
        // page 1.
        for (int i = 0; i < mPPTInfo.getSlides().size(); i++) {
            if (mPPTInfo.getSlides().get(i).getSlideId().equals(mPPTInfoItem.getSlideId())) {
                return i;
            }
        }
        return 0;
    }

    private int indexOfQuestion() {
        // Matches on question id and falls back to 0 when the id is not found.
        for (int i = 0; i < mPPTInfoItem.getSlideQuestions().size(); i++) {
            if (mPPTInfoItem.getSlideQuestions().get(i).getQuestionId().equals(mPPTQuestionBean.getQuestionId())) {
                return i;
            }
        }
        return 0;
    }

    private int questionCount() {
        // A null question list counts as zero questions.
        return mPPTInfoItem.getSlideQuestions() == null ? 0 : mPPTInfoItem.getSlideQuestions().size();
    }

    /**
     * 自由浏览可去任意页；按顺序学习时只能回到前面的页、去已完成的页，或在本页完成后去下一页
     */
    private boolean canGoTo(int position) {
        // With ordered study on slide 2: target 1 is allowed, target 5 only if it is already
        // completed, and target 3 only if every question on slide 2 is answered.
        if (!sequential || position < slidePosition) {
            return true;
        }
        if (mPPTInfo.getSlides().get(position).getQuestionsCompleted() == 1) {
            return true;
        }
        return position == slidePosition + 1 && slideCompleted();
    }

    private boolean slideCompleted() {
        // Checks only the current slide's questions; a slide with no questions counts as done.
        if (questionCount() == 0) {
            return true;
        }
        for (pptSelfListResp.DataBean.SlidesBean.SlideQuestionsBean question : mPPTInfoItem.getSlideQuestions()) {
            if (question.getAnswered() != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * 换页：记下本页的停留时间，取得服务器时间作为新页的开始时间后打开新页
     */
    private void changeSlide(int position) {
        // Stay time is saved with type "0" before the request. If the server time never arrives,
        // nothing opens, and a second call before the reply replaces the target.
        saveStayTime("0");
        pendingSlide = position;
        mPresenter.getServerTime();
    }

    /**
     * 离开自学：记下本页的停留时间后关闭
     */
    private void leave() {
        // Saves with type "1" and finishes at once, without waiting for the save result.
        saveStayTime("1");
        getHoldingActivity().finish();
    }

    private void saveStayTime(String recordType) {
        String slideStart = mPPTInfoItem.getPptStartTime();
        // A slide with no recorded start time has no stay time to save; getServerTimeSuccess sets
        // the start time for slides opened through changeSlide.
        if (TextUtils.isEmpty(slideStart)) {
            return;
        }
        mPresenter.saveSelfStayTime(mPPTInfoItem.getTeachingSlideId(), mPPTInfoItem.getSlideId(), mPPTInfo.getClassId(),
                mPPTInfo.getTeachingId(), mPPTInfo.getSelfTaughtId(), slideStart, recordType);
    }

    /**
     * 页面的第一道小题，没有小题时为无题页面
     */
    private BackHandledFragment newSlideFragment(pptSelfListResp.DataBean.SlidesBean slide) {
        // A null or empty question list gives the page without a question.
        if (slide.getSlideQuestions() != null && slide.getSlideQuestions().size() > 0) {
            return newFragment(slide, slide.getSlideQuestions().get(0));
        }
        return newFragment(slide, null);
    }

    private BackHandledFragment newQuestionFragment(pptSelfListResp.DataBean.SlidesBean.SlideQuestionsBean question) {
        // Keeps the current slide, so its start time and stay-time record carry over to the next
        // question.
        return newFragment(mPPTInfoItem, question);
    }

    private BackHandledFragment newFragment(pptSelfListResp.DataBean.SlidesBean slide,
            pptSelfListResp.DataBean.SlidesBean.SlideQuestionsBean question) {
        BackHandledFragment fragment;
        if (question == null) {
            fragment = new PPTQuestionNoCountSelfFreeFragment();
        } else {
            switch (question.getQuestionType()) {
                case PPTSelfFreeActivity.TYPE_INPUT:
                    fragment = new PPTQuestionInputSelfFreeFragment();
                    break;
                case PPTSelfFreeActivity.TYPE_CHOICE:
                    fragment = new PPTQuestionChoiceSelfFreeFragment();
                    break;
                case PPTSelfFreeActivity.TYPE_MULTI_CHOICE:
                    fragment = new PPTQuestionMutiChoiceSelfFreeFragment();
                    break;
                case PPTSelfFreeActivity.TYPE_QUESTION_ANSWER:
                    fragment = new PPTQuestionAnswerSelfFreeFragment();
                    break;
                case PPTSelfFreeActivity.TYPE_EM:
                    fragment = new PPTQuestionEnumerateSelfFreeFragment();
                    break;
                default:
                    // An unknown type is shown as a page without a question, and clearing question
                    // keeps it out of the arguments, so the new fragment marks that slide
                    // completed.
                    fragment = new PPTQuestionNoCountSelfFreeFragment();
                    question = null;
                    break;
            }
        }
        // Writes the same keys initView reads, carrying the mode and image list forward.
        Bundle bundle = new Bundle();
        bundle.putSerializable(PPTSelfFreeActivity.PPTINFO, mPPTInfo);
        bundle.putSerializable(PPTSelfFreeActivity.PPT_INFO_ITEM, slide);
        if (question != null) {
            bundle.putSerializable(PPTSelfFreeActivity.PPT_QUESTION_INFO, question);
        }
        bundle.putString("STUDY_MODE", studyMode);
        bundle.putSerializable("pptImage", (Serializable) pptImageList);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void commit() {
        String answer = getAnswer();
        File picture = getAnswerPicture();
        // A picture alone is enough, so a question-answer page with only a photo can be submitted.
        if (PPTAnswerViewHelper.isEmptyAnswer(answer) && picture == null) {
            showToast("答案不能为空");
            return;
        }
        // Milliseconds since startTime, sent as a string.
        long spend = TimeUtils.getNowTimeMills() - startTime;
        // mPPTQuestionBean is non-null here, because the commit button is only wired up when there
        // is a question.
        mPresenter.commitSelfAnswer(mPPTInfo.getTeachingId(), mPPTInfo.getSelfTaughtId(), mPPTInfo.getClassId(),
                mPPTInfoItem.getSlideId(), mPPTQuestionBean.getQuestionId(), mPPTQuestionBean.getQuestionType(),
                answer, "" + spend, studyMode, picture);
    }

    /**
     * 提交成功：记下答案，本页的题都做完时本页算完成
     */
    private void onCommitted() {
        // Both success callbacks end here, so this check also covers commitSuccessForExceptWenDa.
        if (!isLive) {
            return;
        }
        startTime = TimeUtils.getNowTimeMills();
        // Saves the submitted answer on the question so that a later visit pre-fills it.
        mPPTQuestionBean.setAnswerContent(getAnswer());
        mPPTQuestionBean.setAnswered(1);
        if (slideCompleted()) {
            mPPTInfoItem.setQuestionsCompleted(1);
        }
        // Refreshes the page strip so it reflects the new completion state.
        buttonAdapter.notifyDataSetChanged();
        showToast("提交成功");
        // In challenge mode, hides the commit button after the first success, so no second
        // submission is possible.
        if ("2".equals(studyMode)) {
            editable = false;
            btnCommit.setVisibility(View.GONE);
        } else {
            btnCommit.setText("重新提交");
        }
    }

    private void showRightAnswer(String rightAnswer) {
        // 挑战模式不显示正确答案
        if (TextUtils.isEmpty(rightAnswer) || "2".equals(studyMode)) {
            tvRightAnswer.setVisibility(View.GONE);
        } else {
            tvRightAnswer.setVisibility(View.VISIBLE);
            tvRightAnswer.setText("正确答案：" + rightAnswer);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true so back is consumed here; leave has already saved the stay time and closed
        // the host.
        leave();
        return true;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so callbacks that arrive during or after teardown return early.
        isLive = false;
        super.onDestroyView();
    }

    // ---------------- IPPTContentView

    @Override
    public void getServerTimeSuccess(String time) {
        // Ignores a server time that arrives with no slide change pending, or after the view is
        // gone.
        if (!isLive || pendingSlide < 0) {
            return;
        }
        pptSelfListResp.DataBean.SlidesBean slide = mPPTInfo.getSlides().get(pendingSlide);
        // Cleared before opening the slide, so a duplicate reply cannot open it twice.
        pendingSlide = -1;
        // The server time becomes the new slide's start, which saveStayTime sends later.
        slide.setPptStartTime(time);
        addFragment(newSlideFragment(slide));
    }

    @Override
    public void commitSuccessForWenDa(String picPaths) {
        if (!isLive) {
            return;
        }
        // The path is stored on the question before onPictureSaved, so the subclass can show the
        // server copy.
        mPPTQuestionBean.setAnswerPicture(picPaths);
        onPictureSaved(picPaths);
        onCommitted();
    }

    @Override
    public void commitSuccessForExceptWenDa() {
        onCommitted();
    }

    @Override
    public void getAnswerShow(String answer) {
        if (!isLive) {
            return;
        }
        // Keeps the answer on the question so it is still there for the next fragment built from
        // this question.
        mPPTQuestionBean.setRightAnswer(answer);
        showRightAnswer(answer);
    }

    /**
     * 选项转为 {选项号, 内容}
     */
    protected List<String[]> optionList() {
        // A null option list gives an empty list.
        List<String[]> options = new ArrayList<>();
        if (mPPTQuestionBean.getOptions() != null) {
            for (pptSelfListResp.DataBean.SlidesBean.SlideQuestionsBean.OptionsBean option : mPPTQuestionBean.getOptions()) {
                options.add(new String[]{option.getOptionIndex(), option.getOptionContent()});
            }
        }
        return options;
    }

    /**
     * 填空、列举的空数（至少一个）
     */
    protected int blankCount() {
        // A null or empty blanksInfo gives 1; three entries give 3.
        return mPPTQuestionBean.getBlanksInfo() == null || mPPTQuestionBean.getBlanksInfo().isEmpty() ? 1 : mPPTQuestionBean.getBlanksInfo().size();
    }
}
