/*
 * Defines the event object passed between components, which pairs an integer code with an optional
 * payload, and the named codes that go in that field. Senders build a MessageEvent with one of the
 * constants and whatever msg that event carries. Receivers compare what against the same constants
 * and cast msg themselves, since its type is not fixed.
 */
package com.melrenia.des.utils

/**
 * Both fields are mutable and default to 0 and null; no constant here equals 0, so a default-built
 * event matches none of them.
 */
class MessageEvent(
    var what: Int = 0,
    var msg: Any? = null
) {
    /**
     * These are compile-time constants inlined into every caller, so changing a value needs all
     * users rebuilt; nothing checks that codes are unique, so a new code must avoid every number
     * already listed.
     */
    companion object {
        const val MSG_LOGINOUT = 1
        const val MSG_LOGIN = 2
        const val MSG_LOGIN_WECHAT = 3

        const val MSG_LOGIN_FINISH_SPLASH = 870

        const val MSG_CHAT_ARRIVE = 4//聊天消息
        const val MSG_CHAT_ARRIVE_SUB = 1410

        const val MSG_SENT_VIDEO = 5
        const val MSG_SENT_VIDEO_UPDATE = 50000
        const val MSG_WECHAT_PAY = 6
        const val MSG_WECHAT_SHARE = 160

        const val MSG_MAIN_PAGE = 7
        const val MSG_VIDEO_FLOAT = 8
        const val MSG_EVENT_DISPATCH = 9
        const val MSG_STOP_PLAY = 10
        const val MSG_WECHAT_BIND = 11
        const val MSG_SCHEME = 12
        const val MSG_TALK_REFRESH = 13
        const val MSG_CLIP_LISTENER = 14
        const val MSG_TALK_REFRESH_U = 15
        const val MSG_WECHAT_SUBCRIBE = 16

        /**
         * No constant uses 17 or 20.
         */
        const val MSG_H5_EVENT = 18

        const val MSG_OB_PLAY_URL_LOADING = 19 //URL loading
        const val MSG_OB_PLAY_COUNT_TIME = 190 //倒计时
        const val MSG_OB_PLAY_BUFFER = 21 //Buffer
        const val MSG_OB_PLAY_STATE = 22 //播放状态
        /**
         * Declared after 22 but numbered 25, so the order of declarations does not follow the
         * numeric order of the codes.
         */
        const val MSG_OB_PLAY_SCCESS = 25
        const val MSG_OB_PLAY_PAUSE = 23
        const val MSG_OB_PLAY_DETAIL = 24
        const val MSG_OB_LOADING = 26
        const val MSG_OB_PLAY_ERROR = 1305 //播放错误
        const val MSG_OB_PLAY_COMPLET = 2330 //播放完成
        const val MSG_OB_PLAY_COMPLET_ONCE = 2340

        const val MSG_H5_DRAFT_POST = 180
        const val MSG_H5_DIARY_POST = 185 //日记完成

        const val MSG_OB_PLAY_PAUSE_BGM = 2300
        const val MSG_OB_PLAY_MINU = 2310

        const val MSG_SENT_CHAT_WECHAT = 310

        const val MSG_OB_PLAY_REDOWN = 290
        /**
         * Shares 290 with MSG_OB_PLAY_REDOWN, so a receiver matching on what handles both names
         * the same way.
         */
        const val MSG_SENT_BUSINESS = 290

        /**
         * This name and the next two all use 300, so events sent under any of them look identical
         * to a receiver.
         */
        const val MSG_MSG_OPEN = 300
        const val MSG_MSG_NOTI = 300
        const val MSG_TO_FINISH = 300

        const val MSG_MSG_MSG = 301
        const val MSG_TO_PLAY_FINISH = 400

        const val MSG_TO_PLAY_STAET = 460
        const val MSG_TO_CATE_LIST = 470
        const val MSG_TO_REFRESH_PRO = 450
        const val MSG_SENT_AGREET = 1000


        const val MSG_START_RECORD = 1100

        const val MSG_TO_REFRESH_FARM = 1200

        const val MSG_UPDATE_USERINFO = 282
        const val MSG_UPDATE_QA_UNREAD = 940

        const val MSG_TO_UPDATE_APPWIDGET = 1300

        const val MSG_ON_HAPPEN_PAY = 880

        const val MSG_PAY_SUCCESS_NOTICE = 950

        const val MSG_WECHAT_UNBIND = 890

        const val MSG_LOGIN_CANCEL = 2000

        const val MSG_TO_CHAT_ID = 2100

        const val MSG_NOTIFY_CLICK = 980

        const val MSG_NEW_AUTHTOKEN = 970

        const val MSG_PRACTICE_FINISH = 1500

        const val MSG_APPWIDGET_ADD = 990

        const val MSG_UPDATE_ORDER = 930

        const val MSG_TO_REFRESH_BOOK_FINISH = 1800
        const val MSG_TO_REFRESH_BOOK = 1700
        const val MSG_TO_REFRESH_BOOK_ONLY = 1710


        const val MSG_MAIN_PAGE_H5 = 1600


        const val MSG_DL_PROGRESS = 260
        const val MSG_DL_TOTAL = 261
        const val MSG_DL_COMPLETE = 270
        const val MSG_DL_FAIL = 275
        const val MSG_SP_TIME_MAX = 271
        const val MSG_SP_TIME_PROGRESS = 272

        const val MSG_SP_DETORY = 273

        const val MSG_SP_COMPLETE = 2730


        const val MSG_APP_BACKGROUND = 286
        const val MSG_APP_FRONT = 285
        const val MSG_APP_UPDATE_USERINFO = 2860
        const val MSG_APP_EVENT_END = 280
        const val MSG_APP_EVENT_END_REPORT = 281

        /**
         * 1400 and 1401 are distinct from MSG_CHAT_ARRIVE_SUB at 1410 and from
         * MSG_TO_UPDATE_APPWIDGET at 1300.
         */
        const val MSG_MQTT_SUBSUCRIBE = 1400
        const val MSG_MQTT_SUBSUCRIBE_SUCCESS = 1401

        const val MSG_MQTT_CONNECT = 910
        const val MSG_MQTT_DISCONNECT = 911

        const val MSG_NET_CHANGE = 900
        const val MSG_OB_PLAY_CLOSE = 191
        const val MSG_OB_PLAY_NET_MANAGE = 3060
        const val MSG_OB_PLAY_NEXT_READY = 3010

        const val MSG_OB_PLAY_TO_NEXT = 3020
        const val MSG_OB_PLAY_START = 3005
        const val MSG_OB_PLAY_START_ALI = 3050
        const val MSG_OB_PLAY_TO_DOWN = 3040
        const val MSG_OB_PLAY_RELEASE = 3003
        const val MSG_OB_PLAY_BY_SELECT = 3030
        const val MSG_LIVE_RTC_ERROR = 860
        const val MSG_LIVE_IM_KICK = 850
        const val MSG_LIVE_IM_ERROR = 842
        const val MSG_LIVE_IM_TOKEN = 840
        const val MSG_LIVE_WH_CHANGE = 801
        const val MSG_LIVE_LOADING = 802
        const val MSG_LIVE_JOIN_ROOM_SUCCESS = 851
        const val MSG_LIVE_FIRST_FRAME = 805
        const val MSG_LIVE_REMOTE_ENTER = 804
        const val MSG_LIVE_ENTER = 800
        const val MSG_LIVE_SWITCHROLE = 810
        /**
         * 287 falls in the 280s next to the app-state codes, not in the 730 to 860 range of the
         * live codes declared around it.
         */
        const val MSG_MEDITATION_FINISH = 287

        const val MSG_LIVE_CONFIGE = 750
        const val MSG_LIVE_EXIT = 790
        const val MSG_LIVE_NETQUALITY = 780
        const val MSG_LIVE_USER_MSG = 770
        const val MSG_LIVE_USER_AUDIO = 760
        const val MSG_LIVE_USER_LEAVE = 740
        const val MSG_LIVE_USER_VIDEO = 730
        /**
         * 820 is used by no other constant even though it lies between the live codes 810 and 840.
         */
        const val MSG_LOADING_DISMISS = 820
    }
}
