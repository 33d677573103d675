/*
 * Lazy-list content builder that emits one ItemContent per entry of the model's subRecords,
 * passing each position as the index.
 */
package com.brivonia.wzhxl.module_chat.play

import androidx.compose.foundation.lazy.LazyListScope

class ItemListBuilder(activity: PraticeResultActivity) : (LazyListScope) -> Unit {
    private val activity = activity

    override fun invoke(scope: LazyListScope) {
        scope.items(activity.modelOf().subRecords.size, itemContent = { index ->
            ItemContent(activity, index)
        })
    }
}
