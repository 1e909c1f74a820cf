/*
 * Runs a student's exam from the exam page of course 501 against a local server whose stored rows
 * the tests read and edit. openExam logs in, taps a row of the exam list and returns the
 * controller of the started PPTExamActivity. closeWithDraftPicture stores a small file's path on
 * the saved draft answer to question 700404 and destroys the activity, returning its intent so the
 * same exam can be rebuilt as a restart. The tests cover draft restore and hand-in up to the
 * teacher's ranking, a deleted picture, refusals after the exam ends or for a stale paper, and
 * read-only or timed-out papers.
 */
package com.norbetro.dut.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.model.data.PPTExam.PPTExamAnswerDb;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.ppt.PPTExamActivity;
import com.norbetro.dut.ui.teacher.Exam.TeacherExamStudentAnalysisActivity;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** A student's timed exam from the course screen's 课堂测验 page (the course list's exam tab): draft, hand-in, refusals. */
@RunWith(RobolectricTestRunner.class)
public class StudentExamTest {

  /**
   * Created per test; its stored rows are read through Host.rows and edited in place to change the
   * exam status.
   */
  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
  }

  @After
  public void stopServer() {
    server.stop();
    // Tests switch users with Teach.logIn, so whichever user a test ended with is cleared here.
    AccountPresenter.logOut();
  }

  /** Opens the exam of this row of the exam tab. */
  private ActivityController<? extends Activity> openExam(String studentId, int rows, int row) throws Exception {
    Teach.logIn(studentId, "0");
    FragmentActivity host = Host.course("501", R.id.ll_exam).get();
    View page = Host.page(host);
    RecyclerView list = (RecyclerView) page.findViewById(R.id.rv_course_list);
    Host.awaitRows(list, rows);
    Host.tapRow(list, row);
    ActivityController<? extends Activity> exam = Host.awaitStartedController(host);
    assertEquals(PPTExamActivity.class, exam.get().getClass());
    return exam;
  }

  private static View option(Activity exam, int index) {
    // The index counts children of the answer area: 0 is the first choice and 3 the fourth, which
    // the hand-in assertion stores as D.
    return ((ViewGroup) exam.findViewById(R.id.ll_answer_area)).getChildAt(index);
  }

  /**
   * Leaves a picture the student took for the question-and-answer in the draft, as the picture screen does, and
   * closes the exam; returns the intent that opened it.
   */
  private static Intent closeWithDraftPicture(ActivityController<? extends Activity> exam) throws Exception {
    File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "answer.jpg");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      // Four bytes, so the uploaded picture row checked in the hand-in test has size 4.
      out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
    }
    Realm realm = Realm.getDefaultInstance();
    // Realm allows a managed object to be changed only inside a write transaction.
    realm.beginTransaction();
    // The chained call throws a NullPointerException if the exam has not stored a draft row for
    // question 700404 by now.
    realm.where(PPTExamAnswerDb.class).equalTo("questionId", "700404").findFirst().setPath(picture.getPath());
    realm.commitTransaction();
    Intent intent = exam.get().getIntent();
    // Destroying the activity, not just pausing it, makes the next build a fresh instance that
    // must load the draft from storage.
    exam.pause().stop().destroy();
    return intent;
  }

  @Test
  public void draftSurvivesRestartAndHandedInPaperReachesTeacherRanking() throws Exception {
    ActivityController<? extends Activity> first = openExam("1001", 2, 1);
    Teach.awaitText(first.get().findViewById(android.R.id.content), "软件生命周期中耗费最多的阶段是？");
    option(first.get(), 3).performClick();
    Intent intent = closeWithDraftPicture(first);

    // Built from the same intent, so it opens the same exam as a restart would.
    Activity again = Robolectric.buildActivity(PPTExamActivity.class, intent).setup().get();
    Teach.awaitText(again.findViewById(android.R.id.content), "软件生命周期中耗费最多的阶段是？");
    // The option chosen before the restart comes back selected, and the first option stays
    // unselected.
    assertTrue(option(again, 3).isSelected());
    assertFalse(option(again, 0).isSelected());
    Teach.click(again, R.id.rl_toolbar_commit);
    Teach.clickInDialog(R.id.btn_message_ok);
    Host.awaitToast("提交成功");

    List<JsonObject> answers = Host.rows(server, "answers", "teachingId", "7004", "studentId", "1001");
    // Four rows for this student in teaching 7004: question 700401 holds the chosen D, and 700404
    // holds the link to the picture.
    assertEquals(4, answers.size());
    assertEquals("D", Store.text(Host.rows(server, "answers", "studentId", "1001", "questionId", "700401").get(0), "answerContent"));
    // The draft's local path has been replaced by a server link to the uploaded picture.
    assertTrue(Store.text(Host.rows(server, "answers", "studentId", "1001", "questionId", "700404").get(0), "answerPicture")
        .contains("pptteaching/getanswerpicturewithname"));
    assertEquals(1, Host.rows(server, "answerPictures", "studentId", "1001", "size", "4").size());

    // Switches to teacher 21 and opens the ranking for the same teaching directly from an intent.
    Teach.logIn("21", "1");
    Intent ranking = new Intent(RuntimeEnvironment.getApplication(), TeacherExamStudentAnalysisActivity.class)
        .putExtra("teachingId", "7004").putExtra("fileName", "第一次课堂测验");
    Activity teacher = Robolectric.buildActivity(TeacherExamStudentAnalysisActivity.class, ranking).setup().get();
    Teach.awaitText(teacher.findViewById(android.R.id.content), "张三(201701001)");
    List<String> texts = Host.texts(teacher.findViewById(android.R.id.content));
    assertTrue(texts.toString(), texts.contains("测验得分: 5分"));
  }

  @Test
  public void aDeletedAnswerPictureStaysDeletedAfterARestart() throws Exception {
    ActivityController<? extends Activity> first = openExam("1001", 2, 1);
    Teach.awaitText(first.get().findViewById(android.R.id.content), "软件生命周期中耗费最多的阶段是？");
    Intent intent = closeWithDraftPicture(first);

    ActivityController<? extends Activity> second = Robolectric.buildActivity(PPTExamActivity.class, intent).setup();
    Teach.awaitText(second.get().findViewById(android.R.id.content), "软件生命周期中耗费最多的阶段是？");
    // Three taps of next move from the first question to the question-and-answer that holds the
    // draft picture.
    for (int i = 0; i < 3; i++) {
      Teach.click(second.get(), R.id.btn_next);
    }
    Teach.awaitText(second.get().findViewById(android.R.id.content), "简述单元测试的作用。");
    Teach.click(second.get(), R.id.rl_delete);
    Host.awaitToast("删除成功");
    // Destroyed so the third build has to read the draft again, now without the picture.
    second.pause().stop().destroy();

    Activity again = Robolectric.buildActivity(PPTExamActivity.class, intent).setup().get();
    Teach.awaitText(again.findViewById(android.R.id.content), "软件生命周期中耗费最多的阶段是？");
    Teach.click(again, R.id.rl_toolbar_commit);
    Teach.clickInDialog(R.id.btn_message_ok);
    Host.awaitToast("提交成功");
    // The empty answerPicture shows the deletion lasted through the restart and no picture was
    // sent.
    assertEquals("", Store.text(Host.rows(server, "answers", "studentId", "1001", "questionId", "700404").get(0), "answerPicture"));
  }

  @Test
  public void handInRefusedOnceTheTeacherEndedTheExamOffersToSubmitAgain() throws Exception {
    ActivityController<? extends Activity> exam = openExam("1001", 2, 1);
    Teach.awaitText(exam.get().findViewById(android.R.id.content), "软件生命周期中耗费最多的阶段是？");
    option(exam.get(), 0).performClick();
    // Setting status 2 on the stored teaching after the paper opened means the server treats the
    // exam as ended at hand-in.
    Host.rows(server, "teachings", "teachingId", "7004").get(0).addProperty("status", 2);
    Teach.click(exam.get(), R.id.rl_toolbar_commit);
    Teach.clickInDialog(R.id.btn_message_ok);
    Teach.awaitText(Teach.awaitDialog().getWindow().getDecorView(), "提交测验答案失败，是否再次提交答案？");
    // A refused hand-in stores no answer rows.
    assertTrue(Host.rows(server, "answers", "teachingId", "7004", "studentId", "1001").isEmpty());
  }

  @Test
  public void aSecondHandInOfAPaperOpenedBeforeTheFirstIsRefused() throws Exception {
    ActivityController<? extends Activity> exam = openExam("1001", 2, 1);
    Teach.awaitText(exam.get().findViewById(android.R.id.content), "软件生命周期中耗费最多的阶段是？");
    // A second activity built from the same intent before the first one hands in acts as a paper
    // opened earlier elsewhere.
    Activity stale = Robolectric.buildActivity(PPTExamActivity.class, exam.get().getIntent()).setup().get();
    option(exam.get(), 3).performClick();
    Teach.click(exam.get(), R.id.rl_toolbar_commit);
    Teach.clickInDialog(R.id.btn_message_ok);
    Host.awaitToast("提交成功");

    Teach.awaitText(stale.findViewById(android.R.id.content), "软件生命周期中耗费最多的阶段是？");
    option(stale, 0).performClick();
    Teach.click(stale, R.id.rl_toolbar_commit);
    Teach.clickInDialog(R.id.btn_message_ok);
    Teach.awaitText(Teach.awaitDialog().getWindow().getDecorView(), "提交测验答案失败，是否再次提交答案？");
    // The stored answer is still D from the first hand-in; the stale paper's choice was not
    // applied.
    assertEquals("D", Store.text(Host.rows(server, "answers", "studentId", "1001", "questionId", "700401").get(0), "answerContent"));
  }

  @Test
  public void handedInPaperOpensReadOnlyAndAnEndedExamIsTimedOut() throws Exception {
    // Student 1002 has already handed in: the paper shows the saved choice and hides the commit
    // button.
    Activity done = openExam("1002", 2, 1).get();
    Teach.awaitText(done.findViewById(android.R.id.content), "软件生命周期中耗费最多的阶段是？");
    assertTrue(option(done, 3).isSelected());
    assertEquals(View.GONE, done.findViewById(R.id.rl_toolbar_commit).getVisibility());

    // Student 1003's first row is an exam that has ended, and opening it brings up the timed-out
    // dialog.
    openExam("1003", 2, 0);
    Teach.awaitText(Teach.awaitDialog().getWindow().getDecorView(), "当前测验试题已经超时不能作答，请确认。");
  }
}
