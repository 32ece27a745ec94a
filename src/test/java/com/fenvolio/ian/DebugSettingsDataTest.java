package com.fenvolio.ian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
    public void updateReadsThePreferences() {
        PreferenceManager.getDefaultSharedPreferences(m_context).edit()
                .putBoolean("debug_web_use_start_url_switch", true)
                .putString("debug_web_use_start_url_base_text", "http://localhost:8080")
                .putString("debug_web_use_start_page_text", "index.php")
                .putBoolean("debug_web_use_replace_url_switch", true)
                .putString("debug_web_use_replace_url_old_text", "https://old.example")
                .putString("debug_web_use_replace_url_new_text", "http://localhost")
                .putBoolean("debug_web_inspect_switch", true)
                .commit();
        DebugSettingsData data = new DebugSettingsData();
        data.update(m_context);

        assertTrue(data.m_bUseURL);
        assertEquals("http://localhost:8080", data.m_strStarURL);
        assertEquals("index.php", data.m_strStartPage);
        assertTrue(data.m_bUseReplace);
        assertEquals("https://old.example", data.m_strReplaceOldURL);
        assertEquals("http://localhost", data.m_strReplaceNewURL);
        assertTrue(data.m_bWebContentsDebuggingEnabled);
        assertFalse(data.m_bDebugSettings);
    }

    @Test
    public void toggleDebugSettingPersists() {
        DebugSettingsData data = new DebugSettingsData();
        data.update(m_context);
        data.toggleDebugSetting(m_context);

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(m_context);
        assertTrue(pref.getBoolean("debug_settings_switch", false));
        DebugSettingsData reread = new DebugSettingsData();
        reread.update(m_context);
        assertTrue(reread.m_bDebugSettings);
    }
}
