/*
 * Hosts a teacher's question sheet for a discussion. It reads the question list, the header texts,
 * the opening time, the time limit and the state from intent extras, then shows the first question
 * in a fragment chosen by that question's type. Each fragment goes into one container through
 * replace and is added to the back stack under its simple class name. Back pops one level and
 * closes the activity once only one entry is left. The public getters and setters let outside code
 * read and change the header views, the time limit, the opening time, the state and the question
 * list.
 */
package com.norbetro.dut.ui.teacher.Discuss;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.discussResp.TeacherDiscussQuestionResp;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.base.BaseFragmentActivity;
import com.norbetro.dut.ui.base.BaseFragmentInReading;
import com.norbetro.dut.ui.teacher.Discuss.questionFragment.TeacherDiscussInputQuestionFragment;
import com.norbetro.dut.ui.teacher.Discuss.questionFragment.TeacherDiscussSingleChoiceQuestionFragment;
import com.norbetro.dut.util.AndroidBug5497Workaround;
import com.norbetro.dut.util.third.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @function 老师讨论问卷题界面
 */
public class TeacherDiscussQuestionActivity extends BaseFragmentActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_sub_head)
    TextView tvTitleSubHead;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.fragment_container_layout)
    RelativeLayout fragmentContainerLayout;

    private String groupName;
    private String className;
    private String title;
    private String gradeName;
    private String openingTime;
    private int limiteCountDown, state;//在本讨论界面获取限制时间,状态作为传值
    /**
     * Type codes compared with DataBean.getType(); only TYPE_INPUT and TYPE_CHOICE pick a first
     * fragment in this class.
     */
    public final static int TYPE_CHOICE = 0;
    public final static int TYPE_INPUT = 1;
    public final static int TYPE_MULTI_CHOICE = 3;
    public final static int TYPE_TRANSLATE = 4;
    private List<TeacherDiscussQuestionResp.DataBean> mDataList = new ArrayList<>();


    public Button getBtnBack() {
        return btnBack;
    }

    public void setBtnBack(Button btnBack) {
        this.btnBack = btnBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(TextView tvTitle) {
        this.tvTitle = tvTitle;
    }

    public TextView getTvTitleSubHead() {
        return tvTitleSubHead;
    }

    public void setTvTitleSubHead(TextView tvTitleSubHead) {
        this.tvTitleSubHead = tvTitleSubHead;
    }

    public RelativeLayout getRlTitle() {
        return rlTitle;
    }

    public void setRlTitle(RelativeLayout rlTitle) {
        this.rlTitle = rlTitle;
    }

    public RelativeLayout getFragmentContainerLayout() {
        return fragmentContainerLayout;
    }

    public void setFragmentContainerLayout(RelativeLayout fragmentContainerLayout) {
        this.fragmentContainerLayout = fragmentContainerLayout;
    }


    public int getLimiteCountDown() {
        return limiteCountDown;
    }

    public void setLimiteCountDown(int limiteCountDown) {
        this.limiteCountDown = limiteCountDown;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public List<TeacherDiscussQuestionResp.DataBean> getmDataList() {
        return mDataList;
    }

    public void setmDataList(List<TeacherDiscussQuestionResp.DataBean> mDataList) {
        this.mDataList = mDataList;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_discuss_question);
        ButterKnife.bind(this);
        // Unchecked cast of the serialized extra; the result is null when the extra is missing,
        // and getFirstFragment allows for that.
        mDataList = (List<TeacherDiscussQuestionResp.DataBean>) getIntent().getSerializableExtra("discuss_question");
        groupName = getIntent().getStringExtra("groupName");
        className = getIntent().getStringExtra("className");
        title = getIntent().getStringExtra("title");
        gradeName = getIntent().getStringExtra("gradeName");
        openingTime = getIntent().getStringExtra("openingTime");
        // Both values default to 0 when their extras are absent.
        limiteCountDown = getIntent().getIntExtra("limiteCountDown", 0);
        state = getIntent().getIntExtra("state", 0);
        tvTitle.setText(groupName);
        tvTitleSubHead.setText(title);
        AndroidBug5497Workaround.assistActivity(this);
        // Adds the first question here, once the extras are read (the base class asked too early
        // and got null), and only on a fresh start: a recreated activity keeps its restored fragments.
        if (savedInstanceState == null) {
            BaseFragment baseFragment = getFirstFragment();
            // getFirstFragment returns null for a null or empty list, or when the first question
            // is of any other type, and then the container stays empty.
            if (baseFragment != null) {
                addFragment(baseFragment);
            }
        }

        ScreenUtils.initSystemBar(this, R.id.ll_parent);
    }

    @Override
    protected BaseFragment getFirstFragment() {
        // Stays null unless the first question's type is TYPE_INPUT or TYPE_CHOICE; for example, a
        // first question of type 3 (TYPE_MULTI_CHOICE) returns null.
        BaseFragmentInReading baseFragmentInReading = null;
        if (mDataList != null && mDataList.size() != 0) {
            if (mDataList.get(0).getType() == TYPE_INPUT) {
                baseFragmentInReading = new TeacherDiscussInputQuestionFragment();
                Bundle b = new Bundle();
                // Both branches pass index 0 under the key position, which is the element whose
                // type was just tested.
                b.putInt("position", 0);
                (baseFragmentInReading).setArguments(b);
            } else if (mDataList.get(0).getType() == TYPE_CHOICE) {
                TeacherDiscussSingleChoiceQuestionFragment singlechoicequesitonfragment = new TeacherDiscussSingleChoiceQuestionFragment();
                Bundle b = new Bundle();
                b.putInt("position", 0);
                singlechoicequesitonfragment.setArguments(b);
                baseFragmentInReading = singlechoicequesitonfragment;
            }
        }
        return baseFragmentInReading;
    }

    @Override
    protected void getBaseServerTime() {

    }

    /**
     * 添加Fragment
     */
    @Override
    public void addFragment(BaseFragment baseFragment) {
        if (baseFragment != null) {
            // replace swaps out the container's content, and each call also pushes a back-stack
            // entry named after the fragment's simple class name, so two fragments of the same
            // class give two entries with the same name. commitAllowingStateLoss lets the
            // transaction run even after state is saved, but the change may then be lost if the
            // activity is restored.
            getSupportFragmentManager().beginTransaction().replace(fragmentContainerLayout.getId(), baseFragment, baseFragment.getClass().getSimpleName())
                    .addToBackStack(baseFragment.getClass().getSimpleName()).commitAllowingStateLoss();
        }
    }

    /**
     * 移除Fragment
     */
    @Override
    public void removeFragment() {
        // With more than one entry, popping returns to the previous question; otherwise the
        // activity finishes rather than leave an empty container. Example: first question plus one
        // more gives a count of 2, so back pops to the first; the next back sees 1 and finishes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /**
     * 移除所有Fragment
     */
    @Override
    public void removeALLFragment() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry at once, and does so
            // synchronously; with one entry or none, the activity finishes instead.
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // Back is always consumed here, so it only ever goes through removeFragment and never
        // through the default back handling; other keys go on to the base class.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            removeFragment();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
