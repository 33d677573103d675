/*
 * Wraps a URL, which may be null, in an AppEventBean tagged with scene 1003, and posts it as event
 * 310 through eventPost.
 */
package com.brivonia.livelibrary.widget

import com.melrenia.des.common.model.AppEventBean
import com.melrenia.des.utils.eventPost
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object SceneEventPostCallback : Lambda<Unit>(1),
    Function1<String?, Unit> {
    override fun invoke(url: String?) {
        val eventBean = AppEventBean()
        eventBean.url = url
        eventBean.scene = 1003
        eventPost(310, eventBean)
    }
}
