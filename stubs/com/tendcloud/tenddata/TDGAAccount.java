/* Stand-in for TalkingData game analytics (why: see TalkingDataGA.java); only what TalkingDataTracker calls. */
package com.tendcloud.tenddata;

public class TDGAAccount {

    private final String m_accountId;

    private TDGAAccount(String accountId) {
        m_accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        TalkingDataGA.deliver("setAccount", accountId);
        return new TDGAAccount(accountId);
    }

    public void setLevel(int level) {
        TalkingDataGA.deliver("setLevel", m_accountId, level);
    }
}
