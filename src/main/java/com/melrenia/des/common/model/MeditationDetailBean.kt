/*
 * A Serializable record of a meditation's details, filled by Gson; every field is nullable and
 * stays null when its key is absent.
 */
package com.melrenia.des.common.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class MeditationDetailBean : Serializable {
    /**
     * Gson maps the JSON key "id" to detailId, and the other fields use their own names.
     */
    @SerializedName("id")
    var detailId: Long? = null
    var businessType: Int? = null
    var introPicture: String? = null
    var displayType: Int? = null
    var introduction: String? = null
    var name: String? = null
    var meditationType: Int? = null
    var primaryTagName: String? = null
    var primaryTagId: String? = null
    var isUserCollect: Int? = null;
}
