/*
 * Background-music item that ObjectBox stores and Gson parses, and that also serves as a
 * multi-type list entry; transient fields keep UI state out of both.
 */
package com.melrenia.des.common.model

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import java.util.Observer

import com.google.gson.annotations.SerializedName

import com.chad.library.adapter.base.entity.MultiItemEntity

@Entity
class BgmBean : MultiItemEntity{
    var primaryTagId: String? =null
    var primaryTagName: String? =null
    /**
     * Not assignable, so ObjectBox assigns boxId when a record is put with a null id.
     */
    @Id
    var boxId : Long? = null
    var meditationId: Int? = null
    var materialId: Long? = null

    /**
     * Gson fills this from the JSON key "id", keeping it apart from the local boxId.
     */
    @SerializedName("id")
    var bgmId: Long? = null
    var background: String? = null
    var duration: Int? = null
    var title: String? = null
    var coverPicture: String? = null
    var squarePicture: String? = null
    var playNum: Int? = null
    var isBgm: Int? = null
    var parentId: Int? = null
    var ordinal: Int? = null
    var status: Int? = null
    var statusTime: String? = null
    var operatorId: Int? = null
    var operatorName: String? = null
    var createTime: String? = null
    var contentType: Int? = null
    var mediaType: Int? = null
    var listView: String? = null
    var templateMesNotify: Int? = null
    var marketConfig: String? = null

    /**
     * Fixed at -255, so every instance reports the same view type.
     */
    override fun getItemType(): Int {
        return  -255
    }
/**
 * Transient fields are skipped by ObjectBox and by Gson's defaults, so they hold their initial
 * values after loading.
 */
@Transient
    var isDownLoad = false
    @Transient
    var isToDownLoad = false
    @Transient
    var isSelect = false
    @Transient
    var isPlaying = false
    @Transient
    var observer: Observer? = null
    @Transient
    var progress : Float = 0f
}
