// Stand-in for China Telecom's SMS billing SDK (a billing service, not rebuilt here): it answers
// later on the main thread through the listener that the game hands in, unpaid unless a test sets
// `paid`.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Map;

public class EgamePay {

    /** What pay answers: paySuccess when set, else payFailed. Only tests set it. */
    public static boolean paid = false;
    private static boolean initialized = false;

    public static void init(Activity activity) {
        initialized = true;
        Log.i("EgamePay", "init");
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
        Log.i("EgamePay", "pay " + params.get("toolsAlias"));
        boolean success = paid && initialized;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (success) {
                listener.paySuccess(params);
            } else {
                listener.payFailed(params, -1);
            }
        });
    }
}
