/*
 * Merges an optional incoming map into a shared mutable map, then submits it through
 * BaseH5Fragment2.callSubmitPictures. The map and the callback bean sit in Ref holders, so their
 * current values are read when invoke runs, not when this object is built.
 */
package com.melrenia.des.base

import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.PostCommentBean
import kotlin.jvm.internal.Ref

private class PostCommentMapCallback(
    private val fragment: BaseH5Fragment2<*>,
    private val mapUrl: Ref.ObjectRef<MutableMap<Any, Any>>,
    private val postCom: PostCommentBean,
    private val callJsBean: Ref.ObjectRef<Any?>,
    private val jsCallBean: JsCallBean
) : (Map<Any, Any>?) -> Unit {

    override fun invoke(it: Map<Any, Any>?) {
        // A null input skips the merge but still submits the existing map.
        if (it != null) {
            for ((key, value) in it) {
                // Incoming entries overwrite existing entries with the same key.
                mapUrl.element[key] = value
            }
        }
        BaseH5Fragment2.callSubmitPictures(
            fragment,
            mapUrl.element,
            postCom,
            callJsBean.element as CallJsBean?,
            jsCallBean
        )
    }
}
