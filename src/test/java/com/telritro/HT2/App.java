package com.telritro.HT2;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.res.Resources;
import android.os.Looper;
import android.telephony.TelephonyManager;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.paysdk.EgamePay;
import cn.uc.paysdk.SDKCore;

import com.qihoo.gamecenter.sdk.matrix.Matrix;
import com.renneza.game.ThirdSDKManager;
import com.renneza.game.api.JfySDK;
import com.telritro.HT2.uc.R;
import com.umeng.commonsdk.UMConfigure;
import com.unicom.dcLoader.Utils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.lang.reflect.Field;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Test helper: starts the app as Android does, and sets what the phone and the SDK stand-ins answer. */
public final class App {

    /** Android starts the app; every billing stand-in answers unpaid and sign-in succeeds. */
    public static ActivityController<GameActivity> start() {
        // Umeng's own log shows what it was told.
        UMConfigure.setLogEnabled(true);
        GameInterface.paid = EgamePay.paid = Utils.paid = MiCommplatform.paid = Matrix.paid = SDKCore.paid = false;
        MiCommplatform.signedIn = Matrix.signedIn = true;
        return Robolectric.buildActivity(GameActivity.class).create().start().resume();
    }

    /** Loads the login and pay SDKs again as if both channel strings in the build said `name`. */
    public static void channel(String name) throws Exception {
        JfySDK sdk = JfySDK.getInstance();
        Field res = JfySDK.class.getDeclaredField("_res");
        res.setAccessible(true);
        Resources real = (Resources) res.get(sdk);
        res.set(sdk, new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public String getString(int id) {
                boolean channel = id == R.string.channel_login_default || id == R.string.channel_pay_default;
                return channel ? name : super.getString(id);
            }
        });
        ThirdSDKManager manager = ThirdSDKManager.getInstance();
        manager.thirdLoginSDK = manager.thirdPaySDK = null;
        manager.init();
    }

    /** A SIM with this IMSI (null: none), readable by the app. */
    public static TelephonyManager sim(String imsi) {
        GameActivity activity = GameActivity.getGameActivity();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager manager = activity.getSystemService(TelephonyManager.class);
        shadowOf(manager).setSubscriberId(imsi);
        return manager;
    }

    /** The native game asks for a purchase, and the main thread runs until the SDK has answered. */
    public static void pay(String info) {
        JfySDK.getInstance().purchaseProduct(info);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static boolean logged(String tag, String msg) {
        return count(tag, msg) > 0;
    }

    public static long count(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(msg)).count();
    }

    /** Whether the native game was told that this product was bought. */
    public static boolean told(String productId) {
        return logged("game", "purchaseSucceed " + productId);
    }
}
