/*
 * Shows a teacher the questions students asked in one teaching session, in two tabs: every
 * question (filtered by a spinner into all, handled or unhandled) and questions grouped by page (a
 * switch limits them to unanswered ones). onResume asks the presenter for both lists, and the
 * presenter calls back into the success and failure methods, which rebuild the split lists and
 * install one of them in each adapter. The fields whichTab, whichStatus and answerAll are shared
 * state that every path (spinner, switch, search box, clear icon, reload) reads to decide which
 * list backs the visible adapter. Typing in the search box hands the query and the current list to
 * a DUTLinkedList, which is installed instead. Tapping a row opens a detail screen with the ids
 * taken from that row.
 */
package com.norbetro.dut.ui.teacher.Course;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kyleduo.switchbutton.SwitchButton;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.questionAnalysisAdapter.MySpinnerBlueAdapter;
import com.norbetro.dut.adapter.teacher.questionAnalysisAdapter.QuestionAllAdapter;
import com.norbetro.dut.adapter.teacher.questionAnalysisAdapter.QuestionPageAdapter;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherStudentAskQuestionAllResp;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherStudentAskQuestionPageResp;
import com.norbetro.dut.presenter.teacher.TeacherQuestionAnalysisPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.teacher.File.TeacherFileAskQuesitonDetailActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 老师 -- 处理问题
 */
public class TeacherStudentAskQuestionListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ITeacherStudentAskQuestionListView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.iv_tips)
    ImageView ivTips;
    @BindView(R.id.btn_tips)
    Button btnTips;
    @BindView(R.id.rl_tips)
    RelativeLayout rlTips;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_page)
    TextView tvTitlePage;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rb_question_all)
    RadioButton rbQuestionAll;
    @BindView(R.id.rb_question_page)
    RadioButton rbQuestionPage;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ivc)
    ImageView ivc;
    @BindView(R.id.ivb)
    ImageView ivb;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.ll_discuss_spinner)
    RelativeLayout llDiscussSpinner;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;
    @BindView(R.id.ll_achv_score)
    RelativeLayout llAchvScore;
    @BindView(R.id.swipe_list)
    DUTSwipeRefreshLayout swipeList;
    @BindView(R.id.rv_question_all)
    DUTVerticalRecyclerView rvQuestionAll;
    @BindView(R.id.rv_question_page)
    DUTVerticalRecyclerView rvQuestionPage;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;

    private QuestionAllAdapter mAllQuestionListAdapter;
    private QuestionPageAdapter mPageQuestionListAdapter;
    /**
     * Full question list from the latest all-questions load; each load replaces this reference
     * with the response's own list rather than copying into it.
     */
    private List<TeacherStudentAskQuestionAllResp.DataBean.PagerBean.DatasBean> mAllDataList = new ArrayList<>();
    /**
     * Rows of mAllDataList whose replyState is anything other than 0, rebuilt on every
     * all-questions load.
     */
    private List<TeacherStudentAskQuestionAllResp.DataBean.PagerBean.DatasBean> mAllDataListSolved = new ArrayList<>();
    /**
     * Rows of mAllDataList whose replyState is 0, rebuilt alongside mAllDataListSolved so the two
     * together always cover the full list.
     */
    private List<TeacherStudentAskQuestionAllResp.DataBean.PagerBean.DatasBean> mAllDataListNoSolved = new ArrayList<>();
    /**
     * Per-page list from the latest page load, replaced by reference like mAllDataList.
     */
    private List<TeacherStudentAskQuestionPageResp.DataBean.PagerBean.DatasBean> mPageDataList = new ArrayList<>();
    /**
     * Only the unanswered rows (replyState 0) of mPageDataList; the page tab keeps no list of
     * answered rows.
     */
    private List<TeacherStudentAskQuestionPageResp.DataBean.PagerBean.DatasBean> mPageDataListNo = new ArrayList<>();

    /**
     * Search result for the all-questions tab, rebuilt from scratch each time the search text
     * changes while that tab is active.
     */
    private DUTLinkedList<TeacherStudentAskQuestionAllResp.DataBean.PagerBean.DatasBean> sortAllList = new DUTLinkedList<>("");
    private DUTLinkedList<TeacherStudentAskQuestionPageResp.DataBean.PagerBean.DatasBean> sortPageList = new DUTLinkedList<>("");
    private String whichTab = "0";  //默认是第一个  0第一个， 1第二个
    private String answerAll = "0"; //默认是全部状态  0全部状态， 1未处理状态，这个相当于开关
    private String whichStatus = "0"; //在全部数据中，有3种状态，0全部，1已处理，2未处理。
    /**
     * Extra that picks the page title (empty for in-class, "file" for file self-study, anything
     * else for self-study) and is passed on to the page detail screen.
     */
    private String self = "";
    private TeacherQuestionAnalysisPresenter mPresenter;
    private MySpinnerBlueAdapter spAdapter;

    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Session id sent with every presenter request and forwarded to the detail screens.
     */
    private String teachingId;
    private String fileName;
    private Dialog dialog;
    private View view;

    /**
     * Counts kept as strings for the tips dialog; whichever of the two list loads finishes last
     * overwrites them.
     */
    private String allQuestion;
    private String solvedQuestion;
    private String noSolvedQuesiton;

    private String score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_student_ask_question_list);
        // Binding must run before any bound view is used below, or the view fields are still null.
        ButterKnife.bind(this);
        mPresenter = new TeacherQuestionAnalysisPresenter(this);
        swipeList.setOnRefreshListener(this);
        // These extras are read once; a missing extra leaves the field null, and the title checks
        // below treat a null self the same as empty.
        teachingId = getIntent().getStringExtra("teachingId");
        fileName = getIntent().getStringExtra("fileName");
        self = getIntent().getStringExtra("self");

        tvTitleName.setText(fileName);
        if (TextUtils.isEmpty(self)) {
            tvTitlePage.setText("课上问题处理");
        } else {
            if ("file".equals(self)) {
                tvTitlePage.setText("资料自学问题处理");
            } else {
                tvTitlePage.setText("自学问题处理");
            }
        }

        // The adapters are created around the current list objects; later loads swap what they
        // show through setNewData.
        mAllQuestionListAdapter = new QuestionAllAdapter(mAllDataList);
        rvQuestionAll.setAdapter(mAllQuestionListAdapter);
        mAllQuestionListAdapter.notifyDataSetChanged();

        mPageQuestionListAdapter = new QuestionPageAdapter(mPageDataList);
        rvQuestionPage.setAdapter(mPageQuestionListAdapter);
        mPageQuestionListAdapter.notifyDataSetChanged();

        // initUi wires listeners onto views that were bound and given adapters above.
        initUi();
        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so answers given in a detail screen show up in both
        // tabs without a manual refresh.
        mPresenter.getTeacherQuestionAllList(teachingId,"0");
        mPresenter.getTeacherQuestionPageList(teachingId);
    }

    private void initUi() {
        // Hiding the keyboard drops focus from the search box; showing it needs no action.
        softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                etSearch.clearFocus();
            }
        });

        // The spinner starts with three empty labels; getQuestionAllListSuccess replaces them with
        // the labels that carry the counts.
        String[] mStringData = new String[3];
        spAdapter = new MySpinnerBlueAdapter(mStringData, this, 0);

        spinner.setAdapter(spAdapter);
        spAdapter.notifyDataSetChanged();

        //为Spinner设置事件监听器
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // setText("") fires afterTextChanged with empty text, which hides the icon and restores
            // the unfiltered list. The list installed next is therefore not replaced by a search
            // list.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                // Position maps straight to whichStatus: 0 all, 1 handled, 2 unhandled, matching
                // the order of the labels built in getQuestionAllListSuccess.
                switch (position) {
                    case 0:
                        if (mAllDataList != null) {
                            mAllQuestionListAdapter.setNewData(mAllDataList);
                        }
                        whichStatus = "0";
                        // Tells the spinner adapter which entry is current, kept in step with
                        // whichStatus.
                        spAdapter.setPosition(0);
                        break;
                    case 1:
                        mAllQuestionListAdapter.setNewData(mAllDataListSolved);
                        whichStatus = "1";
                        spAdapter.setPosition(1);
                        break;
                    case 2:
                        mAllQuestionListAdapter.setNewData(mAllDataListNoSolved);
                        whichStatus = "2";
                        spAdapter.setPosition(2);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clearing the text first lets afterTextChanged restore the list for the old
                // switch state; the branch below then installs the right one.
                etSearch.clearFocus();
                etSearch.setText("");
                ivc.setVisibility(View.GONE);
                // Checked means unanswered only (answerAll "1"); unchecked shows every page
                // (answerAll "0").
                if (isChecked) {
                    //打开的时候就是只看未处理的
                    answerAll = "1";
                    mPageQuestionListAdapter.setNewData(mPageDataListNo);
                } else {
                    //关闭的时候就是看全部的
                    answerAll = "0";
                    mPageQuestionListAdapter.setNewData(mPageDataList);
                }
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
                //判断Tab选择
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    ivc.setVisibility(View.GONE);
                    if ("0".equals(whichTab)) {
                        mAllQuestionListAdapter.setNewData("0".equals(whichStatus) ? mAllDataList : "1".equals(whichStatus) ? mAllDataListSolved : mAllDataListNoSolved);
                    } else {
                        mPageQuestionListAdapter.setNewData("0".equals(answerAll) ? mPageDataList : mPageDataListNo);
                    }
                } else {
                    // Non-empty text shows the clear icon and builds a search list for the current
                    // tab from whichever source list the current state selects.
                    ivc.setVisibility(View.VISIBLE);
                    if ("0".equals(whichTab)) {
                        //当前是第一个全部问题列表
                        if ("0".equals(whichStatus)) {
                            //当前是在全部状态
                            if (mAllDataList != null && !mAllDataList.isEmpty()) {
                                // The key is the trimmed, lowercased text, so " Li " and "li" give
                                // the same key; every row of the source list is added and the
                                // DUTLinkedList decides what it holds.
                                sortAllList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                                for (int i = 0; i < mAllDataList.size(); i++) {
                                    sortAllList.add(mAllDataList.get(i));
                                }
                                mAllQuestionListAdapter.setNewData(sortAllList);
                                // Jumps to the top so the first result is visible even if the list
                                // was scrolled before.
                                rvQuestionAll.scrollToPosition(0);
                            }
                        } else {
                            if ("1".equals(whichStatus)) {
                                //当前是在已处理状态
                                if (mAllDataListSolved != null && !mAllDataListSolved.isEmpty()) {
                                    sortAllList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                                    for (int i = 0; i < mAllDataListSolved.size(); i++) {
                                        sortAllList.add(mAllDataListSolved.get(i));
                                    }
                                    mAllQuestionListAdapter.setNewData(sortAllList);
                                    rvQuestionAll.scrollToPosition(0);
                                }
                            } else {
                                // Only status "2" reaches this branch; any other value leaves the
                                // list unchanged.
                                if ("2".equals(whichStatus)) {
                                    //当前是在未处理状态
                                    if (mAllDataListNoSolved != null && !mAllDataListNoSolved.isEmpty()) {
                                        sortAllList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                                        for (int i = 0; i < mAllDataListNoSolved.size(); i++) {
                                            sortAllList.add(mAllDataListNoSolved.get(i));
                                        }
                                        mAllQuestionListAdapter.setNewData(sortAllList);
                                        rvQuestionAll.scrollToPosition(0);
                                    }
                                }
                            }
                        }
                    } else {
                        //当前是第二个页内问题列表
                        if ("0".equals(answerAll)) {
                            //当前是全部状态
                            if (mPageDataList != null && !mPageDataList.isEmpty()) {
                                sortPageList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                                for (int i = 0; i < mPageDataList.size(); i++) {
                                    sortPageList.add(mPageDataList.get(i));
                                }
                                mPageQuestionListAdapter.setNewData(sortPageList);
                                rvQuestionPage.scrollToPosition(0);
                            }
                        } else {
                            // Only answerAll "1" reaches this branch; any other value builds no
                            // search list.
                            if ("1".equals(answerAll)) {
                                //当前是在未处理状态
                                if (mPageDataListNo != null && !mPageDataListNo.isEmpty()) {
                                    sortPageList = new DUTLinkedList<>(etSearch.getText().toString().trim().toLowerCase());
                                    for (int i = 0; i < mPageDataListNo.size(); i++) {
                                        sortPageList.add(mPageDataListNo.get(i));
                                    }
                                    mPageQuestionListAdapter.setNewData(sortPageList);
                                    rvQuestionPage.scrollToPosition(0);
                                }
                            }
                        }
                    }
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    // The Done key only hides the keyboard; returning false lets the default
                    // handling of the action still run.
                    case EditorInfo.IME_ACTION_DONE:

                        hideInput();

                        break;
                }
                return false;
            }
        });

        rvQuestionPage.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The row is read from the adapter's current data, not from mPageDataList, so the
                // position also matches while a search list is shown.
                TeacherStudentAskQuestionPageResp.DataBean.PagerBean.DatasBean bean = mPageQuestionListAdapter.getData().get(position);
                // A page with no submitted questions shows a toast with its page number instead of
                // opening the student list.
                if (bean.getSubmitQuantity() == 0) {
                    showToast("选中第" + bean.getPageIndex() + "页没有问题，请确认。");
                } else {
                    Intent intent = new Intent(TeacherStudentAskQuestionListActivity.this, TeacherSlideQuestionStudentListActivity.class);
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("pageIndex", bean.getPageIndex());
                    intent.putExtra("teachingId", bean.getTeachingId());
                    intent.putExtra("slideId", bean.getSlideId());
                    intent.putExtra("self", self);
                    startActivity(intent);
                }

            }
        });

        rvQuestionAll.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                TeacherStudentAskQuestionAllResp.DataBean.PagerBean.DatasBean bean = mAllQuestionListAdapter.getData().get(position);
                // A row without a slide image opens the file question detail; a row with one opens
                // the slide detail and also passes the image.
                if (TextUtils.isEmpty(bean.getSlideImage())) {
                    Intent intent = new Intent(TeacherStudentAskQuestionListActivity.this, TeacherFileAskQuesitonDetailActivity.class);
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("pageIndex", bean.getPageIndex());
                    intent.putExtra("teachingId", bean.getTeachingId());
                    intent.putExtra("slideId", bean.getSlideId());
                    intent.putExtra("studentId", bean.getStudentId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(TeacherStudentAskQuestionListActivity.this, TeacherSlideQuestionStudentListDetailActivity.class);
                    intent.putExtra("fileName", fileName);
                    intent.putExtra("pageIndex", bean.getPageIndex());
                    intent.putExtra("teachingId", bean.getTeachingId());
                    intent.putExtra("slideId", bean.getSlideId());
                    intent.putExtra("slideImage", bean.getSlideImage());
                    intent.putExtra("studentId", bean.getStudentId());
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.rb_question_all, R.id.rb_question_page, R.id.btn_tips, R.id.ivc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ivc:
                // The clear icon empties the search box and reinstalls the unfiltered list chosen
                // by the current tab and state.
                etSearch.setText("");
                etSearch.clearFocus();
                ivc.setVisibility(View.GONE);

                // The same choice as afterTextChanged makes for empty text, repeated here
                // explicitly.
                if ("0".equals(whichTab)) {
                    //第一个列表
                    if ("0".equals(whichStatus)) {
                        mAllQuestionListAdapter.setNewData(mAllDataList);
                    } else {
                        if ("1".equals(whichStatus)) {
                            mAllQuestionListAdapter.setNewData(mAllDataListSolved);
                        } else {
                            mAllQuestionListAdapter.setNewData(mAllDataListNoSolved);
                        }
                    }
                } else {
                    //第二个列表
                    if ("0".equals(answerAll)) {
                        mPageQuestionListAdapter.setNewData(mPageDataList);
                    } else {
                        mPageQuestionListAdapter.setNewData(mPageDataListNo);
                    }
                }

                break;
            case R.id.rb_question_all:
                // Clearing the text before whichTab changes means afterTextChanged restores the
                // list of the tab being left, so that tab is not left showing a search result.
                etSearch.setText("");
                etSearch.setHint("学生姓名/页码等关键字");
                etSearch.clearFocus();
                ivc.setVisibility(View.GONE);
                // From here on, searches and reloads target the all-questions list; the spinner is
                // shown and the page switch is hidden.
                whichTab = "0";
                llDiscussSpinner.setVisibility(View.VISIBLE);
                llAchvScore.setVisibility(View.GONE);
                rbQuestionAll.setChecked(true);
                rvQuestionAll.setVisibility(View.VISIBLE);
                rvQuestionPage.setVisibility(View.GONE);

                break;
            case R.id.rb_question_page:
                etSearch.setText("");
                etSearch.setHint("页码等关键字");
                etSearch.clearFocus();
                ivc.setVisibility(View.GONE);
                // Switching to the page tab swaps which filter control is visible and which list
                // the search box drives.
                whichTab = "1";
                llDiscussSpinner.setVisibility(View.GONE);
                llAchvScore.setVisibility(View.VISIBLE);
                rbQuestionPage.setChecked(true);
                rvQuestionPage.setVisibility(View.VISIBLE);
                rvQuestionAll.setVisibility(View.GONE);

                break;
            case R.id.btn_tips:

                showDialog();

                break;
        }
    }

    private void showDialog() {
        // A new dialog and view are built on every tap; the dialog field always points at the most
        // recent one, which the button handlers dismiss.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);

        Button btn_cancel = (Button) view.findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view.findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        // The message uses the counts from whichever list loaded last: handled/total, then the
        // number still unhandled.
        tv_content.setText("您当前的处理进度为" + solvedQuestion + "/" + allQuestion + "，\n还有" + noSolvedQuesiton + "个问题未处理，\n是否标记所有为已处理？");
        tv_title.setText("提示");
        btn_ok.setText("是");
        btn_cancel.setText("否");
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is closed before the request; on success the presenter calls
                // saveSolvedSuccess, which reloads both lists.
                mPresenter.saveAllSolved(teachingId);
            }
        });

        dialog.setContentView(view);
        // Centers the dialog in the window instead of using the style's default position.
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    @Override
    public void onRefresh() {
        //刷新之前清楚条件
        etSearch.setText("");
        etSearch.clearFocus();
        ivc.setVisibility(View.GONE);
        // Pull-to-refresh reloads only the visible tab; the other tab keeps its data until the
        // next onResume.
        if ("0".equals(whichTab)) {
            mPresenter.getTeacherQuestionAllList(teachingId,"0");
        } else {
            mPresenter.getTeacherQuestionPageList(teachingId);
        }
    }

    @Override
    public void showProgress() {
        // The null check makes the call a no-op when the bound view is null.
        if (swipeList != null) {
            swipeList.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        if (swipeList != null) {
            swipeList.setRefreshing(false);
        }
    }

    @Override
    public void showMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void getQuestionAllListSuccess(TeacherStudentAskQuestionAllResp resp) {
        // Clearing the search first makes afterTextChanged reinstall the old lists, so no search
        // list built from old data stays on screen.
        etSearch.setText("");
        etSearch.clearFocus();
        ivc.setVisibility(View.GONE);
        //数据重置
        mAllDataList.clear();
        mAllDataListSolved.clear();
        mAllDataListNoSolved.clear();

        // From here on, mAllDataList is the response's own list object.
        mAllDataList = resp.getData().getPager().getDatas();

        // The tips banner and its button appear only when the overview's replied value is 0.
        if (resp.getData().getOverview().getReplied() == 0) {
            rlTips.setVisibility(View.VISIBLE);
            btnTips.setVisibility(View.VISIBLE);
        } else {
            rlTips.setVisibility(View.GONE);
            btnTips.setVisibility(View.GONE);
        }

        // Splits by replyState: 0 goes to unhandled, any other value to handled; for replyStates
        // 0, 1 and 2 the unhandled list gets one row and the handled list two.
        for (int i = 0; i < mAllDataList.size(); i++) {
            if (mAllDataList.get(i).getReplyState() == 0) {
                //未回答的
                mAllDataListNoSolved.add(mAllDataList.get(i));
            } else {
                //已回答的
                mAllDataListSolved.add(mAllDataList.get(i));
            }
        }

        // Reinstalls the list for the current spinner choice, so a reload keeps the filter the
        // teacher picked.
        if ("0".equals(whichStatus)) {
            mAllQuestionListAdapter.setNewData(mAllDataList);
        } else {
            if ("1".equals(whichStatus)) {
                mAllQuestionListAdapter.setNewData(mAllDataListSolved);
            } else {
                if ("2".equals(whichStatus)) {
                    mAllQuestionListAdapter.setNewData(mAllDataListNoSolved);
                }
            }
        }
        // The spinner labels carry the totals from the overview, not the sizes of the lists built
        // above.
        String[] show = {"全部问题 (" + resp.getData().getOverview().getSubmitQuantity() + ")", "已处理问题 (" + resp.getData().getOverview().getReplyQuantity() + ")", "未处理问题 (" + resp.getData().getOverview().getNonReplyQuantity() + ")"};
        spAdapter.setNewData(show);
        spAdapter.notifyDataSetChanged();

        allQuestion = resp.getData().getOverview().getSubmitQuantity() + "";
        solvedQuestion = resp.getData().getOverview().getReplyQuantity() + "";
        noSolvedQuesiton = resp.getData().getOverview().getNonReplyQuantity() + "";

        // The empty view is set after the data so an empty result shows the no-data layout.
        mAllQuestionListAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvQuestionAll.getParent());
    }

    @Override
    public void getQuestionAllListFailed() {
        // On failure the lists keep their contents; only the empty view is set.
        mAllQuestionListAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvQuestionAll.getParent());
    }

    @Override
    public void getQuestionPageListSuccess(TeacherStudentAskQuestionPageResp resp) {
        // Same ordering as the all-questions load: the search is cleared against the old data
        // before the lists are replaced.
        etSearch.setText("");
        etSearch.clearFocus();
        ivc.setVisibility(View.GONE);
        //数据重置
        mPageDataList.clear();
        mPageDataListNo.clear();

        // The response list is installed by reference, as in getQuestionAllListSuccess.
        mPageDataList = resp.getData().getPager().getDatas();
        if (resp.getData().getOverview().getReplied() == 0) {
            rlTips.setVisibility(View.VISIBLE);
            btnTips.setVisibility(View.VISIBLE);
        } else {
            rlTips.setVisibility(View.GONE);
            btnTips.setVisibility(View.GONE);
        }

        // Only unanswered pages are collected; answered pages appear only in mPageDataList.
        for (int i = 0; i < mPageDataList.size(); i++) {
            if (mPageDataList.get(i).getReplyState() == 0) {
                //未回答的
                mPageDataListNo.add(mPageDataList.get(i));
            }
        }


        // Reinstalls the list matching the switch, so a reload keeps the unanswered-only choice.
        if ("0".equals(answerAll)) {
            mPageQuestionListAdapter.setNewData(mPageDataList);
        } else {
            mPageQuestionListAdapter.setNewData(mPageDataListNo);
        }
        // Overwrites the counts set by the all-questions load, so the dialog shows whichever
        // response came last.
        allQuestion = resp.getData().getOverview().getSubmitQuantity() + "";
        solvedQuestion = resp.getData().getOverview().getReplyQuantity() + "";
        noSolvedQuesiton = resp.getData().getOverview().getNonReplyQuantity() + "";

        mPageQuestionListAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvQuestionPage.getParent());
    }

    @Override
    public void getQuestionPageListFailed() {
        // On failure the page list keeps its contents; only the empty view is set.
        mPageQuestionListAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) rvQuestionPage.getParent());
    }

    @Override
    public void saveSolvedSuccess() {
        // The banner is hidden at once, before the reloads below return.
        rlTips.setVisibility(View.GONE);
        btnTips.setVisibility(View.GONE);
        // Both tabs are reloaded because marking all handled changes the reply state in each.
        mPresenter.getTeacherQuestionAllList(teachingId,"0");
        mPresenter.getTeacherQuestionPageList(teachingId);
    }

    /**
     * Created on the thread that builds the activity, the main thread, so message 123 is handled
     * on it after the current event finishes.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123:
                    // Focus is dropped on a later pass of the message loop, after the keyboard
                    // hide request has been made.
                    etSearch.clearFocus();
                    break;
            }
        }
    };

    private void hideInput() {
        // Hides the keyboard using the search box's window token, then queues the focus clear
        // through the handler rather than doing it inline.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        handler.sendEmptyMessage(123);
    }
}
