package com.norbetro.dut.defence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.ui.answer.AnswerListOfMainItemDetialActivity;
import com.norbetro.dut.ui.answer.AnswerListOfMineActivity;
import com.norbetro.dut.ui.home.HomeForStudentNewActivity;
import com.norbetro.dut.ui.me.FeedBackDetailsForAnswerActivity;
import com.norbetro.dut.ui.me.MineAnswerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.concurrent.Callable;

/** Questions on the student's own PPT (我的答辩反馈): reply, not-to-reply; his own questions; the unread badges. */
@RunWith(RobolectricTestRunner.class)
public class DefenceFeedbackTest {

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

  /** MineAnswerActivity → 我的答辩反馈 → the PPT in this row → its questions. */
  private ActivityController<? extends Activity> openQuestions(int pptRow, int questions) throws Exception {
    // The own-PPT list is awaited at three rows before the tap. The question list is then awaited
    // at the given count, which differs from one PPT to another.
    Activity mine = Robolectric.buildActivity(MineAnswerActivity.class).setup().get();
    mine.findViewById(R.id.ll_answer_mine_feedback).performClick();
    Activity ppts = Host.follow(mine);
    assertEquals(AnswerListOfMineActivity.class, ppts.getClass());
    RecyclerView rows = (RecyclerView) ppts.findViewById(R.id.lv_list);
    Host.awaitRows(rows, 3);
    Host.tapRow(rows, pptRow);
    ActivityController<? extends Activity> list = Host.followController(ppts);
    Host.awaitRows((RecyclerView) list.get().findViewById(R.id.lv_list), questions);
    return list;
  }

  private Activity openQuestion(Activity list, int row) throws Exception {
    Host.tapRow((RecyclerView) list.findViewById(R.id.lv_list), row);
    final Activity detail = Host.follow(list);
    assertEquals(AnswerListOfMainItemDetialActivity.class, detail.getClass());
    // The helper expects five messages for chat 70005 and one for any other question it opens.
    Host.awaitRows((RecyclerView) detail.findViewById(R.id.rv_feedback_msg_list),
        detail.getIntent().getStringExtra("chatId").equals("70005") ? 5 : 1);
    return detail;
  }

