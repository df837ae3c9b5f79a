/*
 * Dagger factory for the lower-case Gson. Both get() and the static helper call the module's
 * provider method, which builds a new Gson each time, and they throw NullPointerException with the
 * given message if that method returns null.
 */
package com.galravia.hashtag.module.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonModule_ProvideLowerCaseGsonFactory implements Factory<Gson> {
  private final GsonModule module;

  public GsonModule_ProvideLowerCaseGsonFactory(GsonModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideLowerCaseGson(module);
  }

  public static GsonModule_ProvideLowerCaseGsonFactory create(GsonModule module) {
    return new GsonModule_ProvideLowerCaseGsonFactory(module);
  }

  public static Gson provideLowerCaseGson(GsonModule instance) {
    return Preconditions.checkNotNull(instance.provideLowerCaseGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
