/*
 * Constructor takes a WebView and activity but stores neither.
 */
package com.fenvolio.ian;

import android.webkit.WebView;

public class AndroidBridge {
	
	private String TAG = "AndroidBridge";

	public AndroidBridge(final WebView browser, final MainActivity activity) {
	}

}
