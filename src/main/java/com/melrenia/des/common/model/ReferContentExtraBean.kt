package com.melrenia.des.common.model

import androidx.annotation.Keep
import java.io.Serializable

/** The extra of a quoted message: who wrote it and the route (ARouterBean JSON) it opens. */
@Keep
class ReferContentExtraBean : Serializable {
    var name: String? = null
    var routeInfo: String? = null
}
