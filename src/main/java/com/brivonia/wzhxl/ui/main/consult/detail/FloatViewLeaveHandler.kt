/*
 * Bridges a two-Boolean callback to a nullable one-argument listener; a null onLeave means nothing
 * is notified.
 */
package com.brivonia.wzhxl.ui.main.consult.detail

/**
 * shouldNotify 为真时把 isLeave 回调给 onLeave 并原样返回，否则返回 true
 */
class FloatViewLeaveHandler(
    private val onLeave: ((Boolean) -> Unit)?
) : (Boolean, Boolean) -> Boolean {

    override fun invoke(isLeave: Boolean, shouldNotify: Boolean): Boolean {
        if (shouldNotify) {
            if (isLeave) {
                onLeave?.invoke(true)
            } else {
                onLeave?.invoke(false)
            }
            return isLeave
        }
        // Without notification the result is true whatever isLeave is, and onLeave is not called.
        return true
    }

}
