/*
 * Builds and shows a bottom popup from the shared params bean: a white rounded panel with a close
 * button, the title, a body text and a picture grid. The CharSequence argument becomes the body
 * only when supportHtml is true; otherwise the plain text field is shown and the argument goes
 * unused.
 */
package com.melrenia.des.base

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevel.kcr.baselibs.R
import com.evnevel.kcr.baselibs.databinding.DialogTextBinding
import com.evnevel.kcr.baselibs.databinding.ItemCommentPicBinding
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.PicBean
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.viewGone
import kotlin.jvm.internal.Ref

/**
 * Shows a bottom popup with the title, the text and the pictures sent by the page.
 * */
internal class ShowTextAction(private val fragment: BaseH5Fragment2<*>, private val jsCallParamsBean: Ref.ObjectRef<JsCallParamsBean?>): (CharSequence) -> Unit {
  override fun invoke(p1: CharSequence) {
    // Views are created on the UI thread; if the host activity is null, nothing is shown.
    fragment.hostActivity?.runOnUiThread {
      createPop(fragment.hostActivity!!, R.layout.dialog_text, false) { view, win ->
        view?.also { v ->
          val binding = DialogTextBinding.bind(v)
          // White background, with 8dp corner values converted to pixels for this view's context.
          binding.linText.cornerColor(Color.WHITE, dip(v.context, 8), dip(v.context, 8))
          binding.imgTextClose.setOnClickListener { win.dismiss() }
          binding.tvTextTitle.text = jsCallParamsBean.element?.title.getEmpty()
          if (jsCallParamsBean.element?.supportHtml.toBooleanNonNull()) {
            binding.tvTextContent.text = p1
          } else {
            binding.tvTextContent.text = jsCallParamsBean.element?.text.getEmpty()
          }
          val pictureWallAdapter = createAdapter<PicBean>(R.layout.item_comment_pic) { _, item, itemView ->
            val pictureBinding = ItemCommentPicBinding.bind(itemView)
            pictureBinding.picView.loadWithRadiu(item.url, 4)
            // Hides the picCheckView and proText views, so each cell shows only the picture.
            pictureBinding.picCheckView.viewGone()
            pictureBinding.proText.viewGone()
          }
          // Three pictures per row.
          binding.rvTextPic.layoutManager = GridLayoutManager(fragment.hostActivity, 3)
          binding.rvTextPic.adapter = pictureWallAdapter
          // Without urls the grid stays empty. Empty entries are skipped, so "a,,b" yields two.
          if (!jsCallParamsBean.element?.imgurls.isNullOrEmpty()) {
            // comma separated picture urls
            jsCallParamsBean.element?.imgurls?.split(",")
                    ?.mapNotNull { str -> if (str.isNotEmpty()) PicBean().apply {
              this.isAdd = false
              this.url = str
            } else null }?.let {
              // If every entry was empty, e.g. ",,", the adapter keeps its empty data and the grid
              // shows nothing.
              if (it.isNotEmpty()) {
                pictureWallAdapter.setNewData(it)
              }
            }
          }
        }
      }.showBottom()
    }
  }

}
