/*
 * Glide app module that disables manifest module parsing and, on component registration, only
 * reads two boolean preferences (false by default) and logs them. No component beyond Glide's
 * defaults is added here.
 */
package com.melrenia.des.utils

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyGlideModule : AppGlideModule() {
    /**
     * With manifest parsing off, any module declared in the manifest is not picked up;
     * configuration has to be done in code.
     */
    override fun isManifestParsingEnabled(): Boolean {
        //关闭旧的 manifest 解析方式
        //一旦我们关闭了使用manifest的方式，那么所需要配置的参数就要手动做了
        return false
    }

    override fun registerComponents(
            context: Context,
            glide: Glide,
            registry: Registry
    ) {
        super.registerComponents(context, glide, registry)
        // Only logged; neither value changes the Glide registry here.
        var isBanCa = spf.getBoolean(
                "spf_sll_CA",
                false
        )
        var isUser = spf.getBoolean(
                "spf_sll_CA_NAME",
                false
        )
        Log.e("registerComponents", "初始化 是否绕开证书：" + "isBanCa=${isBanCa} isUser=${isUser}")
    }
}
