package com.norbetro.dut;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.norbetro.dut.server.DutServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app: the backend stand-in on 127.0.0.1, the application, then the manifest's launcher activity.
 * Prints what the screen shows and writes target/start.png. Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

  private static DutServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = Host.startServer();
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Test
  public void start() throws Exception {
    android.content.Context app = RuntimeEnvironment.getApplication();
    System.out.println("Backend stand-in: " + server.url());
    System.out.println("Application: " + app.getClass().getName());
    // This is null when the manifest declares no MAIN/LAUNCHER activity, and the test then returns
    // without failing.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    if (launch == null) {
      System.out.println("No launcher activity is declared yet.");
      return;
    }
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    Host.idleFor(1500);
    View root = activity.getWindow().getDecorView();
    System.out.println("Screen: " + launcher.getName());
    for (String text : Host.texts(root)) {
      System.out.println("  " + text);
    }
    // The path is relative to the working directory, which under Maven is the module root.
    File png = new File("target/start.png");
    Host.screenshot(root, png);
    System.out.println("Screenshot: " + png.getAbsolutePath());
  }
}
