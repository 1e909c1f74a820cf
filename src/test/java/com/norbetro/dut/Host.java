package com.norbetro.dut;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.student.homeFragment.course.CourseMainActivity;
import org.robolectric.shadows.ShadowToast;
import com.norbetro.dut.util.api.Apis;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test glue: the backend stand-in for one test, the paused main looper, and what a screen shows. */
public final class Host {

  private Host() {
  }

  /**
   * Starts a fresh backend stand-in and points the app at it: the dut.server setting, which TestDUTApplication
   * reads when the app is created, and the Apis addresses of an app that already runs.
   */
  public static DutServer startServer() throws Exception {
    // ButterKnife locks clicks until a main-looper task unlocks them; a test that ended before that task ran
    // would leave the lock on for every later test of the run.
    java.lang.reflect.Field enabled =
        Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
    enabled.setAccessible(true);
    enabled.setBoolean(null, true);
    DutServer server = new DutServer();
    String url = server.start();
    System.setProperty("dut.server", url);
    Apis.SERVER_URL = url;
    Apis.TEST_URL = url;
    Apis.TEST_URL2 = url;
    return server;
  }

  /** Signs a user of school 10141 in without the login screen: userType "0" a student, "1" a teacher. */
  public static void signIn(String userId, String userType) {
    DUTApplication.clearUser();
    DUTApplication.getUserInfo().setUserId(userId);
    DUTApplication.getUserInfo().setUserType(userType);
    DUTApplication.getUserInfo().setSchoolCode("10141");
  }

  /** Runs the main looper until the condition holds, for at most ten seconds. */
  public static void idleUntil(Callable<Boolean> condition) throws Exception {
    long end = System.currentTimeMillis() + 10000;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.call()) {
        return;
      }
      Thread.sleep(20);
    }
    throw new AssertionError("condition not met in 10 s");
  }

  /** Runs the main looper for a while, letting replies that are on their way arrive. */
  public static void idleFor(long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
  }

  /** Runs the main looper until a toast with this text has been shown, for at most ten seconds. */
  public static void awaitToast(final String text) throws Exception {
    idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return ShadowToast.showedToast(text);
      }
    });
  }

  /** Runs the main looper until the list's adapter has this many rows. */
  public static void awaitRows(final android.support.v7.widget.RecyclerView list, final int rows) throws Exception {
    idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
      }
    });
  }

  /** Types the texts into the activity's edit fields with these ids, in order, and clicks the view with the last id. */
  public static void fillAndClick(android.app.Activity activity, int[] fields, String[] texts, int button) {
    for (int i = 0; i < fields.length; i++) {
      ((android.widget.EditText) activity.findViewById(fields[i])).setText(texts[i]);
    }
    activity.findViewById(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Lays out the list and taps its row at this adapter position, as a finger would (down, then up). */
  public static void tapRow(android.support.v7.widget.RecyclerView list, int position) {
    layOut(list.getRootView(), 1280);
    tapChild(list, list.getLayoutManager().findViewByPosition(position));
  }

  /** Taps the middle of a row that the list shows, as a finger would (down, then up), and lets the looper run. */
  public static void tapChild(ViewGroup list, View row) {
    touch(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** A finger's touch at (x, y) of the view: down, then up 50 ms later. */
  public static void touch(View view, float x, float y) {
    long now = android.os.SystemClock.uptimeMillis();
    view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
  }

  /** Measures the view and lays it out at 720 wide and this height. */
  public static void layOut(View root, int height) {
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, height);
  }

  /** Logs in through the login screen and runs the looper until the app has left it. */
  public static android.app.Activity login(String account, String password) throws Exception {
    final android.app.Activity login =
        org.robolectric.Robolectric.buildActivity(com.norbetro.dut.ui.account.LoginActivity.class).setup().get();
    fillAndClick(login, new int[] {com.norbetro.dut.R.id.et_account, com.norbetro.dut.R.id.et_pwd},
        new String[] {account, password}, com.norbetro.dut.R.id.btn_login);
    return login;
  }

  /** Starts the activity with these String extras (key, value, key, value…). */
  public static <T extends android.app.Activity> T start(Class<T> type, String... extras) {
    android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
    for (int i = 0; i < extras.length; i += 2) {
      intent.putExtra(extras[i], extras[i + 1]);
    }
    return org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
  }

  /**
   * The course screen of this class, started as the study list starts it, showing the page of this entry of its menu
   * (R.id.ll_course, ll_exam…).
   */
  public static org.robolectric.android.controller.ActivityController<CourseMainActivity> course(String classId,
      int entry) {
    android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
        CourseMainActivity.class).putExtra("classId", classId);
    org.robolectric.android.controller.ActivityController<CourseMainActivity> course =
        org.robolectric.Robolectric.buildActivity(CourseMainActivity.class, intent).setup();
    course.get().findViewById(entry).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return course;
  }

  /** The view of the page that the course screen shows. */
  public static View page(android.support.v4.app.FragmentActivity course) {
    int current = ((android.support.v4.view.ViewPager) course.findViewById(com.norbetro.dut.R.id.vp_home)).getCurrentItem();
    return course.getSupportFragmentManager()
        .findFragmentByTag("android:switcher:" + com.norbetro.dut.R.id.vp_home + ":" + current).getView();
  }

  /** Runs the looper until the activity has started another one, then builds that one. */
  public static android.app.Activity awaitStarted(final android.app.Activity from) throws Exception {
    return awaitStartedController(from).get();
  }

  /** As awaitStarted, giving the controller for later lifecycle steps. */
  public static org.robolectric.android.controller.ActivityController<? extends android.app.Activity>
      awaitStartedController(final android.app.Activity from) throws Exception {
    idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return shadowOf(from).peekNextStartedActivity() != null;
      }
    });
    return followController(from);
  }

  /** Creates, starts and resumes the activity that this one started last. */
  public static android.app.Activity follow(android.app.Activity from) throws ClassNotFoundException {
    return followController(from).get();
  }

  /** As follow, giving the activity's controller, for later lifecycle steps. */
  public static org.robolectric.android.controller.ActivityController<? extends android.app.Activity> followController(
      android.app.Activity from) throws ClassNotFoundException {
    android.content.Intent intent = shadowOf(from).getNextStartedActivity();
    if (intent == null) {
      throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
    }
    Class<? extends android.app.Activity> type =
        Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class);
    return org.robolectric.Robolectric.buildActivity(type, intent).setup();
  }

  /** The text of the activity's TextView with this id. */
  public static String text(android.app.Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  /** The texts of the shown TextViews (buttons and edits included), in layout order. */
  public static List<String> texts(View root) {
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView) {
      CharSequence text = ((TextView) view).getText();
      if (text != null && text.length() > 0) {
        texts.add(text.toString());
      } else if (((TextView) view).getHint() != null) {
        texts.add("[" + ((TextView) view).getHint() + "]");
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), texts);
      }
    }
  }

  /** Lays the view out at 720×1280 and writes it as a PNG. */
  public static void screenshot(View root, File file) throws IOException {
    layOut(root, 1280);
    Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  /** The stored rows of a stand-in table whose fields have these values (pairs of field and value). */
  public static List<JsonObject> rows(DutServer server, String table, String... pairs) {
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

  /** The first of those rows, or null. */
  public static JsonObject row(DutServer server, String table, String... pairs) {
    List<JsonObject> rows = rows(server, table, pairs);
    return rows.isEmpty() ? null : rows.get(0);
  }
}
