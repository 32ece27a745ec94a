/*
 * Keeps the app's debug options in memory, loaded from the default shared preferences. update
 * resets every field through clear, then reads each preference key with a false or empty default.
 * enableDebugSetting and toggleDebugSetting change only the debug-settings flag and write it back
 * under the same key update reads.
 */
package com.fenvolio.ian;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DebugSettingsData {

    public boolean m_bUseURL = false;
    public String m_strStartURL = "";
    public String m_strStartPage = "";
    public boolean m_bUseReplace = false;
    public String m_strReplaceOldURL = "";
    public String m_strReplaceNewURL = "";
    public boolean m_bWebContentsDebuggingEnabled = false;
    public boolean m_bDebugSettings = false;

    /**
     * Sets the same defaults update uses when a preference is absent.
     */
    public void clear() {
        m_bUseURL = false;
        m_strStartURL = "";
        m_strStartPage = "";
        m_bUseReplace = false;
        m_strReplaceOldURL = "";
        m_strReplaceNewURL = "";
        m_bWebContentsDebuggingEnabled = false;
        m_bDebugSettings = false;
    }

    public void update(Context context) {
        // Clearing first means a failure partway through leaves the unread fields at defaults, not
        // stale values.
        clear();

        try {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
            m_bUseURL = sharedPref.getBoolean("debug_web_use_start_url_switch", false);
            m_strStartURL = sharedPref.getString("debug_web_use_start_url_base_text", "");
            m_strStartPage = sharedPref.getString("debug_web_use_start_page_text", "");

            m_bUseReplace = sharedPref.getBoolean("debug_web_use_replace_url_switch", false);
            m_strReplaceOldURL = sharedPref.getString("debug_web_use_replace_url_old_text", "");
            m_strReplaceNewURL = sharedPref.getString("debug_web_use_replace_url_new_text", "");

            m_bWebContentsDebuggingEnabled = sharedPref.getBoolean("debug_web_inspect_switch", false);

            m_bDebugSettings = sharedPref.getBoolean("debug_settings_switch", false);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void enableDebugSetting(Context context, boolean bEnable) {
        try {
            // The field changes before the write, so it is updated even if saving throws.
            m_bDebugSettings = bEnable;
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            SharedPreferences.Editor edit = pref.edit();
            edit.putBoolean("debug_settings_switch", m_bDebugSettings);
            // apply saves asynchronously; the in-memory value is already current.
            edit.apply();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void toggleDebugSetting(Context context) {
        enableDebugSetting(context, !m_bDebugSettings);
    }
}
