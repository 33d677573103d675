/*
 * Looks up and stores OrderVideoBean records in the ObjectBox box from BoxManager, keyed for
 * lookup by order number; neither method keeps state of its own.
 */
package com.melrenia.des.utils

import app.box.BoxManager
import com.melrenia.des.common.model.OrderVideoBean
import com.melrenia.des.common.model.OrderVideoBean_
import io.objectbox.query.QueryBuilder

object ManageOrder {

    fun findOrders(orderNo: String?): OrderVideoBean? {
        var boxOrder: OrderVideoBean? = null
        if (orderNo != null) {
            // The chain is null-safe, so a missing box yields null just as no match does; "ab1"
            // finds a stored "AB1", and findFirst returns only one of several matches.
            boxOrder = BoxManager.getOrderVideoBox()
                ?.query()
                ?.equal(
                    OrderVideoBean_.orderNo,
                    orderNo,
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                ?.build()
                ?.findFirst()
            LogUtils.logd("ManageOrder findOrders ${boxOrder?.orderNo}==$orderNo")
        }
        return boxOrder
    }

    fun updateOrder(order: OrderVideoBean?) {
        // Beans with a null or empty order number are skipped without any write.
        if (order != null && !order.orderNo.isNullOrEmpty()) {
            val boxOrder = BoxManager.getOrderVideoBox()
            val update = boxOrder?.put(order)
            LogUtils.logd("ManageOrder updateOrder $update")
        }
    }
}
