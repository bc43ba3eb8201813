// Stand-in for the Xiaomi game-center SDK (a sign-in and billing service, not rebuilt here): it
// answers later on the main thread through the listeners that the game hands in: signed in unless a
// test clears `signedIn`, unpaid unless a test sets `paid`.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;

public class MiCommplatform {

    /** What miLogin answers: 0 (signed in) when set, else -1. Only tests change it. */
    public static boolean signedIn = true;
    /** What miUniPayOffline answers: 0 (paid) when set, else -1. Only tests set it. */
    public static boolean paid = false;
    private static MiCommplatform instance;

    public static void Init(Activity activity, MiAppInfo appInfo) {
        instance = new MiCommplatform();
        Log.i("MiCommplatform", "Init");
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Log.i("MiCommplatform", "miLogin");
        boolean success = signedIn;
        new Handler(Looper.getMainLooper()).post(
                () -> listener.finishLoginProcess(success ? 0 : -1, success ? new MiAccountInfo() : null));
    }

    public void miUniPayOffline(Activity activity, MiBuyInfoOffline buyInfo, OnPayProcessListener listener) {
        Log.i("MiCommplatform", "miUniPayOffline " + buyInfo);
        int code = paid ? 0 : -1;
        new Handler(Looper.getMainLooper()).post(() -> listener.finishPayProcess(code));
    }
}
