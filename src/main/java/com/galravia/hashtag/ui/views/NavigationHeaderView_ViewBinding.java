/*
 * Connects NavigationHeaderView's fields to its child views and to the white color resource, and
 * hooks the close button to navigationCloseOnClick. unbind releases the view references and the
 * click listener; there is no parent binding to call.
 */
package com.galravia.hashtag.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.hashtag.R;

public class NavigationHeaderView_ViewBinding implements Unbinder {
  private NavigationHeaderView target;

  private View view2131230946;

  @UiThread
  public NavigationHeaderView_ViewBinding(NavigationHeaderView target) {
    // The view is both the target and the root that is searched for child views.
    this(target, target);
  }

  @UiThread
  public NavigationHeaderView_ViewBinding(final NavigationHeaderView target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an ImageView.
    view = Utils.findRequiredView(source, R.id.navigation_close, "field 'mNavigationClose' and method 'navigationCloseOnClick'");
    target.mNavigationClose = Utils.castView(view, R.id.navigation_close, "field 'mNavigationClose'", ImageView.class);
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigationCloseOnClick();
      }
    });
    target.mProfileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'mProfileImage'", ImageView.class);
    Context context = source.getContext();
    // Resolved against the source view's context when the binding is made.
    target.colorHeaderDrawable = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationClose = null;
    target.mProfileImage = null;

    // Detaches the close listener so the button no longer calls back into the cleared target.
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
  }
}
