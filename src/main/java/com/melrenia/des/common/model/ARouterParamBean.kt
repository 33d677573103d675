/*
 * A serializable bag of optional route parameters: IDs, titles, URLs, playback and open types, and
 * login and order details. Each field is nullable and starts null except needLogin, which starts
 * false. IDs use mixed types (String, Int, Long), so a caller must read each one with its declared
 * type.
 */
package com.melrenia.des.common.model

import java.io.Serializable

open class ARouterParamBean : Serializable {
    var recordId: Int? = null
    var type: String? = null
    var position: String? = null
    var practiceId: String? = null
    var materialId: String? = null
    var entry: String? = null
    var enter: String? = null
    var taskId: String? = null
    var courseId: String? = null
    var stageId: String? = null
    var questionId: String? = null
    var content: String? = null
    var mustQuery: String? = null
    var optionQuery: String? = null
    var primaryTagId: String? = null
    var primaryTagName: String? = null
    var answerId: String? = null
    var subTitle: String? = null
    var periodId: Long? = null
    var detailId: Long? = null
    /**
     * When recordData holds a non-Serializable object, Java serialization of this bean throws
     * NotSerializableException.
     */
    var recordData: PracticeRecordDetailBean? = null
    var isUserCollect:Int?=null
    var businessId: Long? = null
    var businessType:Int? = null
    var teamId: Int? = null
    var title: String? = null
    var displayType: Int? = null
    var meditationId: Long? = null
    var meditationType: Int? = null
    var placeholder: String? = null
    var textCount: Int? = null
    var topicId: Int? = null
    var jumpUrl: String? = null
    var url: String? = null
    var videoId: String? = null
    var picture: String? = null
    var APP_OPEN_TYPE: Int? = null
    var arg: String? = null
    /**
     * A non-null Boolean, so a missing value reads as false and not as null.
     */
    var needLogin:Boolean=false//true 需要登录
    var orderNo:String?=null//订单号
    var BACKSTAGE:String?=null
    var liveConfigId:String?=null//直播配置Id
    var PLAY_STATUS:Int?=null
    var OPEN_TYPE:Int?=null
    var userName:String?=null
    var parentBusinessType:Int?=null
    var parentMeditationId:Long?=null
    var action: String? = null
    var config: String? = null

}
