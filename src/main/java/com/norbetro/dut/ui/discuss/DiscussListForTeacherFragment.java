/*
 * Teacher variant of the discussion-group list: it supplies only its own layout, which must
 * contain ll_title, and takes all list behaviour from DiscussListBaseFragment.
 */
package com.norbetro.dut.ui.discuss;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.norbetro.dut.R;

/**
 * 研究讨论（教师）：讨论小组列表，可按状态与关键字筛选。
 * 另一个标签页是成果评分区。
 */
public class DiscussListForTeacherFragment extends DiscussListBaseFragment {

    @BindView(R.id.ll_title)
    LinearLayout llTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discuss_list_for_teacher;
    }
}
