/*
 * Groups an ARouterBean, music and period lists, and a panel colour string.
 */
package com.melrenia.des.common.model

class MarketConfigBean {
    var aRouterBean: ARouterBean? = null
     var bgmList: List<BgmBean>? = null
     var periodList: List<PeriodMeditionBean>? = null
     var playPannelColor: String? = null
}
