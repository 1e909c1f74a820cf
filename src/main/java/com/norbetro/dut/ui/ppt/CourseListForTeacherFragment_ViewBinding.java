/*
 * Binds the teacher course-list fragment's views with ButterKnife. The constructor finds each
 * required view in the source layout, stores it in the fragment's fields and sends clicks on the
 * two tab rows to onViewClicked. unbind must be called once, after the constructor, to clear those
 * fields and detach the listeners. The two stored view fields exist so unbind can still reach the
 * clickable rows.
 */
package com.norbetro.dut.ui.ppt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTSwipeRefreshLayout;

public class CourseListForTeacherFragment_ViewBinding implements Unbinder {
	/**
	 * Fragment whose fields are filled in; unbind sets it to null, which marks the binding as
	 * cleared.
	 */
	private CourseListForTeacherFragment target;

	/**
	 * Rows that were given click listeners, kept so unbind can remove them.
	 */
	private View view2131755501;
	private View view2131755504;

	@UiThread
	public CourseListForTeacherFragment_ViewBinding(
			final CourseListForTeacherFragment target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws if source has no view with this id, so a layout missing it fails
		// here rather than later.
		view = Utils.findRequiredView(source, R.id.tv_on_course,
				"field 'tvOnCourse'");
		target.tvOnCourse = Utils.castView(view, R.id.tv_on_course,
				"field 'tvOnCourse'", TextView.class);
		view = Utils.findRequiredView(source, R.id.line_doing, "field 'lineDoing'");
		target.lineDoing = view;
		view = Utils.findRequiredView(source, R.id.rl_doing, "field 'rlDoing' and method 'onViewClicked'");
		target.rlDoing = Utils.castView(view, R.id.rl_doing, "field 'rlDoing'", RelativeLayout.class);
		view2131755501 = view;
		// The debouncing listener drops a click that comes too soon after another, so a double tap
		// gives one onViewClicked call. The clicked view is passed on so the fragment can tell the
		// rows apart.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_done,
				"field 'tvDone'");
		target.tvDone = Utils.castView(view, R.id.tv_done,
				"field 'tvDone'", TextView.class);
		view = Utils.findRequiredView(source, R.id.line_done, "field 'lineDone'");
		target.lineDone = view;
		view = Utils.findRequiredView(source, R.id.rl_done, "field 'rlDone' and method 'onViewClicked'");
		target.rlDone = Utils.castView(view, R.id.rl_done, "field 'rlDone'", RelativeLayout.class);
		view2131755504 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.rvCourseList = Utils.findRequiredViewAsType(source, R.id.rv_course_list, "field 'rvCourseList'", SwipeMenuListView.class);
		target.srlCourseList = Utils.findRequiredViewAsType(source, R.id.srl_course_list, "field 'srlCourseList'", DUTSwipeRefreshLayout.class);
		target.lilaNoData = Utils.findRequiredViewAsType(source, R.id.lila_no_data, "field 'lilaNoData'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CourseListForTeacherFragment target = this.target;
		// A second call finds target already null and throws, so the fields are cleared at most
		// once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvOnCourse = null;
		target.lineDoing = null;
		target.rlDoing = null;
		target.tvDone = null;
		target.lineDone = null;
		target.rlDone = null;
		target.rvCourseList = null;
		target.srlCourseList = null;
		target.lilaNoData = null;

		view2131755501.setOnClickListener(null);
		view2131755501 = null;
		view2131755504.setOnClickListener(null);
		view2131755504 = null;
	}
}
