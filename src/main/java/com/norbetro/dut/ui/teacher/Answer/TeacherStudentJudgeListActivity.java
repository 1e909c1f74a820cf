/*
 * Shows one student's must-review list of coursework, with a search box and a switch between all
 * items and only those with questions. onCreate reads the student and discussion extras and asks
 * TeacherPresenter for data. The presenter reports back through getTeacherStudentJudgeListSuccess
 * or getTeacherStudentJudgeListNoData, and shows loading through showProgress and hideProgress.
 * The success callback keeps two lists, every item and the items with questions, and answerAll
 * decides which one the switch, the clear icon, an emptied search box and each load hand to the
 * adapter. Tapping a row opens TeacherStudentJudgeListItemActivity for the row the adapter
 * currently shows.
 */
package com.norbetro.dut.ui.teacher.Answer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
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
import com.norbetro.dut.adapter.teacher.TeacherStudentJudgeListAdapter;
import com.norbetro.dut.model.resp.teacher.TeacherStudentJudgeListResp;
import com.norbetro.dut.presenter.teacher.TeacherPresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.DUTLinkedList;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;
import com.norbetro.dut.view.DUTVerticalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 必评列表
 */

public class TeacherStudentJudgeListActivity extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener, ITeacherStudentJudgeListView {

  @BindView(R.id.btn_back) Button btnBack;
  @BindView(R.id.tv_title) TextView tvTitle;
  @BindView(R.id.rl_title) RelativeLayout rlTitle;
  @BindView(R.id.iv_tips) ImageView ivTips;
  @BindView(R.id.tv_page_all) TextView tvPageAll;
  @BindView(R.id.tv_question_all) TextView tvQuestionAll;
  @BindView(R.id.tv_stay_time) TextView tvStayTime;
  @BindView(R.id.tv_student_name) TextView tvStudentName;
  @BindView(R.id.tv_final_score) TextView tvFinalScore;
  @BindView(R.id.ll_achv_score) RelativeLayout llAchvScore;
  @BindView(R.id.rl_msg) RelativeLayout rlMsg;
  @BindView(R.id.swipe_answer) DUTSwipeRefreshLayout swipeAnswer;
  @BindView(R.id.ll_list) LinearLayout llList;
  @BindView(R.id.ll_parent) LinearLayout llParent;
  @BindView(R.id.lv_list) DUTVerticalRecyclerView lvList;
  @BindView(R.id.et_search) EditText etSearch;
  @BindView(R.id.ivc) ImageView ivc;
  @BindView(R.id.ll_search) RelativeLayout llSearch;
  @BindView(R.id.ivb) ImageView ivb;
  @BindView(R.id.switch_button) SwitchButton switchButton;

  private DUTLinkedList mSortList = new DUTLinkedList("");
  private String userName;
  private String discussId, studentId,fianlScore;

  private String answerAll = "0";//0为全部，1为有提问的
  /**
   * Every coursework item from the latest response; replaced on each successful load.
   */
  private List<TeacherStudentJudgeListResp.DataBean.CoursewareBean> dataList = new ArrayList<>();
  /**
   * Items whose question count is not zero, rebuilt from dataList on each successful load and
   * shown while answerAll is "1".
   */
  private List<TeacherStudentJudgeListResp.DataBean.CoursewareBean> dataListNo = new ArrayList<>();
  /**
   * Replaced by a new instance on every non-empty search, built from the query and the items of
   * the current mode.
   */
  private DUTLinkedList<TeacherStudentJudgeListResp.DataBean.CoursewareBean> sortDataList = new DUTLinkedList<>("");
  private TeacherStudentJudgeListAdapter mAdapter;
  private TeacherPresenter mPresenter;
  private SoftKeyBoardListener softKeyBoardListener;

