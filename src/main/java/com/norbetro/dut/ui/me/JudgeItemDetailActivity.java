/*
 * Shows one group's evaluation details for the teaching id passed in the intent, and lets the
 * group leader split the group's total score among its members. AnswerPresenter loads the details.
 * getDetailsSuccess then fills partScore, studentScore and leaderScoreMap, which the three list
 * adapters and isOverScore all read. The editable adapter writes typed scores and comments back
 * into leaderScoreMap, and tvBalance shows totalScore minus the scores entered so far. The upload
 * button sends the map's values as JSON only when that remainder is exactly zero. Root-view layout
 * changes detect the soft keyboard: the common panel is hidden while the keyboard is open, and the
 * row focus is reset when it closes.
 */
package com.norbetro.dut.ui.me;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norbetro.dut.R;
import com.norbetro.dut.model.data.answer.LeaderScoreBean;
import com.norbetro.dut.model.resp.answer.AnswerLeaderEvaluationDetailsResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.answer.IAnswerJudgeDetailsView;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.AndroidBug5497Workaround;
import com.norbetro.dut.util.third.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Implements OnLayoutChangeListener so it can watch the root view for keyboard-driven resizes, and
 * IAnswerJudgeDetailsView so it can receive the presenter's load and upload results.
 */
public class JudgeItemDetailActivity extends BaseActivity implements View.OnLayoutChangeListener, IAnswerJudgeDetailsView{

