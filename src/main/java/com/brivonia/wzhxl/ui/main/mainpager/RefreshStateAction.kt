/*
 * Suspend action that ignores its scope and reloads the video list by calling getVideoList with
 * null and true.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import kotlinx.coroutines.CoroutineScope

internal class RefreshStateAction(
    private val model: PageVideoModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.getVideoList(null, true)
    }
}
