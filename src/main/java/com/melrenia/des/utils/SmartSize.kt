package com.melrenia.des.utils

import android.util.Size
import kotlin.math.max
import kotlin.math.min

/**
 * long and short are fixed at construction: 1080x1920 gives long 1920 and short 1080.
 */
class SmartSize(width: Int, height: Int) {
    var size = Size(width, height)
    var long = max(size.width, size.height)
    var short = min(size.width, size.height)

    override fun toString() = "SmartSize(${long}x${short})"
}
