package com.norbetro.dut.adapter.teacher.courseAdapter;

import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.courseResp.TeacherCourseListSlideResp;

import java.util.List;

/**
 * <pre>
 *     教师端课程幻灯片：two-column grid of all slides
 * </pre>
 * The rows are those of TeacherPPTSlideListAdapter, in the grid layout with larger thumbnails.
 */
public class TeacherPPTSlideGridListAdapter extends TeacherPPTSlideListAdapter {

    public TeacherPPTSlideGridListAdapter(List<TeacherCourseListSlideResp.DataBean.SlideBean> data) {
        super(R.layout.item_teacher_ppt_slide_grid, 165, 120, data);
    }
}
