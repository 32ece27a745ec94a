/*
 * Exercises the debug settings round trip in MainActivity: the menu item opens
 * DebugSettingsActivity for a result, the test writes the preferences directly, and delivering the
 * result makes MainActivity read them again. Through it the tests cover the start URL, WebView
 * inspection, the seven-tap unlock of the hidden menu item and URL replacement.
 */
package com.fenvolio.ian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

/**
 * The Config swaps in InspectShadowWebView so the static WebView debugging switch can be read
 * back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DebugSettingsTest.InspectShadowWebView.class)
public class DebugSettingsTest {
    /** Keeps what WebView was told of web contents debugging. */
    @Implements(WebView.class)
    public static class InspectShadowWebView extends ShadowWebView {
        static boolean s_bInspect;

        @Implementation
        public static void setWebContentsDebuggingEnabled(boolean bEnabled) {
            s_bInspect = bEnabled;
        }
    }

    private MainActivity m_activity;
    private WebView m_webView;

    @Before
    public void setUp() {
        m_activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        m_webView = (WebView) m_activity.findViewById(R.id.web_view);
    }

    private MenuItem menuItem() {
        // Runs queued main-thread work first, so a pending menu update is applied before the item
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) m_activity.findViewById(R.id.toolbar_app_bar)).getMenu().findItem(R.id.menu_debug_settings);
    }

    /** Opens the debug settings from the menu, saves these settings there and comes back. */
    private void changeSettings(String... arrSettings) {
        ShadowActivity activity = shadowOf(m_activity);
        ((Toolbar) m_activity.findViewById(R.id.toolbar_app_bar)).getMenu().performIdentifierAction(R.id.menu_debug_settings, 0);
        Intent intent = activity.getNextStartedActivityForResult().intent;
        // The item must have started DebugSettingsActivity for a result; the started intent is
        // reused below to return that result.
        assertEquals(DebugSettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Building the settings activity checks that it starts from that intent; the preferences
        // are written by the test, not through its screen.
        Robolectric.buildActivity(DebugSettingsActivity.class, intent).setup();

        android.content.SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(m_activity).edit();
        // Arguments come in key and value pairs: keys ending in switch are stored as booleans and
        // all others as strings, so ("debug_web_inspect_switch", "true") stores true; an odd count
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < arrSettings.length; i += 2) {
            if (arrSettings[i].endsWith("switch")) {
                edit.putBoolean(arrSettings[i], Boolean.parseBoolean(arrSettings[i + 1]));
            } else {
                edit.putString(arrSettings[i], arrSettings[i + 1]);
            }
        }
        // commit writes synchronously, so the values are in place before the result arrives.
        edit.commit();
        // A cancelled result with no data is enough for MainActivity to reread the settings, as
        // the asserts after each call show.
        activity.receiveResult(intent, Activity.RESULT_CANCELED, null);
    }

    @Test
    public void aNewStartUrlLoadsHomeThereAndNoChangeDoesNotReload() {
        m_webView.loadUrl("https://www.webapp.example/board.php");
        changeSettings();
        // With no setting changed, the page loaded before stays the last one loaded, so nothing
        // was reloaded.
        assertEquals("https://www.webapp.example/board.php", shadowOf(m_webView).getLastLoadedUrl());

        changeSettings("debug_web_use_start_url_switch", "true",
                "debug_web_use_start_url_base_text", "http://localhost:8080/",
                "debug_web_use_start_page_text", "index.php");
        assertEquals("http://localhost:8080/index.php", shadowOf(m_webView).getLastLoadedUrl());
    }

    @Test
    public void theInspectSwitchReachesWebView() {
        changeSettings("debug_web_inspect_switch", "true");
        assertTrue(InspectShadowWebView.s_bInspect);
        changeSettings("debug_web_inspect_switch", "false");
        assertFalse(InspectShadowWebView.s_bInspect);
    }

    @Test
    public void sevenQuickTapsOnTheTitleShowTheItem() {
        View title = m_activity.findViewById(R.id.text_view_title);
        assertFalse(menuItem().isVisible());

        // Six taps are too few, and seven spread over more than 2 s too slow.
        for (int i = 0; i < 6; i++) {
            title.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        for (int i = 0; i < 7; i++) {
            title.performClick();
            // Six 400 ms gaps put 2.4 s between the first and seventh tap.
            shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS);
        }
        assertFalse(menuItem().isVisible());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(m_activity).getBoolean("debug_settings_switch", false));
        assertEquals("https://www.webapp.example/m_index_new.php", shadowOf(m_webView).getLastLoadedUrl());

        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        for (int i = 0; i < 7; i++) {
            title.performClick();
        }
        // Seven taps with no time between them unlock the item and set the stored switch.
        assertTrue(menuItem().isVisible());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(m_activity).getBoolean("debug_settings_switch", false));

        // The page can hide it again.
        ((WebViewJavaScriptInterface) shadowOf(m_webView).getJavascriptInterface("trWebView")).showDebugSettingMenu(false);
        assertFalse(menuItem().isVisible());
    }

    @Test
    public void aReplacedUrlLoadsFromTheNewBase() {
        changeSettings("debug_web_use_replace_url_switch", "true",
                "debug_web_use_replace_url_old_text", "https://www.webapp.example",
                "debug_web_use_replace_url_new_text", "http://localhost:8080");
        // True means the client loaded the rewritten URL itself.
        assertTrue(shadowOf(m_webView).getWebViewClient().shouldOverrideUrlLoading(m_webView, "https://www.webapp.example/board.php?id=3"));
        assertEquals("http://localhost:8080/board.php?id=3", shadowOf(m_webView).getLastLoadedUrl());
        // A URL outside the old prefix is left to WebView.
        assertFalse(shadowOf(m_webView).getWebViewClient().shouldOverrideUrlLoading(m_webView, "https://other.example/a.php"));
    }
}
