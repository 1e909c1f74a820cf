/*
 * The course screen for one class is a pager of sections, indexed 0 to 6, with a slide-in menu
 * that switches between them. onCreate reads the class id passed from the study list, builds the
 * panel animations and fills the pager from StudyCoursePagerForStudentAdapter. Tapping the course
 * switcher toggles the menu panel. Tapping the shaded area or any section closes it, and a section
 * tap also stores chooseType, restyles the menu through changeShowText and moves the pager to the
 * page with that same index. isShowSlide and chooseType are the state these handlers keep in step
 * with the panel and the pager.
 */
package com.norbetro.dut.ui.student.homeFragment.course;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norbetro.dut.R;
import com.norbetro.dut.adapter.student.StudyCoursePagerForStudentAdapter;
import com.norbetro.dut.ui.base.BaseActivity;
import com.norbetro.dut.util.third.ScreenUtils;
import com.norbetro.dut.view.NoScrollViewPager;

public class CourseMainActivity extends BaseActivity {


    /**
     * ButterKnife.bind in onCreate binds these fields. Menu rows ll_course through ll_answer each
     * pair a title label with an iv_*_check mark, and changeShowText restyles those pairs along
     * with the header text tvTitleName.
     */
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title_page)
    TextView tvTitlePage;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_tips_new)
    TextView tvTipsNew;
    @BindView(R.id.ll_layout_left)
    LinearLayout llLayoutLeft;
    @BindView(R.id.vp_home)
    NoScrollViewPager vpHome;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.rl_change_course)
    RelativeLayout rlChangeCourse;
    @BindView(R.id.iv_file_check)
    ImageView ivFileCheck;
    @BindView(R.id.ll_file)
    LinearLayout llFile;
    @BindView(R.id.tv_course_count)
    TextView tvCourseCount;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.ll_course)
    LinearLayout llCourse;
    @BindView(R.id.tv_exam_count)
    TextView tvExamCount;
    @BindView(R.id.tv_exam_title)
    TextView tvExamTitle;
    @BindView(R.id.ll_exam)
    LinearLayout llExam;
    @BindView(R.id.tv_reading_count)
    TextView tvReadingCount;
    @BindView(R.id.tv_reading_title)
    TextView tvReadingTitle;
    @BindView(R.id.ll_reading)
    LinearLayout llReading;
    @BindView(R.id.tv_self_count)
    TextView tvSelfCount;
    @BindView(R.id.tv_self_title)
    TextView tvSelfTitle;
    @BindView(R.id.ll_self)
    LinearLayout llSelf;
    @BindView(R.id.tv_file_count)
    TextView tvFileCount;
    @BindView(R.id.tv_file_title)
    TextView tvFileTitle;
    @BindView(R.id.tv_discuss_count)
    TextView tvDiscussCount;
    @BindView(R.id.tv_discuss_title)
    TextView tvDiscussTitle;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    @BindView(R.id.tv_answer_count)
    TextView tvAnswerCount;
    @BindView(R.id.tv_answer_title)
    TextView tvAnswerTitle;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.iv_course_check)
    ImageView ivCourseCheck;
    @BindView(R.id.iv_exam_check)
    ImageView ivExamCheck;
    @BindView(R.id.iv_reading_check)
    ImageView ivReadingCheck;
    @BindView(R.id.iv_self_check)
    ImageView ivSelfCheck;
    @BindView(R.id.iv_discuss_check)
    ImageView ivDiscussCheck;
    @BindView(R.id.iv_answer_check)
    ImageView ivAnswerCheck;
    /**
     * This is true while the menu panel llLayout is visible. Each handler that hides the panel
     * resets it to false, so the next switcher tap opens the panel again.
     */
    private boolean isShowSlide = false;
    /**
     * These panel slide animations are built once in onCreate and reused on every open and close.
     */
    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    /**
     * The chosen section index runs from 0 to 6 and equals the pager page number. It starts at 0,
     * but changeShowText runs only after a section tap, so the first highlight comes from the
     * layout itself.
     */
    private int chooseType = 0;
    @BindView(R.id.ll_parent)
    FrameLayout llParent;


    /**
     * This class id comes from the launching intent and is null if the intent has no "classId"
     * extra. The public getter and setter let code outside this activity read or replace it.
     */
    private String classId;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_main);
        // This must come after setContentView, because it looks up each @BindView id in that
        // layout.
        ButterKnife.bind(this);
        // This uses the same key that HomeStudyFragment puts into the intent when it opens this
        // screen.
        classId = getIntent().getStringExtra("classId");
        // Positions are relative to the panel's own size, with X going from 1.0 to 0.0. A panel
        // 300 px wide therefore starts 300 px to the right and slides into place over 400 ms,
        // while Y stays fixed.
        mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(400);

        // This mirrors the show animation, with X going from 0.0 to 1.0, so the panel moves one
        // full width to the right over 400 ms.
        mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(400);
        // The pager adapter gets this activity's support FragmentManager, so its page fragments
        // are managed by this activity.
        StudyCoursePagerForStudentAdapter mAdapter = new StudyCoursePagerForStudentAdapter(getSupportFragmentManager());
        vpHome.setAdapter(mAdapter);
        // This keeps up to seven pages on each side of the current one alive. With pages 0 to 6,
        // any page can reach all the others, so switching sections does not recreate their
        // fragments.
        vpHome.setOffscreenPageLimit(7);
        ScreenUtils.initSystemBar(CourseMainActivity.this, R.id.ll_parent);
    }

    /**
     * One handler serves all ten clickable ids and dispatches on the view id.
     */
    @OnClick({R.id.btn_back, R.id.rl_change_course, R.id.ll_layout_left,
            R.id.ll_course, R.id.ll_exam, R.id.ll_reading, R.id.ll_self, R.id.ll_file, R.id.ll_discuss, R.id.ll_answer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // The flag and the visibility change together, so each tap on the switcher takes the
            // other branch from the one before.
            case R.id.rl_change_course:
                if (isShowSlide) {
                    isShowSlide = false;
                    llLayout.startAnimation(mHiddenAction);
                    llLayout.setVisibility(View.GONE);
                } else {
                    isShowSlide = true;
                    llLayout.startAnimation(mShowAction);
                    llLayout.setVisibility(View.VISIBLE);
                }
                break;
            // A tap on the shaded area closes the panel without changing chooseType or the pager
            // page.
            case R.id.ll_layout_left:
                // 点击阴影区域
                isShowSlide = false;
                llLayout.startAnimation(mHiddenAction);
                llLayout.setVisibility(View.GONE);
                break;
            // Each section case runs the same four steps with its own index: it stores chooseType,
            // closes the panel, restyles the menu and shows that pager page. Passing false jumps
            // straight to the page without a scroll animation.
            case R.id.ll_course:
                // 课堂授课
                chooseType = 0;
                isShowSlide = false;
                llLayout.startAnimation(mHiddenAction);
                llLayout.setVisibility(View.GONE);
                changeShowText();
                // The page index has to match chooseType, because changeShowText and the pager
                // share the same order of sections.
                vpHome.setCurrentItem(0, false);
                break;
            // Same steps for the quiz section, index 1.
            case R.id.ll_exam:
                chooseType = 1;
                isShowSlide = false;
                llLayout.startAnimation(mHiddenAction);
                llLayout.setVisibility(View.GONE);
                changeShowText();
                vpHome.setCurrentItem(1, false);
                break;
            // Same steps for the reading section, index 2.
            case R.id.ll_reading:
                chooseType = 2;
                isShowSlide = false;
                llLayout.startAnimation(mHiddenAction);
                llLayout.setVisibility(View.GONE);
                changeShowText();
                vpHome.setCurrentItem(2, false);
                break;
            // Same steps for the self-study section, index 3.
            case R.id.ll_self:
                chooseType = 3;
                isShowSlide = false;
                llLayout.startAnimation(mHiddenAction);
                llLayout.setVisibility(View.GONE);
                changeShowText();
                vpHome.setCurrentItem(3, false);
                break;
            // Same steps for the materials section, index 4.
            case R.id.ll_file:
                // 资料
                chooseType = 4;
                isShowSlide = false;
                llLayout.startAnimation(mHiddenAction);
                llLayout.setVisibility(View.GONE);
                changeShowText();
                vpHome.setCurrentItem(4, false);
                break;
            // Same steps for the discussion section, index 5.
            case R.id.ll_discuss:
                // 讨论
                chooseType = 5;
                isShowSlide = false;
                llLayout.startAnimation(mHiddenAction);
                llLayout.setVisibility(View.GONE);
                changeShowText();
                vpHome.setCurrentItem(5, false);
                break;
            // Same steps for the course defence section, index 6, the highest page.
            case R.id.ll_answer:
                //课程答辩
                chooseType = 6;
                isShowSlide = false;
                llLayout.startAnimation(mHiddenAction);
                llLayout.setVisibility(View.GONE);
                changeShowText();
                vpHome.setCurrentItem(6, false);
                break;
        }
    }

    /**
     * This restyles the menu for chooseType. It sets the header title, shows only the chosen
     * section's check mark and colours only that section's label #4162ff, with the other six
     * labels in #b3b3b3. A value outside 0 to 6 matches no case and changes nothing. A new section
     * needs its own case plus an extra colour line and visibility line in each existing case.
     */
    private void changeShowText() {
        switch (chooseType) {
            // Example: chooseType 0 sets the classroom-teaching title, shows ivCourseCheck,
            // colours tvCourseTitle #4162ff and hides the other six marks.
            case 0:
                tvTitleName.setText("课堂授课");
                ivCourseCheck.setVisibility(View.VISIBLE);
                tvCourseTitle.setTextColor(Color.parseColor("#4162ff"));
                tvExamTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvReadingTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvSelfTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvFileTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvDiscussTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvAnswerTitle.setTextColor(Color.parseColor("#b3b3b3"));

                ivExamCheck.setVisibility(View.INVISIBLE);
                ivReadingCheck.setVisibility(View.INVISIBLE);
                ivSelfCheck.setVisibility(View.INVISIBLE);
                ivFileCheck.setVisibility(View.INVISIBLE);
                ivDiscussCheck.setVisibility(View.INVISIBLE);
                ivAnswerCheck.setVisibility(View.INVISIBLE);
                break;
            // Case 1 sets the quiz title and check mark. Like every case, it writes all seven
            // colours and all seven mark visibilities, so no highlight from an earlier choice
            // remains.
            case 1:
                tvTitleName.setText("课堂测验");
                ivExamCheck.setVisibility(View.VISIBLE);
                tvCourseTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvExamTitle.setTextColor(Color.parseColor("#4162ff"));
                tvReadingTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvSelfTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvFileTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvDiscussTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvAnswerTitle.setTextColor(Color.parseColor("#b3b3b3"));

                ivCourseCheck.setVisibility(View.INVISIBLE);
                ivReadingCheck.setVisibility(View.INVISIBLE);
                ivSelfCheck.setVisibility(View.INVISIBLE);
                ivFileCheck.setVisibility(View.INVISIBLE);
                ivDiscussCheck.setVisibility(View.INVISIBLE);
                ivAnswerCheck.setVisibility(View.INVISIBLE);
                break;
            // From here on, each case hides the other marks before setting colours. The order does
            // not matter, because each call touches a different view.
            case 2:
                tvTitleName.setText("课堂阅读");
                ivReadingCheck.setVisibility(View.VISIBLE);

                ivCourseCheck.setVisibility(View.INVISIBLE);
                ivExamCheck.setVisibility(View.INVISIBLE);
                ivSelfCheck.setVisibility(View.INVISIBLE);
                ivFileCheck.setVisibility(View.INVISIBLE);
                ivDiscussCheck.setVisibility(View.INVISIBLE);
                ivAnswerCheck.setVisibility(View.INVISIBLE);
                tvCourseTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvExamTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvReadingTitle.setTextColor(Color.parseColor("#4162ff"));
                tvSelfTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvFileTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvDiscussTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvAnswerTitle.setTextColor(Color.parseColor("#b3b3b3"));
                break;
            // Case 3 highlights the self-study row, tvSelfTitle and ivSelfCheck.
            case 3:
                tvTitleName.setText("自主学习");
                ivSelfCheck.setVisibility(View.VISIBLE);

                ivCourseCheck.setVisibility(View.INVISIBLE);
                ivExamCheck.setVisibility(View.INVISIBLE);
                ivReadingCheck.setVisibility(View.INVISIBLE);
                ivFileCheck.setVisibility(View.INVISIBLE);
                ivDiscussCheck.setVisibility(View.INVISIBLE);
                ivAnswerCheck.setVisibility(View.INVISIBLE);
                tvCourseTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvExamTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvReadingTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvSelfTitle.setTextColor(Color.parseColor("#4162ff"));
                tvFileTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvDiscussTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvAnswerTitle.setTextColor(Color.parseColor("#b3b3b3"));
                break;
            // Case 4 highlights the materials row, whose mark ivFileCheck sits in ll_file.
            case 4:
                tvTitleName.setText("学习资料");
                ivFileCheck.setVisibility(View.VISIBLE);

                ivCourseCheck.setVisibility(View.INVISIBLE);
                ivExamCheck.setVisibility(View.INVISIBLE);
                ivReadingCheck.setVisibility(View.INVISIBLE);
                ivSelfCheck.setVisibility(View.INVISIBLE);
                ivDiscussCheck.setVisibility(View.INVISIBLE);
                ivAnswerCheck.setVisibility(View.INVISIBLE);
                tvCourseTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvExamTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvReadingTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvSelfTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvFileTitle.setTextColor(Color.parseColor("#4162ff"));
                tvDiscussTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvAnswerTitle.setTextColor(Color.parseColor("#b3b3b3"));
                break;
            // Case 5 highlights the discussion row, tvDiscussTitle and ivDiscussCheck.
            case 5:
                tvTitleName.setText("研究讨论");
                ivDiscussCheck.setVisibility(View.VISIBLE);

                ivCourseCheck.setVisibility(View.INVISIBLE);
                ivExamCheck.setVisibility(View.INVISIBLE);
                ivReadingCheck.setVisibility(View.INVISIBLE);
                ivSelfCheck.setVisibility(View.INVISIBLE);
                ivFileCheck.setVisibility(View.INVISIBLE);
                ivAnswerCheck.setVisibility(View.INVISIBLE);
                tvCourseTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvExamTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvReadingTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvSelfTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvFileTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvDiscussTitle.setTextColor(Color.parseColor("#4162ff"));
                tvAnswerTitle.setTextColor(Color.parseColor("#b3b3b3"));
                break;
            // Case 6 highlights the course defence row, tvAnswerTitle and ivAnswerCheck.
            case 6:
                //课程答辩
                tvTitleName.setText("课程答辩");
                ivAnswerCheck.setVisibility(View.VISIBLE);

                ivCourseCheck.setVisibility(View.INVISIBLE);
                ivExamCheck.setVisibility(View.INVISIBLE);
                ivReadingCheck.setVisibility(View.INVISIBLE);
                ivSelfCheck.setVisibility(View.INVISIBLE);
                ivFileCheck.setVisibility(View.INVISIBLE);
                ivDiscussCheck.setVisibility(View.INVISIBLE);
                tvCourseTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvExamTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvReadingTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvSelfTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvFileTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvDiscussTitle.setTextColor(Color.parseColor("#b3b3b3"));
                tvAnswerTitle.setTextColor(Color.parseColor("#4162ff"));
                break;
        }
    }

}
