package com.galravia.hashtag.ui.base.activities;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.galravia.hashtag.R;

import java.net.UnknownHostException;

/**
 * Activity base with the error dialog and toasts of BaseDialogsFragment; the layout's views are
 * bound as soon as it is set.
 */
public abstract class BaseDialogsActivity extends BaseRxActivity {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private AlertDialog mErrorDialog;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    /**
     * Positive button calls onRetryRequest; Cancel and back press reach onCancelRequest.
     */
    public void showErrorDialog(@StringRes int retryText, String errorMessage) {
        DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                onRetryRequest();
            } else {
                dialog.cancel();
            }
        };
        showErrorDialog(retryText, errorMessage, onClickListener, dialog -> onCancelRequest());
    }

    public void showErrorDialog(@StringRes int retryText, String errorMessage, DialogInterface.OnClickListener onClickListener, DialogInterface.OnCancelListener onCancelListener) {
        if (isFinishing()) {
            return;
        }
        if (mErrorDialog != null) mErrorDialog.dismiss();
        mErrorDialog = new AlertDialog.Builder(this, R.style.AppTheme_Dialog)
                .setPositiveButton(retryText, onClickListener)
                .setNegativeButton(R.string.cancel, onClickListener)
                .create();
        mErrorDialog.setOnCancelListener(onCancelListener);
        mErrorDialog.setMessage(errorMessage);
        mErrorDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (mErrorDialog != null) mErrorDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Empty hook for the error dialog's retry button.
     */
    protected void onRetryRequest() {
    }

    /**
     * Empty hook for cancelling the error dialog.
     */
    protected void onCancelRequest() {
    }

    public void toastShort(@StringRes int messageResId) {
        Toast.makeText(this, messageResId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void doOnError(Throwable throwable) {
        if (throwable instanceof UnknownHostException) {
            showErrorDialog(R.string.try_again, getString(R.string.internet_error));
        } else {
            showErrorDialog(R.string.try_again, getString(R.string.server_error));
            throwable.printStackTrace();
            Crashlytics.logException(new Exception("Error: on Rx", throwable));
        }
    }

    @Override
    public void doOnCompleted() {
    }

    @Override
    public void doOnSubscribe() {
    }
}
