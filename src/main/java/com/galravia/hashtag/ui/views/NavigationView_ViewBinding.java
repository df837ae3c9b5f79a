/*
 * Links NavigationView's logo and title fields, its four color fields and its rootView click
 * handler through ButterKnife. The constructor that takes one argument searches the view itself.
 * unbind clears the view fields and the rootView listener, and it can run only once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.hashtag.R;

public class NavigationView_ViewBinding implements Unbinder {
  private NavigationView target;

  private View view2131230987;

  @UiThread
  public NavigationView_ViewBinding(NavigationView target) {
    // The view is both the target and the root that is searched.
    this(target, target);
  }

  @UiThread
  public NavigationView_ViewBinding(final NavigationView target, View source) {
    this.target = target;

    View view;
    target.mMainItemLogo = Utils.findRequiredViewAsType(source, R.id.main_item_logo, "field 'mMainItemLogo'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.navigation_view_title, "field 'mTitle'", TextView.class);
    // rootView is looked up only to receive the click, which goes to onClick along with the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.rootView, "method 'onClick'");
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two pairs resolve to the same values: a transparent background and white text, for both
    // selected and unselected rows.
    Context context = source.getContext();
    target.mSelectedColor = ContextCompat.getColor(context, android.R.color.transparent);
    target.mSelectedTextColor = ContextCompat.getColor(context, R.color.white);
    target.mUnSelectedColor = ContextCompat.getColor(context, android.R.color.transparent);
    target.mUnSelectedTextColor = ContextCompat.getColor(context, R.color.white);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationView target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainItemLogo = null;
    target.mTitle = null;

    // The color fields are primitives and keep their values after unbind; only the view references
    // and the listener are released.
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
  }
}
