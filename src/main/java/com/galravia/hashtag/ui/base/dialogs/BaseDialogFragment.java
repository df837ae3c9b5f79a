/*
 * Gives dialog fragments shared behavior: a frameless dialog with a see-through white window,
 * ButterKnife view binding, and helpers for alert, progress and error dialogs, the keyboard and
 * toasts. Each alert and progress show method first calls hideDialogs, so at most one of those is
 * on screen, and onPause hides all of them. The error dialog and the toast are each created once
 * and then reused with new text. The observer hooks route stream errors to the error dialog. The
 * error and progress dialogs call back into the empty onCancelRequest and onRetryRequest hooks.
 */
package com.galravia.hashtag.ui.base.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.galravia.hashtag.R;
import com.galravia.hashtag.ui.base.fragment.HasDialogs;
import com.galravia.hashtag.ui.base.fragment.HasToast;
import com.galravia.hashtag.utils.KeyboardUtil;

import java.net.UnknownHostException;

/**
 * Abstract base class for all Dialogs in the app.
 */
public abstract class BaseDialogFragment extends BaseRxDialogFragment implements HasDialogs, HasToast {

  private View mRootView;

  private AlertDialog mAlertDialog;
  /**
   * Built on the first showErrorDialog call and kept; later calls only change its message.
   */
  private AlertDialog mErrorDialog;
  private ProgressDialog mProgressDialog;
  /**
   * One toast is shared by every toast call, so a new message replaces the one on screen instead
   * of queuing behind it.
   */
  private Toast mToast;

  //Fragment Lifecycle
  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    //Let's enable all the arguments of our annotated Fragment
    FragmentArgs.inject(this);

