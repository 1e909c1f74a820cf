/*
 * Shows one single-choice discussion question to the teacher as a read-only list, with
 * previous/next navigation and a status or countdown label. The question comes from the host
 * activity's shared list, picked by the "position" argument. initResource fills the views once
 * ButterKnife has bound them. When the activity state is 1, it asks the presenter for the server
 * time. The presenter's reply lands in getServerTime(String), which works out the remaining time
 * and starts a one-second DiscussionCountDown. Previous removes this fragment; next adds a new
 * fragment for the following question, chosen by that question's type.
 */
package com.norbetro.dut.ui.teacher.Discuss.questionFragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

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

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Of the IDiscussQuestionView callbacks, only getServerTime acts; the others are empty here.
 */
public class TeacherDiscussSingleChoiceQuestionFragment extends BaseFragmentInReading implements IDiscussQuestionView {

    @BindView(R.id.lv_options)
    ListView lvOptions;
    Unbinder unbinder;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_last)
    Button btnLast;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    /**
     * Created in initResource with this fragment as its view, so replies come back through the
     * callbacks below.
     */
    private DiscussQuestionPresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_discuss_single_choice_question;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {

    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Index into mDataList, read from the "position" argument; it drives the title, button
     * visibility and the index that goNext uses.
     */
    private int position;
    private TeacherDiscussQuestionActivity homeActivity;
    private TeacherDiscussQuestionResp.DataBean mDataBean;
    /**
     * After initResource this holds the activity's own list, which fragments for the other
     * questions also read.
     */
    private List<TeacherDiscussQuestionResp.DataBean> mDataList = new ArrayList<>();
    private String serverTime;
    DiscussionCountDown mCountDown;
    /**
     * Milliseconds between the server time and the activity's opening time.
     */
    private long spanToNow;
    /**
     * Limit in minutes converted to milliseconds, minus spanToNow.
     */
    private long timeLeft;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binding must come before initResource, which writes to the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        initResource();
        return rootView;
    }

    private singleChoiceAdapter mAdapter;

    private void initResource() {
        // The arguments must carry "position"; goNext puts it there for each fragment it creates.
        position = getArguments().getInt("position");
        homeActivity = (TeacherDiscussQuestionActivity) getActivity();
        mDataList = homeActivity.getmDataList();
        mDataBean = mDataList.get(position);
        mPresenter = new DiscussQuestionPresenter(this);
        //回退
        homeActivity.getBtnBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        // For example, position 2 in a list of 5 gives the counter 3/5.
        tvTitle.setText("单选" + (position + 1) + "/" + mDataList.size());
        tvQuestion.setText(mDataBean.getContent().trim());

        // The first question hides previous and the last hides next; a one-question list hides
        // both.
        if (position == 0) {
            btnLast.setVisibility(View.GONE);
        } else {
            btnLast.setVisibility(View.VISIBLE);
        }
        if (position + 1 == mDataList.size()) {
            btnNext.setVisibility(View.GONE);
        } else {
            btnNext.setVisibility(View.VISIBLE);
        }
        // Only state 1 fetches the server time; states 0, 2 and 3 show a fixed label, and any
        // other value leaves tvTime as the layout set it.
        if (homeActivity.getState() != 1) {
            if (homeActivity.getState() == 0) {
                tvTime.setText("未开始");
                tvTime.setTextSize(13.0f);
            } else if (homeActivity.getState() == 2) {
                tvTime.setText("已结束");
                tvTime.setTextSize(13.0f);
            } else if (homeActivity.getState() == 3) {
                tvTime.setTextSize(13.0f);
                tvTime.setText("已过期");
            }
        } else {
            //获取倒计时时间
            mPresenter.getServerTime();
        }
        // The tip is shown only when answered is 0.
        if (mDataBean.getAnswered() == 0) {
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }
        mAdapter = new singleChoiceAdapter();
        lvOptions.setAdapter(mAdapter);
        // Height is measured from the adapter's rows, so this must run after setAdapter.
        Utility.setListViewHeightBasedOnChildren(lvOptions);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cancelling stops further ticks, which would otherwise keep writing to the unbound
        // tvTime.
        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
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

    /**
     * Example: a 10-minute limit with the server 90,000 ms past opening gives 600,000 - 90,000 =
     * 510,000 ms left. A limit of 0 or less shows the no-limit label and starts no timer. The
     * state is checked again here before the timer starts.
     */
    @Override
    public void getServerTime(String time) {
        serverTime = time;
        // The reply may arrive after the views have been unbound.
        if (tvTime == null) return;
        spanToNow = TimeUtils.getTimeSpan(serverTime, homeActivity.getOpeningTime(), ConstUtils.TimeUnit.MSEC);
        timeLeft = homeActivity.getLimiteCountDown() * 60 * 1000 - spanToNow;
        if (homeActivity.getLimiteCountDown() <= 0) {
            tvTime.setTextSize(13.0f);
            tvTime.setText("无时限");
        } else if (homeActivity.getState() == 1) {
            mCountDown = new DiscussionCountDown(timeLeft, 1000);
            mCountDown.start();
        }
    }

    @Override
    public void getRevokeStatusSuccess(DiscussRevokeResp status) {

    }

    @Override
    public void getRevokeStatusFaile() {

    }

    /**
     * Every row is disabled, so the list only displays options and never takes clicks or
     * selection.
     */
    public class singleChoiceAdapter extends BaseAdapter {

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public int getCount() {
            // The count is read from the current question's options on each call, so it follows
            // whatever mDataBean holds.
            return mDataBean.getOptions().size();
        }

        @Override
        public Object getItem(int position) {
            return mDataBean.getOptions().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // A new row is inflated only when there is no recycled view; otherwise the holder
            // stored in the tag is reused.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(getHoldingActivity(), R.layout.multi_choice_item, null);
                holder.tv_index = (TextView) convertView.findViewById(R.id.tv_option_index);
                holder.tv_content = (TextView) convertView.findViewById(R.id.multi_option_content);
                holder.ll_multi_item = (LinearLayout) convertView.findViewById(R.id.ll_multi_choice_item);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.ll_multi_item.setTag(position);
            // States 0 and 3 draw every option gray. Otherwise an option is drawn blue when the
            // student answer contains its index. For example, a student answer containing "B"
            // turns the B row blue.
            if (homeActivity.getState() == 0 || homeActivity.getState() == 3) {
                holder.tv_index.setTextColor(getResources().getColor(R.color.text_color_new));
                holder.tv_content.setTextColor(getResources().getColor(R.color.text_color_new));
                holder.ll_multi_item.setBackgroundResource(R.drawable.choice_gray_bg);
            } else {
                if (mDataBean.getStudentAnswer().contains(mDataBean.getOptions().get(position).getOptionIndex())) {
                    holder.tv_index.setTextColor(getResources().getColor(R.color.textColorShow));
                    holder.tv_content.setTextColor(getResources().getColor(R.color.textColorShow));
                    holder.ll_multi_item.setBackgroundResource(R.drawable.choice_blue_bg);
                } else {
                    holder.tv_index.setTextColor(getResources().getColor(R.color.text_color_new));
                    holder.tv_content.setTextColor(getResources().getColor(R.color.text_color_new));
                    holder.ll_multi_item.setBackgroundResource(R.drawable.choice_gray_bg);
                }
            }
            holder.tv_index.setVisibility(View.VISIBLE);
            // The index label is followed by ": " and then the option content.
            holder.tv_index.setText(mDataBean.getOptions().get(position).getOptionIndex() + ": ");
            holder.tv_content.setText(mDataBean.getOptions().get(position).getOptionContent());
            lvOptions.setFocusable(false);
            return convertView;
        }
    }

    class ViewHolder {
        TextView tv_index;
        TextView tv_content;
        LinearLayout ll_multi_item;
    }

    /**
     * Previous pops this fragment to show the question beneath it; next stacks a new fragment on
     * top.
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
     * Type 0 opens another single-choice fragment and type 1 an input fragment; any other type
     * does nothing. This runs only while next is visible, so position + 1 is still inside the
     * list.
     */
    private void goNext() {
        int type = mDataList.get(position + 1).getType();
        switch (type) {
            case 0:
                TeacherDiscussSingleChoiceQuestionFragment singleChoiceFragment = new TeacherDiscussSingleChoiceQuestionFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position + 1);
                singleChoiceFragment.setArguments(bundle);
                addFragment(singleChoiceFragment);
                break;
            case 1:
                TeacherDiscussInputQuestionFragment inputFragment = new TeacherDiscussInputQuestionFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("position", position + 1);
                inputFragment.setArguments(bundle1);
                addFragment(inputFragment);
                break;
        }
    }

    /**
     * Ticks once a second from timeLeft and writes the remaining time into tvTime.
     */
    private class DiscussionCountDown extends CountDownTimer {

        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 间隔多少毫秒回调
         */
        public DiscussionCountDown(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks stop touching views once the fragment is detached from its activity.
            if (getActivity() == null) return;
            if (millisUntilFinished <= 0) {
                tvTime.setText("已结束");
                tvTime.setTextSize(13.0f);
                if (mCountDown != null) mCountDown.cancel();
            } else {
                tvTime.setTextSize(24.0f);
                // The default zone's raw offset is subtracted before formatting; in UTC+8, for
                // example, that removes 28,800,000 ms.
                tvTime.setText(TimeUtils.millis2ClockString(millisUntilFinished - TimeZone.getDefault().getRawOffset()));
            }
        }

        @Override
        public void onFinish() {
            // Shows the same ended label that state 2 uses in initResource.
            tvTime.setTextSize(13.0f);
            tvTime.setText("已结束");
        }
    }
}
