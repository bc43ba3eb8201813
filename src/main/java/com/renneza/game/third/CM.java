/*
 * Wraps the GameInterface billing SDK. init initializes it on the activity. pay maps a product ID
 * to a billing index, using the Mi mapping when the channel_login_default string resource is "Mi",
 * then starts billing. On result code 1, success is reported to the engine on the GL thread,
 * unless the extra result object reads "10".
 */
package com.renneza.game.third;

import cn.cmgame.billing.api.GameInterface;

import com.renneza.game.IapUtils;
import com.renneza.game.JfyPayResponse;
import com.renneza.game.api.JfySDK;

public class CM {
    public static String billingIndex = null;

    public static void init(JfySDK.LoginListener loginListener) {
        GameInterface.initializeApp(JfySDK.getInstance()
                .getAct());
    }

    public static void pay(final JfyPayResponse _payResponse) {
        String billingIndex = IapUtils
                .convertProductIdToBillingIndex(_payResponse
                        ._paymentID);
        // getConfigVal returns null when that resource is missing, so it must be defined for every
        // build that uses this class.
        if (JfySDK
                .getInstance()
                .getConfigVal("channel_login_default")
                .equals("Mi")
                )

        {
            billingIndex = IapUtils
                    .MiConvertProductIdToBillingIndex(_payResponse
                            ._paymentID);
        }
        GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {

            @Override
            public void onResult(int resultCode,
                                 String billingIndex, Object o) {

                IapUtils.convertProductIdToBillingIndex(billingIndex);

                switch (resultCode) {
                    // 1: billing succeeded
                    case 1:
                        // The extra object must be non-null here; any value other than "10"
                        // reports the purchase, while "10" reports nothing.
                        if (!("10").equals(o.toString())) {
                            JfySDK.getInstance().getCocoAct()
                                    .runOnGLThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            JfySDK.getInstance()
                                                    .purchaseSucceed(
                                                            _payResponse._paymentID);
                                        }
                                    });
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // Whether the item can be bought more than once is decided by IapUtils for each billing
        // index.
        GameInterface.doBilling(JfySDK.getInstance().getAct(), true,
                IapUtils.checkIsRepeatable(billingIndex), billingIndex, null,
                payCallback);
    }
}
