package com.norbetro.dut.defence;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norbetro.dut.Host;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test glue of the defence tests: the signed-in user, waits, the dialogs the screens open, the stored rows. */
final class Defence {

  private Defence() {
  }

  static void signIn(String userId, String userType) {
    DUTApplication.clearUser();
    DUTApplication.getUserInfo().setUserId(userId);
    DUTApplication.getUserInfo().setUserType(userType);
    DUTApplication.getUserInfo().setSchoolCode("10141");
  }

  static void awaitRows(final RecyclerView list, final int rows) throws Exception {
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
      }
    });
  }

  /** Waits until the activity has started another one. */
  static Activity awaitNext(final Activity from) throws Exception {
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return shadowOf(from).peekNextStartedActivity() != null;
      }
    });
    return Host.follow(from);
  }

  /** Waits until the stand-in has received this many requests on the path. */
  static void awaitRequests(final DutServer server, final String path, final int count) throws Exception {
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return server.received(path).size() >= count;
      }
    });
    settle();
  }

  /** Runs the main looper until no request is on its way and every reply has been handed to the app. */
  static void settle() throws Exception {
    final okhttp3.Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
    Callable<Boolean> quiet = new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
      }
    };
    // A call posts its callback before it leaves the running list; a callback may start another call.
    Host.idleUntil(quiet);
    Host.idleUntil(quiet);
  }

  /** The dialog shown last, laid out so that its lists have rows. */
  static Dialog dialog() {
    Dialog dialog = ShadowDialog.getLatestDialog();
    layout(dialog.getWindow().getDecorView());
    return dialog;
  }

  static void layout(View root) {
    root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 720, 1280);
  }

  static List<EditText> edits(View view) {
    List<EditText> edits = new ArrayList<>();
    if (view instanceof EditText) {
      edits.add((EditText) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        edits.addAll(edits(((ViewGroup) view).getChildAt(i)));
      }
    }
    return edits;
  }

  static Intent intent(Class<? extends Activity> type) {
    return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
  }

  /** The stored row of a table whose fields have these values (pairs of name, value), or null. */
  static JsonObject row(DutServer server, String table, String... fieldsAndValues) {
    for (JsonObject row : server.store.rows(table)) {
      boolean all = true;
      for (int i = 0; i < fieldsAndValues.length; i += 2) {
        all &= fieldsAndValues[i + 1].equals(Store.text(row, fieldsAndValues[i]));
      }
      if (all) {
        return row;
      }
    }
    return null;
  }
}
