/*
 * Application class that sets up process-wide libraries once at startup and keeps global session
 * state in static fields, which other code reads and writes through static accessors. onCreate
 * initializes the local database, image loading, QR scanning, the face-detection SDK with its
 * liveness and quality thresholds, and push messaging. It then records device and app version
 * strings and starts counting started activities. A tapped push message is routed by its extras to
 * the discussion, file-feedback or feedback-details screen. The activity counter notices returns
 * from the background and resets the online state and teaching id unless the returning screen is a
 * PPT screen.
 */
package com.norbetro.dut.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.norbetro.dut.R;
import com.norbetro.dut.model.data.UserInfo;
import com.norbetro.dut.model.resp.discuss.DiscussListResp;
import com.norbetro.dut.presenter.exception.ExceptionPresenter;
import com.norbetro.dut.serviceandbroadcast.MyHomeBroadcastReceiver;
import com.norbetro.dut.ui.discuss.DiscussActivity;
import com.norbetro.dut.ui.god.GodChangePeopleResp;
import com.norbetro.dut.ui.me.FeedBackDetailsActivity;
import com.norbetro.dut.ui.me.FeedBackForFileActivity;
import com.norbetro.dut.util.api.ApisUtils;
import com.norbetro.dut.util.third.ACache;
import com.norbetro.dut.util.third.AppUtils;
import com.norbetro.dut.util.third.DeviceUtils;
import com.norbetro.dut.util.third.ImagePipelineConfigFactory;
import com.norbetro.dut.util.third.Utils;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * MultiDexApplication installs multidex support, so the static state below can live in a class
 * with many library dependencies on older devices.
 */
public class DUTApplication extends MultiDexApplication {
  /**
   * Built in onCreate and passed to ImageLoader as its default options, so it stays null until
   * onCreate has run.
   */
  public static DisplayImageOptions defaultOptions;
  public static DisplayImageOptions maleOptions;
  /**
   * Assigned in onCreate; getInstance returns null before then.
   */
  private static DUTApplication mApplication;
  /**
   * Created lazily by getUserInfo and reset by clearUser, so readers go through getUserInfo rather
   * than this field.
   */
  private static UserInfo mUserInfo;
  private static ACache mCache;
  private static String isGodId = "";
  private static int isSelfHomeBack = 0;
  private static int isShowMyAnswer = 0;
  private static int isShowUpdateDialog = 0;
  private static GodChangePeopleResp.DataBean godBean;
  /**
   * Handed to the face SDK config; onCreate clears it before adding Eye so it holds exactly that
   * one liveness check.
   */
  public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
  /**
   * Filled from DeviceUtils and AppUtils in onCreate; the public setters can overwrite these
   * values later.
   */
  private static String ANDROID_VERSION;
  private static String PHOTO_MODEL;
  private static String APP_VERSION;
  private ExceptionPresenter presenter;
  private static boolean isNeedWrite = true;
  private static String mDeviceToken;
  private static PushAgent mPushAgent;
  /**
   * Stays null until push registration succeeds, because the handler is only created inside the
   * register callback.
   */
  private static UmengNotificationClickHandler notificationClickHandler;
  private static boolean isInSolveQuestion = false;
  public static MyHomeBroadcastReceiver mReceiver;
  public static String Imei;
  public static String DeviceId;
  private static final String SYS_INFO = "Android";
  /**
   * Cleared by the lifecycle callback whenever the app returns to the foreground on a screen that
   * is not a PPT screen.
   */
  public static String mTeachingId = "";
  /**
   * "1" by default; set to "0" when the app returns to the foreground on a PPT screen, and back to
   * "1" on any other screen.
   */
  public static String onlineState = "1";
  public static boolean checkUserRealStatus = false;

  public static String getIsGodId() {
    return isGodId;
  }

  public static void setIsGodId(String isGodId) {
    DUTApplication.isGodId = isGodId;
  }

  public static GodChangePeopleResp.DataBean getGodBean() {
    return godBean;
  }

  public static void setGodBean(GodChangePeopleResp.DataBean godBean) {
    DUTApplication.godBean = godBean;
  }

  public static int getIsSelfHomeBack() {
    return isSelfHomeBack;
  }

  public static void setIsSelfHomeBack(int isSelfHomeBack) {
    DUTApplication.isSelfHomeBack = isSelfHomeBack;
  }

  public static int getIsShowMyAnswer() {
    return isShowMyAnswer;
  }

