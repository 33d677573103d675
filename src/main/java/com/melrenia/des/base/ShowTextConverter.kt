package com.melrenia.des.base

import android.text.Html
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getImageGetter
import com.melrenia.des.utils.toBooleanNonNull
import kotlin.jvm.internal.Ref

/**
 * Builds the html text to show when the page asks for html support, otherwise an empty text.
 * */
internal class ShowTextConverter(private val jsCallParamsBean: Ref.ObjectRef<JsCallParamsBean?>): (String) -> CharSequence {
  override fun invoke(it: String): CharSequence {
    // The incoming string is ignored. Html comes from the bean's text, and without supportHtml the
    // result is empty.
    return if (jsCallParamsBean.element?.supportHtml.toBooleanNonNull()) {
      Html.fromHtml(jsCallParamsBean.element?.text.getEmpty(), getImageGetter(), null)
    } else {
      ""
    }
  }

}
