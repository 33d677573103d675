package com.brivonia.meditation.business.play

import com.melrenia.des.base.BaseResult

/**
 * 忽略结果的回调
 */
@Suppress("UNCHECKED_CAST")
val CollectIgnoreResult = { const: BaseResult<String> ->
}
