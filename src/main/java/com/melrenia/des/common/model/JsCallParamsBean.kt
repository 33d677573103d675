/*
 * Collects the optional parameters a JavaScript call may pass into one flat object. Every property
 * is nullable and starts as null, so a handler reads only the values its action uses and treats
 * null as not supplied. It extends CallJsBean and is Serializable.
 */
package com.melrenia.des.common.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class JsCallParamsBean : CallJsBean() , Serializable{
    var subtitle: String?=null
    var subDescription: String?=null
    var style: String?=null
    var status: String?=null
    var text: String?=null
    var keyword: String?=null
    var remindDesc: String?=null
    var remindTime: String?=null
    var placeholder: String?=null
    /**
     * Numeric and Boolean properties here are nullable too, so an absent value (null) stays
     * distinct from zero or false.
     */
    var remember: Int?=null
    var buttonTitle: String?=null
    var path: String?=null
    var zoom: String?=null
    var bgcolor: String?=null
    var logo: String?=null
    var eventName: String?=null
    var router: ARouterBean?=null
    var courseId: String?=null
    var name: String?=null
    var scrollY: Int?=null
    var hidden: String?=null
    /**
     * As a nullable Boolean, this holds three states: null, false and true.
     */
    var supportHtml: Boolean?=null
    var code: String?=null
    var liveFactoryType: String?=null
    var mode: String?=null
    var backEvent: String?=null
    var pathCoolDown: String?=null
    var remindTitle: String?=null
    var remindInterval: String?=null
    var remindEndTime: String?=null
    var needRemind: Boolean?=null
    var desc: String?=null
    var closeEvent: String?=null
    var textColor: String?=null
    var backgroundColor: String?=null
    var num: Int?=null
    var description: String?=null
    var location: String?=null
    var endTime: String?=null
    var startTime: String?=null
    var imgurl: String?=null
    var duration: String?=null
    var teamId: String?=null
    var isAccelerated: String?=null
    var lock:Int? = null
    var search: String?=null
    /**
     * This is separate from the String property textColor. The two names differ only in letter
     * case, and this one holds an Int.
     */
    var textcolor: Int?=null
    var imgurls: String?=null
    var needAnimation: String?=null
    var url: String?=null
    var title: String?=null
    var taskId: String?=null
    var taskType: String?=null
    var jumpUrl: String?=null
    var displayInterval: Int?=null
    var videoConfig: String?=null
    var allDay: Boolean?=null
    var alarmOffset: String?=null
    var alarm: Boolean?=null
    var businessType: Int?=null
    var thumbImage: String?=null
    var consultantData: String?=null
    var documentType: String?=null
    var practiceId: String?=null
    var relaxVideoId: String?=null
    var relaxVideoIdMaterialId: String?=null
}
