package com.hannesdorfmann.fragmentargs.bundler;

import android.os.Bundle;

import org.parceler.Parcels;

/**
 * Stand-in for the fragment-args Parceler bundler (not on the package registries): stores an
 * argument as its Parceler wrapper and unwraps it again.
 */
public class ParcelerArgsBundler implements ArgsBundler<Object> {

    @Override
    public void put(String key, Object value, Bundle bundle) {
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    @Override
    public <V> V get(String key, Bundle bundle) {
        return Parcels.unwrap(bundle.getParcelable(key));
    }
}
