/*
 * Holds a GIF bean, a route bean and an optional priority, alongside the popup window they belong
 * to.
 */
package com.melrenia.des.utils

import com.melrenia.des.common.model.ARouterBean
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.GifBean

class PopPriorityBean {
    var gifBean: GifBean? = null
    var arouterBean: ARouterBean? = null
    var priorityQueue: Int? = null

    /**
     * The popup's backing field is JVM-transient, so serializers that honor that modifier leave it
     * out.
     */
    @Transient
    var pop: BasePopupWindow? = null
}
