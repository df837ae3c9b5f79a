/*
 * Connects a GpActivity to its text view and its yes and no text views, found by id under a root
 * view. Clicks on yes and no go to the activity's handlers through debouncing listeners that drop
 * rapid repeat clicks. unbind undoes this once, clearing the activity's fields and the click
 * listeners; a second call throws.
 */
package com.galravia.hashtag.ui.aprove;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.hashtag.R;

public final class GpActivity_ViewBinding implements Unbinder {
  private GpActivity target;

  private View tvYesView;

  private View tvNoView;

  public GpActivity_ViewBinding(GpActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GpActivity_ViewBinding(final GpActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw when the id is absent or the view has another type, naming the field in
    // the message.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'mTvYes' and method 'tv_yesOnClick'");
    target.mTvYes = Utils.castView(view, R.id.tv_yes, "field 'mTvYes'", TextView.class);
    // Kept so unbind can detach the listener later.
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_yesOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "field 'mTvNo' and method 'tv_noOnClick'");
    target.mTvNo = Utils.castView(view, R.id.tv_no, "field 'mTvNo'", TextView.class);
    tvNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.tv_noOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    GpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first so a repeated call fails at the check above.
    this.target = null;

    target.mTextView = null;
    target.mTvYes = null;
    target.mTvNo = null;

    tvYesView.setOnClickListener(null);
    tvYesView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
  }
}
