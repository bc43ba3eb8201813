package com.telritro.HT2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start here: Robolectric (Android's stand-in) starts GameActivity through create, start
 * and resume with the app's own manifest, resources and Application, and the Android log goes to
 * standard output. Run it with the start command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(GameActivity.class).create().start().resume();
    }
}
