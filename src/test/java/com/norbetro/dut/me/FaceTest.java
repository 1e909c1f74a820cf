/*
 * Exercises the face check screen both as the user sees it and behind its capture step. With no
 * licence configured, starting the screen only shows the licence message. The capture helper skips
 * the camera by calling onLivenessCompletion with two images read from the server's files folder.
 * The tests then check toasts, result codes, store rows and the signed-in user's flags. Each test
 * starts its own server and logs out afterwards.
 */
package com.norbetro.dut.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.norbetro.dut.Host;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.home.HomeActivity;
import com.norbetro.dut.ui.me.FaceLiveCheckActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.LinkedHashMap;

/**
 * The face check. The Baidu SDK stand-in keeps its licence check: without a licence the liveness screen only says so.
 * Behind it, the capture is handed to the app's onLivenessCompletion, which uploads the second captured image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceTest {

  /**
   * Created per test; its store holds the faceChecks and students rows the assertions read.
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

  /**
   * Builds the activity with the page it was opened from and the teaching id, then hands it an OK
   * status and two base64 images; the LinkedHashMap keeps bestImage0 ahead of liveEye0, so the
   * photo under test is the second entry.
   */
  private FaceLiveCheckActivity capture(String whichPageFrom, String teachingId, String photo) throws Exception {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaceLiveCheckActivity.class)
        .putExtra("whichPageFrom", whichPageFrom).putExtra("teachingId", teachingId);
    FaceLiveCheckActivity activity = Robolectric.buildActivity(FaceLiveCheckActivity.class, intent).setup().get();
    LinkedHashMap<String, String> images = new LinkedHashMap<>();
    images.put("bestImage0", image("avatar_teacher.png"));
    images.put("liveEye0", image(photo));
    activity.onLivenessCompletion(FaceStatusEnum.OK, "", images);
    return activity;
  }

  /**
   * Reads a picture from the files folder under DutServer.BASE and base64-encodes it with the
   * standard java.util encoder, since the capture map carries strings.
   */
  private static String image(String name) throws Exception {
    return Base64.getEncoder().encodeToString(Files.readAllBytes(new File(DutServer.BASE, "files/" + name).toPath()));
  }

  @Test
  public void livenessScreenRefusesWithoutALicence() throws Exception {
    Host.signIn("1001", "0");
    FaceLiveCheckActivity activity = Robolectric.buildActivity(FaceLiveCheckActivity.class,
        new Intent().putExtra("whichPageFrom", "course").putExtra("teachingId", "7003")).setup().get();
    // The whole decor view is searched because the licence message is all the screen shows.
    assertTrue(Host.texts(activity.getWindow().getDecorView()).contains("人脸识别授权无效：授权ID未配置"));
  }

  @Test
  public void verificationPassesOnlyForTheStudentsOwnFace() throws Exception {
    Host.signIn("1001", "0");
    FaceLiveCheckActivity own = capture("course", "7003", "realphoto_1001.png");
    Host.awaitToast("验证成功");
    // 1019 is the result code the screen sets on a match before it finishes, and the app-wide
    // real-user flag is then set; the mismatch below gives 1020.
    assertEquals(1019, shadowOf(own).getResultCode());
    assertTrue(own.isFinishing());
    assertTrue(DUTApplication.isCheckUserRealStatus());

    FaceLiveCheckActivity other = capture("course", "7003", "realphoto_1002.png");
    Host.awaitToast("验证失败");
    assertEquals(1020, shadowOf(other).getResultCode());
    // Each attempt is stored whether it matched or not, so two captures leave two faceChecks rows.
    assertEquals(2, server.store.rows("faceChecks").size());
  }

  @Test
  public void studentWithoutPhotoEnrolsAfterLoginAndIsThenRecognised() throws Exception {
    // Student 1004 has no enrolled face, so a course check is refused with a toast asking for
    // capture first.
    Host.signIn("1004", "0");
    capture("course", "7011", "realphoto_1003.png");
    Host.awaitToast("尚未录入人脸照片，请先采集");

    // Opened from "Login" with no teaching id, the capture enrols the face instead: after the
    // upload the next activity is HomeActivity, and both the user info and the store row set the
    // face flag to "1".
    FaceLiveCheckActivity enrol = capture("Login", null, "realphoto_1003.png");
    Host.awaitToast("上传成功");
    assertEquals(HomeActivity.class.getName(), shadowOf(enrol).getNextStartedActivity().getComponent().getClassName());
    assertEquals("1", DUTApplication.getUserInfo().getUSER_HAVE_FACE());
    assertEquals("1", Store.text(server.store.first("students", "studentId", "1004"), "isHaveFace"));

    // The same photo that was refused before enrolment now passes the course check.
    capture("course", "7011", "realphoto_1003.png");
    Host.awaitToast("验证成功");
  }
}