    // setStyle must run before super.onCreateDialog, because DialogFragment builds the dialog with
    // the theme set here; STYLE_NO_FRAME drops the default frame.
    setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme);
    return super.onCreateDialog(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    Window window = getDialog().getWindow();
    if (window != null) {
      //Set the semi-transparent window background
      Drawable d = new ColorDrawable(Color.WHITE);
      // Alpha 130 out of 255 is about 51 percent opacity, so the screen behind shows through the
      // white background.
      d.setAlpha(130);
      window.setBackgroundDrawable(d);
    }

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding runs right after super, so a subclass that overrides this method, such as
    // SmoothBarDialogFragment, can use bound fields as soon as its own super call returns.
    ButterKnife.bind(this, view);
    mRootView = view;
  }

  //Keyboard methods
  public void hideKeyboard() {
    FragmentActivity activity = getActivity();
    // Does nothing when isFinishing(activity) is true.
    if (isFinishing(activity)) return;

    KeyboardUtil.hideKeyboard(activity);
  }

  public void showKeyboard(View view) {
    FragmentActivity activity = getActivity();
    if (isFinishing(activity)) return;

    KeyboardUtil.showKeyboard(view, activity);
  }

  //AlertDialog
  @Override public void showAlertDialog(int messageID) {
    // A null title goes to the title/message overload, which then shows the dialog with no title.
    showAlertDialog(null, getResources().getString(messageID));
  }

  @Override public void showAlertDialog(int titleID, int messageID) {
    showAlertDialog(getResources().getString(titleID), getResources().getString(messageID));
  }

  @Override public void showAlertDialog(int messageID, DialogInterface.OnClickListener listener) {
    // The resolved string becomes the message; this overload never sets a title.
    showAlertDialog(getResources().getString(messageID), listener);
  }

  @Override public void showAlertDialog(CharSequence message) {
    showAlertDialog(null, message);
  }

  @Override public void showAlertDialog(CharSequence message, DialogInterface.OnClickListener listener) {
    // Dismisses any alert, progress or error dialog on screen first, so only the new one is
    // visible.
    hideDialogs();

    // A new dialog is built on every call, so the OK button runs the listener passed here.
    mAlertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog).setPositiveButton(android.R.string.ok, listener)
        .create();

    mAlertDialog.setMessage(message);
    mAlertDialog.show();
  }

  @Override public void showAlertDialog(CharSequence title, CharSequence message) {
    hideDialogs();

    mAlertDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog).setPositiveButton(android.R.string.ok, null).create();

    //Setting optional title
    if (!TextUtils.isEmpty(title)) {
      mAlertDialog.setTitle(title);
    }

    mAlertDialog.setMessage(message);
    mAlertDialog.show();
  }

  //ProgressDialog
  @Override public void showProgressDialog(int messageID) {
    showProgressDialog(getResources().getString(messageID));
  }

  @Override public void showProgressDialog(CharSequence message) {
    hideDialogs();

    // A new dialog is built on every call, so it is cancelable whatever
    // showNonCancelableProgressDialog built before.
    mProgressDialog = new ProgressDialog(getActivity());

    //Sets a listener to be invoked when the dialog is canceled
    mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override public void onCancel(DialogInterface dialog) {
        onCancelRequest();
      }
    });
    // With outside touches off, only the back key cancels this dialog, and cancelling reaches
    // onCancelRequest through the listener above.
    mProgressDialog.setCanceledOnTouchOutside(false);

    mProgressDialog.setMessage(message);
    mProgressDialog.show();
  }

  @Override public void showNonCancelableProgressDialog(int messageID) {
    showNonCancelableProgressDialog(getResources().getString(messageID));
  }

  @Override public void showNonCancelableProgressDialog(CharSequence message) {
    hideDialogs();

    mProgressDialog = new ProgressDialog(getActivity());
    // Neither the back key nor an outside touch closes it, and no cancel listener is set; only
    // hideDialogs, including the one run from onPause, removes it.
    mProgressDialog.setCancelable(false);
    mProgressDialog.setCanceledOnTouchOutside(false);

    mProgressDialog.setMessage(message);
    mProgressDialog.show();
  }

  //ErrorDialog to show basic network error issues
  public void showNoNetworkErrorDialog() {
    showErrorDialog(getResources().getString(R.string.internet_error));
  }
  public void showNetworkErrorDialog() {
    showErrorDialog(getResources().getString(R.string.server_error));
  }

  /**
   * Unlike the alert and progress methods, this does not call hideDialogs, so the error dialog can
   * appear over a dialog that is already shown.
   */
  public void showErrorDialog(String errorMsg) {
    if (isFinishing(getActivity())) return;

    // The click and cancel listeners are attached only here, when the dialog is first built.
    if (mErrorDialog == null) {
      // Click listener to handle user actions
      DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
          switch (which) {
            // Cancelling rather than dismissing fires the cancel listener below, so both Cancel
            // and the back key end in onCancelRequest.
            case DialogInterface.BUTTON_NEGATIVE
                : // User clicked on "Cancel", so cancel the dialog.
              dialog.cancel();
              break;

            case DialogInterface.BUTTON_POSITIVE:
              // AlertDialog dismisses itself after this click as usual; what a retry does is up to
              // the subclass.
              onRetryRequest();
              break;

            default:
              break;
          }
        }
      };

      //Creation of our ErrorDialog
      mErrorDialog = new AlertDialog.Builder(getActivity(), R.style.AppTheme_Dialog).setPositiveButton(R.string.try_again, listener)
          .setNegativeButton(R.string.cancel, listener)
          .create();

      //Notify when the dialog is canceled
      mErrorDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override public void onCancel(DialogInterface dialog) {
          onCancelRequest();
        }
      });
    }

    // The message is set on every call, so a reused dialog always shows the latest error.
    mErrorDialog.setMessage(errorMsg);

    // The activity is checked again, and show is skipped if an earlier error already has the
    // dialog visible; only its text changes then.
    if (!isFinishing(getActivity()) && !mErrorDialog.isShowing()) {
      mErrorDialog.show();
    }
  }

  /**
   * Dismisses rather than cancels, so no cancel listener fires and onCancelRequest does not run.
   */
  @Override public void hideDialogs() {

    if (mProgressDialog != null && mProgressDialog.isShowing()) {
      mProgressDialog.dismiss();
    }

    if (mAlertDialog != null && mAlertDialog.isShowing()) {
      mAlertDialog.dismiss();
    }

    if (mErrorDialog != null && mErrorDialog.isShowing()) {
      mErrorDialog.dismiss();
    }
  }

  @Override public void onPause() {
    // Runs before super so no dialog stays on screen while the fragment is paused.
    hideDialogs();
    super.onPause();
  }

  //Toasts
  @Override public void hideToasts() {

    if (mToast != null) {
      mToast.cancel();
    }
  }

  protected void finish() {
    Activity activity = getActivity();
    // Guards against a detached fragment, where the activity is null, and against finishing an
    // activity twice.
    if (activity != null && !activity.isFinishing()) {
      activity.finish();
    }
  }

  protected void onBackPressed() {
    Activity activity = getActivity();
    if (activity != null && !activity.isFinishing()) {
      activity.onBackPressed();
    }
  }

  @Override public void toastShort(int messageID) {
    toast(messageID, Toast.LENGTH_SHORT);
  }

  @Override public void toastShort(CharSequence message) {
    toast(message, Toast.LENGTH_SHORT);
  }

  @Override public void toastLong(int messageID) {
    toast(messageID, Toast.LENGTH_LONG);
  }

  @Override public void toastLong(CharSequence message) {
    toast(message, Toast.LENGTH_LONG);
  }

  private void toast(int messageID, int toastLength) {

    FragmentActivity activity = getActivity();
    if (activity == null) return;

    // The toast is created once with the first call's length; later calls reuse it and only swap
    // the text, so their toastLength is not applied.
    if (mToast == null) {
      mToast = Toast.makeText(activity, messageID, toastLength);

      View v = mToast.getView();
      // A text toast has no view from Android 11 on.
      TextView tv = v != null ? v.findViewById(android.R.id.message) : null;
      if (tv != null) tv.setGravity(Gravity.CENTER);
    }

    mToast.setText(messageID);
    mToast.show();
  }

  private void toast(CharSequence message, int toastLength) {

    FragmentActivity activity = getActivity();
    if (activity == null) return;

    // Same reuse as the int overload, but this path never centers the text, so a toast first
    // created here stays uncentered for later int calls too.
    if (mToast == null) {
      mToast = Toast.makeText(activity, message, toastLength);
    }

    mToast.setText(message);
    mToast.show();
  }

  //Observer
  @Override public void doOnSubscribe() {

  }

  @Override public void doOnError(Throwable e) {

    // UnknownHostException, thrown when a host name cannot be resolved, is shown as a connectivity
    // error; any other error is shown as a server error and its stack trace is printed.
    if (e instanceof UnknownHostException) {
      showNoNetworkErrorDialog();
    }
    else {
      showNetworkErrorDialog();
      e.printStackTrace();
    }
  }

  @Override public void doOnCompleted() {
  }

  //Retry/Cancel request
  protected void onCancelRequest() {
  }
  /**
   * Empty hooks: onCancelRequest runs when the progress or error dialog is cancelled, and
   * onRetryRequest runs when the error dialog's retry button is tapped.
   */
  protected void onRetryRequest() {
  }

}
