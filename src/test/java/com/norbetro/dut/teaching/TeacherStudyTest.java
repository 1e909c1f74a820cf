/*
 * Drives the teacher's self-study and learning-material screens, with teacher 21 signed in before
 * each test. The self-study test goes from the hub tab to the overview, the slide pages, the
 * ranking and its search, and one student's sessions. It then ends the self-study, checked as
 * status 2 on teaching 7003's stored row. The material test filters the file list and opens the
 * overview. It plants a truncated cached PDF that the viewer must fetch again, then reads page
 * statistics, the ranking and a student's sessions.
 */
package com.norbetro.dut.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.barteksc.pdfviewer.PDFView;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.teacher.File.TeacherFileAnalysisActivity;
import com.norbetro.dut.ui.teacher.File.TeacherFileStudentAnalysisActivity;
import com.norbetro.dut.ui.teacher.File.TeacherFileStudentDataActivity;
import com.norbetro.dut.ui.teacher.File.TeacherPdfViewActivity;
import com.norbetro.dut.ui.teacher.Self.TeacherSelfAnalysisActivity;
import com.norbetro.dut.ui.teacher.Self.TeacherSelfStudentAnalysisActivity;
import com.norbetro.dut.ui.teacher.Self.TeacherSelfStudentDataActivity;
import com.norbetro.dut.ui.teacher.Self.selfQuestionFragment.SelfPptQuestionActivity;
import com.norbetro.dut.ui.teacher.fragment.FileListNewFragment;
import com.norbetro.dut.ui.teacher.fragment.SelfListNewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/** The teacher's self-study and learning materials: list, overview, rankings, a student's sessions, page statistics. */
@RunWith(RobolectricTestRunner.class)
public class TeacherStudyTest {

