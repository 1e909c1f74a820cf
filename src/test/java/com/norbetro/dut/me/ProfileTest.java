/*
 * Tests profile editing for both roles against a per-test server, with location, storage and
 * phone-state permissions granted up front. The student test edits name and avatar in
 * MeInfoActivity, then checks the toast, the store row, the in-memory user info and the request
 * log; the avatar goes through a faked photo-picker result. The teacher test logs in through the
 * login screen and finds his "me" fragment on the home screen. It renames him there, checks that
 * the tab refreshes on resume, and logs out from the same tab.
 */
package com.norbetro.dut.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.feedback.Users;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.account.LoginActivity;
import com.norbetro.dut.ui.me.MeInfoActivity;
import com.norbetro.dut.ui.teacher.TeacherInfoActivity;
import com.norbetro.dut.ui.teacher.fragment.TeacherUserCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The profile: a student's name and avatar (MeInfoActivity), a teacher's name from his "me" tab (TeacherInfoActivity). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

  /**
   * Created per test; the assertions read its students and teachers rows and its received
   * requests.
   */
  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    // Granted before any screen starts, so checks for these permissions report them as granted.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
  }

  @After
  public void stopServer() {
    // A ButterKnife click re-enables clicks with a main-looper task: run it before the next test.
    shadowOf(Looper.getMainLooper()).idle();
    server.stop();
    AccountPresenter.logOut();
  }

  @Test
  public void studentChangesNameAndAvatar() throws Exception {
    Host.signIn("1001", "0");
    // Set locally before the screen opens; the name field must show this value.
    DUTApplication.getUserInfo().setUserName("张三");
    Activity info = Host.start(MeInfoActivity.class);
    assertEquals("张三", ((EditText) info.findViewById(R.id.et_name)).getText().toString());

    // A blank name is refused with a toast. The next entry has spaces around it and is saved
    // trimmed: the store and the user info both read it without them.
    Host.fillAndClick(info, new int[] {R.id.et_name}, new String[] {"   "}, R.id.btn_save);
    Host.awaitToast("请输入姓名（不超过20个字）");
    Host.fillAndClick(info, new int[] {R.id.et_name}, new String[] {" 张三丰 "}, R.id.btn_save);
    Host.awaitToast("修改成功");
    assertEquals("张三丰", Store.text(server.store.first("students", "studentId", "1001"), "name"));
    assertEquals("张三丰", DUTApplication.getUserInfo().getUserName());
    // Only one rename request reached the server, since the blank attempt was refused before
    // sending.
    assertEquals(1, server.received("student/changename").size());

    // The picture chosen in the photo picker becomes the avatar.
    File photo = new File(info.getFilesDir(), "me.png");
    Files.copy(new File(DutServer.BASE, "files/avatar_student.png").toPath(), photo.toPath());
    // Tapping the avatar starts the picker; the test answers that request with RESULT_OK and the
    // chosen path under the SELECTED_PHOTOS extra.
    info.findViewById(R.id.iv_avatar).performClick();
    Intent picker = shadowOf(info).getNextStartedActivity();
    ArrayList<String> chosen = new ArrayList<>();
    chosen.add(photo.getAbsolutePath());
    shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", chosen));
    // The upload finishes later, so the test waits until the avatar path lies under
    // files/uploads/, then checks that the store row holds the same path.
    Host.idleUntil(() -> DUTApplication.getUserInfo().getUserAvatar().startsWith("files/uploads/"));
    assertEquals(DUTApplication.getUserInfo().getUserAvatar(),
        Store.text(server.store.first("students", "studentId", "1001"), "avatarUrl"));
  }

  @Test
  public void teacherRenamesHimselfAndLogsOutFromHisMeTab() throws Exception {
    // Logs in through the login screen. The home screen it opens is kept as a controller so its
    // lifecycle can be driven later.
    final Activity login = Host.login("t21", "123456");
    Host.idleUntil(login::isFinishing);
    ActivityController<? extends Activity> homeController = Host.followController(Host.follow(login));
    FragmentActivity home = (FragmentActivity) homeController.get();
    home.findViewById(R.id.home_radio_me).performClick();
    Host.idleFor(100);
    // The me tab's view is found by fragment type among the support fragment manager's fragments
    // after the tab switch.
    View me = null;
    for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof TeacherUserCenterFragment) {
        me = fragment.getView();
      }
    }
    assertEquals("陈老师", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
    // The grade field shows the teacher's login name.
    assertEquals("t21", ((TextView) me.findViewById(R.id.tv_grade)).getText().toString());

    me.findViewById(R.id.btn_change_info).performClick();
    Activity info = Host.follow(home);
    assertEquals(TeacherInfoActivity.class, info.getClass());
    Host.fillAndClick(info, new int[] {R.id.et_name}, new String[] {"陈明"}, R.id.btn_save);
    Host.awaitToast("修改成功");
    assertEquals("陈明", Store.text(server.store.first("teachers", "teacherId", "21"), "name"));

    // Pausing and resuming the home screen makes the tab show the new name.
    homeController.pause().resume();
    assertEquals("陈明", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());

    // The same tab logs him out.
    me.findViewById(R.id.ll_exit).performClick();
    // A short idle lets the exit confirmation dialog appear before it is answered.
    Host.idleFor(50);
    Users.answerDialog(R.id.btn_message_ok);
    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    // After logout the next screen is LoginActivity and the user id in the user info is cleared.
    assertEquals("", DUTApplication.getUserInfo().getUserId());
  }
}
