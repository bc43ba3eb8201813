// Stand-in for the Xiaomi game-center SDK (a sign-in and billing service, not rebuilt here): the
// listener of miUniPayOffline.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
    void finishPayProcess(int code);
}
