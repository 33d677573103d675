/*
 * A generic envelope for a request result: a string code, a message and an optional typed payload,
 * all nullable. @Keep stops code shrinking from removing or renaming the class or its members.
 * toString joins the fields by string concatenation, so nulls print as "null". For example, code
 * "1", message "ok" and no data give BaseResult{code=1, message='ok', data=null}. The companion
 * holds the known codes as strings.
 */
package com.melrenia.des.base

import androidx.annotation.Keep

@Keep
class BaseResult<T> {

    /**
     * The codes are strings, so code must be compared to the constants below by string equality. A
     * null code matches none of them.
     */
    var code: String? = null

    var message: String? = null

    /**
     * data can be null even when code equals CODE_SUCCESS, so callers must check it.
     */
    var data: T? = null

    override fun toString(): String {
        return "BaseResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}'
    }

    companion object {

        //请求成功
        const val CODE_SUCCESS = "1"

        //请求失败
        const val CODE_FAILURE = "-1"

        //请求异常
        const val CODE_ERROR = "523"

        const val CODE_BLACK = "906"

        //刷新token
        const val CODE_AUTOKEN = "988"

        //提现 作弊
        const val CODE_AWARD_STOP = "20983"

        //错误码 MQTT 自动注册
        const val CODE_MQTT_REGISTER = "2026"
        //错误码 MQTT 重新登录 过一段时间需要重新api登录
        const val CODE_MQTT_RECONNECT = "909"

        //请先登录
        const val CODE_LOGIN = "900"

        //您的账号已在别处登录
        const val CODE_LOGIN_AGAINT = "32034"

        //重复登陆
        const val CODE_LOGIN_ALREADY = "904"

        //验证码已发送，请前往邮箱查收
        const val CODE_SENT_ALREADY = "1016"

        const val CODE_PAY_SUCCESS = "1022"
        const val CODE_UPDATE=  "10030"
        const val CODE_UPDATE_NEW =  "911"
        //用户上传的url或者内容出现敏感词
        const val CODE_ERROR_WORD = "9000010"

        //文字敏感词
        const val CODE_WORD_SENITIVE = "1029"

        //文字敏感词
        const val CODE_WORD_SENITIVE2 = "1045"

        //webview弹窗的
        const val CODE_TOAST = "1039"

        //不需要弹窗
        const val CODE_NO_TOAST = "1047"

        //不需要弹窗  权限类
        const val CODE_NO_TOAST_VIP = "31075"
        const val CODE_ONLY_LIVE = "2034"

        //该私密状态无法进行投票
        const val CODE_ERROR_UGC_PRIVATE = "9000011"
        const val CODE_EMPTY = "467"

        const val CODE_ORDER_NOT = "2003" //订单不存在

        const val CODE_787 = "787"


    }
}
