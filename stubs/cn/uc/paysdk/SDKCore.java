// Stand-in for the UC game SDK (a sign-in and billing service, not rebuilt here): its pay answers
// later on the main thread through the listener that the game hands in, unpaid unless a test sets
// `paid`.
package cn.uc.paysdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.uc.paysdk.face.commons.Response;
import cn.uc.paysdk.face.commons.SDKCallbackListener;
import cn.uc.paysdk.face.commons.SDKError;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKCore {

    /** What pay answers: a Response of type 101 (paid) when set, else an SDKError. Only tests set it. */
    public static boolean paid = false;

    public static void pay(Activity activity, Intent intent, SDKCallbackListener listener) throws JSONException {
        Log.i("SDKCore", "pay " + intent.getStringExtra("pay_code") + " " + intent.getStringExtra("product_name")
                + " " + intent.getStringExtra("order_amount"));
        Handler main = new Handler(Looper.getMainLooper());
        if (!paid) {
            main.post(() -> listener.onErrorResponse(new SDKError("unpaid")));
            return;
        }
        JSONObject order = new JSONObject().put("CP_ORDER_ID", intent.getStringExtra("cp_order_id"))
                .put("PAY_MONEY", intent.getStringExtra("order_amount"))
                .put("PRO_NAME", intent.getStringExtra("product_name"));
        main.post(() -> listener.onSuccessful(0, new Response(101, order.toString(), 1)));
    }
}
