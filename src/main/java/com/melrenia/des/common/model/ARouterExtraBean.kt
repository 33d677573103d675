/*
 * Adds a path and a parameter block to the CallJsBean fields.
 */
package com.melrenia.des.common.model

import java.io.Serializable

open class ARouterExtraBean : CallJsBean(), Serializable{
    var path: String? = null
    var params: ARouterParamBean? = null
}
