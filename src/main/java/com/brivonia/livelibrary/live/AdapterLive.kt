/*
 * Builds the chat list for a live session, where rows of item type 15 show a MsgInfoBean as one
 * styled line of text. bindItem turns each message into a Spanned through buildMessageText and
 * puts it on the row's TextView. The text builders add an optional tag image, a coloured nickname
 * and white content. setBindCallback stores a hook that onBindViewHolder runs each time the header
 * view is bound.
 */
package com.brivonia.livelibrary.live

import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.livelibrary.R
import com.brivonia.livelibrary.databinding.ItemLiveMsgBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.model.MsgInfoBean
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.views.FaceImageSpan
import com.chad.library.adapter.base.entity.MultiItemEntity

class AdapterLive: BaseAdapter() {
    private var bindCallback: (() -> Unit)? = null
    override fun onInit() {
        super.onInit()
        // Type 15 must match the branch in bindItem, or message rows get no text.
        addItemType(15, R.layout.item_live_msg)
    }
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: List<Any>) {
        // The hook runs before super binds the header, so it sees the header in its old state; a
        // null callback does nothing.
        if (holder.itemViewType == BaseQuickAdapter.HEADER_VIEW){
            bindCallback?.invoke()
        }
        super.onBindViewHolder(holder, position, payloads)
    }
    override fun bindItem(
        helper: BaseViewHolder,
        item: MultiItemEntity,
        itemView: View,
        position: Int,
        payloads: List<Any>
    ) {
        super.bindItem(helper, item, itemView, position, payloads)
        when (item.itemType) {
            15 -> {
                val binding = ItemLiveMsgBinding.bind(itemView)
                if (item is MsgInfoBean) {
                    // The row background is reset on every bind because recycled views can come
                    // from other rows.
                    binding.tvLiveMsg.toSolidColor(helper.itemView.context.colorRes(R.color.alpha_30_black), mContext.dip(13))
                    val spanned = buildMessageText(item)
                    helper.getView<TextView>(R.id.tv_live_msg).text = spanned
                }
            }
        }
    }
    companion object

    /**
     * Builds the same text as buildMessageText, but the tag image is always ic_live_msg_top.
     */
    fun buildTopMessageText(item: MsgInfoBean): Spanned {
        val builder = SpannableStringBuilder()
        if (item.isLecturer.toBooleanNonNull()){
            val bitmap = BitmapFactory.decodeResource(BaseApplication.application.resources, R.mipmap.ic_live_msg_top)
            val imageSpan = FaceImageSpan(BaseApplication.application, bitmap!!)
            var start = builder.length
            // The isLecturer value is appended only as placeholder characters; the image span set
            // on exactly that range draws over them.
            builder.append("${item.isLecturer}")
            builder.setSpan(imageSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(" ")
        }
        var span = ForegroundColorSpan(BaseApplication.application.colorRes(R.color.color_ff825d))
        // Each start is read before its append, so each span covers only its own segment.
        var start =builder.length
        builder.append(item.nickName.getEmpty() + "：")
        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span = ForegroundColorSpan(Color.WHITE)
        start = builder.length
        builder.append(item.content.getEmpty())
        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return SpannedString(builder)
    }

    fun buildMessageText(item: MsgInfoBean): Spanned {
        val builder = SpannableStringBuilder()
        if (item.isLecturer.toBooleanNonNull()){

            // For example, if isLecturer passes toBooleanNonNull and is 2, with nickName "Ann" and
            // content "hi", the text is "2 Ann：hi": the "2" is covered by the
            // ic_live_teacher_tag_2 image, "Ann：" is in color_ff825d and "hi" is white.
            val bitmap = if (item.isLecturer == 2){
                 BitmapFactory.decodeResource(BaseApplication.application.resources, R.mipmap.ic_live_teacher_tag_2)
            }else{
                 BitmapFactory.decodeResource(BaseApplication.application.resources, R.mipmap.ic_live_teacher_tag)
            }
            val imageSpan = FaceImageSpan(BaseApplication.application, bitmap)
            var start = builder.length
            builder.append("${item.isLecturer}")
            builder.setSpan(imageSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(" ")
        }
        var span = ForegroundColorSpan(BaseApplication.application.colorRes(R.color.color_ff825d))
        var start =builder.length
        builder.append(item.nickName.getEmpty() + "：")
        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        span = ForegroundColorSpan(Color.WHITE)
        start = builder.length
        builder.append(item.content.getEmpty())
        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // SpannedString copies the builder into an immutable result, so later edits to the builder
        // can't change bound rows.
        return SpannedString(builder)
    }

    fun setBindCallback(callback: (() -> Unit)?) {
        bindCallback = callback
    }

}
