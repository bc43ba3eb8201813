/*
 * Wraps the dcLoader Utils payment SDK. onApplicationCreate must initialize it with the
 * Application before any payment, since init here does nothing. pay runs on the UI thread and uses
 * a static isPay flag so that only one payment is open at a time. The billing index is chosen by
 * the channel_login_default resource and held in a static field until the result arrives. The flag
 * is cleared on any result, and only return code 1 reports success to the engine on the GL thread.
 */
package com.renneza.game.third;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.renneza.game.IapUtils;
import com.renneza.game.JfyPayResponse;
import com.renneza.game.api.JfySDK;
import com.unicom.dcLoader.Utils;

public class CU {
    /**
     * Read and set on the UI thread in pay, and cleared in the pay result callback whatever the
     * outcome.
     */
    static boolean isPay = false;
    public static String billingIndex = null;
    
    /**
     * Takes the Application rather than an Activity, so it belongs in Application.onCreate, ahead
     * of any pay call.
     */
    public static void onApplicationCreate(Application app) {
    	Utils.getInstances().initSDK(app, new Utils.UnipayPayResultListener() {
            @Override
            public void PayResult(String arg, int arg1, int arg2, String arg3) {
                Log.e("onApplicationCreate", arg);
            }
        });
    }

    public static void init(JfySDK.LoginListener loginListener) {
    }

    public static void pay(final JfyPayResponse _payResponse) {
    	
    	JfySDK.getInstance().getAct().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isPay) {
                    Toast.makeText(JfySDK.getInstance().getAct(), "正在支付...", Toast.LENGTH_SHORT).show();
                    return;
                }
                isPay = true;
                // getConfigVal returns null if the resource is missing, so channel_login_default
                // must exist in every build that ships this class.
                if(JfySDK
                        .getInstance()
                        .getConfigVal("channel_login_default")
                        .equals("Mi")
                        )

                {
                    CU.billingIndex = IapUtils
                            .MiConvertProductIdToBillingIndex(_payResponse
                                    ._paymentID);
                }
                else{
                    CU.billingIndex = IapUtils
                            .convertProductIdToBillingIndex(_payResponse
                                    ._paymentID);
                }
                Utils.getInstances().pay(JfySDK.getInstance().getAct(),
                		CU.billingIndex, new Utils.UnipayPayResultListener() {
                    @Override
					public void PayResult(String orderid, int returnCode, int i1, String obj) {
                        isPay = false;
                        // Only returnCode 1 reports a purchase; every other code just ends the
                        // payment, with no callback to the engine.
                        switch (returnCode) {
                            // 1: payment succeeded
                            case 1:
                                JfySDK.getInstance().getCocoAct().runOnGLThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        JfySDK.getInstance().purchaseSucceed(_payResponse._paymentID);
                                    }
                                });

                                break;
                            default:
                                break;
                        }
                        // Cleared after every result so a stale index is never left for the next
                        // payment.
                        CU.billingIndex = null;
                    }
                });
            }
        });
    }
}
