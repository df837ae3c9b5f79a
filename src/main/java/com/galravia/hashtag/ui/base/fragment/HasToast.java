/*
 * Contract for short and long toasts from resources or text, and for cancelling the current toast.
 */
package com.galravia.hashtag.ui.base.fragment;

import androidx.annotation.StringRes;

public interface HasToast {

    void toastShort(@StringRes int messageResId);

    void toastShort(CharSequence message);

    void toastLong(@StringRes int messageResId);

    void toastLong(CharSequence message);

    void hideToasts();
}
