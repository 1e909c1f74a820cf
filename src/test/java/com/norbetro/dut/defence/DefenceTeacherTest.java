/*
 * Drives a teacher's defence screens under Robolectric against a server started for each test,
 * with a teacher account signed in before each one. answerTab builds the class hub from a
 * one-class list, switches it to its defence tab and finds that fragment's view; openActivity taps
 * one listed activity and waits for its PPT rows, and openSlides and awaitThread lead further down
 * to slides and question threads. Some tests change the server's stored rows while a screen is
 * open to see how the screen reacts. The audio test counts live threads named with
 * java.util.Timer's "Timer-" prefix to check that playback timers end.
 */
package com.norbetro.dut.defence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.TeacherClassListResp;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.ui.answer.AnswerSlideForTeacherActivity;
import com.norbetro.dut.ui.discuss.FilewFragment.AnswerListForTeacherActivity;
import com.norbetro.dut.ui.teacher.Answer.TeacherClassItemDetailsActivity;
import com.norbetro.dut.ui.teacher.Answer.TeacherStudentJudgeListActivity;
import com.norbetro.dut.ui.teacher.Answer.TeacherUserSlideQuestionListItemDetailsActivity;
import com.norbetro.dut.ui.teacher.fragment.AnswerListNewFragment;
import com.norbetro.dut.util.api.Apis;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The teacher's defence tab: activities, the groups' PPTs and rules, slides, rankings, students, questions. */
@RunWith(RobolectricTestRunner.class)
public class DefenceTeacherTest {

  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    // Signing in here gives every test the same teacher account; the refusal test signs in again
    // as another teacher.
    Host.signIn("21", "1");
  }

  @After
  public void stopServer() {
    server.stop();
    AccountPresenter.logOut();
  }

  /** The class hub of 软件工程导论 as the course list opens it, on its 答辩 tab, then one activity's PPTs. */
  private Activity openActivity(int row, int ppts) throws Exception {
    // row picks which activity of the tab's list to open, and ppts is how many PPT rows to wait
    // for on the screen it opens.
    View tab = answerTab();
    Activity hub = (Activity) tab.getContext();
    RecyclerView activities = (RecyclerView) tab.findViewById(R.id.rv_answer_list);
    Host.layOut(activities.getRootView(), 1280);
    // Checking that the named activity is listed makes a changed fixture fail here rather than at
    // the tap.
    assertTrue(Host.texts(activities).contains("软件需求分析答辩"));
    Host.tapRow(activities, row);
    Activity results = Host.follow(hub);
    assertEquals(AnswerListForTeacherActivity.class, results.getClass());
    Host.awaitRows((RecyclerView) results.findViewById(R.id.lv_list), ppts);
    return results;
  }

  /** The class hub's 答辩 tab, the three activities listed. */
  private View answerTab() throws Exception {
    // The hub reads its classes from a Serializable list extra; one class is enough for the tab,
    // and an ArrayList passes the cast.
    List<TeacherClassListResp.DataBean> classes = new ArrayList<>();
    TeacherClassListResp.DataBean clazz = new TeacherClassListResp.DataBean();
    clazz.setClassId("501");
    clazz.setGrade("2017级");
    clazz.setClazz("软件1701");
    classes.add(clazz);
    Activity hub = Robolectric.buildActivity(TeacherClassItemDetailsActivity.class,
        Defence.intent(TeacherClassItemDetailsActivity.class).putExtra("courseName", "软件工程导论")
            .putExtra("specialityId", "301").putExtra("specialityName", "软件工程导论")
            .putExtra("classList", (Serializable) classes)).setup().get();
    // The fragment's view is looked up only after the tab button is clicked, among the fragments
    // the manager holds.
    hub.findViewById(R.id.rb_answer).performClick();
    View answers = null;
    // If several fragments match, the last one wins; if none does, answers stays null and the
    // awaitRows call below throws a NullPointerException.
    for (android.support.v4.app.Fragment tab : ((FragmentActivity) hub).getSupportFragmentManager().getFragments()) {
      if (tab instanceof AnswerListNewFragment) {
        answers = tab.getView();
      }
    }
    // Three activities are listed on this tab.
    Host.awaitRows((RecyclerView) answers.findViewById(R.id.rv_answer_list), 3);
    return answers;
  }

  @Test
  public void aListThatComesBackEmptyReplacesTheSearchedRows() throws Exception {
    View tab = answerTab();
    Activity hub = (Activity) tab.getContext();
    final RecyclerView activities = (RecyclerView) tab.findViewById(R.id.rv_answer_list);
    ((EditText) tab.findViewById(R.id.et_search)).setText("需求");
    // Typing in the search box narrows the list to the one matching activity.
    Host.awaitRows(activities, 1);
    // Moving every stored defence to another speciality leaves the next load with nothing; the
    // test relies on these objects being the rows the server answers from.
    for (JsonObject defence : Host.rows(server, "defences")) {
      defence.addProperty("specialityId", "0");
    }
    // Leaving the tab and coming back reloads it, and the empty answer must clear the one searched
    // row rather than keep it.
    hub.findViewById(R.id.rb_course).performClick();
    hub.findViewById(R.id.rb_answer).performClick();
    // Polls until the adapter's data is empty, failing if that never happens.
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return ((BaseQuickAdapter) activities.getAdapter()).getData().isEmpty();
      }
    });
  }

  /** Chooses page 3's audio and plays it off WiFi, confirming the dialog, as many times as asked before it loads. */
  private static void playPageThreeAudio(View page, int confirmations) {
    ((AdapterView<?>) page.findViewById(R.id.horizontalListview_media)).performItemClick(null, 0, 0);
    // Each click on play raises the off-WiFi dialog again, and each dialog is confirmed in turn.
    for (int i = 0; i < confirmations; i++) {
      page.findViewById(R.id.iv_play).performClick();
      Defence.dialog().findViewById(R.id.btn_message_ok).performClick();
    }
    // Idling the main looper runs whatever the clicks posted before the caller goes on.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Counts live threads whose name starts with the prefix java.util.Timer gives its threads;
   * callers compare against an earlier count, not zero, since other timers may be running.
   */
  private static int timerThreads() {
    int timers = 0;
    for (Thread thread : Thread.getAllStackTraces().keySet()) {
      // Threads that have ended but are still listed are left out by the isAlive check.
      timers += thread.isAlive() && thread.getName().startsWith("Timer-") ? 1 : 0;
    }
    return timers;
  }

  @Test
  public void aReplayedTrackLeavesOneTimerAndANewChoiceStartsAtTheBeginning() throws Exception {
    // Robolectric's media player prepares only sources it has info for; this registers the audio
    // URL with a duration of 60000 ms and no preparation delay.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Apis.TEST_URL2 + "files/defence_audio.mp3"),
        new ShadowMediaPlayer.MediaInfo(60000, 0));
    // Opens the first PPT of the first activity and shows page 3, which is index 2.
    ViewPager pager = (ViewPager) openSlides(openActivity(0, 4), 0).findViewById(R.id.view_pager);
    pager.setCurrentItem(2);
    View page = null;
    // A ViewPager keeps only nearby pages as children, in no set order, so page 3 is found by its
    // page-number text.
    for (int i = 0; i < pager.getChildCount(); i++) {
      page = Host.texts(pager.getChildAt(i)).contains("页码3") ? pager.getChildAt(i) : page;
    }
    // Taken before playing, so that stopping can be checked to bring the count back to it.
    final int before = timerThreads();
    // Playing twice is the replay in the test name; after stop the count must return to before, so
    // a timer left running from the first play would keep the later wait from ending.
    playPageThreeAudio(page, 2);
    // Advancing the main looper's clock by five seconds lets the played-time label reach 00:05.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    final TextView played = (TextView) page.findViewById(R.id.tv_start_time);
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return "00:05".equals(played.getText().toString());
      }
    });
    page.findViewById(R.id.iv_stop).performClick();
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return timerThreads() == before;
      }
    });
    // Deleting the choice and choosing the track again must start playback over from the start.
    page.findViewById(R.id.iv_delete).performClick();
    playPageThreeAudio(page, 1);
    // the timer ticks once a second: two ticks at least after the seek
    Host.idleFor(2500);
    assertEquals("00:00", played.getText().toString());
  }

  private Activity openSlides(Activity results, int row) throws Exception {
    // The slides screen is laid out before it is returned, so its pager pages exist as children
    // for the callers.
    Host.tapRow((RecyclerView) results.findViewById(R.id.lv_list), row);
    Activity slides = Host.awaitStarted(results);
    assertEquals(AnswerSlideForTeacherActivity.class, slides.getClass());
    Host.layOut(slides.getWindow().getDecorView(), 1280);
    return slides;
  }

  /**
   * Shared by the tests that end in a teacher's question thread; messages is the number of rows to
   * wait for in it.
   */
  private Activity awaitThread(Activity from, int messages) throws Exception {
    Activity thread = Host.follow(from);
    assertEquals(TeacherUserSlideQuestionListItemDetailsActivity.class, thread.getClass());
    Host.awaitRows((RecyclerView) thread.findViewById(R.id.rv_feedback_msg_list), messages);
    return thread;
  }

  @Test
  public void teacherReadsResultsAndRulesThenRepliesToAQuestionOnASlide() throws Exception {
    Activity results = openActivity(0, 4);
    RecyclerView rows = (RecyclerView) results.findViewById(R.id.lv_list);
    Host.layOut(rows.getRootView(), 1280);
    // containsAll checks these texts anywhere in the list, not on any one row.
    assertTrue(Host.texts(rows).containsAll(Arrays.asList("在线选课系统需求分析", "79.83分", "--分")));
    ((EditText) results.findViewById(R.id.et_search)).setText("图书");
    Host.awaitRows(rows, 1);
    results.findViewById(R.id.ivc).performClick();
    Host.awaitRows(rows, 4);
    // the rules come with the score gradients, which the screen asks for beside the list
    Defence.settle();
    results.findViewById(R.id.btn_rule).performClick();
    Dialog rules = Defence.dialog();
    // The rule texts are read straight from the dialog's views, with the leading space kept.
    assertEquals(" 每个学生必须评价2个PPT，其中:", ((TextView) rules.findViewById(R.id.tv_first)).getText().toString());
    assertEquals("等级规则：优秀(90 - 100) 良好(75 - 89) 合格(60 - 74) 不合格(0 - 59) ",
        ((TextView) rules.findViewById(R.id.tv_third)).getText().toString());
    rules.dismiss();

    Activity slides = openSlides(results, 0);
    ViewPager pager = (ViewPager) slides.findViewById(R.id.view_pager);
    // The question count is searched across all the pager's pages at once.
    assertTrue(Host.texts(pager).contains("本页收到问题数: 1个 (已处理0个)"));
    for (int i = 0; i < pager.getChildCount(); i++) {
      if (Host.texts(pager.getChildAt(i)).contains("页码1")) {
        // Only the child showing page 1 gets the click that opens its askers.
        pager.getChildAt(i).findViewById(R.id.ll_button).performClick();
      }
    }
    Activity askers = Host.follow(slides);
    RecyclerView list = (RecyclerView) askers.findViewById(R.id.lv_list);
    Host.awaitRows(list, 1);
    Host.layOut(list.getRootView(), 1280);
    assertTrue(Host.texts(list).toString(), Host.texts(list).contains("周八"));
    Host.tapRow(list, 0);
    Activity thread = awaitThread(askers, 1);
    ((EditText) thread.findViewById(R.id.et_msg_text)).setText("访谈对象请补充到附录。");
    thread.findViewById(R.id.btn_send).performClick();
    Host.awaitRows((RecyclerView) thread.findViewById(R.id.rv_feedback_msg_list), 2);
    // Chat 70003 is the thread just replied to; its second stored message is the reply.
    JsonObject chat = Host.row(server, "defenceChats", "chatId", "70003");
    // userType 1 equals the second argument the teacher signed in with.
    assertEquals(1, chat.getAsJsonArray("messages").get(1).getAsJsonObject().get("userType").getAsInt());
    // The asker's read flag at 0 and an empty readBy leave the reply unread for everyone.
    assertEquals(0, chat.get("askerRead").getAsInt());
    assertEquals(0, chat.getAsJsonArray("readBy").size());
  }

  @Test
  public void rankingLeadsToAStudentsRequiredPptsAndHisQuestionThread() throws Exception {
    // Activity row 2 is used here; it too has four PPTs.
    Activity results = openActivity(2, 4);
    results.findViewById(R.id.btn_rank).performClick();
    Activity rank = Host.follow(results);
    RecyclerView single = (RecyclerView) rank.findViewById(R.id.rv_single);
    Host.awaitRows(single, 6);
    Host.tapRow(single, 0);
    // The overview dialog is read only after the teacher-side student-overview request has
    // arrived.
    Defence.awaitRequests(server, "pptteacher/defencing/studentoverview", 1);
    Dialog overview = Defence.dialog();
    RecyclerView entries = (RecyclerView) overview.findViewById(R.id.lv_gailun);
    // Entry 2's texts are checked in view order: label, value and two more numbers.
    assertEquals(Arrays.asList("阅读完整度", "83%", "1", "3"), Host.texts(entries.getChildAt(2)));
    overview.findViewById(R.id.btn_all).performClick();
    Activity student = Host.follow(rank);
    assertEquals(TeacherStudentJudgeListActivity.class, student.getClass());
    RecyclerView ppts = (RecyclerView) student.findViewById(R.id.lv_list);
    Host.awaitRows(ppts, 2);
    assertEquals("阅读完整度: 83%", ((TextView) student.findViewById(R.id.tv_page_all)).getText().toString());
    Host.tapRow(ppts, 0);
    Activity pages = Host.follow(student);
    RecyclerView slides = (RecyclerView) pages.findViewById(R.id.lv_list);
    Host.awaitRows(slides, 3);
    // Slide 1 has no question and only raises a toast; slide 0 opens a thread with two messages.
    Host.tapRow(slides, 1);
    Host.awaitToast("当前选中页码中不存在疑问请确认。");
    Host.tapRow(slides, 0);
    Activity thread = awaitThread(pages, 2);
    // Laying out first makes the message rows exist before their texts are read.
    Host.layOut(thread.getWindow().getDecorView(), 1280);
    assertTrue(Host.texts(thread.findViewById(R.id.rv_feedback_msg_list)).contains("孙七(答辩人)"));
  }

  @Test
  public void groupEvaluationsAndReceivedQuestionsOfAPpt() throws Exception {
    Activity slides = openSlides(openActivity(2, 4), 0);
    // btn_group_details opens a dialog whose buttons lead to the group's evaluations, its received
    // questions or its members' scores.
    slides.findViewById(R.id.btn_group_details).performClick();
    Defence.dialog().findViewById(R.id.btn_judged_details).performClick();
    Activity judged = Host.follow(slides);
    RecyclerView members = (RecyclerView) judged.findViewById(R.id.lv_list);
    Host.awaitRows(members, 2);
    assertEquals("学生评价平均分: 88分", ((TextView) judged.findViewById(R.id.tv_page_all)).getText().toString());
    Host.tapRow(members, 0);
    Dialog details = Defence.dialog();
    // The dialog's texts are read from its decor view, which holds every view the dialog shows.
    assertTrue(Host.texts(details.getWindow().getDecorView()).contains("周八对第一组的评价明细"));

    // The group dialog is opened a second time, since its first use led away to another screen.
    slides.findViewById(R.id.btn_group_details).performClick();
    Defence.dialog().findViewById(R.id.btn_question_detail).performClick();
    Activity questions = Host.follow(slides);
    Host.awaitRows((RecyclerView) questions.findViewById(R.id.lv_list), 3);
    // The count line covers all three questions received, with every one handled.
    assertEquals("收到问题的总数:3个(已处理3个)",
        ((TextView) questions.findViewById(R.id.tv_page_all)).getText().toString());
  }

  @Test
  public void groupScoreDetailsLeadToAMembersAnswersPageByPage() throws Exception {
    Activity slides = openSlides(openActivity(2, 4), 0);
    slides.findViewById(R.id.btn_group_details).performClick();
    Defence.dialog().findViewById(R.id.btn_user_detail).performClick();
    Activity detail = Host.follow(slides);
    // The same combined average as on the student's detail screen, now fetched through the
    // teacher's path.
    Defence.awaitRequests(server, "pptteacher/defencing/getstudentgroupscoredetails", 1);
    assertEquals("当前平均分：87.84分  (学生评价平均分与教师评分各占50%)",
        ((TextView) detail.findViewById(R.id.tv_student_score)).getText().toString());
    android.widget.ListView members = (android.widget.ListView) detail.findViewById(R.id.lv_part_score_detail);
    Host.layOut(members.getRootView(), 1280);
    members.getChildAt(0).findViewById(R.id.iv_tips_arrow).performClick();
    // One request is expected because this test has not opened any other overview on this path.
    Defence.awaitRequests(server, "pptteacher/defencing/studentoverview", 1);
    Defence.dialog().findViewById(R.id.btn_inner).performClick();
    Activity answered = Host.follow(detail);
    RecyclerView pages = (RecyclerView) answered.findViewById(R.id.lv_list);
    Host.awaitRows(pages, 3);
    assertEquals("张三回答活跃度: 50%", ((TextView) answered.findViewById(R.id.tv_page_precent)).getText().toString());
    // Page 0 has no answer and only raises a toast; page 1 opens that member's chats.
    Host.tapRow(pages, 0);
    Host.awaitToast("当前选中页码没有回答请确认。");
    Host.tapRow(pages, 1);
    Activity chats = Host.follow(answered);
    RecyclerView list = (RecyclerView) chats.findViewById(R.id.lv_list);
    Host.awaitRows(list, 1);
    Host.layOut(list.getRootView(), 1280);
    assertTrue(Host.texts(list).toString(), Host.texts(list).contains("张三回答次数: 2次"));
    Host.tapRow(list, 0);
    // The member's thread on page 1 has five messages.
    awaitThread(chats, 5);
  }

  @Test
  public void anotherTeachersActivityIsRefused() throws Exception {
    Host.signIn("22", "1");
    // Signed in as another teacher, the results screen is opened straight with activity 601's id,
    // skipping the hub.
    Activity results = Robolectric.buildActivity(AnswerListForTeacherActivity.class,
        Defence.intent(AnswerListForTeacherActivity.class).putExtra("discussId", "601")
            .putExtra("activityName", "软件需求分析答辩").putExtra("content", "软件工程导论")).setup().get();
    Host.awaitToast("无权查看该答辩活动");
    // The refusal leaves the adapter with no rows at all.
    assertEquals(0, ((BaseQuickAdapter) ((RecyclerView) results.findViewById(R.id.lv_list)).getAdapter()).getData()
        .size());
  }
}
