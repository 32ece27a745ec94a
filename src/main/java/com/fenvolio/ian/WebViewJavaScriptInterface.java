package com.fenvolio.ian;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

/**
 * JS에서 Android를 접근하기 위한 Java Script Interface.
 */
public class WebViewJavaScriptInterface {
    /** JS 요청을 전달할 콜백 */
    protected WebViewJavaScriptInterfaceCallback m_callback = null;

    protected Context m_context = null;
    /**
     * Default name returned by getInterfaceName when the two-argument constructor is used. The
     * four-argument constructor and setInterfaceName replace it.
     */
    protected String m_strInterfaceName = "trWebView";
    /** 연결된 WebView */
    protected WebView m_webView = null;

    /**
     * 생성자.
     *
     * @param context 사용할 컨텍스트
     * @param webView 실제 표시할 WebView
     */
    public WebViewJavaScriptInterface(Context context, WebView webView) {
        // No callback is set here, so until setCallback every forwarding method does nothing and
        // the getters return "".
        m_context = context;
        m_webView = webView;
    }

    /**
     * 생성자.
     *
     * @param context 사용할 컨텍스트
     * @param webView WebView
     * @param strInterfaceName 인터페이스 이름
     * @param callback 콜백 인터페이스
     */
    public WebViewJavaScriptInterface(Context context, WebView webView, String strInterfaceName, WebViewJavaScriptInterfaceCallback callback) {
        m_context = context;
        m_webView = webView;
        m_callback = callback;
        m_strInterfaceName = strInterfaceName;
    }

    /**
     * App 버전을 가져온다.
     */
    @JavascriptInterface
    public String getAppVersion() {
        // WebView calls @JavascriptInterface methods on its own background thread, not the UI
        // thread, so every callback below runs off the main thread.
        return (null != m_callback) ? m_callback.onGetAppVersion() : "";
    }

    /**
     * 디바이스 토큰을 가져온다.
     */
    @JavascriptInterface
    public String getDeviceToken() {
        return (null != m_callback) ? m_callback.onGetDeviceToken() : "";
    }

    /**
     * 인터페이스 이름을 가져온다.
     */
    @JavascriptInterface
    public String getInterfaceName() {
        return m_strInterfaceName;
    }

    /**
     * WebView의 로그인 통지.
     */
    @JavascriptInterface
    public void login(String strMobileNumber) {
        if (null != m_callback) {
            m_callback.onLogin(strMobileNumber);
        }
    }

    /**
     * WebView의 로그아웃 통지.
     */
    @JavascriptInterface
    public void logout() {
        if (null != m_callback) {
            m_callback.onLogout();
        }
    }

    /**
     * WebView의 전화번호와 메시지 콘텐츠로 SMS 보내기 구현.
     */
    @JavascriptInterface
    public void sendSMS(String strTelephoneNumber, String strTextMessage) {
        if (null != m_callback) {
            m_callback.onSendSMS(strTelephoneNumber, strTextMessage);
        }
    }

    /**
     * WebView의 애플리케이션 바 설정 통지.
     */
    @JavascriptInterface
    public void setAppBar(String strType) {
        if (null != m_callback) {
            m_callback.onSetAppBar(strType);
        }
    }

    /**
     * WebView의 애플리케이션 바 백그라운드 색상 설정 통지.
     */
    @JavascriptInterface
    public void setAppBarBackgroundColor(String strColor) {
        if (null != m_callback) {
            m_callback.onSetAppBarBackgroundColor(strColor);
        }
    }

    /**
     * Callback 설정.
     *
     * @param callback 설정할 콜백
     */
    public void setCallback(WebViewJavaScriptInterfaceCallback callback) {
        m_callback = callback;
    }

    /**
     * 애플리케이션 바 뒤로가기 버튼 설정.
     */
    @JavascriptInterface
    public void setDisplayHomeAsUpEnabled(boolean bEnable) {
        if (null != m_callback) {
            m_callback.onSetDisplayHomeAsUpEnabled(bEnable);
        }
    }

    /**
     * 인터페이스 이름을 설정한다.
     */
    protected void setInterfaceName(String strInterfaceName) {
        m_strInterfaceName = strInterfaceName;
    }

    /**
     * OS와 Web 페이지 구분을 위한 함수.
     *
     * @return true 고정
     */
    @JavascriptInterface
    public boolean isAndroid() {
        // Always true, so a page can detect that it runs inside this bridge.
        return true;
    }

    /**
     * Web에서 이미지 공유.
     */
    @JavascriptInterface
    public void shareImage(String strChooserTitle, String strTitle, String strText, String strSubject, String strImageURL) {
        if (null != m_callback) {
            // strSubject and strText are passed in swapped order. onShareImage and onShareText in
            // WebViewActivity swap them back when filling the intent, so both sides must change
            // together.
            m_callback.onShareImage(strChooserTitle, strTitle, strSubject, strText, strImageURL);
        }
    }

    /**
     * Web에서 텍스트 공유.
     */
    @JavascriptInterface
    public void shareText(String strChooserTitle, String strTitle, String strText, String strSubject) {
        if (null != m_callback) {
            // Same swapped order as shareImage.
            m_callback.onShareText(strChooserTitle, strTitle, strSubject, strText);
        }
    }

    /**
     * App 버전을 표시한다.
     */
    @JavascriptInterface
    public void showAppVersion() {
        if (null != m_callback) {
            m_callback.onShowAppVersion();
        }
    }

    /**
     * 디버깅 설정 메뉴를 표시한다.
     *
     * @param bShow 표시 유무
     */
    @JavascriptInterface
    public void showDebugSettingMenu(boolean bShow) {
        if (null != m_callback) {
            m_callback.onShowDebugSettingMenu(bShow);
        }
    }

    /**
     * 메시지 박스를 띄운다.
     */
    @JavascriptInterface
    public void showMessageBox(String strTitle, String strMessage) {
        if (null != m_callback) {
            m_callback.onShowMessageBox(strTitle, strMessage);
        }
    }

    /**
     * 토스트 띄우기.
     */
    @JavascriptInterface
    public void showToast(String strMessage) {
        // Shown even without a callback, since it needs only m_context.
        Toast.makeText(m_context, strMessage, Toast.LENGTH_SHORT).show();
    }

    /**
     * 애플리케이션 바 타이틀 변경.
     *
     * @param strTitle 새로운 타이틀
     */
    @JavascriptInterface
    public void updateTitle(String strTitle) {
        if (null != m_callback) {
            m_callback.onUpdateTitle(strTitle);
        }
    }

    @JavascriptInterface
    public void visibleAppBarButton(int nIndex, boolean bVisible) {
        if (null != m_callback) {
            // nIndex is passed through unchecked, and any range rule belongs to the callback.
            m_callback.onVisibleAppBarButton(nIndex, bVisible);
        }
    }
}
