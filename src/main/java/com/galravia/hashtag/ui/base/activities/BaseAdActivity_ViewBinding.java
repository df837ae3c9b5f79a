package com.galravia.hashtag.ui.base.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galravia.hashtag.R;

/**
 * Binds the banner container that every ad activity's layout holds.
 */
public class BaseAdActivity_ViewBinding implements Unbinder {
  private BaseAdActivity target;

  @UiThread
  public BaseAdActivity_ViewBinding(BaseAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseAdActivity_ViewBinding(BaseAdActivity target, View source) {
    this.target = target;

    target.reklamaView = Utils.findRequiredViewAsType(source, R.id.reklama, "field 'reklamaView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reklamaView = null;
  }
}
