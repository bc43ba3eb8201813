// Stand-in for Baidu's single-player game SDK (a sign-in service with statistics, not rebuilt
// here): its callback.
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
    void onResponse(String response);
}
