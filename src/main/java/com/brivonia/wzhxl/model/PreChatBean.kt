/*
 * Holds one chat order record for display in a multi-item list, with every field nullable and null
 * by default, so a field that is never set stays null and must be null-checked before use.
 */
package com.brivonia.wzhxl.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class PreChatBean(
    var asResearch: Int? = null,
    var businessType: Int? = null,
    /**
     * 是否可以修改
     */
    var canModify: Boolean? = null,
    var cancelPrice: Int? = null,
    var consultant: Consultant? = null,
    var consultantId: Int? = null,
    var costPeriod: Int? = null,
    var endTime: String? = null,
    var endTimestamp: Long? = null,
    var groups: Int? = null,
    var isOvertime: Int? = null,
    var orderNo: String? = null,
    var orderType: Int? = null,
    var overtimePrice: Int? = null,
    var overtimeTime: Double? = null,
    var owePrice: Int? = null,
    var oweType: Int? = null,
    var startTime: String? = null,
    var startTimestamp: Long? = null,
    var studioId: Int? = null,
    var timeNow: String? = null,
    var totalPrice: Int? = null,
    var totalTime: Double? = null,
    var type: Int? = null,
    var userId: Int? = null,
    var clickUrl: String? = null
) : MultiItemEntity {

    /**
     * Returns -255 whatever the field values are, so every PreChatBean gets the same view type in
     * a multi-item adapter.
     */
    override fun getItemType(): Int {
        return -0xff
    }
}
