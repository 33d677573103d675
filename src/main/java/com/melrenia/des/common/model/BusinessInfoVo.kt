/*
 * Holds one business record's nullable fields, all unset until assigned.
 */
package com.melrenia.des.common.model

class BusinessInfoVo {
    var id: Int? = null
    var businessId: Int? = null
    var businessType: Int? = null
    var createTime: String? = null
    var announcementId: Int? = null
}
