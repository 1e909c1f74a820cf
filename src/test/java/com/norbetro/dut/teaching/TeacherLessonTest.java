/*
 * Drives the teacher's lesson screens against the test server, with teacher 21 signed in before
 * each test. The tests end a running lesson from the hub's lesson list and check that teacher 22
 * is refused lesson 7001. They also follow lesson 7001's overview to the slide trail, a slide's
 * question and the quiz analysis. Finally they correct a student's answers by hand and all at
 * once, reading each save back from the server's stored rows.
 */
package com.norbetro.dut.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.model.resp.teacher.questionAnalysisResp.TeacherQuestionAnalysisiResp;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.teacher.Course.TeacherCourseAnalysisActivity;
import com.norbetro.dut.ui.teacher.Course.TeacherCourseCheckActivity;
import com.norbetro.dut.ui.teacher.Course.TeacherCourseListSlideActivity;
import com.norbetro.dut.ui.teacher.Course.TeacherPPTQuestionActivity;
import com.norbetro.dut.ui.teacher.Course.TeacherSlideQuestionAnalysisActivity;
import com.norbetro.dut.ui.teacher.Course.TeacherStudentAnalysisListActivity;
import com.norbetro.dut.ui.teacher.fragment.CourseListNewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The teacher's lessons: list, overview and ending a lesson, the slide trail, the quiz analysis, correcting. */
@RunWith(RobolectricTestRunner.class)
public class TeacherLessonTest {

