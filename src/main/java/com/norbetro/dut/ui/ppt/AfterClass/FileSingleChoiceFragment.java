/*
 * Shows one single-choice question from the list held by FileQuestionActivity, submits the chosen
 * option through FileQuesitonPresenter, and moves between questions by pushing a new fragment or
 * removing itself. The teaching ids, the list and a per-question time map are read from the host
 * in initView; the question itself comes from the "questionBean" argument. Each submit, next or
 * previous tap first calls bankTime, which adds the time since startTime to the question's entry
 * in the shared map, and commitSuccess then resets that entry to zero.
 */
package com.norbetro.dut.ui.ppt.AfterClass;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.ppt.FileQuestionListResp;
import com.norbetro.dut.presenter.ppt.FileQuesitonPresenter;
import com.norbetro.dut.ui.ppt.BackHandledFragment;
import com.norbetro.dut.ui.ppt.PPTAnswerViewHelper;
import com.norbetro.dut.util.third.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 资料思考题中的单选题，列表由 FileQuestionActivity 持有。下一题打开新的 Fragment，上一题出栈。
 */
public class FileSingleChoiceFragment extends BackHandledFragment implements FileQuesitonView {

    /**
     * Host activity, set in initView; it is null before that, which the progress methods check.
     */
    private FileQuestionActivity mParentActivity;
    private FileQuestionListResp.FileQuestionBean mQuestion;
    private List<FileQuestionListResp.FileQuestionBean> fileQuestionBeanList;
    /**
     * Milliseconds per question id, taken from the host, so time from every fragment showing the
     * same question adds up in one entry.
     */
    private HashMap<String, Long> timeMap;
    private String teachingId;
    private String selfTaughtId;
    private int questionIndex;
    /**
     * Start of the current timing span; bankTime and commitSuccess move it forward.
     */
    private long startTime;
    private FileQuesitonPresenter mPresenter;
    /**
     * Its getAnswer supplies the selection for the submit check and for commitSuccess.
     */
    private PPTAnswerViewHelper.OptionGroup optionGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file_single_choice;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Timing starts when the view is built.
        startTime = TimeUtils.getNowTimeMills();
        mPresenter = new FileQuesitonPresenter(this);
        mParentActivity = (FileQuestionActivity) getHoldingActivity();
        teachingId = mParentActivity.getTeachingId();
        selfTaughtId = mParentActivity.getSelfTaughtId();
        fileQuestionBeanList = mParentActivity.getFileQuestionBeanList();
        timeMap = mParentActivity.getTimeMap();
        // The arguments must hold a serialized question under "questionBean"; goNext puts it there
        // when pushing the next fragment.
        mQuestion = (FileQuestionListResp.FileQuestionBean) getArguments().getSerializable("questionBean");
        // 序号从 1 开始
        questionIndex = mQuestion.getQuestionIndex();

        Button btnLast = (Button) view.findViewById(R.id.btn_last);
        Button btnNext = (Button) view.findViewById(R.id.btn_next);
        TextView tvQuestionCount = (TextView) view.findViewById(R.id.tv_question_count);
        TextView tvQuestionScore = (TextView) view.findViewById(R.id.tv_question_score);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        TextView tvCommit = (TextView) view.findViewById(R.id.tv_commit);
        LinearLayout llOptions = (LinearLayout) view.findViewById(R.id.ll_answer_area);

        // With a one-question list both buttons end up hidden, since index 1 is then also the list
        // size.
        if (questionIndex == 1) {
            btnLast.setVisibility(View.GONE);
        }
        if (questionIndex == fileQuestionBeanList.size()) {
            btnNext.setVisibility(View.GONE);
        }
        // Example: the third of five questions shows "3/5".
        tvQuestionCount.setText(questionIndex + "/" + fileQuestionBeanList.size());
        tvQuestionScore.setText("(" + mQuestion.getScore() + "分)");
        tvContent.setText(mQuestion.getQuestionContent());

        List<String[]> options = new ArrayList<>();
        // A null option list gives no option pairs instead of an exception.
        if (mQuestion.getOptions() != null) {
            for (FileQuestionListResp.FileQuestionBean.OptionsBean option : mQuestion.getOptions()) {
                // Each option becomes a pair of its index and its text, the form OptionGroup is
                // given.
                options.add(new String[]{option.getOptionIndex(), option.getOptionContent()});
            }
        }
        optionGroup = new PPTAnswerViewHelper.OptionGroup(getHoldingActivity(), llOptions, options, mQuestion.getAnswerContent(), false, true, null);

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answer = optionGroup.getAnswer();
                // TextUtils.isEmpty is true for both null and "", so with no selection the user
                // gets a message, nothing is sent and no time is banked.
                if (TextUtils.isEmpty(answer)) {
                    showToast("请选择答案");
                } else {
                    bankTime();
                    // Time is banked first so the duration sent includes the current stay; it goes
                    // as a decimal string.
                    mPresenter.saveAnswer(mQuestion.getQuestionId(), teachingId, selfTaughtId, answer, "" + timeMap.get(mQuestion.getQuestionId()));
                }
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankTime();
                goNext();
            }
        });
        btnLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bankTime();
                // Removing this fragment goes back to the previous question's fragment.
                removeFragment();
            }
        });
    }

    /**
     * 本次停留的时间计入该题
     */
    private void bankTime() {
        // Example: startTime 10000, now 25000 and a stored 5000 give 20000 stored and startTime
        // 25000, so the next call counts only later time. The map must already hold an entry for
        // this id, since the stored Long is unboxed before adding.
        long now = TimeUtils.getNowTimeMills();
        timeMap.put(mQuestion.getQuestionId(), timeMap.get(mQuestion.getQuestionId()) + (now - startTime));
        startTime = now;
    }

    private void goNext() {
        // 序号从 1 开始，所以 get(questionIndex) 是下一题
        FileQuestionListResp.FileQuestionBean nextQuestion = fileQuestionBeanList.get(questionIndex);
        Bundle bundle = new Bundle();
        bundle.putSerializable("questionBean", nextQuestion);
        // Type 2 opens another single-choice fragment and type 4 the written-answer fragment; any
        // other type adds nothing, so the tap only banks time.
        if (nextQuestion.getQuestionType() == 2) {
            FileSingleChoiceFragment fragment = new FileSingleChoiceFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        } else if (nextQuestion.getQuestionType() == 4) {
            FileAnswerQuesitonFragment fragment = new FileAnswerQuesitonFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back key to the host.
        return false;
    }

    @Override
    public void showProgress() {
        if (null != mParentActivity) {
            showProgressDialog();
        }
    }

    @Override
    public void hideProgress() {
        if (null != mParentActivity) {
            hideProgressDialog();
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void commitSuccess() {
        // Restarts the span and zeroes the stored time, so a later submit of this question reports
        // only time spent after this one.
        startTime = TimeUtils.getNowTimeMills();
        // 提交后重新计时
        timeMap.put(mQuestion.getQuestionId(), 0L);
        // Records the submitted choice on this fragment's question bean.
        mQuestion.setAnswerContent(optionGroup.getAnswer());
        showToast("提交成功");
    }
}
