/*
 * Assigns NoteView's image and title from a source view and its two colors from resources; unbind
 * clears the two views and may run only once per instance.
 */
package com.galravia.hashtag.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.hashtag.R;

public class NoteView_ViewBinding implements Unbinder {
  private NoteView target;

  @UiThread
  public NoteView_ViewBinding(NoteView target) {
    // Uses the NoteView as both target and search root.
    this(target, target);
  }

  @UiThread
  public NoteView_ViewBinding(NoteView target, View source) {
    this.target = target;

    // Fails if either id is missing or its view is not the expected class; the quoted name appears
    // in that message.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.view_settings_image, "field 'mImageView'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.view_settings_title, "field 'mTitle'", TextView.class);
    Context context = source.getContext();
    target.colorHeaderDrawable = ContextCompat.getColor(context, R.color.colorPrimary);
    target.textHeaderColor = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes a repeated unbind throw; colors stay set.
    this.target = null;

    target.mImageView = null;
    target.mTitle = null;
  }
}