  public static void setIsShowMyAnswer(int isShowMyAnswer) {
    DUTApplication.isShowMyAnswer = isShowMyAnswer;
  }

  public static void setAndroidVersion(String version) {
    ANDROID_VERSION = version;
  }

  public static void setPhotoModel(String version) {
    PHOTO_MODEL = version;
  }

  public static void setAppVersion(String version) {
    APP_VERSION = version;
  }

  public static boolean isNeedWrite() {
    return isNeedWrite;
  }

  public static void setIsNeedWrite(boolean isNeedWrite) {
    DUTApplication.isNeedWrite = isNeedWrite;
  }

  public static String getmDeviceToken() {
    return mDeviceToken;
  }

  public static void setmDeviceToken(String mDeviceToken) {
    DUTApplication.mDeviceToken = mDeviceToken;
  }

  public static UmengNotificationClickHandler getNotificationClickHandler() {
    return notificationClickHandler;
  }

  public static void setNotificationClickHandler(
      UmengNotificationClickHandler notificationClickHandler) {
    DUTApplication.notificationClickHandler = notificationClickHandler;
  }

  public static boolean isInSolveQuestion() {
    return isInSolveQuestion;
  }

  public static void setIsInSolveQuestion(boolean isInSolveQuestion) {
    DUTApplication.isInSolveQuestion = isInSolveQuestion;
  }

  public static PushAgent getmPushAgent() {
    return mPushAgent;
  }

  public static void setmPushAgent(PushAgent mPushAgent) {
    DUTApplication.mPushAgent = mPushAgent;
  }

  public static String getImei() {
    return Imei;
  }

  public static void setImei(String imei) {
    Imei = imei;
  }

  public static String getDeviceId_2() {
    return DeviceId;
  }

  public static void setDeviceId(String deviceId) {
    DeviceId = deviceId;
  }

  public static String getmTeachingId() {
    return mTeachingId;
  }

  public static void setmTeachingId(String mTeachingId) {
    DUTApplication.mTeachingId = mTeachingId;
  }

  public static String getOnlineState() {
    return onlineState;
  }

  public static void setOnlineState(String onlineState) {
    DUTApplication.onlineState = onlineState;
  }

  public static boolean isCheckUserRealStatus() {
    return checkUserRealStatus;
  }

  public static void setCheckUserRealStatus(boolean checkUserRealStatus) {
    DUTApplication.checkUserRealStatus = checkUserRealStatus;
  }

  public static MyHomeBroadcastReceiver getmReceiver() {
    return mReceiver;
  }

  public static void setmReceiver(MyHomeBroadcastReceiver mReceiver) {
    DUTApplication.mReceiver = mReceiver;
  }

  public int count = 0;   //记录当前已启动的activity的个数

