/*
 * Holds one non-null Int max, which starts at 0 until set.
 */
package com.brivonia.wzhxl.model

class VideoSecondBean {
    var max: Int = 0
}
