/*
 * Shows a teacher the submissions for one discussion, lets them narrow the list with a search box,
 * and opens a slide screen or a rank screen from it. onResume asks AnswerPresenter for the list
 * and the score gradients, and the presenter answers through the IAnswerListForTeacherView
 * callbacks, which fill mAnswerData and build the rule texts. Tapping a row stores that row's
 * teachingId, fileName and groupName and requests its slides. getSlide then forwards those stored
 * fields, so it relies on the tap having come first. Pull-to-refresh and the clear icon both empty
 * the search box, which puts the full list back.
 */
package com.norbetro.dut.ui.discuss.FilewFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerListForTeacherAdapter;
import com.norbetro.dut.model.resp.answer.AnswerListForTeacherResp;
import com.norbetro.dut.model.resp.answer.AnswerScoreGradientsResp;
import com.norbetro.dut.model.resp.answer.AnswerSlideResp;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.ui.answer.AnswerSlideForTeacherActivity;
import com.norbetro.dut.ui.answer.IAnswerListForTeacherView;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.teacher.Answer.TeacherInnerRankActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AnswerListForTeacherActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, IAnswerListForTeacherView {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_rank)
    Button btnRank;
    @BindView(R.id.tv_title_small)
    TextView tvTitleSmall;
    @BindView(R.id.btn_rule)
    Button btnRule;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.lv_list)
    DUTVerticalRecyclerView lvList;
    @BindView(R.id.swipe_answer)
    DUTSwipeRefreshLayout swipeAnswer;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.ll_achv_score)
    RelativeLayout llAchvScore;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    private Dialog dialog;
    private View view;
    private AnswerPresenter mAnswerPresenter;
    private String answerAll = "0";
    private List<AnswerListForTeacherResp.DataBean.DatasBean> mAnswerDataNoEvaluated = new ArrayList<>();
    private AnswerListForTeacherAdapter mAnswerListAdapter;
    /**
     * Full list from the last successful response; the adapter shows either this list or a
     * DUTLinkedList built from it.
     */
    private List<AnswerListForTeacherResp.DataBean.DatasBean> mAnswerData = new ArrayList<>();

    private String discussId;
    /**
     * Set from the last tapped row and read by getSlide and the rank button; null until a row is
     * tapped.
     */
    private String teachingId;//文件id
    private String fileName;
    private String groupName;
    private String activityName;
    private String content;

    /**
     * Replaced on each non-empty query by a list built from the query and every entry of
     * mAnswerData.
     */
    private DUTLinkedList<AnswerListForTeacherResp.DataBean.DatasBean> sortAnswerDataList = new DUTLinkedList<>("");
    //软键盘监听
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * levelString and thirdString are filled by getScoreGradientsSuccess and shown by the rule
     * dialog.
     */
    private String levelString = "";//规则内容一
    private String secondString = "";//规则内容二
    private String thirdString = "";//规则内容三

    private String levelName = "";//作品等级

    private boolean firstIncome = true;
    private int readStatus;
    private String isMust;
    /**
     * Team limit from the score gradients, as text, used in the rule dialog's first line.
     */
    private String maxCount;
    private String score;
    private String relationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_list_for_teacher);
        ButterKnife.bind(this);
        swipeAnswer.setOnRefreshListener(this);

        mAnswerPresenter = new AnswerPresenter(this);

        // The adapter starts with an empty list so the RecyclerView has an adapter before the
        // first response arrives.
        mAnswerListAdapter = new AnswerListForTeacherAdapter(new ArrayList<AnswerListForTeacherResp.DataBean.DatasBean>());

        lvList.setAdapter(mAnswerListAdapter);
        mAnswerListAdapter.notifyDataSetChanged();

        // The discussion id keys every presenter request below; the title and subtitle come
        // straight from the extras.
        discussId = getIntent().getStringExtra("discussId");
        activityName = getIntent().getStringExtra("activityName");
        content = getIntent().getStringExtra("content");
        tvTitle.setText(activityName);
        tvTitleSmall.setText(content);

        softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                etSearch.clearFocus();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that is empty or only spaces hides the clear icon and puts mAnswerData back
                // into the adapter.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    mAnswerListAdapter.setNewData(mAnswerData);
                } else {
                    ivc.setVisibility(View.VISIBLE);
                    if (mAnswerListAdapter != null && !mAnswerData.isEmpty()) {
                        // The DUTLinkedList is created with the trimmed, lowercased query, and all
                        // of mAnswerData is added to it before it goes to the adapter; the view
                        // then scrolls to the top. With no data yet, the list on screen is left as
                        // it is.
                        sortAnswerDataList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                        int size = mAnswerData.size();
                        for (int i = 0; i < size; i++) {
                            sortAnswerDataList.add(mAnswerData.get(i));
                        }
                        mAnswerListAdapter.setNewData(sortAnswerDataList);
                        lvList.scrollToPosition(0);
                    }
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        hideInput();
                        break;
                }
                // Returning false lets the editor's default handling run after the keyboard is
                // hidden.
                return false;
            }
        });

        lvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the search list while a
                // query is active, so the fields match the row the teacher actually saw.
                teachingId = mAnswerListAdapter.getData().get(position).getTeachingId();
                fileName = mAnswerListAdapter.getData().get(position).getFileName();
                groupName = mAnswerListAdapter.getData().get(position).getGroupName();
                mAnswerPresenter.getSlideForTeacher(teachingId);
            }
        });

        ScreenUtils.initSystemBar(this, R.id.ll_parent);

    }

    @Override
    public void onRefresh() {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        mAnswerPresenter.getAnswerListForTeacher(discussId);
    }

    @Override
    public void showProgress() {
        if (swipeAnswer != null) {
            swipeAnswer.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipeAnswer != null) {
            swipeAnswer.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getAnswerListForTeacherSuccess(AnswerListForTeacherResp resp) {
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);

        mAnswerData.clear();
        mAnswerData = resp.getData().getDatas();

        if (mAnswerListAdapter == null) {
            mAnswerListAdapter = new AnswerListForTeacherAdapter(mAnswerData);
            lvList.setAdapter(mAnswerListAdapter);
            mAnswerListAdapter.notifyDataSetChanged();
        } else {
            mAnswerListAdapter.setNewData(mAnswerData);
        }
        mAnswerListAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());

    }

    @Override
    public void getAnswerListForTeacherNoData() {
        mAnswerListAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    }

    @Override
    public void getSlide(AnswerSlideResp resp) {
        Intent intent = new Intent(this, AnswerSlideForTeacherActivity.class);
        intent.putExtra("dataBean", resp);
        intent.putExtra("discussId", discussId);
        intent.putExtra("teachingId", teachingId);
        intent.putExtra("fileName", fileName);
        intent.putExtra("groupName", groupName);
        startActivity(intent);
    }

    @Override
    public void getScoreGradientsSuccess(AnswerScoreGradientsResp resp) {
        maxCount = resp.getData().getTeamLimit() + "";

        StringBuilder rule_one = new StringBuilder();
        StringBuilder rule_third = new StringBuilder();
        StringBuilder rule_second = new StringBuilder();

        int sizeCount = resp.getData().getLevels().size();
        for (int i = 0; i < sizeCount; i++) {
            rule_one.append("评价" + resp.getData().getLevels().get(i).getLevelName() + "的数量最少 ").
                    append(resp.getData().getLevels().get(i).getEvaluteLowerLimit() + " 个")
                    .append("，最多 ")
                    .append(resp.getData().getLevels().get(i).getEvaluteUpperLimit() + " 个；");
            // The newline goes only between lines, so the last rule has no trailing break.
            if (i != sizeCount - 1) {
                rule_one.append("\n");
            }
        }

        rule_second.append("等级规则：");
        for (int j = 0; j < sizeCount; j++) {
            rule_second.append(resp.getData().getLevels().get(j).getLevelName())
                    .append("(")
                    .append(resp.getData().getLevels().get(j).getScoreLowerLimit())
                    .append(" - ")
                    .append(resp.getData().getLevels().get(j).getScoreUpperLimit() + ") ");
        }

        // rule_second is stored in thirdString, which feeds tv_third in the rule dialog.
        levelString = rule_one.toString();
        thirdString = rule_second.toString();
    }

    @OnClick({R.id.btn_back, R.id.ivc, R.id.btn_rule,R.id.btn_rank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ivc:
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                mAnswerListAdapter.setNewData(mAnswerData);
                break;
            case R.id.btn_rule:
                showLevelDialog();
                break;
            // The rank screen gets the teachingId of the last tapped row.
            case R.id.btn_rank:
                Intent intent = new Intent(this, TeacherInnerRankActivity.class);
                intent.putExtra("discussId", discussId);
                intent.putExtra("teachingId", teachingId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a new dialog on each call and keeps it in the dialog field so the cancel button
     * dismisses the one it belongs to. The texts are whatever the last gradients response stored;
     * before any response, levelString and thirdString are empty.
     */
    private void showLevelDialog() {
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_teacher_judge_rule, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        TextView tv_first = (TextView) view.findViewById(R.id.tv_first);
        TextView tv_third = (TextView) view.findViewById(R.id.tv_third);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        tv_first.setText(" 每个学生必须评价" + maxCount + "个PPT，其中:");
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        tv_content.setText(levelString);
        tv_third.setText(thirdString);
        dialog.setContentView(view);
        android.view.Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    @Override
    protected void onResume() {
        mAnswerPresenter.getAnswerListForTeacher(discussId);
        mAnswerPresenter.getScoreGradients(discussId);
        super.onResume();
    }

    /**
     * 隐藏软键盘
     */
    private void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        handler.sendEmptyMessage(123);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, the
     * main thread, so handleMessage can touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123:
                    etSearch.clearFocus();
                    break;
            }
        }
    };
}
