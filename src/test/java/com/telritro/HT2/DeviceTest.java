/*
 * Checks AndroidUtil against device state that Robolectric shadows let a test set: SIM and phone
 * ids, settings, Wi-Fi, network, memory, external storage, package info and signature, the backup
 * of preference files to the card, the update prompts and the market links. Each test first starts
 * the app with App.start, so the running activity can serve as the context.
 */
package com.telritro.HT2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;

import com.rentetor.util.AndroidUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    @Test
    public void phoneFactsComeFromTheSimAndAreEmptyWhenRefused() {
        GameActivity activity = App.start().get();
        // App.sim grants READ_PHONE_STATE and sets the IMSI; the other phone facts go on the same
        // shadow.
        ShadowTelephonyManager phone = shadowOf(App.sim("460001234567890"));
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        phone.setDeviceId("860000000000001");
        phone.setLine1Number("13800000000");
        assertTrue(AndroidUtil.hasSimCard(activity));
        assertEquals("460001234567890", AndroidUtil.getIMSI(activity));
        assertEquals("860000000000001", AndroidUtil.getIMEI(activity));
        assertEquals("13800000000", AndroidUtil.getNativePhoneNumber(activity));

        // Without the permission the IMSI, IMEI and number reads give empty text instead of
        // throwing; the IMEI failure is the first AndroidUtil log entry, so the earlier reads
        // logged nothing.
        phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
        phone.setReadPhoneStatePermission(false);
        assertFalse(AndroidUtil.hasSimCard(activity));
        assertEquals("", AndroidUtil.getIMSI(activity));
        assertEquals("", AndroidUtil.getIMEI(activity));
        assertTrue(ShadowLog.getLogsForTag("AndroidUtil").get(0).msg.startsWith("getIMEI error: "));
        assertEquals("", AndroidUtil.getNativePhoneNumber(activity));
    }

    @Test
    public void systemFactsComeFromAndroid() {
        GameActivity activity = App.start().get();
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", AndroidUtil.getAndroidId(activity));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress("00:11:22:33:44:55");
        shadowOf(activity.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        assertEquals("00:11:22:33:44:55", AndroidUtil.getWIFI(activity));

        // The default shadow has an active network, giving 1; removing it gives 0.
        assertEquals(1, AndroidUtil.checkNetworkEnable(activity));
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(0, AndroidUtil.checkNetworkEnable(activity));

        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 3221225472 bytes divided by 1024 is 3145728, the value mem is expected to return.
        memory.availMem = 3221225472L;
        shadowOf(activity.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        assertEquals(3145728, AndroidUtil.mem(activity));

        // The card path follows the storage state: the external directory when mounted, empty text
        // when removed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath(), AndroidUtil.getSDCardPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertFalse(AndroidUtil.hasSDCard());
        assertEquals("", AndroidUtil.getSDCardPath());

        assertEquals(1, AndroidUtil.getVersionCode(activity, -1));
        assertEquals("1.0", AndroidUtil.getVersionName(activity));
        assertEquals("us", AndroidUtil.getLocale(activity));
        // The package is com.telritro.HT2.uc, so the upper-case name still counting as installed
        // means the lookup ignores case; an unknown name gives 0.
        assertEquals(1, AndroidUtil.isInstall(activity, "COM.TELRITRO.HT2.UC"));
        assertEquals(0, AndroidUtil.isInstall(activity, "com.example.none"));

        // One fixed signature is set on the app's package info, so the reported hash is pinned to
        // the expected hex.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature("0102")};
        assertEquals("0cb988d042a7f28dd5fe2b55b3f5ac7a", AndroidUtil.getSignatureMd5(activity));
    }

    /** The fixed paths are the device's own: here they are made on this machine and removed again. */
    @Test
    public void backupCopiesBothPreferenceFilesToTheSdCard() throws Exception {
        App.start();
        String pkg = "com.telritro.HT2.uc";
        // The source is the app's shared_prefs folder, holding the app's own preferences file and
        // Cocos2dxPrefsFile.xml.
        File src = new File("/data/data/" + pkg + "/shared_prefs");
        // The app's own folder on the card, which other apps can't read.
        File dst = new File("/sdcard/Android/data/" + pkg + "/files");
        try {
            src.mkdirs();
            Files.write(new File(src, pkg + "_preferences.xml").toPath(), "<map>app</map>".getBytes(StandardCharsets.UTF_8));
            // With only the app's file present the copy fails and logs copyRecordToSdCard
            // exception; once both exist, both reach the card with their text unchanged.
            AndroidUtil.copyRecordToSdCard(pkg);
            assertTrue(App.logged("dh", "copyRecordToSdCard exception"));
            Files.write(new File(src, "Cocos2dxPrefsFile.xml").toPath(), "<map>game</map>".getBytes(StandardCharsets.UTF_8));
            AndroidUtil.copyRecordToSdCard(pkg);
            assertEquals("<map>game</map>", Files.readString(new File(dst, "Cocos2dxPrefsFile.xml").toPath()));
            assertEquals("<map>app</map>", Files.readString(new File(dst, pkg + "_preferences.xml").toPath()));

            // A plain file where the target folder belongs makes creating that folder fail, logged
            // as makeDirs exception.
            delete(dst);
            assertTrue(dst.createNewFile());
            AndroidUtil.copyRecordToSdCard(pkg);
            assertTrue(App.logged("dh", "makeDirs exception"));
        } finally {
            // Cleanup runs even when an assertion fails; the listed parents go deepest first, and
            // File.delete leaves any folder that still holds other files.
            delete(new File("/data/data/" + pkg));
            delete(dst);
            for (String made : new String[] {"/sdcard/Android/data/" + pkg, "/sdcard/Android/data", "/sdcard/Android", "/sdcard", "/data/data", "/data"}) {
                new File(made).delete();
            }
        }
    }

    /**
     * Depth first: children go before their folder, since only an empty folder can be deleted;
     * listFiles is null for a plain file or a missing path, so the loop is skipped.
     */
    private static void delete(File file) {
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }

    @Test
    public void newVersionPromptsCantBeCancelledAndOpenTheMarketOrTheLink() {
        GameActivity activity = App.start().get();
        // Even indices are the plain prompts with a quit button; odd ones are the forced prompts,
        // given an empty quit label, whose negative button is hidden.
        Runnable[] prompts = {
            () -> AndroidUtil.popNewVersionDlgForMarketApp(activity, "v2", "com.x", "New", "Get", "Quit"),
            () -> AndroidUtil.popNewVersionDlgForMarketAppForce(activity, "v2", "com.x", "New", "", "Get"),
            () -> AndroidUtil.popNewVersionDlgForHttpDownload(activity, "v2", "http://h/x.apk", "New", "Get", "Quit"),
            () -> AndroidUtil.popNewVersionDlgForHttpForceDownload(activity, "v2", "http://h/x.apk", "New", "", "Get"),
        };
        for (int i = 0; i < prompts.length; i++) {
            prompts[i].run();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("New", shadowOf(dialog).getTitle());
            assertEquals("v2", shadowOf(dialog).getMessage());
            // None can be closed with back or an outside tap.
            assertFalse(shadowOf(dialog).isCancelable());
            assertEquals("Get", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
            int quit = dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility();
            assertEquals(i % 2 == 0 ? View.VISIBLE : View.GONE, quit);
            dialog.dismiss();
        }

        // What "Get" opens before the app exits.
        AndroidUtil.downloadAppFromMarket(activity, "com.x");
        assertEquals("market://details?id=com.x", shadowOf(activity).getNextStartedActivity().getDataString());
        AndroidUtil.downloadApp(activity, "http://h/x.apk");
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://h/x.apk", link.getDataString());
        // checkActivities(true) makes starting an intent no activity can take fail, so the market
        // call shows its toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        AndroidUtil.downloadAppFromMarket(activity, "com.x");
        assertEquals("Can not find google market on your device!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheMarketElseToasts() {
        GameActivity activity = App.start().get();
        // Rating opens the market page of this app's own package; when no activity can take it,
        // the given text is toasted.
        AndroidUtil.onRate(activity, "Thanks!");
        assertEquals("market://details?id=com.telritro.HT2.uc", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(activity.getApplication()).checkActivities(true);
        AndroidUtil.onRate(activity, "Thanks!");
        assertEquals("Thanks!", ShadowToast.getTextOfLatestToast());
    }
}
