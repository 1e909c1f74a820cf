/*
 * Checks, under Robolectric, how the application's notification click handler treats a discussion
 * push while student 1001 is signed in. Before each test a DutServer is started, the student signs
 * in, the chat's permissions are granted and the main looper is drained so the handler is in
 * place. After each test the kept chats are destroyed first, then the server is stopped and the
 * account logged out. The push helper builds its UMessage from the server's own store rows, so the
 * extras the handler reads match what the server holds for that relation and group.
 */
package com.norbetro.dut.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.discuss.DiscussActivity;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** A push about a discussion, tapped by a member of the group, opens the discussion. */
@RunWith(RobolectricTestRunner.class)
public class DiscussPushTest {

  /**
   * A new server is started for each test; push() reads its store and the After step stops it.
   */
  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    // The second argument puts a user type of "0" in effect; the test later switches the stored
    // type to "1" to act as a teacher.
    Host.signIn("1001", "0");
    // Granted before any chat is built, so the DiscussActivity made from the push does not stop to
    // ask for audio and storage access.
    DiscussScreens.grantChatPermissions();
    // The push agent reports its registration on the main looper; the click handler is set then.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @After
  public void stopServer() {
    // Kept chats are paused, stopped and destroyed before the server they poll goes away.
    DiscussScreens.closeChats();
    server.stop();
    AccountPresenter.logOut();
  }

  /** The push the server sends to the members of a group's discussion (student 1001 leads group 8301). */
  private UMessage push(String themeRelationId) {
    // Two lookups: the relation row by its id, then its group by the relation's groupId.
    JsonObject relation = server.store.first("discussRelations", "themeRelationId", themeRelationId);
    JsonObject group = server.store.first("discussGroups", "groupId", Store.text(relation, "groupId"));
    UMessage message = new UMessage();
    // "1" is the discussion kind of push; the feedback tests send "0" for slide and file pushes.
    message.extra.put("type", "1");
    message.extra.put("themeId", Store.text(relation, "themeId"));
    message.extra.put("groupId", Store.text(group, "groupId"));
    message.extra.put("state", Store.text(relation, "state"));
    message.extra.put("groupName", Store.text(group, "groupName"));
    // "1" only when the group's leaderId equals the signed-in student's id; for group 8301, led by
    // 1001, it is "1".
    message.extra.put("isLeader", "1001".equals(Store.text(group, "leaderId")) ? "1" : "0");
    message.extra.put("countdownTime", Store.text(relation, "countdownTime"));
    message.extra.put("openingTime", Store.text(relation, "openingTime"));
    // The member count is the length of the group's studentIds array, which the discussion shows
    // as 讨论人数: 2人 for relation 8201.
    message.extra.put("num", String.valueOf(group.getAsJsonArray("studentIds").size()));
    return message;
  }

  @Test
  public void discussionPushOpensTheGroupAndARetractedOneNothing() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Relation 8201 belongs to group 8301; the first activity the handler starts is then taken
    // from the shadow application.
    DUTApplication.getNotificationClickHandler().dealWithCustomAction(app, push("8201"));
    Intent intent = shadowOf(app).getNextStartedActivity();
    assertEquals(DiscussActivity.class.getName(), intent.getComponent().getClassName());
    // The intent marks where it came from, with pushState as both the key and the value.
    assertEquals("pushState", intent.getStringExtra("pushState"));
    // Built from that very intent and kept, so the After step destroys it.
    final Activity discuss = DiscussScreens.keep(Robolectric.buildActivity(DiscussActivity.class, intent).setup());
    assertEquals("第一组", ((TextView) discuss.findViewById(R.id.tv_title)).getText().toString());
    assertEquals("进行中", ((TextView) discuss.findViewById(R.id.tv_discuss_state)).getText().toString());
    // Three lines joined by \n: member count, opening time and time limit, here 无时限.
    assertEquals("讨论人数: 2人\n开始时间: 2024-03-12 10:02:00\n讨论时限: 无时限",
        ((TextView) discuss.findViewById(R.id.tv_discuss_info)).getText().toString());
    // Shown because the push's isLeader is "1" for 1001.
    assertEquals(View.VISIBLE, discuss.findViewById(R.id.tv_leader).getVisibility());
    // The push names no theme: the discussion fills it in from the server.
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return Host.text(discuss, R.id.tv_discuss_theme).equals("需求获取方法讨论");
      }
    });

    // Same relation with retracted set to "1"; the earlier intent was already taken, so a null
    // next intent means this push started nothing.
    UMessage retracted = push("8201");
    retracted.extra.put("retracted", "1");
    DUTApplication.getNotificationClickHandler().dealWithCustomAction(app, retracted);
    assertNull(shadowOf(app).getNextStartedActivity());

    // A teacher is not taken to the students' discussion screen.
    DUTApplication.getUserInfo().setUserType("1");
    // Only the stored user type changes; the server and the sign-in stay as they were.
    DUTApplication.getNotificationClickHandler().dealWithCustomAction(app, push("8201"));
    assertNull(shadowOf(app).getNextStartedActivity());
  }
}
