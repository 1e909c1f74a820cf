package com.norbetro.dut.app;

import com.norbetro.dut.util.api.Apis;

import java.io.File;

/**
 * Robolectric uses this class in place of DUTApplication (the manifest's application name with "Test" in front).
 * It does the host's part only: a native library folder, which Fresco's SoLoader reads and a device always has,
 * and, when the system property dut.server is set, the backend address; then the app starts as usual. At the end of a
 * test it drops the calls still on their way.
 */
public class TestDUTApplication extends DUTApplication {

  @Override
  public void onCreate() {
    File nativeDir = new File(getFilesDir(), "native-libs");
    nativeDir.mkdirs();
    getApplicationInfo().nativeLibraryDir = nativeDir.getAbsolutePath();
    String server = System.getProperty("dut.server");
    if (server != null) {
      Apis.SERVER_URL = server;
      Apis.TEST_URL = server;
      Apis.TEST_URL2 = server;
    }
    super.onCreate();
  }

  /**
   * Robolectric ends the app after each test, before it clears the main looper: the calls still on their way are
   * cancelled and awaited, so that no answer of this test reaches the next one.
   */
  @Override
  public void onTerminate() {
    okhttp3.Dispatcher calls = com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
    calls.cancelAll();
    long end = System.currentTimeMillis() + 2000;
    while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
      Thread.yield();
    }
    super.onTerminate();
  }
}
