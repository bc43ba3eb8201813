/*
 * Wraps the EgamePay SDK. pay runs on the UI thread, where a static isPay flag turns a second
 * request into a "paying" toast instead of a second payment. The product ID is mapped to a billing
 * index and then to a tool alias, and the request is sent with SMS priority. Every listener
 * outcome clears the flag, and only paySuccess reports the purchase to the engine on the GL
 * thread.
 */
package com.renneza.game.third;

import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.renneza.game.IapUtils;
import com.renneza.game.JfyPayResponse;
import com.renneza.game.api.JfySDK;

import java.util.HashMap;
import java.util.Map;

public class CT {

    public static void init(JfySDK.LoginListener loginListener) {
        EgamePay.init(JfySDK.getInstance().getAct());
    }

    /**
     * Set when a payment starts and cleared by each of the three listener callbacks; it is the
     * only guard against overlapping payments.
     */
    static boolean isPay = false;
    
    public static void pay(final JfyPayResponse _payResponse) {
    	JfySDK.getInstance().getAct().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isPay) {
                    Toast.makeText(JfySDK.getInstance().getAct(), "正在支付...", Toast.LENGTH_SHORT).show();
                    return;
                }
                isPay = true;
                // Two-step mapping: product ID to billing index, then billing index to the alias
                // the SDK expects.
                String aliasValue = IapUtils.convertProductIdToBillingIndex(_payResponse._paymentID);
                final HashMap<String, String> payParams = new HashMap<String, String>();
                payParams.put("toolsAlias", IapUtils.getAliasBySku(aliasValue));
                payParams.put("priority", "sms");
                EgamePay.pay(JfySDK.getInstance().getAct(), payParams, new EgamePayListener() {

                    @Override
                    public void paySuccess(Map<String, String> params) {
                        isPay = false;
                        JfySDK.getInstance().getCocoAct().runOnGLThread(new Runnable() {

                            @Override
                            public void run() {
                                JfySDK.getInstance().purchaseSucceed(_payResponse._paymentID);
                            }
                        });
                    }

                    @Override
                    public void payFailed(Map<String, String> params, int errorCode) {
                        isPay = false;
                    }

                    @Override
                    public void payCancel(Map<String, String> params) {
                        isPay = false;
                    }
                });
            }
        });
    }
}
