/*
 * Fills NoteCategoryView's image and title fields from a source view's hierarchy and its two color
 * fields from resources, then clears the view fields on unbind. Each instance can be unbound only
 * once.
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

public class NoteCategoryView_ViewBinding implements Unbinder {
  private NoteCategoryView target;

  @UiThread
  public NoteCategoryView_ViewBinding(NoteCategoryView target) {
    // The one-argument form searches the view itself, matching ButterKnife.bind(this) in
    // NoteCategoryView.
    this(target, target);
  }

  @UiThread
  public NoteCategoryView_ViewBinding(NoteCategoryView target, View source) {
    this.target = target;

    // Both views are required to exist with the given class; the quoted field name labels the
    // failure message.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.view_settings_image, "field 'mImageView'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.view_settings_title, "field 'mTitle'", TextView.class);
    Context context = source.getContext();
    target.colorHeaderDrawable = ContextCompat.getColor(context, R.color.colorPrimary);
    target.textHeaderColor = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteCategoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail the null check above; the color
    // ints are left unchanged.
    this.target = null;

    target.mImageView = null;
    target.mTitle = null;
  }
}