  @Test
  public void defenderRepliesToOneQuestionAndMarksAnotherNotToReply() throws Exception {
    Host.signIn("1001", "0");
    ActivityController<? extends Activity> controller = openQuestions(0, 3);
    Activity list = controller.get();
    assertTrue(Host.texts(list.findViewById(R.id.lv_list)).contains("王五:第二页的用例图中，管理员和教师的权限如何区分？"));
    // Rows 0 and 2 are unhandled. Below, row 2 is answered and row 0 is marked not-to-reply, after
    // which all three rows read handled.
    assertEquals("[未处理, 已处理, 未处理]", states(list).toString());

    Activity detail = openQuestion(list, 2);
    // The tip on an unanswered question is visible, and it goes away once a reply is in.
    assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_tips).getVisibility());
    ((EditText) detail.findViewById(R.id.et_msg_text)).setText("教师只能管理自己的课程，管理员管理全部。");
    detail.findViewById(R.id.btn_send).performClick();
    Host.awaitRows((RecyclerView) detail.findViewById(R.id.rv_feedback_msg_list), 2);
    assertEquals(View.GONE, detail.findViewById(R.id.tv_tips).getVisibility());
    // Row 2 is chat 70001. The reply sets its replyState to 1 and askerRead to 0, so the asker now
    // has an unread reply.
    JsonObject chat = Host.row(server, "defenceChats", "chatId", "70001");
    assertEquals(1, chat.get("replyState").getAsInt());
    assertEquals(0, chat.get("askerRead").getAsInt());

    Activity other = openQuestion(list, 0);
    other.findViewById(R.id.tv_tips).performClick();
    Defence.dialog().findViewById(R.id.btn_message_ok).performClick();
    Host.awaitToast("标记成功");
    assertEquals(View.GONE, other.findViewById(R.id.tv_tips).getVisibility());
    assertTrue(Host.row(server, "defenceChats", "chatId", "70003").get("ignored").getAsBoolean());

    // Pausing and resuming reloads the question list, and the second getmydefensingslides request
    // marks that reload.
    controller.pause().resume();
    Defence.awaitRequests(server, "pptteaching/getmydefensingslides", 2);
    assertEquals("[已处理, 已处理, 已处理]", states(list).toString());
  }

  /** The handled / unhandled badge of each question row. */
  private static List<String> states(Activity list) {
    RecyclerView rows = (RecyclerView) list.findViewById(R.id.lv_list);
    // The rows are laid out first so that each position has a view. The badge text is then read
    // from each row's btn_change_info.
    Host.layOut(rows.getRootView(), 1280);
    List<String> states = new java.util.ArrayList<>();
    for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
      states.add(((android.widget.TextView) rows.getLayoutManager().findViewByPosition(i)
          .findViewById(R.id.btn_change_info)).getText().toString());
    }
    return states;
  }

  @Test
  public void replyAfterTheActivityEndedIsRefused() throws Exception {
    Host.signIn("1001", "0");
    // PPT row 2 has two questions. Its row 1 is chat 70005, with five messages, in an activity
    // that has ended.
    Activity detail = openQuestion(openQuestions(2, 2).get(), 1);
    // another defender's message shows the default picture, not the viewer's own
    RecyclerView messages = (RecyclerView) detail.findViewById(R.id.rv_feedback_msg_list);
    Host.layOut(messages.getRootView(), 1280);
    View other = messages.getLayoutManager().findViewByPosition(2);
    assertEquals("答辩人", ((TextView) other.findViewById(R.id.tv_name)).getText().toString());
    // A null controller means no image was set on the avatar, which leaves the default picture in
    // place.
    assertNull(((SimpleDraweeView) other.findViewById(R.id.img_head)).getController());
    ((EditText) detail.findViewById(R.id.et_msg_text)).setText("补充一点");
    detail.findViewById(R.id.btn_send).performClick();
    Host.awaitToast("答辩活动不在进行中，不能回复");
    // The refused reply adds nothing, and the thread still holds its five messages.
    assertEquals(5, Host.row(server, "defenceChats", "chatId", "70005").getAsJsonArray("messages").size());
  }

  @Test
  public void askerReadsTheRepliesToHisQuestionAndAsksAgain() throws Exception {
    Host.signIn("1001", "0");
    // Starts the asker's thread directly, with the extras it reads: the teaching id, the slide id
    // and the slide image.
    Activity thread = Robolectric.buildActivity(FeedBackDetailsForAnswerActivity.class,
        Defence.intent(FeedBackDetailsForAnswerActivity.class).putExtra("teachingId", "8012")
            .putExtra("slideId", "80121").putExtra("slideImage", "files/defence_slide_1.png")).setup().get();
    RecyclerView messages = (RecyclerView) thread.findViewById(R.id.rv_feedback_msg_list);
    Host.awaitRows(messages, 3);
    Host.layOut(messages.getRootView(), 1280);
    List<String> texts = Host.texts(messages);
    assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("我", "某同学", "某教师",
        "外部实体要与上下文图一致。")));
    assertEquals(1, Host.row(server, "defenceChats", "chatId", "70004").get("askerRead").getAsInt());

    ((EditText) thread.findViewById(R.id.et_msg_text)).setText("财务系统是外部实体还是子系统？");
    thread.findViewById(R.id.btn_send).performClick();
    Host.awaitRows(messages, 4);
    // A new question resets replyState to 0, so the thread counts as unanswered again.
    assertEquals(0, Host.row(server, "defenceChats", "chatId", "70004").get("replyState").getAsInt());
  }

  /** The 我的 page's entry and red dots, and the leader's row, as three students see them. */
  @Test
  public void badgesFollowUnreadRepliesQuestionsAndLeadership() throws Exception {
    // Each row lists the student, then the expected visibility of three views on the 我的 page: the
    // 我的答辩 entry, the question red dot and the answer red dot. The last value is the expected
    // visibility of the leader row on 我的答辩. An empty last value skips opening that screen, since
    // 1004 has no entry to tap.
    String[][] cases = {{"1001", "VISIBLE", "VISIBLE", "VISIBLE", "VISIBLE"},
        {"1002", "VISIBLE", "GONE", "VISIBLE", "GONE"}, {"1004", "GONE", "GONE", "GONE", ""}};
    for (String[] expected : cases) {
      Host.signIn(expected[0], "0");
      // The request count is taken before this student's pass, so the wait below is for a new
      // request and not one left over from the previous student.
      final int before = server.received("pptteaching/hasdefensingcoursewares").size();
      Activity host = Host.start(HomeForStudentNewActivity.class);
      host.findViewById(R.id.home_radio_mine).performClick();
      Host.idleUntil(new Callable<Boolean>() {
        @Override
        public Boolean call() {
          return server.received("pptteaching/hasdefensingcoursewares").size() > before;
        }
      });
      Defence.settle();
      assertEquals(expected[0], expected[1], visibility(host.findViewById(R.id.ll_my_answer)));
      assertEquals(expected[0], expected[2], visibility(host.findViewById(R.id.iv_me_question_tips)));
      assertEquals(expected[0], expected[3], visibility(host.findViewById(R.id.iv_me_answer_tips)));
      if (expected[4].isEmpty()) {
        continue;
      }
      final int flags = server.received("pptteaching/defencingreadflags").size();
      host.findViewById(R.id.ll_my_answer).performClick();
      Activity mine = Host.follow(host);
      // Opening the screen sends two read-flag requests, and both are awaited before its badges
      // are read.
      Defence.awaitRequests(server, "pptteaching/defencingreadflags", flags + 2);
      assertEquals(expected[0], expected[4], visibility(mine.findViewById(R.id.ll_leader_device_score)));
      assertEquals(expected[0], expected[3], visibility(mine.findViewById(R.id.iv_mine_answer_tips)));
    }
  }

  private static String visibility(View view) {
    return view.getVisibility() == View.VISIBLE ? "VISIBLE" : "GONE";
  }
}
