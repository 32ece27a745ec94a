package com.fenvolio.ian;

/**
 * JS 인터페이스의 요청을 처리하는 콜백 인터페이스.
 */
public interface WebViewJavaScriptInterfaceCallback {
    /** 디바이스 토큰을 가져온다.*/
    String onGetDeviceToken();
    
    /** 앱 버전을 가져온다.*/
    String onGetAppVersion();
    
    /** 텍스트를 공유한다. */
    void onShareText(String strChooserTitle, String strTitle, String strText, String strSubject);
    
    /** 이미지를 공유한다. */
    void onShareImage(String strChooserTitle, String strTitle, String strText, String strSubject, String strImageTag);

    /** 로그인을 통지한다.*/
    void onLogin(String _id);
    
    /** 로그아웃을 통지한다.*/
    void onLogout();
    
    /** 현재 버전을 표시한다.*/
    void onShowAppVersion();
    
    /** 메시지 박스를 표시한다.*/
    void onShowMessageBox(String strTitle, String strMessage);
    
    /**
     * 디버깅 설정 메뉴를 표시한다.
     *
     * @param bShow 디버깅 설정 메뉴 표시.
     */
    void onShowDebugSettingMenu(boolean bShow);

    /** 애플리케이션 바 버튼 표시. */
    void onVisibleAppBarButton(int nIndex, boolean bVisible);

    /** 애플리케이션 바 설정. */
    void onSetAppBar(String strType);

    /** 애플리케이션 바 백그라운드 색상 설정. */
    void onSetAppBarBackgroundColor(String strColor);

    /** 애플리케이션 바 뒤로가기. */
    void onSetDisplayHomeAsUpEnabled(boolean bEnable);

    /** SMS 보내기. */
    void onSendSMS(String strAddress, String strTextMessage);

    /** 애플리케이션 바 타이틀 변경. */
    void onUpdateTitle(String strTitle);
}
