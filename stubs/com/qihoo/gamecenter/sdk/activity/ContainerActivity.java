// Stand-in for the 360 game-center SDK (a sign-in and billing service, not rebuilt here): the
// activity that its intents name; the stand-in Matrix answers them without starting it.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
