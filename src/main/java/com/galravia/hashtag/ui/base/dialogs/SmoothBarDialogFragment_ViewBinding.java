/*
 * Connects SmoothBarDialogFragment's annotated fields to a view: the constructor looks up
 * top_progress_bar as optional, leaving the field null when the layout lacks it, and reads the
 * accent color from the view's context. unbind clears the bar reference and throws
 * IllegalStateException on a second call.
 */
package com.galravia.hashtag.ui.base.dialogs;

import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.hashtag.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class SmoothBarDialogFragment_ViewBinding implements Unbinder {
  private SmoothBarDialogFragment target;

  public SmoothBarDialogFragment_ViewBinding(SmoothBarDialogFragment target, View source) {
    this.target = target;

    target.mTopProgressBar = Utils.findOptionalViewAsType(source, R.id.top_progress_bar, "field 'mTopProgressBar'", SmoothProgressBar.class);
    target.mColorSmoothProgress = ContextCompat.getColor(source.getContext(), R.color.colorAccent);
  }

  @Override
  public void unbind() {
    SmoothBarDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopProgressBar = null;
  }
}
