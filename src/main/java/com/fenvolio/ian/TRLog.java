package com.fenvolio.ian;

import android.util.Log;

public class TRLog
{
	public static final String m_strEmpty = "";
	
	/**
	 * 로그에 사용되는 Tag
	 */
	public static String m_strTag = "applog";
	
	/**
	 * 로그에 사용되는 Tag
	 */
	public static String m_strTagTotal = "applogTotal";

	/**
	 * Log 로 표시
	 * @param strLogMessage	출력 문자열
	 */
	public static void log(String strLogMessage)
	{
		if ( strLogMessage == null )
		{
			strLogMessage = m_strEmpty;
		}

		// 로그에 정보 표시
		Log.i(m_strTag, strLogMessage);
	}
	
	/**
	 * Log 로 표시
	 * @param strLogMessage	출력 문자열
	 */
	public static void log(String strLogMessage, int nValue)
	{
		if ( strLogMessage == null )
		{
			strLogMessage = m_strEmpty;
		}
		String strLog = String.format("%s(%d)", strLogMessage, nValue);
		
		// 로그에 정보 표시
		Log.i(m_strTag, strLog);
	}
	
	
	
	/**
	 * Exception 을 Log 로 표시
	 * @param t	예외 객체
	 */
	public static void log(Throwable t)
	{
		// 로그에 정보 표시
		Log.i(m_strTag, "exception", t);
	}
	
	
	/**
	 * Log 로 표시
	 * @param strLogMessage	출력 문자열
	 */
	public static void logTotal(String strLogMessage)
	{
		if ( strLogMessage == null )
		{
			strLogMessage = m_strEmpty;
		}

		// 로그에 정보 표시
		Log.i(m_strTagTotal, strLogMessage);
	}

}
