/*
 * Logs in through the login screen against a local server started for each test, follows to the
 * student home and opens its "me" tab. It then checks the name and id labels, which entries are
 * visible, and the unread-reply dot, for a student and for a visitor. The Before method grants
 * location, storage and phone-state permissions. The After method drains the main looper, stops
 * the server and logs out, in that order.
 */
package com.norbetro.dut.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.feedback.Users;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.ui.me.QuestionTypeListActivity;
import com.norbetro.dut.ui.me.UserCenterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "me" tab of the student home (UserCenterFragment): who is logged in, the entries he may use, the unread dot. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

  /**
   * Created fresh in each Before method and stopped in the After method; the visitor test reads
   * the request paths it received.
   */
  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    // Granted on the application before any activity starts, so every screen the tests reach
    // already holds them.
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

  private View meTab(String account) throws Exception {
    // Every account used here shares this password, so only the account name varies between tests.
    final Activity login = Host.login(account, "123456");
    // Waits until the login screen is finishing, so the activity it started is in place to follow.
    Host.idleUntil(login::isFinishing);
    // Two hops from login reach the home screen; the cast fails if the second activity is not a
    // FragmentActivity.
    FragmentActivity home = (FragmentActivity) Host.follow(Host.follow(login));
    home.findViewById(R.id.home_radio_mine).performClick();
    // Gives the tab switch 100 ms to attach its fragment before the fragment list is searched.
    Host.idleFor(100);
    // Returns the view of the first UserCenterFragment found; if there is none, the tab did not
    // open and the test fails with "no me tab".
    for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof UserCenterFragment) {
        return fragment.getView();
      }
    }
    throw new AssertionError("no me tab");
  }

  @Test
  public void meTabShowsTheStudentAndTheDotOfAnUnreadReply() throws Exception {
    View me = meTab("201701001");
    assertEquals("张三", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
    assertEquals("201701001", ((TextView) me.findViewById(R.id.tv_grade)).getText().toString());
    // 张三 has a teacher's reply on the syllabus he has not read yet.
    Users.awaitVisibility(me.findViewById(R.id.iv_me_question_tips), View.VISIBLE);
    // A student sees the print entry, while the visitor test expects it to be GONE.
    assertEquals(View.VISIBLE, me.findViewById(R.id.ll_print).getVisibility());

    me.findViewById(R.id.ll_feedback).performClick();
    // The feedback entry starts the question-type list from the home activity that holds the
    // fragment.
    assertEquals(QuestionTypeListActivity.class, Host.follow((Activity) me.getContext()).getClass());
  }

  @Test
  public void visitorHasNeitherPrintNorFeedbackNorDownloads() throws Exception {
    View me = meTab("visitor01");
    assertEquals("游客甲", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
    assertEquals(View.GONE, me.findViewById(R.id.ll_print).getVisibility());
    assertEquals(View.GONE, me.findViewById(R.id.ll_feedback).getVisibility());
    assertEquals(View.GONE, me.findViewById(R.id.ll_my_download).getVisibility());
    // Waits until the server has seen the hasdefensingcoursewares request and then 200 ms more, so
    // the GONE dot is checked after that reply could have shown it.
    Host.idleUntil(() -> !server.received("pptteaching/hasdefensingcoursewares").isEmpty());
    Host.idleFor(200);
    assertEquals(View.GONE, me.findViewById(R.id.iv_me_question_tips).getVisibility());
  }
}
