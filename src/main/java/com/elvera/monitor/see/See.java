package com.elvera.monitor.see;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry point of the monitor: the application the overlay is built on, and the door through which
 * SeeLogInterceptor hands its entries to the log panel.
 */
public class See {
    /**
     * SeeView.getInstance() builds the overlay on it, so it must be set before the first activity
     * resumes.
     */
    public static Application sApplication;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Called once from Application.onCreate: keeps the application and lets the overlay follow the
     * resumed activity.
     */
    public static void init(Application application) {
        sApplication = application;
        application.registerActivityLifecycleCallbacks(new SeeActivityLifecycleCallbacks());
    }

    /**
     * A request as it leaves, or a call that got an answer with a 2xx status.
     */
    public static void showNormal(int id, LogBean log) {
        show(log);
    }

    /**
     * A call that failed: a non-2xx answer, or an IOException (then log.getException() is set).
     */
    public static void showError(int id, LogBean log) {
        show(log);
    }

    /**
     * Called on OkHttp threads; the list belongs to the main thread. The entry replaces the one
     * with the same id that the interceptor showed when the request left.
     */
    private static void show(final LogBean log) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                LogView.mLogAdapter.addLog(log);
            }
        });
    }
}
