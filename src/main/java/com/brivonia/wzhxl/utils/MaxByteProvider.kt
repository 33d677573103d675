package com.brivonia.wzhxl.utils

// Initial value of ExtendAppWidget.MAXBYTE
internal object MaxByteProvider : () -> Long {
    /**
     * Every call returns the same fixed byte count and reads no state.
     */
    override fun invoke(): Long = 15541760L
}
