/*
 * Shows one open-answer question from the list owned by FileQuestionActivity and lets the user
 * submit an answer or move to the neighbouring question. The question arrives as a serialized bean
 * in the arguments, and its 1-based index places it in the shared list. Answering time is summed
 * in the activity's shared timeMap: each commit, next or last click adds the time since startTime
 * to this question's entry. A commit hands the answer and the summed time to the presenter, whose
 * commitSuccess callback zeroes the entry and restarts the timer.
 */
package com.norbetro.dut.ui.ppt.AfterClass;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.ppt.FileQuestionListResp;
import com.norbetro.dut.presenter.ppt.FileQuesitonPresenter;
import com.norbetro.dut.ui.ppt.BackHandledFragment;
import com.norbetro.dut.util.third.TimeUtils;

import java.util.HashMap;
import java.util.List;

public class FileAnswerQuesitonFragment extends BackHandledFragment implements FileQuesitonView {


    @BindView(R.id.btn_last)
    Button btnLast;
    @BindView(R.id.tv_question_count)
    TextView tvQuestionCount;
    @BindView(R.id.tv_question_score)
    TextView tvQuestionScore;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * This is the 1-based position of the question, read from the bean, and goNext uses it
     * directly as the 0-based index of the following question.
     */
    private int questionIndex;
    private String teachingId;
    private String selfTaughtId;
    private List<FileQuestionListResp.FileQuestionBean> fileQuestionBeanList;
    /**
     * This is the question shown by this fragment, and commitSuccess writes the submitted answer
     * back into it.
     */
    private FileQuestionListResp.FileQuestionBean FirstQuesiton;
    private FileQuestionActivity mParentActivity;
    Unbinder unbinder;
    private FileQuesitonPresenter mPresenter;
    private HashMap<String, Long> timeMap;
    /**
     * Marks the start of the current timing interval in milliseconds and is reset only in initView
     * and after a successful commit.
     */
    private long startTime;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_file_answer_question;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        startTime = TimeUtils.getNowTimeMills();
        mPresenter = new FileQuesitonPresenter(this);
        mParentActivity = (FileQuestionActivity) getHoldingActivity();
        teachingId = mParentActivity.getTeachingId();
        selfTaughtId = mParentActivity.getSelfTaughtId();
        fileQuestionBeanList = mParentActivity.getFileQuestionBeanList();
        // A "questionBean" argument is required, and both goNext and the activity supply it under
        // that key.
        FirstQuesiton = (FileQuestionListResp.FileQuestionBean) getArguments().getSerializable("questionBean");
        questionIndex = FirstQuesiton.getQuestionIndex();
        timeMap = mParentActivity.getTimeMap();

        // At either end of the list the matching navigation button is hidden: question 1 of 5
        // hides Last, and question 5 of 5 hides Next.
        if (questionIndex == 1) {
            btnLast.setVisibility(View.GONE);
        }
        if (questionIndex == fileQuestionBeanList.size()) {
            btnNext.setVisibility(View.GONE);

        }


        tvQuestionCount.setText(questionIndex + "/" + fileQuestionBeanList.size());
        tvQuestionScore.setText("(" + FirstQuesiton.getScore() + "分)");

        tvContent.setText(FirstQuesiton.getQuestionContent());

        // Fills in any answer already stored on the bean, so a question committed earlier shows
        // its saved text.
        etAnswer.setText(FirstQuesiton.getAnswerContent());


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the holding activity, which then removes a
        // fragment or closes.
        return false;
    }

    @OnClick({R.id.tv_commit, R.id.btn_next, R.id.btn_last})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // An answer made only of whitespace counts as empty, and the same trimmed text is
                // the one sent.
                if (TextUtils.isEmpty(etAnswer.getText().toString().trim())) {
                    showToast("答案不能为空");
                } else {
                    // Adds this visit's elapsed time to the stored total: 30000 stored plus 12000
                    // since startTime gives 42000. This relies on the activity having put an entry
                    // for every question id.
                    long newTime = timeMap.get(FirstQuesiton.getQuestionId()) + (TimeUtils.getNowTimeMills() - startTime);

                    Log.e("timeMap", "" + String.valueOf(timeMap.get(FirstQuesiton.getQuestionId())));
                    Log.e("getNowTimeMills", "" + TimeUtils.getNowTimeMills());
                    Log.e("startTime", "" + startTime);
                    Log.e("newTime", "" + newTime);


                    timeMap.put(FirstQuesiton.getQuestionId(), newTime);
                    // The duration sent is the total just stored, passed as a decimal string, and
                    // the total is cleared only once commitSuccess runs.
                    mPresenter.saveAnswer(FirstQuesiton.getQuestionId(), teachingId, selfTaughtId, etAnswer.getText().toString().trim(), "" + String.valueOf(timeMap.get(FirstQuesiton.getQuestionId())) + "");
                }
                break;
            case R.id.btn_next:
                // Leaving by Next also adds the elapsed time to the stored total, but startTime is
                // not restarted here.
                long newTime = timeMap.get(FirstQuesiton.getQuestionId()) + (TimeUtils.getNowTimeMills() - startTime);
                timeMap.put(FirstQuesiton.getQuestionId(), newTime);
                goNext();
                break;
            case R.id.btn_last:
                newTime = timeMap.get(FirstQuesiton.getQuestionId()) + (TimeUtils.getNowTimeMills() - startTime);
                timeMap.put(FirstQuesiton.getQuestionId(), newTime);
                // Returns to the previous question by removing this fragment, the same step the
                // activity's back handling uses.
                removeFragment();
                break;
            default:
                break;
        }
    }

    private void goNext() {
        // Because questionIndex counts from 1, get(questionIndex) is the following question: on
        // question 2 it reads list item 2, which is the third question.
        FileQuestionListResp.FileQuestionBean nextQuestion = fileQuestionBeanList.get(questionIndex);

        Bundle bundle = new Bundle();
        bundle.putSerializable("questionBean", nextQuestion);
        // Type 2 opens the single-choice screen and type 4 opens this screen again, while any
        // other type adds no fragment.
        if (nextQuestion.getQuestionType() == 2) {
            FileSingleChoiceFragment fragment = new FileSingleChoiceFragment();
            fragment.setArguments(bundle);
            addFragment(fragment);


        } else if (nextQuestion.getQuestionType() == 4) {
            FileAnswerQuesitonFragment AFragment = new FileAnswerQuesitonFragment();
            AFragment.setArguments(bundle);
            addFragment(AFragment);
        }
    }


    @Override
    public void showProgress() {
        // The dialog is shown only after initView has captured the parent activity.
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


        // A successful save restarts timing and zeroes the stored total, so the next submission
        // reports only the time spent after this one.
        startTime = TimeUtils.getNowTimeMills();
        timeMap.put(FirstQuesiton.getQuestionId(), 0L);
        FirstQuesiton.setAnswerContent(etAnswer.getText().toString().trim());
        showToast("提交成功");
    }


}
