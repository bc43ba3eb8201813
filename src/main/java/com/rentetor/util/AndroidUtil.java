/*
 * Static helpers for an Android game: reading device identifiers, SIM, network, storage, package
 * version and manifest meta-data; passing login and config lookups to the JfySDK singleton; and
 * showing update dialogs. Several getters catch lookup failures and return an empty string, a
 * caller-supplied default or 0 instead of throwing, so callers can often skip null checks, though
 * getMetaData can still return null. The four update dialogs post themselves to the UI thread and
 * cannot be cancelled. Every button in them finishes the activity and ends the process with
 * System.exit(-1), after first opening either a market page or a plain URL where the button does
 * so.
 */
package com.rentetor.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.renneza.game.api.JfySDK;
import com.rentetor.SuperIOException;
import com.rentetor.logger.LoggerFactory;

import java.io.File;
import java.util.List;

public class AndroidUtil {

    public final static String RELEASE_MD5 = "15a5c243ebf36384dd59d420b6220558";
    public final static String DEBUG_MD5 = "9aa0552e5f8440e9c6c04a2fb69c97eb";

    /**
     * Keeps no state of its own; it relies on the JfySDK singleton, which GameActivity.onCreate
     * initialises with init(this).
     */
    public static void thirdLogin() {
        JfySDK.getInstance().login();
    }

    /**
     * True only when the SIM reports SIM_STATE_READY; absent, locked or unknown states give false,
     * and so does any exception, such as a null manager when there is no telephony service.
     */
    public static boolean hasSimCard(Context ctx) {
        boolean hasCard = false;
        try {
            TelephonyManager telephonyManager = (TelephonyManager)ctx.getSystemService(Activity.TELEPHONY_SERVICE);
            if (telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                hasCard = true;
            }
        } catch (Exception e) {
        }

        return hasCard;
    }

    /**
     * Gives an empty string both when the subscriber id is null and when the lookup throws, such
     * as a SecurityException when phone-state permission is missing.
     */
    public final static String getIMSI(Context ctx) {
        String retVal;

        try {
            TelephonyManager telephonyManager = (TelephonyManager)ctx.getSystemService(Activity.TELEPHONY_SERVICE);
            retVal = telephonyManager.getSubscriberId();
            if (retVal == null) {
                retVal = "";
            }
        } catch (Exception e) {
            retVal = "";
        }

        return retVal;
    }

