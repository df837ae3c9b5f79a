package com.galravia.hashtag.ext

import androidx.annotation.IdRes

import com.galravia.hashtag.R

/**
 * Single container id shared by the replace and find helpers in FragmentActivityExtensions.kt.
 */
object FragmentActivityExt {

    @IdRes
    const val FRAGMENT_CONTAINER: Int = R.id.fragment_container
}
