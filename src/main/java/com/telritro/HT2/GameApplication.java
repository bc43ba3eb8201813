package com.telritro.HT2;

import android.app.Application;

import com.renneza.game.third.CU;

public class GameApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The Unicom SDK wants the Application itself, so it is started here rather than in GameActivity.
        CU.onApplicationCreate(this);
    }
}
