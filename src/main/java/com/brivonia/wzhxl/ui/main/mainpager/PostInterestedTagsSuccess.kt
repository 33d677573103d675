/*
 * Passes the interested-tags post result to an optional callback and does nothing when no callback
 * was given.
 */
package com.brivonia.wzhxl.ui.main.mainpager

internal class PostInterestedTagsSuccess(
    private val onSuccess: ((Boolean?) -> Unit)?
) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        onSuccess?.invoke(result)
    }
}
