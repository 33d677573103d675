/*
 * Describes a popup's scene, offsets, jump method and alignment.
 */
package com.melrenia.des.common.model

import androidx.compose.ui.Alignment

class MarketConfigPopBean {
    var sceneCode: String? = null
    var relativeOrigin: Int? = null
    var start: Int = 0
    var end: Int = 0
    var top: Int = 0
    var bottom: Int = 0

    @Transient
    var alignment: Alignment = Alignment.BottomEnd
    var miniArticleId: String? = null
    var jumpMethod: String? = null
    var spaceX: String? = null
    var spaceY: String? = null
}
