/*
 * Each call returns a new, empty map from recommend flow items to surface views, so no two calls
 * share one.
 */
package com.brivonia.wzhxl.ui.main.recommend

import android.view.SurfaceView
import com.brivonia.wzhxl.model.RecommendFlowBean

internal object SurfaceViewListFactory : () -> HashMap<RecommendFlowBean, SurfaceView> {
    override fun invoke(): HashMap<RecommendFlowBean, SurfaceView> {
        return HashMap<RecommendFlowBean, SurfaceView>()
    }
}
