/*
 * Supports the community question editor: it turns stored draft text and picture paths back into
 * editable values, holds a lazily created Retrofit service, and shows a bottom pop-up for picking
 * a topic and then one of its child topics. The pop-up has two lists. The left list shows the
 * TopicBean entries, and the right list shows the children of whichever topic is selected.
 * Selection lives in the isSelect flags of the passed-in beans, so the caller's objects are
 * changed in place. refreshTopicSelection and updateChildList keep the left list's row styling and
 * the right list's contents in step. When the pop-up closes, the selected child of the selected
 * topic, or null, goes to onSuccess.
 */
package com.brivonia.community

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.recyclerview.widget.LinearLayoutManager
import api.CommunityService
import com.brivonia.community.databinding.DialogTopicBinding
import com.brivonia.community.databinding.ItemTopicChildBinding
import com.brivonia.community.databinding.ItemTopicDialogBinding
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.common.model.PicBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.StringUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.stroke
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.views.FaceImageSpan
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.File

object CommunityUtil {

    /** A saved draft holds plain text; a text from the server is HTML. */
    fun editorText(text: String?, isDraft: Boolean): CharSequence =
        if (isDraft) text.getEmpty() else Html.fromHtml(text.getEmpty())

    /** A stored picture; a photo picked on this device keeps its file, so it is uploaded again from it. */
    fun storedPicture(path: String) = PicBean().apply {
        // url is always the given path, while name and uri are set only when the path names an
        // existing regular file. A remote URL or a missing file therefore leaves them unset.
        url = path
        File(path).takeIf { it.isFile }?.let { file ->
            name = file.name
            uri = Uri.fromFile(file)
        }
    }

    /**
     * The service is built from HttpBase.retrofit on first access and reused after that.
     */
    val httpCommunityService: CommunityService by lazy {
        HttpBase.retrofit.create(CommunityService::class.java)
    }

