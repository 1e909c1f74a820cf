package com.norbetro.dut.teaching;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.ui.ppt.CourseListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reading tab of the course list: the class's readings, filtered by the student's state of each. */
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
    Teach.logIn("1002", "0");
    FragmentActivity host = Teach.host(new CourseListFragment());
    Teach.click(host, R.id.rl_reading);
    RecyclerView list = (RecyclerView) host.findViewById(R.id.rv_reading_list);
    Host.awaitRows(list, 2);
    Spinner states = (Spinner) host.findViewById(R.id.spinner);
    states.setSelection(2);
    Host.awaitRows(list, 1);
    assertEquals("软件工程经典论文选读", Teach.shown(list).get(0));
    states.setSelection(3);
    Host.awaitRows(list, 1);
    assertEquals("《人月神话》第一章", Teach.shown(list).get(0));
    states.setSelection(1);
    Host.idleFor(200);
    assertEquals(0, ((BaseQuickAdapter) list.getAdapter()).getData().size());
  }
}
