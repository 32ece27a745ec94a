/*
 * Drives MainActivity through the object its WebView exposes to scripts as trWebView, calling its
 * methods directly as page script would. Each call is followed by idling the main looper before
 * the views, action bar, dialogs or last loaded URL are checked.
 */
package com.fenvolio.ian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The page's calls that change the screen, as the page makes them. */
@RunWith(RobolectricTestRunner.class)
public class PageCallsTest {
    private MainActivity m_activity;
    private WebViewJavaScriptInterface m_page;

    @Before
    public void setUp() {
        m_activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Taken from the shadow by its script name, so it is the very instance MainActivity
        // registered.
        m_page = (WebViewJavaScriptInterface) shadowOf(webView()).getJavascriptInterface("trWebView");
    }

    private WebView webView() {
        return (WebView) m_activity.findViewById(R.id.web_view);
    }

    private void idle() {
        // Runs what the calls queued on the main looper, so their view changes are in place.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void titleAndAppBar() {
        m_page.updateTitle("Notice");
        idle();
        assertEquals("Notice", ((TextView) m_activity.findViewById(R.id.text_view_title)).getText().toString());

        View appBar = m_activity.findViewById(R.id.toolbar_app_bar);
        m_page.setAppBarBackgroundColor("#FF0000");
        idle();
        assertEquals(Color.RED, ((ColorDrawable) appBar.getBackground()).getColor());
        m_page.setAppBarBackgroundColor("no colour");
        idle();
        // A string that is not a colour leaves the earlier red in place.
        assertEquals(Color.RED, ((ColorDrawable) appBar.getBackground()).getColor());

        m_page.setAppBar("hide");
        idle();
        assertFalse(m_activity.getSupportActionBar().isShowing());
        m_page.setAppBar("show");
        idle();
        assertTrue(m_activity.getSupportActionBar().isShowing());

        m_page.setDisplayHomeAsUpEnabled(true);
        idle();
        // Turning home-as-up on takes the drawer indicator off the toggle.
        assertFalse(m_activity.m_actionBarDrawerToggle.isDrawerIndicatorEnabled());

        View button = m_activity.findViewById(R.id.button_toolbar_01);
        // Button 1 is button_toolbar_01, hidden until the page shows it.
        assertEquals(View.GONE, button.getVisibility());
        m_page.visibleAppBarButton(1, true);
        idle();
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        // A click reports back to the page by loading a javascript: URL that calls
        // mobileInterface.onAppBarButton with the button's number.
        assertEquals("javascript:mobileInterface.onAppBarButton(1);", shadowOf(webView()).getLastLoadedUrl());
        m_page.visibleAppBarButton(2, false);
        idle();
        // Hiding button 2 leaves button 1 as it was.
        assertEquals(View.VISIBLE, button.getVisibility());
        m_page.visibleAppBarButton(1, false);
        idle();
        assertEquals(View.GONE, button.getVisibility());
    }

    @Test
    public void messageBoxAndAppVersionDialogs() {
        m_page.showMessageBox("Notice", "Saved.");
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Notice", shadowOf(dialog).getTitle().toString());
        assertEquals("Saved.", shadowOf(dialog).getMessage().toString());

        m_page.showAppVersion();
        idle();
        // The version dialog's message is the app's version, 1.0 here.
        assertEquals("1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void loginAndLogoutInTheHeader() {
        TextView userName = (TextView) m_activity.findViewById(R.id.text_view_user_name);
        m_page.login("user01");
        idle();
        assertEquals("user01", userName.getText().toString());
        m_page.logout();
        idle();
        // logout clears the header name to an empty string.
        assertEquals("", userName.getText().toString());
    }
}
