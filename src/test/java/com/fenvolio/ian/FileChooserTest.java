/*
 * Tests the file chooser path from WebView to the app and back. The test calls MainActivity's
 * WebChromeClient as WebView would, finds the chooser intent it started for a result, and returns
 * a result to the activity. It then checks what the page's callback received, for both the
 * onShowFileChooser route and the older openFileChooser route.
 */
package com.fenvolio.ian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

/** The page's &lt;input type="file"&gt;, as WebView hands it to the app. */
@RunWith(RobolectricTestRunner.class)
public class FileChooserTest {
    /** What the page's input accepts. */
    static class Params extends WebChromeClient.FileChooserParams {
        /**
         * Kept as given, so an empty string or several types are passed on as they are.
         */
        private final String[] m_arrAcceptTypes;

        Params(String... arrAcceptTypes) {
            m_arrAcceptTypes = arrAcceptTypes;
        }

        @Override
        public int getMode() {
            // MODE_OPEN asks for one existing file.
            return MODE_OPEN;
        }

        @Override
        public String[] getAcceptTypes() {
            return m_arrAcceptTypes;
        }

        @Override
        public boolean isCaptureEnabled() {
            return false;
        }

        @Override
        public CharSequence getTitle() {
            return null;
        }

        @Override
        public String getFilenameHint() {
            return null;
        }

        @Override
        public Intent createIntent() {
            return null;
        }
    }

    /** The page's side: what it was answered, and how often. */
    static class Answer implements ValueCallback<Uri[]> {
        Uri[] m_arrValue;
        int m_nCount;

        @Override
        public void onReceiveValue(Uri[] value) {
            m_arrValue = value;
            // Counting calls lets a test see that the callback was answered once and not again
            // later.
            m_nCount++;
        }
    }

    private MainActivity m_activity;
    private WebView m_webView;

    @Before
    public void setUp() {
        m_activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        m_webView = (WebView) m_activity.findViewById(R.id.web_view);
    }

    /** The page asks for a file; returns the chooser that was started. */
    private Intent ask(Answer answer, String... arrAcceptTypes) {
        shadowOf(m_webView).getWebChromeClient().onShowFileChooser(m_webView, answer, new Params(arrAcceptTypes));
        // The app must start the chooser for a result; its intent is returned so the result can be
        // matched to it.
        ShadowActivity.IntentForResult started = shadowOf(m_activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        return started.intent;
    }

    @Test
    public void aPickedFileReachesThePage() {
        Answer answer = new Answer();
        Intent chooser = ask(answer, "image/*");
        // The real request, ACTION_GET_CONTENT, travels inside the chooser as EXTRA_INTENT.
        Intent getContent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("image/*", getContent.getType());

        shadowOf(m_activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        // The result's single data URI reaches the page as a one-element array.
        assertArrayEquals(new Uri[] { Uri.parse("content://media/1") }, answer.m_arrValue);
    }

    @Test
    public void aCancelledChooserAnswersNullAndThePageCanAskAgain() {
        Answer cancelled = new Answer();
        Intent chooser = ask(cancelled, "");
        assertEquals("*/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(m_activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(1, cancelled.m_nCount);
        // Cancelling still answers the page once, with null.
        assertNull(cancelled.m_arrValue);

        Answer again = new Answer();
        chooser = ask(again, "image/*", "application/pdf");
        assertEquals("*/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(m_activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://docs/2")));
        assertArrayEquals(new Uri[] { Uri.parse("content://docs/2") }, again.m_arrValue);
        // The first callback is not called again, so the second request did not answer the old
        // one.
        assertEquals(1, cancelled.m_nCount);
    }

    @Test
    public void anOlderWebViewGetsThePickedFile() {
        // openFileChooser takes a single-Uri callback, the form older WebViews call.
        final Uri[] arrValue = new Uri[1];
        ((WebViewActivity.FileChooserWebChromeClient) shadowOf(m_webView).getWebChromeClient()).openFileChooser(new ValueCallback<Uri>() {
            @Override
            public void onReceiveValue(Uri value) {
                arrValue[0] = value;
            }
        }, "image/*", "");
        // The request code lets the result be fed straight to onActivityResult below.
        int nRequestCode = shadowOf(m_activity).getNextStartedActivityForResult().requestCode;

        // A phone older than Lollipop, where only this callback is used.
        int nSdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to KITKAT so onActivityResult takes its pre-Lollipop branch; finally
        // puts it back for the other tests in the same JVM.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.KITKAT);
        try {
            m_activity.onActivityResult(nRequestCode, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", nSdk);
        }
        // A single Uri, not an array, reaches the old-style callback.
        assertEquals(Uri.parse("content://media/1"), arrValue[0]);
    }
}
