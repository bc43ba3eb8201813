/*
 * Starts the game activity through App.start and checks where JfySDK and AndroidUtil read their
 * settings: tool settings from config.txt in the jfy_HT folder on external storage, config values
 * from resources, and metadata from the manifest. Missing tool settings read as an empty string,
 * while missing config values and metadata read as null. The SIM type comes from the IMSI that
 * App.sim sets, and falls back to UnKnown.
 */
package com.telritro.HT2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;

import com.renneza.game.IapUtils.SIMType;
import com.renneza.game.api.JfySDK;
import com.rentetor.util.AndroidUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsComeFromResourcesConfigFileAndManifest() throws Exception {
        File bufDir = new File(Environment.getExternalStorageDirectory(), "jfy_HT");
        bufDir.mkdirs();
        // The file is written before App.start so that start-up reads it; entries are separated by
        // "!" and split at ":", giving isTutorial=true and music=off.
        Files.write(new File(bufDir, "config.txt").toPath(), "isTutorial:true!music:off".getBytes(StandardCharsets.UTF_8));
        // A new process starts with an empty map; the test sandbox keeps JfySDK from earlier tests.
        Field configMap = JfySDK.class.getDeclaredField("_configMap");
        configMap.setAccessible(true);
        configMap.set(JfySDK.getInstance(), new HashMap<String, String>());
        GameActivity activity = App.start().get();
        JfySDK sdk = JfySDK.getInstance();

        assertEquals("off", AndroidUtil.getToolConfigVal("music"));
        assertEquals("true", sdk.getToolConfigVal("isTutorial"));
        // The file has no sound key, so the result is "" rather than null.
        assertEquals("", sdk.getToolConfigVal("sound"));

        assertEquals("UC", AndroidUtil.getConfigVal("channel_pay_default"));
        assertEquals("HT2", sdk.getConfigVal("app_name"));
        assertNull(sdk.getConfigVal("no_such_string"));

        assertEquals("21", sdk.getManifestVal("UMENG_SOURCE"));
        assertEquals("umeng_appkey_placeholder", sdk.getManifestVal("UMENG_APPKEY"));
        assertEquals("umeng_appkey_placeholder", AndroidUtil.getMetaData(activity, "UMENG_APPKEY"));
        assertNull(AndroidUtil.getMetaData(activity, "NO_SUCH_KEY"));
    }

    @Test
    public void withoutAConfigFileTheBufferFolderIsMadeAndToolSettingsAreEmpty() {
        App.start();
        // With no config file, start-up still creates the folder.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "jfy_HT").isDirectory());
        assertEquals("", AndroidUtil.getToolConfigVal("music"));
    }

    @Test
    public void simTypeFollowsTheImsiPrefix() {
        App.start();
        JfySDK sdk = JfySDK.getInstance();
        String[][] prefixes = {
            {"46000", "ChinaMobile"}, {"46002", "ChinaMobile"}, {"46007", "ChinaMobile"}, {"46020", "ChinaMobile"},
            {"46001", "ChinaUnicom"}, {"46006", "ChinaUnicom"}, {"46009", "ChinaUnicom"},
            {"46003", "ChinaTele"}, {"46005", "ChinaTele"}, {"46011", "ChinaTele"}, {"20404", "ChinaTele"},
            {"31026", "UnKnown"},
        };
        for (String[] prefix : prefixes) {
            // Each IMSI is the five-digit prefix plus ten more digits, so 46000 becomes
            // 460001234567890; only the prefix decides the type.
            App.sim(prefix[0] + "1234567890");
            // The prefix is the failure message, so a failing row names itself.
            assertEquals(prefix[0], SIMType.valueOf(prefix[1]), sdk.getSimType());
        }
        App.sim(null);
        assertEquals(SIMType.UnKnown, sdk.getSimType());

        // A valid China Mobile IMSI still gives UnKnown once the permission is withdrawn.
        shadowOf(App.sim("460001234567890")).setReadPhoneStatePermission(false);
        assertEquals(SIMType.UnKnown, sdk.getSimType());
    }
}
