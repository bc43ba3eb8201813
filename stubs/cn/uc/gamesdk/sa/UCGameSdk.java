// Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): it keeps the
// game's callbacks and logs init and exit.
package cn.uc.gamesdk.sa;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.uc.gamesdk.sa.iface.open.UCCallbackListener;
import cn.uc.paysdk.face.commons.SDKCallbackListener;

public class UCGameSdk {

    private static final UCGameSdk instance = new UCGameSdk();
    private UCCallbackListener<String> exitListener;
    private SDKCallbackListener payListener;

    public static UCGameSdk defaultSdk() {
        return instance;
    }

    public void setCallback(int type, UCCallbackListener<String> listener) {
        exitListener = listener;
    }

    public void setCallback(int type, SDKCallbackListener listener) {
        payListener = listener;
    }

    public void init(Activity activity, Bundle params) {
        Log.i("UCGameSdk", "init app_id=" + params.getString("app_id"));
    }

    public void exit(Activity activity) {
        Log.i("UCGameSdk", "exit");
    }
}
