/*
 * Adapts a String callback to an Any one by passing the string straight to onSuccess.
 */
package com.brivonia.meditation.business.play

/**
 * 成功回调包装
 * @param onSuccess 分发数据回调
 */
@Suppress("UNCHECKED_CAST")
class CollectSuccessWrapper(private val onSuccess: (Any) -> Unit) : (String) -> Unit {
    override fun invoke(string: String) {
        onSuccess(string)
    }
}
