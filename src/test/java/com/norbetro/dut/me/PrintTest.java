/*
 * Tests the print screens against a local server started per test: the course list, a course's
 * printable files, and tapping a file. A first tap on a file not yet uploaded uploads it, records
 * a printSigns row and shows a dialog. A second tap on the uploaded file tries to hand it to an
 * external print app that the test device lacks, so only a toast follows. The empty-list test
 * waits for the list request to reach the server before it checks the adapter's empty view.
 */
package com.norbetro.dut.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.feedback.Users;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.me.MePrintActivity;
import com.norbetro.dut.ui.me.PrintDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Printing course files: the courses with printable files, a course's files, sending one to the print service. */
@RunWith(RobolectricTestRunner.class)
public class PrintTest {

  /**
   * Created per test; the assertions read its store rows and its log of received requests.
   */
  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
  }

  @After
  public void stopServer() {
    // A ButterKnife click re-enables clicks with a main-looper task: run it before the next test.
    shadowOf(Looper.getMainLooper()).idle();
    server.stop();
    AccountPresenter.logOut();
  }

  @Test
  public void courseFilesAreUploadedOnceThenGoToThePrintApp() throws Exception {
    Host.signIn("1001", "0");
    Activity courses = Host.start(MePrintActivity.class);
    RecyclerView list = (RecyclerView) courses.findViewById(R.id.rlv_file);
    Host.awaitRows(list, 1);
    List<String> texts = Host.texts(list);
    assertTrue(texts.toString(), texts.contains("软件工程导论") && texts.contains("教师姓名：陈老师"));
    // The fourth file of the course may not be printed.
    assertTrue(texts.toString(), texts.contains("文件数量:3"));

    // Opens the course's files; the title and rows come from the server for this course.
    Host.tapRow(list, 0);
    Activity files = Host.follow(courses);
    assertEquals(PrintDetailActivity.class, files.getClass());
    assertEquals("软件工程导论", ((TextView) files.findViewById(R.id.tv_title)).getText().toString());
    RecyclerView rows = (RecyclerView) files.findViewById(R.id.rlv_file);
    Host.awaitRows(rows, 3);
    texts = Host.texts(rows);
    // The spreadsheet file comes first, and the rows mix an already-uploaded file with one still
    // to upload.
    assertEquals(texts.toString(), "项目进度计划表.xlsx", texts.get(0));
    assertTrue(texts.toString(), texts.contains("已上传") && texts.contains("上传文件"));

    // The first row is not yet uploaded, so this tap uploads it and then raises the result dialog.
    Host.tapRow(rows, 0);
    Host.awaitToast("上传成功");
    TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message_title);
    assertEquals("上传成功", title.getText().toString());
    // Cancel closes the dialog without going on to the print app; the row's label then reads
    // uploaded.
    Users.answerDialog(R.id.btn_message_cancel);
    assertEquals("已上传", ((TextView) rows.getLayoutManager().findViewByPosition(0)
        .findViewById(R.id.tv_file_upload)).getText().toString());
    // One printSigns row already existed for the file shown as uploaded; this upload adds a
    // second, for material 8103.
    assertEquals(2, server.store.where("printSigns", "studentId", "1001").size());
    assertEquals("8103", Store.text(server.store.where("printSigns", "studentId", "1001").get(1), "materialId"));

    // An uploaded file goes to the print app, which this device lacks.
    Host.tapRow(rows, 0);
    Host.awaitToast("当前设备没有安装“以为”应用，请自行安装以便打印。");
    // The second tap does not upload again: the upload endpoint was hit only once in the whole
    // test.
    assertEquals(1, server.received("student/uploadprintfile").size());
  }

  @Test
  public void aStudentWithoutLearningFilesHasNothingToPrint() throws Exception {
    Host.signIn("1004", "0");
    Activity courses = Host.start(MePrintActivity.class);
    // Waits until the list request has arrived, then idles a little more so the response can reach
    // the adapter.
    Host.idleUntil(() -> !server.received("student/getprintlist").isEmpty());
    Host.idleFor(200);
    BaseQuickAdapter adapter = (BaseQuickAdapter) ((RecyclerView) courses.findViewById(R.id.rlv_file)).getAdapter();
    assertEquals(0, adapter.getData().size());
    // With no data, the adapter reports its empty view type at position 0.
    assertEquals(BaseQuickAdapter.EMPTY_VIEW, adapter.getItemViewType(0));

    // Nor can he see the files of a course he does not take.
    Host.start(PrintDetailActivity.class, "specialityId", "301", "specialityName", "软件工程导论", "teacherId", "21");
    // A course the student does not take yields no files, shown as a no-data toast.
    Host.awaitToast("暂无数据");
  }
}
