// Stand-in for Baidu's single-player game SDK (a sign-in service with statistics, not rebuilt
// here): its settings.
package com.duoku.platform.single;

public class DKPlatformSettings {

    public enum SdkMode {
        SDK_BASIC
    }
}
