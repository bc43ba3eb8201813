/*
 * Starts the whole app under Robolectric through App.start and checks what the activity sets up:
 * the GL view and its surface format, the SDKs it loads and the login and pay SDK chosen for this
 * build, how window focus, pause and resume are passed on, and the two exit paths. SDK behaviour
 * is read from the log lines the SDK classes write, so a changed log message fails these tests.
 */
package com.telritro.HT2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.opengl.GLSurfaceView;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;

import com.renneza.game.ThirdSDKManager;
import com.renneza.game.api.JfySDK;
import com.renneza.game.thirdSDK.CMSDK;
import com.renneza.game.thirdSDK.CTSDK;
import com.renneza.game.thirdSDK.CUSDK;
import com.renneza.game.thirdSDK.UCSDK;

import java.lang.reflect.Field;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void startShowsTheGlViewAndLoadsTheSdks() throws Exception {
        GameActivity activity = App.start().get();

        View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(content instanceof Cocos2dxGLSurfaceView);
        // GLSurfaceView keeps its config chooser in a private field, read here by reflection; the
        // chooser's six size fields are then compared with red 5, green 6, blue 5, alpha 0, depth
        // 16 and stencil 8.
        Field chooserField = GLSurfaceView.class.getDeclaredField("mEGLConfigChooser");
        chooserField.setAccessible(true);
        Object chooser = chooserField.get(content);
        String[] sizes = {"mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize"};
        int[] rgb565Depth16Stencil8 = {5, 6, 5, 0, 16, 8};
        for (int i = 0; i < sizes.length; i++) {
            Field size = chooser.getClass().getDeclaredField(sizes[i]);
            size.setAccessible(true);
            assertEquals(sizes[i], rgb565Depth16Stencil8[i], size.getInt(chooser));
        }

        // Each init is checked by its log line; the first carries this build's package name.
        assertTrue(App.logged("onApplicationCreate", "initSDK com.telritro.HT2.uc"));
        assertTrue(App.logged("be", "locale=us"));
        assertTrue(App.logged("GameInterface", "initializeApp"));
        assertTrue(App.logged("EgamePay", "init"));
        assertTrue(App.logged("UCGameSdk", "init app_id="));
        ThirdSDKManager manager = ThirdSDKManager.getInstance();
        // All three carrier SDK slots are filled, and UC is both the login and the pay SDK, the
        // same object.
        assertTrue(manager.CMSDK instanceof CMSDK && manager.CUSDK instanceof CUSDK && manager.CTSDK instanceof CTSDK);
        assertTrue(manager.getLoginSDK() instanceof UCSDK);
        assertSame(manager.getLoginSDK(), manager.getPaySDK());
    }

    @Test
    public void focusHidesTheSystemBarsAndIsPassedOnAsOneOrZero() {
        ActivityController<GameActivity> controller = App.start();
        // visible() attaches the window so the decor view exists; before any focus neither hide
        // flag is set.
        controller.visible();
        View decor = controller.get().getWindow().getDecorView();
        int bars = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        assertEquals(0, decor.getSystemUiVisibility() & bars);

        // Gaining focus sets both flags and passes 1 on; losing it passes 0.
        controller.windowFocusChanged(true);
        assertEquals(bars, decor.getSystemUiVisibility() & bars);
        assertTrue(App.logged("BEUtil", "onWindowFocusChanged 1"));

        controller.windowFocusChanged(false);
        assertTrue(App.logged("BEUtil", "onWindowFocusChanged 0"));
    }

    @Test
    public void pauseAndResumeReachUmengAndTheLoginSdk() throws Exception {
        ActivityController<GameActivity> controller = App.start();
        // Switching to the Baidu channel reloads the SDKs, which runs its init before pause and
        // resume are tried.
        App.channel("Baidu");
        assertTrue(App.logged("DKPlatform", "bdgameInit"));

        controller.pause();
        assertTrue(App.logged("DKPlatform", "pauseBaiduMobileStatistic"));

        controller.resume();
        assertTrue(App.logged("DKPlatform", "resumeBaiduMobileStatistic"));
        // Two messages: one from the resume inside App.start and one from the resume just above.
        assertEquals(2, App.count("MobclickAgent", "App resume from background"));
    }

    @Test
    public void exitAsksOnceAndAsksAgainAfterCancelOrDismissal() {
        GameActivity activity = App.start().get();
        // The activity's exit and the SDK's exit each show a confirm dialog; shown counts dialogs
        // across both, reaching 6.
        Runnable[] exits = {activity::exitWithUI, JfySDK.getInstance()::exitWithUI};
        int shown = 0;
        for (Runnable exit : exits) {
            // Two calls in a row add only one dialog, as a second request is ignored while one is
            // open.
            exit.run();
            exit.run();
            assertEquals(++shown, ShadowDialog.getShownDialogs().size());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
            assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            // After the negative button, and later after a plain dismiss, a new request shows a
            // fresh dialog.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            App.idle();

            exit.run();
            assertEquals(++shown, ShadowDialog.getShownDialogs().size());
            ShadowDialog.getLatestDialog().dismiss();
            App.idle();

            exit.run();
            assertEquals(++shown, ShadowDialog.getShownDialogs().size());
            Dialog last = ShadowDialog.getLatestDialog();
            last.dismiss();
            App.idle();
        }
        // Nothing here confirms, so the activity is not finishing.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitRunsTheLoginSdksOwnExitWhenItHasOne() throws Exception {
        GameActivity activity = App.start().get();
        // With Baidu as the login SDK its own exit runs instead of the dialog: nothing is shown,
        // the activity finishes and the process is killed.
        App.channel("Baidu");

        JfySDK.getInstance().exitWithUI();
        App.idle();

        assertTrue(App.logged("DKPlatform", "bdgameExit"));
        assertEquals(0, ShadowDialog.getShownDialogs().size());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
