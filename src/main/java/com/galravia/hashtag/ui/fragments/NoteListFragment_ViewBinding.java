/*
 * Binds NoteListFragment's recycler view and fab through ButterKnife after the parent binding has
 * run; unbind clears them before the parent unbinds. A fab click is forwarded to fabOnClick
 * together with the clicked view.
 */
package com.galravia.hashtag.ui.fragments;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.hashtag.R;
import com.galravia.hashtag.ui.base.fragment.SmoothBarFragment_ViewBinding;

public class NoteListFragment_ViewBinding extends SmoothBarFragment_ViewBinding {
  private NoteListFragment target;

  private View view2131230859;

  @UiThread
  public NoteListFragment_ViewBinding(final NoteListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'fabOnClick'");
    // Kept so unbind can remove the listener. The debouncing listener ignores a tap that comes too
    // soon after the last one.
    view2131230859 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NoteListFragment target = this.target;
    // Unbinding twice throws, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Detaching the listener keeps the fab from reaching the fragment after its views are
    // released.
    view2131230859.setOnClickListener(null);
    view2131230859 = null;

    super.unbind();
  }
}
