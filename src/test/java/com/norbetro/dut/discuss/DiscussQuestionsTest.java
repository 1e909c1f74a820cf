/*
 * Walks teacher 21 from a theme's groups screen into a group's chat and on to its question pages,
 * checking what each group answered. The questions helper chains DiscussScreens.groups,
 * DiscussScreens.chat and a tap on tv_go_answer, and waits for the chat's subject text before that
 * tap. page and tap read and drive whichever question page the fragment container is showing.
 * Chats are kept through DiscussScreens and destroyed in the After step before the server stops.
 * The last test rewrites store times relative to the current clock to check the remaining-time
 * display.
 */
package com.norbetro.dut.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.ui.teacher.Discuss.TeacherDiscussQuestionActivity;
import com.norbetro.dut.util.third.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The questions of a group's discussion with what the group answered, reached from the chat. */
@RunWith(RobolectricTestRunner.class)
public class DiscussQuestionsTest {

  /**
   * A new server for each test; the last test edits its store before any screen loads.
   */
  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    // Teacher 21 with user type "1"; the last test signs in again as teacher 22.
    Host.signIn("21", "1");
    // The chats opened here would otherwise ask for these permissions.
    DiscussScreens.grantChatPermissions();
  }

  @After
  public void stopServer() {
    DiscussScreens.closeChats();
    server.stop();
    AccountPresenter.logOut();
  }

  /** From the theme's groups, opens the chat of a group and taps 做题情况 once its subject has come. */
  private static Activity questions(String themeId, String title, String classId, int groupCount, int row)
      throws Exception {
    // groupCount is how many rows the groups list must show before row is tapped, e.g. 2 for theme
    // 8101 in class 501.
    final Activity chat = DiscussScreens.chat(DiscussScreens.groups(themeId, title, classId).get(), groupCount, row);
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        // An empty subject means the chat's discussion details have not come yet, so the go-answer
        // tap waits for it.
        return ((TextView) chat.findViewById(R.id.tv_subject_theme)).length() > 0;
      }
    });
    chat.findViewById(R.id.tv_go_answer).performClick();
    // The question screen is the activity the chat started, and it must be the teacher's question
    // screen.
    Activity questions = Host.awaitStarted(chat);
    assertEquals(TeacherDiscussQuestionActivity.class, questions.getClass());
    // Gives the first question page 100 ms of looper time to load before it is read.
    Host.idleFor(100);
    return questions;
  }

  /** The texts of the question page on show. */
  private static List<String> page(Activity questions) {
    View container = questions.findViewById(R.id.fragment_container_layout);
    // Laid out 6000 px tall so every row of the page is bound before its texts are collected.
    DiscussScreens.layOut(questions);
    return Host.texts(container);
  }

  /** Taps a button of the question page on show. */
  private static void tap(Activity questions, int id) throws InterruptedException {
    // Looked up inside the fragment container, where the page on show holds btn_next and btn_last.
    questions.findViewById(R.id.fragment_container_layout).findViewById(id).performClick();
    Host.idleFor(100);
  }

  @Test
  public void questionsShowWhatTheGroupAnswered() throws Exception {
    Activity questions = questions("8101", "需求获取方法讨论", "501", 2, 0);
    assertEquals("第一组", ((TextView) questions.findViewById(R.id.tv_title)).getText().toString());
    List<String> first = page(questions);
    // containsAll accepts extra texts, so neither the order nor any option left off this list is
    // checked.
    assertTrue(first.toString(), first.containsAll(Arrays.asList("单选1/2", "无时限", "以下哪种方法最适合获取用户的隐性需求？",
        "A: ", "问卷调查", "B: ", "现场观察", "D: ", "头脑风暴")));
    // The group's choice is marked.
    ListView options = (ListView) questions.findViewById(R.id.lv_options);
    // The chosen option's text takes textColorShow: for group one it is the second option (B),
    // while the first option has another color.
    int chosen = questions.getResources().getColor(R.color.textColorShow);
    assertEquals(chosen, ((TextView) options.getChildAt(1).findViewById(R.id.multi_option_content)).getCurrentTextColor());
    assertTrue(chosen != ((TextView) options.getChildAt(0).findViewById(R.id.multi_option_content)).getCurrentTextColor());

    // Next goes from page 单选1/2 to 填空2/2; last then goes back to the first page.
    tap(questions, R.id.btn_next);
    List<String> second = page(questions);
    assertTrue(second.toString(), second.containsAll(Arrays.asList("填空2/2", "需求规格说明书的英文缩写是＿，用例图属于＿建模。",
        "填空 1:", "SRS", "填空 2:", "行为")));
    tap(questions, R.id.btn_last);
    assertTrue(page(questions).contains("单选1/2"));
  }

  @Test
  public void anotherGroupHasItsOwnAnswersAndAThemeWithoutQuestionsOpensNone() throws Exception {
    // Row 1 is theme 8101's second group, whose discussion is 已结束.
    Activity questions = questions("8101", "需求获取方法讨论", "501", 2, 1);
    List<String> first = page(questions);
    assertTrue(first.toString(), first.contains("已结束"));
    ListView options = (ListView) questions.findViewById(R.id.lv_options);
    int chosen = questions.getResources().getColor(R.color.textColorShow);
    // For this group it is the first option that carries the chosen color.
    assertEquals(chosen, ((TextView) options.getChildAt(0).findViewById(R.id.multi_option_content)).getCurrentTextColor());
    tap(questions, R.id.btn_next);
    // Both blanks of this group's second question are unanswered, so 未作答 appears twice.
    assertEquals(2, java.util.Collections.frequency(page(questions), "未作答"));

    // Theme 8104 of class 502 has one group and no questions; the chat is only idled 300 ms, and
    // the tap gives a toast instead of a new screen.
    Activity chat = DiscussScreens.chat(DiscussScreens.groups("8104", "课程设计选题", "502").get(), 1, 0);
    Host.idleFor(300);
    chat.findViewById(R.id.tv_go_answer).performClick();
    Host.awaitToast("当前讨论组没有对应小题，请确认。");
  }

  @Test
  public void timeLeftOfARunningDiscussionFollowsTheServersClock() throws Exception {
    // Class 503's group opened five minutes ago with 30 minutes to go; its last message came a minute later.
    Host.signIn("22", "1");
    // Times are written relative to now, so the remaining time does not depend on when the test
    // runs.
    long now = System.currentTimeMillis();
    server.store.first("discussRelations", "themeRelationId", "8206")
        .addProperty("openingTime", TimeUtils.millis2String(now - 5 * 60000, TimeUtils.DEFAULT_PATTERN));
    server.store.first("discussMessages", "messageId", "8407")
        .addProperty("createTime", TimeUtils.millis2String(now - 4 * 60000, TimeUtils.DEFAULT_PATTERN));
    Activity questions = questions("8105", "线性表的应用", "503", 1, 0);
    Host.idleFor(300);
    List<String> first = page(questions);
    assertTrue(first.toString(), first.contains("填空1/1"));
    assertTrue(first.toString(), first.contains("未作答"));
    String left = ((TextView) questions.findViewById(R.id.tv_time)).getText().toString();
    // A 30-minute limit minus the 5 minutes since opening leaves 25:00; a few seconds spent
    // loading can drop it into 24, so both are accepted.
    assertTrue(left, left.matches("00:2[45]:\\d\\d"));
  }
}
