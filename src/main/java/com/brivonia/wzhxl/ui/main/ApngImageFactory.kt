/*
 * Turns a HomeTabBean into a factory that, given a Context, builds an ImageView showing the bean's
 * APNG drawable and starts its animation.
 */
package com.brivonia.wzhxl.ui.main

import android.content.Context
import android.widget.ImageView
import com.melrenia.des.common.model.HomeTabBean

// ApngImageFactory.kt 文件
class ApngImageFactory(
    private val bean: HomeTabBean
) : (Context) -> ImageView {
    override fun invoke(context: Context): ImageView {
        return ImageView(context).apply {
            setImageDrawable(bean.apngDrawable)
            bean.apngDrawable?.start()
        }
    }
}
