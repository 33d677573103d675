/*
 * One shared action whose invocation has no effect.
 */
package com.brivonia.wzhxl.ui.main.recommend

internal object SetVideoPlayEmptyAction : () -> Unit {
    override fun invoke() {

    }
}
