package com.brivonia.wzhxl.utils

/**
 * Enumerates four sides: TOP, BOTTOM, LEFT and RIGHT.
 */
enum class TrianglePosition {
    TOP, BOTTOM, LEFT, RIGHT
}
