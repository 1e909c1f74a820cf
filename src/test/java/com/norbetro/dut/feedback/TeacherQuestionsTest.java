/*
 * Drives the teacher's question-handling screens with Robolectric against a local server that each
 * test starts fresh, then checks both what the screens show and what the server's store holds
 * afterwards. Each test signs in as teacher "21" before it runs. Tests start an activity with
 * intent extras, wait for rows through Host, and tap or type through Host and Users. The thread
 * helper then reads "feedbackThreads" rows from the store to confirm reply state and read flags.
 * The main looper is drained before the server stops and the user logs out.
 */
package com.norbetro.dut.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherStudentAskQuestionPageResp;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.teacher.Course.TeacherSlideQuestionStudentListActivity;
import com.norbetro.dut.ui.teacher.Course.TeacherSlideQuestionStudentListDetailActivity;
import com.norbetro.dut.ui.teacher.Course.TeacherStudentAskQuestionListActivity;
import com.norbetro.dut.ui.teacher.File.TeacherFileAskQuesitonDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The teacher's side of the students' questions: per slide, per lesson, a conversation, replies and handled marks. */
@RunWith(RobolectricTestRunner.class)
public class TeacherQuestionsTest {

  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    // Teacher "21" owns teaching 7001; anotherTeachersLessonIsRefused signs in as "22" on top of
    // this.
    Host.signIn("21", "1");
  }

  @After
  public void stopServer() {
    // A ButterKnife click re-enables clicks with a main-looper task: run it before the next test.
    shadowOf(Looper.getMainLooper()).idle();
    // Stopped after the looper drain and before logout, and replaced in the next @Before, so no
    // test sees another's store.
    server.stop();
    AccountPresenter.logOut();
  }

  @Test
  public void slideProblemsLeadToAConversationWhereTheTeacherReplies() throws Exception {
    // Slide 70013 of teaching 7001 holds two students' questions, one handled and one not, as the
    // label assertions below require.
    Activity students = Host.start(TeacherSlideQuestionStudentListActivity.class,
        "teachingId", "7001", "slideId", "70013", "fileName", "第1讲 软件工程概述");
    RecyclerView rows = (RecyclerView) students.findViewById(R.id.lv_list);
    Host.awaitRows(rows, 2);
    List<String> texts = Host.texts(rows);
    assertTrue(texts.toString(), texts.contains("张三") && texts.contains("李四"));
    assertTrue(texts.toString(), texts.contains("已处理") && texts.contains("未处理"));
    // Only the unhandled ones.
    students.findViewById(R.id.switch_button).performClick();
    // The switch filters the list to unhandled threads, so two rows drop to one and the remaining
    // row is the unhandled student.
    assertEquals(1, rows.getAdapter().getItemCount());
    assertTrue(Host.texts(rows).contains("李四"));

    // Tapping the single remaining row opens that student's conversation; its intent carries
    // studentId "1002".
    Host.tapRow(rows, 0);
    Activity conversation = Host.follow(students);
    assertEquals(TeacherSlideQuestionStudentListDetailActivity.class, conversation.getClass());
    assertEquals("1002", conversation.getIntent().getStringExtra("studentId"));
    RecyclerView talk = (RecyclerView) conversation.findViewById(R.id.rv_feedback_msg_list);
    Host.awaitRows(talk, 1);
    assertTrue(Host.texts(talk).contains("李四(提问人)"));
    // The reply adds a teacher row to the conversation; the store shows replyState 1 and
    // studentRead 0, so the thread counts as answered and unread by the student.
    Users.send(conversation, "包括，维护是生命周期的最后一个阶段。");
    Host.awaitRows(talk, 2);
    assertTrue(Host.texts(talk).contains("陈老师(教师)"));
    JsonObject thread = thread("7001", "70013", "1002");
    assertEquals(1, thread.get("replyState").getAsInt());
    assertEquals(0, thread.get("studentRead").getAsInt());
    // Replied: back closes the conversation without asking.
    conversation.findViewById(R.id.btn_back).performClick();
    assertTrue(conversation.isFinishing());
  }

  @Test
  public void leavingWithoutReplyOffersToMarkTheQuestionHandled() throws Exception {
    // Started directly for student 1003 on slide 70014, whose thread already holds two messages
    // and no teacher reply.
    Activity conversation = Host.start(TeacherSlideQuestionStudentListDetailActivity.class,
        "teachingId", "7001", "slideId", "70014", "studentId", "1003", "fileName", "第1讲 软件工程概述");
    Host.awaitRows((RecyclerView) conversation.findViewById(R.id.rv_feedback_msg_list), 2);
    // Back with no reply does not finish the screen; it raises the confirmation dialog read below.
    conversation.findViewById(R.id.btn_back).performClick();
    TextView question = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_content);
    assertEquals("检测到您没有做出任何回复，\n是否将该问题标记为已处理？", question.getText().toString());
    // Confirming marks the thread handled without adding a message: replyState becomes 1 while the
    // message count stays at two.
    Users.answerDialog(R.id.btn_message_ok);
    // The screen finishes through the looper after the click, so the test idles until isFinishing
    // instead of asserting at once.
    Host.idleUntil(conversation::isFinishing);
    JsonObject thread = thread("7001", "70014", "1003");
    assertEquals(1, thread.get("replyState").getAsInt());
    assertEquals(2, thread.getAsJsonArray("messages").size());
  }

  @Test
  public void lessonQuestionsByQuestionAndByPageAndMarkAllHandled() throws Exception {
    Activity all = Host.start(TeacherStudentAskQuestionListActivity.class,
        "teachingId", "7001", "fileName", "第1讲 软件工程概述");
    RecyclerView byQuestion = (RecyclerView) all.findViewById(R.id.rv_question_all);
    RecyclerView byPage = (RecyclerView) all.findViewById(R.id.rv_question_page);
    // The two lists fill on their own: three rows grouped by question, four grouped by page.
    Host.awaitRows(byQuestion, 3);
    Host.awaitRows(byPage, 4);
    assertEquals("课上问题处理", ((TextView) all.findViewById(R.id.tv_title_page)).getText().toString());
    Spinner spinner = (Spinner) all.findViewById(R.id.spinner);
    // The spinner labels carry the counts: 5 in all, 2 handled and 3 unhandled, so 2 + 3 = 5. The
    // tips bar is visible while unhandled questions remain.
    assertEquals("全部问题 (5)", spinner.getAdapter().getItem(0));
    assertEquals("已处理问题 (2)", spinner.getAdapter().getItem(1));
    assertEquals("未处理问题 (3)", spinner.getAdapter().getItem(2));
    assertEquals(View.VISIBLE, all.findViewById(R.id.rl_tips).getVisibility());

    // Switches to the per-page tab; the short idle lets the switch run before the rows are read.
    all.findViewById(R.id.rb_question_page).performClick();
    Host.idleFor(100);
    // The first page has no questions and reads zero received.
    assertTrue(Host.texts(byPage).contains("收到问题数: 0个"));
    List<TeacherStudentAskQuestionPageResp.DataBean.PagerBean.DatasBean> pages =
        ((BaseQuickAdapter) byPage.getAdapter()).getData();
    // Adapter data is read directly because not every count is checked as text: the third page has
    // three submitted and one unreplied, and the fourth has two unreplied.
    assertEquals(3, pages.get(2).getSubmitQuantity());
    assertEquals(1, pages.get(2).getUnReplyQuantity());
    assertEquals(2, pages.get(3).getUnReplyQuantity());
    Host.tapRow(byPage, 0);
    // A page with no questions opens nothing; tapping it only shows a toast naming page 1.
    Host.awaitToast("选中第1页没有问题，请确认。");

    all.findViewById(R.id.btn_tips).performClick();
    TextView progress = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_content);
    // The progress text reads 2/5 with 5 − 2 = 3 left, matching the spinner counts.
    assertEquals("您当前的处理进度为2/5，\n还有3个问题未处理，\n是否标记所有为已处理？", progress.getText().toString());
    Users.answerDialog(R.id.btn_message_ok);
    // The tips bar hides only after the request completes; by then every thread of teaching 7001
    // in the store has replyState 1.
    Users.awaitVisibility(all.findViewById(R.id.rl_tips), View.GONE);
    for (JsonObject thread : server.store.where("feedbackThreads", "teachingId", "7001")) {
      assertEquals(1, thread.get("replyState").getAsInt());
    }
    // Other teachings keep their open questions.
    assertEquals(0, thread("7005", "3", "1002").get("replyState").getAsInt());
  }

  @Test
  public void selfStudyAndMaterialQuestionsOpenTheirOwnConversations() throws Exception {
    // The "self" extra chooses the list kind: "self" gives the self-study title, and "file" gives
    // a course-material list whose rows open TeacherFileAskQuesitonDetailActivity.
    Activity self = Host.start(TeacherStudentAskQuestionListActivity.class,
        "teachingId", "7003", "fileName", "软件过程模型", "self", "self");
    Host.awaitRows((RecyclerView) self.findViewById(R.id.rv_question_all), 2);
    assertEquals("自学问题处理", ((TextView) self.findViewById(R.id.tv_title_page)).getText().toString());

    Activity file = Host.start(TeacherStudentAskQuestionListActivity.class,
        "teachingId", "7005", "fileName", "软件工程课程大纲", "self", "file");
    RecyclerView byQuestion = (RecyclerView) file.findViewById(R.id.rv_question_all);
    Host.awaitRows(byQuestion, 2);
    // The file's three PDF pages, asked about on pages 2 and 3.
    Host.awaitRows((RecyclerView) file.findViewById(R.id.rv_question_page), 3);
    // Tapping the first question row opens the material conversation at pageIndex 3, the page the
    // question was asked on.
    Host.tapRow(byQuestion, 0);
    Activity conversation = Host.follow(file);
    assertEquals(TeacherFileAskQuesitonDetailActivity.class, conversation.getClass());
    assertEquals("1002", conversation.getIntent().getStringExtra("studentId"));
    assertEquals(3, conversation.getIntent().getIntExtra("pageIndex", 0));
    RecyclerView talk = (RecyclerView) conversation.findViewById(R.id.rv_feedback_msg_list);
    Host.awaitRows(talk, 1);
    Users.send(conversation, "可以，两人一组需在报告中写明分工。");
    Host.awaitRows(talk, 2);
    // The helper finds this thread with slideId "3", the same number as pageIndex, and the reply
    // leaves studentRead at 0.
    assertEquals(0, thread("7005", "3", "1002").get("studentRead").getAsInt());
  }

  @Test
  public void anotherTeachersLessonIsRefused() throws Exception {
    // Signs in as another teacher over the @Before sign-in; for him the list of teaching 7001 ends
    // in a refusal toast.
    Host.signIn("22", "1");
    Host.start(TeacherStudentAskQuestionListActivity.class, "teachingId", "7001", "fileName", "第1讲 软件工程概述");
    Host.awaitToast("无权查看该课程");
  }

  /**
   * Scans one teaching's threads for the first whose slideId and studentId text both match, and
   * returns null when none do; a caller's get(...) on that null throws NullPointerException and
   * fails the test.
   */
  private JsonObject thread(String teachingId, String slideId, String studentId) {
    for (JsonObject thread : server.store.where("feedbackThreads", "teachingId", teachingId)) {
      if (Store.text(thread, "slideId").equals(slideId) && Store.text(thread, "studentId").equals(studentId)) {
        return thread;
      }
    }
    return null;
  }
}

