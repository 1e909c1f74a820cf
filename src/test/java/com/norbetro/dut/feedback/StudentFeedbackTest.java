/*
 * Exercises student 1001's feedback features against a DutServer: the hub of feedback kinds with
 * their unread dots, the lists and chats behind it, the teacher's reply path, push clicks and
 * asking a question from the file reader. Each test signs in as 1001 with user type "0", and some
 * switch to teacher 21 or student 1004 part way through. End states are checked in the server's
 * store through threadOf. After each test the main looper is drained before the server stops, so
 * queued click work does not spill into the next test. Dots are checked by waiting on their
 * visibility, and a cleared dot by pausing and resuming the hub so it reloads.
 */
package com.norbetro.dut.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.home.HomeActivity;
import com.norbetro.dut.ui.ppt.PPTFileUI.PptFileActivity;
import com.norbetro.dut.ui.me.FeedBackDetailsActivity;
import com.norbetro.dut.ui.me.FeedBackDetailsForAnswerActivity;
import com.norbetro.dut.ui.me.FeedBackForFileActivity;
import com.norbetro.dut.ui.me.MeQuestionFileActivity;
import com.norbetro.dut.ui.me.MeQuestionSolveActivity;
import com.norbetro.dut.ui.me.QuestionTypeListActivity;
import com.norbetro.dut.ui.teacher.Course.TeacherSlideQuestionStudentListActivity;
import com.norbetro.dut.ui.teacher.Course.TeacherSlideQuestionStudentListDetailActivity;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The student's side of the questions on slides: the feedback hub, its lists and chats, and the push that opens a chat. */
@RunWith(RobolectricTestRunner.class)
public class StudentFeedbackTest {

