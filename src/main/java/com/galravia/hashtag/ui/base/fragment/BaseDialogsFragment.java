/*
 * Gives fragments one place to show alert, progress and error dialogs and toasts, and turns errors
 * from the Rx pipelines of BaseRxFragment into retry-or-cancel error dialogs. The alert and
 * progress dialogs share the slot that hideDialogs empties, so each new one closes the one before,
 * and onPause closes both. The error dialog is kept apart in mErrorDialog until it is replaced or
 * the fragment is destroyed. Retry and cancel choices reach subclasses only through the
 * onRetryRequest and onCancelRequest hooks. Setup follows the lifecycle: the superclass injects
 * and creates its subscription set, then onCreate injects fragment arguments and onViewCreated
 * binds views.
 */
package com.galravia.hashtag.ui.base.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.galravia.hashtag.R;
import com.galravia.hashtag.ui.base.activities.BaseDialogsActivity;
import com.galravia.hashtag.utils.KeyboardUtil;

import java.net.UnknownHostException;

public abstract class BaseDialogsFragment extends BaseRxFragment implements HasDialogs, HasToast {

    private static final String TAG = BaseDialogsFragment.class.getSimpleName();

    /**
     * The alert and progress dialogs are built anew on each call. hideDialogs closes only these
     * two.
     */
    private AlertDialog mAlertDialog;
    /**
     * Latest retry/cancel dialog, written only by the two four-argument showErrorDialog overloads
     * and dismissed in onDestroy.
     */
    private AlertDialog mErrorDialog;
    /**
     * Written by both progress variants, so hideDialogs and the next show call close whichever one
     * is open.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Created by the first toast call and reused for every later message; while it is null,
     * hideToasts does nothing.
     */
    private Toast mToast;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so dependency injection and the subscription set are ready
        // before the argument fields are filled.
        FragmentArgs.inject(this);
    }

    @CallSuper
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the annotated fields of the runtime class, such as SmoothBarFragment's optional
        // top bar and accent color; overrides must call super before using them.
        ButterKnife.bind(this, view);
    }

    @CallSuper
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void hideKeyboard() {
        FragmentActivity currentActivity = getActivity();
        // Also returns when the fragment is being removed, not only when the activity is gone or
        // finishing.
        if (isFinishing(currentActivity)) {
            return;
        }

        KeyboardUtil.hideKeyboard(currentActivity);
    }

    @Override
    public void showAlertDialog(@StringRes int message) {
        // A null title makes the two-text overload skip setTitle, giving a message-only dialog.
        showAlertDialog(null, getResources().getString(message));
    }

    @Override
    public void showAlertDialog(@StringRes int title, @StringRes int message) {
        showAlertDialog(getResources().getString(title), getResources().getString(message));
    }

    /**
     * The listener gets the index of the tapped item, and the dialog closes after the listener
     * runs. The dialog is not stored in a field and uses the default theme, so hideDialogs and
     * onPause leave it open.
     */
    protected void showChooseDialog(CharSequence[] items, String title, BaseDialogsActivity.OnItemSelectedListener onItemSelectedListener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // Add chooser with given title.
        alertDialogBuilder.setTitle(title);

        // Set list items.
        alertDialogBuilder.setItems(items, (dialog, item) -> {
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(item);
            }
            dialog.dismiss();
        });

        // Show the dialog.
        alertDialogBuilder.create().show();
    }

    @Override
    public void showAlertDialog(CharSequence message) {
        showAlertDialog(null, message);
    }

    @Override
    public void showAlertDialog(CharSequence title, CharSequence message) {
        // Closing the open alert or progress dialog first means only one of them is tracked at a
        // time.
        hideDialogs();
        // The OK button has no listener, so tapping it only closes the dialog.
        mAlertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        // The title is set only when non-empty.
        if (!TextUtils.isEmpty(title)) {
            mAlertDialog.setTitle(title);
        }
        mAlertDialog.setMessage(message);
        mAlertDialog.show();
    }

    @Override
    public void showAlertDialog(@StringRes int message, DialogInterface.OnClickListener onClickListener) {
        showAlertDialog(getResources().getString(message), onClickListener);
    }

    @Override
    public void showAlertDialog(CharSequence message, DialogInterface.OnClickListener onClickListener) {
        hideDialogs();
        // No title is set; the listener receives BUTTON_POSITIVE when OK is tapped.
        mAlertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .create();

        mAlertDialog.setMessage(message);
        mAlertDialog.show();
    }

    @Override
    public void showProgressDialog(@StringRes int message) {
        showProgressDialog(getResources().getString(message));
    }

    @Override
    public void showProgressDialog(CharSequence message) {
        hideDialogs();
        mProgressDialog = new ProgressDialog(getActivity());
        // Back still cancels this dialog, and the cancel is passed on to onCancelRequest.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onCancelRequest();
            }
        });
        // Taps outside the dialog are ignored; only back cancels it.
        mProgressDialog.setCanceledOnTouchOutside(false);

        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }


    @Override
    public void showNonCancelableProgressDialog(@StringRes int message) {
        showNonCancelableProgressDialog(getResources().getString(message));
    }

    /**
     * Shares mProgressDialog with showProgressDialog, but builds it without cancel.
     */
    @Override
    public void showNonCancelableProgressDialog(CharSequence message) {
        hideDialogs();
        mProgressDialog = new ProgressDialog(getActivity());
        // Back does nothing here, and with no cancel listener this dialog never reaches
        // onCancelRequest.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void showNoNetworkErrorDialog() {
        // Both network helpers use try_again as the retry label and differ only in the message;
        // doOnError chooses between them.
        showErrorDialog(R.string.try_again, getResources().getString(R.string.internet_error));
    }

    public void showNetworkErrorDialog() {
        showErrorDialog(R.string.try_again, getResources().getString(R.string.server_error));
    }

    public void showErrorDialog(@StringRes int retryText, String errorMessage) {
        // Nothing is built when the activity is gone or finishing, or when the fragment is being
        // removed.
        if (isFinishing(getActivity())) {
            return;
        }

        // One listener serves both buttons. Example: tapping the try_again button calls
        // onRetryRequest; tapping Cancel calls dialog.cancel, which fires the cancel listener and
        // so onCancelRequest, the same path as pressing back.
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        onRetryRequest();
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.cancel();
                        break;
                }
            }
        };

        DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onCancelRequest();
            }
        };

        showErrorDialog(retryText, errorMessage, onClickListener, onCancelListener);
    }

    public void showErrorDialog(@StringRes int retryText, String errorMessage, DialogInterface.OnClickListener onClickListener, DialogInterface.OnCancelListener onCancelListener) {
        // Builds a new dialog on every call and replaces mErrorDialog, closing the one before.
        // hideDialogs does not close it.
        if (mErrorDialog != null) mErrorDialog.dismiss();
        mErrorDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setPositiveButton(retryText, onClickListener)
                .setNegativeButton(R.string.cancel, onClickListener)
                .create();

        // Receives back presses and the negative button whenever the click listener calls
        // dialog.cancel.
        mErrorDialog.setOnCancelListener(onCancelListener);
        mErrorDialog.setMessage(errorMessage);
        // When the activity is finishing or the fragment is being removed, the dialog is stored
        // but not shown; onDestroy still dismisses it.
        if (!isFinishing(getActivity()) && !mErrorDialog.isShowing()) {
            mErrorDialog.show();
        }
    }

    /**
     * Same as the overload above, except that the retry label is given as text; the Cancel label
     * is still a resource.
     */
    public void showErrorDialog(String retryText, String errorMessage, DialogInterface.OnClickListener onClickListener, DialogInterface.OnCancelListener onCancelListener) {
        if (mErrorDialog != null) mErrorDialog.dismiss();
        mErrorDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog)
                .setPositiveButton(retryText, onClickListener)
                .setNegativeButton(R.string.cancel, onClickListener)
                .create();

        mErrorDialog.setOnCancelListener(onCancelListener);
        mErrorDialog.setMessage(errorMessage);
        if (!isFinishing(getActivity()) && !mErrorDialog.isShowing()) {
            mErrorDialog.show();
        }
    }

    /**
     * Empty hook reached from the retry button of the two-argument showErrorDialog; subclasses
     * override it.
     */
    protected void onRetryRequest() {

    }

    /**
     * Empty hook reached when the cancelable progress dialog or the two-argument error dialog is
     * cancelled.
     */
    protected void onCancelRequest() {

    }

    @Override
    public void hideDialogs() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }

        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void hideToasts() {
        // The instance is kept, so the next toast call shows through the same Toast.
        if (mToast != null) {
            mToast.cancel();
        }
    }

    @CallSuper
    @Override
    public void onPause() {
        // Every pause closes the alert and progress dialogs; a caller must show them again after
        // resume.
        hideDialogs();
        super.onPause();
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // The error dialog stays open over a pause and is closed with the fragment.
        if (mErrorDialog != null) mErrorDialog.dismiss();
        super.onDestroy();
    }

    @Override
    public void toastShort(@StringRes int messageResId) {
        toast(messageResId, Toast.LENGTH_SHORT);
    }

    @Override
    public void toastShort(CharSequence message) {
        toast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void toastLong(@StringRes int messageResId) {
        toast(messageResId, Toast.LENGTH_LONG);
    }

    @Override
    public void toastLong(CharSequence message) {
        toast(message, Toast.LENGTH_LONG);
    }

    /**
     * One Toast is reused so a new message replaces the visible one instead of queueing.
     */
    private void toast(@StringRes int messageResId, int length) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if (mToast == null) {
                mToast = Toast.makeText(activity, messageResId, length);

                // Centers the text when the toast has a view with the standard message TextView
                // (a text toast has none from Android 11 on). Only this resource-id path does this.
                View toastView = mToast.getView();
                TextView messageTextView = toastView != null ? toastView.findViewById(android.R.id.message) : null;
                if (messageTextView != null) {
                    messageTextView.setGravity(Gravity.CENTER);
                }
            }

            // Set on every call because mToast may still hold the text and duration of an earlier
            // message.
            mToast.setText(messageResId);
            mToast.setDuration(length);
            mToast.show();
        }
    }

    private void toast(CharSequence message, int length) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A toast first created here is not centered, and because centering happens only on
            // creation, later resource-id toasts stay uncentered too.
            if (mToast == null) {
                mToast = Toast.makeText(activity, message, length);
            }

            mToast.setText(message);
            mToast.setDuration(length);
            mToast.show();
        }
    }

    public void onBackPressed() {
        Activity activity = getActivity();
        // Unlike isFinishing, this guard does not check whether the fragment is being removed.
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }

    protected void finish() {
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Reached on the main thread from bindObservable and bindOnNextAction. An
     * UnknownHostException, as when a host name cannot be resolved, shows the internet error
     * dialog and is not reported; any other throwable shows the server error dialog, prints its
     * stack trace and is sent to Crashlytics wrapped in an Exception.
     */
    @Override
    public void doOnError(Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            showNoNetworkErrorDialog();
        } else {
            showNetworkErrorDialog();
            throwable.printStackTrace();
            Crashlytics.logException(new Exception("Error: on Rx", throwable));
        }

    }
    /**
     * Empty completion hook; SmoothBarFragment extends it to hide its progress bar.
     */
    public void doOnCompleted(){

    }

    /**
     * Empty subscribe hook; SmoothBarFragment extends it to show its progress bar.
     */
    public void doOnSubscribe(){

    }
}
