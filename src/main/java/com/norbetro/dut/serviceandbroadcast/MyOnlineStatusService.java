/*
 * Keeps calling ExceptionPresenter.onlineStatus through a Handler on the thread that creates the
 * service: once right after each start, then every REPORT_INTERVAL until the service is destroyed.
 * onCreate builds the presenter before any start posts the runnable. The runnable reschedules
 * itself, and onDestroy removes the pending run so no report follows.
 */
package com.norbetro.dut.serviceandbroadcast;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.norbetro.dut.presenter.exception.ExceptionPresenter;

/**
 * 在线状态上报：启动时及之后每 30 秒上报一次 DUTApplication 的在线状态，停止服务即停止上报
 */
public class MyOnlineStatusService extends Service {

    /**
     * 30 * 1000 ms, so reports are 30 seconds apart.
     */
    private static final long REPORT_INTERVAL = 30 * 1000;

    private final Handler mHandler = new Handler();
    private ExceptionPresenter mPresenter;

    private final Runnable mReportRunnable = new Runnable() {
        @Override
        public void run() {
            mPresenter.onlineStatus();
            // Rescheduling only after the report keeps at most one pending run.
            mHandler.postDelayed(this, REPORT_INTERVAL);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mPresenter = new ExceptionPresenter();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated start reports at once and restarts the period, never runs two loops.
        mHandler.removeCallbacks(mReportRunnable);
        mHandler.post(mReportRunnable);
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service, so
        // reporting stays off until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mReportRunnable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is start-only; binding returns no interface.
        return null;
    }
}
