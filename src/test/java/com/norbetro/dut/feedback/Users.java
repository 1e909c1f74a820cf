package com.norbetro.dut.feedback;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Glue of the feedback and me tests: who is logged in, and waiting for what the screens show. */
public final class Users {

  private Users() {
  }

  /** Logs a student of school 10141 in without the login screen. */
  public static void student(String id) {
    DUTApplication.clearUser();
    DUTApplication.getUserInfo().setUserId(id);
    DUTApplication.getUserInfo().setUserType("0");
    DUTApplication.getUserInfo().setSchoolCode("10141");
  }

  /** Logs a teacher of school 10141 in without the login screen. */
  public static void teacher(String id) {
    DUTApplication.clearUser();
    DUTApplication.getUserInfo().setUserId(id);
    DUTApplication.getUserInfo().setUserType("1");
    DUTApplication.getUserInfo().setSchoolCode("10141");
  }

  /** Starts the activity with these String extras (key, value, key, value…). */
  public static <T extends Activity> T start(Class<T> type, String... extras) {
    Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type);
    for (int i = 0; i < extras.length; i += 2) {
      intent.putExtra(extras[i], extras[i + 1]);
    }
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  public static void awaitRows(final RecyclerView list, final int rows) throws Exception {
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
      }
    });
  }

  public static void awaitVisibility(final View view, final int visibility) throws Exception {
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return view.getVisibility() == visibility;
      }
    });
  }

  /** Types the text into the chat box of a chat screen and taps its send button. */
  public static void send(Activity chat, String text) {
    Host.fillAndClick(chat, new int[] {R.id.et_msg_text}, new String[] {text}, R.id.btn_send);
  }

  /** Taps the button of the dialog shown last (R.id.btn_message_ok or btn_message_cancel). */
  public static Dialog answerDialog(int button) {
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    return dialog;
  }
}
