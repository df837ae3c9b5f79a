/*
 * Runtime-retained custom scope annotation, applied to AppComponent together with Singleton.
 */
package com.galravia.hashtag.module.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {
}
