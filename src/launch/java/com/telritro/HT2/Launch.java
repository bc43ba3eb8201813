package com.telritro.HT2;

import com.umeng.commonsdk.UMConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's start here: Robolectric (Android's stand-in) starts GameActivity through create, start
 * and resume with the app's own manifest, resources and Application, then the Android log goes to
 * standard output. Run it with the start command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        // Umeng's own log shows that it started.
        UMConfigure.setLogEnabled(true);
        try {
            Robolectric.buildActivity(GameActivity.class).create().start().resume();
        } finally {
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
                if (item.throwable != null) {
                    item.throwable.printStackTrace(System.out);
                }
            }
        }
    }
}
