/*
 * Robolectric tests of the student home's study list, with a fresh local server and user "1001" of
 * type "0" signed in before each test. After each test the server is stopped and the user logged
 * out. The first test waits for two rows and taps one. It reads the intent that the tap recorded
 * and builds the course screen from it itself. The second test starts a refresh and destroys the
 * home before the reply comes; it passes as long as nothing throws.
 */
package com.norbetro.dut.ui.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.ui.home.HomeForStudentNewActivity;
import com.norbetro.dut.ui.student.homeFragment.HomeStudyFragment;
import com.norbetro.dut.ui.student.homeFragment.course.CourseMainActivity;
import com.norbetro.dut.view.NoScrollViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

/** The student's study list (HomeStudyFragment) from the backend stand-in, and the course screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class StudyListTest {

  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    // Signs in directly, without the login screen, so these tests begin already on the student's
    // side.
    Host.signIn("1001", "0");
  }

  @After
  public void stopServer() {
    server.stop();
    AccountPresenter.logOut();
  }

  @Test
  public void studyListOpensCourseWhoseTabsSwitch() throws Exception {
    // the student home's first tab, as the login leaves the student there
    Activity host = Host.start(HomeForStudentNewActivity.class);
    final RecyclerView list = (RecyclerView) host.findViewById(R.id.rv_course_list);
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        // Waits for exactly two rows, the number of courses this student has.
        return list.getAdapter().getItemCount() == 2;
      }
    });
    List<String> texts = Host.texts(list);
    // The row texts are the failure message, so a failing check shows what the list actually held.
    assertTrue(texts.toString(), texts.contains("软件工程导论"));
    assertTrue(texts.toString(), texts.contains("数据结构"));
    assertTrue(texts.toString(), texts.contains("授课教师: 刘老师"));

    Host.tapRow(list, 1);
    // The tap only records the intent. Building CourseMainActivity from that same intent is what
    // carries its extras, such as classId, into the screen under test.
    Intent next = shadowOf(host).getNextStartedActivity();
    assertEquals(CourseMainActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("503", next.getStringExtra("classId"));

    CourseMainActivity course = Robolectric.buildActivity(CourseMainActivity.class, next).setup().get();
    NoScrollViewPager pager = (NoScrollViewPager) course.findViewById(R.id.vp_home);
    TextView title = (TextView) course.findViewById(R.id.tv_title_name);
    int[] tabs = {R.id.ll_exam, R.id.ll_reading, R.id.ll_self, R.id.ll_file, R.id.ll_discuss, R.id.ll_answer,
        R.id.ll_course};
    String[] titles = {"课堂测验", "课堂阅读", "自主学习", "学习资料", "研究讨论", "课程答辩", "课堂授课"};
    // Tabs, titles and pages pair by index: ll_reading gives page 2 titled "课堂阅读". ll_course comes
    // last and returns to page 0, so each click moves the pager.
    int[] pages = {1, 2, 3, 4, 5, 6, 0};
    for (int i = 0; i < tabs.length; i++) {
      course.findViewById(tabs[i]).performClick();
      Host.idleFor(450);
      assertEquals(pages[i], pager.getCurrentItem());
      assertEquals(titles[i], title.getText().toString());
    }
  }

  @Test
  public void leavingTheHomeBeforeTheListArrivesDoesNotCrash() throws Exception {
    // Built directly rather than through Host.start, so the test holds the controller it needs for
    // the teardown below.
    ActivityController<HomeForStudentNewActivity> home = Robolectric.buildActivity(HomeForStudentNewActivity.class).setup();
    final RecyclerView list = (RecyclerView) home.get().findViewById(R.id.rv_course_list);
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return list.getAdapter().getItemCount() == 2;
      }
    });
    // pull to refresh, then leave before the answer arrives
    for (Fragment page : home.get().getSupportFragmentManager().getFragments()) {
      // Refreshes every HomeStudyFragment among the home's fragments.
      if (page instanceof HomeStudyFragment) {
        ((HomeStudyFragment) page).onRefresh();
      }
    }
    // The home is torn down while the refresh reply is still pending.
    home.pause().stop().destroy();
    // Gives the late reply time to arrive at the destroyed home; any exception it causes fails the
    // test.
    Host.idleFor(1000);
  }
}
