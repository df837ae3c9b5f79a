/*
 * Connects PostActivity's layout views to its fields and click methods. The constructor looks up
 * each required view under the given root and stores the two buttons so unbind can detach them
 * later. unbind undoes all of this, then hands off to the base binding.
 */
package com.galravia.hashtag.ui.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galravia.hashtag.R;
import com.galravia.hashtag.ui.base.activities.BaseToolbarActivity_ViewBinding;

public class PostActivity_ViewBinding extends BaseToolbarActivity_ViewBinding {
  private PostActivity target;

  private View copyButton;

  private View openInstagramButton;

  public PostActivity_ViewBinding(PostActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PostActivity_ViewBinding(final PostActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or has another type, and the string names the
    // field or method in that error.
    target.mPostMessageEditText = Utils.findRequiredViewAsType(source, R.id.post_message_edit_text, "field 'mPostMessageEditText'", EditText.class);
    target.mMessageCountTextView = Utils.findRequiredViewAsType(source, R.id.message_count_text_view, "field 'mMessageCountTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy_button, "method 'copyButtonOnClick'");
    copyButton = view;
    // The debouncing listener filters out rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.copyButtonOnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_instagram, "method 'openInstagramButtonOnClick'");
    openInstagramButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openInstagramButtonOnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PostActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mPostMessageEditText = null;
    target.mMessageCountTextView = null;

    copyButton.setOnClickListener(null);
    copyButton = null;
    openInstagramButton.setOnClickListener(null);
    openInstagramButton = null;

    super.unbind();
  }
}
