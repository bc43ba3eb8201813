// Stand-in for China Mobile's SMS billing SDK (a billing service, not rebuilt here): it answers
// later on the main thread through the callback that the game hands in, unpaid unless a test sets
// `paid`.
package cn.cmgame.billing.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class GameInterface {

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object result);
    }

    /** What doBilling answers: 1 (paid) when set, else 2 (failed). Only tests set it. */
    public static boolean paid = false;
    private static boolean initialized = false;

    public static void initializeApp(Activity activity) {
        initialized = true;
        Log.i("GameInterface", "initializeApp");
    }

    public static void doBilling(Activity activity, boolean useSms, boolean repeatable, String billingIndex,
            String cpParam, IPayCallback callback) {
        Log.i("GameInterface", "doBilling " + billingIndex + " repeatable=" + repeatable);
        int resultCode = paid && initialized ? 1 : 2;
        // The answer comes later, on the main thread, as after the SDK's own payment screen.
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onResult(resultCode, billingIndex, String.valueOf(resultCode)));
    }
}
