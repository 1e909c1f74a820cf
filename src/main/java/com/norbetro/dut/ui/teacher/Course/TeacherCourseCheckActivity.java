/*
 * Shows one student's answers for a teaching session so the teacher can score them, and offers to
 * save the scores on leaving the screen. onCreate reads the ids from the intent, binds the adapter
 * to the shared topic list and score label, and asks TeacherCoursePresenter for the data. The
 * presenter reports back through getQuestionListSuccess, which keeps the response and hands the
 * topics to the adapter. Back presses go through the same decision logic, which may open a confirm
 * dialog. Saving turns the adapter's edited entries into JSON, and the screen closes only when
 * saveCheckSuccess is called.
 */
package com.norbetro.dut.ui.teacher.Course;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.courseAdapter.TeacherCourseCheckAdapter;
import com.norbetro.dut.model.data.teachercheck.upLoadCheckBean;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseCheckResp;
import com.norbetro.dut.presenter.teacher.TeacherCoursePresenter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.AndroidBug5497Workaround;
import com.norbetro.dut.util.SoftKeyBoardListener;
import com.norbetro.dut.util.third.ScreenUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 教师课程答案批阅
 */
public class TeacherCourseCheckActivity extends BaseActivity implements ITeacherCourseCheckView {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sub)
    TextView tvTitleSub;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    /**
     * Read from the intent extras in onCreate and passed, as studentId then teachingId, to both
     * presenter requests.
     */
    private String teachingId;
    private String studentId;
    private String studentName;
    private String answerTime;
    private TeacherCourseCheckAdapter mAdapter;
    /**
     * This list is given to the adapter at construction. When the load succeeds, the field is
     * pointed at the response's topic list, which checkChange later reads.
     */
    private List<TeacherCourseCheckResp.DataBean.TopicsBean> mTopicsBean = new ArrayList<>();
    private TeacherCoursePresenter mPresenter;
    /**
     * Stays null until the load succeeds, and back handling then finishes at once without
     * prompting.
     */
    private TeacherCourseCheckResp mResp;
    private View view;
    private Dialog dialog;
    private SoftKeyBoardListener softKeyBoardListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_course_check);
        ButterKnife.bind(this);
        AndroidBug5497Workaround.assistActivity(this);
        teachingId = getIntent().getStringExtra("teachingId");
        studentId = getIntent().getStringExtra("studentId");
        studentName = getIntent().getStringExtra("studentName");
        answerTime = getIntent().getStringExtra("answerTime");
        // The adapter gets tvScore so it can write to the score label itself.
        mAdapter = new TeacherCourseCheckAdapter(mTopicsBean, this, tvScore);
        lvList.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mPresenter = new TeacherCoursePresenter(this);
        if (TextUtils.isEmpty(studentName)) {
            tvTitle.setText("答题情况");
        } else {
            tvTitle.setText(studentName + "答题情况");
        }
        // With an answer time such as "12:30", the subtitle shows "答题用时:12:30" and the title sits
        // at the bottom at 18sp. Without one, the subtitle is hidden and the title is centred at
        // 20sp.
        if (TextUtils.isEmpty(answerTime)) {
            tvTitleSub.setVisibility(View.GONE);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setTextSize(20f);
        } else {
            tvTitleSub.setVisibility(View.VISIBLE);
            tvTitleSub.setText("答题用时:" + answerTime);
            tvTitle.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            tvTitle.setTextSize(18f);
        }
        // Issued last, after the adapter and presenter exist, because the success callback uses
        // both.
        mPresenter.getCheckListData(studentId,teachingId);
        ScreenUtils.initSystemBar(this,R.id.ll_parent);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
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
    public void showMsg(String msg) {
        showToast(msg);
    }


    @Override
    public void getQuestionListSuccess(TeacherCourseCheckResp resp) {
        mResp = resp;
        mTopicsBean.clear();
        // From here on, the field refers to the response's own list, and that list is what is
        // passed to the adapter.
        mTopicsBean = mResp.getData().getTopics();
        // For example, a total score of 85 is shown as "成绩:85分".
        tvScore.setText("成绩:"+mResp.getData().getOverview().getTotalScore() + "分");
        mAdapter.setNewData(mTopicsBean);
        softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // When the keyboard closes, focus leaves the list and "-1" is passed to the
                // adapter's setSelectPositionScore.
                lvList.clearFocus();
                mAdapter.setSelectPositionScore("-1");
            }
        });
    }

    @Override
    public void saveCheckSuccess() {
        showToast("保存成功");
        finish();
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        if (mResp == null) {
            finish();
        }else if (mResp.getData().getOverview().getCorrected() == 0) {
            if (mAdapter.getCheckBean().isEmpty()) {
                finish();
            } else {
                showCheckDialog();
            }
        }else if(mAdapter == null){
            finish();
        }else {
            if (checkChange()) {
                showCheckDialog();
            } else {
                finish();
            }
        }
    }

    private void showCheckDialog() {
        // "否" dismisses the dialog and finishes without saving. "是" sends the edits and leaves
        // finishing to saveCheckSuccess, so a failed save keeps the screen open.
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        view = LayoutInflater.from(this).inflate(R.layout.dialog_common_check, null);
        Button btn_cancel = (Button) view
                .findViewById(R.id.btn_message_cancel);
        Button btn_ok = (Button) view
                .findViewById(R.id.btn_message_ok);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_message_content);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_message_title);
        tv_content.setText("是否保存当前学生批题结果？");
        tv_title.setText("确认");
        btn_ok.setText("是");
        btn_cancel.setText("否");
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only the map's values are sent, in the map's iteration order. The keys are
                // dropped, so each upLoadCheckBean must carry its own identifiers.
                ArrayList<upLoadCheckBean> mAnswer = new ArrayList<>();
                Map<String, upLoadCheckBean> mAnswerMap = mAdapter.getCheckBean();
                for (Map.Entry<String, upLoadCheckBean> entry : mAnswerMap.entrySet()) {
                    mAnswer.add(entry.getValue());
                }
                String answerContent = new Gson().toJson(mAnswer);
                mPresenter.saveTeacherCheck(answerContent, studentId, teachingId);
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);//设置弹出位置
        dialog.show();//显示对话框
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Uses the same decision as the back button. Returning true for the back key stops the
        // default handling, so the activity closes only through finish() or the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mResp == null) {
                finish();
            } else if (mResp.getData().getOverview().getCorrected() == 0) {
                if (mAdapter.getCheckBean().isEmpty()) {
                    finish();
                } else {
                    showCheckDialog();
                }
            }else if(mAdapter == null){
                finish();
            }else{
                if(checkChange()){
                    showCheckDialog();
                }else{
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // Returns true as soon as any edited score differs from the loaded score
    private boolean checkChange(){
        boolean isChange = false;
        if(!mAdapter.getCheckBean().isEmpty()) {
            // For each topic, every adapter entry whose key is == to the topic's answer id is
            // compared. Both scores go through Double.valueOf, and only a compareTo result other
            // than 0 counts as a change.
            for (int i = 0; i < mTopicsBean.size(); i++) {
                for (Map.Entry<String, upLoadCheckBean> entry : mAdapter.getCheckBean().entrySet()) {
                    if (mTopicsBean.get(i).getAnswerId() == entry.getKey()) {
                        if (Double.valueOf(mTopicsBean.get(i).getExamScores()).compareTo(Double.valueOf(entry.getValue().getExamScores())) == 0) {
                            isChange = false;
                        }else{
                            return true;
                        }
                    }
                }
            }
            // False when every matched entry has an equal score or no entry matched any topic.
            return isChange;
        }
        // An empty check map means nothing was edited, so there is nothing to prompt for.
        return  false;
    }

}
