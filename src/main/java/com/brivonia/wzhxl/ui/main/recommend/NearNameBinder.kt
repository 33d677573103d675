/*
 * Writes a tag string, passed through getEmpty, into tvLearnTag of the item binding fixed at
 * construction.
 */
package com.brivonia.wzhxl.ui.main.recommend

import com.brivonia.wzhxl.databinding.ItemMainLearnNearSubBinding
import com.melrenia.des.utils.getEmpty
import kotlin.jvm.functions.Function2

class NearNameBinder(
    private val nearSubBinding: ItemMainLearnNearSubBinding
) : Function2<String, Int, Unit> {

    override fun invoke(itemTag: String, p1: Int) {
        nearSubBinding.tvLearnTag.setText(getEmpty(itemTag))
    }
}
