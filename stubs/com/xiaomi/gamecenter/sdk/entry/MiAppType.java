// Stand-in for the Xiaomi game-center SDK (a sign-in and billing service, not rebuilt here): the
// kind of app.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiAppType {
    offline
}
