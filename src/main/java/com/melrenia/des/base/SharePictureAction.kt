/*
 * Turns the url in the shared share bean into a bitmap, by base64-decoding it in place or by
 * downloading it through Glide. It then passes the bitmap and share type to the login provider's
 * WeChat share and tells the page whether it succeeded. The refs are read at invoke time, so the
 * values the caller set last are used.
 */
package com.melrenia.des.base

import android.graphics.BitmapFactory
import android.util.Base64
import com.bumptech.glide.Glide
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.CallJsBean
import com.melrenia.des.common.model.JsCallBean
import com.melrenia.des.common.model.JsCallShareBean
import com.melrenia.des.utils.ImageLoadUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.getBase64String
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toastException
import kotlin.jvm.internal.Ref

/**
 * Loads the picture to share (base64 data or a remote url), hands it to the share provider
 * and reports the result back to the page.
 */
internal class SharePictureAction(private val jsCallShareBean: Ref.ObjectRef<JsCallShareBean?>, private val fragment: BaseH5Fragment2<*>, private val jsCallBean: Ref.ObjectRef<JsCallBean?>): () -> Unit {
  override operator fun invoke() {
    // A null bean or url does nothing, and the page gets no callback at all.
    jsCallShareBean.element?.url?.also {
      try {
        val imageView = if (it.contains("base64")) {
          val decode = Base64.decode(it.getBase64String(), Base64.DEFAULT)
          BitmapFactory.decodeByteArray(decode, 0, decode.size)
        } else {
          // submit().get() blocks the calling thread until Glide has the file ready.
          val imageFile = Glide.with(BaseApplication.getApplication()).asFile().load(it).submit().get()
          imageFile?.run {
            val decodeFile = BitmapFactory.decodeFile(absolutePath)
            LogUtils.logd("wwyySharePicture  " + decodeFile?.byteCount.toString())
            decodeFile
          }
        }
        // A failed decode gives null or an empty bitmap; either way nothing is shared and the page
        // is told false.
        if (imageView != null && imageView.byteCount > 0) {
          val buildTransaction = ImageLoadUtil.buildTransaction(null)
          // The last flag is true only for urls ending in .png, in any letter case.
          ARouterUtil.getLoginByALiProvider()?.shareToWechat(jsCallShareBean.element!!.type.getEmpty(), imageView, buildTransaction, it.endsWith(".png", true))
          val apply = CallJsBean().apply {
            this.shareType = jsCallShareBean.element!!.type
          }
          fragment.callJs(jsCallBean.element, apply, true)
        } else {
          fragment.callJs(jsCallBean.element, CallJsBean(), false)
        }
      } catch (e: Exception) {
        // Any exception, such as a failed download or bad base64, reports failure to the page and
        // shows a toast.
        fragment.callJs(jsCallBean.element, CallJsBean(), false)
        toastException(e, "保存图片出错")
      }
    }
  }

}
