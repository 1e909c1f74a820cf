/*
 * Robolectric tests that log in through the app's own screens against a local server and check
 * where each account lands. Each test starts a fresh server, clears the stored user and grants
 * location, storage and phone-state permissions before it runs. Afterwards it stops the server and
 * logs out, so no test sees another's user. loginAndReachHome chains three steps: log in, wait for
 * the login activity to finish, then take the controller of the activity it started. The god test
 * keeps that controller so it can pause and resume the home after switching to another teacher.
 */
package com.norbetro.dut.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.ui.account.LoginActivity;
import com.norbetro.dut.ui.god.GodChangePeopleActivity;
import com.norbetro.dut.ui.teacher.Answer.TeacherClassItemDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** From the login screen to the student home, the teacher home and its class hub, and the god account's switch. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

  /**
   * Replaced for each test; received(path) returns the requests the app sent to that path, which
   * lets a test check how the app called the server.
   */
  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    // Clearing the user first means the empty user id checked after a failed login comes from this
    // test alone.
    DUTApplication.clearUser();
    // Granted through Robolectric's shadow of the application, so the app's checks for these five
    // permissions pass without a prompt.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
  }

  @After
  public void stopServer() {
    server.stop();
    AccountPresenter.logOut();
  }

  /**
   * Every account here uses the password "123456". The returned controller, rather than the bare
   * activity, lets a caller drive the home's lifecycle later.
   */
  private org.robolectric.android.controller.ActivityController<? extends Activity> loginAndReachHome(String account)
      throws Exception {
    final Activity login = Host.login(account, "123456");
    // The login activity finishes only when login succeeds; on a wrong password it stays open, as
    // the next-but-one test shows.
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return login.isFinishing();
      }
    });
    return Host.followController(Host.follow(login));
  }

  @Test
  public void studentLandsOnStudentHomeWithStudyList() throws Exception {
    Activity home = loginAndReachHome("201701001").get();
    assertEquals(HomeForStudentNewActivity.class, home.getClass());
    // The login name "201701001" maps to user id "1001" with user type "0", the values that
    // student home expects.
    assertEquals("1001", DUTApplication.getUserInfo().getUserId());
    assertEquals("0", DUTApplication.getUserInfo().getUSER_TYPE());
    // the password goes in a form body, not in the URL that logs record
    assertEquals("POST", server.received("account/login").get(0).method);
    assertFalse(home.isFinishing());
    // The list fills in asynchronously, so the test waits for both rows before reading their
    // texts.
    Host.awaitRows((RecyclerView) home.findViewById(R.id.rv_course_list), 2);
    assertTrue(Host.texts(home.findViewById(R.id.rv_course_list)).contains("软件工程导论"));
  }

  @Test
  public void wrongPasswordShowsTheServersMessage() throws Exception {
    Activity login = Host.login("201701001", "654321");
    Host.awaitToast("账号或密码错误");
    assertFalse(login.isFinishing());
    assertEquals("", DUTApplication.getUserInfo().getUserId());
  }

  @Test
  public void teacherOpensCourseAndReachesClassHub() throws Exception {
    final Activity home = loginAndReachHome("t21").get();
    assertEquals(HomeForTeacherNewActivity.class, home.getClass());
    RecyclerView grid = (RecyclerView) home.findViewById(R.id.rv_course_list);
    Host.awaitRows(grid, 2);
    assertTrue(Host.texts(grid).contains("软件工程导论"));
    assertTrue(Host.texts(grid).contains("操作系统"));

    // Row 1 is a course with no class. Tapping it first shows the toast and starts nothing, so the
    // activity awaitStarted returns next can only come from row 0.
    Host.tapRow(grid, 1);
    Host.awaitToast("当前选中课程没有对应班级，请确认。");

    Host.tapRow(grid, 0);
    Activity hub = Host.awaitStarted(home);
    assertEquals(TeacherClassItemDetailsActivity.class, hub.getClass());
    assertEquals("301", hub.getIntent().getStringExtra("specialityId"));
    ViewPager pager = (ViewPager) hub.findViewById(R.id.vp_home);
    assertEquals(6, pager.getAdapter().getCount());
    // Tabs and pages pair by index, so rb_answer opens page 5. rb_course comes last and returns to
    // page 0, which means every click in the loop changes the page.
    int[] tabs = {R.id.rb_exam, R.id.rb_self, R.id.rb_file, R.id.rb_discuss, R.id.rb_answer, R.id.rb_course};
    int[] pages = {1, 2, 3, 4, 5, 0};
    for (int i = 0; i < tabs.length; i++) {
      hub.findViewById(tabs[i]).performClick();
      Host.idleFor(100);
      assertEquals(pages[i], pager.getCurrentItem());
    }
  }

  @Test
  public void godSwitchesToAnotherTeacher() throws Exception {
    org.robolectric.android.controller.ActivityController<? extends Activity> homeController =
        loginAndReachHome("god");
    Activity home = homeController.get();
    assertEquals("god", DUTApplication.getUserInfo().getUSER_IS_GOD());
    View change = home.findViewById(R.id.tv_change_user);
    assertEquals(View.VISIBLE, change.getVisibility());
    change.performClick();
    Activity god = Host.follow(home);
    assertEquals(GodChangePeopleActivity.class, god.getClass());
    final ListView people = (ListView) god.findViewById(R.id.listView);
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return people.getAdapter() != null && people.getAdapter().getCount() > 0;
      }
    });
    // If several rows match, the last one wins; -1 stays only when no row names the teacher.
    int row = -1;
    for (int i = 0; i < people.getAdapter().getCount(); i++) {
      if (String.valueOf(people.getAdapter().getItem(i)).contains("刘老师")) {
        row = i;
      }
    }
    assertTrue(row >= 0);
    // Passes a null view with the row as both position and id, which is enough to reach the list's
    // item-click listener.
    people.performItemClick(null, row, row);
    assertTrue(god.isFinishing());
    // Picking the teacher finishes the picker at once and swaps the stored user to id "22" before
    // the home is seen again.
    assertEquals("22", DUTApplication.getUserInfo().getUserId());

    // Back on the teacher home, the chosen teacher's courses are listed under his name.
    shadowOf(android.os.Looper.getMainLooper()).idle();
    // Pausing and resuming runs the home's onResume with the new user in place.
    homeController.pause().resume();
    final RecyclerView grid = (RecyclerView) home.findViewById(R.id.rv_course_list);
    // until the reload arrives, the grid still shows what it showed before the switch
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return Host.texts(grid).contains("数据结构");
      }
    });
    // The switched-to teacher has exactly one course, so no row from the god account's list may
    // survive the reload.
    assertEquals(1, grid.getAdapter().getItemCount());
    assertTrue(Host.texts(home.getWindow().getDecorView()).contains("刘老师的课堂"));
  }
}
