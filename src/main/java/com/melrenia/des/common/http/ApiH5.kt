/*
 * Holds the API and H5 host addresses, letting saved preferences replace the built-in defaults. It
 * also builds the privacy prompt data and H5 document links for the current app type. Most values
 * are fixed the first time the object is touched, so preferences and the application instance must
 * be ready by then, and later changes are not seen.
 */
package com.melrenia.des.common.http

import com.evnevel.kcr.baselibs.R
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.PriveBean
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isTalk

object ApiH5 {
    var defaultHost = "https://api-host.example/"
    var h5Host = "https://h5-host.example/"
    /**
     * Read once on first access. Assigning defaultHost afterwards, or changing spf_api, leaves
     * HOST unchanged for the life of this object.
     */
    val HOST by lazy { getSpf().getString("spf_api", defaultHost) }
    val HOST_H5 by lazy {  getSpf().getString("spf_api_h5", h5Host) }
    val hostH5: String? get() = HOST_H5
    /**
     * Chosen once at initialization. App type 3 and any unlisted type get an empty text.
     */
    private val privacyContent: String = when (ARouterUtil.getAppType()) {
        1 -> "尊敬的用户，感谢您一直以来对${BaseApplication.getApplication().getString(R.string.app_name)}的信任！\n应最新法律法规及监管政策要求，在您使用${BaseApplication.getApplication().getString(R.string.app_name)}APP服务前，特有以下说明：\n\n1. 为向你提供课程学习、心理咨询相关基本功能，我们会收集、使用必要的信息；\n2. 为保障您的账号与使用安全，您需要授权我们获取你的设备权限，我们会采取严格的措施，保护您的信息安全；\n3. 点击「同意」，我们将严格按照《隐私保护政策》为您提供服务。\n\n"
        2 -> "尊敬的用户，感谢您一直以来对${BaseApplication.getApplication().getString(R.string.app_name)}的信任！\n应最新法律法规及监管政策要求，在您使用${BaseApplication.getApplication().getString(R.string.app_name)}APP服务前，特有以下说明：\n\n1. 为向你提供心理咨询相关基本功能，我们会收集、使用必要的信息；\n2. 为保障您的账号与使用安全，您需要授权我们获取你的设备权限，我们会采取严格的措施，保护您的信息安全；\n3. 点击「同意」，我们将严格按照《隐私保护政策》为您提供服务。\n\n"
        3 -> ""
        4 -> "尊敬的用户，感谢您一直以来对${BaseApplication.getApplication().getString(R.string.app_name)}的信任！\n应最新法律法规及监管政策要求，在您使用${BaseApplication.getApplication().getString(R.string.app_name)}APP服务前，特有以下说明：\n\n1. 为向你提供心理倾诉、心理咨询相关基本功能，我们会收集、使用必要的信息；\n2. 为保障您的账号与使用安全，您需要授权我们获取你的设备权限，我们会采取严格的措施，保护您的信息安全；\n3. 点击「同意」，我们将严格按照《隐私保护政策》为您提供服务。\n\n"
        5 -> "尊敬的用户，感谢您一直以来对${BaseApplication.getApplication().getString(R.string.app_name)}的信任！\n应最新法律法规及监管政策要求，在您使用${BaseApplication.getApplication().getString(R.string.app_name)}APP服务前，特有以下说明：\n\n1. 为向你提供心理倾诉、心理咨询相关基本功能，我们会收集、使用必要的信息；\n2. 为保障您的账号与使用安全，您需要授权我们获取你的设备权限，我们会采取严格的措施，保护您的信息安全；\n3. 点击「同意」，我们将严格按照《隐私保护政策》为您提供服务。\n\n"
        else -> ""
    }

    fun createPrivacyBean(): PriveBean {
        val priveBean = PriveBean()
        priveBean.content = privacyContent
        val spf = getSpf()
        priveBean.version = spf.getString("spf_private_vesion", "")
        // Type 3 and unlisted types leave id at PriveBean's own default, and that value then goes
        // into every link below.
        when (ARouterUtil.getAppType()) {
            1 -> priveBean.id = "app_android_wzhxlzx"
            2 -> priveBean.id = "app_android_wzhxlzxs"
            4 -> priveBean.id = "app_android_kjqs"
            5 -> priveBean.id = "app_android_kjqss"
            else -> {}
        }
        // Only the fragment is built here, and sceneType selects the document. For example, app
        // type 1 gives ?#/document?appCode=app_android_wzhxlzx&sceneType=2 for urlPrvie.
        priveBean.urlServe = "?#/document?appCode=${priveBean.id}&sceneType=1"
        priveBean.urlPrvie = "?#/document?appCode=${priveBean.id}&sceneType=2"
        priveBean.urlUserInfo = "?#/document?appCode=${priveBean.id}&sceneType=3"
        priveBean.urlOtherInfo = "?#/document?appCode=${priveBean.id}&sceneType=4"
        priveBean.urlAccount = "?#/document?appCode=${priveBean.id}&sceneType=6"
        return priveBean
    }

    val isDebug: Boolean by lazy {
        getSpf().getBoolean("spf_DEBUG", false)
    }

    /**
     * Builds a whole PriveBean once just to keep this one link.
     */
    val previewUrl = createPrivacyBean().urlPrvie

    val serveUrl = createPrivacyBean().urlServe

    val qnaUrl = "?#/qna"
    val searchUrl = "?#/search"
    // H5 地址被改写时使用另一组文档 id
    val documentUrl: String =
        "?#/document?documentId=${
            if (isTalk()) {
                if (HOST_H5 != h5Host) 66 else 72
            } else {
                if (HOST_H5 != h5Host) 63 else 70
            }
        }"
    /**
     * Same rule as documentUrl, without the isTalk split. A rewritten H5 host gives 64 and the
     * default host gives 71. Both comparisons read HOST_H5 during initialization.
     */
    val documentPathUrl: String =
        "?#/document?documentId=${if (HOST_H5 != h5Host) 64 else 71}"
}
