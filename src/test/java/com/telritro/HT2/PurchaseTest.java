/*
 * Drives purchases the way the native game asks for them, a price!productId!name string passed to
 * JfySDK.purchaseProduct, and checks which SDK gets which code and whether the game is told. The
 * channel and the SIM's IMSI choose the route; static paid flags on the SDK classes decide whether
 * a payment succeeds, and App.start sets them all false.
 */
package com.telritro.HT2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.uc.paysdk.SDKCore;

import com.renneza.game.api.JfySDK;
import com.renneza.game.third.Qihu;
import com.renneza.game.thirdClass.qihu.QihooUserInfo;
import com.rentetor.util.AndroidUtil;
import com.unicom.dcLoader.Utils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    @Test
    public void ucPaysWithAPayCodeBySimAndTellsTheGameOnlyWhenPaid() {
        App.start();
        App.sim("460001234567890");
        // With IMSI prefix 46000 UC gets the numeric code 002; with 46003 it gets the alias TOOL2
        // for the same product. The game is told only once SDKCore.paid is true.
        App.pay("6.0!com.telritro.ht2.coin2!Coins");
        assertTrue(App.logged("SDKCore", "pay 002 Coins 6.0"));
        assertFalse(App.told("com.telritro.ht2.coin2"));

        SDKCore.paid = true;
        App.sim("460031234567890");
        App.pay("6.0!com.telritro.ht2.coin2!Coins");
        assertTrue(App.logged("SDKCore", "pay TOOL2 Coins 6.0"));
        assertTrue(App.told("com.telritro.ht2.coin2"));
    }

    /** With no pay SDK, or one that pays by SMS (360, Baidu), the SIM's carrier takes the payment. */
    @Test
    public void smsPaymentGoesToTheSimsCarrier() throws Exception {
        App.start();
        // Sku 011 is one of the non-repeatable items, hence repeatable=false.
        String[][] routes = {
            // channel, IMSI, product, what the carrier's SDK is asked
            {"Qihu", "460021234567890", "com.telritro.ht2.supervalue_novicepack", "GameInterface", "doBilling 011 repeatable=false"},
            {"Baidu", "460011234567890", "com.telritro.ht2.coin3", "Utils", "pay 003"},
            {"null", "460111234567890", "com.telritro.ht2.diamond1", "EgamePay", "pay TOOL4"},
        };
        for (String[] route : routes) {
            App.channel(route[0]);
            App.sim(route[1]);
            App.pay("1.0!" + route[2] + "!Item");
            assertTrue(route[4], App.logged(route[3], route[4]));
            assertFalse(App.told(route[2]));

            // Setting all three carrier flags covers whichever SDK the route used; resetting them
            // keeps the next route unpaid.
            GameInterface.paid = Utils.paid = EgamePay.paid = true;
            App.pay("1.0!" + route[2] + "!Item");
            assertTrue(App.told(route[2]));
            GameInterface.paid = Utils.paid = EgamePay.paid = false;
        }

        // With no SIM the request ends in a toast.
        App.sim(null);
        App.pay("1.0!com.telritro.ht2.coin1!Item");
        assertEquals("请插入电话卡...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondTelecomOrUnicomPaymentWaitsForTheFirst() throws Exception {
        App.start();
        App.channel("null");
        // With the channel string null these IMSIs go to the carrier SDKs; each row names the SDK
        // and its expected call.
        String[][] carriers = {{"460031234567890", "EgamePay", "pay TOOL1"}, {"460061234567890", "Utils", "pay 001"}};
        for (String[] carrier : carriers) {
            App.sim(carrier[0]);
            ShadowToast.reset();
            // The second request comes before the main thread runs the first, so it only shows the
            // in-progress toast; after idle a third request goes through with no toast, so the SDK
            // is called twice.
            JfySDK.getInstance().purchaseProduct("1.0!com.telritro.ht2.coin1!Item");
            JfySDK.getInstance().purchaseProduct("1.0!com.telritro.ht2.coin1!Item");
            assertEquals("正在支付...", ShadowToast.getTextOfLatestToast());
            App.idle();
            App.pay("1.0!com.telritro.ht2.coin1!Item");
            // ShadowToast.reset above limits this count to this carrier's toasts.
            assertEquals(1, ShadowToast.shownToastCount());
            assertEquals(2, App.count(carrier[1], carrier[2]));
        }
    }

    @Test
    public void miPaysBySmsUnder15AndSignsInBeforeItsOwnPayment() throws Exception {
        App.start();
        App.channel("Mi");
        App.sim("460001234567890");
        // The 6.0 order goes to GameInterface as sku 002; the 30.0 order uses Mi's own SDK, which
        // signs in first.
        App.pay("6.0!com.telritro.ht2.diamond1!Gems");
        assertTrue(App.logged("GameInterface", "doBilling 002 repeatable=true"));

        App.pay("30.0!com.telritro.ht2.monthcard!Card");
        assertTrue(App.logged("MiCommplatform", "miLogin"));
        assertFalse(ShadowLog.getLogsForTag("MiCommplatform").stream().anyMatch(item -> item.msg.startsWith("miUniPay")));

        MiCommplatform.paid = true;
        App.pay("30.0!com.telritro.ht2.monthcard!Card");
        // The product id serves as both order id and product, with a count of 1.
        String buy = "miUniPayOffline order=com.telritro.ht2.monthcard product=com.telritro.ht2.monthcard count=1";
        assertTrue(App.logged("MiCommplatform", buy));
        assertTrue(App.told("com.telritro.ht2.monthcard"));
    }

    @Test
    public void loginRunsTheChannelsSignIn() throws Exception {
        App.start();
        // Signing in is refused here, so that only the Mi purchase test is ever signed in.
        MiCommplatform.signedIn = false;
        App.channel("Mi");
        AndroidUtil.thirdLogin();
        assertTrue(App.logged("MiCommplatform", "miLogin"));

        App.channel("Qihu");
        // Qihu's sign-in is posted to the main thread, so idle runs it before the Matrix call is
        // checked.
        JfySDK.getInstance().login();
        App.idle();
        assertTrue(App.logged("Matrix", "execute 257"));

        // With the channels disabled there is no sign-in, and asking for one is no crash.
        App.channel("null");
        JfySDK.getInstance().login();
    }

    @Test
    public void qihooCashierGetsThePayIntent() {
        App.start();
        // An empty user info still yields a cashier call, logged with product 100 and amount 100
        // once the main thread runs.
        Qihu.doSdkPay(new QihooUserInfo(), true);
        App.idle();
        assertTrue(App.logged("Matrix", "invokeActivity 1025 product=100 amount=100"));
    }
}
