/*
 * Wraps the Xiaomi game center SDK in offline mode. init builds the app info from the mi_appId and
 * mi_key string resources with an offline type and horizontal orientation. login records success
 * in a static flag. pay checks, in order, for a payment already running, a price below 15 (handed
 * to SMS payment), and a missing login. Only then does it start a one-item offline payment whose
 * order ID and product code are both the payment ID. On code 0 the stored order ID is reported to
 * the engine on the GL thread.
 */
package com.renneza.game.third;

import com.renneza.game.JfyPayResponse;
import com.renneza.game.ThirdSDKManager;
import com.renneza.game.api.JfySDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppType;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOffline;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

public class Mi {
    /**
     * True from the start of a Mi payment until its callback, so further pay calls return silently
     * in between.
     */
    static boolean ispay = false;
    /**
     * Stored so the callback can report which product was bought; a later payment overwrites it
     * only after ispay has been cleared.
     */
    static String _orderId = null;
    private static boolean isLogin = false;

    public static void init(JfySDK.LoginListener loginListener) {

        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(JfySDK.getInstance().getConfigVal("mi_appId"));
        appInfo.setAppKey(JfySDK.getInstance().getConfigVal("mi_key"));
        appInfo.setAppType(MiAppType.offline);
        appInfo.setOrientation(ScreenOrientation.horizontal);
        MiCommplatform.Init(JfySDK.getInstance().getAct(),
                appInfo);
    }

    public static void login() {
        MiCommplatform.getInstance().miLogin(JfySDK.getInstance().getAct(),
                new OnLoginProcessListener() {

                    @Override
                    public void finishLoginProcess(int code,
                                                   MiAccountInfo arg1) {
                        // Only code 0 marks the user as logged in; any other code leaves isLogin
                        // unchanged, so pay will try to log in again.
                        switch (code) {
                            // 0: login succeeded
                            case 0:
                                isLogin = true;
                                break;
                            default:
                                break;
                        }
                    }

                });
    }


    public static void pay(final JfyPayResponse payResponse) {

        if (ispay) {
            return;
        }
        // Cheap items skip the Mi flow: for example, a price of 10 goes to SMS payment, while 15
        // or more continues below.
        if(payResponse._price < 15 )
        {
            ThirdSDKManager.getInstance().smsPay(payResponse);
            return;
        }
        // A user who is not logged in gets only the login prompt; this call makes no payment, so
        // the purchase has to be requested again after login.
        if (!isLogin) {
            login();
            return;
        }
        ispay = true;
        _orderId = payResponse._paymentID;

        MiBuyInfoOffline miBuy = new MiBuyInfoOffline();

        miBuy.setCpOrderId(payResponse._paymentID);
        miBuy.setProductCode(payResponse._paymentID);
        miBuy.setCount(1);
        MiCommplatform.getInstance().miUniPayOffline(JfySDK.getInstance().getAct(),
                miBuy, new OnPayProcessListener() {

                    @Override
                    public void finishPayProcess(int code) {
                        // Cleared for every result code so a failed or cancelled payment does not
                        // block the next one.
                        ispay = false;
                        switch (code) {
                            // 0: payment succeeded
                            case 0:
                                JfySDK.getInstance().getCocoAct()
                                        .runOnGLThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                JfySDK.getInstance()
                                                        .purchaseSucceed(_orderId);
                                            }
                                        });
                                break;
                            default:
                                break;
                        }
                    }
                });
    }
}
