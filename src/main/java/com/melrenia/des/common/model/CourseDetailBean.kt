/*
 * Holds a course record that Gson fills from JSON, ObjectBox stores as an entity, and a multi-type
 * list shows as one item kind. Alternate JSON keys let differently shaped responses fill the same
 * properties, such as several list keys all landing in periods. Parsed periods stay in a plain
 * list, while stored PeriodBean links go through the separate boxPeriods relation.
 */
package com.melrenia.des.common.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.objectbox.BoxStore
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToMany
import com.chad.library.adapter.base.entity.MultiItemEntity

@Entity
data class CourseDetailBean(
    @SerializedName("id")
    var detailid: String? = null,

    var bannerPicture: String? = null,
    var businessType: Int? = null,
    var buyed: Boolean? = null,
    @SerializedName(alternate = ["teacher"], value = "courseTeacher")
    var courseTeacher: String? = null,
    var courseType: String? = null,
    var courseUpdateTimeText: String? = null,
    var dailyId: String? = null,
    var free: Boolean? = null,
    var canDownload: Int? = null,
    var listView: String? = null,
    var name: String? = null,
    var packageId: String? = null,
    var periodNum: Int? = null,
    @SerializedName(alternate = ["playVo", "studyList","zzz","list"], value = "periods")
    var periods: List<PeriodBean>? = null,

    var trainStageId: String? = null,
    var shareDesc: String? = null,
    var sharePicture: String? = null,
    var shareTitle: String? = null,
    var shelfPicture: String? = null,
    var totalPlayNum: Int? = null,

    // 以下为下载界面加上的
    @Transient
    var downLoadString: String? = null,
    @Transient
    var downLoadCount: Int? = null,
    //是否可以排序
    var isSort: Boolean = false,

    var author: String? = null,
    var finishNum: String? = null,

    var expireTime: String? = null,

    ):MultiItemEntity{
    @Id(assignable = true)
    @Expose(deserialize = false, serialize = false)
    var boxId: Long? = null
    /**
     * Kotlin's Transient marks the Java field transient, so Gson and ObjectBox leave it out;
     * ObjectBox sets it to reach the store for relations.
     */
    @JvmField
    @Transient
    var __boxStore: BoxStore? = null
    var createTime: String? = null
    var enableClassEntrance: String? = null

    var isTemporary: String? = null

    var listUser: List<String>? = null
    /**
     * The custom accessors only pass the value through, and each version counter starts at 0.
     */
    var localTimeSaveVersion = 0L
        get() {
            return field
        }
        set(value) {
            field = value
        }

    var replaceName: String? = null
    var sceneCode: String? = null
    var serveTimeSaveVersion: Long = 0
        get() {
            return field
        }
        set(value) {
            field = value
        }
    var updateDataVersion: Long = 0
        get() {
            return field
        }
        set(value) {
            field = value
        }


    var vipExpireTime: String? = null
    var vipExpireTimeState: Int = 0
    var vipExpireTimeString: String? = null

    /**
     * The relation is built from this object and the generated CourseDetailBean_ metadata, so it
     * needs no separate setup.
     */
    @Expose(deserialize = false, serialize = false)
    var boxPeriods: ToMany<PeriodBean> = ToMany(this, CourseDetailBean_.boxPeriods)

    var isStart: Boolean = true

    /**
     * Every instance reports the same item type, -255, to the multi-type adapter.
     */
    override fun getItemType(): Int = -255
}
