/*
 * Drives student 1001 from the course screen's discussion page into a group's discussion, its
 * messages, sending and its question list. The discussion helper opens course 501 on that page,
 * waits for three group rows, checks their texts and follows the chat started by a tap on the
 * first row. The chat is kept through DiscussScreens.follow, so the After step destroys it before
 * the server stops. One test replaces a server route so the message load fails and checks that it
 * is asked for again. Another sends a text, then signs in as teacher 21 and finds it in the
 * teacher's chat of the same group.
 */
package com.norbetro.dut.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.ui.discuss.DiscussActivity;
import com.norbetro.dut.ui.discuss.DiscussQuestionActivity;
import com.norbetro.dut.ui.student.homeFragment.course.CourseMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The student's discussions on the course screen's 研究讨论 page: his groups, a group's discussion, its questions. */
@RunWith(RobolectricTestRunner.class)
public class DiscussStudentTest {

  /**
   * A new server for each test; one test replaces a route on it.
   */
  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    Host.signIn("1001", "0");
    // Granted before any chat opens, so it does not stop to request them.
    DiscussScreens.grantChatPermissions();
  }

  @After
  public void stopServer() {
    DiscussScreens.closeChats();
    server.stop();
    AccountPresenter.logOut();
  }

  /** Student 1001's groups on the 研究讨论 page (8301 on two themes, 8304 in class 503); a tap on the first. */
  private static Activity discussion() throws Exception {
    // Course 501, opened directly on its discussion page.
    CourseMainActivity course = Host.course("501", R.id.ll_discuss).get();
    RecyclerView list = (RecyclerView) Host.page(course).findViewById(R.id.rv_discuss_list);
    // Three rows: group 8301 on two themes and group 8304.
    Host.awaitRows(list, 3);
    // Laid out 1280 px tall so all three rows are bound before their texts are read.
    Host.layOut(list.getRootView(), 1280);
    List<String> texts = Host.texts(list);
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("需求获取方法讨论", "进行中", "李四:需求分析笔记.pdf",
        "软件过程模型对比", "未开始", "当前讨论暂未开启", "线性表的应用")));
    Host.tapRow(list, 0);
    // follow keeps the started chat's controller, so the After step destroys it.
    return DiscussScreens.follow(course);
  }

  @Test
  public void groupsAreListedAndATapOpensTheDiscussion() throws Exception {
    Activity discussion = discussion();
    assertEquals(DiscussActivity.class, discussion.getClass());
    // Five rows are the messages stored for relation 8201 before anything is sent.
    Host.awaitRows((RecyclerView) discussion.findViewById(R.id.rv_msg_list), 5);
    assertEquals("第一组", Host.text(discussion, R.id.tv_title));
    assertEquals("需求获取方法讨论", Host.text(discussion, R.id.tv_discuss_theme));
    assertEquals("结合课堂案例，讨论访谈、问卷、观察等需求获取方法各自适合的场合。", Host.text(discussion, R.id.tv_subject_theme));
    // The input bar is visible, so the student can send in this discussion.
    assertEquals(View.VISIBLE, discussion.findViewById(R.id.ll_input).getVisibility());
  }

  @Test
  public void messagesAreAskedForAgainAfterAFailedLoad() throws Exception {
    // Every message load now throws, so the first load ends in the network toast.
    server.route("pptteaching/getdiscussmessages", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) throws Exception {
        throw new IllegalStateException("down");
      }
    });
    discussion();
    Host.awaitToast("网络不给力，请检查网络设置");
    // Moves the main looper on by 2 s, the chat's polling interval, so another load can be made.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        // Counts the requests the server received on that path; two or more means the load was
        // asked for again.
        return server.received("pptteaching/getdiscussmessages").size() >= 2;
      }
    });
  }

  @Test
  public void aTextReachesTheStoreAndTheTeachersChatAndAnEmptyOneIsRefused() throws Exception {
    Activity discussion = discussion();
    final RecyclerView messages = (RecyclerView) discussion.findViewById(R.id.rv_msg_list);
    Host.awaitRows(messages, 5);
    // Sending with an empty box gives a toast and no new row.
    discussion.findViewById(R.id.btn_send).performClick();
    Host.awaitToast("请填写内容。");

    final EditText box = (EditText) discussion.findViewById(R.id.et_msg_text);
    box.setText("我们组倾向于现场观察。");
    discussion.findViewById(R.id.btn_send).performClick();
    // The sent text becomes a sixth row; the box is then waited on until it is empty.
    Host.awaitRows(messages, 6);
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return box.getText().length() == 0;
      }
    });
    // Exactly one stored row of relation 8201 by 1001 with that content, so the text was stored
    // once.
    assertEquals(1, Host.rows(server, "discussMessages", "themeRelationId", "8201", "userId", "1001",
        "content", "我们组倾向于现场观察。").size());
    // Closed before switching to the teacher, so the student's chat stops polling.
    DiscussScreens.closeChats();

    // The teacher's chat of the group shows it.
    Host.signIn("21", "1");
    // Row 0 of theme 8101's groups in class 501 is the same group, seen from the teacher's side.
    Activity chat = DiscussScreens.chat(DiscussScreens.groups("8101", "需求获取方法讨论", "501").get(), 2, 0);
    RecyclerView teachers = (RecyclerView) chat.findViewById(R.id.rv_msg_list);
    // Six rows: the five stored messages plus the new text.
    Host.awaitRows(teachers, 6);
    DiscussScreens.layOut(chat);
    assertTrue(Host.texts(teachers).contains("我们组倾向于现场观察。"));
  }

  @Test
  public void questionsOpenWithTheGroupsQuestions() throws Exception {
    final Activity discussion = discussion();
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return Host.text(discussion, R.id.tv_subject_theme).length() > 0;
      }
    });
    discussion.findViewById(R.id.tv_go_answer).performClick();
    Activity questions = Host.awaitStarted(discussion);
    assertEquals(DiscussQuestionActivity.class, questions.getClass());
    assertEquals("需求获取方法讨论", Host.text(questions, R.id.tv_title));
    RecyclerView list = (RecyclerView) questions.findViewById(R.id.rv_question_list);
    // Two questions, each shown as four texts: number, type, state and stem.
    Host.awaitRows(list, 2);
    Host.layOut(list.getRootView(), 1280);
    assertEquals(Arrays.asList("第1题", "单选", "已作答", "以下哪种方法最适合获取用户的隐性需求？",
        "第2题", "填空", "已作答", "需求规格说明书的英文缩写是＿，用例图属于＿建模。"), Host.texts(list));
  }
}
