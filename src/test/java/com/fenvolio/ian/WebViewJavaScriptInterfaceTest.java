/*
 * Robolectric tests for the JavaScript bridge object that MainActivity registers on its WebView
 * under the name "trWebView". Before each test, setUp builds and starts a fresh activity and takes
 * the bridge from the shadow WebView, so each test calls bridge methods directly, as page script
 * would. The tests check the version and platform answers, that the share calls launch a chooser
 * that wraps a send intent, and that SMS opens an sms intent with address and body extras. They
 * also check that a device token handed to the activity is loaded into the WebView as a JavaScript
 * call.
 */
package com.fenvolio.ian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewJavaScriptInterfaceTest {
    private MainActivity m_activity;
    private WebViewJavaScriptInterface m_page;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so the WebView and its
        // interface exist before the lookup.
        m_activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cast fails the test if something other than a WebViewJavaScriptInterface is
        // registered under that name.
        m_page = (WebViewJavaScriptInterface) shadowOf((WebView) m_activity.findViewById(R.id.web_view))
                .getJavascriptInterface("trWebView");
    }

    @Test
    public void answersThePagesQuestions() {
        assertEquals("1.0", m_page.getAppVersion());
        assertTrue(m_page.isAndroid());
        assertEquals("trWebView", m_page.getInterfaceName());
    }

    @Test
    public void shareTextAndImageOpenAChooser() {
        m_page.shareText("Share with", "Title", "Text", "Subject");
        // The started activity is the chooser, and the real send intent sits in its EXTRA_INTENT
        // extra. getNextStartedActivity consumes the entry, so the later call returns the image
        // share.
        Intent send = shadowOf(m_activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Title", send.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Text", send.getStringExtra(Intent.EXTRA_TEXT));

        // The image share must carry the content URI in EXTRA_STREAM and use a generic image MIME
        // type.
        m_page.shareImage("Share with", "Title", "Text", "Subject", "content://images/1");
        send = shadowOf(m_activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Text", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("content://images/1"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sendSMSOpensAnSmsIntent() {
        m_page.sendSMS("01012345678", "hello");
        Intent sms = shadowOf(m_activity).getNextStartedActivity();
        assertEquals("sms", sms.getData().getScheme());
        assertEquals("01012345678", sms.getStringExtra("address"));
        assertEquals("hello", sms.getStringExtra("sms_body"));
    }

    @Test
    public void theDeviceTokenReachesThePageAsText() {
        m_activity.updateDeviceToken("APA91b:x-1");
        // Idling the main looper runs any work that updateDeviceToken queued, so the load can be
        // seen before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        // The token reaches the page as a quoted JavaScript string argument to
        // mobileInterface.onDeviceToken.
        assertEquals("javascript:mobileInterface.onDeviceToken(\"APA91b:x-1\");",
                shadowOf((WebView) m_activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
