package com.brivonia.wzhxl.utils

import android.view.View

// Maps the selected speed index to the speed code passed to onSpeed.
class PopCloseSpeedHandler(private val onSpeed: (Int, View?) -> Any) :
    (Float) -> Unit {
    override fun invoke(value: Float) {
        // The float is truncated toward zero, so 1.7 maps to index 1 and sends 11. Indices 0–2
        // become codes 10–12, and other values are passed through as their integer part.
        when (value.toInt()) {
            0 -> {
                onSpeed(10, null)
            }

            1 -> {
                onSpeed(11, null)
            }

            2 -> {
                onSpeed(12, null)
            }

            else -> {
                onSpeed(value.toInt(), null)
            }
        }
    }
}
