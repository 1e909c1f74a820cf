package com.norbetro.dut.discuss;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.ui.teacher.Discuss.TeacherDiscussThemeDetailListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Test glue of the discussion tests: the chat's permissions, a theme's group list and its groups' chats. */
final class DiscussScreens {

  private DiscussScreens() {
  }

  /** The chat asks for these when they are missing (and polls at once when they are granted). */
  static void grantChatPermissions() {
    org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        android.Manifest.permission.READ_EXTERNAL_STORAGE);
  }

  /** The groups screen of a theme, started with the Intent the teacher's discussion tab builds for a row. */
  static ActivityController<TeacherDiscussThemeDetailListActivity> groups(
      String themeId, String title, String classId) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeacherDiscussThemeDetailListActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("themtId", themeId);
    intent.putExtra("gradeName", "2017级");
    intent.putExtra("className", "软件1701");
    intent.putExtra("classId", classId);
    return Robolectric.buildActivity(TeacherDiscussThemeDetailListActivity.class, intent).setup();
  }

  private static final List<ActivityController<? extends Activity>> CHATS = new ArrayList<>();

  /**
   * Opens the chat of the group shown in row `position` of a groups screen, once its rows have come. The chat
   * polls every 2 s until it is destroyed: closeChats, after each test, ends it.
   */
  static Activity chat(Activity groups, int rows, int position) throws Exception {
    RecyclerView list = (RecyclerView) groups.findViewById(R.id.rv_list);
    Host.awaitRows(list, rows);
    Host.tapRow(list, position);
    return follow(groups);
  }

  /** Builds the chat that this screen has started (a teacher's or a student's); closeChats ends it. */
  static Activity follow(Activity from) throws Exception {
    return keep(Host.awaitStartedController(from));
  }

  /** Keeps the chat for closeChats, after each test. */
  static Activity keep(ActivityController<? extends Activity> chat) {
    CHATS.add(chat);
    return chat.get();
  }

  static void closeChats() {
    for (ActivityController<? extends Activity> chat : CHATS) {
      chat.pause().stop().destroy();
    }
    CHATS.clear();
  }

  /** Lays the screen out tall enough for all rows to be bound. */
  static void layOut(Activity activity) {
    Host.layOut(activity.getWindow().getDecorView(), 6000);
  }
}
