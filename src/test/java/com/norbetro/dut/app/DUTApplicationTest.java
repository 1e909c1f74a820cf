package com.norbetro.dut.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.norbetro.dut.Host;
import com.norbetro.dut.presenter.exception.ExceptionPresenter;
import com.norbetro.dut.server.DutServer;
import com.norbetro.dut.server.Store;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The application's start (DUTApplication.onCreate) and its background reports, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DUTApplicationTest {

  private DutServer server;

  @Before
  public void startServer() throws Exception {
    server = Host.startServer();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void onCreateSetsUpPushUserImagesAndOnlineState() throws Exception {
    assertNotNull(DUTApplication.getInstance());
    // The push registration answers on the main looper.
    Host.idleFor(100);
    assertNotNull("push registration stores a device token", DUTApplication.getmDeviceToken());
    assertNotNull(DUTApplication.getNotificationClickHandler());
    assertNotNull(DUTApplication.getUserInfo());
    // Nobody is signed in at start, so the user info exists but its id is empty.
    assertEquals("", DUTApplication.getUserInfo().getUserId());
    assertTrue(ImageLoader.getInstance().isInited());
    assertNotNull(DUTApplication.getmReceiver());

    // These values are set so the next activity start can be seen resetting them. After a bare
    // Activity comes up, the online state must read "1" and the teaching id must be empty,
    // whatever they held before.
    DUTApplication.setOnlineState("2");
    DUTApplication.setmTeachingId("77");
    Robolectric.buildActivity(Activity.class).setup();
    assertEquals("1", DUTApplication.getOnlineState());
    assertEquals("", DUTApplication.getmTeachingId());
  }

  @Test
  public void exceptionPresenterReportsExceptionAndDeviceInfo() throws Exception {
    ExceptionPresenter presenter = new ExceptionPresenter();
    presenter.uploadException("220001", "boom", "at Foo.bar");
    presenter.uploadEquipmentInfos("token-1");
    // The uploads run off the main thread, so the rows are polled for. Each table must hold
    // exactly one row, one for each call above.
    Host.idleUntil(new Callable<Boolean>() {
      @Override
      public Boolean call() {
        return server.store.rows("exceptions").size() == 1 && server.store.rows("equipments").size() == 1;
      }
    });
    JsonObject exception = server.store.rows("exceptions").get(0);
    assertEquals("220001", Store.text(exception, "userOperate"));
    assertEquals("boom", Store.text(exception, "exceptionMessage"));
    assertEquals("Android", Store.text(exception, "systemInfo"));
    // The app version is only required to be present, not to have a given value.
    assertFalse(Store.text(exception, "appVersion").isEmpty());
    JsonObject equipment = server.store.rows("equipments").get(0);
    assertEquals("token-1", Store.text(equipment, "deviceToken"));
    assertEquals("1", Store.text(equipment, "loginEquipment"));
  }
}
