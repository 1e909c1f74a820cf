/*
 * Reads course 501's learning material as student 1001. The first test opens the PDF from the file
 * page, moves to the second page and answers two thought questions. It then leaves the reader and
 * reopens the material, expecting to be offered the unfinished session at the recorded page. Each
 * step is checked against the session, answer and page rows the local server stored. The second
 * test writes a truncated copy of the file where the reader caches it and checks that the full
 * three-page document still opens.
 */
package com.norbetro.dut.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.ppt.AfterClass.FileQuestionActivity;
import com.norbetro.dut.ui.ppt.PPTFileUI.PptFileActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

/** A student reads a learning material (PDF) from the course screen's 学习资料 page (the after-class file tab), answers its thought questions, resumes. */
@RunWith(RobolectricTestRunner.class)
public class StudentFileTest {

  /**
   * Created per test; its stored rows hold the session, the answers and the page record checked
   * here.
   */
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

  @Test
  public void readsPagesAnswersThoughtQuestionsAndResumesOnTheLastPage() throws Exception {
    Teach.logIn("1001", "0");
    // The controller is kept so the host can be paused and resumed around leaving the reader.
    ActivityController<? extends FragmentActivity> hosting = Host.course("501", R.id.ll_file);
    FragmentActivity host = hosting.get();
    final RecyclerView list = (RecyclerView) Host.page(host).findViewById(R.id.rv_course_list);
    Host.awaitRows(list, 1);
    assertTrue(Host.texts(list).contains("软件工程课程大纲"));
    Host.tapRow(list, 0);
    ActivityController<? extends Activity> reading = Host.awaitStartedController(host);
    final PptFileActivity file = (PptFileActivity) reading.get();
    final PDFView pdf = (PDFView) file.findViewById(R.id.pdfView);
    // The page count is 3 only once the document has loaded, so the page jump waits for it.
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return pdf.getPageCount() == 3;
      }
    });
    Host.idleFor(300);
    // jumpTo takes a zero-based index, so index 1 shows as 2/3.
    pdf.jumpTo(1);
    assertEquals("2/3", ((TextView) file.findViewById(R.id.tv_page)).getText().toString());

    Teach.click(file, R.id.tv_go_question);
    Activity questions = Host.awaitStarted(file);
    assertEquals(FileQuestionActivity.class, questions.getClass());
    Teach.awaitText(questions.findViewById(android.R.id.content), "本课程的考核中占比最高的是？");
    ((ViewGroup) questions.findViewById(R.id.ll_answer_area)).getChildAt(2).performClick();
    Teach.click(questions, R.id.tv_commit);
    Host.awaitToast("提交成功");
    Teach.click(questions, R.id.btn_next);
    Teach.awaitText(questions.findViewById(android.R.id.content), "你希望通过本课程学到什么？");
    ((EditText) questions.findViewById(R.id.et_answer)).setText("用工程的方法做项目");
    Teach.click(questions, R.id.tv_commit);
    // No toast is awaited for the text answer, so a fixed wait lets its submission reach the
    // server before the rows are read.
    Host.idleFor(500);

    // The session id ties together the answers and the page record asserted after it.
    String selfTaughtId = Store.text(Host.rows(server, "selfTaughts", "teachingId", "7005", "studentId", "1001").get(0),
        "selfTaughtId");
    List<JsonObject> answers = Host.rows(server, "selfAnswers", "selfTaughtId", selfTaughtId);
    assertEquals(2, answers.size());
    assertEquals("C", Store.text(answers.get(0), "answerContent"));
    assertEquals("用工程的方法做项目", Store.text(answers.get(1), "answerContent"));
    // The browse row stores page "1", the zero-based index the label showed as 2/3.
    assertEquals("1", Store.text(Host.rows(server, "browses", "selfTaughtId", selfTaughtId).get(0), "page"));

    // leaving the reader records the page it shows; the unfinished session is offered again from there
    hosting.pause();
    // The host is paused before the reader and resumed after it, the order Android uses when one
    // activity covers another and is then left.
    reading.pause().stop();
    Host.idleFor(300);
    hosting.resume();
    Host.idleFor(500);
    Host.tapRow(list, 0);
    // Accepting the dialog continues the unfinished session instead of starting a new one.
    Teach.clickInDialog(R.id.btn_message_ok);
    Activity resumed = Host.awaitStarted(host);
    // The stored page was "1" while the intent carries 2, along with the same session id.
    assertEquals(2, resumed.getIntent().getIntExtra("pptInfo", 0));
    assertEquals(selfTaughtId, resumed.getIntent().getStringExtra("selfTaughtId"));
  }

  @Test
  public void aBrokenCachedFileIsDownloadedAgain() throws Exception {
    Teach.logIn("1001", "0");
    // The path is built from user 1001, teaching 7005 and the material's title, under external
    // storage's DUT/Download/pdffile folder.
    File cached = new File(Environment.getExternalStorageDirectory().getPath()
        + "/DUT/Download/pdffile//1001/7005/软件工程课程大纲");
    cached.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(cached)) {
      // Three bytes cannot hold the three-page document, so a cached file that is only trusted by
      // its existence would never reach three pages.
      out.write("%PD".getBytes("ISO-8859-1"));
    }
    FragmentActivity host = Host.course("501", R.id.ll_file).get();
    RecyclerView list = (RecyclerView) Host.page(host).findViewById(R.id.rv_course_list);
    Host.awaitRows(list, 1);
    Host.tapRow(list, 0);
    final PDFView pdf = (PDFView) Host.awaitStarted(host).findViewById(R.id.pdfView);
    // Passes only if the reader ends with the full document, which means it fetched the file
    // again.
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return pdf.getPageCount() == 3;
      }
    });
  }
}
