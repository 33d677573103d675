/*
 * A ConsecutiveScrollerLayout subclass that only forwards the two standard constructors and adds
 * no behaviour.
 */
package com.brivonia.wzhxl.widget.views

import android.content.Context
import android.util.AttributeSet
import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout

class MyConsecutiveLayout : ConsecutiveScrollerLayout {

    constructor(context: Context):super(context)
    constructor(context: Context, attrs: AttributeSet?):super(context, attrs)

}
