package com.brivonia.wzhxl.model

class RecommendLikeBean : RecommendBaseBean() {
    /**
     * Fixed type 111, with no payload fields of its own.
     */
    override val itemType: Int
        get() = 111
}
