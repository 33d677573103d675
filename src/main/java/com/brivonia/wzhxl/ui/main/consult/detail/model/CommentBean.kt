/*
 * Holds two nullable strings and two nullable flags, all null by default.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.model

data class CommentBean(
        var publicName: String? = null,
        var publicQrcode: String? = null,
        var receivePoint: Boolean? = null,
        var subscribeYet: Boolean? = null)
