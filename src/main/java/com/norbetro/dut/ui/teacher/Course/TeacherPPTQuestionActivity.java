/*
 * Shows the questions attached to one presentation slide on a teacher's screen. When the base
 * activity asks for its first fragment, the activity reads the intent extras and picks a fragment
 * based on the type of the first question. It hands that fragment the slide, class status, page
 * index and question data through an arguments Bundle. Back presses go first to the fragment
 * registered through setSelectedFragment, then pop the fragment back stack, and only then close
 * the activity. The getters, setters and toolbar helpers let the hosted fragments read and change
 * the shared state and the title bar.
 */
package com.norbetro.dut.ui.teacher.Course;

import android.content.Intent;
import android.os.Bundle;

import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListSlideQuesitonResp;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListSlideResp;
import com.norbetro.dut.ui.base.BaseFragment;
import com.norbetro.dut.ui.base.BaseFragmentActivity;
import com.norbetro.dut.ui.ppt.BackHandledFragment;
import com.norbetro.dut.ui.ppt.BackHandledInterface;
import com.norbetro.dut.ui.teacher.Course.questionTypeFragment.TeacherEnumerateQuestionFragment;
import com.norbetro.dut.ui.teacher.Course.questionTypeFragment.TeacherInputQuestionFragment;
import com.norbetro.dut.ui.teacher.Course.questionTypeFragment.TeacherInterlocutionQuesitonFragment;
import com.norbetro.dut.ui.teacher.Course.questionTypeFragment.TeacherMutilChoiceQuestionFragment;
import com.norbetro.dut.ui.teacher.Course.questionTypeFragment.TeacherNoDataQuestionFragment;
import com.norbetro.dut.ui.teacher.Course.questionTypeFragment.TeacherSingleChoiceQuestionFragment;

import java.io.Serializable;
import java.util.List;

