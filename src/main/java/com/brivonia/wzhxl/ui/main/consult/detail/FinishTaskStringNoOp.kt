package com.brivonia.wzhxl.ui.main.consult.detail

/**
 * Default no-op action for the finish task result string.
 */
internal object FinishTaskStringNoOp : (String) -> Unit {
    /**
     * Accepts any string, including an empty one, and does nothing.
     */
    override fun invoke(s: String) {}
}
