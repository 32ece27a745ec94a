package com.fenvolio.ian;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * 디버깅 설정 화면. The settings are kept in the default shared preferences, where
 * DebugSettingsData reads them.
 */
public class DebugSettingsActivity extends PreferenceActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.debug_settings);
    }
}
