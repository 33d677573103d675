/*
 * Carries one consultation order's data: its number, chat and record permissions, videos,
 * consultant and user profiles and configs, both sides' online states, and local and server
 * timestamps.
 */
package com.melrenia.des.common.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Java serialization of this object also serializes every non-null nested bean, so each such value
 * must itself be Serializable.
 */
class OrderInfoBean : Serializable {
    //订单编号
    var orderNo:String? = ""
    //是否可以聊天
    var canChat:String? = null
    var canRecord:String? = null
    //视频订单
    var videos: MutableList<OrderVideoBean>? = null
    //当前有效订单
    var currentVaildOrder: OrderVideoBean? = null
    //咨询师个人信息（也可由 teacherUser 字段解析）
    @SerializedName(value = "consultantuser", alternate = ["teacherUser"])
    var consultantuser : UserInfoBean? = null
    //协议
    var agreementTypes:MutableList<AgreetNameBean>? = null

    var businessType:Int? = null
    //专家的员工信息
    var teacherConfigBean : TeacherConfigBean? = null

    var openServiceType:String? = null

    //订单业务类型
    var orderBizType:String? = null

    var remoteLiveNotes:String? = null

    var isReminding:String? = null

    var orderInfoRoomBean : OrderInfoRoomBean? = null

    var mOrderState:Int? = null

    var mDayBean:DayBean? = null

    var isClickClose = false

    var zxUser : UserInfoBean? = null

    var caseReportUrl:String? = null
    var soure = 0

    var isHasVideoPay:Int? = null

    var userCurrentInfo : CurrentVipUserBean? = null

    var userConfig: TalkUserConfigBean? = null
    var teacherConfig : TalkTeacherConfigBean? = null

    var lastFinishOrderNo : String? = null
    var updateOrderNo :String? = null

    /**
     * Own and other party's states share OnlineStatusBean, which is itself Serializable.
     */
    var onLineStateOwn : OnlineStatusBean? = null

    var onLineStateOther : OnlineStatusBean? = null

    var orderWithTeacherLimit:String? = null

    var currentTimeLocation:Long = 0L//本地时间戳

    var currentTimeServer:Long = 0L//服务端时间戳

}
