/*
 * Passes the built rank list unchanged to the success callback given at construction.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import com.brivonia.wzhxl.model.RecommendTopBean

internal class HomeRankSuccessHandler(private val success: (List<RecommendTopBean>) -> Unit) :
    (List<RecommendTopBean>) -> Unit {
    override fun invoke(it: List<RecommendTopBean>) {
        success.invoke(it)
    }
}
