/*
 * Supplies a new, empty map from flow items to their AliPlayer instances on every call.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.aliyun.player.AliPlayer
import com.brivonia.wzhxl.model.RecommendFlowBean

internal object RecommendFragmentAliPlayerList : () -> HashMap<RecommendFlowBean, AliPlayer> {
    override fun invoke() = hashMapOf<RecommendFlowBean, AliPlayer>()
}
