/*
 * A throwable handler that ignores every error passed to it.
 */
package com.brivonia.wzhxl.ui.main.mainpager

internal val IconRightPathErrorIgnore: (Throwable) -> Unit = {}