    /**
     * get the android_id of android
     * 
     * @param ctx
     * @return
     */
    public static String getAndroidId(Context ctx) {
        // Returns the platform value unchanged; unlike the telephony getters it has no
        // empty-string fallback and no exception guard.
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Both config getters hand the key to JfySDK unchanged, so what an unknown key returns is
     * decided by the SDK.
     */
    public static String getConfigVal(String key) {
        return JfySDK.getInstance().getConfigVal(key);
    }

    public static String getToolConfigVal(String key) {
        return JfySDK.getInstance().getToolConfigVal(key);
    }

    /**
     * Has no try/catch, so a missing wifi service or a permission error reaches the caller; only a
     * null MAC is turned into an empty string.
     */
    public static String getWIFI(Context ctx) {
        WifiManager wifi = (WifiManager)ctx.getSystemService(Activity.WIFI_SERVICE);
        String macAddr = wifi.getConnectionInfo().getMacAddress();
        if (macAddr == null) {
            macAddr = "";
        }

        return macAddr;
    }

    /**
     * Unlike getIMSI, a failure is logged through LoggerFactory; retVal starts as an empty string,
     * so the catch path needs no assignment of its own.
     */
    public static String getIMEI(Context ctx) {
        String retVal = "";

        try {
            TelephonyManager telephonyManager = (TelephonyManager)ctx.getSystemService(Activity.TELEPHONY_SERVICE);
            retVal = telephonyManager.getDeviceId();
            if (retVal == null) {
                retVal = "";
            }
        } catch (Exception ex) {
            LoggerFactory.logger.error(AndroidUtil.class, "getIMEI error", ex.getMessage());
        }

        return retVal;
    }

    /**
     * Hashes only the encoded bytes of the first signing certificate; a package with no
     * signatures, or a failed package lookup, gives an empty string.
     */
    public static String getSignatureMd5(Context context) {
        String md5 = "";
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            md5 = (pinfo.signatures.length == 0) ? "" : MD5.getMD5(pinfo.signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
        }
        return md5;
    }

    /**
     * Returns available system memory in KiB: availMem is in bytes and the shift by 10 divides by
     * 1024, so 2,147,483,648 bytes becomes 2,097,152.
     */
    public static long mem(Activity activity) {
        ActivityManager activityManager = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(outInfo);
        return outInfo.availMem >> 10;
    }

    public static boolean hasSDCard() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts; read-only mounts and removed, unmounted or shared states all
        // return false.
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    public static String getSDCardPath() {
        // Empty string rather than null when storage isn't mounted, so callers must test for
        // emptiness before building paths on it.
        return hasSDCard() ? Environment.getExternalStorageDirectory().getAbsolutePath() : "";
    }

    /**
     * the phone number which was inserted into the Native SIM
     * 
     * @param ctx
     * @return
     */
    public static String getNativePhoneNumber(Context ctx) {
        // Both a null line number and any exception from the lookup give an empty string.
        String retVal;

        try {
            TelephonyManager telephonyManager = (TelephonyManager)ctx.getSystemService(Activity.TELEPHONY_SERVICE);
            retVal = telephonyManager.getLine1Number();
            if (retVal == null) {
                retVal = "";
            }
        } catch (Exception e) {
            retVal = "";
        }

        return retVal;
    }

    /**
     * Returns 1 or 0 rather than a boolean: 0 when there is no active network or it reports not
     * available. Only availability is tested, not whether the network is connected.
     */
    public static int checkNetworkEnable(Context context) {
        ConnectivityManager conManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = conManager.getActiveNetworkInfo();
        return (info == null || !info.isAvailable()) ? 0 : 1;
    }

    public static String getMetaData(Activity ctx, String key) {
        String value = "";
        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            // Only a failed package lookup gives an empty string; a missing key, or no meta-data at
            // all, gives null.
            value = appInfo.metaData == null ? null : appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return value;
    }

    /**
     * Copies two preference files to external storage. If the target directory can't be made, the
     * whole copy is dropped; a failure on one file is logged and the loop moves on to the next.
     */
    public static void copyRecordToSdCard(String packageName) {
        Log.e("dh", "copyRecordToSdCard");
        // Fixed paths: the preferences directory under /data/data is the source and the package's
        // own folder under /sdcard/Android/data, which other apps can't read, is the target.
        String dstDirName = "/sdcard/Android/data/" + packageName + "/files/";
        String srcDirName = "/data/data/" + packageName + "/shared_prefs/";
        try {
            IOUtil.makeDirs(new File(dstDirName));
        } catch (SuperIOException e1) {
            Log.e("dh", "makeDirs exception");
            return;
        }
        // The second name follows the default SharedPreferences naming, so a package named
        // com.example gives com.example_preferences.xml.
        String[] srcFiles = {"Cocos2dxPrefsFile.xml", packageName + "_preferences.xml"};
        for (int i = 0; i < srcFiles.length; i++) {
            try {
                IOUtil.copyFile(new File(srcDirName + srcFiles[i]), new File(dstDirName + srcFiles[i]));
            } catch (Exception e) {
                Log.e("dh", "copyRecordToSdCard exception");
            }
        }
    }

    /**
     * Optional update prompt: bt1 opens the market page for dlurl, which is used as a package id,
     * not a URL, and bt2 only quits.
     */
    public static void popNewVersionDlgForMarketApp(final Activity ctx, final String description, final String dlurl, final String title,
            final String bt1, final String bt2) {

        // Posted with runOnUiThread so this can be called from any thread; the dialog must be
        // built and shown on the UI thread.
        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndroidUtil.downloadAppFromMarket(ctx, dlurl);
                        ctx.finish();
                        // finish alone would only close this activity; exit(-1) ends the whole
                        // process, including the loaded native library.
                        System.exit(-1);
                    }
                };
                DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ctx.finish();
                        System.exit(-1);
                    }
                };
                AlertDialog dlg = new AlertDialog.Builder(ctx).setTitle(title).setMessage(description).setPositiveButton(bt1, listener1)
                        .setNegativeButton(bt2, listener2).create();
                // Not cancelable, so back presses and outside taps can't close it; the buttons are
                // the only way out, and each ends the process.
                dlg.setCancelable(false);
                dlg.show();
            }
        });
    }

    /**
     * Forced variant with a single button, so going to the market page and exiting is the only way
     * out.
     */
    public static void popNewVersionDlgForMarketAppForce(final Activity ctx, final String description, final String dlurl, final String title,
            final String args, final String bt) {

        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndroidUtil.downloadAppFromMarket(ctx, dlurl);
                        ctx.finish();
                        System.exit(-1);
                    }
                };
                AlertDialog dlg = new AlertDialog.Builder(ctx).setTitle(title).setMessage(description).setPositiveButton(bt, listener1).create();
                dlg.setCancelable(false);
                dlg.show();
            }
        });
    }

    /**
     * Same flow as the market dialog, but the positive button passes dlurl, a full URL, to
     * downloadApp, which opens it with ACTION_VIEW.
     */
    public static void popNewVersionDlgForHttpDownload(final Activity ctx, final String description, final String dlurl, final String title,
            final String bt1, final String bt2) {

        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndroidUtil.downloadApp(ctx, dlurl);
                        ctx.finish();
                        System.exit(-1);
                    }
                };
                DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ctx.finish();
                        System.exit(-1);
                    }
                };
                AlertDialog dlg = new AlertDialog.Builder(ctx).setTitle(title).setMessage(description).setPositiveButton(bt1, listener1)
                        .setNegativeButton(bt2, listener2).create();
                dlg.setCancelable(false);
                dlg.show();
            }
        });
    }

    /**
     * Forced HTTP variant: its single button opens dlurl and then exits.
     */
    public static void popNewVersionDlgForHttpForceDownload(final Activity ctx, final String description, final String dlurl, final String title,
            final String args, final String bt) {

        ctx.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogInterface.OnClickListener listener1 = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AndroidUtil.downloadApp(ctx, dlurl);
                        ctx.finish();
                        System.exit(-1);
                    }
                };
                AlertDialog dlg = new AlertDialog.Builder(ctx).setTitle(title).setMessage(description).setPositiveButton(bt, listener1)
                        .create();
                dlg.setCancelable(false);
                dlg.show();
            }
        });
    }

    /**
     * defValue comes back only when the lookup throws NameNotFoundException.
     */
    public static int getVersionCode(Activity ctx, int defValue) {
        int versonCode = defValue;
        try {
            versonCode = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versonCode;
    }

    /**
     * Empty on lookup failure, but a versionName read from the manifest can itself be null.
     */
    public static String getVersionName(Context ctx) {
        String versionName = "";
        try {
            versionName = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public static String getLocale(Activity ctx) {
        // Gives the lowercased country of the configuration locale, not its language: a zh_CN
        // locale yields "cn", and a locale with no country yields an empty string.
        return ctx.getResources().getConfiguration().locale.getCountry().toLowerCase();
    }

    /**
     * Has no exception handling, so an ActivityNotFoundException for a URI no app can open reaches
     * the caller.
     */
    public static void downloadApp(Context ctx, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        ctx.startActivity(intent);
    }

    public static void downloadAppFromMarket(final Activity ctx, final String url) {
        try {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + url));
            ctx.startActivity(goToMarket);
        } catch (Exception e) {
            ctx.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.alertShort(ctx, "Can not find google market on your device!");
                }
            });
        }
    }

    public static int isInstall(Context ctx, String appid) {// 遍历所有已安装的包名，与 appid 比较来判断是否安装
        PackageManager manager = ctx.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        boolean installed = false;
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pkgInfo = pkgList.get(i);
            // equalsIgnoreCase lets an appid that differs only in case count as installed; the
            // loop stops at the first match.
            if (pkgInfo.packageName.equalsIgnoreCase(appid)) {
                installed = true;
                break;
            }
        }
        return installed ? 1 : 0;
    }

    /**
     * Opens this app's own market page. Unlike downloadAppFromMarket, the fallback shows the
     * caller's msg and is not posted with runOnUiThread, so the caller must already be on a thread
     * that can show a toast, such as the UI thread.
     */
    public static void onRate(final Activity ctx, final String msg) {
        try {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ctx.getPackageName()));
            ctx.startActivity(goToMarket);
        } catch (Exception e) {
            ToastUtil.alertShort(ctx, msg);
        }
    }
}