  /**
   * Message 123 clears the search box's focus once the handler receives it, after hideInput has
   * hidden the keyboard and posted it, so the focus change runs after the editor action has been
   * handled.
   */
  Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 123:
          etSearch.clearFocus();
          break;
      }
    }
  };

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_teacher_student_judge_list);
    ButterKnife.bind(this);
    discussId = getIntent().getStringExtra("discussId");
    studentId = getIntent().getStringExtra("studentId");
    userName = getIntent().getStringExtra("userName");
    fianlScore = getIntent().getStringExtra("fianlScore");
    swipeAnswer.setOnRefreshListener(this);
    mPresenter = new TeacherPresenter(this);
    // The adapter starts on the empty dataList; setNewData later swaps in whichever list the
    // current mode and search call for.
    mAdapter = new TeacherStudentJudgeListAdapter(dataList);
    lvList.setAdapter(mAdapter);
    mAdapter.notifyDataSetChanged();

    // Loads on start; onRefresh repeats the same request.
    mPresenter.getTeacherStudentJudgeListData(discussId, studentId);

    if (TextUtils.isEmpty(userName)) {
      tvTitle.setText("必评列表");
    } else {
      tvTitle.setText(userName + "的必评列表");
    }
    tvStudentName.setText("学生姓名: " + userName);
    // A final score of "-1" is shown as "--": a value of "87" reads "最终得分: 87分", while "-1" reads
    // "最终得分: --分".
    if ("-1".equals(fianlScore)) {
      tvFinalScore.setText("最终得分: --分");
    } else {
      tvFinalScore.setText("最终得分: " + fianlScore + "分");
    }

    softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
      @Override public void keyBoardShow(int height) {

      }

      // Closing the keyboard also drops the search box's focus.
      @Override public void keyBoardHide(int height) {
        etSearch.clearFocus();
      }
    });

    switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        etSearch.clearFocus();
        // Emptying the text triggers afterTextChanged, which with empty text hides the clear icon
        // and restores the old mode's list.
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        // Checked means only items with questions, value "1"; unchecked means every item, value
        // "0".
        if (isChecked) {
          answerAll = "1";
          mAdapter.setNewData(dataListNo);
        } else {
          answerAll = "0";
          mAdapter.setNewData(dataList);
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

      @Override public void afterTextChanged(Editable s) {
        // Empty or blank input restores the unfiltered list of the current mode, as the clear
        // icon and the switch do.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
          ivc.setVisibility(View.GONE);
          mAdapter.setNewData("0".equals(answerAll) ? dataList : dataListNo);
        } else {
          ivc.setVisibility(View.VISIBLE);
          if ("0".equals(answerAll)) {
            // With nothing loaded, the typed text leaves the adapter's current list in place.
            if (dataList == null || dataList.isEmpty()) {
              return;
            }
            // The query is trimmed and lowercased before the list is built, so " Ab " and "ab"
            // give the same list; the list then receives every item of dataList in order.
            sortDataList = new DUTLinkedList<TeacherStudentJudgeListResp.DataBean.CoursewareBean>(
                etSearch.getText().toString().trim().toLowerCase());

            for (int i = 0; i < dataList.size(); i++) {
              sortDataList.add(dataList.get(i));
            }
            mAdapter.setNewData(sortDataList);
            // Jumps back to the first row so the start of the new list is visible after each
            // keystroke.
            lvList.scrollToPosition(0);
          } else {
            if (dataList == null || dataList.isEmpty()) {
              return;
            }
            sortDataList = new DUTLinkedList<TeacherStudentJudgeListResp.DataBean.CoursewareBean>(
                etSearch.getText().toString().trim().toLowerCase());

            for (int i = 0; i < dataListNo.size(); i++) {
              sortDataList.add(dataListNo.get(i));
            }
            mAdapter.setNewData(sortDataList);
            lvList.scrollToPosition(0);
          }
        }
      }
    });

    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
          case EditorInfo.IME_ACTION_DONE:
            hideInput();
            break;

          default:
            break;
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the keyboard is hidden.
        return false;
      }
    });

    lvList.addOnItemTouchListener(new OnItemClickListener() {

      // Position indexes the adapter's current data, which may be the full list, the list with
      // questions or a search result, so the extras describe the row that was tapped.
      @Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(TeacherStudentJudgeListActivity.this, TeacherStudentJudgeListItemActivity.class);
        intent.putExtra("studentId",studentId);
        intent.putExtra("userName",userName);
        intent.putExtra("fileName",mAdapter.getData().get(position).getFileName());
        intent.putExtra("teachingId",mAdapter.getData().get(position).getTeachingId());
        // The group extra joins the group name and the leader name into one string of the form
        // "groupName(组长: leaderName)".
        intent.putExtra("groupName",mAdapter.getData().get(position).getGroupName()+"(组长: "+mAdapter.getData().get(position).getLeaderName()+")");
        startActivity(intent);
      }
    });

    ScreenUtils.initSystemBar(this, R.id.ll_parent);
  }

  /**
   * Clearing the search first returns the adapter to the current mode's list; the refetched data
   * then replaces both lists in getTeacherStudentJudgeListSuccess.
   */
  @Override public void onRefresh() {
    etSearch.clearFocus();
    etSearch.setText("");
    ivc.setVisibility(View.GONE);
    mPresenter.getTeacherStudentJudgeListData(discussId, studentId);
  }

  @Override public void showProgress() {
    // Both progress callbacks do nothing when swipeAnswer is null.
    if (swipeAnswer != null) {
      swipeAnswer.setRefreshing(true);
    }
  }

  @Override public void hideProgress() {
    if (swipeAnswer != null) {
      swipeAnswer.setRefreshing(false);
    }
  }

  @Override public void showMsg(String msg) {
    showToast(msg);
  }


  /**
   * Takes the response list as dataList and rebuilds dataListNo from it: for questionQuantity
   * values 0, 2, 0, 5, dataListNo holds the second and fourth items. The adapter then gets the
   * list for the current mode, and the header shows total stay time in seconds, reading completion
   * in percent and the total question count from the response title.
   */
  @Override public void getTeacherStudentJudgeListSuccess(TeacherStudentJudgeListResp resp) {
    dataList = resp.getData().getCourseware();
    // Cleared first so that a reload does not append items from the previous response.
    dataListNo.clear();
    for (int i = 0; i < dataList.size(); i++) {
      if (dataList.get(i).getQuestionQuantity() != 0){
        dataListNo.add(dataList.get(i));
      }
    }
    if ("0".equals(answerAll)) {
      mAdapter.setNewData(dataList);
    } else {
      mAdapter.setNewData(dataListNo);
    }
    // The no-data layout is attached under the recycler view's parent and appears while the
    // adapter's list is empty.
    mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
    tvStayTime.setText("阅读总时长: " + resp.getData().getTitle().getTotalStayTime() + "秒");
    tvPageAll.setText("阅读完整度: " + resp.getData().getTitle().getReadingCompletion() + "%");
    tvQuestionAll.setText("提出问题总数: " + resp.getData().getTitle().getTotalQuestionQuantity() + "个");
  }

  @Override public void getTeacherStudentJudgeListNoData() {
    // Only the empty view is set; the lists and header text from an earlier load stay as they
    // were.
    mAdapter.setEmptyView(R.layout.layout_no_data, (ViewGroup) lvList.getParent());
  }

  @OnClick({ R.id.btn_back, R.id.ivc })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        finish();
        break;
      // Same reset as a refresh but without refetching: clears the box and restores the current
      // mode's full list.
      case R.id.ivc:
        etSearch.clearFocus();
        etSearch.setText("");
        ivc.setVisibility(View.GONE);
        if ("0".equals(answerAll)) {
          mAdapter.setNewData(dataList);
        } else {
          mAdapter.setNewData(dataListNo);
        }
        break;
    }
  }

  /**
   * Hides the keyboard attached to the search box's window, then posts message 123 so the handler
   * clears the box's focus afterwards.
   */
  private void hideInput() {
    InputMethodManager imm =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    //隐藏软键盘
    imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
    handler.sendEmptyMessage(123);
  }
}
