/*
 * Releases the AliPlayer held in the shared reference when invoked, if one is set.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.aliyun.player.AliPlayer
import kotlin.jvm.internal.Ref

internal class ClearSurfaceAction(private val aliPlayer: Ref.ObjectRef<AliPlayer>) : () -> Unit {
    override fun invoke() {
        aliPlayer.element?.release()
    }
}