  /**
   * Started fresh before each test; its stored rows are read back to check what the screens saved.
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
  public void lessonListOpensOverviewWhereTheLiveLessonEnds() throws Exception {
    Activity hub = Teach.classHub();
    // No tab is clicked first: the lesson list fragment is already present once the hub is set up,
    // and it must reach three rows.
    RecyclerView list = (RecyclerView) Teach.tab(hub, CourseListNewFragment.class).findViewById(R.id.rv_course_list);
    Host.awaitRows(list, 3);
    assertTrue(Host.texts(list).contains("第2讲 需求分析"));
    Host.tapRow(list, 0);
    Activity overview = Host.awaitStarted(hub);
    assertEquals(TeacherCourseAnalysisActivity.class, overview.getClass());
    // Waiting for "进行中" makes sure the overview has loaded a lesson that is still running, so the
    // stop button has something to end.
    Teach.awaitText(overview.findViewById(android.R.id.content), "进行中");

    Teach.click(overview, R.id.btn_course_stop);
    Teach.clickInDialog(R.id.btn_message_ok);
    // After the confirmation the test waits for a 0 to show, then checks that the stop area is
    // hidden and that lesson 7002's stored status is 2.
    Teach.awaitText(overview.findViewById(android.R.id.content), "0");
    assertEquals(View.GONE, overview.findViewById(R.id.rl_stop_course).getVisibility());
    assertEquals("2", Store.text(Host.rows(server, "teachings", "teachingId", "7002").get(0), "status"));
  }

  @Test
  public void anotherTeachersLessonIsRefused() throws Exception {
    // Signing in again as teacher 22 replaces the sign-in done in @Before; lesson 7001's overview
    // then only shows the refusal toast.
    Teach.logIn("22", "1");
    Host.start(TeacherCourseAnalysisActivity.class, "teachingId", "7001", "fileName", "第1讲 软件工程概述");
    Host.awaitToast("无权查看该授课");
  }

  @Test
  public void overviewLeadsToSlideTrailAndQuizAnalysis() throws Exception {
    Activity overview = Host.start(TeacherCourseAnalysisActivity.class, "teachingId", "7001", "fileName", "第1讲 软件工程概述");
    Teach.awaitText(overview.findViewById(android.R.id.content), "100");
    // ids pair with values by index; the question count of 5 matches the five topics the quiz
    // analysis lists further down.
    int[] ids = {R.id.tv_page_count, R.id.tv_on_course_count, R.id.tv_out_course_count, R.id.tv_question_count,
        R.id.tv_judged_count, R.id.tv_judged_count_not, R.id.tv_score_all};
    String[] values = {"4", "3", "4", "5", "2", "1", "16"};
    for (int i = 0; i < ids.length; i++) {
      assertEquals(values[i], Host.text(overview, ids[i]));
    }

    Teach.click(overview, R.id.ll_course_trail);
    Activity trail = Host.awaitStarted(overview);
    assertEquals(TeacherCourseListSlideActivity.class, trail.getClass());
    // The trail opens on its last slide: "4/4" agrees with the page count of 4 read on the
    // overview.
    Teach.awaitText(trail.findViewById(android.R.id.content), "本页停留: 1500秒");
    assertEquals("4/4", Host.text(trail, R.id.tv_page));
    assertEquals("被查看: 2次", Host.text(trail, R.id.tv_view_times));
    // The question tip on this slide opens the question screen for that slide.
    Teach.click(trail, R.id.iv_has_question_tips);
    Activity question = Host.awaitStarted(trail);
    assertEquals(TeacherPPTQuestionActivity.class, question.getClass());
    Teach.awaitText(question.findViewById(android.R.id.content), "简述软件工程的目标。");

    // The overview is still alive behind the trail and question screens, so the analysis is opened
    // from it directly.
    Teach.click(overview, R.id.ll_question_analysis);
    Activity analysis = Host.awaitStarted(overview);
    assertEquals(TeacherSlideQuestionAnalysisActivity.class, analysis.getClass());
    Teach.awaitText(analysis.findViewById(android.R.id.content), "7.67");
    ListView topics = (ListView) analysis.findViewById(R.id.lv_list);
    assertEquals(5, topics.getAdapter().getCount());
    // This click re-sorts the topics by score rate, and the idle lets the adapter settle before
    // item 0 is read.
    Teach.click(analysis, R.id.rl_filter_score_precent);
    Host.idleFor(500);
    // highest score rate first: every answer to the fill-in was right
    assertEquals("软件工程的三要素是方法、_和过程。",
        ((TeacherQuestionAnalysisiResp.DataBean.topicsBean) topics.getAdapter().getItem(0)).getQuestionContent());
  }

  @Test
  public void correctingAStudentsAnswerSavesItsScore() throws Exception {
    Activity students = Host.start(TeacherStudentAnalysisListActivity.class, "teachingId", "7001", "fileName", "第1讲 软件工程概述");
    RecyclerView list = (RecyclerView) students.findViewById(R.id.rv_list);
    Host.awaitRows(list, 7);
    assertTrue(Host.texts(list).toString(), Host.texts(list).contains("未批题"));
    Teach.tapRowWith(list, "张三(201701001)");
    Activity check = Host.awaitStarted(students);
    assertEquals(TeacherCourseCheckActivity.class, check.getClass());
    Teach.awaitText(check.findViewById(android.R.id.content), "成绩:11分");
    // Topic 3 is touched first, as a finger would, before any typing. A 9 is refused with the
    // over-limit toast, while 4 is accepted. The total moves from 11 to 15 = 11 + 4, so this topic
    // counted 0 before.
    EditText score = Teach.scoreField(check, 3);
    score.setText("9");
    Host.awaitToast("输入成绩超过小题分值上限，请确认。");
    score.setText("4");
    assertEquals("成绩:15分", Host.text(check, R.id.tv_score));
    // Leaving the screen asks whether to save; once confirmed, student 1001's answer to question
    // 700104 must hold teacherScore 4.
    Teach.click(check, R.id.btn_back);
    Teach.clickInDialog(R.id.btn_message_ok);
    Host.awaitToast("保存成功");
    JsonObject answer = Host.rows(server, "answers", "studentId", "1001", "questionId", "700104").get(0);
    assertEquals("4", Store.text(answer, "teacherScore"));
  }

  @Test
  public void oneKeyCorrectingScoresEveryOpenAnswer() throws Exception {
    Activity students = Host.start(TeacherStudentAnalysisListActivity.class, "teachingId", "7001", "fileName", "第1讲 软件工程概述");
    RecyclerView list = (RecyclerView) students.findViewById(R.id.rv_list);
    Host.awaitRows(list, 7);
    // One-key correcting must flip every row to "已批题" and give student 1001's answer to 700104 a
    // teacherScore field.
    Teach.click(students, R.id.btn_correct);
    Teach.awaitText(list, "已批题");
    assertTrue(Host.rows(server, "answers", "questionId", "700104", "studentId", "1001").get(0).has("teacherScore"));
    assertTrue(!Host.texts(list).contains("未批题"));
  }
}
