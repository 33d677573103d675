/*
 * Records a touch point with its timing and background image size.
 */
package com.melrenia.des.common.model

import android.widget.TextView

class ClickViewBean {

    var viewX = 0f
    var viewY = 0f
    var startSlidingTime: String? = null
    var endSlidingTime: String? = null
    var createTime: String? = null
    var bgImageWidth: String? = null
    var bgImageHeight: String? = null

    /**
     * The field is marked transient, so Java serialization skips the view.
     */
    @Transient
    var textView: TextView? = null

}
