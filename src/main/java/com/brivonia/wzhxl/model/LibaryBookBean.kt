package com.brivonia.wzhxl.model

class LibaryBookBean {
    //id 书籍ID
    //vipExpireTime VIP过期时间
    //expireTime 权益过期时间

    var id: String? = null
    /**
     * isTemporary and aloneBuy are strings, not Booleans.
     */
    var isTemporary: String? = null
    var vipExpireTime: String? = null
    var expireTime: String? = null
    var aloneBuy: String? = null

}
