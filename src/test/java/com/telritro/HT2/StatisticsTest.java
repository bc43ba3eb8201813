package com.telritro.HT2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.SharedPreferences;

import com.renneza.game.api.JfySDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    @Test
    public void gameEventsReachUmeng() throws Exception {
        ActivityController<GameActivity> controller = App.start();
        SharedPreferences counts = controller.get().getSharedPreferences("umeng_general_config", Context.MODE_PRIVATE);
        int gameEvents = counts.getInt("gkvc", 0);
        int customEvents = counts.getInt("ekvc", 0);
        JfySDK sdk = JfySDK.getInstance();
        // type, params: register, login and charge request record nothing.
        String[][] events = {
            {"0", ""}, {"1", ""}, {"2", "3"}, {"3", ""}, {"4", "6.0!coin"}, {"5", "sword!2.5!3"}, {"6", "10!2"},
            {"7", "L2"}, {"8", "L2"}, {"7", "L3"}, {"9", "L3"}, {"7", "L1"},
            {"10", "exit!a"}, {"11", "clear!bb"}, {"12", "gold"}, {"13", "custom!cc"},
        };
        for (String[] event : events) {
            sdk.reportGameEvent(Integer.parseInt(event[0]), event[1]);
            // Umeng refuses to finish a level that lasted no time at all.
            Thread.sleep(10);
        }
        controller.pause();

        // Level up, charge, buy, bonus, three level starts, a finish and a fail; then exit, clear,
        // achievement and custom. Umeng writes them on its own thread.
        SharedPreferences game = controller.get().getSharedPreferences("um_g_cache", Context.MODE_PRIVATE);
        for (int i = 0; i < 100 && !(game.contains("stat_game_level") && counts.getInt("ekvc", 0) > customEvents); i++) {
            Thread.sleep(50);
            App.idle();
        }
        assertEquals(gameEvents + 9, counts.getInt("gkvc", 0));
        assertEquals(customEvents + 4, counts.getInt("ekvc", 0));
        assertEquals("3", game.getString("stat_player_level", null));
        assertEquals("L1", game.getString("stat_game_level", null));

        assertThrows(ArrayIndexOutOfBoundsException.class, () -> sdk.reportGameEvent(14, "x"));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> sdk.reportGameEvent(-1, "x"));
    }
}
