/*
 * Zero-argument factory that returns a new, default-constructed VideoTimeBean on every call.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import com.brivonia.wzhxl.model.VideoTimeBean

object VideoTimeFactory: () -> VideoTimeBean {
    override fun invoke(): VideoTimeBean {
        return VideoTimeBean()
    }
}
