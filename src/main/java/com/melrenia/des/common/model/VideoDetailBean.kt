/*
 * Holds one video item's server fields in nullable constructor properties, while the mutable body
 * fields carry list display and playback state. The item type it reports to a multi-type adapter
 * comes from adapterType.
 */
package com.melrenia.des.common.model

import android.widget.FrameLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * The generated equals, hashCode, toString and copy use only the constructor properties, so body
 * fields such as isPlaying or playSpeed are ignored by equality and are not carried over by
 * copy().
 */
data class VideoDetailBean(
    var composition: String? = null,
    var addLikeNum: Int? = null,
    var author: String? = null,
    var collectNum: Int? = null,
    var commentNum: Int? = null,
    var content: String? = null,
    var coverPic: String? = null,
    var createTime: String? = null,
    var putOnTime: String? = null,
    var duration: Long? = null,
    var id: String? = null,
    var isLike: Int? = null,
    var isUserCollect: Int? = null,
    var likeNum: Int? = null,
    var mediaType: Int? = null,
    var operator: String? = null,
    var playNum: Int? = null,
    var primaryTagId: String? = null,
    var primaryTagName: String? = null,
    var readNum: Int? = null,
    var recommendId: Int? = null,
    var remark: String? = null,
    var secondaryTagId: String? = null,
    var secondaryTagName: String? = null,
    var status: Int? = null,
    var tagMark: Int? = null,
    var title: String? = null,
    var updateTime: String? = null,
    var userPlayTime: Int? = null,
    var videoId: String? = null,
    var isHigh: String? = null,
    var recommendVo: RecommendVoBean? = null,
    var videoGroup: VideoGroupBean? = null,
    var hasAuthorPage: Int? = null,
    var hasViewed: Int? = null,
    var playBean: VideoPlayDetailBean? = null,
) : MultiItemEntity, Serializable {
    var businessName: String? = null //商家名字
    var module_btn: String? = null
    var picture: String? = null

    var isPlaying: Boolean = true
    var isShowWeb: Boolean = false
    /**
     * Stays -255 until a caller assigns a type; getItemType returns it unchanged.
     */
    var adapterType = -255

    var textTitle: String? = null
    var titleSub: String? = null

    var isPost: Boolean = false

    var playSpeed = 1.0f//视频播放速度
    var refreshDetail: Boolean = false
    var closeGood: Boolean = false
    override fun getItemType(): Int {
        return adapterType
    }
    /**
     * The view is left out of Java serialization because FrameLayout is not Serializable, so a
     * deserialized instance has null here.
     */
    @Transient
    var frameLayout: FrameLayout? = null
}