    /**
     * The pop-up reads and writes the isSelect, isNear and isTop flags on the given topics and
     * their children. Nothing is shown when the list is null or empty.
     */
    fun Activity.createTopic(
        mTopicBean: List<TopicBean>?,
        upPropertyBean: UpPropertyBean,
        onSuccess: (itemTopic: TopicChildBean?) -> Unit
    ) {
        if (!mTopicBean.isNullOrEmpty()) {
            createPop(this, R.layout.dialog_topic, false) { view, pop ->
                if (view == null) {
                    return@createPop
                }
                val binding = DialogTopicBinding.bind(view)
                // The panel gets a white background with two 16dp corner radii and two zero radii.
                binding.linTopic.cornerColor(
                    Color.WHITE,
                    view.context.dip(16),
                    view.context.dip(16),
                    0,
                    0
                )
                binding.tvTopicComplete.setOnClickListener {
                    UpLogHelper.logQnaIndex(
                        "qna_topic_panel_confirm",
                        "心理社区_提问页_选择话题弹窗_确认",
                        upPropertyBean
                    )
                    // Confirming only closes the pop-up. The dismiss listener set below is what
                    // reports the choice.
                    pop.dismiss()
                }
                binding.rvTopic1.layoutManager = LinearLayoutManager(this)
                binding.rvTopic2.layoutManager = LinearLayoutManager(this)
                //左侧title
                val adapterTopic1 =
                    BaseAdapter(R.layout.item_topic_dialog) { _, any, itemView, _, _ ->
                        val item = any as TopicBean
                        val itemBinding = ItemTopicDialogBinding.bind(itemView)
                        view.colorRes(R.color.color_main).let { bgColor ->
                            itemBinding.lineView.cornerColor(
                                bgColor,
                                0,
                                view.context.dip(40),
                                view.context.dip(40),
                                0
                            )
                        }
                        itemBinding.nameText.text = (item.name).getEmpty()
                        // The selected topic gets a transparent background, a visible indicator
                        // line and bold blue text. Every other row is grey with hint-coloured
                        // text.
                        if (item.isSelect) {
                            itemBinding.parentBackground.setBackgroundColor(Color.TRANSPARENT)
                            itemBinding.lineView.viewVisible()
                            itemBinding.nameText.typeface = Typeface.DEFAULT_BOLD
                            itemBinding.nameText.setTextColor(Color.parseColor("#6A88FF"))
                        } else {
                            // The rows directly above and below the selected topic round one
                            // corner next to it. For example, if position 3 is selected, row 2
                            // (isTop) gets radii (0, 0, 8dp, 0) and row 4 gets (0, 8dp, 0, 0).
                            if (item.isNear) {
                                itemBinding.parentBackground.cornerColor(
                                    Color.parseColor("#F7F8FC"),
                                    0,
                                    if (item.isTop) {
                                        0
                                    } else {
                                        view.context.dip(8)
                                    },
                                    if (item.isTop) {
                                        view.context.dip(8)
                                    } else {
                                        0
                                    },
                                    0,
                                )
                            } else {
                                itemBinding.parentBackground.setBackgroundColor(Color.parseColor("#F7F8FC"))
                            }
                            itemBinding.lineView.viewGone()
                            itemBinding.nameText.typeface = Typeface.DEFAULT
                            itemBinding.nameText.setTextColor(view.colorRes(R.color.text_hint_818599))
                        }
                    }
                //右侧子类
                val adapterTopic2 =
                    BaseAdapter(R.layout.item_topic_child) { _, any, itemView, _, _ ->
                        val item = any as TopicChildBean
                        val itemBinding = ItemTopicChildBinding.bind(itemView)
                        val ssb = SpannableStringBuilder()
                        ssb.append(item.name.getEmpty())
                        ssb.append(" ")
                        // hotTopicType "1" and "2" add different badge images after the name. Any
                        // other value shows only the name and a trailing space.
                        if (item.hotTopicType == "1") {
                            val bitmap = BitmapFactory.decodeResource(
                                view.resources,
                                R.mipmap.ic_q_new
                            )
                            val faceImageSpan = FaceImageSpan(view.context, bitmap!!)
                            val index = ssb.length
                            // The type text is appended only so the image span has characters to
                            // cover. On screen, the span draws the bitmap in their place.
                            ssb.append(item.hotTopicType.getEmpty())
                            ssb.setSpan(faceImageSpan, index, ssb.length, Spannable.SPAN_MARK_MARK)
                        } else if (item.hotTopicType == "2") {
                            val bitmap = BitmapFactory.decodeResource(
                                view.resources,
                                R.mipmap.ic_q_hot
                            )
                            val faceImageSpan = FaceImageSpan(view.context, bitmap!!)
                            val index = ssb.length
                            ssb.append(item.hotTopicType.getEmpty())
                            ssb.setSpan(faceImageSpan, index, ssb.length, Spannable.SPAN_MARK_MARK)
                        }
                        itemBinding.nameText.text = SpannedString(ssb)
                        itemBinding.photoImage.loadWithRadiu(item.picture.getEmpty(), 8)
                        // A discussCount that can't be read as a number counts as zero.
                        itemBinding.numberText.text =
                            "讨论 " + StringUtil.getMillString(item.discussCount.toIntOrZero())
                        itemBinding.photoStroke.stroke(
                            view.context.dip(1),
                            view.context.dip(8),
                            0,
                            Color.parseColor("#6E8BFF")
                        )
                        // The stroke's selected state follows the child's flag, so its drawable
                        // can show the blue outline only for the chosen child.
                        itemBinding.photoStroke.isSelected = item.isSelect
                        if (item.isSelect) {
                            itemBinding.nameText.setTextColor(Color.parseColor("#6E8BFF"))
                            itemBinding.numberText.setTextColor(Color.parseColor("#6E8BFF"))
                            itemBinding.tickImage.viewVisible()
                        } else {
                            itemBinding.nameText.setTextColor(view.colorRes(R.color.text_main))
                            itemBinding.numberText.setTextColor(view.colorRes(R.color.text_sub_969cb3))
                            itemBinding.tickImage.viewGone()
                        }
                    }
                binding.rvTopic1.adapter = adapterTopic1
                binding.rvTopic2.adapter = adapterTopic2

                ArrayList<MultiItemEntity>().apply {
                    if (!mTopicBean.isNullOrEmpty()) {
                        addAll(mTopicBean)
                    }
                }.let(adapterTopic1::setNewData)

                // If no topic is marked, the first one is marked selected and index 0 is used.
                // Otherwise the left list scrolls to the marked topic. Its index can't be -1 here
                // because it was found in the same list.
                var selectTopic = mTopicBean.firstOrNull { it.isSelect }
                val selectIndex = if (selectTopic == null) {
                    selectTopic = mTopicBean.firstOrNull()
                    selectTopic?.isSelect = true
                    0
                } else {
                    val indexOf = mTopicBean.indexOf(selectTopic).toIntOrZero()
                    if (indexOf >= 0) {
                        binding.rvTopic1.scrollToPosition(indexOf)
                    }
                    indexOf
                }
                // This fills the right list with the selected topic's children and clears isSelect
                // on every other topic.
                refreshTopicSelection(
                    mTopicBean,
                    selectIndex,
                    selectTopic,
                    adapterTopic2,
                    adapterTopic1
                )

                adapterTopic1.setOnItemClickListener { adapter, _, position ->
                    val itemTopic = adapter.getItem(position) as TopicBean
                    // Tapping the topic that is already selected does nothing. Otherwise it
                    // becomes selected, and the refresh unselects the previous one. Children
                    // picked under the previous topic keep their flags.
                    if (!itemTopic.isSelect) {
                        itemTopic.isSelect = !itemTopic.isSelect
                        refreshTopicSelection(
                            mTopicBean,
                            position,
                            itemTopic,
                            adapterTopic2,
                            adapterTopic1
                        )
                    }
                }

                // indexOf gives -1 when no child is selected, and the check below then skips the
                // scroll.
                val selectedChild = selectTopic?.childList?.firstOrNull { it.isSelect }
                val findIndex = selectTopic?.childList?.indexOf(selectedChild)
                if (findIndex.toIntOrZero() >= 0) {
                    binding.rvTopic2.scrollToPosition(findIndex.toIntOrZero())
                }
                adapterTopic2.setOnItemClickListener { adapter, _, position ->
                    val tappedChild = adapter.getItem(position) as TopicChildBean
                    // Tapping a child toggles it, so tapping the chosen child again deselects it.
                    // The loop below then clears the other children of the selected topic, which
                    // leaves at most one child selected there.
                    tappedChild.isSelect = !tappedChild.isSelect
                    mTopicBean?.firstOrNull { it.isSelect }?.let { itemTopic ->
                        itemTopic.childList?.forEach {
                            if (it is TopicChildBean) {
                                if (it != tappedChild) {
                                    it.isSelect = false
                                }
                            }
                        }
                    }
                    // The whole list is redrawn because the previously chosen row changed as well.
                    adapter.notifyDataSetChanged()
                }
            }.apply {
                setOnDismissListeners {
                    // This runs on every dismissal, including taps outside the pop-up. It passes
                    // null when no child of the selected topic is chosen.
                    val selectChileItem =
                        mTopicBean?.firstOrNull { it.isSelect }?.childList?.firstOrNull { it.isSelect }
                    onSuccess.invoke(selectChileItem)
                }
                UpLogHelper.logQnaIndex(
                    "qna_topic_panel_select",
                    "心理社区_提问页_话题弹窗_访问",
                    upPropertyBean
                )
                isFocusable = true
                animationStyle = R.style.bottom_in
                // The pop-up's height is the display height minus 121dp.
                height = DensityUtil.getDisplayHeight(this@createTopic) - this@createTopic.dip(121)
                showBottom()
            }
        }
    }

