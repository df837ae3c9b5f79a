/*
 * Extension helpers that swap the fragment in the activity's single container and read back
 * whichever fragment is there now; the JvmName makes Java see them as static methods of
 * FragmentActivityExtKt.
 */
@file:JvmName("FragmentActivityExtKt")

package com.galravia.hashtag.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.galravia.hashtag.ext.FragmentActivityExt.FRAGMENT_CONTAINER

fun FragmentActivity.replaceFragment(fragment: Fragment, tag: String) {
    supportFragmentManager.beginTransaction().apply {
        replace(FRAGMENT_CONTAINER, fragment, tag)
    }.commit()
}


fun FragmentActivity.setFragment(fragment: Fragment, tag: String, addToBackStack: Boolean) {
    supportFragmentManager.beginTransaction().apply {
        replace(FRAGMENT_CONTAINER, fragment, tag)
        // The tag also names the back-stack entry.
        if (addToBackStack) addToBackStack(tag)
    }.commitAllowingStateLoss()
}

fun FragmentActivity.findFragment(): Fragment? {
    return supportFragmentManager.findFragmentById(FRAGMENT_CONTAINER)
}
