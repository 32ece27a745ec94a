/*
 * Checks the three roles of the back key in MainActivity under Robolectric. It steps back through
 * WebView history and closes an open navigation panel. With neither, it asks for a second press
 * before the activity finishes.
 */
package com.fenvolio.ian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BackTest {
    private MainActivity m_activity;

    @Before
    public void setUp() {
        // setup runs the activity through create, start and resume, so the WebView and drawer
        // exist before each test.
        m_activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The back key, pressed and released as on the phone. */
    private void back() {
        m_activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        m_activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Idling the main looper runs the work the key events queued, so the asserts see its
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backWithHistoryGoesBackInTheWebView() {
        WebView webView = (WebView) m_activity.findViewById(R.id.web_view);
        shadowOf(webView).pushEntryToHistory("https://www.webapp.example/m_index_new.php");
        shadowOf(webView).pushEntryToHistory("https://www.webapp.example/board.php");
        back();
        assertEquals("https://www.webapp.example/m_index_new.php", webView.getUrl());
        // No toast shows that the press was spent on history, not on the exit prompt.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithThePanelOpenClosesIt() {
        DrawerLayout drawer = (DrawerLayout) m_activity.findViewById(R.id.drawer_layout);
        // False opens the panel at once, without animation, so it is fully open before back is
        // pressed.
        drawer.openDrawer(GravityCompat.START, false);
        back();
        // The panel slides shut as frames are drawn.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        View decor = m_activity.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneBackStaysAndTwoLeave() {
        back();
        assertFalse(m_activity.isFinishing());
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());

        // After a 2 s wait the earlier press no longer counts: the next back only warns again, and
        // only the press after it finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        back();
        assertFalse(m_activity.isFinishing());
        back();
        assertTrue(m_activity.isFinishing());
    }
}
