/*
 * Holds one record of optional values, most of them nullable and settable after construction, with
 * appVersion and platform filled in from ARouterUtil when an instance is made. Callers build an
 * instance, set only the fields that apply, and pass it on. Because it is a data class, the
 * generated equals, hashCode, toString, copy and componentN functions cover only the four
 * constructor properties, and every property declared in the body is left out of them.
 */
package com.melrenia.des.common.uplog

import androidx.annotation.Keep

import com.melrenia.des.common.arouter.ARouterUtil

/**
 * Keep stops code shrinking from removing or renaming the class and its members, so the property
 * names stay as written here.
 */
@Keep
data class UpPropertyBean(

    val appVersion: String? = ARouterUtil.getVersionName(),

    var appMsg: String? = null,
    var moreMsg: String? = null,
    var appCode: String? = null,
) {

    /**
     * Body properties start as null on every new instance, and copy() does not carry them over, so
     * copy(appMsg = "x") returns an object whose result, orderno and other var fields in the body
     * are null again.
     */
    var result: String? = null
    var orderno: String? = null
    var uid: String? = null
    var authToken: String? = null
    /**
     * Each field keeps its own nullable type, such as Long here and Int for callstate, so null
     * stands for a value that was not set or was cleared.
     */
    var timespent: Long? = null
    var comicname: String? = null
    var coreurl: String? = null
    var comicid: String? = null
    var callstate: Int? = null
    var isBack: String? = null
    var speed: String? = null
    var mainid: String? = null
    var subid: String? = null
    var vaid: String? = null
    var status: String? = null
    var type: String? = null
    var adid: String? = null
    var tabtype: String? = null
    var tabid: String? = null
    var tabname: String? = null
    var coreid: String? = null
    var coretype: Int? = null
    var duration: Long? = null
    var courserecommend: Int? = null
    var mobile: String? = null
    var mediatype: Int? = null
    var qid: String? = null
    var teacherid: String? = null
    var teachername: String? = null
    var taskid: String? = null
    var taskname: String? = null
    var coursename: String? = null
    var coursetype: String? = null
    var speedchose: String? = null
    var scalepoolid: String? = null
    var screenheight: Int? = null
    var screenwidth: Int? = null
    var teamid: Int? = null
    var businessid: String? = null
    var businessname: String? = null
    var minute: Int? = null
    var treeholeid: String? = null
    var buyed: Boolean? = null

    // Platform key chosen by the app type reported by ARouterUtil
    val platform: String = when (ARouterUtil.getAppType()) {
        // This is evaluated once per instance at construction, so copy() recomputes it rather than
        // copying it. For example, getAppType() returning 3 gives wwyy_kjmx_android_app, and any
        // value other than 1 through 5 goes to the else branch.
        1 -> "wzhxlzx_android_app"
        2 -> "wzhxlzxs_android_app"
        3 -> "wwyy_kjmx_android_app"
        4 -> "wwyy_kjqs_android_app"
        5 -> "wwyy_kjqss_android_app"
        else -> ""
    }

    var aid: String? = null
    var childid: String? = null
    var cateid: String? = null
    var androidSystemVersion: String? = null
    var oaid: String? = null
    var isSupplyOaid: Int? = null
    var bgmid: String? = null
    var msgid: String? = null
    var msgType: String? = null
    var pushmsg: String? = null
    var noticepath: String? = null
    var noticetitle: String? = null
    var noticeid: String? = null
    var noticename: String? = null
    var iconid: String? = null
    var iconname: String? = null
    var menuname: String? = null
    var menuenter: String? = null
    var practiceid: String? = null
    var courseid: String? = null
    var scheduleday: String? = null
    var scheduleid: String? = null
    var flowtype: Int? = null
    var clickpos: String? = null
    var pkid: String? = null
    var pkname: String? = null
    var selectid: Long? = null
    var quicktype: Int? = null
    var quickidid: String? = null
    var quickname: String? = null
    var userdetailid: String? = null
    var appToken: String? = null
    var appPushId: String? = null
    var unionid: String? = null
    var price: String? = null
    var lotteryid: String? = null
    var tagname: String? = null
    var tagid: String? = null
    var windowsource: Int? = null
    var isopend: Int? = null
    var aggtype: Int? = null
    var relaxvideoid: String? = null
    var businesstype: Int? = null
    var parentbusinesstype: Int? = null
    var liveconfig: String? = null
    var liveconfigid: String? = null
    var entry: String? = null
    var enter: String? = null
    var videoIndex: Int? = null
    var meditationid: Long? = null
    var parentmeditationid: Long? = null
    var livecode: String? = null
    var timechose: Int? = null
    var tagmark: Int? = null
    var livetype: String? = null
    var targetid: String? = null
    var targetPeriodId: Long? = null

    var name: String? = null
    var periodname: String? = null

    var periodid: Long? = null
    var stageid: String? = null
    var userKey: String? = null
    var currentclassname: String? = null
    var currentstatus: String? = null

    var islocal: Int? = null
    var isrecommend: String? = null

    var liveFactoryType: String? = null
    var switchinglivefactorytype: String? = null

    var livename: String? = null

    var aaid: String? = null
    var isfree: Int? = null
    var isfeedback: Int? = null
    /**
     * In Kotlin, on is an ordinary identifier and not a keyword, so it needs no backticks as a
     * property name.
     */
    var on: Int? = null

    var anonymous: String? = null

    var keyword: String? = null

    var backgroundtimestr: String? = null

    var launchfronttimestr: String? = null

    var backgroundtime: Long? = null  //后台时间

    var launchfronttime: Long? = null

    var launch: Long? = null

    var displayInterval: Int? = null

    var activityid: String? = null //活动id
    var activitytitle: String? = null //活动标题
    var activitypath: String? = null

    var videoid: String? = null

    var videogroupid: Int? = null
    var videocount: Int? = null
    var videotitle: String? = null
    var recommendid: String? = null
    var recommendname: String? = null
    var bannerurl: String? = null
    var bannerid: String? = null

    var articleid: String? = null
    var articlename: String? = null
    var author: String? = null
    var createTime: String? = null
    var fromcontext: String? = null
    /**
     * Because id is declared in the body, two instances that differ only in id, or in any other
     * body field, still compare equal and share a hash code.
     */
    var id: String? = null
    var needaianalysis: String? = null
    var recordid: Int? = null
    var title: String? = null
}
