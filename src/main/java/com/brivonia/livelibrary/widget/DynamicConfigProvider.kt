package com.brivonia.livelibrary.widget

import cn.iwgang.countdownview.c_2
import kotlin.jvm.internal.Lambda

/**
 * Builds a new instance on every call; nothing is cached between calls.
 */
internal object DynamicConfigProvider : Lambda<c_2?>(0), Function0<c_2?> {
    override fun invoke(): c_2? {
        val dynamicConfigBuilder = c_2.c_3()
        val config = c_2.b_2()
        config.o(0)

        return dynamicConfigBuilder.G(config).E()
    }
}
