/*
 * Checks that toggleDebugSetting, on a DebugSettingsData freshly loaded by update, writes
 * debug_settings_switch as true to the default shared preferences. It also checks that a second
 * instance reading them through update sees m_bDebugSettings set.
 */
package com.fenvolio.ian;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugSettingsDataTest {
    private final Context m_context = RuntimeEnvironment.getApplication();

    @Test
    public void toggleDebugSettingPersists() {
        DebugSettingsData data = new DebugSettingsData();
        // Loading first gives the toggle a known starting state to flip.
        data.update(m_context);
        data.toggleDebugSetting(m_context);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(m_context);
        assertTrue(pref.getBoolean("debug_settings_switch", false));
        DebugSettingsData reread = new DebugSettingsData();
        reread.update(m_context);
        assertTrue(reread.m_bDebugSettings);
    }
}
