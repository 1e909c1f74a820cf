package com.norbetro.dut.teaching;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.norbetro.dut.Host;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Glue shared by the teaching tests: who is logged in, hosting a fragment, the screens a screen starts, dialogs. */
final class Teach {

  private Teach() {
  }

  static void logIn(String userId, String userType) {
    DUTApplication.clearUser();
    DUTApplication.getUserInfo().setUserId(userId);
    DUTApplication.getUserInfo().setUserType(userType);
    DUTApplication.getUserInfo().setSchoolCode("10141");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  /** A plain support activity showing the fragment, as a host screen would. */
  static FragmentActivity host(Fragment fragment) {
    return hostController(fragment).get();
  }

  /** As host, giving the controller, so that the host can be paused and resumed as when it starts a screen. */
  static org.robolectric.android.controller.ActivityController<FragmentActivity> hostController(Fragment fragment) {
    org.robolectric.android.controller.ActivityController<FragmentActivity> host =
        Robolectric.buildActivity(FragmentActivity.class).setup();
    host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    return host;
  }

  /** Runs the looper until the activity has started another one, then builds that one. */
  static Activity awaitStarted(final Activity from) throws Exception {
    return awaitStartedController(from).get();
  }

  /** As awaitStarted, giving the controller for later lifecycle steps. */
  static org.robolectric.android.controller.ActivityController<? extends Activity> awaitStartedController(
      final Activity from) throws Exception {
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return shadowOf(from).peekNextStartedActivity() != null;
      }
    });
    return Host.followController(from);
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

  /** Starts the activity with these string extras. */
  static <T extends Activity> T start(Class<T> type, String... extras) {
    android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), type);
    for (int i = 0; i < extras.length; i += 2) {
      intent.putExtra(extras[i], extras[i + 1]);
    }
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  static String text(Activity activity, int id) {
    return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
  }

  /** Lays the whole screen out tall enough for every row of its lists to be shown. */
  static void layOutTall(View view) {
    View root = view.getRootView();
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 8000);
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
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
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
    long now = android.os.SystemClock.uptimeMillis();
    field.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
    field.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
    return field;
  }

  static void awaitRows(final RecyclerView list, final int rows) throws Exception {
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
      }
    });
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
    activity.findViewById(id).performClick();
    Host.idleFor(100);
  }

  /** The rows of a stand-in table whose fields have these values (pairs of field and value). */
  static List<JsonObject> rows(DutServer server, String table, String... pairs) {
    List<JsonObject> rows = new ArrayList<>();
    for (JsonObject row : server.store.rows(table)) {
      boolean match = true;
      for (int i = 0; i < pairs.length; i += 2) {
        match &= pairs[i + 1].equals(Store.text(row, pairs[i]));
      }
      if (match) {
        rows.add(row);
      }
    }
    return rows;
  }
}
