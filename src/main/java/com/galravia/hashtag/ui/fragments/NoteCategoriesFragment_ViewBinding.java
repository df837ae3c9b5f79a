/*
 * Wires NoteCategoriesFragment's views through ButterKnife. The constructor looks up the recycler
 * view, the language label and the LanguageSwitch in the source view, and sends the fab's click to
 * the fragment's fabOnClick; unbind undoes this. The parent binding runs first and is unbound
 * last, so the parent's fields stay valid while this class clears its own.
 */
package com.galravia.hashtag.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.hashtag.R;
import com.galravia.hashtag.ui.base.fragment.SmoothBarFragment_ViewBinding;
import com.galravia.hashtag.ui.views.LanguageSwitch;

public final class NoteCategoriesFragment_ViewBinding extends SmoothBarFragment_ViewBinding {
  private NoteCategoriesFragment target;

  private View view2131230859;

  @UiThread
  public NoteCategoriesFragment_ViewBinding(final NoteCategoriesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the layout lacks the id or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.languageTextView = Utils.findRequiredViewAsType(source, R.id.language_text_view, "field 'languageTextView'", TextView.class);
    target.languageSwitch = Utils.findRequiredViewAsType(source, R.id.language_switch, "field 'languageSwitch'", LanguageSwitch.class);
    // The fab is kept in view2131230859 only so unbind can detach its listener;
    // DebouncingOnClickListener drops a tap that follows too soon after the last one.
    view = Utils.findRequiredView(source, R.id.fab, "method 'fabOnClick'");
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabOnClick();
      }
    });
  }

  @Override
  public void unbind() {
    NoteCategoriesFragment target = this.target;
    // A second unbind throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.languageTextView = null;
    target.languageSwitch = null;

    // Removing the listener stops the fab from calling back into a fragment whose views are gone.
    view2131230859.setOnClickListener(null);
    view2131230859 = null;

    super.unbind();
  }
}
