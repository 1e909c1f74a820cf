package com.norbetro.dut.defence;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norbetro.dut.Host;
import com.norbetro.dut.server.DutServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Test glue of the defence tests: waits for requests, the dialogs the screens open, their edit fields. */
final class Defence {

  private Defence() {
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
    Host.layOut(dialog.getWindow().getDecorView(), 1280);
    return dialog;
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
}
