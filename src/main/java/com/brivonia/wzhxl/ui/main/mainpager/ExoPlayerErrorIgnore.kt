/*
 * A throwable handler that swallows every error passed to it and does nothing.
 */
package com.brivonia.wzhxl.ui.main.mainpager

internal val ExoPlayerErrorIgnore: (Throwable) -> Unit = {}
