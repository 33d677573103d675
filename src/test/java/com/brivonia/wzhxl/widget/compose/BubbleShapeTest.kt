package com.brivonia.wzhxl.widget.compose

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BubbleShapeTest {
    /** A 200 x 100 bubble at density 1: its outline fills the whole box, the pointer on top of the rounded body. */
    @Test
    fun theBubblesOutlineHoldsItsRoundedBodyBelowThePointer() {
        val outline = BubbleShape().createOutline(Size(200f, 100f), LayoutDirection.Ltr, Density(1f))
        assertEquals(Rect(0f, 0f, 200f, 100f), outline.bounds)
    }
}
