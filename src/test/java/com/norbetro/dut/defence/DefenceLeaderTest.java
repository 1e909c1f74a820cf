package com.norbetro.dut.defence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.presenter.answer.AnswerPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.ui.answer.IAnswerJudgeDetailsView;
import com.norbetro.dut.ui.me.JudgeItemDetailActivity;
import com.norbetro.dut.ui.me.MineAnswerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The group leader shares the group's total among the members (组长评分). */
@RunWith(RobolectricTestRunner.class)
public class DefenceLeaderTest {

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

  /**
   * Lays the rows out so that each position has a view, then reads each row's state text.
   */
  private static List<String> states(RecyclerView rows) {
    Host.layOut(rows.getRootView(), 1280);
    List<String> states = new ArrayList<>();
    for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
      states.add(((TextView) rows.getLayoutManager().findViewByPosition(i).findViewById(R.id.btn_change_info))
          .getText().toString());
    }
    return states;
  }

  @Test
  public void leaderSharesTheGroupTotalOnlyWhenItAddsUp() throws Exception {
    Host.signIn("1001", "0");
    Activity mine = Robolectric.buildActivity(MineAnswerActivity.class).setup().get();
    // Two hasdefensingcoursewares requests are awaited before the leader row is read.
    Defence.awaitRequests(server, "pptteaching/hasdefensingcoursewares", 2);
    assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_leader_device_score).getVisibility());
    mine.findViewById(R.id.ll_leader_device_score).performClick();
    ActivityController<? extends Activity> controller = Host.followController(mine);
    RecyclerView rows = (RecyclerView) controller.get().findViewById(R.id.lv_list);
    Host.awaitRows(rows, 3);
    // The list has three activities, one per state: not ended yet, waiting for the leader's score,
    // and fully closed.
    assertEquals("[等待活动结束\n暂不可评分, 等待您评分, 已完全结束评分\n不可再修改分数]", states(rows).toString());

    Host.tapRow(rows, 1);
    Activity judge = Host.follow(controller.get());
    Defence.awaitRequests(server, "pptteaching/getleaderevaluationdetails", 1);
    // The total to share, 162, is the group average times the member count, as the label states.
    assertEquals("当前实际总得分：162分 (平均分*小组人数)",
        ((TextView) judge.findViewById(R.id.tv_total_score)).getText().toString());
    View members = judge.findViewById(R.id.rlv_file_inner_rate);
    Host.layOut(members.getRootView(), 1280);
    // The edit fields alternate score and comment for each member. Fields 0 and 1 belong to the
    // first member, and fields 2 and 3 to the second member, 1002.
    List<EditText> fields = Defence.edits(members);
    // 101 is over the cap of 100 per member and is refused at once.
    fields.get(0).setText("101");
    Host.awaitToast("输入分数不能超过100分，请确认！");
    fields.get(0).setText("90");
    // 90 + 80 = 170, which exceeds the total of 162.
    fields.get(2).setText("80");
    Host.awaitToast("输入分数总和超过总分，请确认！");
    // 90 + 60 = 150 leaves 12 points undistributed, so the upload is refused and nothing is
    // stored.
    fields.get(2).setText("60");
    judge.findViewById(R.id.btn_upload).performClick();
    Host.awaitToast("分数没有完全分配，请确认！");
    assertNull(Host.row(server, "defenceLeaderScores", "teachingId", "8021"));

    // 90 + 72 = 162, so the balance reaches 0 and the upload is accepted.
    fields.get(2).setText("72");
    fields.get(3).setText("负责测试");
    assertEquals("当前剩余:0分", ((TextView) judge.findViewById(R.id.tv_balance)).getText().toString());
    judge.findViewById(R.id.btn_upload).performClick();
    Host.awaitToast("保存成功");
    assertEquals(72, Host.row(server, "defenceLeaderScores", "studentId", "1002", "teachingId", "8021")
        .get("leaderScore").getAsInt());
    assertEquals("负责测试", Host.row(server, "defenceLeaderScores", "studentId", "1002", "teachingId", "8021")
        .get("leaderComments").getAsString());

    // The resumed list fetches again. After the second getleaderevaluations request, row 1 shows
    // the scored but still editable state.
    controller.pause().resume();
    Defence.awaitRequests(server, "pptteaching/getleaderevaluations", 2);
    assertEquals("已完成组内评分\n可进行修改分数", states(rows).get(1));
  }

  /** The stand-in's own rules, when a phone sends scores the screen would not. */
  @Test
  public void serverRefusesWrongSumsOtherStudentsAndClosedActivities() throws Exception {
    Host.signIn("1001", "0");
    // The screen is built only so that the presenter has a view to show its toasts through.
    Activity judge = Robolectric.buildActivity(JudgeItemDetailActivity.class,
        Defence.intent(JudgeItemDetailActivity.class).putExtra("teachingId", "8021").putExtra("status", 2))
        .setup().get();
    AnswerPresenter presenter = new AnswerPresenter((IAnswerJudgeDetailsView) judge);
    presenter.uploadEvaluationScore("[{\"studentId\":\"1001\",\"leaderScore\":90,\"leaderComments\":\"\"},"
        + "{\"studentId\":\"1002\",\"leaderScore\":70,\"leaderComments\":\"\"}]", "8021");
    Host.awaitToast("分数总和须等于小组总分162分");
    // 1003 replaces member 1002, so the list does not match the group even though 90 + 72 = 162.
    presenter.uploadEvaluationScore("[{\"studentId\":\"1001\",\"leaderScore\":90,\"leaderComments\":\"\"},"
        + "{\"studentId\":\"1003\",\"leaderScore\":72,\"leaderComments\":\"\"}]", "8021");
    Host.awaitToast("评分名单与小组成员不一致");
    // Activity 8031 is outside the leader scoring stage.
    presenter.uploadEvaluationScore("[{\"studentId\":\"1001\",\"leaderScore\":92,\"leaderComments\":\"\"},"
        + "{\"studentId\":\"1002\",\"leaderScore\":84,\"leaderComments\":\"\"}]", "8031");
    Host.awaitToast("当前不在组长评分阶段，不能评分");

    // Signed in as 1002, a member but not the leader, even the correct list for 8021 is refused.
    // None of these calls leaves a stored row.
    Host.signIn("1002", "0");
    presenter.uploadEvaluationScore("[{\"studentId\":\"1001\",\"leaderScore\":90,\"leaderComments\":\"\"},"
        + "{\"studentId\":\"1002\",\"leaderScore\":72,\"leaderComments\":\"\"}]", "8021");
    Host.awaitToast("只有组长可以为组员评分");
    assertNull(Host.row(server, "defenceLeaderScores", "teachingId", "8021"));
  }
}
