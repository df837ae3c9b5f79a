/*
 * Plain in-memory settings object holding two long counters that start at 0 and two boolean flags,
 * with only getters and setters and no storage logic of its own.
 */
package com.galravia.hashtag.objects;

public class UserSettings {
    private long mCopyCount = 0l;
    private long mRunAppCount = 0l;
    /**
     * Has no initializer, so it starts false, the same as mAdsRemoved.
     */
    private boolean mFirstAppLaunch;
    private boolean mAdsRemoved = false;

    public long getCopyCount() {
        return mCopyCount;
    }

    public void setCopyCount(long copyCount) {
        mCopyCount = copyCount;
    }

    public long getRunAppCount() {
        return mRunAppCount;
    }

    public void setRunAppCount(long runAppCount) {
        mRunAppCount = runAppCount;
    }

    public boolean isFirstAppLaunch() {
        return mFirstAppLaunch;
    }

    public void setFirstAppLaunch(boolean firstAppLaunch) {
        mFirstAppLaunch = firstAppLaunch;
    }

    public boolean isAdsRemoved() {
        return mAdsRemoved;
    }

    public void setAdsRemoved(boolean adsRemoved) {
        mAdsRemoved = adsRemoved;
    }
}
