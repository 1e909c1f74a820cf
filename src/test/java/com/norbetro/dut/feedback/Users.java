package com.norbetro.dut.feedback;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Glue of the feedback and me tests: waiting for what the screens show, the chat box, the dialogs. */
public final class Users {

  private Users() {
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
