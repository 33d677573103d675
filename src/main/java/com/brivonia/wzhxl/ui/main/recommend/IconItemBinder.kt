/*
 * Wraps an optional bind callback as a non-null Function3 that forwards the holder, item and view
 * to it.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlin.jvm.functions.Function3

internal class IconItemBinder(
    private val onBind: ((BaseViewHolder, MultiItemEntity, View) -> Unit)?
) : Function3<BaseViewHolder, MultiItemEntity, View, Unit> {
    override fun invoke(helperIcon: BaseViewHolder, itemIcon: MultiItemEntity, viewIcon: View) {
        // A null callback turns each call into a no-op.
        onBind?.invoke(helperIcon, itemIcon, viewIcon)
    }
}
