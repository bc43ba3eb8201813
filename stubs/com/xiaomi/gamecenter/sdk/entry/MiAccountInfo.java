// Stand-in for the Xiaomi game-center SDK (a sign-in and billing service, not rebuilt here): the
// signed-in account.
package com.xiaomi.gamecenter.sdk.entry;

public class MiAccountInfo {
}
