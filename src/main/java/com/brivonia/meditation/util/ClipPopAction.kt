/*
 * Wraps a context and route result as a no-argument callback; invoking it passes the result's data
 * to byARouter.
 */
package com.brivonia.meditation.util

import android.content.Context
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.utils.byARouter

internal class ClipPopAction(private val context: Context, private val result: BaseResult<ARouterBean>) : () -> Unit {
    override fun invoke() {
        byARouter(context, result.data)
    }
}
