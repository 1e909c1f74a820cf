/*
 * Covers teacher 21's discussion tab in the class hub and a theme's groups screen: listing, the
 * class filter, the state filter, unread tips and refusals. The hub is built from an intent
 * carrying a serialized list of two classes made by clazz(), and its spinner picks all classes or
 * one of them. The groups screen is started through DiscussScreens.groups. A tip is cleared by
 * reading that group's chat and then pausing and resuming the groups screen so it reloads. The
 * last test signs in as teacher 22 to see a timed-out group shown as ended and to have themes
 * outside his classes or under the wrong class refused with toasts.
 */
package com.norbetro.dut.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.TeacherClassListResp;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.ui.teacher.Answer.TeacherClassItemDetailsActivity;
import com.norbetro.dut.ui.teacher.Discuss.TeacherDiscussThemeDetailListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The teacher's discussion tab (themes of his classes) and a theme's groups filtered by state. */
@RunWith(RobolectricTestRunner.class)
public class DiscussThemesTest {

  /**
   * A new server for each test.
   */
  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    // Teacher 21 with user type "1"; the last test switches to teacher 22.
    Host.signIn("21", "1");
  }

  @After
  public void stopServer() {
    DiscussScreens.closeChats();
    server.stop();
    AccountPresenter.logOut();
  }

  /**
   * One class entry in the shape the hub reads from classList; both share the grade 2017级.
   */
  private static TeacherClassListResp.DataBean clazz(String classId, String clazz) {
    TeacherClassListResp.DataBean bean = new TeacherClassListResp.DataBean();
    bean.setClassId(classId);
    bean.setGrade("2017级");
    bean.setClazz(clazz);
    return bean;
  }

  @Test
  public void discussionTabListsThemesOfTheChosenClassAndOpensATheme() throws Exception {
    List<TeacherClassListResp.DataBean> classes = new ArrayList<>();
    classes.add(clazz("501", "软件1701"));
    classes.add(clazz("502", "软件1702"));
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherClassItemDetailsActivity.class);
    intent.putExtra("courseName", "软件工程导论");
    intent.putExtra("specialityId", "301");
    intent.putExtra("specialityName", "软件工程导论");
    // The cast makes putExtra take its Serializable overload; an ArrayList is serializable.
    intent.putExtra("classList", (Serializable) classes);
    Activity hub = Robolectric.buildActivity(TeacherClassItemDetailsActivity.class, intent).setup().get();
    // Switches the hub to its discussion page.
    hub.findViewById(R.id.rb_discuss).performClick();
    RecyclerView list = (RecyclerView) hub.findViewById(R.id.rv_discuss_list);

    // All classes: the themes of 501 and 502, newest first, with their group counts and the unread tip.
    Host.awaitRows(list, 4);
    // Laid out 6000 px tall so all four rows are bound.
    DiscussScreens.layOut(hub);
    List<String> texts = Host.texts(list);
    // Newest first puts the English-titled theme at the top.
    assertEquals("English reading: The Mythical Man-Month", texts.get(0));
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("软件过程模型对比", "课程设计选题",
        "需求获取方法讨论", "共2组", "共1组", "共0组", "2017级 软件1702", "2024-03-12 10:00:00")));
    // Row 3 shows the unread tip and row 1 does not.
    assertTrue(tip(list, 3));
    assertFalse(tip(list, 1));

    // Class 502 only.
    ((Spinner) hub.findViewById(R.id.spinner)).setSelection(2);
    // Position 2 leaves the one theme of class 502; position 1 below leaves three rows.
    Host.awaitRows(list, 1);
    DiscussScreens.layOut(hub);
    assertTrue(Host.texts(list).contains("课程设计选题"));

    ((Spinner) hub.findViewById(R.id.spinner)).setSelection(1);
    Host.awaitRows(list, 3);
    DiscussScreens.layOut(hub);
    Host.tapRow(list, 0);
    // This theme has no groups, so the tap gives a toast and starts nothing.
    Host.awaitToast("当前主题不存在讨论组，请确认。");
    assertNull(shadowOf(hub).getNextStartedActivity());

    // Row 2 is 需求获取方法讨论; the started intent carries its theme id under the key themtId.
    Host.tapRow(list, 2);
    Intent next = shadowOf(hub).getNextStartedActivity();
    assertEquals(TeacherDiscussThemeDetailListActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("8101", next.getStringExtra("themtId"));
    assertEquals("501", next.getStringExtra("classId"));
    assertEquals("需求获取方法讨论", next.getStringExtra("title"));
  }

  /** Whether the row shows the unread tip. */
  private static boolean tip(RecyclerView list, int position) {
    // Reads the iv_tips view of the row bound at that position; an unbound row makes
    // findViewByPosition return null.
    return list.getLayoutManager().findViewByPosition(position).findViewById(R.id.iv_tips).getVisibility()
        == View.VISIBLE;
  }

  @Test
  public void groupsOfAThemeFilterByStateAndReadingClearsTheTip() throws Exception {
    ActivityController<TeacherDiscussThemeDetailListActivity> controller =
        DiscussScreens.groups("8101", "需求获取方法讨论", "501");
    final Activity groups = controller.get();
    RecyclerView list = (RecyclerView) groups.findViewById(R.id.rv_list);
    // Two rows: group one and group two of theme 8101.
    Host.awaitRows(list, 2);
    DiscussScreens.layOut(groups);
    List<String> texts = Host.texts(list);
    // These labels use no space after the colon, and a full-width colon in the time lines.
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("第一组", "进行中", "讨论人数:2人",
        "开始时间：2024-03-12 10:02:00", "李四:需求分析笔记.pdf", "第二组", "已结束",
        "结束时间：2024-03-12 11:00:00", "王五:我们组认为访谈最适合获取隐性需求。")));
    // Group one has an unread tip and group two does not.
    assertTrue(tip(list, 0));
    assertFalse(tip(list, 1));

    Spinner spinner = (Spinner) groups.findViewById(R.id.spinner);
    // 进行中, 未开启, 已结束, 已过期: which of the two groups each shows.
    boolean[][] shown = {{true, false}, {false, false}, {false, true}, {false, false}};
    for (int i = 0; i < shown.length; i++) {
      spinner.setSelection(i + 1);
      // 50 ms of looper time for the filtered list to settle.
      Host.idleFor(50);
      DiscussScreens.layOut(groups);
      assertEquals(shown[i][0], Host.texts(list).contains("第一组"));
      assertEquals(shown[i][1], Host.texts(list).contains("第二组"));
    }

    // The teacher reads the first group's chat; back on the list its tip is gone.
    spinner.setSelection(0);
    Host.idleFor(50);
    final Activity chat = DiscussScreens.chat(groups, 2, 0);
    Host.awaitRows((RecyclerView) chat.findViewById(R.id.rv_msg_list), 5);
    // Pausing and resuming the groups screen makes it reload, which is where the cleared tip
    // shows.
    controller.pause().resume();
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        // Laid out again on every check, because the list may rebind after reloading.
        DiscussScreens.layOut(groups);
        RecyclerView list = (RecyclerView) groups.findViewById(R.id.rv_list);
        // A null row means the list is not bound yet, so the wait goes on.
        return list.getLayoutManager().findViewByPosition(0) != null && !tip(list, 0);
      }
    });
  }

  @Test
  public void timedOutGroupIsListedAsEndedAndForeignThemesAreRefused() throws Exception {
    // Teacher 22 teaches class 503.
    Host.signIn("22", "1");
    Activity groups = DiscussScreens.groups("8105", "线性表的应用", "503").get();
    RecyclerView list = (RecyclerView) groups.findViewById(R.id.rv_list);
    Host.awaitRows(list, 1);
    DiscussScreens.layOut(groups);
    // Opened 08:10 with 30 minutes: ended at 08:40 though stored as running.
    assertTrue(Host.texts(list).toString(), Host.texts(list).containsAll(Arrays.asList("已结束",
        "结束时间：2024-03-13 08:40:00", "讨论人数:3人")));

    // Teacher 22 is no teacher of class 502's theme; nor is a theme found under another class.
    DiscussScreens.groups("8104", "课程设计选题", "502");
    // Theme 8104 of class 502 is refused for teacher 22.
    Host.awaitToast("无权查看该讨论");
    // Theme 8105 asked for under class 501 is reported as not existing.
    DiscussScreens.groups("8105", "线性表的应用", "501");
    Host.awaitToast("讨论主题不存在");
  }
}
