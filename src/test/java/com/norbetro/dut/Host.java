package com.norbetro.dut;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norbetro.dut.server.DutServer;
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
    View root = list.getRootView();
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
    View row = list.getLayoutManager().findViewByPosition(position);
    float x = row.getLeft() + row.getWidth() / 2f;
    float y = row.getTop() + row.getHeight() / 2f;
    long now = android.os.SystemClock.uptimeMillis();
    list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Logs in through the login screen and runs the looper until the app has left it. */
  public static android.app.Activity login(String account, String password) throws Exception {
    final android.app.Activity login =
        org.robolectric.Robolectric.buildActivity(com.norbetro.dut.ui.account.LoginActivity.class).setup().get();
    fillAndClick(login, new int[] {com.norbetro.dut.R.id.et_account, com.norbetro.dut.R.id.et_pwd},
        new String[] {account, password}, com.norbetro.dut.R.id.btn_login);
    return login;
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
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
    Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
