/*
 * Holds an old URL and a new URL as a pair.
 */
package com.fenvolio.ian;

public class DebugReplaceUrlData {
    public String m_strOldUrl;
    public String m_strNewUrl;

    public DebugReplaceUrlData(String strOldUrl, String strNewUrl) {
        m_strOldUrl = strOldUrl;
        m_strNewUrl = strNewUrl;
    }
}
