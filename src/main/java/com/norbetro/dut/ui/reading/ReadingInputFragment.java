/*
 * Shows a fill-in-the-blank reading question as one input row per blank in a RecyclerView. Each
 * row's TextWatcher copies its text into mAnswers at the row's index. Commit requires every entry
 * to be non-blank, then sets isCommitted, reveals the right answer and the finish icon, and
 * rebinds the rows so their inputs become disabled. The next button leaves only after commit,
 * while "back to text" leaves at any time. The answer-source panel toggles on each tap.
 */
package com.norbetro.dut.ui.reading;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbetro.dut.R;
import com.norbetro.dut.ui.base.BaseFragmentInReading;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

/**
 * 阅读题——填空：每个空一个输入框；提交后显示正确答案，可查看答案出处或回到原文。
 * Arguments: "title", "question", "rightAnswer", "answerWhere" (String), "blankCount" (int, at
 * least 1).
 */
public class ReadingInputFragment extends BaseFragmentInReading {

    Unbinder unbinder;
    @BindView(R.id.iv_finish_answer)
    ImageView mIvFinishAnswer;
    @BindView(R.id.btn_commit_answer_answer)
    Button mBtnCommitAnswerAnswer;
    @BindView(R.id.rv_input_list_answer)
    DUTVerticalRecyclerView mRvInputListAnswer;
    @BindView(R.id.tv_title_answer)
    TextView mTvTitleAnswer;
    @BindView(R.id.tv_question_answer)
    TextView mTvQuestionAnswer;
    @BindView(R.id.btn_next_answer)
    Button mBtnNextAnswer;
    @BindView(R.id.tv_right_answer)
    TextView mTvRightAnswer;
    @BindView(R.id.tv_toast)
    TextView mTvToast;
    @BindView(R.id.layout_toast)
    ScrollView mLayoutToast;
    @BindView(R.id.btn_go_original)
    Button mBtnGoOriginal;
    @BindView(R.id.btn_answer_where)
    Button btnAnswerWhere;

    /**
     * One slot per blank, indexed by adapter position, sized in initView and never resized
     * afterwards.
     */
    private String[] mAnswers;
    private String rightAnswer = "";
    private boolean isCommitted = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reading_input;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound only once super has created the root view, and they are unbound again in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // A missing bundle is replaced by an empty one, so every read below falls back to its
        // default.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mTvTitleAnswer.setText(args.getString("title", ""));
        mTvQuestionAnswer.setText(args.getString("question", ""));
        rightAnswer = args.getString("rightAnswer", "");
        mTvToast.setText(args.getString("answerWhere", ""));
        // A blank count below 1 is raised to 1. For example, blankCount 3 gives three rows, while
        // 0 or -2 gives one row.
        mAnswers = new String[Math.max(1, args.getInt("blankCount", 1))];
        // Every slot starts as "", so the trim() in the commit check never meets null and each row
        // binds with empty text.
        for (int i = 0; i < mAnswers.length; i++) {
            mAnswers[i] = "";
        }
        // The right answer, the answer-source panel and the finish icon stay hidden until commit
        // or a toggle reveals them.
        mTvRightAnswer.setVisibility(View.GONE);
        mLayoutToast.setVisibility(View.GONE);
        mIvFinishAnswer.setVisibility(View.GONE);
        mRvInputListAnswer.setAdapter(new InputAdapter());
    }

    @Override
    protected void lazyLoad() {
    }

    @OnClick({R.id.iv_finish_answer, R.id.btn_commit_answer_answer, R.id.btn_next_answer, R.id.btn_go_original, R.id.btn_answer_where})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish_answer:
                //结束答题
                getHoldingActivity().finish();
                break;
            case R.id.btn_commit_answer_answer:
                // Answers are trimmed only for this check, so an entry of "  " counts as empty and
                // blocks commit; stored text keeps its spaces.
                for (String answer : mAnswers) {
                    if (TextUtils.isEmpty(answer.trim())) {
                        showToast("请填写完所有答案");
                        return;
                    }
                }
                isCommitted = true;
                // Disabling the button keeps commit from running a second time.
                mBtnCommitAnswerAnswer.setEnabled(false);
                mTvRightAnswer.setText("正确答案：" + rightAnswer);
                mTvRightAnswer.setVisibility(View.VISIBLE);
                mIvFinishAnswer.setVisibility(View.VISIBLE);
                // Rebinding makes each row call setEnabled(!isCommitted), which locks every input
                // after commit.
                mRvInputListAnswer.getAdapter().notifyDataSetChanged();
                break;
            case R.id.btn_next_answer:
                if (!isCommitted) {
                    showToast("请先提交答案");
                } else {
                    removeFragment();
                }
                break;
            case R.id.btn_go_original:
                //回到原文
                removeFragment();
                break;
            case R.id.btn_answer_where:
                //答案出处
                mLayoutToast.setVisibility(mLayoutToast.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 每个空一行输入框，输入即记下
     */
    private class InputAdapter extends RecyclerView.Adapter<InputAdapter.InputHolder> {

        /**
         * The watcher is kept on the holder so a recycled row can detach it before binding a new
         * position.
         */
        class InputHolder extends RecyclerView.ViewHolder {
            TextView tvIndex;
            EditText etAnswer;
            TextWatcher watcher;

            InputHolder(View itemView) {
                super(itemView);
                tvIndex = (TextView) itemView.findViewById(R.id.tv_index);
                etAnswer = (EditText) itemView.findViewById(R.id.et_answer);
            }
        }

        @Override
        public InputHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InputHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_reading_input, parent, false));
        }

        @Override
        public void onBindViewHolder(final InputHolder holder, int position) {
            // A final copy of the position lets the watcher write to this row's slot.
            final int index = position;
            holder.tvIndex.setText("第" + (position + 1) + "空");
            // The old watcher must be removed before setText. Otherwise a holder recycled from row
            // 0 to row 2 would copy mAnswers[2] into mAnswers[0] while its text is being set.
            if (holder.watcher != null) {
                holder.etAnswer.removeTextChangedListener(holder.watcher);
            }
            holder.etAnswer.setText(mAnswers[index]);
            holder.etAnswer.setEnabled(!isCommitted);
            holder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    mAnswers[index] = s.toString();
                }
            };
            holder.etAnswer.addTextChangedListener(holder.watcher);
        }

        @Override
        public int getItemCount() {
            // The row count equals the number of blanks fixed in initView.
            return mAnswers.length;
        }
    }
}
