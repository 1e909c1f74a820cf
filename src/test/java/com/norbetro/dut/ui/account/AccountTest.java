/*
 * Exercises registration and password change through the app's own screens against the test
 * server, starting each test with no user held by the application. Registration is checked three
 * ways: a good sign-up stored on the server and copied into the application's user info,
 * validation failures that never reach the server, and a reply that cannot be read. The password
 * change is opened from settings and must refuse a wrong old password before it accepts the right
 * one.
 */
package com.norbetro.dut.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.norbetro.dut.Host;
import com.norbetro.dut.R;
import com.norbetro.dut.app.DUTApplication;
import com.norbetro.dut.presenter.account.AccountPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.norbetro.dut.ui.me.MeSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register (RegisterPresenter) and password change (ResetPwdPresenter) through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

  /**
   * Field ids in the order fillAndClick fills them; every values array in the tests follows the
   * same order.
   */
  private static final int[] REGISTER_FIELDS = {R.id.et_account, R.id.et_name, R.id.et_pwd, R.id.et_confirm_pwd};
  private static final int[] RESET_FIELDS = {R.id.et_old_pwd, R.id.et_new_pwd, R.id.et_confirm_pwd};

  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
    // Clearing the user makes registration start with nobody signed in.
    DUTApplication.clearUser();
  }

  @After
  public void stopServer() {
    server.stop();
    AccountPresenter.logOut();
  }

  @Test
  public void goodRegistrationStoresUserAndAccount() throws Exception {
    Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    // The account is padded with spaces but is stored as 201709999, so the surrounding spaces are
    // trimmed before it is sent.
    Host.fillAndClick(activity, REGISTER_FIELDS, new String[] {" 201709999 ", "孙七", "abc123", "abc123"},
        R.id.btn_register);
    Host.awaitToast("注册成功");
    JsonObject stored = server.store.first("students", "studentNo", "201709999");
    assertNotNull(stored);
    assertEquals("孙七", Store.text(stored, "name"));
    assertEquals("abc123", Store.text(stored, "password"));
    // The application's user info must carry the stored student's id, the account, user type 0 and
    // school code 10141.
    assertEquals(Store.text(stored, "studentId"), DUTApplication.getUserInfo().getUserId());
    assertEquals("201709999", DUTApplication.getUserInfo().getUserAccount());
    assertEquals("0", DUTApplication.getUserInfo().getUSER_TYPE());
    assertEquals("10141", DUTApplication.getUserInfo().getSCHOOL_CODE());

    // The same number again is refused with the stand-in's message.
    Host.fillAndClick(activity, REGISTER_FIELDS, new String[] {"201709999", "孙七", "abc123", "abc123"},
        R.id.btn_register);
    Host.awaitToast("该学号已注册");
  }

  @Test
  public void eachValidationFailureReachesItsOwnCallbackInOrder() throws Exception {
    Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    // Each row fixes the field the row before broke and breaks the next check. The failures run: a
    // space in the account, an empty name, a 5-character password, a space in the confirmation,
    // then two different passwords. Message i must be the latest toast after row i, and the
    // register endpoint must receive nothing.
    String[][] inputs = {
        {"20170 1", "", "x", "y"},
        {"201709999", "", "x", "y"},
        {"201709999", "孙七", "12345", "y"},
        {"201709999", "孙七", "123456", "12 34"},
        {"201709999", "孙七", "123456", "654321"},
    };
    String[] messages = {
        "请输入正确的学号（字母或数字，最多20位）", "请输入姓名（最多20个字）", "密码为6-20位，不能含空格",
        "请再次输入密码（6-20位）", "两次输入的密码不一致",
    };
    for (int i = 0; i < inputs.length; i++) {
      Host.fillAndClick(activity, REGISTER_FIELDS, inputs[i], R.id.btn_register);
      assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
    }
    assertEquals(0, server.received("account/register").size());
  }

  @Test
  public void unparsableReplyShowsServerError() throws Exception {
    server.route("account/register", new DutServer.Route() {
      @Override
      public Object handle(DutServer.Request request) {
        // The route answers with HTML, which cannot be read as a register reply, so the app's
        // generic server error string must appear.
        return new DutServer.Raw("<html>502 Bad Gateway</html>");
      }
    });
    Activity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    Host.fillAndClick(activity, REGISTER_FIELDS, new String[] {"201709999", "孙七", "abc123", "abc123"},
        R.id.btn_register);
    Host.awaitToast(activity.getString(R.string.server_error));
  }

  /** The password change, as the settings of a signed-in user open it. */
  private static Activity openResetFromSettings() throws ClassNotFoundException {
    Activity settings = Host.start(MeSettingActivity.class);
    settings.findViewById(R.id.tv_reset_pwd).performClick();
    Activity reset = Host.follow(settings);
    assertEquals(ResetPwdActivity.class, reset.getClass());
    return reset;
  }

  @Test
  public void passwordChangeTakesEffectAndWrongOldPasswordIsRefused() throws Exception {
    // The user is set by hand to student 1001, whose stored password is 123456, so that settings
    // has a signed-in user to act on.
    DUTApplication.getUserInfo().setUserId("1001");
    DUTApplication.getUserInfo().setUserType("0");
    DUTApplication.getUserInfo().setSchoolCode("10141");
    Activity activity = openResetFromSettings();

    Host.fillAndClick(activity, RESET_FIELDS, new String[] {"000000", "654321", "654321"}, R.id.btn_commit);
    Host.awaitToast("原密码错误");
    // A wrong old password must leave the stored password unchanged.
    assertEquals("123456", Store.text(server.store.first("students", "studentId", "1001"), "password"));

    // The second attempt starts on a screen opened afresh from settings.
    activity = openResetFromSettings();
    Host.fillAndClick(activity, RESET_FIELDS, new String[] {"123456", "654321", "654321"}, R.id.btn_commit);
    Host.awaitToast("密码修改成功");
    assertEquals("654321", Store.text(server.store.first("students", "studentId", "1001"), "password"));
  }
}
