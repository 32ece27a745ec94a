/*
 * Builds the main screen: a Toolbar acting as action bar with a drawer toggle, title and user-name
 * labels, and a JavaScript-enabled WebView. onCreate stores each view in an inherited field and
 * hooks a JavaScript bridge that calls back into this activity. It then runs the version and debug
 * updates and loads the intent's url extra or the home URL.
 */
package com.fenvolio.ian;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * 앱 메인 화면: 앱 바, 네비게이션 슬라이드 패널과 WebView.
 */
public class MainActivity extends WebViewActivity {
    /** 페이지 이동을 WebView 안에서 하고, 디버깅용 URL 교체를 하는 WebViewClient. */
    class ReplaceUrlWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isDebugUseReplaceUrl()) {
                for (DebugReplaceUrlData data : m_listDebugReplaceUrl) {
                    if (url.startsWith(data.m_strOldUrl)) {
                        view.loadUrl(data.m_strNewUrl + url.substring(data.m_strOldUrl.length()));
                        // True tells WebView the app has loaded the page itself, so the original
                        // URL is not fetched.
                        return true;
                    }
                }
            }
            // False lets WebView load the URL in place.
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // App Bar, with the drawer toggle on its home button.
        m_drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        m_toolbarAppBar = (Toolbar) findViewById(R.id.toolbar_app_bar);
        setSupportActionBar(m_toolbarAppBar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        m_actionBarDrawerToggle = new ActionBarDrawerToggle(this, m_drawerLayout, m_toolbarAppBar,
                R.string.navigation_open, R.string.navigation_close);
        m_drawerLayout.addDrawerListener(m_actionBarDrawerToggle);
        // Runs after the listener is added, so the indicator matches the drawer's present state.
        m_actionBarDrawerToggle.syncState();
        m_textViewTitle = (TextView) findViewById(R.id.text_view_title);
        m_textViewUserName = (TextView) findViewById(R.id.text_view_user_name);

        // WebView, with the page's interface to the app.
        m_webView = (WebView) findViewById(R.id.web_view);
        m_webView.getSettings().setJavaScriptEnabled(true);
        m_webView.setWebViewClient(new ReplaceUrlWebViewClient());
        m_webView.setWebChromeClient(new FileChooserWebChromeClient());
        m_webViewJavaScriptInterface = new WebViewJavaScriptInterface(this, m_webView);
        m_webViewJavaScriptInterface.setCallback(this);
        m_webView.addJavascriptInterface(m_webViewJavaScriptInterface, m_webViewJavaScriptInterface.getInterfaceName());

        m_runMainActivity = this;

        updateAppVersion();
        updateDebugSettings();
        updateInspectSetting();

        String strURL = getIntent().getStringExtra("url");
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank url extra falls back
        // to the home URL.
        goURL(TextUtils.isEmpty(strURL) ? m_strHomeURL : strURL, false);
    }
}
