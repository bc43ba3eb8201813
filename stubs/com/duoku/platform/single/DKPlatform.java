// Stand-in for Baidu's single-player game SDK (a sign-in service with statistics, not rebuilt
// here): init answers that it is done (function code 5001), bdgameExit answers later as the player
// confirming, and the statistic calls just log.
package com.duoku.platform.single;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;

public class DKPlatform {

    private static final DKPlatform instance = new DKPlatform();

    public static DKPlatform getInstance() {
        return instance;
    }

    public void init(Activity activity, boolean landscape, DKPlatformSettings.SdkMode mode, Object gameParam,
            Object extra, IDKSDKCallBack callback) {
        Log.i("DKPlatform", "init " + mode);
        callback.onResponse("{\"function_code\":5001}");
    }

    public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
        Log.i("DKPlatform", "bdgameInit");
        callback.onResponse("{}");
    }

    public void bdgameExit(Activity activity, IDKSDKCallBack callback) {
        Log.i("DKPlatform", "bdgameExit");
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse("{}"));
    }

    public void resumeBaiduMobileStatistic(Activity activity) {
        Log.i("DKPlatform", "resumeBaiduMobileStatistic");
    }

    public void pauseBaiduMobileStatistic(Activity activity) {
        Log.i("DKPlatform", "pauseBaiduMobileStatistic");
    }
}
