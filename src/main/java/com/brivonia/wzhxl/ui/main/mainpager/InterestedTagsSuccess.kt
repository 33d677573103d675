/*
 * Function object that passes the received InteretTagidsBean, or null, unchanged to the onSuccess
 * callback given at construction.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.InteretTagidsBean

internal class InterestedTagsSuccess(private val onSuccess: (InteretTagidsBean?) -> Unit) : (InteretTagidsBean?) -> Unit {
    override fun invoke(bean: InteretTagidsBean?) {
        onSuccess.invoke(bean)
    }
}
