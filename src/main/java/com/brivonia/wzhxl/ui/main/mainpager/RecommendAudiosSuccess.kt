/*
 * Function object that passes the received BookRecomBean, or null, unchanged to the onSuccess
 * callback given at construction.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.BookRecomBean

internal class RecommendAudiosSuccess(private val onSuccess: (BookRecomBean?) -> Unit) :
    (BookRecomBean?) -> Unit {
    override fun invoke(bean: BookRecomBean?) {
        onSuccess.invoke(bean)
    }
}
