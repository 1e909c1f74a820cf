/*
 * Drives a teacher's view of a group discussion under Robolectric, using DiscussScreens to open a
 * theme's group list and one group's chat. Each test reads the chat's rows, sends through it, or
 * checks the messages the server stores under themeRelationId. Setup signs in as a teacher and
 * grants the chat's permissions; teardown closes the chats before it stops the server and logs
 * out. The file test writes files to Robolectric's external storage, builds the picker screens
 * from the intents the chat started, feeds their results back with receiveResult, and reads the
 * stored upload back over HTTP to compare its bytes.
 */
package com.norbetro.dut.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.discuss.FileUploadListActivity;
import com.norbetro.dut.ui.discuss.FilewFragment.PDFFragment;
import com.norbetro.dut.ui.teacher.Discuss.TeacherDiscussGroupMemberActivity;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** A group's discussion as the teacher follows it: messages of each kind, sending, the rules of its states, members. */
@RunWith(RobolectricTestRunner.class)
public class DiscussChatTest {

  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    Host.signIn("21", "1");
    // Granted before any screen is built, since every test opens a chat.
    DiscussScreens.grantChatPermissions();
  }

  @After
  public void stopServer() {
    // Chats are closed first, while the server is still up.
    DiscussScreens.closeChats();
    server.stop();
    AccountPresenter.logOut();
  }

  private Activity chatOfFirstGroup() throws Exception {
    // The chat of theme 8101 in class 501; its stored messages are the ones the other tests look
    // up under themeRelationId 8201.
    Activity groups = DiscussScreens.groups("8101", "需求获取方法讨论", "501").get();
    return DiscussScreens.chat(groups, 2, 0);
  }

  @Test
  public void chatShowsEachKindOfMessageAndASentTextAfterTheNextPoll() throws Exception {
    final Activity chat = chatOfFirstGroup();
    final RecyclerView messages = (RecyclerView) chat.findViewById(R.id.rv_msg_list);
    // Five messages, one of each kind the test then checks.
    Host.awaitRows(messages, 5);
    DiscussScreens.layOut(chat);
    assertEquals("第一组", Host.text(chat, R.id.tv_title));
    assertEquals("需求获取方法讨论", Host.text(chat, R.id.tv_title_sub_head));
    assertEquals("结合课堂案例，讨论访谈、问卷、观察等需求获取方法各自适合的场合。", Host.text(chat, R.id.tv_subject_theme));
    // A discussion with no time limit shows this label and keeps the input row visible.
    assertEquals("无时限", Host.text(chat, R.id.tv_count_down));
    assertEquals(View.VISIBLE, chat.findViewById(R.id.ll_input).getVisibility());
    List<String> texts = Host.texts(messages);
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("张三", "大家先各自列出知道的需求获取方法。", "李四", "5''",
        "陈老师", "注意区分功能需求和非功能需求。", "需求分析笔记.pdf")));
    // findViewByPosition works only on laid-out rows, hence the layout above; position 2 is the
    // image message.
    View image = messages.getLayoutManager().findViewByPosition(2).findViewById(R.id.img_msg_pic);
    assertEquals(View.VISIBLE, image.getVisibility());
    // The teacher's own message is drawn on his side.
    assertEquals(1, messages.getAdapter().getItemViewType(3));
    // Position 4 is drawn as another sender's message.
    assertEquals(0, messages.getAdapter().getItemViewType(4));

    final EditText box = (EditText) chat.findViewById(R.id.et_msg_text);
    box.setText("请每组提交一份需求清单。");
    chat.findViewById(R.id.btn_send).performClick();
    // The sent text turns up as a sixth row, and the box is polled until it is cleared.
    Host.awaitRows(messages, 6);
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return box.getText().length() == 0;
      }
    });
    DiscussScreens.layOut(chat);
    View sent = messages.getLayoutManager().findViewByPosition(5);
    assertEquals("请每组提交一份需求清单。", ((TextView) sent.findViewById(R.id.tv_content)).getText().toString());
    // The new row is the teacher's own, so it takes view type 1 like position 3.
    assertEquals(1, messages.getAdapter().getItemViewType(5));

    // An empty box is not sent.
    chat.findViewById(R.id.btn_send).performClick();
    // The box was cleared by the send, so this second click finds it empty.
    Host.awaitToast("请填写内容。");
  }

  @Test
  public void pickedDocumentAndPhotoAreSent() throws Exception {
    // The PDF goes under Documents on Robolectric's external storage, where the upload screen's
    // scan can find it; its bytes are kept for comparing after the upload.
    File documents = new File(Environment.getExternalStorageDirectory(), "Documents");
    documents.mkdirs();
    byte[] pdf = Files.readAllBytes(new File(DutServer.BASE, "files/discuss_notes.pdf").toPath());
    Files.write(new File(documents, "需求调研报告.pdf").toPath(), pdf);
    Activity chat = chatOfFirstGroup();
    RecyclerView messages = (RecyclerView) chat.findViewById(R.id.rv_msg_list);
    Host.awaitRows(messages, 5);

    chat.findViewById(R.id.btn_file).performClick();
    Host.idleFor(50);
    chat.findViewById(R.id.ll_upload_file).performClick();
    // The chat starts the picker for a result; the intent is taken from the shadow and the picker
    // is built from it by hand.
    ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
    assertEquals(FileUploadListActivity.class.getName(), pick.intent.getComponent().getClassName());
    final FragmentActivity upload =
        Robolectric.buildActivity(FileUploadListActivity.class, pick.intent).setup().get();
    // The screen scans the external storage, then lists the documents by kind: the PDF tab shows ours.
    final ViewPager pages = (ViewPager) upload.findViewById(R.id.vpFiles);
    // The pager's adapter is set only once the scan has finished.
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return pages.getAdapter() != null;
      }
    });
    upload.findViewById(R.id.rbPdf).performClick();
    Host.idleFor(50);
    DiscussScreens.layOut(upload);
    ListView files = null;
    // Of the manager's fragments only the PDF one holds the list; files stays null if it is
    // missing.
    for (Fragment page : upload.getSupportFragmentManager().getFragments()) {
      if (page instanceof PDFFragment) {
        files = (ListView) page.getView().findViewById(R.id.lvLocalFileList);
      }
    }
    // Only the first row is compared, the one the next step taps.
    assertEquals(Arrays.asList("需求调研报告.pdf"), Host.texts(files).subList(0, 1));
    files.getChildAt(0).findViewById(R.id.btnPrint).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.btn_message_ok).performClick();
    assertTrue(upload.isFinishing());
    // 1025 is the result code the chat is given back below.
    assertEquals(1025, shadowOf(upload).getResultCode());

    // Passing the picker's own result code and intent back to the chat makes it send the picked
    // file.
    shadowOf(chat).receiveResult(pick.intent, 1025, shadowOf(upload).getResultIntent());
    Host.awaitRows(messages, 6);
    DiscussScreens.layOut(chat);
    View sent = messages.getLayoutManager().findViewByPosition(5);
    assertEquals("需求调研报告.pdf", ((TextView) sent.findViewById(R.id.tv_file_name)).getText().toString());
    // The stand-in keeps the upload and serves it where the message points.
    List<JsonObject> stored = server.store.where("discussMessages", "themeRelationId", "8201");
    // Index 5 is the sixth stored message, the one just sent; its content is a path under the
    // server's URL.
    String path = Store.text(stored.get(5), "content");
    try (InputStream in = new URL(server.url() + path).openStream()) {
      // The served file must match the picked file's bytes exactly.
      assertTrue(Arrays.equals(pdf, readAll(in)));
    }

    // A photo picked from the pictures folder goes the same way, as an image message.
    File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "板书.png");
    // The pictures folder may not exist yet on the fresh storage, so it is created first.
    photo.getParentFile().mkdirs();
    Files.copy(new File(DutServer.BASE, "files/discuss_board.png").toPath(), photo.toPath());
    chat.findViewById(R.id.btn_file).performClick();
    Host.idleFor(50);
    chat.findViewById(R.id.ll_upload_pic).performClick();
    ShadowActivity.IntentForResult picker = shadowOf(chat).getNextStartedActivityForResult();
    assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
    Intent picked = new Intent();
    // The photo picker's result is given as a one-path list under SELECTED_PHOTOS.
    picked.putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath())));
    shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, picked);
    Host.awaitRows(messages, 7);
    DiscussScreens.layOut(chat);
    assertEquals(View.VISIBLE,
        messages.getLayoutManager().findViewByPosition(6).findViewById(R.id.img_msg_pic).getVisibility());
    JsonObject image = server.store.where("discussMessages", "themeRelationId", "8201").get(6);
    // The stored image message has contentType 7 and a content path ending in .jpg, even though
    // the picked file is a PNG.
    assertEquals(7, image.get("contentType").getAsInt());
    assertTrue(Store.text(image, "content"), Store.text(image, "content").endsWith(".jpg"));
  }

  /**
   * Copies the stream into memory 4096 bytes at a time until read returns -1 at its end.
   */
  private static byte[] readAll(InputStream in) throws java.io.IOException {
    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int n; (n = in.read(buffer)) > 0; ) {
      out.write(buffer, 0, n);
    }
    return out.toByteArray();
  }

  @Test
  public void endedAndNotStartedDiscussionsTakeNoMessages() throws Exception {
    Activity groups = DiscussScreens.groups("8101", "需求获取方法讨论", "501").get();
    // The ended chat shows one message and hides the input row.
    Activity ended = DiscussScreens.chat(groups, 2, 1);
    Host.awaitRows((RecyclerView) ended.findViewById(R.id.rv_msg_list), 1);
    assertEquals("已结束", Host.text(ended, R.id.tv_count_down));
    assertEquals(View.GONE, ended.findViewById(R.id.ll_input).getVisibility());

    Activity later = DiscussScreens.chat(DiscussScreens.groups("8102", "软件过程模型对比", "501").get(), 2, 0);
    // A fixed idle is used here because the screen gives no row count to wait for.
    Host.idleFor(300);
    assertEquals("未开始", Host.text(later, R.id.tv_count_down));
    assertEquals(View.GONE, later.findViewById(R.id.ll_input).getVisibility());

    // A discussion that ends while the teacher writes refuses the message.
    Activity chat = chatOfFirstGroup();
    Host.awaitRows((RecyclerView) chat.findViewById(R.id.rv_msg_list), 5);
    // Setting state 2 on the stored relation after the chat has loaded makes the server refuse the
    // next send.
    server.store.first("discussRelations", "themeRelationId", "8201").addProperty("state", 2);
    ((EditText) chat.findViewById(R.id.et_msg_text)).setText("还有补充吗？");
    chat.findViewById(R.id.btn_send).performClick();
    Host.awaitToast("讨论不在进行中，不能发送消息");
    // The refused send adds nothing, so the original five messages remain.
    assertEquals(5, server.store.where("discussMessages", "themeRelationId", "8201").size());
  }

  @Test
  public void membersShowTeachersAndTheGroupWithItsLeader() throws Exception {
    Activity chat = chatOfFirstGroup();
    chat.findViewById(R.id.imb_group).performClick();
    Activity members = Host.follow(chat);
    assertEquals(TeacherDiscussGroupMemberActivity.class, members.getClass());
    RecyclerView teachers = (RecyclerView) members.findViewById(R.id.rv_teacher_list);
    RecyclerView students = (RecyclerView) members.findViewById(R.id.rv_student_list);
    // Both lists are waited for separately, since each fills on its own.
    Host.awaitRows(teachers, 2);
    Host.awaitRows(students, 2);
    DiscussScreens.layOut(members);
    // Each list shows a role label before each name: teachers and assistants in one, leader and
    // members in the other.
    assertEquals(Arrays.asList("教师", "陈老师", "助教", "刘老师"), Host.texts(teachers));
    assertEquals(Arrays.asList("组长", "张三", "组员", "李四"), Host.texts(students));
    assertEquals("第一组", Host.text(members, R.id.tv_group_name));
  }
}
