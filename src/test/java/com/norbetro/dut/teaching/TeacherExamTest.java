/*
 * Drives the teacher's exam screens against the test server, signing in as a teacher inside each
 * test. One test goes from the class hub's exam tab to the exam overview and its slides, then ends
 * the exam and reads the new status back from the server's stored teaching row. The other opens
 * teaching 7022's ranking, then a student's marked paper, then the question analysis.
 */
package com.norbetro.dut.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.teacher.Course.TeacherCourseCheckActivity;
import com.norbetro.dut.ui.teacher.Exam.TeacherExamAnalysisActivity;
import com.norbetro.dut.ui.teacher.Exam.TeacherExamQuestionAnalysisActivity;
import com.norbetro.dut.ui.teacher.Exam.TeacherExamStudentAnalysisActivity;
import com.norbetro.dut.ui.teacher.Exam.questionTypeFragment.TeacherExamSlideActivity;
import com.norbetro.dut.ui.teacher.fragment.ExamListNewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The teacher's exams: list, overview, slides and ending; rankings, a student's paper and the question analysis. */
@RunWith(RobolectricTestRunner.class)
public class TeacherExamTest {

  /**
   * Started fresh before each test; the assertions read its stored rows to check what the screens
   * sent.
   */
  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
  }

  /**
   * Stopping the server and logging out keeps a sign-in from one test out of the next.
   */
  @After
  public void stopServer() {
    server.stop();
    AccountPresenter.logOut();
  }

  @Test
  public void examListOpensOverviewWithSlidesWhereTheExamEnds() throws Exception {
    Teach.logIn("21", "1");
    Activity hub = Teach.classHub();
    Teach.click(hub, R.id.rb_exam);
    RecyclerView list = (RecyclerView) Teach.tab(hub, ExamListNewFragment.class).findViewById(R.id.rv_course_list);
    // The exam list fills from the server after the tab is clicked, so one row is awaited before
    // its texts are read.
    Host.awaitRows(list, 1);
    assertTrue(Host.texts(list).contains("第一次课堂测验"));
    Host.tapRow(list, 0);
    Activity overview = Host.awaitStarted(hub);
    assertEquals(TeacherExamAnalysisActivity.class, overview.getClass());
    // The test waits for "25" only to know the overview's figures have arrived; the counters are
    // compared afterwards.
    Teach.awaitText(overview.findViewById(android.R.id.content), "25");
    // ids and values pair by index: the first two counters read 1 and 6 (7 students in all), then
    // 4 questions and 1 left unmarked.
    int[] ids = {R.id.tv_on_course_count, R.id.tv_out_course_count, R.id.tv_question_count, R.id.tv_judged_count_not};
    String[] values = {"1", "6", "4", "1"};
    for (int i = 0; i < ids.length; i++) {
      assertEquals(values[i], Host.text(overview, ids[i]));
    }

    Teach.click(overview, R.id.ll_course_trail);
    Activity slides = Host.awaitStarted(overview);
    assertEquals(TeacherExamSlideActivity.class, slides.getClass());
    Teach.awaitText(slides.findViewById(android.R.id.content), "软件生命周期中耗费最多的阶段是？");

    // The stop button is clicked on the overview, which stays alive under the slides screen; once
    // the dialog is confirmed the button hides and teaching 7004's stored status becomes 2.
    Teach.click(overview, R.id.btn_course_stop);
    Teach.clickInDialog(R.id.btn_message_ok);
    Host.idleFor(500);
    assertEquals(View.GONE, overview.findViewById(R.id.btn_course_stop).getVisibility());
    assertEquals("2", Store.text(Host.rows(server, "teachings", "teachingId", "7004").get(0), "status"));
  }

  @Test
  public void rankingOpensAStudentsPaperAndTheQuestionAnalysis() throws Exception {
    Teach.logIn("22", "1");
    // Teacher 22's ranking is opened directly with the teaching id and file name as extras, not
    // through the hub.
    Activity ranking = Host.start(TeacherExamStudentAnalysisActivity.class, "teachingId", "7022", "fileName", "线性表小测");
    RecyclerView list = (RecyclerView) ranking.findViewById(R.id.rv_list);
    Host.awaitRows(list, 3);
    List<String> texts = Teach.shown(list);
    // Teach.shown lays the list out tall first, so both scores count even if their rows would sit
    // below the screen.
    assertTrue(texts.toString(), texts.contains("测验得分: 10分") && texts.contains("测验得分: 8分"));
    Teach.tapRowWith(list, "张三(201701001)");
    Activity paper = Host.awaitStarted(ranking);
    assertEquals(TeacherCourseCheckActivity.class, paper.getClass());
    // The answer time reaches the paper screen as an intent extra, so it can be checked before the
    // screen's content loads.
    assertEquals("16分钟", paper.getIntent().getStringExtra("answerTime"));
    Teach.awaitText(paper.findViewById(android.R.id.content), "成绩:10分");
    assertTrue(Teach.shown(paper.findViewById(R.id.lv_list)).contains("栈只能在一端操作，队列在两端操作"));

    // The question analysis is opened directly with a full score of 20; its list must hold two
    // questions.
    Activity analysis = Host.start(TeacherExamQuestionAnalysisActivity.class, "teachingId", "7022", "fileName", "线性表小测",
        "fullScore", "20");
    Teach.awaitText(analysis.findViewById(android.R.id.content), "9.0");
    assertEquals(2, ((ListView) analysis.findViewById(R.id.lv_list)).getAdapter().getCount());
  }
}
