/*
 * A singleton that the game's Cocos2dx activity initializes once, after which it routes login,
 * purchases, exit and lifecycle events to whichever login and pay SDKs ThirdSDKManager holds.
 * _init stores the activity, loads a "key:value!" config file from a buffer directory, looks up
 * the package's manifest meta-data, and starts ThirdSDKManager and Umeng game analytics. Settings
 * come from three sources: manifest meta-data (getManifestVal), string resources (getConfigVal)
 * and the parsed config file (getToolConfigVal). The getters rely on fields set in _init, so init
 * must run first. The native methods carry purchase results and pause or resume signals into the
 * engine.
 */
package com.renneza.game.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.renneza.game.IapUtils;
import com.renneza.game.JfyPayResponse;
import com.renneza.game.Statistics;
import com.renneza.game.ThirdSDKManager;
import com.renneza.game.common.CBufDir;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.io.File;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class JfySDK {

    public interface LoginListener {
        void onSuccess(int resultCode, String msg);

        void onFailure(int resultCode, String msg);

        void onBack();
    }

    /**
     * Created eagerly when the class loads; the private constructor leaves getInstance as the only
     * way to reach it.
     */
    private static JfySDK _instance = new JfySDK();
    private Context _context = null;
    private Activity _activity = null;
    private Cocos2dxActivity _cocoAct = null;
    /**
     * Set while an exit dialog is pending so repeated back presses open only one dialog; cleared
     * on cancel or dismiss.
     */
    private boolean confirmExit = false;
    private boolean _isPayOperating = false;
    private Resources _res = null;
    private ApplicationInfo appInfo = null;
    private String _package = null;
    private String _productName = "jfy_HT";
    private String _configFileName = "config.txt";
    private String _configPath = null;
    private String _configContext = null;
    String[] _configArr = {"isTutorial", "true"};
    /**
     * Filled by parseConfig. It becomes null when no config file content was read, which is why
     * getToolConfigVal checks it for null.
     */
    private HashMap<String, String> _configMap = new HashMap<String, String>();

    private JfySDK() {
        Log.e("JfySDK", "JfySDK");
    }

    public static JfySDK getInstance() {
        return _instance;
    }

    public void init(Context ctx) {
        _init(ctx, false);
    }

    public void init(Context ctx, boolean isDebug) {
        _init(ctx, isDebug);
    }

    private void _init(Context ctx, boolean isDebug) {
        this._context = ctx;
        // ctx must really be a Cocos2dxActivity; otherwise these casts throw ClassCastException
        // before anything else is set up.
        this._activity = (Activity) ctx;
        this._cocoAct = (Cocos2dxActivity) ctx;
        this._res = ctx.getResources();
        String cacheDir = CBufDir.GetBufDir(_productName);
        // The config file is read before parseConfig runs, because parsing works on
        // _configContext.
        _configPath = cacheDir + File.separator;
        _configContext = CBufDir.readFile(_configPath + _configFileName);
        this.parseConfig();
        _package = "com.telritro.HT2";
        // The package name drives both getIdentifier lookups and the meta-data lookup below, so it
        // must be set before either is used.
        _package = _context.getPackageName();
        ThirdSDKManager.getInstance().init();
        try {
            // GET_META_DATA is needed for metaData to be filled. If the lookup fails, appInfo
            // stays null and getManifestVal cannot be used.
            appInfo = getContext().getPackageManager().getApplicationInfo(
                    _package, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        /** 调用Game Analytics SDK 设置是否开启调试模式 **/
        UMGameAgent.setDebugMode(isDebug);
        // Umeng refuses every game call until the game scenario is set.
        MobclickAgent.setScenarioType(ctx, MobclickAgent.EScenarioType.E_UM_GAME);
        /** 调用Game Analytics SDK 的初始化接口 **/
        UMGameAgent.init(ctx);
    }


    public void login() {
        if (ThirdSDKManager.getInstance().thirdLoginSDK != null) {
            ThirdSDKManager.getInstance().thirdLoginSDK.login(null);
        }
    }

    /**
     * A registered pay SDK takes precedence; only when none is set does the purchase go through
     * ThirdSDKManager's SMS payment.
     */
    public void purchaseProduct(String paymentID) {
        JfyPayResponse response = new JfyPayResponse(paymentID);
        if (ThirdSDKManager.getInstance().getPaySDK() != null) {
            ThirdSDKManager.getInstance().getPaySDK().pay(response);
        } else {
            ThirdSDKManager.getInstance().smsPay(response);
        }
    }

    public void reportGameEvent(int type, String info) {
        Statistics.getInstance().reportGameEvent(type, info);
    }

    public Context getContext() {
        return _context;
    }

    public Activity getAct() {
        return this._activity;
    }

    public Cocos2dxActivity getCocoAct() {
        return this._cocoAct;
    }

    // Get value in the Androidmainifest.xml
    public String getManifestVal(String key) {
        String ret = null;
        if ((appInfo.metaData != null) && (key.length() > 0) && !key.equals("")) {
            // Bundle.getInt yields 0 when the key is absent or holds a non-integer. A stored
            // integer such as 12345 is returned as "12345", while a string entry is read through
            // getString instead.
            int val = appInfo.metaData.getInt(key);
            if (val == 0) {
                ret = appInfo.metaData.getString(key);
            } else {
                ret = Integer.toString(val);
            }
        }
        return ret;
    }

    public String getConfigVal(String key) {
        int key_id = this.getResourceId(key);
        String ret = null;
        // Returns null when the string resource does not exist, so callers that chain .equals on
        // the result need the resource to be present.
        if (_res != null && key_id != 0) {
            ret = _res.getString(this.getResourceId(key));
        }
        return ret;
    }

    private int getResourceId(String value) {
        return this.getResourceId("string", value);
    }

    private int getResourceId(String type, String value) {
        int ret = 0;
        if (_res != null && _package != null) {
            // getIdentifier returns 0 for an unknown name, and 0 is also returned before init has
            // set _res and _package.
            ret = _res.getIdentifier(value, type, _package);
        }
        return ret;
    }

    public String getToolConfigVal(String key) {
        String value = "";
        // Returns "" rather than null for a missing key, or when no config file was loaded.
        if (_configMap != null && _configMap.get(key) != null) {
            value = _configMap.get(key);
        }
        return value;
    }

    // Config file format: "key:value!key:value..."
    private void parseConfig() {
        if (_configContext == null) {
            this._configMap = null;
        } else {
            // For example, "isTutorial:true!lang:cn" gives {isTutorial=true, lang=cn}. Every entry
            // needs a ':'; text after a second ':' is dropped, and a repeated key keeps its last
            // value.
            String[] arrConfig = _configContext.split("!");
            for (int i = 0; i < arrConfig.length; i++) {
                String[] tempConfig = arrConfig[i].split(":");
                _configMap.put(tempConfig[0], tempConfig[1]);
            }
        }
    }

    public IapUtils.SIMType getSimType() {
        Activity act = JfySDK.getInstance().getAct();
        IapUtils.SIMType type = IapUtils.SIMType.UnKnown;
        try {
            TelephonyManager manager = (TelephonyManager) act
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Needs the phone-state permission. Any exception here, such as a SecurityException,
            // is swallowed and the result stays UnKnown.
            String IMSI = manager.getSubscriberId();
            // The carrier is chosen by matching the start of the subscriber ID against fixed
            // prefix lists; an ID that matches none maps to UnKnown.
            if (IMSI == null) {
                type = IapUtils.SIMType.UnKnown;
            } else if (IMSI.startsWith("46000") || IMSI.startsWith("46002")
                    || IMSI.startsWith("46007") || IMSI.startsWith("46020")) {
                type = IapUtils.SIMType.ChinaMobile;
            } else if (IMSI.startsWith("46001") || IMSI.startsWith("46006")
                    || IMSI.startsWith("46009")) {
                type = IapUtils.SIMType.ChinaUnicom;
            } else if (IMSI.startsWith("46003") || IMSI.startsWith("46005")
                    || IMSI.startsWith("46011") || IMSI.startsWith("20404")) {
                type = IapUtils.SIMType.ChinaTele;
            } else {
                type = IapUtils.SIMType.UnKnown;
            }
        } catch (Exception e) {

        }
        return type;
    }

    public boolean isMusicEnabled() {
        return true;
    }

    public boolean isUseMoreGames() {
        return true;
    }

    public void showMoreGames() {

    }

    // Get the value whether quit through dialog box of channel.
    public boolean needQuitByChannel() {
        return true;
    }

    // exit game with dialog box UI.

    public void exitWithUI() {
        // When the login SDK reports that it handles exiting, its own exit flow replaces the local
        // dialog entirely.
        if (ThirdSDKManager.getInstance().thirdLoginSDK != null && ThirdSDKManager.getInstance().thirdLoginSDK.isExitGame()) {
            ThirdSDKManager.getInstance().thirdLoginSDK.exitGame();
            return;
        } else if (!confirmExit) {
            confirmExit = true;
            // The dialog has to be built on the UI thread because this method can be called from
            // the engine's GL thread.
            getAct().runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            JfySDK.getInstance().getAct());
                    builder.setTitle("退出游戏");
                    builder.setMessage("残忍退出游戏(^o^)？");
                    builder.setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    JfySDK.getInstance().getAct().finish();
                                    // finish alone would leave the process alive, so the process
                                    // is ended as well.
                                    System.exit(-1);
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    confirmExit = false;
                                }
                            });
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            confirmExit = false;
                        }
                    });
                    builder.create();
                    builder.show();
                }
            });
        }
    }

    /**
     * Pauses Umeng session tracking and the channel login SDK together. onResume mirrors this and
     * must be paired with it.
     */
    public void onPause() {
        UMGameAgent.onPause(getContext());
        if (ThirdSDKManager.getInstance().thirdLoginSDK != null) {
            ThirdSDKManager.getInstance().thirdLoginSDK.onPause();
        }
    }

    public void onResume() {

        UMGameAgent.onResume(getContext());
        if (ThirdSDKManager.getInstance().thirdLoginSDK != null) {
            ThirdSDKManager.getInstance().thirdLoginSDK.onResume();
        }
    }

    /**
     * Implemented in the engine's native library. The pay wrappers call purchaseSucceed on the GL
     * thread via runOnGLThread.
     */
    public native void purchaseSucceed(String productID);

    public native void purchaseCancel(String productID);

    public native void purchaseFailed(String productID);

    public native void resumeGame();

    public native void pauseGame();

}
