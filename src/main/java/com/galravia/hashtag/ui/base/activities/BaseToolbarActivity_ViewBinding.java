package com.galravia.hashtag.ui.base.activities;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.galravia.hashtag.R;

/**
 * Binds the toolbar on top of the banner container.
 */
public class BaseToolbarActivity_ViewBinding extends BaseAdActivity_ViewBinding {
  private BaseToolbarActivity target;

  @UiThread
  public BaseToolbarActivity_ViewBinding(BaseToolbarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseToolbarActivity_ViewBinding(BaseToolbarActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseToolbarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;

    super.unbind();
  }
}
