/*
 * Shows a list of messages in a RecyclerView and keeps them in an AsyncListDiffer alongside the
 * base adapter's mData. submitList feeds the differ only the MsgItemBean entries and also replaces
 * mData. getItemCount and getItem read positions from the differ's current list and fall back to
 * the base adapter outside it. bindWithCallback fills each row: unread dot, optional photo and
 * avatar, a nickname prefix with a bold title, description, a time whose format depends on the
 * year, padding, and a title size set by displayMode. The title's maximum width is computed once,
 * when the adapter is constructed.
 */
package com.brivonia.login_ali.msg

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.View
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import app.datetime.formatMillis
import app.datetime.isSameYear
import app.datetime.parseToMillis
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.login_ali.R
import com.brivonia.login_ali.ViewIds
import com.brivonia.login_ali.databinding.ItemMsgBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.model.MsgItemBean
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isVisiable
import com.melrenia.des.utils.load
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.solidColor
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import java.text.SimpleDateFormat
import com.chad.library.adapter.base.entity.MultiItemEntity

class AdapterMsg : BaseAdapter(R.layout.item_msg) {
    /**
     * Items count as the same when their ids match, and as unchanged when their titles match. When
     * contents differ, a changed status yields payload 1, and otherwise the default payload is
     * used.
     */
    val differCallBack: DiffUtil.ItemCallback<MsgItemBean> by lazy {
        object : DiffUtil.ItemCallback<MsgItemBean>() {
            override fun areItemsTheSame(oldItem: MsgItemBean, newItem: MsgItemBean): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MsgItemBean, newItem: MsgItemBean): Boolean {
                return oldItem.title == newItem.title
            }

            override fun getChangePayload(oldItem: MsgItemBean, newItem: MsgItemBean): Any? {
                // 主要针对已读和未读改变
                return if (oldItem.status == newItem.status) {
                    super.getChangePayload(oldItem, newItem)
                } else {
                    1
                }
            }
        }
    }
    /**
     * Passing this adapter makes the differ dispatch its computed inserts, removes and changes
     * straight to it.
     */
    private var differ: AsyncListDiffer<MsgItemBean>? = AsyncListDiffer(this, differCallBack)
    private var displayMode = 0

    private var maxContentWidth: Int = 0 // 最大内容宽度

    /**
     * Screen width minus 36dp on each side. For example, a 1080px screen at density 3 gives 1080 −
     * 2 × 108 = 864px.
     */
    init {
        // 初始化时计算最大内容宽度
        maxContentWidth = DensityUtil.getDisplayWidth(BaseApplication.getApplication()) -
            BaseApplication.getApplication().dip(36) * 2
    }


    override fun getItemCount(): Int {
        // A null differ counts as zero messages. For example, 1 header, 10 messages and no footer
        // or load-more view give 11.
        return getHeaderLayoutCount() + differ?.currentList?.size.toIntOrZero() + getFooterLayoutCount() + getLoadMoreViewCount()
    }

    override fun bindWithCallback(
        helper: BaseViewHolder,
        item: MultiItemEntity,
        itemView: View,
        position: Int,
        payloads: List<Any>
    ) {
        super.bindWithCallback(helper, item, itemView, position, payloads)
        // The binding is rebuilt from the recycled itemView on every bind, so each view state
        // below must be set in every branch.
        val binding = ItemMsgBinding.bind(helper.itemView)

        if (item is MsgItemBean) {
            // Registers the delete button and the content area as child-click targets on the
            // holder.
            helper.addOnClickListener(ViewIds.tv_msg_delete)
            helper.addOnClickListener(ViewIds.con_msg)
            binding.vMsgPoint.solidColor(Color.parseColor("#FFFA648C"), isCircle = true)
            // The unread dot shows only when status is exactly "1".
            binding.vMsgPoint.viewShow(item.status == "1")
            // 显示图片
            binding.imgMsgPhotoCu.load(item.picUrl)
            binding.imgMsgPhotoCu.viewShow(item.picUrl.isNullOrEmpty().not())
            // This spacing choice is overwritten below when a nickname is present. In that case
            // the avatar's presence decides the spacing instead.
            if (item.picUrl.isNullOrEmpty().not())
                binding.space.viewVisible()
            else
                binding.space.viewGone()
            val spannableStringBuilder = SpannableStringBuilder()
            if (item.msgUserInfoBean?.nickname.isNullOrEmpty().not()) {
                // A name longer than 6 characters is cut to 6 characters plus "..." and written
                // back into the item. For example, "abcdefgh" becomes "abcdef...", and later binds
                // truncate it to the same text again.
                if (item.msgUserInfoBean?.nickname?.length ?: 0 > 6)
                    item.msgUserInfoBean?.nickname =
                        item.msgUserInfoBean?.nickname?.substring(0, 6) + "..."

                binding.imgMsgAvatar.viewShow(item.msgUserInfoBean?.avatar.isNullOrEmpty().not())
                if (item.msgUserInfoBean?.avatar.isNullOrEmpty().not())
                    binding.space.viewVisible()
                else
                    binding.space.viewGone()
                binding.imgMsgAvatar.loadCircle(item.msgUserInfoBean?.avatar)
                // The nickname and a trailing space come first, so bold starts after them. For
                // example, "Ann " puts the start of the span at 4.
                spannableStringBuilder.append("${item.msgUserInfoBean?.nickname} ")
                val boldTitleSpan = StyleSpan(Typeface.BOLD)
                val from = spannableStringBuilder.length
                spannableStringBuilder.append(item.title.getEmpty())
                spannableStringBuilder.setSpan(
                    boldTitleSpan,
                    from,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            } else {
                // With no nickname the avatar is hidden and the whole title is bold from offset 0.
                binding.imgMsgAvatar.viewGone()
                val styleSpan = StyleSpan(Typeface.BOLD)
                val from = spannableStringBuilder.length
                spannableStringBuilder.append(item.title.getEmpty())
                spannableStringBuilder.setSpan(
                    styleSpan,
                    from,
                    spannableStringBuilder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }


            // Sets an immutable copy of the builder as the title text.
            val spanned: Spanned = SpannedString(spannableStringBuilder)
            binding.tvMsgTitle.setMaxWidth(maxContentWidth)
            binding.tvMsgTitle.text = spanned
            binding.tvMsgSubtitle.text = item.description.getEmpty()
            binding.tvMsgSubtitle.viewShow(item.description.isNullOrEmpty().not())

            // createTime is parsed as "yyyy-MM-dd HH:mm:ss". A time in the current year omits the
            // year from the label, and any other time shows it.
            val toMillis: Long =
                item.createTime.parseToMillis(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
            if (toMillis.isSameYear(System.currentTimeMillis()))
                binding.tvMsgTime.text = toMillis.formatMillis("MM月dd日 HH:mm")
            else
                binding.tvMsgTime.text = toMillis.formatMillis("yyyy年MM月dd日 HH:mm")

            // 头像和图片都不展示时，上下都加padding
            val avatarImage = binding.imgMsgAvatar
            val photoImage = binding.imgMsgPhotoCu
            val contentLayout = binding.conMsg
            // The padding is applied on every bind because row views are reused. Without an avatar
            // or photo the row gets 16dp at top and bottom, and otherwise only at the bottom.
            if (!avatarImage.isVisiable() && !photoImage.isVisiable()) {
                val padding = contentLayout.context.dip(16)
                contentLayout.setPadding(0, padding, 0, contentLayout.context.dip(16))
            } else {
                contentLayout.setPadding(0, 0, 0, contentLayout.context.dip(16))
            }

            // Mode 3 sets the title to 14sp whether or not a nickname exists, and every other mode
            // sets 16sp.
            if (displayMode == 3) {
                // 模式3下消息标题字号调成14
                if (item.msgUserInfoBean?.nickname.isNullOrEmpty().not())
                    binding.tvMsgTitle.textSize = 14F
                else
                    binding.tvMsgTitle.textSize = 14F
            } else
                binding.tvMsgTitle.textSize = 16F
        }

    }

    override fun getItem(position: Int): MultiItemEntity? {
        // Positions inside the differ's list are read from it, and any other position, including
        // negative ones, goes to super.getItem.
        return if (position < 0 || position >= differ?.currentList?.size.toIntOrZero()) {
            super.getItem(position)
        } else {
            differ?.currentList?.get(position)
        }
    }

    val currentList: List<MsgItemBean>?
        get() {
            return differ?.currentList
        }

    /**
     * Only stores the mode and triggers no refresh, so it takes effect as rows are next bound.
     */
    fun updateDisplayMode(index: Int) {
        displayMode = index
    }

    fun submitList(data: MutableList<MultiItemEntity>) {
        // The differ gets the same messages as mData, which keeps the base adapter's data in step
        // with what is diffed.
        differ?.submitList(data.filterIsInstance<MsgItemBean>())
        // Entries that are not MsgItemBean stay in mData but never reach the differ's list.
        mData = data
    }
}