  @Override
  public void onCreate() {
    super.onCreate();
    // Realm.init must run before the configuration builder below is used.
    Realm.init(this);
    // A schema change wipes the local database instead of migrating it, so stored data does not
    // survive a model change.
    RealmConfiguration config = new RealmConfiguration
        .Builder()
        .deleteRealmIfMigrationNeeded()
        .build();
    Realm.setDefaultConfiguration(config);
    // Set after the database is ready, so getInstance is non-null for code that runs after this
    // point in onCreate.
    mApplication = this;
    Utils.init(this);

    // 初始化Fresco
    Fresco.initialize(this, ImagePipelineConfigFactory.getImagePipelineConfig(this));

    // Clearing first keeps the static list from collecting duplicate entries if onCreate runs
    // again while the class stays loaded.
    livenessList.clear();
    livenessList.add(LivenessTypeEnum.Eye);

    // Until this line runs, getAcache returns null.
    mCache = ACache.get(this);
    // 注册扫描插件初始化
    ZXingLibrary.initDisplayOpinion(this);

    // 初始化人脸识别sdk
    FaceSDKManager.getInstance()
        .initialize(getApplicationContext(), "YOUR_FACE_LICENSE_ID", "idl-license.face-android");
    // 人脸检测参数初始化
    FaceConfig config2 = FaceSDKManager.getInstance().getFaceConfig();
    // The SDK must be initialized before its config is fetched; these thresholds go to the SDK's
    // config object and only take effect once setFaceConfig writes it back.
    config2.setLivenessTypeList(livenessList);
    config2.setBlurnessValue(0.7f);
    config2.setBrightnessValue(40f);
    config2.setCropFaceValue(600);
    config2.setHeadPitchValue(15);
    config2.setHeadRollValue(15);
    config2.setHeadYawValue(15);
    config2.setMinFaceSize(200);
    config2.setNotFaceValue(0.8f);
    config2.setOcclusionValue(0.5f);
    config2.setCheckFaceQuality(true);
    config2.setFaceDecodeNumberOfThreads(4);
    FaceSDKManager.getInstance().setFaceConfig(config2);
    // Shows the same placeholder drawable while loading, on a failed load and for an empty URI,
    // and caches images in memory and on disk.
    defaultOptions = new DisplayImageOptions.Builder()
        .cacheInMemory(true)
        .cacheOnDisk(true)
        .showImageForEmptyUri(R.drawable.ic_zhanwei2_large)
        .showImageOnFail(R.drawable.ic_zhanwei2_large)
        .showImageOnLoading(R.drawable.ic_zhanwei2_large)
        .build();

    ImageLoaderConfiguration configs = new ImageLoaderConfiguration.Builder(
        getApplicationContext())
        .defaultDisplayImageOptions(defaultOptions)
        .writeDebugLogs() // Remove for release app
        .build();
    // ImageLoader must be initialized once before any display call, or later calls fail.
    ImageLoader.getInstance().init(configs);

    // The push agent is obtained only after the common SDK is configured here.
    UMConfigure.init(this, "", "YiWei", UMConfigure.DEVICE_TYPE_PHONE, "");
    mPushAgent = PushAgent.getInstance(this);
    //注册推送服务 每次调用register都会回调该接口
    mPushAgent.register(new IUmengRegisterCallback() {
      // Runs on every successful register call: it stores the new token and builds and installs a
      // fresh click handler, replacing the one from any earlier registration.
      @Override
      public void onSuccess(String deviceToken) {
        //注册成功会返回device token
        DUTApplication.setmDeviceToken(deviceToken);
        // 点击通知时按推送类型打开对应页面
        notificationClickHandler = new UmengNotificationClickHandler() {
          @Override
          public void dealWithCustomAction(Context context, final UMessage msg) {
            // Routes on string extras. For type "1" it opens the discussion screen unless the
            // message is retracted or the user is a visitor. For type "0" it opens the
            // file-feedback screen when studyMode is "6" and the feedback-details screen
            // otherwise. Any other type opens nothing.
            super.dealWithCustomAction(context, msg);
            if ("1".equals(msg.extra.get("type"))) {
              if (!"1".equals(msg.extra.get("retracted"))) {
                // Visitors get no screen for discussion pushes; the return leaves the notification
                // click unhandled beyond the super call.
                if ("1".equals(ApisUtils.isVisitor())) {
                  return;
                }
                Intent intent = new Intent();
                DiscussListResp.DataBean subjectBean = new DiscussListResp.DataBean();
                subjectBean.setThemeId(msg.extra.get("themeId"));
                subjectBean.setGroupId(msg.extra.get("groupId"));
                // state, isLeader and countdownTime must hold numeric strings, since
                // Integer.valueOf throws on null or non-numeric text.
                subjectBean.setState(Integer.valueOf(msg.extra.get("state")));
                subjectBean.setGroupName(msg.extra.get("groupName"));
                subjectBean.setIsLeader(Integer.valueOf(msg.extra.get("isLeader")));
                subjectBean.setCountdownTime(Integer.valueOf(msg.extra.get("countdownTime")));
                subjectBean.setOpeningTime(msg.extra.get("openingTime"));
                subjectBean.setNum(msg.extra.get("num"));
                // DiscussActivity receives the rebuilt subject under "discuss_subject_info", and
                // the "pushState" extra marks the launch as coming from a push.
                intent.putExtra("discuss_subject_info", subjectBean);
                intent.putExtra("pushState", "pushState");

                // Required because the activity is started from the application context, which is
                // not an Activity and has no task of its own.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(getApplicationContext(), DiscussActivity.class);
                startActivity(intent);
              }
            } else if ("0".equals(msg.extra.get("type"))) {
              if ("6".equals(msg.extra.get("studyMode"))) {
                Intent intent = new Intent();
                intent.putExtra("pushStatus", "pushStatus");
                intent.putExtra("teachingId", msg.extra.get("teachingId"));
                // Concatenating with an empty string guarantees the extra is stored as a String
                // whatever the map returns.
                intent.putExtra("slideId", "" + msg.extra.get("slideId"));

                //课堂推送---智慧笔记
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(getApplicationContext(), FeedBackForFileActivity.class);
                startActivity(intent);
              } else {
                // Same extras as the file-feedback branch plus slideImage, which only the details
                // screen receives.
                Intent intent = new Intent();
                intent.putExtra("pushStatus", "pushStatus");
                intent.putExtra("teachingId", msg.extra.get("teachingId"));
                intent.putExtra("slideId", "" + msg.extra.get("slideId"));
                intent.putExtra("slideImage", msg.extra.get("slideImage"));

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(getApplicationContext(), FeedBackDetailsActivity.class);
                startActivity(intent);
              }

            }
          }
        };
        //使用自定义的NotificationHandler
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        // Notifications are muted for 60 seconds.
        mPushAgent.setMuteDurationSeconds(60);
        mPushAgent.setDisplayNotificationNumber(1);// 通知栏最多显示的通知数量
        mPushAgent.setNotificaitonOnForeground(false); //应用在前台时，是否弹出通知。
      }

      @Override
      public void onFailure(String s, String s1) {

      }
    });

    //绑定当前用户的推送别名
    mPushAgent.addAlias(getUserInfo().getUserId() + "_" + getUserInfo().getUSER_TYPE(),
        "whosyourdaddy", new UTrack.ICallBack() {
          @Override
          public void onMessage(boolean b, String s) {

          }
        });
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      builder.detectFileUriExposure();
    }
    // Device and app descriptions are kept in statics so other code can read them through the
    // static getters without a Context.
    ANDROID_VERSION = DeviceUtils.getSDKVersion();
    PHOTO_MODEL = DeviceUtils.getManufacturer() + DeviceUtils.getModel();
    APP_VERSION = AppUtils.getAppVersionName(this);

