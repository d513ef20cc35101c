/* Stand-in for the Audience Network SDK (why: see AdView.java); only what AdsFacebookBanner calls. */
package com.facebook.ads;

public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;
    public static final int LOAD_TOO_FREQUENTLY_ERROR_CODE = 1002;

    private final int m_errorCode;
    private final String m_errorMessage;

    public AdError(int errorCode, String errorMessage) {
        m_errorCode = errorCode;
        m_errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return m_errorCode;
    }

    public String getErrorMessage() {
        return m_errorMessage;
    }
}
