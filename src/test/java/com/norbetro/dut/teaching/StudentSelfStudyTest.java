/*
 * Covers a student's self-study of course 501 against a local server. The first test picks a mode
 * in the dialog, steps to a question, submits B, and checks the session, answer and page rows the
 * server stored. The second resumes student 1003's open session in browse mode on page 2, then
 * ends the teaching on the server and sees the reopen refused. The third sets visitor fields on
 * the user info and checks that only the visitor's own teaching is listed and that another
 * teaching is refused.
 */
package com.norbetro.dut.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbetro.dut.Host;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.model.resp.ppt.pptSelfListResp;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.ppt.PPTSelfActivity;
import com.norbetro.dut.ui.ppt.PPTSelfFreeUi.PPTSelfFreeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A student's self-study from the course screen's 自主学习 page (the after-class list): choosing a mode, answering, resuming. */
@RunWith(RobolectricTestRunner.class)
public class StudentSelfStudyTest {

  /**
   * Created per test; its rows are read and edited in place through Host.rows.
   */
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
  public void studyModeOpensFirstPageThenAnsweredQuestionShowsRightAnswer() throws Exception {
    Teach.logIn("1001", "0");
    FragmentActivity host = Host.course("501", R.id.ll_self).get();
    RecyclerView list = (RecyclerView) Host.page(host).findViewById(R.id.rv_course_list);
    Host.awaitRows(list, 1);
    assertTrue(Host.texts(list).contains("软件过程模型"));

    Host.tapRow(list, 0);
    // This dialog button starts PPTSelfActivity, and the session is stored with studyMode 1.
    Teach.clickInDialog(R.id.btn_message_xx);
    Activity study = Host.awaitStarted(host);
    assertEquals(PPTSelfActivity.class, study.getClass());
    // A new session opens on the first of three pages.
    assertEquals("第1页/共3页", ((TextView) study.findViewById(R.id.tv_page)).getText().toString());

    Teach.click(study, R.id.btn_next);
    Teach.awaitText(study.findViewById(android.R.id.content), "瀑布模型最主要的缺点是？");
    ViewGroup options = (ViewGroup) study.findViewById(R.id.ll_answer_area);
    // Child 1 is the second option, stored as B.
    options.getChildAt(1).performClick();
    Teach.click(study, R.id.btn_commit);
    Host.awaitToast("提交成功");
    assertEquals("正确答案：B", ((TextView) study.findViewById(R.id.tv_right_answer)).getText().toString());

    List<JsonObject> sessions = Host.rows(server, "selfTaughts", "teachingId", "7003", "studentId", "1001");
    assertEquals(1, sessions.size());
    assertEquals("1", Store.text(sessions.get(0), "studyMode"));
    // This id links the session to the answer and page rows checked next.
    String selfTaughtId = Store.text(sessions.get(0), "selfTaughtId");
    assertEquals("B", Store.text(Host.rows(server, "selfAnswers", "selfTaughtId", selfTaughtId).get(0), "answerContent"));
    // One tap of next from the first page leaves page "1" recorded, the zero-based index of the
    // second page.
    assertEquals("1", Store.text(Host.rows(server, "browses", "selfTaughtId", selfTaughtId).get(0), "page"));
  }

  @Test
  public void openSessionResumesInItsModeOnItsPageUntilTheSelfStudyEnds() throws Exception {
    Teach.logIn("1003", "0");
    FragmentActivity host = Host.course("501", R.id.ll_self).get();
    RecyclerView list = (RecyclerView) Host.page(host).findViewById(R.id.rv_course_list);
    Host.awaitRows(list, 1);
    Host.tapRow(list, 0);
    // For 1003, OK resumes the existing session rather than choosing a mode, opening
    // PPTSelfFreeActivity with session 60002 on its second page.
    Teach.clickInDialog(R.id.btn_message_ok);
    Activity study = Host.awaitStarted(host);
    assertEquals(PPTSelfFreeActivity.class, study.getClass());
    assertEquals("浏览模式", ((TextView) study.findViewById(R.id.tv_toolbar_title)).getText().toString());
    assertEquals("第2页/共3页", ((TextView) study.findViewById(R.id.tv_page)).getText().toString());
    assertEquals("60002", ((pptSelfListResp.DataBean) study.getIntent().getSerializableExtra("PPT_INFO")).getSelfTaughtId());

    // Status 2 on teaching 7003 ends the self-study, so the same tap and OK now give a toast and
    // start nothing.
    Host.rows(server, "teachings", "teachingId", "7003").get(0).addProperty("status", 2);
    Host.tapRow(list, 0);
    Teach.clickInDialog(R.id.btn_message_ok);
    Host.awaitToast("该课程下没有PPT");
    assertNull(shadowOf(host).getNextStartedActivity());
  }

  @Test
  public void visitorListsOnlyItsOwnTeachingAndAForeignOneIsRefused() throws Exception {
    Teach.logIn("1009", "0");
    // Setting the type and teaching directly on the user info makes 1009 a visitor bound to
    // teaching 7003 for this test only.
    DUTApplication.getUserInfo().setStudentType("游客");
    DUTApplication.getUserInfo().setUserTeaching("7003");
    FragmentActivity host = Host.course("501", R.id.ll_self).get();
    RecyclerView list = (RecyclerView) Host.page(host).findViewById(R.id.rv_course_list);
    Host.awaitRows(list, 1);
    assertTrue(Host.texts(list).contains("软件过程模型"));
    // The single listed item does not appear under the rl_file filter.
    Teach.click(Host.page(host), R.id.rl_file);
    assertTrue(((BaseQuickAdapter) list.getAdapter()).getData().isEmpty());

    // Binding the visitor to 7021 and opening the page again gives the no-PPT toast and an empty
    // list.
    DUTApplication.getUserInfo().setUserTeaching("7021");
    RecyclerView foreign =
        (RecyclerView) Host.page(Host.course("501", R.id.ll_self).get()).findViewById(R.id.rv_course_list);
    Host.awaitToast("该课程下没有PPT");
    assertTrue(((BaseQuickAdapter) foreign.getAdapter()).getData().isEmpty());
  }
}
