/*
 * Loads the cached user and, in debug builds, sets the spf_sll_CA_NAME flag from the stored CA
 * user whose mobile matches. It then configures the WebView resource cache and initialises the
 * shared ResourceInterceptor with it before calling isMeditaion.
 */
package com.melrenia.des.activity

import app.box.BoxManager
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.http.ApiH5
import com.melrenia.des.common.model.CAUserBean
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.isMeditaion
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.webview.CacheType
import com.melrenia.des.webview.ResourceInterceptor
import com.melrenia.des.webview.WebViewConfig
import java.io.File

internal fun runOnCreateTasks(activity: BaseMainActivity) {
    UserInfoCache.loadUser()
    if (ApiH5.isDebug) {
        val caUserBean = UserInfoCache.cachedUser
        var b: CAUserBean? = null
        val userKey = caUserBean?.userKey
        // Without a user key the matching is skipped and the flag is forced to false.
        if (userKey.isNullOrEmpty().not()) {
            val caUserList = BoxManager.getCAUserBox()?.all
            // find keeps the first stored user with the same mobile; null results at any step
            // leave b null.
            caUserList?.find { it.mobile == caUserBean?.mobile }?.let { b = it }

            // With a match the flag follows its open value; with no match it is false.
            b?.let { bean ->
                getSpf().putBoolean("spf_sll_CA_NAME", toBooleanNonNull(bean.open)).commit()
            } ?: run {
                getSpf().putBoolean("spf_sll_CA_NAME", false).commit()
            }
        } else {
            getSpf().putBoolean("spf_sll_CA_NAME", false).commit()
        }
    }

    val builder = WebViewConfig.CacheConfigBuilder(activity)
    builder.setCachePath(File(activity.cacheDir, "cache_path_name"))
        .setDynamicCachePath(File(activity.cacheDir, "dynamic_webview_cache"))
        .setCacheSize(104857600L)
        .setConnectTimeout(20L)
        .setReadTimeout(20L)
        .setCacheType(CacheType.FORCE)

    ResourceInterceptor.getInstance().init(builder)
    isMeditaion()
}
