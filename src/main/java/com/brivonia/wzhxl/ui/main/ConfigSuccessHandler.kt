/*
 * Applies a server config map key by key. The email config goes onto the application object, the
 * guide-vote config replaces what the config box holds, and the platform and upgrade-type values
 * are stored in preferences as raw strings. A missing key, or a null map, skips only that step and
 * leaves the earlier value in place.
 */
package com.brivonia.wzhxl.ui.main

import app.box.BoxManager
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getSpf
import com.melrenia.des.utils.toBooleanNonNull

internal object ConfigSuccessHandler : ((BaseResult<MutableMap<String, String>>) -> Unit) {
    override fun invoke(result: BaseResult<MutableMap<String, String>>) {
        if (result.data?.containsKey("wwyy_email_config").toBooleanNonNull()) {
            // The value is parsed as a ConfigBean and assigned even if fromJson gives null.
            val configBean = result.data?.get("wwyy_email_config").fromJson(ConfigBean::class.java)
            BaseApplication.getApplication().config = configBean
        }
        if (result.data?.containsKey("wwyy_open_guide_vote_key").toBooleanNonNull()) {
            val configBean = result.data?.get("wwyy_open_guide_vote_key").fromJson(ConfigBean::class.java)
            // The box is cleared before the put, so this response's bean is the only one it holds
            // afterwards.
            BoxManager.getConfigBox()?.removeAll()
            BoxManager.getConfigBox()?.put(configBean)
        }
        if (result.data?.containsKey("wwyy_platform_config_key").toBooleanNonNull()) {
            val platformConfig = result.data?.get("wwyy_platform_config_key")
            // Stored as the raw string, unparsed, under spf_miniProgram.
            getSpf().putString("spf_miniProgram", platformConfig).commit()
        }
        if (result.data?.containsKey("wwyy_app_android_upgrade_type_key").toBooleanNonNull()) {
            val marketInfo = result.data?.get("wwyy_app_android_upgrade_type_key")
            // Same raw storage, under spf_platform_market.
            getSpf().putString("spf_platform_market", marketInfo).commit()
        }
    }
}
