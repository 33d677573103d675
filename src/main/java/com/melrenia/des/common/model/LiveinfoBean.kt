/*
 * Holds one live-room record that Gson fills from JSON, that Android components pass around as a
 * Parcelable, and that a multi-type list adapter uses as a row item. writeToParcel writes the
 * constructor properties in a fixed order, and the nested Creator reads them back in exactly that
 * order to rebuild the object through the primary constructor. Nullable numbers, the pull-URL map,
 * the lecturer list and the single lecturer each follow an int flag: 0 for null, 1 for present.
 * Properties declared in the class body are left out of the parcel and out of the data-class
 * equals, hashCode, copy and toString, so after a parcel round trip they hold their initial
 * values.
 */
package com.melrenia.des.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so Gson's
 * reflective field names still match the JSON keys.
 */
@Keep
data class LiveinfoBean(
        var bookingCount: String? = null,		//   参与热度
        var businessId: String? = null ,		//   业务ID
        var businessType: String? = null,		//   业务类型
        var coverPicture: String? = null,		//   封面适配海报
        var createTime: String? = null,		//   创建时间
        var effectiveTimes: Double? = null,		//   有效天数
        var endTime: String? = null,		//   直播结束时间
        var forbidType: String? = null,		//   禁言、黑名单
        var isLecturer: String? = null,		//   是否主播
        var joinTimes: String? = null,		//   累计参与热度
        var lecturerAvatar: String? = null,		//   讲师头像
        var lecturerId: String? = null,		//   讲师id
        var lecturerMobile: String? = null,		//   讲师手机号
        var lecturerType: String? = null,		//   讲师类型
        var lecturerName: String? = null,		//   讲师名称
        var likeTimes: String? = null,		//  点赞数量
        var bannerPicture: String? = null,		//   直播间海报
        var liveCode: String? = null,		//   直播码
        var livePushUrl: String? = null,		//   直播推送地址
        var livePullUrlMap: Map<String, String>? = null,		//   拉流地址
        var liveRecordType: String? = null,
        var liveServiceType: String? = null,		//   直播服务类型
        var marketingConfig: String? = null,		//   营销配置
        var masterLiveCode: String? = null,		//   主直播码
        var name: String? = null,		//   直播间名称
        var originalPrice: String? = null,		//   原价
        var price: String? = null,		//   直播间价格
        var remarks: String? = null,		//   主播简介
        var sellType: String? = null,		//   售价类型
        var shareDesc: String? = null,		//   分享描述
        var sharePicture: String? = null,		//   分享界面海报
        var shareTitle: String? = null,		//   分享标题
        var startTime: String? = null,		//   直播开始时间
        var status: Int? = null,		//   直播状态
        var streamStatus: Int? = null,		//   推流状态
        var type: String? = null,		//   类型
        var haveSubscribePush: String? = null,		//   是否订阅消息
        var useChannels: String? = null,		//   视频直播通道
        var miniArticleId: String? = null,		//   小程序独立直播间 id
        var live: String? = null,
        var openInteraction: String? = null,		//   是否开启互动
        var liveLecturerList: List<LiveLecturerBean>? = null,   //讲师列表
        var liveLecturer: LiveLecturerBean? = null,
        ) : Parcelable, MultiItemEntity {

    // The JSON key "id" lands here rather than in a property named id.
    @SerializedName("id")
    var liveConfigId: String? = null

    var buttonState: String? = null

    var display: String? = null

    var havePlayback: String? = null

    var isUserBuy: String? = null

    // Fields marked @Transient get the transient modifier, which Gson skips under its default
    // settings, so they are never read from or written to JSON and have to be set in code.
    @Transient
    var miniArticleBean: MiniArticleBean? = null //小程序实体

    var chatRoomServiceType: String? = null //聊天室类型

    var interactType: String? = null

    var ImToken: String? = null //im TOKEN

    @Transient
    var liveMarketingConfig: LiveMarketingConfigBean? = null

    @Transient
    var liveSigBean: LiveSigBean? = null

    @Transient
    var pullCount: Int? = null //拉流次数

    @Transient
    var liveInteractionBean: List<LiveInteractionBean>? = null

    @Transient
    var listFill: List<LivePullUrlBean>? = null

    @Transient
    var listLine: List<LivePullUrlBean>? = null

    @Transient
    var mqttConfig: MqttConfigBean? = null

    @Transient
    var lotteryList: List<LotteryDetailBean>? = null

    // Every constructor parameter has a default, so Kotlin also generates a no-argument
    // constructor, which lets these initial values of 1 take effect when Gson builds the object
    // that way.
    @Transient
    var height = 1

    @Transient
    var width = 1

    @Transient
    var hasEnterLive = false

    // Starts as a fresh empty mutable list for each instance, including one rebuilt from a parcel,
    // because this field is not parceled.
    @Transient
    var waitLotteryDetails = mutableListOf<LotteryDetailBean>()

    @Transient
    var currentLotteryDetail: LotteryDetailBean? = null

    @Transient
    var joinLotteryDetail: LotteryDetailBean? = null

    @Transient
    var lastLotteryDetail: LotteryDetailBean? = null

    @Transient
    var currentTime:Long?= 0

    var showStatus: Int ?= null

    // -255 stays the item type until something assigns a real adapter type.
    var adapterType: Int = -255


    // The list adapter calls this to choose a layout, so rows with the same adapterType share a
    // view type.
    override fun getItemType(): Int {
        return adapterType
    }

    // 0 means the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Every write here must match a read in Creator.createFromParcel at the same position and of
    // the same type, because the parcel has no field names. Adding, removing or reordering a field
    // on one side alone shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(bookingCount)
            writeString(businessId)
            writeString(businessType)
            writeString(coverPicture)
            writeString(createTime)
            // writeString already handles null, but a primitive Double does not, so a flag goes
            // first: null writes 0, and 2.5 writes 1 then 2.5.
            if (effectiveTimes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(effectiveTimes!!)
            }
            writeString(endTime)
            writeString(forbidType)
            writeString(isLecturer)
            writeString(joinTimes)
            writeString(lecturerAvatar)
            writeString(lecturerId)
            writeString(lecturerMobile)
            writeString(lecturerType)
            writeString(lecturerName)
            writeString(likeTimes)
            writeString(bannerPicture)
            writeString(liveCode)
            writeString(livePushUrl)
            // The map goes out as flag, entry count, then alternating keys and values. For
            // example, {"a" to "x"} writes 1, 1, "a", "x", and an empty map writes 1, 0.
            if (livePullUrlMap == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(livePullUrlMap!!.size)
                for (entry in livePullUrlMap!!.entries) {
                    writeString(entry.key)
                    writeString(entry.value)
                }
            }
            writeString(liveRecordType)
            writeString(liveServiceType)
            writeString(marketingConfig)
            writeString(masterLiveCode)
            writeString(name)
            writeString(originalPrice)
            writeString(price)
            writeString(remarks)
            writeString(sellType)
            writeString(shareDesc)
            writeString(sharePicture)
            writeString(shareTitle)
            writeString(startTime)
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(status!!)
            }
            if (streamStatus == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(streamStatus!!)
            }
            writeString(type)
            writeString(haveSubscribePush)
            writeString(useChannels)
            writeString(miniArticleId)
            writeString(live)
            writeString(openInteraction)
            // Each lecturer writes itself through its own writeToParcel, so the layout of its part
            // of the parcel belongs to LiveLecturerBean and must agree with
            // LiveLecturerBean.CREATOR.
            if (liveLecturerList == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(liveLecturerList!!.size)
                for (liveLecturerList in liveLecturerList!!) {
                    liveLecturerList.writeToParcel(this, flags)
                }
            }
            // The single lecturer uses the same 0/1 flag, then the lecturer's own fields.
            if (liveLecturer == null) {
                writeInt(0)
            } else {
                writeInt(1)
                liveLecturer!!.writeToParcel(this, flags)
            }
        }
    }

    // Rebuilds a LiveinfoBean from a parcel written by writeToParcel. Only constructor values are
    // restored.
    class Creator : Parcelable.Creator<LiveinfoBean> {

        /**
         * The unchecked cast below is needed because the map is built with nullable key and value
         * types, since readString returns String?.
         */
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LiveinfoBean {
            val bookingCount = parcel.readString()
            val businessId = parcel.readString()
            val businessType = parcel.readString()
            val coverPicture = parcel.readString()
            val createTime = parcel.readString()
            // A flag of 0 gives null and reads nothing more, so the next read is endTime.
            val effectiveTimes = if (parcel.readInt() == 0) null else parcel.readDouble()
            val endTime = parcel.readString()
            val forbidType = parcel.readString()
            val isLecturer = parcel.readString()
            val joinTimes = parcel.readString()
            val lecturerAvatar = parcel.readString()
            val lecturerId = parcel.readString()
            val lecturerMobile = parcel.readString()
            val lecturerType = parcel.readString()
            val lecturerName = parcel.readString()
            val likeTimes = parcel.readString()
            val bannerPicture = parcel.readString()
            val liveCode = parcel.readString()
            val livePushUrl = parcel.readString()
            // A LinkedHashMap keeps entries in the order they were written. Duplicate keys cannot
            // appear, because the source was itself a Map.
            val livePullUrlMap: LinkedHashMap<String?, String?>?
            if (parcel.readInt() == 0) {
                livePullUrlMap = null
            } else {
                val size = parcel.readInt()
                livePullUrlMap = LinkedHashMap(size)
                var i = 0
                while (i != size) {
                    livePullUrlMap.put(parcel.readString(), parcel.readString())
                    i++
                }
            }
            val liveRecordType = parcel.readString()
            val liveServiceType = parcel.readString()
            val marketingConfig = parcel.readString()
            val masterLiveCode = parcel.readString()
            val name = parcel.readString()
            val originalPrice = parcel.readString()
            val price = parcel.readString()
            val remarks = parcel.readString()
            val sellType = parcel.readString()
            val shareDesc = parcel.readString()
            val sharePicture = parcel.readString()
            val shareTitle = parcel.readString()
            val startTime = parcel.readString()
            val status = if (parcel.readInt() == 0) null else parcel.readInt()
            val streamStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val type = parcel.readString()
            val haveSubscribePush = parcel.readString()
            val useChannels = parcel.readString()
            val miniArticleId = parcel.readString()
            val live = parcel.readString()
            val openInteraction = parcel.readString()
            // Rebuilt into an ArrayList sized to the written count. Each element is read by
            // LiveLecturerBean.CREATOR, which consumes exactly what that lecturer's writeToParcel
            // produced.
            val liveLecturerList: ArrayList<LiveLecturerBean>?
            if (parcel.readInt() == 0) {
                liveLecturerList = null
            } else {
                val size = parcel.readInt()
                liveLecturerList = ArrayList(size)
                var i = 0
                while (i != size) {
                    liveLecturerList.add(LiveLecturerBean.CREATOR.createFromParcel(parcel))
                    i++
                }
            }
            // This must be read after the whole list, which matches the write order.
            val liveLecturer = if (parcel.readInt() == 0) null else LiveLecturerBean.CREATOR.createFromParcel(parcel)
            // Positional arguments follow the constructor's parameter order, and therefore the
            // declaration order, not the parcel order. The two orders happen to coincide here.
            return LiveinfoBean(bookingCount, businessId, businessType, coverPicture, createTime, effectiveTimes,
                    endTime, forbidType, isLecturer, joinTimes, lecturerAvatar, lecturerId, lecturerMobile,
                    lecturerType, lecturerName, likeTimes, bannerPicture, liveCode, livePushUrl,
                    livePullUrlMap as Map<String, String>?, liveRecordType, liveServiceType, marketingConfig,
                    masterLiveCode, name, originalPrice, price, remarks, sellType, shareDesc, sharePicture,
                    shareTitle, startTime, status, streamStatus, type, haveSubscribePush, useChannels,
                    miniArticleId, live, openInteraction, liveLecturerList, liveLecturer)
        }

        /**
         * Gives Android an array of the requested size with every slot null, for bulk reads of
         * Parcelables.
         */
        override fun newArray(size: Int): Array<LiveinfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveinfoBean> = Creator()
    }

}
