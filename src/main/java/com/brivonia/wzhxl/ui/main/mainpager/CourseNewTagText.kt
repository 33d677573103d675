/*
 * Renders one feature tag as a small pill for a lazy list item, looking up the tag name by index
 * in a shared list holder. The pill's height never drops below 20dp.
 */
package com.brivonia.wzhxl.ui.main.mainpager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brivonia.wzhxl.model.MarketConfigFeatureBean
import com.melrenia.des.utils.getEmpty
import kotlin.jvm.internal.Ref

/**
 * The holder is read on every call, so each call uses whatever list it points to at that moment.
 * Changing the holder does not itself cause recomposition.
 */
class CourseNewTagText(private val taglist: Ref.ObjectRef<List<MarketConfigFeatureBean>>) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // The background is the text's green at alpha 0x1A, drawn in the theme's extraLarge shape.
        // Top-start alignment is overridden by the Text's own center alignment.
        Box(
            modifier = Modifier
                .heightIn(min = 20.dp)
                .background(
                    shape = MaterialTheme.shapes.extraLarge,
                    color = Color(0x1A0CCC8C)
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The holder's element must be non-null and index must be within the list. Otherwise
            // this throws a null-pointer or index-out-of-bounds error.
            Text(
                text = taglist.element!![index].name.getEmpty(),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(top = 0.dp, start = 8.dp, end = 8.dp, bottom = 0.dp),
                color = Color(0xFF0CCC8C),
                fontSize = 10.sp,
                lineHeight = 10.sp
            )
        }
    }
}
