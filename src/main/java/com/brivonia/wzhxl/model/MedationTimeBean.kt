/*
 * Holds a meditation timer entry's display data: text, a Compose Color and drawable resource ids.
 */
package com.brivonia.wzhxl.model

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

class MedationTimeBean {

    var id:Long? = null

    /**
     * The only text field with a non-null default.
     */
    var title: String = "冥想 · 解压利器"

    var name: String? = null

    var type: String? = null

    var color: Color? = null

    /**
     * DrawableRes lets lint flag ids that are not drawables.
     */
    @DrawableRes
    var flowInt:Int? = null

    @DrawableRes
    var playInt:Int? = null

    @DrawableRes
    var bgInt:Int? = null

    var displayType: Int? = null

    var remark: String? = null
}
