/*
 * Checks the downloads screen against folders written straight into the device's download
 * directory for user "1001", with no server involved. The download helper builds a folder in the
 * form the screen reads: a common.dut record written with DataOutputStream, two empty page
 * pictures, and a status.dut marker only when finished. Tests start MeDownloadActivity, wait for
 * its rows, and check that unfinished or unreadable folders are left out. The rest stay listed,
 * openable and deletable.
 */
package com.norbetro.dut.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.feedback.Users;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.ui.me.DownloadPicActivity;
import com.norbetro.dut.ui.me.MeDownloadActivity;
import com.norbetro.dut.util.file.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

/** My downloads: the self-study slides saved on the device (no server), their pages, and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

  @Before
  public void login() {
    // Signs in locally as "1001", the user whose "/1001" download directory the helper fills.
    Host.signIn("1001", "0");
  }

  @After
  public void logout() {
    // A ButterKnife click re-enables clicks with a main-looper task: run it before the next test.
    shadowOf(Looper.getMainLooper()).idle();
    AccountPresenter.logOut();
  }

  /** A download folder as AfterClassFragment writes it: common.dut, its pages, and status.dut once finished. */
  static File download(String name, String fileName, boolean finished) throws IOException {
    // Each folder is named after the teaching id passed in and sits under the per-user directory;
    // its pictures go in the downPic subfolder.
    File folder = new File(FileUtil.getDownloadSelfPPTDir("/1001"), name);
    File pictures = new File(folder, "downPic");
    pictures.mkdirs();
    // DataOutputStream prefixes each string with a two-byte length, so the record reads back only
    // field by field in this same order: one long, then five strings.
    try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(folder, "common.dut")))) {
      out.writeLong(1709800000000L);
      out.writeUTF(fileName);
      out.writeUTF(folder.getAbsolutePath());
      out.writeUTF("软件工程导论");
      out.writeUTF("陈老师");
      out.writeUTF("2024-03-05 00:00:00");
    }
    // Two empty pictures, named name_0.jpg and name_1.jpg, so the pages screen has a second page
    // to label.
    for (int page = 0; page < 2; page++) {
      new FileOutputStream(new File(pictures, name + "_" + page + ".jpg")).close();
    }
    // Without status.dut the folder counts as unfinished, and the list leaves it out.
    if (finished) {
      new FileOutputStream(new File(folder, "status.dut")).close();
    }
    return folder;
  }

  @Test
  public void finishedDownloadsAreListedOpenedAndDeleted() throws Exception {
    File done = download("7003", "软件过程模型", true);
    // Folder 7009 is unfinished, so exactly one row is expected and its name must be absent.
    download("7009", "未下载完的课件", false);
    Activity downloads = Host.start(MeDownloadActivity.class);
    RecyclerView list = (RecyclerView) downloads.findViewById(R.id.lv_list);
    Host.awaitRows(list, 1);
    List<String> texts = Host.texts(list);
    assertTrue(texts.toString(), texts.contains("软件过程模型") && texts.contains("上传时间:2024-03-05 00:00:00"));
    assertFalse(texts.toString(), texts.contains("未下载完的课件"));

    Host.tapRow(list, 0);
    Activity pages = Host.follow(downloads);
    assertEquals(DownloadPicActivity.class, pages.getClass());
    // Two pictures give page labels up to the second page.
    assertTrue(Host.texts(pages.findViewById(R.id.grid)).contains("第2页"));

    // Deleting is reached through a long press, which asks for confirmation first.
    longPress(list, 0);
    Users.answerDialog(R.id.btn_message_ok);
    Host.awaitToast("删除成功");
    // Confirming removes the whole folder; with no downloads left, the empty view shows.
    assertFalse(done.exists());
    assertEquals(View.VISIBLE, downloads.findViewById(R.id.lila_no_data).getVisibility());
  }

  @Test
  public void aDownloadWithAnUnreadableRecordLeavesTheOthersListed() throws Exception {
    download("7003", "软件过程模型", true);
    // a course without a teacher name: the record stops after the speciality
    File cut = new File(FileUtil.getDownloadSelfPPTDir("/1001"), "7001");
    cut.mkdirs();
    try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(cut, "common.dut")))) {
      out.writeLong(1709700000000L);
      out.writeUTF("需求工程");
      out.writeUTF(cut.getAbsolutePath());
      out.writeUTF("软件工程导论");
    }
    new FileOutputStream(new File(cut, "status.dut")).close();
    Activity downloads = Host.start(MeDownloadActivity.class);
    RecyclerView list = (RecyclerView) downloads.findViewById(R.id.lv_list);
    // One row is expected: the short record's folder is dropped, and the complete one is still
    // listed.
    Host.awaitRows(list, 1);
    assertTrue(Host.texts(list).toString(), Host.texts(list).contains("软件过程模型"));
  }

  /**
   * Sends a down event at the row's centre, advances the main looper 100 ms past the system
   * long-press timeout so the long click fires, then sends the up event at the same point; the
   * last idle runs what the long click queued, such as the dialog.
   */
  private static void longPress(RecyclerView list, int position) {
    View row = list.getLayoutManager().findViewByPosition(position);
    float x = row.getLeft() + row.getWidth() / 2f;
    float y = row.getTop() + row.getHeight() / 2f;
    long now = SystemClock.uptimeMillis();
    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
    long later = SystemClock.uptimeMillis();
    list.dispatchTouchEvent(MotionEvent.obtain(now, later, MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }
}
