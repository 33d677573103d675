/*
 * Writes its results into the caller's Ref holders instead of returning them, so the caller reads
 * photo, price, service years, unit and card layout ratio back from those holders after invoking
 * it with a business type code.
 */
package com.brivonia.livelibrary.widget

import androidx.constraintlayout.widget.ConstraintLayout
import com.brivonia.livelibrary.databinding.DialogGoodBinding
import com.brivonia.livelibrary.model.LiveRecommendBean
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toFloatOrZero
import com.melrenia.des.utils.toNumber
import com.melrenia.des.utils.toPrice
import kotlin.jvm.internal.Ref

// Fills the good card's photo, price, labels and cover ratio according to the recommendation type
class LiveWordViewBusinessName(
    private val photo: Ref.ObjectRef<String?>,
    private val liveRecommendBean: LiveRecommendBean?,
    private val layoutParams: Ref.ObjectRef<ConstraintLayout.LayoutParams>,
    private val price: Ref.ObjectRef<String?>,
    private val goodBinding: Ref.ObjectRef<DialogGoodBinding>,
    private val year: Ref.ObjectRef<String>,
    private val unit: Ref.ObjectRef<String>,
) : (String, Int) -> Unit {
    /**
     * Only types 6, 2 and 8 replace the photo, and only 6 and 8 set the price, so for other types
     * those holders keep the values the caller put in them.
     */
    override fun invoke(name: String, bizType: Int) {
        when (bizType) {
            1, 36 -> {
                // Height is derived from width at 48:68, so a card 96 px wide gets 136 px of
                // height.
                layoutParams.element.dimensionRatio = "H,48:68"
            }
            6 -> {
                photo.element = liveRecommendBean?.coverPicture
                layoutParams.element.dimensionRatio = "H,48:68"
                price.element = liveRecommendBean?.price?.toNumber()?.toPrice()
            }
            2 -> {
                photo.element = liveRecommendBean?.bizObj?.listPicture.getEmpty()
                layoutParams.element.dimensionRatio = "H,48:48"
            }
            8->{
                photo.element = liveRecommendBean?.bizObj?.avatar.getEmpty()
                // toInt truncates the float, so 3.7 years shows as 3; the leading spaces are part
                // of the displayed text.
                year.element = "   从业${liveRecommendBean?.bizObj?.serviceYears.toFloatOrZero().toInt()}年"
                price.element = liveRecommendBean?.bizObj?.consultingFee?.toNumber()?.toPrice()
                unit.element = "/节"
                layoutParams.element.dimensionRatio = "H,48:68"
            }
            11->{
                layoutParams.element.dimensionRatio = "H,48:68"
                goodBinding.element.tvLiveGoodTitle.maxLines = 1
            }
            else->{
                layoutParams.element.dimensionRatio = "H,48:68"
            }
        }
    }
}