    // uploadException delegates to this presenter, so it must not be called before onCreate
    // reaches this line.
    presenter = new ExceptionPresenter();

    this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

      }

      @Override
      public void onActivityStarted(Activity activity) {
        // A count of 0 on a start means no activity was visible, that is, the app is coming back
        // to the foreground. For example, with A and B started the count is 2; stopping both
        // brings it to 0, and the next start takes this branch.
        if (count == 0) {
          //从后台回到前台，判断是不是PPT界面
          if (activity.getClass().getName().endsWith("PPTActivity") ||
              activity.getClass().getName().endsWith("PPTListNewActivity")) {
            // The check uses class-name suffixes, so any activity whose name ends with PPTActivity
            // or PPTListNewActivity keeps the teaching id and gets state "0".
            setOnlineState("0");
          } else {
            setOnlineState("1");
            setmTeachingId("");
          }
        }
        // Incremented after the check so the branch sees the count from before this activity
        // started.
        count++;
      }

      @Override
      public void onActivityResumed(Activity activity) {

      }

      @Override
      public void onActivityPaused(Activity activity) {

      }

      @Override
      public void onActivityStopped(Activity activity) {
        // Pairs with the increment in onActivityStarted; start and stop calls must stay balanced
        // for the foreground check to work.
        count--;

        if (count == 0) {
        }

      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

      }

      @Override
      public void onActivityDestroyed(Activity activity) {

      }
    });
    // Created last, with the application context, and exposed through the static field and
    // getmReceiver.
    mReceiver = new MyHomeBroadcastReceiver(getApplicationContext());
  }

  public void uploadException(String userOperate, String exceptionMessage, String stackTrace) {
    presenter.uploadException(userOperate, exceptionMessage, stackTrace);
  }

  public static String getAndroidVersion() {
    return ANDROID_VERSION;
  }

  public static String getPhoneModel() {
    return PHOTO_MODEL;
  }

  public static String getAppVersion() {
    return APP_VERSION;
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
  }

  /**
   * The next getUserInfo call creates a new UserInfo in place of the cleared one.
   */
  public static void clearUser() {
    mUserInfo = null;
  }

  public static ACache getAcache() {
    return mCache;
  }

  public static DUTApplication getInstance() {
    return mApplication;
  }

  public static int getIsShowUpdateDialog() {
    return isShowUpdateDialog;
  }

  /**
   * Writes the shared static field through an instance, so the value is visible to every caller of
   * getIsShowUpdateDialog.
   */
  public void setIsShowUpdateDialog(int isShowUpdateDialog) {
    this.isShowUpdateDialog = isShowUpdateDialog;
  }

  /**
   * Never returns null: a missing user is replaced by a new UserInfo that is cached for later
   * calls.
   */
  public static UserInfo getUserInfo() {
    if (mUserInfo == null) {
      mUserInfo = new UserInfo();
    }
    return mUserInfo;
  }
}
