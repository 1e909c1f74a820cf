/*
 * Drives the settings activity under Robolectric, with user 1001 signed in before each test and
 * logged out after it. The cache test sets up one finished download, one unfinished download and a
 * 300 KB file in the cache directory. It then checks that clearing removes the cache file and the
 * unfinished download's data file, keeps the finished one's status file, and changes the shown
 * size. The logout test cancels the confirm dialog once, then accepts it, checking the next
 * started activity and the stored user id after each answer.
 */
package com.norbetro.dut.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.feedback.Users;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.ui.account.LoginActivity;
import com.norbetro.dut.ui.me.MeSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Settings: the cache (its size, clearing it without losing finished downloads) and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  @Before
  public void login() {
    // Every test starts from this sign-in, and the After method logs out so the next test starts
    // with no user.
    Host.signIn("1001", "0");
  }

  @After
  public void logout() {
    // A ButterKnife click re-enables clicks with a main-looper task: run it before the next test.
    shadowOf(Looper.getMainLooper()).idle();
    // Runs after the looper is drained, so no click task from this test runs once the user is
    // gone.
    AccountPresenter.logOut();
  }

  @Test
  public void clearingTheCacheKeepsFinishedDownloads() throws Exception {
    // The boolean chooses a finished or an unfinished download, and the returned directory is
    // where its marker file is checked at the end.
    File finished = DownloadTest.download("7003", "软件过程模型", true);
    File unfinished = DownloadTest.download("7009", "未下载完的课件", false);
    Activity settings = Host.start(MeSettingActivity.class);
    File cached = new File(settings.getCacheDir(), "page.tmp");
    try (FileOutputStream out = new FileOutputStream(cached)) {
      // 300 * 1024 = 307200 zero bytes, enough to change the displayed cache size.
      out.write(new byte[300 * 1024]);
    }
    // The activity is started again after the file is written, and the size label read below comes
    // from this second instance.
    settings = Host.start(MeSettingActivity.class);
    TextView size = (TextView) settings.findViewById(R.id.tv_size);
    String before = size.getText().toString();

    settings.findViewById(R.id.tv_claer_cache).performClick();
    // Runs the posted work so the clearing finishes and its result dialog exists before it is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_content);
    assertEquals("缓存清理成功！", message.getText().toString());
    assertFalse(cached.exists());
    // The unfinished download loses common.dut while the finished one keeps status.dut, which is
    // how the two cases are told apart.
    assertFalse(new File(unfinished, "common.dut").exists());
    assertTrue(new File(finished, "status.dut").exists());
    // Comparing with the text read before the click shows the label was recomputed, without
    // depending on its format.
    assertNotEquals(before, size.getText().toString());
  }

  @Test
  public void logoutAsksFirstThenLeavesForTheLoginScreen() throws Exception {
    Activity settings = Host.start(MeSettingActivity.class);
    settings.findViewById(R.id.tv_log_out).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Users.answerDialog(R.id.btn_message_cancel);
    // getNextStartedActivity takes the intent out of the queue, so the later check sees only the
    // intent started by the accepted dialog.
    assertNull(shadowOf(settings).getNextStartedActivity());
    assertEquals("1001", DUTApplication.getUserInfo().getUserId());

    settings.findViewById(R.id.tv_log_out).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_content);
    assertEquals("确定退出此账号？", message.getText().toString());
    Users.answerDialog(R.id.btn_message_ok);
    Intent next = shadowOf(settings).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    // The flag is tested bitwise because other flags may be set as well.
    assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    // After logout the user info still exists, but its id is the empty string.
    assertEquals("", DUTApplication.getUserInfo().getUserId());
  }
}
