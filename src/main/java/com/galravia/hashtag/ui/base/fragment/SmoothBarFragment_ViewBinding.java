/*
 * Binds SmoothBarFragment's fields from a view. The progress bar is looked up by id and may be
 * null, and the accent color is read once from the view's context. unbind clears only the view
 * reference and throws if called a second time.
 */
package com.galravia.hashtag.ui.base.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.hashtag.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class SmoothBarFragment_ViewBinding implements Unbinder {
  private SmoothBarFragment target;

  public SmoothBarFragment_ViewBinding(SmoothBarFragment target, View source) {
    this.target = target;

    target.mTopProgressBar = Utils.findOptionalViewAsType(source, R.id.top_progress_bar, "field 'mTopProgressBar'", SmoothProgressBar.class);
    target.mColorSmoothProgress = ContextCompat.getColor(source.getContext(), R.color.colorAccent);
  }

  @Override
  public void unbind() {
    SmoothBarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopProgressBar = null;
  }
}