public class TeacherPPTQuestionActivity extends BaseFragmentActivity
        implements BackHandledInterface {

    /**
     * These keys name both the incoming intent extras and the fragment argument entries, so the
     * fragments read their arguments with the same constants.
     */
    public final static String PPT_SLIDE_QUESTION = "PPT_SLIDE_QUESTION";
    public final static String PPT_SLIDE = "PPT_SLIDE";
    public final static String PPT_SLIDE_QUESTION_ITEM = "PPT_SLIDE_QUESTION_ITEM";
    public final static String PAGE_INDEX = "PAGE_INDEX";
    public final static String CLASS_STATUS = "CLASS_STATUS";
    public final static String SLIDE_POSITION = "SLIDE_POSITION";

    //题型 1输入 2选择  3多选  4问答 5枚举
    public final static int TYPE_INPUT = 1;
    public final static int TYPE_CHOICE = 2;
    public final static int TYPE_MULTI_CHOICE = 3;
    public final static int TYPE_QUESTION_ANSWER = 4;
    /**
     * Any type value outside 1 to 5 falls through to the no-data fragment.
     */
    public final static int TYPE_EM = 5;

    private List<TeacherCourseListSlideQuesitonResp.DataBean> pptSlideQuestion;
    private TeacherCourseListSlideResp.DataBean.SlideBean pptSlide;
    private int classStatus, pageIndex;
    /**
     * Set by whichever fragment registers through setSelectedFragment. It stays null until a
     * fragment does so.
     */
    private BackHandledFragment mBackHandedFragment;

    private int slidePosition;

    /**
     * Both ids are read from extras with literal keys rather than the constants above.
     */
    private String slideId, teachingId;

    public int getClassStatus() {
        return classStatus;
    }

    public void setClassStatus(int classStatus) {
        this.classStatus = classStatus;
    }

    public String getTeachingId() {
        return teachingId;
    }

    public void setTeachingId(String teachingId) {
        this.teachingId = teachingId;
    }

    public String getSlideId() {
        return slideId;
    }

    public void setSlideId(String slideId) {
        this.slideId = slideId;
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.mBackHandedFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // The registered fragment gets the first chance to handle the press, and returning true
        // consumes it. Otherwise an empty back stack finishes the activity, and a non-empty one
        // removes the top fragment.
        if (mBackHandedFragment == null || !mBackHandedFragment.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                super.onBackPressed();
            } else {
                removeFragment();
            }
        }
    }

    @Override
    protected BaseFragment getFirstFragment() {
        BaseFragment fragment = null;
        Intent tempIntent = getIntent();
        // If an extra is absent, classStatus defaults to 2 and pageIndex (read below) defaults to
        // 1.
        classStatus = tempIntent.getIntExtra(CLASS_STATUS, 2);
        // This is an unchecked cast, so the extra must hold a serializable List of question beans.
        // A missing extra gives null, which leads to the no-data branch.
        pptSlideQuestion = (List<TeacherCourseListSlideQuesitonResp.DataBean>) tempIntent.getSerializableExtra(PPT_SLIDE_QUESTION);
        // The slide may be null if the extra is absent. It is passed on to the fragment unchanged.
        pptSlide = (TeacherCourseListSlideResp.DataBean.SlideBean) tempIntent.getSerializableExtra(PPT_SLIDE);
        pageIndex = tempIntent.getIntExtra(PAGE_INDEX, 1);
        teachingId = tempIntent.getStringExtra("teachingId");
        slideId = tempIntent.getStringExtra("slideId");
        // Only the first question's type chooses the fragment. For example, a list with types [3,
        // 1] opens the multi-choice fragment, but that fragment still receives the whole list.
        if (pptSlideQuestion != null && pptSlideQuestion.size() > 0) {
            switch (pptSlideQuestion.get(0).getQuestionType()) {
                case TYPE_INPUT://输入
                    fragment = new TeacherInputQuestionFragment();
                    Bundle bData1 = new Bundle();
                    bData1.putSerializable(PPT_SLIDE, pptSlide);
                    bData1.putInt(CLASS_STATUS, classStatus);
                    // The list came out of a Serializable extra, so its runtime type is
                    // serializable and this cast holds.
                    bData1.putSerializable(PPT_SLIDE_QUESTION, (Serializable) pptSlideQuestion);
                    // The first question also goes under its own key, so the fragment gets both
                    // its current item and the full list.
                    bData1.putSerializable(PPT_SLIDE_QUESTION_ITEM, pptSlideQuestion.get(0));
                    bData1.putInt(PAGE_INDEX, pageIndex);
                    fragment.setArguments(bData1);
                    break;
                case TYPE_CHOICE://选择
                    fragment = new TeacherSingleChoiceQuestionFragment();
                    Bundle bData2 = new Bundle();
                    bData2.putSerializable(PPT_SLIDE, pptSlide);
                    bData2.putInt(CLASS_STATUS, classStatus);
                    bData2.putInt(PAGE_INDEX, pageIndex);
                    bData2.putSerializable(PPT_SLIDE_QUESTION_ITEM, pptSlideQuestion.get(0));
                    bData2.putSerializable(PPT_SLIDE_QUESTION, (Serializable) pptSlideQuestion);
                    fragment.setArguments(bData2);
                    break;
                case TYPE_MULTI_CHOICE://多选
                    fragment = new TeacherMutilChoiceQuestionFragment();
                    Bundle bData3 = new Bundle();
                    bData3.putSerializable(PPT_SLIDE, pptSlide);
                    bData3.putInt(CLASS_STATUS, classStatus);
                    bData3.putInt(PAGE_INDEX, pageIndex);
                    bData3.putSerializable(PPT_SLIDE_QUESTION_ITEM, pptSlideQuestion.get(0));
                    bData3.putSerializable(PPT_SLIDE_QUESTION, (Serializable) pptSlideQuestion);
                    fragment.setArguments(bData3);
                    break;
                case TYPE_QUESTION_ANSWER://问答
                    fragment = new TeacherInterlocutionQuesitonFragment();
                    Bundle bData4 = new Bundle();
                    bData4.putSerializable(PPT_SLIDE, pptSlide);
                    bData4.putInt(CLASS_STATUS, classStatus);
                    bData4.putInt(PAGE_INDEX, pageIndex);
                    bData4.putSerializable(PPT_SLIDE_QUESTION_ITEM, pptSlideQuestion.get(0));
                    bData4.putSerializable(PPT_SLIDE_QUESTION, (Serializable) pptSlideQuestion);
                    fragment.setArguments(bData4);
                    break;
                case TYPE_EM://枚举
                    fragment = new TeacherEnumerateQuestionFragment();
                    Bundle bData5 = new Bundle();
                    bData5.putSerializable(PPT_SLIDE, pptSlide);
                    bData5.putInt(CLASS_STATUS, classStatus);
                    bData5.putInt(PAGE_INDEX, pageIndex);
                    bData5.putSerializable(PPT_SLIDE_QUESTION_ITEM, pptSlideQuestion.get(0));
                    bData5.putSerializable(PPT_SLIDE_QUESTION, (Serializable) pptSlideQuestion);
                    fragment.setArguments(bData5);
                    break;
                default:
                    // An unknown type, such as 0 or 6, opens the no-data fragment with only the
                    // slide, status and page index, and no question entries.
                    fragment = new TeacherNoDataQuestionFragment();
                    Bundle bUndefined = new Bundle();
                    bUndefined.putSerializable(PPT_SLIDE, pptSlide);
                    bUndefined.putInt(CLASS_STATUS, classStatus);
                    bUndefined.putInt(PAGE_INDEX, pageIndex);
                    fragment.setArguments(bUndefined);
                    break;
            }
        } else {
            // A null or empty question list also leads to the no-data fragment.
            fragment = new TeacherNoDataQuestionFragment();
            Bundle bNoData = new Bundle();
            bNoData.putSerializable(PPT_SLIDE, pptSlide);
            bNoData.putInt(CLASS_STATUS, classStatus);
            bNoData.putInt(PAGE_INDEX, pageIndex);
            fragment.setArguments(bNoData);
        }

        // Every branch above assigns a fragment, so the result is never null.
        return fragment;
    }

    @Override
    protected void getBaseServerTime() {
        // 此页面不获取服务器时间
    }

    public void setToolbarTitle(String title) {
        // Hosted fragments call this to retitle the shared toolbar that the base activity
        // supplies.
        getTitleView().setText(title);
    }

    public void setToolbarTitleColor(int color) {
        getTitleView().setTextColor(color);
    }

    public void setToolbarBGC(int id) {
        // setBackgroundColor takes a packed ARGB color, so callers must pass a color value here,
        // not a resource id.
        getRLToolbar().setBackgroundColor(id);
    }
}
