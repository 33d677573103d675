/*
 * A clickable span that opens the "#/myLive" web route from the live activity and draws its text
 * with no underline.
 */
package com.brivonia.livelibrary.widget

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.melrenia.des.utils.jumpUrlWeb

class ClickableNoLineSpan(private val textColor: Int?, private val liveView: LiveAndienceView) :
    ClickableSpan() {
    override fun onClick(widget: View) {
        //点击操作
        "#/myLive".jumpUrlWeb(liveView.mLiveActivity)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        //去掉下划线；然后设置文字颜色
        ds.isUnderlineText = false
        // A null textColor keeps the color that the base ClickableSpan set.
        textColor?.let {
            ds.color = it
        }
    }
}
