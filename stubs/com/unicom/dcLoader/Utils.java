// Stand-in for China Unicom's SMS billing SDK (a billing service, not rebuilt here): it answers pay
// later on the main thread through the listener that the game hands in, unpaid unless a test sets
// `paid`, and refuses to pay until initSDK has run.
package com.unicom.dcLoader;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Utils {

    public interface UnipayPayResultListener {
        void PayResult(String code, int flag, int flag2, String error);
    }

    /** What pay answers: 1 (paid) when set, else 2 (failed). Only tests set it. */
    public static boolean paid = false;
    private static final Utils instance = new Utils();
    private Application application;

    public static Utils getInstances() {
        return instance;
    }

    public void initSDK(Application app, UnipayPayResultListener listener) {
        application = app;
        listener.PayResult("initSDK " + app.getPackageName(), 1, 0, "");
    }

    public void pay(Activity activity, String billingIndex, UnipayPayResultListener listener) {
        Log.i("Utils", "pay " + billingIndex);
        int flag = paid && application != null ? 1 : 2;
        new Handler(Looper.getMainLooper()).post(
                () -> listener.PayResult(billingIndex, flag, 0, flag == 1 ? "" : "unpaid"));
    }
}
