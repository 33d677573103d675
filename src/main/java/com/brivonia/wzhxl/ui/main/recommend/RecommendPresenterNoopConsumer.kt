/*
 * Accepts any result and does nothing with it.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.melrenia.des.base.BaseResult
import io.reactivex.functions.Consumer

private val RecommendPresenterNoopConsumer = Consumer<BaseResult<*>> { result ->
    // no-op
}
