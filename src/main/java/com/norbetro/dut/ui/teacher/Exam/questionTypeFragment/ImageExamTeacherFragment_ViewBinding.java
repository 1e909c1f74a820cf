// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.Exam.questionTypeFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import com.norbetro.dut.view.DUTViewPager;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the required view_pager in the source view and assigns it to the fragment's viewPager
 * field; unbind clears it again.
 */
public class ImageExamTeacherFragment_ViewBinding implements Unbinder {
  private ImageExamTeacherFragment target;

  /**
   * There is no decor-view constructor here: the caller supplies the fragment's root view as
   * source.
   */
  @UiThread
  public ImageExamTeacherFragment_ViewBinding(ImageExamTeacherFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", DUTViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageExamTeacherFragment target = this.target;
    // A second unbind call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
