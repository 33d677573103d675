/*
 * Takes a HomeConfigBean and ignores it, so invoking this has no effect.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.model.HomeConfigBean

internal object RefreshDataCallback : (HomeConfigBean) -> Unit {
    override fun invoke(it: HomeConfigBean) {
    }
}
