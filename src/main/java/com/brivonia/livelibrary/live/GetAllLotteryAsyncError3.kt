/*
 * Narrows the parsed pair to a LotteryDetailBean result, copying code and message; data is kept
 * only if it decoded to a single bean, so lists and raw text are dropped.
 */
package com.brivonia.livelibrary.live

import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.LotteryDetailBean

object GetAllLotteryAsyncError3 : Function1<Pair<String, BaseResult<Any?>>,
    BaseResult<LotteryDetailBean>> {
  override fun invoke(param: Pair<String, BaseResult<Any?>>): BaseResult<LotteryDetailBean> {
    val baseResult = BaseResult<LotteryDetailBean>()
    baseResult.code = param.second.code
    baseResult.message = param.second.message
    if (param.second.data is LotteryDetailBean) {
      baseResult.data = param.second.data as LotteryDetailBean
    }
    return baseResult
  }
}
