/*
 * Runs after the history fetch to turn a pair of message list and server result into the adapter's
 * item list. On code "1", and only when imSentHashMap["dateTime"] is "0", it appends the order's
 * stored sent messages after the fetched ones. It then lets chat.prepareAndAddMsg decide where
 * each item goes in the output. On any other code the output list is empty and the result passes
 * through unchanged.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.chad.library.adapter.base.entity.MultiItemEntity

import app.box.BoxManager
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.MsgDbBean_
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.utils.fromJson
import io.objectbox.query.QueryBuilder

/**
 * Merges the fetched history with the locally stored sent messages for the order, then keeps what
 * chat.prepareAndAddMsg accepts.
 */
class HistoryPairMapper(
    private val imSentHashMap: HashMap<String, String>,
    private val data: OrderInfoBean?,
    private val chat: PresenterChat,
) : (Pair<List<MsgInfoBean>, BaseResult<List<MsgInfoBean>>>) -> Pair<List<MultiItemEntity>, BaseResult<List<MsgInfoBean>>> {

    override fun invoke(pair: Pair<List<MsgInfoBean>, BaseResult<List<MsgInfoBean>>>): Pair<List<MultiItemEntity>, BaseResult<List<MsgInfoBean>>> {
        val resultPair: Pair<List<MultiItemEntity>, BaseResult<List<MsgInfoBean>>> = if (pair.second.code == "1") {
            val tempList: MutableList<MultiItemEntity> = pair.first.toMutableList()

            // 处理已发送消息缓存
            val cachedSentMessages = if (imSentHashMap["dateTime"] == "0") {
                // Matches orderNO case-insensitively against the order's number and decodes each
                // stored msgString. Records that fromJson cannot decode are dropped by mapNotNull.
                BoxManager.getMsgDbBox()?.query()
                    ?.equal(MsgDbBean_.orderNO, data?.orderNo, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                    ?.build()?.find()
                    ?.map { fromJson(it.msgString, MsgInfoBean::class.java) }
                    ?.mapNotNull { it }
                    ?.map { dbBean ->
                        dbBean.apply {
                            // Restored messages get progress 0 and status "2". The null-status
                            // default below leaves that status untouched.
                            this?.progress = 0
                            this?.status = "2"
                        }
                    }?.toList()
            } else {
                null
            }

            cachedSentMessages?.let {
                if (it.isNotEmpty()) {
                    tempList.addAll(it)
                }
            }

            // 过滤消息逻辑
            val resultList = arrayListOf<MultiItemEntity>()
            // resultList is filled only through chat.prepareAndAddMsg. The pair returns resultList, not
            // the output of filter.
            tempList.filter { item ->
                if (item is MsgInfoBean) {
                    // A fetched message with no status is treated as "1" before prepareAndAddMsg
                    // sees it.
                    if (item.status == null) item.status = "1"
                    if (!chat.prepareAndAddMsg(item, data, resultList)) {
                        return@filter false
                    }
                }
                true
            }

            resultList to pair.second
        } else {
            arrayListOf<MsgInfoBean>() to pair.second
        }

        return resultPair
    }

}
