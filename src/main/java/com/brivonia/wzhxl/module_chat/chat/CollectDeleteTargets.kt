/*
 * Removes the chosen messages from the chat list and builds what the list should show afterward.
 * The adapter data is split at the first chosen message. The part before the split is copied as it
 * is, and the part after is filtered item by item. The chosen uids are then sent to the
 * presenter's delete call and removed from the local ObjectBox message box. It returns the rebuilt
 * list with a flag that is true for any non-empty selection.
 */
package com.brivonia.wzhxl.module_chat.chat

import com.chad.library.adapter.base.entity.MultiItemEntity
import app.box.BoxManager
import com.brivonia.wzhxl.module_chat.chat.model.MsgTimeBean
import com.brivonia.wzhxl.module_chat.chat.model.MsgWortBean
import com.melrenia.des.common.model.MsgDbBean_
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toLongOrZero
import io.objectbox.query.QueryBuilder

suspend fun BaseChatActivity.collectDeleteTargets(): Pair<List<MultiItemEntity>, Boolean> {
        // Holds the chosen messages in adapter order; the MsgInfoBean casts below hold because
        // this filter admits only that type.
        val list = chatAdapter.data?.filter { it is MsgInfoBean && it.isChoose }
        val newDatas = ArrayList<MultiItemEntity>()
        var deleteSuccess: Boolean = false
        if (list != null && list.isNotEmpty()) {
            val firstItem = list.first()
            var firstPosition = chatAdapter.data.indexOf(firstItem)
            if (firstPosition >= 0) {
                // A time header directly above the first chosen message moves from the copied
                // prefix into the scanned part, where no branch keeps it. For example, [T0, A, T1,
                // B*, C] gives firstPosition 3, then 2, so the prefix is [T0, A].
                if (firstPosition > 0 && chatAdapter.getItem(firstPosition - 1) is MsgTimeBean) {
                    firstPosition -= 1
                }
                if (firstPosition > 0) {
                    val sub = chatAdapter.data.subList(0, firstPosition)
                    if (sub.isNotEmpty()) {
                        newDatas.addAll(sub)
                    }
                }
                val fromIterable = chatAdapter.data.subList(
                    firstPosition,
                    chatAdapter.data.size
                )
                LogUtils.logd("${getTAG()} fromIterable firstPosition ${firstPosition} ")
                if (fromIterable.isNotEmpty()) {
                    fromIterable.forEach {
                        // In the example, T1 and the chosen B are dropped, and C goes to
                        // removeMsgUid and prepareAndAddMsg with newDatas. A MsgWortBean is kept
                        // as it is, and other types, including later time headers, are dropped.
                        when (it) {
                            is MsgInfoBean -> {
                                if (!it.isChoose) {

                                    mPresenter.removeMsgUid(getEmpty(it.msgUid))
                                    mPresenter.prepareAndAddMsg(
                                        it,
                                        orderInfo,
                                        newDatas
                                    )
                                }
                            }

                            is MsgWortBean -> {
                                newDatas.add(it)
                            }
                        }
                    }
                }
                // Uids are joined with commas and no trailing comma, as in u1,u2,u3; msgUids keeps
                // the same uids for the local query.
                val deleteIds = StringBuffer()
                val msgUids = arrayListOf<String?>()
                for (index in list.indices) {
                    if (index < list.size - 1) {
                        deleteIds.append("${(list[index] as MsgInfoBean).msgUid},")
                    } else {
                        deleteIds.append((list[index] as MsgInfoBean).msgUid)
                    }
                    msgUids.add((list[index] as MsgInfoBean).msgUid)
                }
                mPresenter.deledeIM(orderInfo, deleteIds.toString(), NoOpDeleteCallback())
                // Matches msguid case-insensitively against all chosen uids; remove() runs only
                // when the count is positive, and the query is closed either way.
                val query =
                    BoxManager.getMsgDbBox()?.query()?.`in`(
                        MsgDbBean_.msguid,
                        msgUids.toTypedArray(),
                        QueryBuilder.StringOrder.CASE_INSENSITIVE
                    )
                        ?.build()
                val count = query?.count().toLongOrZero()
                if (count > 0) {
                    LogUtils.logd("${getTAG()} fromIterable ObjectBox ${count} ")
                    query?.remove()
                }
                query?.close()
            }
            // The flag is false only when nothing was chosen, which makes the caller just redraw.
            deleteSuccess = true
        }
        return Pair(newDatas, deleteSuccess)
}