  /**
   * Started fresh before each test; its stored rows are read back to confirm what the screens
   * changed.
   */
  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    Teach.logIn("21", "1");
  }

  /**
   * Stopping the server and logging out keeps one test's sign-in and data out of the next.
   */
  @After
  public void stopServer() {
    server.stop();
    AccountPresenter.logOut();
  }

  @Test
  public void selfStudyListOverviewRankingSessionsAndEnding() throws Exception {
    Activity hub = Teach.classHub();
    Teach.click(hub, R.id.rb_self);
    RecyclerView list = (RecyclerView) Teach.tab(hub, SelfListNewFragment.class).findViewById(R.id.rv_course_list);
    Host.awaitRows(list, 1);
    Host.tapRow(list, 0);
    Activity overview = Host.awaitStarted(hub);
    assertEquals(TeacherSelfAnalysisActivity.class, overview.getClass());
    Teach.awaitText(overview.findViewById(android.R.id.content), "3");
    // The counters 2 and 5 add up to the 7 students the ranking below must list.
    assertEquals("2", Host.text(overview, R.id.tv_on_course_count));
    assertEquals("5", Host.text(overview, R.id.tv_out_course_count));

    Teach.click(overview, R.id.ll_course_trail);
    Activity slides = Host.awaitStarted(overview);
    assertEquals(SelfPptQuestionActivity.class, slides.getClass());
    Teach.awaitText(slides.findViewById(android.R.id.content), "第1页");
    // The slides open on page 1, and btn_next moves on to the page holding the question.
    Teach.click(slides, R.id.btn_next);
    Teach.awaitText(slides.findViewById(android.R.id.content), "瀑布模型最主要的缺点是？");

    Teach.click(overview, R.id.ll_student_analysis);
    Activity ranking = Host.awaitStarted(overview);
    assertEquals(TeacherSelfStudentAnalysisActivity.class, ranking.getClass());
    RecyclerView students = (RecyclerView) ranking.findViewById(R.id.rv_list);
    Host.awaitRows(students, 7);
    assertTrue(Teach.shown(students).contains("自学有效时长: 40 分钟"));
    // the search screen filters the whole ranking on each query, not the rows the last query left
    Teach.click(ranking, R.id.iv_search);
    Activity search = Host.awaitStarted(ranking);
    RecyclerView found = (RecyclerView) search.findViewById(R.id.rv_list);
    Host.awaitRows(found, 7);
    EditText query = (EditText) search.findViewById(R.id.et_search);
    // All 7 rows are loaded, so "李四" must leave exactly one row. "张三" is typed right after to show
    // the rows left by the previous query do not limit the next one.
    query.setText("李四");
    assertEquals(1, ((BaseQuickAdapter) found.getAdapter()).getData().size());
    query.setText("张三");
    assertTrue(Teach.shown(found).toString(), Teach.shown(found).contains("张三(201701001)"));
    // These taps go to the ranking's list, not the search results. "张三" has no self-study, so only
    // a toast appears and no screen starts; "李四"'s row then opens the sessions screen.
    Teach.tapRowWith(students, "张三(201701001)");
    Host.awaitToast("张三没有进行过自学，请确认。");
    Teach.tapRowWith(students, "李四(201701002)");
    Activity sessions = Host.awaitStarted(ranking);
    assertEquals(TeacherSelfStudentDataActivity.class, sessions.getClass());
    RecyclerView rows = (RecyclerView) sessions.findViewById(R.id.rv_list);
    Host.awaitRows(rows, 1);
    assertTrue(Teach.shown(rows).contains("学习模式"));
    assertTrue(Teach.shown(rows).contains("本次自学页数:3页"));

    // Ending is done from the overview left behind the other screens; the 500 ms idle gives the
    // request time to reach the store before the status is read.
    Teach.click(overview, R.id.btn_course_stop);
    Teach.clickInDialog(R.id.btn_message_ok);
    Host.idleFor(500);
    assertEquals("2", Store.text(Host.rows(server, "teachings", "teachingId", "7003").get(0), "status"));
  }

  @Test
  public void materialListOverviewPageStatisticsRankingAndSessions() throws Exception {
    Activity hub = Teach.classHub();
    Teach.click(hub, R.id.rb_file);
    RecyclerView list = (RecyclerView) Teach.tab(hub, FileListNewFragment.class).findViewById(R.id.rv_answer_list);
    Host.awaitRows(list, 1);
    assertTrue(Host.texts(list).toString(), Host.texts(list).contains("软件工程课程大纲"));
    // an emptied search box shows the whole list again
    EditText search = (EditText) Teach.tab(hub, FileListNewFragment.class).findViewById(R.id.et_search);
    // "实验" matches no material, so the adapter's data must be empty.
    search.setText("实验");
    assertEquals(0, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    search.setText("");
    assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
    Host.tapRow(list, 0);
    Activity overview = Host.awaitStarted(hub);
    assertEquals(TeacherFileAnalysisActivity.class, overview.getClass());
    Teach.awaitText(overview.findViewById(android.R.id.content), "3");
    assertEquals("1", Host.text(overview, R.id.tv_on_course_count));

    // a download cut short earlier is fetched again when the viewer cannot read it
    File cached = new File(Environment.getExternalStorageDirectory(), "DUT/Download/pdffile/21/7005/软件工程课程大纲");
    cached.getParentFile().mkdirs();
    FileOutputStream partial = new FileOutputStream(cached);
    // Only the PDF header line is written, too short to be a readable document.
    partial.write("%PDF-1.4\n".getBytes("US-ASCII"));
    partial.close();
    Teach.click(overview, R.id.ll_course_trail);
    Activity pages = Host.awaitStarted(overview);
    assertEquals(TeacherPdfViewActivity.class, pages.getClass());
    final PDFView pdf = (PDFView) pages.findViewById(R.id.pdf_view);
    // A page count of 3 can only come from a complete copy that has replaced the truncated one.
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return pdf.getPageCount() == 3;
      }
    });
    // Stay time follows the shown page: 200s on page 0 and 400s after jumpTo(1), where the view
    // count reads "1次".
    assertEquals("200s", Host.text(pages, R.id.tv_stay_time));
    pdf.jumpTo(1);
    assertEquals("400s", Host.text(pages, R.id.tv_stay_time));
    assertEquals("1次", Host.text(pages, R.id.tv_watch_count));

    Teach.click(overview, R.id.ll_student_analysis);
    Activity ranking = Host.awaitStarted(overview);
    assertEquals(TeacherFileStudentAnalysisActivity.class, ranking.getClass());
    RecyclerView students = (RecyclerView) ranking.findViewById(R.id.rv_list);
    Host.awaitRows(students, 7);
    Teach.tapRowWith(students, "李四(201701002)");
    Activity sessions = Host.awaitStarted(ranking);
    assertEquals(TeacherFileStudentDataActivity.class, sessions.getClass());
    RecyclerView rows = (RecyclerView) sessions.findViewById(R.id.rv_list);
    Host.awaitRows(rows, 1);
    assertTrue(Teach.shown(rows).contains("有效学习时长: 900秒"));
  }
}
