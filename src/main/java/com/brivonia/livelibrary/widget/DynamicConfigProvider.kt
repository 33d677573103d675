/*
 * Supplies a countdown view DynamicConfig whose background color is 0, which as an Android ARGB
 * int is fully transparent.
 */
package com.brivonia.livelibrary.widget

import cn.iwgang.countdownview.DynamicConfig
import kotlin.jvm.internal.Lambda

internal object DynamicConfigProvider : Lambda<DynamicConfig>(0), Function0<DynamicConfig> {
    override fun invoke(): DynamicConfig {
        val dynamicConfigBuilder = DynamicConfig.Builder()
        val config = DynamicConfig.BackgroundInfo()
        config.setColor(0)

        return dynamicConfigBuilder.setBackgroundInfo(config).build()
    }
}
