/*
 * Contract for alert dialogs, cancelable and non-cancelable progress dialogs, each from a string
 * resource or text, and for closing them with hideDialogs. BaseDialogsFragment implements it with
 * one shared slot for alert and progress dialogs.
 */
package com.galravia.hashtag.ui.base.fragment;

import android.content.DialogInterface;

import androidx.annotation.StringRes;

public interface HasDialogs {
    void showAlertDialog(@StringRes int message);

    void showAlertDialog(@StringRes int title, @StringRes int message);

    void showAlertDialog(CharSequence message);

    void showAlertDialog(CharSequence title, CharSequence message);

    void showAlertDialog(@StringRes int message, DialogInterface.OnClickListener onClickListener);

    void showAlertDialog(CharSequence message, DialogInterface.OnClickListener onClickListener);

    void showProgressDialog(@StringRes int message);

    void showProgressDialog(CharSequence message);

    void showNonCancelableProgressDialog(@StringRes int message);

    void showNonCancelableProgressDialog(CharSequence message);

    void hideDialogs();
}
