// Stand-in for the 360 game-center SDK (a sign-in and billing service, not rebuilt here): it
// answers later on the main thread through the callback that the game hands in: signed in unless a
// test clears `signedIn`, unpaid unless a test sets `paid`.
package com.qihoo.gamecenter.sdk.matrix;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qihoo.gamecenter.sdk.common.IDispatcherCallback;

public class Matrix {

    /** What execute answers to the login intent: error_code 0 when set, else -1. Only tests change it. */
    public static boolean signedIn = true;
    /** What invokeActivity answers to the pay intent: error_code 0 when set, else -1. Only tests set it. */
    public static boolean paid = false;

    public static void init(Activity activity) {
        Log.i("Matrix", "init");
    }

    public static void execute(Activity activity, Intent intent, IDispatcherCallback callback) {
        Log.i("Matrix", "execute " + intent.getIntExtra("function_code", 0));
        answer(callback, signedIn);
    }

    public static void invokeActivity(Activity activity, Intent intent, IDispatcherCallback callback) {
        Log.i("Matrix", "invokeActivity " + intent.getIntExtra("function_code", 0) + " product="
                + intent.getStringExtra("product_id") + " amount=" + intent.getStringExtra("amount"));
        answer(callback, paid);
    }

    private static void answer(IDispatcherCallback callback, boolean success) {
        String data = "{\"error_code\":" + (success ? 0 : -1) + "}";
        new Handler(Looper.getMainLooper()).post(() -> callback.onFinished(data));
    }
}
