/*
 * Static activity helpers: request codes, a check whether a fragment's host is going away, a
 * return to the main screen, and intent starting that shows a toast when no activity handles the
 * intent.
 */
package com.galravia.hashtag.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.crashlytics.android.Crashlytics;
import com.galravia.hashtag.MainActivityStarter;

public class ActivityUtil {

    public static class ActivityRequest {
        public static final int REQUEST_CODE_PERFORM_POST = 100;
        public static final int REQUEST_CODE_UPDATE_PROFILE = 101;
        public static final int REQUEST_CODE_REMOVE_PROFILE = 102;
        public static final int REQUEST_REFRESH_LIST = 103;
    }

    /**
     * Returns false when fragment is null, whatever the activity state; otherwise true if the
     * activity is null, finishing or destroyed, or the fragment is being removed.
     */
    public static boolean isFinishing(Activity activity, Fragment fragment) {
        boolean isFinishing = false;
        if (fragment == null) {
            return false;
        }

        // isDestroyed exists only from API 17, so older devices skip that check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            isFinishing = activity == null || activity.isFinishing() || activity.isDestroyed() || fragment.isRemoving();
        else {
            isFinishing = activity == null || activity.isFinishing() || fragment.isRemoving();
        }
        return isFinishing;
    }

    public static void launchMainActivity(FragmentActivity currentActivity) {
        // CLEAR_TOP brings an existing main activity forward and closes those above it; finish()
        // then closes the current activity explicitly.
        MainActivityStarter.startWithFlags(currentActivity, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        currentActivity.finish();
    }

    public static void tryToStartActivity(Activity activity, Intent intent, int toastMessageResId) {
        // Resolves the message through the activity and delegates to the String overload.
        tryToStartActivity(activity, intent, activity.getString(toastMessageResId));
    }

    public static void tryToStartActivity(Activity activity, Intent intent, String toastMessage) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            Toast.makeText(activity, toastMessage, Toast.LENGTH_SHORT).show();
            Crashlytics.log("Error starting Activity: " + exception.getClass().getName() + ": " + exception.getMessage());
        }
    }
}