    /**
     * The right list's data is replaced with a copy of the topic's children. A null topic or a
     * null or empty child list gives an empty list.
     */
    fun updateChildList(itemTopic: TopicBean?, adapterTopic2: BaseAdapter) {
        ArrayList<MultiItemEntity>().apply {
            if (!itemTopic?.childList.isNullOrEmpty()) {
                addAll(itemTopic?.childList!!)
            }
        }.let(adapterTopic2::setNewData)
    }

    /**
     * position must be the index of selectedTopic in mTopicBean, because the neighbour flags are
     * computed from it. Every topic other than selectedTopic loses its isSelect flag.
     */
    fun refreshTopicSelection(
        mTopicBean: List<TopicBean>?,
        position: Int,
        selectedTopic: TopicBean?,
        adapterTopic2: BaseAdapter,
        adapterTopic1: BaseAdapter
    ) {
        mTopicBean?.forEachIndexed { index: Int, topicBean: TopicBean ->
            if (topicBean == selectedTopic) {
                updateChildList(selectedTopic, adapterTopic2)
            } else {
                topicBean.isSelect = false
            }
            // isTop is updated only for neighbour rows. Other rows may keep an old isTop value,
            // but the adapter reads isTop only when isNear is true. With position 0, only row 1 is
            // near, and it is not top.
            topicBean.isNear = index == position - 1 || index == position + 1
            if (topicBean.isNear) {
                topicBean.isTop = index == position - 1
            }
        }
        // This redraws the left list so the new selection and neighbour corners show.
        adapterTopic1.notifyDataSetChanged()
    }


}
