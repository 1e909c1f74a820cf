package com.norbetro.dut.defence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.adapter.AnswerActivityAdapter;
import com.norbetro.dut.model.resp.answer.AnswerActivityResp;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.ui.answer.AnswerListActivity;
import com.norbetro.dut.ui.answer.AnswerSlideActivity;
import com.norbetro.dut.ui.answer.IAnswerQuestionView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** A student evaluates the PPTs of a defence activity: the activities, the PPT list, its rules, the slides, chapter scores, questions. */
@RunWith(RobolectricTestRunner.class)
public class DefenceEvaluateTest {

  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
  }

  @After
  public void stopServer() {
    server.stop();
    // Drops the signed-in user so that the next test does not start with this test's account.
    AccountPresenter.logOut();
  }

  /** The activity's PPT list, opened from its row of the course screen's 课程答辩 page. */
  private ActivityController<? extends Activity> openList(String discussId) throws Exception {
    // Opens course 501 on its defence page and taps the activity's row, which starts the PPT list.
    // The list is then awaited until it has three rows.
    FragmentActivity course = Host.course("501", R.id.ll_answer).get();
    RecyclerView activities = (RecyclerView) Host.page(course).findViewById(R.id.rv_answer_activity);
    Host.tapRow(activities, activityRow(activities, discussId));
    ActivityController<? extends Activity> controller = Host.awaitStartedController(course);
    Host.awaitRows((RecyclerView) controller.get().findViewById(R.id.lv_list), 3);
    return controller;
  }

  /** The row of the activity list that shows this activity, once the list has loaded. */
  private static int activityRow(final RecyclerView activities, String discussId) throws Exception {
    // The adapter fills only after its request returns, so the search first waits for a non-empty
    // list. An unknown id fails the test with an AssertionError rather than returning -1.
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return !rows(activities).isEmpty();
      }
    });
    for (int i = 0; i < rows(activities).size(); i++) {
      if (discussId.equals(rows(activities).get(i).getDiscussId())) {
        return i;
      }
    }
    throw new AssertionError("no activity " + discussId);
  }

  private static List<AnswerActivityResp.DataBean.DatasBean> rows(RecyclerView activities) {
    return ((AnswerActivityAdapter) activities.getAdapter()).getData();
  }

  @Test
  public void activityListShowsTheStudentsActivitiesAndOpensOneWithItsQuota() throws Exception {
    Host.signIn("1001", "0");
    FragmentActivity course = Host.course("501", R.id.ll_answer).get();
    RecyclerView activities = (RecyclerView) Host.page(course).findViewById(R.id.rv_answer_activity);
    int row = activityRow(activities, "601");
    // Rows exist as views only after layout, so the window is laid out before the row at this
    // position is read.
    Host.layOut(course.getWindow().getDecorView(), 1280);
    List<String> texts = Host.texts(activities.getLayoutManager().findViewByPosition(row));
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("软件需求分析答辩", "个人必评数：2", "未完成评价")));
    Host.tapRow(activities, row);
    Activity list = Host.awaitStarted(course);
    assertEquals(AnswerListActivity.class, list.getClass());
    // The activity's quota of required evaluations, shown on its row as 个人必评数：2, reaches the list
    // as the maxCount extra.
    assertEquals("2", list.getIntent().getStringExtra("maxCount"));
    assertEquals("软件需求分析答辩", Host.text(list, R.id.tv_title));
    assertEquals("软件工程导论", Host.text(list, R.id.tv_title_small));
  }

  private Activity openSlides(Activity list, int row) throws Exception {
    Host.tapRow((RecyclerView) list.findViewById(R.id.lv_list), row);
    Activity slides = Host.awaitStarted(list);
    Defence.awaitRequests(server, "pptteaching/initchapters", 1);
    return slides;
  }

  /** Opens the score dialog and types the chapter scores; gives the dialog. */
  private Dialog score(Activity slides, String... marks) throws InterruptedException {
    slides.findViewById(R.id.btn_evaluate).performClick();
    Host.idleFor(100);
    Dialog dialog = Defence.dialog();
    List<EditText> fields = Defence.edits(dialog.findViewById(R.id.lv_evaluted));
    // The dialog has one edit field per chapter, and the number of marks must match it. A wrong
    // chapter count therefore fails here rather than leaving a partial score.
    assertEquals(marks.length, fields.size());
    for (int i = 0; i < marks.length; i++) {
      fields.get(i).setText(marks[i]);
    }
    return dialog;
  }

  private static String tip(Dialog dialog) {
    return ((TextView) dialog.findViewById(R.id.tv_tips)).getText().toString();
  }

  @Test
  public void studentScoresRequiredPptAndListShowsHisLevel() throws Exception {
    Host.signIn("1001", "0");
    ActivityController<? extends Activity> controller = openList("601");
    Activity list = controller.get();
    // The PPT list opens its rules dialog on start. Its text gives the lower and upper limit of
    // each grade for this activity.
    Dialog rules = Defence.dialog();
    assertEquals("评价优秀的数量最少 0 个，最多 1 个；\n评价良好的数量最少 1 个，最多 2 个；\n评价合格的数量最少 0 个，最多 2 个；\n"
        + "评价不合格的数量最少 0 个，最多 1 个；", ((TextView) rules.findViewById(R.id.tv_content)).getText().toString());
    rules.findViewById(R.id.btn_cancel).performClick();
    RecyclerView rows = (RecyclerView) list.findViewById(R.id.lv_list);
    assertTrue(Host.texts(rows).containsAll(Arrays.asList("图书管理系统需求分析", "必评", "未评价")));
    rows.scrollToPosition(2);
    Host.layOut(rows.getRootView(), 1280);
    assertEquals("选评", ((TextView) rows.getLayoutManager().findViewByPosition(2).findViewById(R.id.btn_tips))
        .getText().toString());
    // Row 2 is optional (选评). Tapping it while a required PPT is still unscored only shows a
    // toast.
    Host.tapRow(rows, 2);
    Host.awaitToast("必评答辩课件没有评分完成，不能进入选评");

    rows.scrollToPosition(0);
    Activity slides = openSlides(list, 0);
    assertEquals(AnswerSlideActivity.class, slides.getClass());
    assertEquals("评分", ((Button) slides.findViewById(R.id.btn_evaluate)).getText().toString());
    // The marks 90, 92 and 95 sum to 277, an average of about 92.3 that the tip shows as 92 in the
    // 优秀 band. The tip also reports the grading as allowed.
    Dialog dialog = score(slides, "90", "92", "95");
    assertEquals("当前平均分：92分（优秀）\n当前评价符合条件！", tip(dialog));
    dialog.findViewById(R.id.btn_message_ok).performClick();
    Host.awaitToast("评分成功");
    assertEquals("当前评分：92分(优秀)", ((Button) slides.findViewById(R.id.btn_evaluate)).getText().toString());
    // The stored row holds one score per chapter, three here.
    JsonObject saved = Host.row(server, "defenceScores", "studentId", "1001", "teachingId", "8012");
    assertEquals(3, saved.getAsJsonArray("scores").size());

    // Pausing and resuming the list makes it fetch the results again. The second
    // getdiscussionresults request marks that refresh, after which row 0 shows the new score and
    // state.
    controller.pause().resume();
    Defence.awaitRequests(server, "pptteaching/getdiscussionresults", 2);
    assertEquals("您的当前评分:92(优秀)",
        ((TextView) rows.getChildAt(0).findViewById(R.id.tv_end_time)).getText().toString());
    assertEquals("已评价", ((TextView) rows.getChildAt(0).findViewById(R.id.btn_change_info)).getText().toString());
  }

  @Test
  public void levelQuotasBlockTheLastRequiredScoreOnPhoneAndServer() throws Exception {
    // 李四 has given his one 优秀 already; his last required PPT must fill 良好, whose lower limit is 1.
    Host.signIn("1002", "0");
    Activity list = openList("601").get();
    assertEquals("您目前已经评价 1 个优秀, 0 个良好, 0 个合格, 0 个不合格。",
        ((TextView) Defence.dialog().findViewById(R.id.tv_second)).getText().toString());
    Activity slides = openSlides(list, 0);

    // Three 95s would be a second 优秀 against a limit of one. The confirm button therefore stays
    // disabled and the tip gives the reason.
    Dialog dialog = score(slides, "95", "95", "95");
    assertTrue(tip(dialog), tip(dialog).endsWith("（原因：无法再给出优秀等评价）"));
    assertFalse(dialog.findViewById(R.id.btn_message_ok).isEnabled());
    dialog.dismiss();
    // Three 70s do not give a 良好. Because this is his last required PPT, 良好 would stay below its
    // minimum of 1, and the tip says so.
    dialog = score(slides, "70", "70", "70");
    assertTrue(tip(dialog), tip(dialog).endsWith("（原因：等级良好还未评价）"));
    assertFalse(dialog.findViewById(R.id.btn_message_ok).isEnabled());
    dialog.dismiss();

    // The stand-in holds the same rule when a phone sends the score anyway.
    new AnswerPresenter((IAnswerQuestionView) slides).saveAnswerScore("8012",
        "[{\"chapterId\":\"801201\",\"score\":\"95\"},{\"chapterId\":\"801202\",\"score\":\"95\"},"
            + "{\"chapterId\":\"801203\",\"score\":\"95\"}]", "601", "60110021");
    Host.awaitToast("无法再给出优秀等评价");
    assertNull(Host.row(server, "defenceScores", "studentId", "1002", "teachingId", "8012"));

    dialog = score(slides, "80", "82", "79");
    assertTrue(dialog.findViewById(R.id.btn_message_ok).isEnabled());
    dialog.findViewById(R.id.btn_message_ok).performClick();
    Host.awaitToast("评分成功");
    assertNotNull(Host.row(server, "defenceScores", "studentId", "1002", "teachingId", "8012"));
  }

  @Test
  public void endedActivityShowsStoredScoresAndRefusesChanges() throws Exception {
    Host.signIn("1001", "0");
    Activity list = openList("603").get();
    Activity slides = openSlides(list, 0);
    // Activity 603 has ended. The slide screen still shows the stored 81 (良好), and the dialog
    // opens with the stored marks, 83 in the first field.
    assertEquals("当前评分：81分(良好)", ((Button) slides.findViewById(R.id.btn_evaluate)).getText().toString());
    slides.findViewById(R.id.btn_evaluate).performClick();
    Host.idleFor(100);
    List<EditText> fields = Defence.edits(Defence.dialog().findViewById(R.id.lv_evaluted));
    assertEquals("83", fields.get(0).getText().toString());
    fields.get(0).setText("85");
    Defence.dialog().findViewById(R.id.btn_message_ok).performClick();
    Host.awaitToast("答辩活动不在评价阶段，不能评分");
    assertEquals(83, Host.row(server, "defenceScores", "studentId", "1001", "teachingId", "8032")
        .getAsJsonArray("scores").get(0).getAsJsonObject().get("score").getAsInt());
  }

  @Test
  public void questionOnAPageReachesTheDefendersAndReadingTimeIsKept() throws Exception {
    Host.signIn("1001", "0");
    Activity slides = openSlides(openList("601").get(), 0);
    // The page is turned only after the server-time request. The tap then saves the reading time
    // on the first slide, 80121.
    Defence.awaitRequests(server, "pptteaching/getservertime", 1);
    slides.findViewById(R.id.btn_next).performClick();
    Defence.awaitRequests(server, "pptteaching/savepptbrowserstaytime", 1);
    assertNotNull(Host.row(server, "defenceStays", "studentId", "1001", "slideId", "80121"));

    // The question is asked from the second page, so the chat is stored under slide 80122. It
    // carries the understood flag from rb_understand and replyState 0, meaning it is not yet
    // answered.
    slides.findViewById(R.id.iv_feed_back).performClick();
    Dialog dialog = Defence.dialog();
    dialog.findViewById(R.id.rb_understand).performClick();
    ((EditText) dialog.findViewById(R.id.et_notes)).setText("第二页的顺序图缺少返回消息吗？");
    dialog.findViewById(R.id.btn_send).performClick();
    Host.awaitToast("发送成功");
    JsonObject chat = Host.row(server, "defenceChats", "studentId", "1001", "slideId", "80122");
    assertEquals(1, chat.getAsJsonArray("messages").get(0).getAsJsonObject().get("understood").getAsInt());
    assertEquals(0, chat.get("replyState").getAsInt());
  }
}
