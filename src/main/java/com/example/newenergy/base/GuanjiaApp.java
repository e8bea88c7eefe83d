package com.example.newenergy.base;

import android.app.Application;

import com.elvera.monitor.see.See;

/**
 * The application: holds the logged-in user's token answer and the last known position, and starts the HTTP log overlay.
 */
public class GuanjiaApp extends Application {

    private static GuanjiaApp app;
    private TokenBean tokenBean;
    private String latitude = "";
    private String longitude = "";

    public static GuanjiaApp app() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        See.init(this);
    }

    public void setTokenBean(TokenBean tokenBean) {
        this.tokenBean = tokenBean;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
