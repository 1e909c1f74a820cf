package com.norbetro.dut.teaching;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norbetro.dut.Host;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Glue shared by the teaching tests: who is logged in, the class hub, rows, dialogs. */
final class Teach {

  private Teach() {
  }

  /** Host.signIn, with the permissions the screens ask for (location and storage) granted. */
  static void logIn(String userId, String userType) {
    Host.signIn(userId, userType);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  /** Teacher 21's class hub of the course 软件工程导论 (classes 501 and 502), as the teacher home starts it. */
  static Activity classHub() {
    List<com.norbetro.dut.model.resp.teacher.TeacherClassListResp.DataBean> classes = new ArrayList<>();
    String[][] rows = {{"501", "软件1701"}, {"502", "软件1702"}};
    for (String[] row : rows) {
      com.norbetro.dut.model.resp.teacher.TeacherClassListResp.DataBean clazz =
          new com.norbetro.dut.model.resp.teacher.TeacherClassListResp.DataBean();
      clazz.setClassId(row[0]);
      clazz.setGrade("2017级");
      clazz.setClazz(row[1]);
      classes.add(clazz);
    }
    android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
        com.norbetro.dut.ui.teacher.Answer.TeacherClassItemDetailsActivity.class)
        .putExtra("courseName", "软件工程导论").putExtra("specialityId", "301")
        .putExtra("specialityName", "软件工程导论").putExtra("classList", (java.io.Serializable) classes);
    return Robolectric.buildActivity(com.norbetro.dut.ui.teacher.Answer.TeacherClassItemDetailsActivity.class, intent)
        .setup().get();
  }

  /** The view of the hub's tab fragment of this class. */
  static View tab(Activity hub, Class<? extends Fragment> type) {
    for (Fragment fragment : ((FragmentActivity) hub).getSupportFragmentManager().getFragments()) {
      if (type.isInstance(fragment)) {
        return fragment.getView();
      }
    }
    throw new AssertionError("no tab " + type.getSimpleName());
  }

  /** Lays the whole screen out tall enough for every row of its lists to be shown. */
  static void layOutTall(View view) {
    Host.layOut(view.getRootView(), 8000);
  }

  /** The texts of every row of a list (Host.texts after a tall layout). */
  static List<String> shown(View list) {
    layOutTall(list);
    return Host.texts(list);
  }

  /** Taps the row of the list that shows this text, as a finger would (down, then up). */
  static void tapRowWith(RecyclerView list, String text) {
    layOutTall(list);
    for (int i = 0; i < list.getChildCount(); i++) {
      View row = list.getChildAt(i);
      if (Host.texts(row).contains(text)) {
        Host.tapChild(list, row);
        return;
      }
    }
    throw new AssertionError("no row shows " + text + ": " + Host.texts(list));
  }

  /** The score field of one topic of the correcting screen, touched as a finger would before typing. */
  static android.widget.EditText scoreField(Activity check, int position) {
    layOutTall(check.getWindow().getDecorView());
    android.widget.ListView topics = (android.widget.ListView) check.findViewById(com.norbetro.dut.R.id.lv_list);
    android.widget.EditText field = (android.widget.EditText) topics
        .getChildAt(position - topics.getFirstVisiblePosition()).findViewById(com.norbetro.dut.R.id.et_score);
    Host.touch(field, 5, 5);
    return field;
  }

  /** Runs the looper until the screen shows this text. */
  static void awaitText(final View root, final String text) throws Exception {
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return Host.texts(root).contains(text);
      }
    });
  }

  /** The dialog shown last, once it shows. */
  static Dialog awaitDialog() throws Exception {
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
      }
    });
    return ShadowDialog.getLatestDialog();
  }

  /** Clicks the view with this id in the dialog shown last, and lets the looper run. */
  static void clickInDialog(int id) throws Exception {
    awaitDialog().findViewById(id).performClick();
    Host.idleFor(100);
  }

  static void click(Activity activity, int id) throws Exception {
    click(activity.getWindow().getDecorView(), id);
  }

  /** Clicks the view with this id under root (a page of the course screen, say), and lets the looper run. */
  static void click(View root, int id) throws Exception {
    root.findViewById(id).performClick();
    Host.idleFor(100);
  }
}
