/*
 * Serves as the preLoadImg callback for cover images; the Boolean it receives is ignored.
 */
package com.brivonia.wzhxl.ui.main.mainpager

object PlayUrlPreload : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
    }

}
