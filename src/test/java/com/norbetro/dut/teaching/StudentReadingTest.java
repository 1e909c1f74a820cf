/*
 * Checks student 1002's readings in course 501 in two places: the reading page, filtered by three
 * state buttons, and the course page's reading tab, filtered by a spinner. Each filter is expected
 * to show exactly one title or none. The results are read through Teach.shown and the adapter's
 * data.
 */
package com.norbetro.dut.teaching;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The readings on the course screen's 课堂阅读 page and the course list's reading tab, filtered by the student's state. */
@RunWith(RobolectricTestRunner.class)
public class StudentReadingTest {

  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
  }

  @After
  public void stopServer() {
    server.stop();
    AccountPresenter.logOut();
  }

  @Test
  public void readingsAreListedAndFilteredByState() throws Exception {
    // By the checks below, student 1002 has one finished reading, one expired reading and none in
    // progress.
    Teach.logIn("1002", "0");
    // the course screen's 课堂阅读 page
    View page = Host.page(Host.course("501", R.id.ll_reading).get());
    final RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_reading_list);
    Teach.click(page, R.id.rl_done);
    // The first filtered result comes from the server and is awaited; the later buttons are
    // checked right after their click.
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return ((BaseQuickAdapter) list.getAdapter()).getData().size() == 1;
      }
    });
    assertEquals("软件工程经典论文选读", Teach.shown(list).get(0));
    Teach.click(page, R.id.rl_outof_date);
    assertEquals("《人月神话》第一章", Teach.shown(list).get(0));
    Teach.click(page, R.id.rl_doing);
    // The in-progress filter leaves the adapter empty.
    assertEquals(0, ((BaseQuickAdapter) list.getAdapter()).getData().size());

    // the reading tab of the 课堂授课 page's course list
    page = Host.page(Host.course("501", R.id.ll_course).get());
    RecyclerView tab = (RecyclerView) page.findViewById(R.id.rv_reading_list);
    Teach.click(page, R.id.rl_reading);
    // Unfiltered, the tab holds both readings.
    Host.awaitRows(tab, 2);
    Spinner states = (Spinner) page.findViewById(R.id.spinner);
    // Judging by the titles shown, spinner positions 2 and 3 match the done and out-of-date
    // buttons, while position 1 matches neither reading.
    states.setSelection(2);
    Host.awaitRows(tab, 1);
    assertEquals("软件工程经典论文选读", Teach.shown(tab).get(0));
    states.setSelection(3);
    Host.awaitRows(tab, 1);
    assertEquals("《人月神话》第一章", Teach.shown(tab).get(0));
    states.setSelection(1);
    // An empty result has no row to wait for, so it is checked after a fixed wait.
    Host.idleFor(200);
    assertEquals(0, ((BaseQuickAdapter) tab.getAdapter()).getData().size());
  }
}
