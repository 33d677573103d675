/*
 * Returns a new AdapterRecommend each time it is invoked.
 */
package com.brivonia.wzhxl.ui.main.recommend

internal object RecommendFragmentAdapter : () -> AdapterRecommend {
    override fun invoke() = AdapterRecommend()
}
