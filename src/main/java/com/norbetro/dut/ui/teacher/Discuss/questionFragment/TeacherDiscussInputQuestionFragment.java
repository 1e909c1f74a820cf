/*
 * Shows one fill-in-the-blank question from the host TeacherDiscussQuestionActivity's question
 * list, with the student's answer for each blank, and lets the teacher step through the list. The
 * question index arrives as the "position" argument; initResource reads the shared list and
 * discussion state from the host, fills the views and marks each blank with an underline span.
 * Only for an in-progress discussion does it ask DiscussQuestionPresenter for the server time,
 * after which getServerTime works out the remaining time from the host's opening time and limit
 * and runs a one-second countdown that onDestroyView cancels. Next adds a fragment for the
 * following question by its type; previous and back remove this one.
 */
package com.norbetro.dut.ui.teacher.Discuss.questionFragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.discuss.DiscussQuestionListResp;
import com.norbetro.dut.model.resp.discuss.DiscussRevokeResp;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussQuestionResp;
import com.norbetro.dut.presenter.discuss.DiscussQuestionPresenter;
import com.norbetro.dut.ui.base.BaseFragmentInReading;
import com.norbetro.dut.ui.discuss.IDiscussQuestionView;
import com.norbetro.dut.ui.teacher.Discuss.TeacherDiscussQuestionActivity;
import com.norbetro.dut.util.third.ConstUtils;
import com.norbetro.dut.util.third.TimeUtils;
import com.norbetro.dut.util.third.Utility;
import com.norbetro.dut.view.DUTImageSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class TeacherDiscussInputQuestionFragment extends BaseFragmentInReading implements IDiscussQuestionView {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.btn_last)
    Button btnLast;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Zero-based index of this question in mDataList, taken from the "position" argument.
     */
    private int position;
    private List<TeacherDiscussQuestionResp.DataBean> mDataList = new ArrayList<>();
    private TeacherDiscussQuestionResp.DataBean mDataBean;
    private TeacherDiscussQuestionActivity homeActivity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.lv_student_answer)
    ListView lvStudentAnswer;
    Unbinder unbinder;
    //  计时相关
    private long spanToNow, timeLeft;
    private DiscussQuestionPresenter mPresenter;
    private String serverTime;
    /**
     * Created only when the discussion is in progress and has a time limit; null otherwise.
     */
    DiscussionCountDown mCountDown;

    //学生答案
    private String[] studentAnswer;
    //填空题答案适配器
    private answerAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_discuss_input_question;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        initResource();
        return rootView;
    }

    private void initResource() {
        // The arguments must carry "position", as goNext sets it, and the host must be a
        // TeacherDiscussQuestionActivity or the cast throws ClassCastException.
        position = getArguments().getInt("position");
        homeActivity = (TeacherDiscussQuestionActivity) getActivity();
        mDataList = homeActivity.getmDataList();
        mDataBean = mDataList.get(position);
        mPresenter = new DiscussQuestionPresenter(this);
        //设置返回键的监听
        homeActivity.getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        // An unanswered question gets one "未作答" entry per blank so the answer list still has a row
        // for each blank; e.g. three blanks give three rows.
        if (mDataBean.getAnswered() == 0) {
            //没有做过这道题
            studentAnswer = new String[mDataBean.getBlanksInfo().size()];
            for (int i = 0; i < studentAnswer.length; i++) {
                studentAnswer[i] = "未作答";
            }
        } else {
            // Answered questions carry their answers as a JSON array of strings, parsed into one
            // entry per blank.
            studentAnswer = new Gson().fromJson(mDataBean.getStudentAnswer(), String[].class);
        }
        //设置答案适配器
        mAdapter = new answerAdapter();
        lvStudentAnswer.setAdapter(mAdapter);
        Utility.setListViewHeightBasedOnChildren(lvStudentAnswer);
        mAdapter.notifyDataSetChanged();
        //设置标题
        tvTitle.setText("填空" + (position + 1) + "/" + mDataList.size());
        //设置题目
        tvQuestion.setText(mDataBean.getContent());
        //设置按钮的显示隐藏
        if (position == 0) {
            // Position 0 has no previous question and the last position has no next one; hiding
            // Next there keeps goNext's position + 1 inside the list, e.g. with five questions
            // Next is hidden at position 4.
            btnLast.setVisibility(View.GONE);
        } else {
            btnLast.setVisibility(View.VISIBLE);
        }
        if (position + 1 == mDataList.size()) {
            btnNext.setVisibility(View.GONE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
        }
        //计时器
        if (homeActivity.getState() != 1) {
            // Only state 1 starts the timer; states 0, 2 and 3 show fixed labels at the smaller
            // text size, and any other value leaves tvTime as laid out.
            if (homeActivity.getState() == 0) {
                tvTime.setText("未开始");
                tvTime.setTextSize(13f);
            } else if (homeActivity.getState() == 2) {
                tvTime.setText("已结束");
                tvTime.setTextSize(13f);
            } else if (homeActivity.getState() == 3) {
                tvTime.setTextSize(13f);
                tvTime.setText("已过期");
            }
        } else {
            //进行中时获取服务器时间来初始化计时器
            mPresenter.getServerTime();
        }
        // Must run after tvQuestion holds the question content, because drawTextview builds its
        // spans over the text already shown.
        drawTextview();
    }

    /**
     * Places an underline image span over the character at each blank's index, covering exactly
     * index to index + 1, so an index at or past the end of the text makes setSpan throw
     * IndexOutOfBoundsException.
     */
    private void drawTextview() {
        SpannableStringBuilder builder = new SpannableStringBuilder(tvQuestion.getText().toString());
        for (int i = 0; i < mDataBean.getBlanksInfo().size(); i++) {
            DUTImageSpan ss = new DUTImageSpan(getHoldingActivity(), R.drawable.bg_under_line);
            builder.setSpan(ss, mDataBean.getBlanksInfo().get(i).getIndex(), mDataBean.getBlanksInfo().get(i).getIndex() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvQuestion.setText(builder);
    }

    /**
     * Cancelling the countdown here stops further ticks from writing to the unbound tvTime.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
        }
    }

    /**
     * Previous removes this fragment, the same action as the host's back button, while next adds a
     * new fragment for the following question.
     */
    @OnClick({R.id.btn_last, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_last:
                removeFragment();
                break;
            case R.id.btn_next:
                goNext();
                break;
        }

    }

    /**
     * Chooses the next fragment by the next question's type: 0 opens a single-choice fragment, 1
     * another fill-in fragment, and any other type does nothing. The new fragment gets position +
     * 1 and reads its own question from the host's list.
     */
    private void goNext() {
        int type = mDataList.get(position + 1).getType();
        switch (type) {
            case 0:
                TeacherDiscussSingleChoiceQuestionFragment singlechoicequesitonfragment = new TeacherDiscussSingleChoiceQuestionFragment();
                Bundle b1 = new Bundle();
                b1.putInt("position", position + 1);
                singlechoicequesitonfragment.setArguments(b1);
                addFragment(singlechoicequesitonfragment);
                break;
            case 1:
                TeacherDiscussInputQuestionFragment inputquesitonfragment = new TeacherDiscussInputQuestionFragment();
                Bundle b = new Bundle();
                b.putInt("position", position + 1);
                inputquesitonfragment.setArguments(b);
                addFragment(inputquesitonfragment);
                break;
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showQuestions(DiscussQuestionListResp resp) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void commitAnswerSuccess() {

    }

    @Override
    public void getServerTime(String time) {
        if (tvTime == null) {
            // The views are already unbound, so nothing is shown and no countdown is started.
            return;
        }
        serverTime = time;
        // spanToNow is the span in milliseconds between the server time and the host's opening
        // time; using the server's time keeps the countdown independent of the device clock.
        spanToNow = TimeUtils.getTimeSpan(serverTime, homeActivity.getOpeningTime(), ConstUtils.TimeUnit.MSEC);
        // The limit is in minutes: a 10-minute limit with 240000 ms elapsed leaves 600000 − 240000
        // = 360000 ms, a six-minute countdown.
        timeLeft = homeActivity.getLimiteCountDown() * 60 * 1000 - spanToNow;
        // A limit of zero or less means the discussion is untimed, so no countdown is created.
        if (homeActivity.getLimiteCountDown() <= 0) {
            tvTime.setTextSize(13f);
            tvTime.setText("无时限");
        } else {
            // If timeLeft is zero or negative, CountDownTimer.start calls onFinish straight away,
            // which shows "已结束".
            if (homeActivity.getState() == 1) {
                //只有讨论进行中才需要初始化
                mCountDown = new DiscussionCountDown(timeLeft, 1000);
                mCountDown.start();
            }
        }

    }

    @Override
    public void getRevokeStatusSuccess(DiscussRevokeResp status) {

    }

    @Override
    public void getRevokeStatusFaile() {

    }


    /**
     * 讨论剩余时间倒计时
     */
    private class DiscussionCountDown extends CountDownTimer {

        /**
         * Ticks every countDownInterval milliseconds, 1000 here, until millisInFuture has passed.
         */
        public DiscussionCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval); // 第一个参数是剩余时长，第二个参数是定时器启动间隔
        }

        @Override
        public void onTick(long l) {
            // Ticks that arrive after the fragment has lost its activity change nothing.
            if (getActivity() == null) {
            } else {
                if (l <= 0) {
                    tvTime.setText("已结束");
                    tvTime.setTextSize(13f);
                    if (mCountDown != null)
                        mCountDown.cancel();
                } else {
                    tvTime.setTextSize(24f);
                    // The remaining milliseconds are shifted by the default zone's raw offset
                    // before formatting; in a zone eight hours ahead of UTC, eight hours are
                    // subtracted from l first.
                    tvTime.setText(TimeUtils.millis2ClockString(l - TimeZone.getDefault().getRawOffset()));
                }
            }
        }

        /**
         * Runs when the timer runs out, or at once when it was started with no time left.
         */
        @Override
        public void onFinish() {
            tvTime.setTextSize(13f);
            tvTime.setText("已结束");
        }
    }


    /**
     * Lists one row per blank from studentAnswer; rows reuse their views through an answerHolder
     * kept in each view's tag.
     */
    class answerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return studentAnswer.length;
        }

        @Override
        public Object getItem(int position) {
            return studentAnswer[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            answerHolder holder;
            if (null == convertView) {
                holder = new answerHolder();
                convertView = View.inflate(getHoldingActivity(), R.layout.item_teacher_discuss_student_answer, null);
                holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                holder.tv_content_index = (TextView) convertView.findViewById(R.id.tv_content_index);
                convertView.setTag(holder);
            } else {
                holder = (answerHolder) convertView.getTag();
            }
            holder.tv_content_index.setText("填空 " + (position + 1) + ":");
            // Blank or null entries inside a parsed answer array are shown as "未作答" in red, the
            // same as a question never answered.
            if (TextUtils.isEmpty(studentAnswer[position])) {
                holder.tv_content.setText("未作答");
                holder.tv_content.setTextColor(getResources().getColor(R.color.status_red));
            } else {
                holder.tv_content.setText(studentAnswer[position]);
                holder.tv_content.setTextColor(getResources().getColor(R.color.textColorShow));
            }
            return convertView;
        }
    }

    /**
     * Caches the two text views of a row so getView does not look them up again when the row is
     * reused.
     */
    class answerHolder {
        TextView tv_content_index, tv_content;
    }
}
