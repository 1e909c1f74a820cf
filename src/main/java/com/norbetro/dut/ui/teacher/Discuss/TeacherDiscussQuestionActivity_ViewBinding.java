// Generated code from Butter Knife. Do not modify!
package com.norbetro.dut.ui.teacher.Discuss;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norbetro.dut.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the question screen's back button, title texts, title bar and the layout that hosts
 * question fragments to the activity's fields. No view gets a click listener, so nothing here
 * routes back-button clicks to the activity.
 */
public class TeacherDiscussQuestionActivity_ViewBinding implements Unbinder {
  private TeacherDiscussQuestionActivity target;

  @UiThread
  public TeacherDiscussQuestionActivity_ViewBinding(TeacherDiscussQuestionActivity target) {
    // Searches the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDiscussQuestionActivity_ViewBinding(TeacherDiscussQuestionActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing or the
    // view has another type. The first such failure stops binding.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSubHead = Utils.findRequiredViewAsType(source, R.id.tv_title_sub_head, "field 'tvTitleSubHead'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.fragmentContainerLayout = Utils.findRequiredViewAsType(source, R.id.fragment_container_layout, "field 'fragmentContainerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherDiscussQuestionActivity target = this.target;
    // Only one unbind is allowed, because target is cleared right after this check and a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvTitleSubHead = null;
    target.rlTitle = null;
    target.fragmentContainerLayout = null;
  }
}