    /**
     * Views are injected by ButterKnife.bind in onCreate and stay null until that call runs.
     */
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_ppt_name)
    TextView tvPptName;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.lv_part_score)
    ListView lvPartScore;
    @BindView(R.id.tv_total_score)
    TextView tvTotalScore;
    @BindView(R.id.tv_student_score)
    TextView tvStudentScore;
    @BindView(R.id.rlv_file_teacher_rate)
    ListView rlvFileTeacherRate;
    @BindView(R.id.rlv_file_inner_rate)
    ListView rlvFileInnerRate;
    @BindView(R.id.btn_upload)
    TextView btnUpload;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_common)
    LinearLayout llCommon;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.imageView5)
    ImageView imageView5;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.ll_rate)
    LinearLayout llRate;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Adapter for the editable per-member score and comment rows; onLayoutChange also resets its
     * focus positions.
     */
    private JudgeItemDetailAdapter adapter = new JudgeItemDetailAdapter();
    private teacherScoreAdapter mTeacherAdapter = new teacherScoreAdapter();
    /**
     * Both lists start empty so every adapter reports zero rows until getDetailsSuccess replaces
     * them.
     */
    private List<AnswerLeaderEvaluationDetailsResp.DataBean.DetailsBean.ChaptersBean> partScore = new ArrayList<>();
    private List<AnswerLeaderEvaluationDetailsResp.DataBean.MembersBean> studentScore = new ArrayList<>();
    /**
     * Keyed by each member's index in studentScore (0..n-1). isOverScore looks entries up by those
     * integer keys, and insertion order keeps values() in member order when serialized.
     */
    private LinkedHashMap<Integer, LeaderScoreBean> leaderScoreMap = new LinkedHashMap<>();
    private PartScoreAdapter mPartScoreAdapter = new PartScoreAdapter();
    /**
     * Score pool from the server that the leader must distribute; every remainder is computed
     * against it.
     */
    private int totalScore;
    private AnswerPresenter mPrensenter;
    private AnswerLeaderEvaluationDetailsResp mResp;
    private View activityRootView;
    private String teachindId;
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度阀值
    /**
     * Fade-in and fade-out, 500 ms each, played on llCommon when the keyboard closes or opens.
     */
    private AlphaAnimation mShowAction;
    private AlphaAnimation mHiddenAction;
    private Dialog dialog;
    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judge_item_detail);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        try {
            // The presenter reports back through this activity's view callbacks, such as
            // getDetailsSuccess and uploadScoreSuccess.
            mPrensenter = new AnswerPresenter(this);
            teachindId = getIntent().getStringExtra("teachingId");
            mPrensenter.getLeaderEvaluationDetailst(teachindId);

            activityRootView = findViewById(R.id.ll_parent);
            screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
            // A third of the display height is the resize threshold. On a 1920 px screen the root
            // must shrink or grow by more than 640 px to count as the keyboard opening or closing.
            keyHeight = screenHeight / 3;
            mShowAction = new AlphaAnimation(0.0f, 1.0f);
            mShowAction.setDuration(500);
            mHiddenAction = new AlphaAnimation(1.0f, 0.0f);
            mHiddenAction.setDuration(500);

            // Rows here show studentScore entries, so the tapped position indexes the same member.
            // An empty teacher or leader comment is shown as "无".
            rlvFileTeacherRate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    showCommonDialog(TextUtils.isEmpty(studentScore.get(position).getTeacherComments()) ? "无" : studentScore.get(position).getTeacherComments(), TextUtils.isEmpty(studentScore.get(position).getLeaderComments()) ? "无" : studentScore.get(position).getLeaderComments());
                }
            });

            ScreenUtils.initSystemBar(this, R.id.ll_parent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keyboard detection is registered every time the activity resumes.
        activityRootView.addOnLayoutChangeListener(this);
    }

    @OnClick({R.id.btn_back, R.id.btn_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_upload:
                // Called with ("", -1), isOverScore sums only the stored scores. Example: total
                // 300 and member scores 100, 120, 80 give 0, so the upload runs; scores summing to
                // 290 give 10, and the toast is shown instead.
                if (isOverScore("", -1) == 0) {
                    Gson gs = new Gson();
                    // Serializes the LeaderScoreBean values, in member order, as one JSON array.
                    String content = gs.toJson(leaderScoreMap.values());
                    mPrensenter.uploadEvaluationScore(content, teachindId);
                } else {
                    showToast("分数没有完全分配，请确认！");
                }
                break;
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The nonzero checks skip the first layout, where the old bottom is 0. A shrink larger
        // than keyHeight means the keyboard opened, and a matching growth means it closed.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            // 软键盘被唤起
            llCommon.startAnimation(mHiddenAction);
            llCommon.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            // 软键盘被收起
            llCommon.startAnimation(mShowAction);
            llCommon.setVisibility(View.VISIBLE);
            // Clearing both selections makes the rebind below call clearFocus on every row instead
            // of refocusing one.
            adapter.setSelectPositionScore(-1);
            adapter.setSelectPositionText(-1);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void getDetailsSuccess(AnswerLeaderEvaluationDetailsResp resp) {
        try {
            mResp = resp;
            // The fields are replaced outright; the adapters read these fields on every call, so
            // they see the new lists.
            partScore = mResp.getData().getDetails().getChapters();
            studentScore = mResp.getData().getMembers();
            String pptName = "当前PPT名称：" + mResp.getData().getDetails().getFileName();
            // The 20-character limit counts the label prefix too. Longer names are cut to 20
            // characters and "..." is appended.
            if (pptName.length() > 20) {
                pptName = pptName.substring(0, 20);
                tvPptName.setText(pptName + "...");
            } else {
                tvPptName.setText(pptName);
            }

            tvTeacherName.setText("当前老师：" + mResp.getData().getDetails().getTeacherName());
            tvPart.setText("(共" + mResp.getData().getDetails().getChapterCount() + "章)");
            tvTotalScore.setText("当前实际总得分：" + mResp.getData().getDetails().getTotalScore() + "分 (平均分*小组人数)");
            totalScore = mResp.getData().getDetails().getTotalScore();
            // Seeds one map entry per member in list order. A leader score of -1, which the
            // read-only list shows as "--", is stored as 0 so the sums treat it as nothing
            // assigned.
            for (int i = 0; i < studentScore.size(); i++) {
                LeaderScoreBean bean = new LeaderScoreBean();
                bean.setLeaderComments(studentScore.get(i).getLeaderComments());
                bean.setLeaderScore(studentScore.get(i).getLeaderScore() == -1 ? 0 : studentScore.get(i).getLeaderScore());
                bean.setStudentId(studentScore.get(i).getStudentId());
                leaderScoreMap.put(i, bean);
            }
            // Shows the starting remainder from the server's scores before any editing.
            tvBalance.setText("当前剩余:" + isOverScore("", -1) + "分");

            // The status picks which panel is visible. Statuses 2 and 7 show the editable rating
            // panel and the upload button; 3, 4 and 6 show the read-only member list; 0, 1 and 5
            // show the no-data view. Any other value leaves every view as the layout sets it.
            switch (mResp.getData().getDetails().getStatus()) {
                case 0:
                    rlNoData.setVisibility(View.VISIBLE);
                    rlvFileTeacherRate.setVisibility(View.GONE);
                    llRate.setVisibility(View.GONE);
                    tv.setText("答辩活动状态：进行中/暂时撤回");
                    btnUpload.setVisibility(View.GONE);
                    break;
                case 1:
                    rlNoData.setVisibility(View.VISIBLE);
                    rlvFileTeacherRate.setVisibility(View.GONE);
                    llRate.setVisibility(View.GONE);
                    tv.setText("答辩活动状态：进行中");
                    btnUpload.setVisibility(View.GONE);
                    break;
                case 2://2=待组长评分
                    rlNoData.setVisibility(View.GONE);
                    rlvFileTeacherRate.setVisibility(View.GONE);
                    llRate.setVisibility(View.VISIBLE);
                    tv.setText("答辩活动状态：等待组长评分");
                    btnUpload.setVisibility(View.VISIBLE);
                    break;
                case 3://3=待老师评分
                    rlNoData.setVisibility(View.GONE);
                    rlvFileTeacherRate.setVisibility(View.VISIBLE);
                    llRate.setVisibility(View.GONE);
                    tv.setText("答辩活动状态：等待教师评分");
                    btnUpload.setVisibility(View.GONE);
                    break;
                case 4:
                    rlNoData.setVisibility(View.GONE);
                    rlvFileTeacherRate.setVisibility(View.VISIBLE);
                    llRate.setVisibility(View.GONE);
                    tv.setText("答辩活动状态：等待教师评分");
                    btnUpload.setVisibility(View.GONE);
                    break;
                case 5://5=暂时撤回
                    rlNoData.setVisibility(View.VISIBLE);
                    rlvFileTeacherRate.setVisibility(View.GONE);
                    llRate.setVisibility(View.GONE);
                    tv.setText("答辩活动状态：暂时撤回");
                    btnUpload.setVisibility(View.GONE);
                    break;
                case 6:
                    rlNoData.setVisibility(View.GONE);
                    rlvFileTeacherRate.setVisibility(View.VISIBLE);
                    llRate.setVisibility(View.GONE);
                    tv.setText("答辩活动状态：已结束");
                    btnUpload.setVisibility(View.GONE);
                    break;
                case 7:
                    rlNoData.setVisibility(View.GONE);
                    rlvFileTeacherRate.setVisibility(View.GONE);
                    llRate.setVisibility(View.VISIBLE);
                    tv.setText("答辩活动状态：等待组长评分");
                    btnUpload.setVisibility(View.VISIBLE);
                    break;
            }

            // The adapters are attached only after the lists and the map are filled; the editable
            // adapter's getView reads leaderScoreMap by position.
            lvPartScore.setAdapter(mPartScoreAdapter);
            mPartScoreAdapter.notifyDataSetChanged();

            rlvFileInnerRate.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            rlvFileTeacherRate.setAdapter(mTeacherAdapter);
            mTeacherAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getDetailsFailed() {

    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void uploadScoreSuccess() {
        showToast("保存成功");
    }

    @Override
    public void uploadScoreFailed() {

    }

    /**
     * One row per chapter, numbered from 1, as "章节N: name(score分)".
     */
    private class PartScoreAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return partScore.size();
        }

        @Override
        public Object getItem(int position) {
            return partScore.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflated without a parent, so the row's root layout parameters are not applied.
                convertView = LayoutInflater.from(JudgeItemDetailActivity.this).inflate(R.layout.item_part_score, null);
                holder.tv_text = (TextView) convertView.findViewById(R.id.tv_part_score);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_text.setText("章节" + (position + 1) + ":  " + partScore.get(position).getChapterName() + "(" + partScore.get(position).getFilledScore() + "分)");

            return convertView;
        }
    }

    /**
     * Read-only row per member, showing the leader score and teacher score with "-- 分" for -1.
     * When scoreEquals is 1 both scores are blue; otherwise the leader score uses the normal color
     * and the teacher score red.
     */
    private class teacherScoreAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return studentScore.size();
        }

        @Override
        public Object getItem(int position) {
            return studentScore.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(JudgeItemDetailActivity.this, R.layout.item_student_score, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
                holder.tv_score = (TextView) convertView.findViewById(R.id.tv_score);
                holder.tv_teacher_score = (TextView) convertView.findViewById(R.id.tv_teacher_score);
                holder.iv_tips = (ImageView) convertView.findViewById(R.id.iv_tips);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (studentScore.get(position).getIsLeader() == 1) {
                holder.tvName.setText("组长：" + studentScore.get(position).getStudentName());
            } else {
                holder.tvName.setText("组员：" + studentScore.get(position).getStudentName());
            }

            holder.tv_score.setText("组长评分：" + (studentScore.get(position).getLeaderScore() == -1 ? "-- 分" : (studentScore.get(position).getLeaderScore() + "分")));

            holder.tv_teacher_score.setText("教师评分：" + (studentScore.get(position).getFinalScore() == -1 ? "-- 分" : (studentScore.get(position).getFinalScore() + "分")));

            if (studentScore.get(position).getScoreEquals() == 1) {
                holder.tv_score.setTextColor(JudgeItemDetailActivity.this.getResources().getColor(R.color.text_blue));
                holder.tv_teacher_score.setTextColor(JudgeItemDetailActivity.this.getResources().getColor(R.color.text_blue));
            } else {
                holder.tv_score.setTextColor(JudgeItemDetailActivity.this.getResources().getColor(R.color.text_color_new));
                holder.tv_teacher_score.setTextColor(JudgeItemDetailActivity.this.getResources().getColor(R.color.red));
            }
            return convertView;
        }
    }

    /**
     * Editable rows for each member's score and comment. Because ListView recycles row views,
     * focus is tracked by row index in selectPositionScore and selectPositionText. After
     * notifyDataSetChanged, getView refocuses whichever field matches.
     */
    private class JudgeItemDetailAdapter extends BaseAdapter {
        /**
         * -1 means no row's field of that kind should hold focus.
         */
        private int selectPositionScore = -1;
        private int selectPositionText = -1;

        public int getSelectPositionScore() {
            return selectPositionScore;
        }

        public void setSelectPositionScore(int selectPositionScore) {
            this.selectPositionScore = selectPositionScore;
        }

        public int getSelectPositionText() {
            return selectPositionText;
        }

        public void setSelectPositionText(int selectPositionText) {
            this.selectPositionText = selectPositionText;
        }

        @Override
        public int getCount() {
            return studentScore.size();
        }

        @Override
        public Object getItem(int position) {
            return studentScore.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(JudgeItemDetailActivity.this, R.layout.item_judge_detail, null);
                holder.tvName = (TextView) convertView.findViewById(R.id.tvName);
                holder.etScore = (EditText) convertView.findViewById(R.id.et_score);
                holder.etJudgeText = (EditText) convertView.findViewById(R.id.et_judge);
                // Each field's tag holds its current row index. The listeners read the tag rather
                // than a captured position, so a recycled view always writes to the map entry of
                // the row it now shows.
                holder.etScore.setTag(position);
                holder.etJudgeText.setTag(position);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                holder.etScore.setTag(position);
                holder.etJudgeText.setTag(position);
            }


            // A final copy so the anonymous listeners below can reach this row's views.
            final ViewHolder _holder = holder;
            // A touch records which field the user entered. Returning false lets the EditText
            // still handle the touch itself.
            holder.etScore.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    selectPositionText = -1;
                    selectPositionScore = (int) _holder.etScore.getTag();
                    return false;
                }
            });

            holder.etJudgeText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    selectPositionScore = -1;
                    selectPositionText = (int) _holder.etJudgeText.getTag();
                    return false;
                }
            });

            holder.etScore.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            holder.etJudgeText.setInputType(InputType.TYPE_CLASS_TEXT);
            holder.etScore.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Only the last row's comment field offers DONE; every other comment field offers
            // NEXT.
            if ((int) holder.etJudgeText.getTag() == (studentScore.size() - 1)) {
                holder.etJudgeText.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                holder.etJudgeText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }

            // NEXT from a comment moves focus to the next row's score, so the comment in row 2
            // leads to the score in row 3. DONE clears both selections.
            holder.etJudgeText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_NEXT://跳到下一行的分数
                            selectPositionScore = selectPositionText + 1;
                            selectPositionText = -1;
                            notifyDataSetChanged();
                            break;
                        case EditorInfo.IME_ACTION_DONE://清除所有焦点
                            selectPositionText = -1;
                            selectPositionScore = -1;
                            notifyDataSetChanged();
                            break;
                    }

                    return false;
                }
            });

            // NEXT from a score moves focus to the comment in the same row.
            holder.etScore.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_NEXT://跳到本行的评语
                            selectPositionText = selectPositionScore;
                            selectPositionScore = -1;
                            notifyDataSetChanged();
                            break;
                    }
                    return false;
                }
            });

            // A recycled view still carries the watcher from its previous bind. Removing it keeps
            // a single watcher per field. The new watcher is added before the text is set further
            // down, so binding also passes through it.
            if (holder.scoreWatcher != null) {
                holder.etScore.removeTextChangedListener(holder.scoreWatcher);
            }
            holder.scoreWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An emptied field counts as a score of 0 and the remainder is refreshed.
                    if (TextUtils.isEmpty(_holder.etScore.getText().toString().trim())) {
                        leaderScoreMap.get((int) _holder.etScore.getTag()).setLeaderScore(0);
                        tvBalance.setText("当前剩余:" + isOverScore("", -1) + "分");
                    } else {
                        // Values above 100 are rejected and the field reverts to the stored score.
                        // That setText runs this watcher again with the stored value.
                        if ((Integer.valueOf(_holder.etScore.getText().toString().trim())) > 100) {
                            showToast("输入分数不能超过100分，请确认！");
                            _holder.etScore.setText("" + leaderScoreMap.get((int) _holder.etScore.getTag()).getLeaderScore());
                            tvBalance.setText("当前剩余:" + isOverScore("", -1) + "分");
                            _holder.etScore.setSelection(_holder.etScore.length());
                        } else {
                            // The candidate value is checked in place of this row's stored score.
                            // Example: total 300 and other rows summing to 250; typing 60 gives
                            // -10 and is reverted, while 50 gives 0 and is stored.
                            if (isOverScore(_holder.etScore.getText().toString().trim(), (int) _holder.etScore.getTag()) >= 0) {
                                leaderScoreMap.get((int) _holder.etScore.getTag()).setLeaderScore(Integer.valueOf(_holder.etScore.getText().toString().trim()));
                                tvBalance.setText("当前剩余:" + isOverScore("", -1) + "分");
                            } else {
                                showToast("输入分数总和超过总分，请确认！");
                                _holder.etScore.setText("" + leaderScoreMap.get((int) _holder.etScore.getTag()).getLeaderScore());
                                _holder.etScore.setSelection(_holder.etScore.length());
                            }
                        }
                    }

                }
            };
            holder.etScore.addTextChangedListener(holder.scoreWatcher);

            if (holder.judgeWatcher != null) {
                holder.etJudgeText.removeTextChangedListener(holder.judgeWatcher);
            }
            holder.judgeWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Comments are stored trimmed on every change.
                    leaderScoreMap.get((int) _holder.etJudgeText.getTag()).setLeaderComments(_holder.etJudgeText.getText().toString().trim());
                }
            };
            holder.etJudgeText.addTextChangedListener(holder.judgeWatcher);

            if (studentScore.get((int) holder.etScore.getTag()).getIsLeader() == 1) {
                holder.tvName.setText("组长：" + studentScore.get(position).getStudentName());
            } else {
                holder.tvName.setText("组员：" + studentScore.get(position).getStudentName());
            }

            // A stored score of 0 shows as an empty field, so an unscored member and a zero score
            // look the same.
            if (leaderScoreMap.get((int) holder.etScore.getTag()).getLeaderScore() == 0) {
                holder.etScore.setText("");
            } else {
                holder.etScore.setText("" + leaderScoreMap.get((int) holder.etScore.getTag()).getLeaderScore());
            }

            // The comment watcher is already attached, so this setText writes the same comment
            // back into the map.
            holder.etJudgeText.setText(leaderScoreMap.get((int) holder.etJudgeText.getTag()).getLeaderComments());

            // Focus is requested 50 ms later on the view's message queue, after this bind returns.
            // The cursor is placed after the stored score's digits.
            if (selectPositionScore == (int) holder.etScore.getTag()) {
                holder.etScore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        _holder.etScore.requestFocus();
                        if (leaderScoreMap.get((int) _holder.etScore.getTag()).getLeaderScore() != 0) {
                            _holder.etScore.setSelection(String.valueOf(leaderScoreMap.get((int) _holder.etScore.getTag()).getLeaderScore()).length());
                        }
                    }
                }, 50);

            } else {
                // Every non-selected row drops focus, so at most one score field keeps it.
                holder.etScore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        _holder.etScore.clearFocus();
                    }
                }, 50);

            }

            // The runnable is posted on the score field but focuses the comment field. It reads
            // the comment through the score field's tag, which holds the same row index.
            if (selectPositionText == (int) holder.etJudgeText.getTag()) {
                holder.etScore.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        _holder.etJudgeText.requestFocus();
                        if (!TextUtils.isEmpty(leaderScoreMap.get((int) _holder.etScore.getTag()).getLeaderComments())) {
                            _holder.etJudgeText.setSelection(String.valueOf(leaderScoreMap.get((int) _holder.etScore.getTag()).getLeaderComments()).length());
                        }
                    }
                }, 50);

            } else {
                holder.etJudgeText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        _holder.etJudgeText.clearFocus();
                    }
                }, 50);
            }
            return convertView;
        }
    }

    /**
     * Builds and shows a new centered dialog on every call. The second parameter receives the
     * member's leader comments from the item-click listener.
     */
    private void showCommonDialog(String teacherComment, String studentComment) {
        dialog = new Dialog(JudgeItemDetailActivity.this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.item_inner_score_dialog, null);
        TextView tv_teacher = (TextView) view.findViewById(R.id.tv_teacher_judge);
        TextView tv_student = (TextView) view.findViewById(R.id.tv_student_judge);
        tv_teacher.setText(teacherComment);
        tv_student.setText(studentComment);

        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    /**
     * Shared by all three adapters, each of which fills only its own fields. The chapter list uses
     * tv_text; the read-only list uses tvName and the two score views; the editable list uses
     * tvName, both EditTexts and the two watchers.
     */
    class ViewHolder {
        TextView tv_text;
        ImageView iv_tips;
        TextView tvName;
        EditText etJudgeText;
        TextView tv_score;
        TextView tv_teacher_score;
        EditText etScore;
        TextWatcher scoreWatcher;
        TextWatcher judgeWatcher;
    }

    /**
     * Returns totalScore minus the sum of all member scores; a negative result means the scores
     * exceed the pool. With ("", -1) it sums the stored scores. Otherwise it substitutes the
     * parsed score for the given row. Example: total 300, stored 100, 100, 90 and score "120" at
     * row 2 give 300 - 320 = -20.
     */
    private int isOverScore(String score, int position) {
        int inputTotalScore = 0;
        if (TextUtils.isEmpty(score) && position == -1) {
            for (int i = 0; i < leaderScoreMap.size(); i++) {
                // Looks up entries by integer keys 0..size-1, matching how getDetailsSuccess fills
                // the map.
                inputTotalScore += leaderScoreMap.get(i).getLeaderScore();
            }
        } else {
            for (int i = 0; i < leaderScoreMap.size(); i++) {
                if (i == position) {
                    inputTotalScore += Integer.valueOf(score);
                } else {
                    inputTotalScore += (leaderScoreMap.get(i).getLeaderScore());
                }
            }
        }
        return (totalScore - inputTotalScore);
    }
}
