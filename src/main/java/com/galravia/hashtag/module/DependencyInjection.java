/*
 * Static entry point that routes each activity or fragment to the matching inject method of the
 * application's AppComponent. Each call fetches the component from TheApplication.get() anew, so
 * it works only once the application has created its component. The overload chosen is decided by
 * the argument's static type.
 */
package com.galravia.hashtag.module;

import com.galravia.hashtag.MainActivity;
import com.galravia.hashtag.TheApplication;
import com.galravia.hashtag.module.components.AppComponent;
import com.galravia.hashtag.ui.base.activities.BaseRxActivity;
import com.galravia.hashtag.ui.base.activities.NavigationActivity;
import com.galravia.hashtag.ui.base.dialogs.BaseRxDialogFragment;
import com.galravia.hashtag.ui.base.fragment.BaseDialogsFragment;
import com.galravia.hashtag.ui.base.fragment.BaseRxFragment;

public class DependencyInjection {
  /**
   * Not cached, so each inject re-reads the component from the application object.
   */
  private static AppComponent getComponent() {
    return TheApplication.get().getComponent();
  }


  public static void inject(MainActivity target) {
    getComponent().inject(target);
  }

  public static void inject(NavigationActivity target) {
    getComponent().inject(target);
  }

  public static void inject(BaseDialogsFragment target) {
    getComponent().inject(target);
  }

  public static void inject(BaseRxFragment target) {
    getComponent().inject(target);
  }

  public static void inject(BaseRxDialogFragment target) {
    getComponent().inject(target);
  }

  public static void inject(BaseRxActivity target) {
    getComponent().inject(target);
  }

}
