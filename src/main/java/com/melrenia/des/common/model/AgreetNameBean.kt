/*
 * Serializable record of eight nullable strings that can also be shown as an item in a multi-type
 * list adapter.
 */
package com.melrenia.des.common.model

import java.io.Serializable

import com.chad.library.adapter.base.entity.MultiItemEntity

class AgreetNameBean: MultiItemEntity,Serializable {
    var agreementClassify: String? = null
    var contractNo: String? = null
    var contractUrl: String? = null
    var name: String? = null
    var status: String? = null
    var teacherid: String? = null
    var type: String? = null
    var userid: String? = null

    /**
     * Fixed at -255, so every instance reports one shared view type.
     */
    override fun getItemType(): Int {
        return -255
    }
}
