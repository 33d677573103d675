/*
 * Narrows the parsed pair to a list-typed result, copying code and message, and data only when it
 * is a MutableList, as the list parser stores it; otherwise data keeps its default.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean

object GetAllLotteryAsyncListError3 : Function1<Pair<String, BaseResult<Any?>>,
    BaseResult<List<LotteryDetailBean>>> {
  override fun invoke(param: Pair<String, BaseResult<Any?>>): BaseResult<List<LotteryDetailBean>> {
    val baseResult = BaseResult<List<LotteryDetailBean>>()
    baseResult.code = param.second.code
    baseResult.message = param.second.message
    if (param.second.data is MutableList<*>) {
      baseResult.data = param.second.data as MutableList<LotteryDetailBean>
    }
    return baseResult
  }
}
