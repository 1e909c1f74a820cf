/*
 * Drives a student's defence-result screens under Robolectric against a server started for each
 * test, checking both what the screens show and which requests reach the server. Each test signs
 * in first, and most then call openEndedResult, which taps the third row of the score list,
 * follows the started screen and waits for one group-score-details request before the detail
 * screen is used. overview builds on that screen: it counts the teammate-overview requests already
 * received, taps a member's arrow and waits for one more, so it can be called again in the same
 * test. The server and the signed-in account are shared state, and both are reset after every
 * test.
 */
package com.norbetro.dut.defence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.ui.answer.AnswerInnerRankActivity;
import com.norbetro.dut.ui.answer.AnswerUserInnerJudgeListItemDetailActivity;
import com.norbetro.dut.ui.answer.AnswerUserJudgeListItemDetailsActivity;
import com.norbetro.dut.ui.me.AnswerInnerDetailActivity;
import com.norbetro.dut.ui.me.AnswerInnerScoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** A student's group results (组内评分): scores, a member's overview and activity, and the rankings. */
@RunWith(RobolectricTestRunner.class)
public class DefenceResultTest {

  /**
   * Created before each test and stopped after it; tests count the requests it has received by
   * path.
   */
  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
  }

  @After
  public void stopServer() {
    // Logging out as well as stopping keeps one test's account from carrying into the next, since
    // each test signs in on its own.
    server.stop();
    AccountPresenter.logOut();
  }

  /** 组内评分 → the ended activity's row → its details. */
  private Activity openEndedResult() throws Exception {
    // setup() takes the activity through create, start and resume, so its first list request goes
    // out here.
    Activity scores = Robolectric.buildActivity(AnswerInnerScoreActivity.class).setup().get();
    RecyclerView rows = (RecyclerView) scores.findViewById(R.id.lv_list);
    // Waiting for all three rows before tapping makes index 2 exist; that row is the ended
    // activity these tests rely on.
    Host.awaitRows(rows, 3);
    Host.tapRow(rows, 2);
    // The class check makes a tap that opened some other screen fail here rather than on a later
    // missing view.
    Activity detail = Host.follow(scores);
    assertEquals(AnswerInnerDetailActivity.class, detail.getClass());
    // Waiting for this request means the screen has asked for its scores before any caller reads
    // its texts.
    Defence.awaitRequests(server, "pptteaching/getmygroupscoredetails", 1);
    return detail;
  }

  /** Taps the overview arrow of a member row and gives the dialog once the overview is in. */
  private Dialog overview(Activity detail, int member) throws Exception {
    ListView members = (ListView) detail.findViewById(R.id.lv_part_score_detail);
    // A ListView creates its row views only on layout, so without this getChildAt below would
    // return null.
    Host.layOut(members.getRootView(), 1280);
    // Counting first lets the wait expect exactly one more request, so the helper still works when
    // a test opens member 1's overview and then member 0's.
    int before = server.received("pptteaching/teammateoverview").size();
    members.getChildAt(member).findViewById(R.id.iv_tips_arrow).performClick();
    Defence.awaitRequests(server, "pptteaching/teammateoverview", before + 1);
    return Defence.dialog();
  }

  @Test
  public void groupResultShowsAveragesAndMembersScores() throws Exception {
    Host.signIn("1001", "0");
    Activity detail = openEndedResult();
    assertEquals("答辩活动状态：已结束", Host.text(detail, R.id.tv));
    assertEquals("学生评价平均分: 87.67分", Host.text(detail, R.id.tv_teacher_name));
    assertEquals("教师评分: 88分", Host.text(detail, R.id.tv_word_score));
    // The combined figure agrees with the two shown halves: (87.67 + 88) / 2 = 87.835, displayed
    // as 87.84.
    assertEquals("当前平均分：87.84分  (学生评价平均分与教师评分各占50%)", Host.text(detail, R.id.tv_student_score));
    ListView members = (ListView) detail.findViewById(R.id.lv_part_score_detail);
    Host.layOut(members.getRootView(), 1280);
    // Row 1 is the second member; its texts come in view order: name, leader's score, teacher's
    // score.
    assertEquals(Arrays.asList("组员：李四", "组长评分：84分", "教师评分：82分"), Host.texts(members.getChildAt(1)));

    Dialog dialog = overview(detail, 1);
    RecyclerView entries = (RecyclerView) dialog.findViewById(R.id.lv_gailun);
    // Five overview entries; only the first is checked, as its label followed by its value and two
    // more numbers.
    assertEquals(5, entries.getAdapter().getItemCount());
    assertEquals(Arrays.asList("最终得分", "82分", "2", "3"), Host.texts(entries.getChildAt(0)));
  }

  @Test
  public void membersQuestionsOnOtherGroupsAndHisAnswersOpenDownToTheThreads() throws Exception {
    Host.signIn("1001", "0");
    Activity detail = openEndedResult();
    // btn_all in member 1's overview leads from the detail screen to the list of PPTs that member
    // judged.
    overview(detail, 1).findViewById(R.id.btn_all).performClick();
    Activity judged = Host.follow(detail);
    RecyclerView rows = (RecyclerView) judged.findViewById(R.id.lv_list);
    Host.awaitRows(rows, 2);
    assertEquals("查看页数: 3/6", Host.text(judged, R.id.tv_page_all));
    Host.tapRow(rows, 1);
    Activity pages = Host.follow(judged);
    RecyclerView slides = (RecyclerView) pages.findViewById(R.id.lv_list);
    Host.awaitRows(slides, 3);
    // Slide 1 has no question, so tapping it only raises a toast and starts nothing; slide 0 then
    // opens the question thread.
    Host.tapRow(slides, 1);
    Host.awaitToast("当前选中页码中不存在疑问请确认。");
    Host.tapRow(slides, 0);
    Activity thread = Host.follow(pages);
    assertEquals(AnswerUserJudgeListItemDetailsActivity.class, thread.getClass());
    Host.awaitRows((RecyclerView) thread.findViewById(R.id.rv_feedback_msg_list), 2);

    // Member 0's overview, through btn_inner instead, leads to the pages that member answered on.
    overview(detail, 0).findViewById(R.id.btn_inner).performClick();
    Activity answered = Host.follow(detail);
    rows = (RecyclerView) answered.findViewById(R.id.lv_list);
    Host.awaitRows(rows, 3);
    // Page 0 has no answer and only raises a toast; page 1 opens the chats on that page.
    Host.tapRow(rows, 0);
    Host.awaitToast("当前选中页码没有回答请确认。");
    Host.tapRow(rows, 1);
    Activity chats = Host.follow(answered);
    RecyclerView questions = (RecyclerView) chats.findViewById(R.id.lv_list);
    Host.awaitRows(questions, 1);
    List<String> texts = Host.texts(questions);
    // Passing the texts as the message prints the whole list if the name is missing.
    assertTrue(texts.toString(), texts.contains("王五"));
    Host.tapRow(questions, 0);
    Activity replies = Host.follow(chats);
    assertEquals(AnswerUserInnerJudgeListItemDetailActivity.class, replies.getClass());
    Host.awaitRows((RecyclerView) replies.findViewById(R.id.rv_feedback_msg_list), 5);
  }

  @Test
  public void rankingsByPersonAndByGroup() throws Exception {
    Host.signIn("1001", "0");
    Activity detail = openEndedResult();
    detail.findViewById(R.id.iv_rank).performClick();
    Activity rank = Host.follow(detail);
    assertEquals(AnswerInnerRankActivity.class, rank.getClass());
    RecyclerView single = (RecyclerView) rank.findViewById(R.id.rv_single);
    // Six per-person rows must be in before the first one is read.
    Host.awaitRows(single, 6);
    Host.layOut(single.getRootView(), 1280);
    assertTrue(Host.texts(single.getChildAt(0)).containsAll(Arrays.asList("张三(第一组)", "最终得分：92分")));
    // Switching the radio button reorders the list; idling and laying out again lets the first row
    // be rebound before it is read.
    rank.findViewById(R.id.rb_read_time).performClick();
    Host.idleFor(100);
    Host.layOut(single.getRootView(), 1280);
    assertTrue(Host.texts(single.getChildAt(0)).contains("王五(第二组)"));

    // iv_change switches the screen to the group ranking, which has its own list.
    rank.findViewById(R.id.iv_change).performClick();
    RecyclerView groups = (RecyclerView) rank.findViewById(R.id.rv_group);
    // Ten group rows; the first carries only the group's name.
    Host.awaitRows(groups, 10);
    Host.layOut(groups.getRootView(), 1280);
    assertEquals(Arrays.asList("第一组"), Host.texts(groups.getChildAt(0)));
  }

  @Test
  public void anotherGroupsDetailsAreRefused() throws Exception {
    Host.signIn("1003", "0");
    // The detail screen is built straight from an intent with the ids of a group the signed-in
    // student is not in, skipping the score list.
    Activity detail = Robolectric.buildActivity(AnswerInnerDetailActivity.class,
        Defence.intent(AnswerInnerDetailActivity.class).putExtra("teachingId", "8031").putExtra("discussId", "603"))
        .setup().get();
    Host.awaitToast("这不是您所在小组的答辩PPT");
    // The refusal leaves the no-data view showing in place of scores.
    assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_no_data).getVisibility());
  }
}
