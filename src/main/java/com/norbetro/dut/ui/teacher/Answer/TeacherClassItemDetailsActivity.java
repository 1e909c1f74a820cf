/*
 * Shows one course for a teacher, with a spinner that filters by class and six tabs whose pages
 * sit in a swipe-locked pager. The class list, speciality and course name arrive in the launching
 * intent and fill the header and spinner in initResource. Choosing a spinner entry updates classId
 * and tells only the pager's current fragment to reload through onClassChanged. The radio group
 * and the pager each move the other, so a tab tap and a page change stay matched. Fragments can
 * read the selected class and speciality through the public getters.
 */
package com.norbetro.dut.ui.teacher.Answer;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.teacher.TeacherClassSpinnerAdapter;
import com.norbetro.dut.adapter.teacher.TeacherPagerAdapter;
import com.norbetro.dut.model.resp.teacher.TeacherClassListResp;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.ui.teacher.fragment.AnswerListNewFragment;
import com.norbetro.dut.ui.teacher.fragment.CourseListNewFragment;
import com.norbetro.dut.ui.teacher.fragment.DiscussListNewFragment;
import com.norbetro.dut.ui.teacher.fragment.ExamListNewFragment;
import com.norbetro.dut.ui.teacher.fragment.FileListNewFragment;
import com.norbetro.dut.ui.teacher.fragment.SelfListNewFragment;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.NoScrollViewPager;

import java.util.List;

public class TeacherClassItemDetailsActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.rb_course)
    RadioButton rbCourse;
    @BindView(R.id.rb_exam)
    RadioButton rbExam;
    @BindView(R.id.rb_self)
    RadioButton rbSelf;
    @BindView(R.id.rb_file)
    RadioButton rbFile;
    @BindView(R.id.rb_discuss)
    RadioButton rbDiscuss;
    @BindView(R.id.rb_answer)
    RadioButton rbAnswer;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.img_tbd)
    ImageView imgTbd;

    /**
     * Classes taken from the intent, in the same order as spinner entries 1 to n; entry 0 is not
     * in this list.
     */
    private List<TeacherClassListResp.DataBean> classList;

    /**
     * Selected class id; the empty string stands for the "all classes" entry at spinner position
     * 0, which is also the starting state.
     */
    private String classId = "";

    /**
     * Supplies the six tab pages and exposes the fragment currently shown, which the spinner
     * listener reads.
     */
    private TeacherPagerAdapter pagetAdapter;
    private String className;
    private String grade;
    private String specialityId;
    private String specialityName;
    private String courseName;
    /**
     * Last fragment the spinner listener told to reload; it is set on each selection and not read
     * anywhere else.
     */
    private Fragment currentFragment;
    private TeacherClassSpinnerAdapter mSpinnerAdapter;

    /**
     * Returns "" while "all classes" is selected, otherwise the id of the chosen class.
     */
    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getSpecialityId() {
        return specialityId;
    }

    public void setSpecialityId(String specialityId) {
        this.specialityId = specialityId;
    }

    public String getSpecialityName() {
        return specialityName;
    }

    public void setSpecialityName(String specialityName) {
        this.specialityName = specialityName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_class_item_details);
        ButterKnife.bind(this);
        initResource();
    }

    private void initResource() {
        // The intent must carry a non-null classList, since its size is read below without a
        // check.
        classList = (List<TeacherClassListResp.DataBean>) getIntent().getSerializableExtra("classList");
        specialityId = getIntent().getStringExtra("specialityId");
        courseName = getIntent().getStringExtra("courseName");
        specialityName = getIntent().getStringExtra("specialityName");

        tvCourseName.setText(courseName);
        // The array is one longer than the list so that slot 0 can hold the "all classes" label;
        // with 3 classes it has 4 entries and index i+1 holds class i's grade joined to its class
        // name.
        String[] classStringList = new String[classList.size() + 1];
        classStringList[0] = "全部班级(" + classList.size() + ")";
        for (int i = 0; i < classList.size(); i++) {
            classStringList[i + 1] = classList.get(i).getGrade() + classList.get(i).getClazz();
        }

        // The adapter starts with position 0 marked, matching the initial empty classId.
        mSpinnerAdapter = new TeacherClassSpinnerAdapter(classStringList,this,0);

        spinner.setAdapter(mSpinnerAdapter);
        mSpinnerAdapter.notifyDataSetChanged();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Tells the adapter which row is now selected so it can show that row as the
                // current choice.
                mSpinnerAdapter.setmPosition(position);
                if (position == 0) {
                    classId = "";
                } else {
                    // Spinner positions are shifted by one against classList, so position 2 reads
                    // classList.get(1).
                    classId = classList.get(position - 1).getClassId();
                }

                // Refresh the visible tab for the newly selected class
                currentFragment = pagetAdapter.currentFragment;
                // This listener uses pagetAdapter, which is only assigned further down in this
                // method. Only the visible page reloads, and a fragment of any other type is left
                // alone.
                if (currentFragment instanceof CourseListNewFragment) {
                    ((CourseListNewFragment) currentFragment).onClassChanged();

                } else if (currentFragment instanceof ExamListNewFragment) {
                    ((ExamListNewFragment) currentFragment).onClassChanged();
                } else if (currentFragment instanceof SelfListNewFragment) {
                    ((SelfListNewFragment) currentFragment).onClassChanged();
                } else if (currentFragment instanceof DiscussListNewFragment) {
                    ((DiscussListNewFragment) currentFragment).onClassChanged();
                } else if (currentFragment instanceof AnswerListNewFragment) {
                    ((AnswerListNewFragment) currentFragment).onClassChanged();
                } else if (currentFragment instanceof FileListNewFragment) {
                    ((FileListNewFragment) currentFragment).onClassChanged();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        pagetAdapter = new TeacherPagerAdapter(getSupportFragmentManager());
        vpHome.setAdapter(pagetAdapter);
        // A limit of 6 covers the other five pages, so once a page is built it is kept when the
        // teacher switches tabs.
        vpHome.setOffscreenPageLimit(6);
        vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page index to button mapping must stay the same as the one in the radio
                // group listener below, or a swipe and a tap would select different pages.
                switch (position) {
                    case 0:
                        rgTab.check(R.id.rb_course);
                        break;
                    case 1:
                        rgTab.check(R.id.rb_exam);
                        break;
                    case 2:
                        rgTab.check(R.id.rb_self);
                        break;
                    case 3:
                        rgTab.check(R.id.rb_file);
                        break;
                    case 4:
                        rgTab.check(R.id.rb_discuss);
                        break;
                    case 5:
                        rgTab.check(R.id.rb_answer);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Passing false jumps straight to the page without the sliding animation.
                switch (checkedId) {
                    case R.id.rb_course:
                        vpHome.setCurrentItem(0, false);
                        break;
                    case R.id.rb_exam:
                        vpHome.setCurrentItem(1, false);
                        break;
                    case R.id.rb_self:
                        vpHome.setCurrentItem(2, false);
                        break;
                    case R.id.rb_file:
                        vpHome.setCurrentItem(3, false);
                        break;
                    case R.id.rb_discuss:
                        vpHome.setCurrentItem(4, false);
                        break;
                    case R.id.rb_answer:
                        vpHome.setCurrentItem(5, false);
                        break;
                    default:
                        break;
                }
            }
        });

        ScreenUtils.initSystemBar(this, R.id.ll_parent);

    }

    /**
     * Only the back button has a branch here; it closes this screen.
     */
    @OnClick({R.id.btn_back, 2131755523})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }


}
