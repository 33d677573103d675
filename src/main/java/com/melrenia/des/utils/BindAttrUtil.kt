/*
 * Data-binding adapters that let layouts set span text, control visibility from a String or a
 * nullable Boolean (each converted through toBooleanNonNull and passed to viewShow), and load a
 * circular image through loadCircle. @JvmStatic is there because data binding calls adapters as
 * static methods.
 */
package com.melrenia.des.utils

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter

object BindAttrUtil {

    @JvmStatic
    @BindingAdapter("spanString")
    fun spanString(view: TextView, content: SpannableStringBuilder?) {
        view.text = content
    }

    @JvmStatic
    @BindingAdapter("contentVisiable")
    fun contentVisiable(view: View, content: String?) {
        viewShow(view, content.toBooleanNonNull())
    }

    @JvmStatic
    @BindingAdapter("booleanVisiable")
    fun booleanVisiable(view: View, content: Boolean?) {
        viewShow(view, content.toBooleanNonNull())
    }

    @JvmStatic
    @BindingAdapter("circleUrl")
    fun circleUrl(imageview: ImageView, url: String?) {
        imageview.loadCircle(url)
    }

}
