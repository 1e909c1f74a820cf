/*
 * Fills in the page number in its tip text from its arguments and, on each resume, has
 * TeacherQuestionBaseFragment's shared helper restyle the host's title bar, as the question
 * fragments do.
 */
package com.norbetro.dut.ui.teacher.Course.questionTypeFragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norbetro.dut.R;
import com.norbetro.dut.ui.ppt.BackHandledFragment;
import com.norbetro.dut.ui.teacher.Course.TeacherPPTQuestionActivity;

/**
 * 课堂小题：本页没有可显示的小题（列表为空或题型未知）
 */
public class TeacherNoDataQuestionFragment extends BackHandledFragment {

    private TeacherPPTQuestionActivity homeActivity;
    private int classStatus;
    private int pageIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teacher_question_no_data;
    }

    @Override
    protected void initView(View view, Bundle saveInstanceState) {
        homeActivity = (TeacherPPTQuestionActivity) getActivity();
        // Defaults to 2 when absent; any value but 1 gives the title bar the title colour instead
        // of orange.
        classStatus = getArguments().getInt(TeacherPPTQuestionActivity.CLASS_STATUS, 2);
        pageIndex = getArguments().getInt(TeacherPPTQuestionActivity.PAGE_INDEX, 1);
        TextView tvTips = (TextView) view.findViewById(R.id.tv_tips);
        tvTips.setText("第" + pageIndex + "页暂无小题");
    }

    @Override
    public void onResume() {
        super.onResume();
        TeacherQuestionBaseFragment.showPageTitle(homeActivity, pageIndex, classStatus);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public boolean onBackPressed() {
        // Leaves the back key unhandled, as the question fragments do.
        return false;
    }
}
