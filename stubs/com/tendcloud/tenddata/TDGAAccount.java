/*
 * Stand-in for TalkingData game analytics, which is not served. No collector can be reached here, so
 * each call is delivered as one log line under the tag "TalkingData": the call's name, then its
 * parameters. Only the members that TalkingDataTracker calls.
 */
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
