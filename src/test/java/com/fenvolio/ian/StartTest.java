/*
 * Checks that Splash hands on to MainActivity and passes a url extra through so MainActivity loads
 * it. Without the extra, MainActivity loads the home page.
 */
package com.fenvolio.ian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /** Starts Splash with the intent, lets its 2 s pass and starts what it started. */
    private String startAndLoad(Intent intent) {
        Splash splash = Robolectric.buildActivity(Splash.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Splash must finish itself once it has started MainActivity.
        assertTrue(splash.isFinishing());

        // MainActivity is built from the very intent Splash started, so any extras arrive as
        // Splash set them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        return shadowOf((WebView) main.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    @Test
    public void splashHandsTheUrlToMainActivity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Splash.class);
        intent.putExtra("url", "https://www.webapp.example/board.php");
        assertEquals("https://www.webapp.example/board.php", startAndLoad(intent));
    }

    @Test
    public void withoutUrlMainActivityLoadsHome() {
        // With no url extra, MainActivity falls back to its home URL.
        assertEquals("https://www.webapp.example/m_index_new.php",
                startAndLoad(new Intent(RuntimeEnvironment.getApplication(), Splash.class)));
    }
}