  /**
   * A new server for each test; threadOf reads its store.
   */
  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    // Student 1001 with user type "0".
    Host.signIn("1001", "0");
  }

  @After
  public void stopServer() {
    // A ButterKnife click re-enables clicks with a main-looper task: run it before the next test.
    shadowOf(Looper.getMainLooper()).idle();
    server.stop();
    AccountPresenter.logOut();
  }

  @Test
  public void hubMarksTheUnreadReplyAndReadingItClearsTheDot() throws Exception {
    // The controller is kept so the hub can later be paused and resumed to reload its dots.
    ActivityController<QuestionTypeListActivity> hubController =
        Robolectric.buildActivity(QuestionTypeListActivity.class).setup();
    Activity hub = hubController.get();
    View fileDot = hub.findViewById(R.id.iv_file_tips);
    // Only the file dot turns on; the course and self dots stay gone.
    Users.awaitVisibility(fileDot, View.VISIBLE);
    assertEquals(View.GONE, hub.findViewById(R.id.iv_course_question_tips).getVisibility());
    assertEquals(View.GONE, hub.findViewById(R.id.iv_self_question_tips).getVisibility());

    hub.findViewById(R.id.ll_file_feedback).performClick();
    // The file list is the activity the hub started.
    Activity files = Host.follow(hub);
    assertEquals(MeQuestionFileActivity.class, files.getClass());
    RecyclerView list = (RecyclerView) files.findViewById(R.id.rlv_feedback);
    Host.awaitRows(list, 1);
    List<String> texts = Host.texts(list);
    assertTrue(texts.toString(), texts.contains("陈老师: 平时成绩包括课堂测验、自学任务和讨论参与三部分。"));
    // The row names the page the question was asked on.
    assertTrue(texts.toString(), texts.contains("第2页"));
    // The row's own dot marks the unread reply.
    assertEquals(View.VISIBLE, list.findViewById(R.id.iv_news_tips).getVisibility());

    Host.tapRow(list, 0);
    Activity chat = Host.follow(files);
    assertEquals(FeedBackForFileActivity.class, chat.getClass());
    RecyclerView messages = (RecyclerView) chat.findViewById(R.id.rv_feedback_msg_list);
    // Two messages: the student's question and the teacher's answer.
    Host.awaitRows(messages, 2);
    assertTrue(Host.texts(messages).contains("课程考核中的平时成绩包括哪些部分？"));

    // Pause and resume make the hub reload; with the reply read, the file dot must go.
    hubController.pause().resume();
    Users.awaitVisibility(fileDot, View.GONE);
  }

  @Test
  public void questionReachesTheTeacherAndHisReplyComesBackUnread() throws Exception {
    Activity hub = Robolectric.buildActivity(QuestionTypeListActivity.class).setup().get();
    hub.findViewById(R.id.ll_self_feedback).performClick();
    Activity selfList = Host.follow(hub);
    assertEquals(MeQuestionSolveActivity.class, selfList.getClass());
    RecyclerView list = (RecyclerView) selfList.findViewById(R.id.rlv_feedback);
    Host.awaitRows(list, 1);
    Host.tapRow(list, 0);
    Activity chat = Host.follow(selfList);
    assertEquals(FeedBackDetailsActivity.class, chat.getClass());
    // The row hands its slideId to the chat.
    assertEquals("70032", chat.getIntent().getStringExtra("slideId"));
    RecyclerView messages = (RecyclerView) chat.findViewById(R.id.rv_feedback_msg_list);
    Host.awaitRows(messages, 1);

    // A blank text is refused with a toast; the next send below still takes the list only from one
    // row to two.
    Users.send(chat, "   ");
    assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());
    Users.send(chat, "还是不明白风险分析的步骤。");
    Host.awaitRows(messages, 2);

    // The teacher sees two open questions from 张三 on that page and answers them.
    Host.signIn("21", "1");
    // Opened directly, with its extras given as key/value pairs.
    Activity students = Host.start(TeacherSlideQuestionStudentListActivity.class,
        "teachingId", "7003", "slideId", "70032", "fileName", "软件过程模型", "self", "self");
    RecyclerView rows = (RecyclerView) students.findViewById(R.id.lv_list);
    Host.awaitRows(rows, 1);
    // Two open questions from 张三 on slide 70032: the stored one and the one just sent.
    assertTrue(Host.texts(rows).contains("收到问题数: 2个"));
    assertTrue(Host.texts(rows).contains("未处理: 2个"));
    Host.tapRow(rows, 0);
    Activity conversation = Host.follow(students);
    assertEquals(TeacherSlideQuestionStudentListDetailActivity.class, conversation.getClass());
    RecyclerView talk = (RecyclerView) conversation.findViewById(R.id.rv_feedback_msg_list);
    Host.awaitRows(talk, 2);
    // The teacher's reply becomes the third message.
    Users.send(conversation, "先识别风险，再评估并制定应对措施。");
    Host.awaitRows(talk, 3);

    // Back on the student's side the reply is unread until the chat is opened again.
    Host.signIn("1001", "0");
    // A new hub after signing back in; the self dot is on because the reply is still unread.
    hub = Robolectric.buildActivity(QuestionTypeListActivity.class).setup().get();
    Users.awaitVisibility(hub.findViewById(R.id.iv_self_question_tips), View.VISIBLE);
    chat = Host.start(FeedBackDetailsActivity.class, "teachingId", "7003", "slideId", "70032");
    messages = (RecyclerView) chat.findViewById(R.id.rv_feedback_msg_list);
    Host.awaitRows(messages, 3);
    assertTrue(Host.texts(messages).contains("先识别风险，再评估并制定应对措施。"));
    // studentRead is 1 once the student has opened the chat that holds the reply.
    assertEquals(1, threadOf("7003", "70032", "1001").get("studentRead").getAsInt());
  }

  @Test
  public void defenceQuestionsAreListedWithTheirAnonymousAnswers() throws Exception {
    ActivityController<QuestionTypeListActivity> hubController =
        Robolectric.buildActivity(QuestionTypeListActivity.class).setup();
    Activity hub = hubController.get();
    // The answer dot is on before the list is opened.
    Users.awaitVisibility(hub.findViewById(R.id.iv_answer_tips), View.VISIBLE);
    hub.findViewById(R.id.ll_answer_feedback).performClick();
    Activity answers = Host.follow(hub);
    RecyclerView list = (RecyclerView) answers.findViewById(R.id.rlv_feedback);
    Host.awaitRows(list, 2);
    // Answers are shown under 某教师 rather than the teacher's name.
    assertTrue(Host.texts(list).toString(), Host.texts(list).contains("某教师: 外部实体要与上下文图一致。"));
    Host.tapRow(list, 0);
    Activity chat = Host.follow(answers);
    assertEquals(FeedBackDetailsForAnswerActivity.class, chat.getClass());
    // Row 0 passes teaching 8012 to the chat.
    assertEquals("8012", chat.getIntent().getStringExtra("teachingId"));
    Host.awaitRows((RecyclerView) chat.findViewById(R.id.rv_feedback_msg_list), 3);

    hubController.pause().resume();
    // With the answers read, the dot must go after the hub reloads.
    Users.awaitVisibility(hub.findViewById(R.id.iv_answer_tips), View.GONE);
  }

  @Test
  public void pushClickOpensTheSlideOrTheFileChat() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The click handler is set once the push agent reports on the main looper, so that queue is
    // drained first.
    shadowOf(Looper.getMainLooper()).idle();
    UMessage slide = new UMessage();
    // type "0" with studyMode "0" leads to the slide chat.
    slide.extra.put("type", "0");
    slide.extra.put("studyMode", "0");
    slide.extra.put("teachingId", "7001");
    slide.extra.put("slideId", "70013");
    slide.extra.put("slideImage", "files/slide_7001_3.png");
    DUTApplication.getNotificationClickHandler().dealWithCustomAction(app, slide);
    Intent opened = shadowOf(app).getNextStartedActivity();
    assertEquals(FeedBackDetailsActivity.class.getName(), opened.getComponent().getClassName());
    FeedBackDetailsActivity chat = Robolectric.buildActivity(FeedBackDetailsActivity.class, opened).setup().get();
    // The slide chat of 70013 loads three messages.
    Host.awaitRows((RecyclerView) chat.findViewById(R.id.rv_feedback_msg_list), 3);
    // Opened from a push, back leads to the home screen.
    chat.findViewById(R.id.btn_back).performClick();
    // Back from a chat opened by a push starts HomeActivity.
    assertEquals(HomeActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

    UMessage file = new UMessage();
    file.extra.put("type", "0");
    // studyMode "6" leads to the file chat; here slideId is the page, "2", as in the 第2页 row.
    file.extra.put("studyMode", "6");
    file.extra.put("teachingId", "7005");
    file.extra.put("slideId", "2");
    DUTApplication.getNotificationClickHandler().dealWithCustomAction(app, file);
    opened = shadowOf(app).getNextStartedActivity();
    assertEquals(FeedBackForFileActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("2", opened.getStringExtra("slideId"));
    Activity fileChat = Robolectric.buildActivity(FeedBackForFileActivity.class, opened).setup().get();
    Host.awaitRows((RecyclerView) fileChat.findViewById(R.id.rv_feedback_msg_list), 2);
  }

  @Test
  public void aQuestionAskedInTheFileReaderJoinsTheFileFeedback() throws Exception {
    // The question typed below is filed under slideId "3", matching the 第3页 in its text.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PptFileActivity.class)
        .putExtra("pptInfo", 3).putExtra("pageCount", 3).putExtra("pdfUrl", "files/syllabus.pdf")
        .putExtra("classId", "501").putExtra("teachingId", "7005").putExtra("fileName", "软件工程课程大纲");
    Activity reader = Robolectric.buildActivity(PptFileActivity.class, intent).setup().get();
    reader.findViewById(R.id.tv_feed_back).performClick();
    // Runs the click's queued work so the feedback dialog is showing.
    shadowOf(Looper.getMainLooper()).idle();
    Dialog ask = ShadowDialog.getLatestDialog();
    ((EditText) ask.findViewById(R.id.et_notes)).setText("第3页的课程设计要求提交哪些文档？");
    ask.findViewById(R.id.btn_send).performClick();
    // After the success toast the new thread is stored with replyState 0 and teacherRead 0.
    Host.awaitToast("提交成功");
    JsonObject thread = threadOf("7005", "3", "1001");
    assertEquals(0, thread.get("replyState").getAsInt());
    assertEquals(0, thread.get("teacherRead").getAsInt());

    Activity files = Host.start(MeQuestionFileActivity.class);
    RecyclerView list = (RecyclerView) files.findViewById(R.id.rlv_feedback);
    // Two rows now: the stored thread of page 2 and the new one.
    Host.awaitRows(list, 2);
    assertTrue(Host.texts(list).contains("张三: 第3页的课程设计要求提交哪些文档？"));
  }

  @Test
  public void aStudentOfAnotherClassSeesNoThreadAndCannotAsk() throws Exception {
    // 1004 is not in the class of teaching 7005.
    Host.signIn("1004", "0");
    Activity chat = Host.start(FeedBackForFileActivity.class, "teachingId", "7005", "slideId", "2");
    // The server refuses the send with the toast.
    Users.send(chat, "我也想问这个问题");
    Host.awaitToast("无权查看该课程");
    // The chat shows nothing, and no thread is stored for 1004.
    assertEquals(0, ((RecyclerView) chat.findViewById(R.id.rv_feedback_msg_list)).getAdapter().getItemCount());
    assertEquals(null, threadOf("7005", "2", "1004"));
  }

  /**
   * Scans the teaching's threads for the one with both the slide and the student; returns null
   * when none matches, which the last test relies on.
   */
  private JsonObject threadOf(String teachingId, String slideId, String studentId) {
    for (JsonObject thread : server.store.where("feedbackThreads", "teachingId", teachingId)) {
      if (Store.text(thread, "slideId").equals(slideId) && Store.text(thread, "studentId").equals(studentId)) {
        return thread;
      }
    }
    return null;
  }
}
