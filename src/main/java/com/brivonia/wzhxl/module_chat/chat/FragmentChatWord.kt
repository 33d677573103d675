/*
 * Shows a chat screen's list of quick phrases, lets the user add, edit or delete them through a
 * popup, and sends the one selected phrase. initView first builds the local preset entries: two
 * agreement items and a hotline item, each only under its own conditions. It then appends the
 * phrases returned by PresenterWord.getWords to the same list. Tapping a row keeps at most one
 * entry selected. The send button hands that entry to onWordSelected, except that agreement
 * entries must first pass a confirmation dialog. Popup edits change the adapter right away and
 * then ask the presenter to save the change.
 */
package com.brivonia.wzhxl.module_chat.chat

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivonia.wzhxl.module_chat.databinding.DialogAgreetBinding
import com.brivonia.wzhxl.module_chat.databinding.DialogWordBinding
import com.brivonia.wzhxl.module_chat.databinding.FragmentChatWordBinding
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.base.WanFragment
import com.melrenia.des.common.model.OrderInfoBean
import com.melrenia.des.common.model.WordListBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.*
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.brivonia.wzhxl.module_chat.R
import app.ids.ViewIds

class FragmentChatWord : WanFragment<PresenterWord>(), ChatListView {

    /**
     * Index where added or edited phrases are inserted when the list is not empty. It defaults to
     * 0, the top of the list, and becomes 2 once the agreement items are prepended. With rows
     * [consent, non-harm, hotline], for example, a new phrase lands at index 2, after both
     * agreements and before the hotline.
     */
    private var insertPosition = 0

    /**
     * Callback for the host screen. Every call shown passes true as the second argument. It gets
     * null when a popup opens or an agreement item is about to be confirmed, the chosen bean when
     * a phrase is sent, and a fresh bean with adapterType 40 after the popup's keyboard is hidden.
     */
    var onWordSelected: ((WordListBean?, Boolean) -> Unit)? = null

    /**
     * Copied from the hosting BaseChatActivity in initView. Its orderNo is required before an
     * agreement can be created, and its zxUser nickname appears in the confirmation text.
     */
    private var orderInfo: OrderInfoBean? = null
    private var selectable: Boolean = false

    /**
     * Assigned only when onLoadSirViewCreated receives a non-null view. Every later use goes
     * through safe calls, so the view work is skipped while the binding is null.
     */
    var binding: FragmentChatWordBinding? = null
        private set

    override fun getLayout(): Int = R.layout.fragment_chat_word

    override fun onLoadSirViewCreated(stateview: View?) {
        super.onLoadSirViewCreated(stateview)
        if (stateview != null) {
            binding = FragmentChatWordBinding.bind(stateview)
        }
    }

    fun useLoadSir(): Boolean = selectable

    /**
     * One adapter instance, created lazily, serves the list, the send button and both popups. It
     * holds MultiItemEntity rows, and the code treats them as WordListBean.
     */
    private val adapter by lazy { AdapterWord() }

    override fun initView(view: View) {
        super.initView(view)

        val layoutManager = LinearLayoutManager(activity)
        binding?.chatWordRecycler?.layoutManager = layoutManager
        binding?.chatWordRecycler?.adapter = adapter

        adapter.setOnItemChildClickListener { baseAdapter, view, position ->
            val element = adapter.getItem(position) as WordListBean
            when (view.id) {
                ViewIds.img_word_edit -> {
                    showWordPop(1, element)
                }

                ViewIds.img_word_delete -> {
                    showWordPop(2, element)                }

                // Toggles the tapped row and then clears every other row, so at most one entry
                // stays selected. Tapping the selected row again leaves nothing selected.
                ViewIds.fra_word_content, ViewIds.fra_word_agreet -> {
                    element.isSelect = !element.isSelect

                    baseAdapter.data.forEach {
                        if (it is WordListBean && element != it) it.isSelect = false
                    }
                    baseAdapter.notifyDataSetChanged()
                }

                ViewIds.tv_word_check -> {
                    // Without an order number, the tap does nothing.
                    val orderNo = orderInfo?.orderNo ?: return@setOnItemChildClickListener
                    // When no contract URL is cached on the row, the code asks the presenter to
                    // create an agreement. The row with special 70 sends "1" and the row with
                    // special 80 sends "2"; any other special value does nothing. The result is
                    // stored on the row only if its contractNo is non-empty, and its URL is then
                    // opened.
                    if (element.agreetBean?.contractUrl.isNullOrEmpty()) {
                        when (element.special) {
                            70 -> {
                                presenter?.agreementCreate(orderNo, "1") {
                                    if (!it?.contractNo.isNullOrEmpty()) {
                                        element.agreetBean = it
                                        element.agreetBean?.contractUrl?.run {
                                            jumpUrlWeb(activity, from = "chat")
                                        }
                                    }

                                }
                            }

                            80 -> {
                                presenter?.agreementCreate(orderNo, "2") {
                                    if (!it?.contractNo.isNullOrEmpty()) {
                                        element.agreetBean = it
                                        element.agreetBean?.contractUrl?.run {
                                            jumpUrlWeb(activity, from = "chat")
                                        }
                                    }

                                }
                            }
                        }
                    } else {
                        // A cached URL from an earlier tap is opened directly, without calling the
                        // presenter again.
                        element.agreetBean?.contractUrl?.run {
                            jumpUrlWeb(activity, from = "chat")
                        }
                    }
                }
            }
        }

        binding?.apply {
            wordAddLayout.stroke(view.context.dip(1), view.context.dip(50), BaseApplication.instance.colorRes(R.color.chat_color))
            wordAddCenterLayout.stroke(view.context.dip(1), view.context.dip(50), BaseApplication.instance.colorRes(R.color.chat_color))

            sentText.toSolidColor(BaseApplication.instance.colorRes(R.color.chat_color), isEnable = true)

            // The centre button, shown when the list is empty, and the panel button both open the
            // popup in add mode.
            wordAddCenterLayout.setOnClickListener {
                onAddWordClick(it)
            }

            sentText.setOnClickListener {
                //确认发送
                onConfirmClick(it)
            }

            wordAddLayout.setOnClickListener {
                onAddWordPanelClick(it)
            }
        }



        // The same list object is shown right away and later extended with the server phrases. As
        // a result, the presets stay ahead of every fetched phrase.
        val data: ArrayList<MultiItemEntity> = arrayListOf()

        (activity as? BaseChatActivity)?.let {
            orderInfo = it.orderInfo
            //业务类型为18时不添加协议项
            if (orderInfo?.businessType.toIntOrZero() == 18) return@let
            // The agreement items are also added only when isProfess() is true.
            if (!isProfess()) return@let

            WordListBean().apply {
                message = "签署《心理咨询同意书-未成年人版》"
                agreetName = "《心理咨询同意书-未成年人版》"
                adapterType = 60
                special = 70
                data.add(this)
                // Once presets occupy the first two rows, new and edited phrases are kept below
                // them.
                insertPosition = 2
            }

            WordListBean().apply {
                message = "签署《不伤害协议书》"
                agreetName = "《不伤害协议书》"
                adapterType = 60
                special = 80
                data.add(this)
                insertPosition = 2
            }

        }
        // The hotline preset is added after any agreement items and is marked with adapterType 50.
        if (currentTeacherForTalk()) {
            WordListBean().apply {
                message = "援助热线：http://short.example/hotline"
                adapterType = 50
                special = 60
                data.add(this)
            }
        }
        if (data.isNotEmpty()) {//存在预置常用语时显示列表
            binding?.wordFunLayout?.viewVisible()
            binding?.wordAddCenterLayout?.viewGone()
        }

        // Presets are displayed before the network call returns. The callback then re-sets the
        // combined list and shows either the list panel or the centre add button, depending on
        // whether anything was loaded.
        adapter.setNewData(data)
        presenter?.getWords {
            if (!it.isNullOrEmpty()) data.addAll(it)
            adapter.setNewData(data)
            binding?.wordFunLayout?.viewShow(data.isNotEmpty())

            binding?.wordAddCenterLayout?.viewShow(data.isEmpty())
        }
    }


    /**
     * 添加常用语
     */
    private fun onAddWordClick(msg: View) {
        showWordPop(0)
    }

    /**
     * 添加常用语
     */
    private fun onAddWordPanelClick(msg: View) {
        showWordPop(0)
    }

    /**
     * 确认发送
     */
    private fun onConfirmClick(msg: View) {
        // Takes the first selected row. The tap handler keeps at most one selected, so the first
        // is the only one.
        val wordBean = adapter.data.find { it is WordListBean && it.isSelect }

        if (wordBean == null || wordBean !is WordListBean) {
            toast("请选择一个发送")
            return
        }
        UpLogHelper.logChatIndexWithDefaults("app_chat_commonWords_send", "聊天室_常用语_点击确认发送")

        // Agreement rows (adapterType 60) are not sent directly. The host first gets null, and the
        // bean is sent only if the dialog is confirmed.
        if(wordBean.adapterType == 60){
            onWordSelected?.invoke(null, true)
            showAgreetDialog(wordBean)
        }else{
            onWordSelected?.invoke(wordBean, true)
        }
    }

    /**
     * Builds a confirmation message with the agreement name highlighted. The prefix "请确认是否发送" has
     * 7 characters, so the colour span runs from index 7 to 7 plus the name length. Confirming
     * dismisses the popup and passes the row to onWordSelected; cancelling only closes it.
     */
    fun showAgreetDialog(one: WordListBean){
        activity!!.createPop(R.layout.dialog_agreet, true) { view, pop ->
            if (view != null) {
                DialogAgreetBinding.bind(view).run {
                    conTeacher.toSolidColor(-1, view.context.dip(12))

                    val title = SpannableStringBuilder().apply {
                        append("请确认是否发送")
                        val span = ForegroundColorSpan(view.colorRes(R.color.chat_color))
                        val start = length
                        append(one.agreetName.empty)
                        setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append("给")
                        append(orderInfo?.zxUser?.nickname.empty)
                        append("用户签署，发送后咨访双方点击信息进入签署流程。")
                    }
                    tvTeacherContentBg.text = SpannedString(title)
                    tvTeacherCancel.stroke(view.context.dip(1), view.context.dip(50), tvTeacherCancel.context.colorRes(R.color.chat_color))
                    tvTeacherSure.toSolidColor(tvTeacherCancel.context.colorRes(R.color.chat_color), isEnable = true)

                    tvTeacherCancel.setOnClickListener {
                        //取消 关闭弹窗
                        pop.dismiss()
                    }
                    tvTeacherSure.setOnClickListener {
                        //关闭

                        pop.dismiss()
                        onWordSelected?.invoke(one, true)

                    }
                }
            }
        }.show()

    }

    /**
     * 常用语弹窗
     * @param wordState 0添加，1更新，2删除
     */
    fun showWordPop(wordState: Int, message: WordListBean? = null): BasePopupWindow {
        // Notifies the host with null before the popup is built, whatever the mode. wordState
        // picks the mode: 0 adds a phrase, 1 edits one and 2 deletes one.
        onWordSelected?.invoke(null, true)
        return activity!!.createPop(R.layout.dialog_word, true) { view, pop ->
            pop.setFocusable(true)
            if (view != null) {
                DialogWordBinding.bind(view).run {
                    linWord.toSolidColor(-1, view.context.dip(12))
                    fraEdit.toSolidColor(
                        view.colorRes(R.color.bg_F6F6F6),
                        view.context.dip(10)
                    )
                    etWord.requestFocus()
                    //创建
                    tvWordCreate.toSolidColor(view.colorRes(R.color.chat_color), isEnable = true)
                    var wordTitle = "添加常用语"
                    //取消
                    tvWordCancel.stroke(view.context.dip(1), view.context.dip(50), view.colorRes(R.color.chat_color))

                    when (wordState) {
                        //添加
                        0 -> {
                            wordTitle = "添加常用语"
                        }

                        //修改
                        1 -> {
                            etWord.setText(message?.message.empty)
                            etWord.setSelection(message?.message.empty.length)
                            wordTitle = "修改常用语"
                        }

                        //删除
                        2 -> {
                            etWord.setText(message?.message.empty)
                            etWord.minHeight = 0
                            etWord.isEnabled = false
                            // In delete mode the two buttons swap roles. tvWordCancel performs the
                            // deletion, while tvWordCreate matches no branch of its when block and
                            // only hides the keyboard and closes the popup.
                            tvWordCancel.text = "确认删除"
                            tvWordCreate.text = "取消"
                            wordTitle = "删除常用语"
                        }
                    }
                    titleText.text = wordTitle
                    tvWordCancel.setOnClickListener {
                        if (wordState == 2) {//删除
                            // The row is removed locally by equality before the server call. When
                            // the list becomes empty, the empty-state add button returns.
                            // deleteWord is called even if the row was not found, and it uses id 0
                            // when the id is missing.
                            val indexOf = adapter.data.indexOf(message)
                            if (indexOf >= 0) {
                                adapter.remove(indexOf)
                                if (adapter.itemCount == 0) {
                                    binding?.wordFunLayout?.viewGone()
                                    binding?.wordAddCenterLayout?.viewVisible()
                                }
                            }

                            presenter?.deleteWord(message?.id.toIntOrZero()){}
                        }

                        // Hides the keyboard only if the field still has focus, and then sends the
                        // host a bean marked with adapterType 40.
                        if (etWord.hasFocus()) {
                            hideKeyboard(etWord)
                            onWordSelected?.invoke(WordListBean().apply {
                                adapterType = 40
                            }, true)
                        }
                        pop.dismiss()
                    }
                    tvWordCreate.setOnClickListener {
                        val text = etWord.text.toString()
                        if (text.isNotEmpty()) {
                            UpLogHelper.logChatIndexWithDefaults("app_chat_commonWords_add", "聊天室_常用语_点击添加常用语")

                            when (wordState) {
                                //添加
                                0 -> {
                                    val bean = WordListBean().apply {
                                        this.message = text
                                    }
                                    // On an empty list the phrase is simply appended, because no
                                    // preset offset applies. Otherwise it goes in at
                                    // insertPosition, and the list scrolls to the top.
                                    if (adapter.itemCount > 0) {
                                        adapter.addData(insertPosition, bean)
                                    } else {
                                        adapter.addData(bean)
                                    }

                                    binding?.chatWordRecycler?.scrollToPosition(0)
                                    binding?.wordFunLayout?.viewVisible()
                                    binding?.wordAddCenterLayout?.viewGone()

                                    // The bean is already shown without an id. The id is filled in
                                    // only when createWord returns a non-null result, so a delete
                                    // before then would use id 0.
                                    presenter?.createWord(text) {
                                        if (it != null) {
                                            bean.id = it.id
                                        }
                                    }
                                }

                                //修改
                                1 -> {
                                    // The row's text is changed in place before it is removed and
                                    // re-inserted at insertPosition. The edited phrase therefore
                                    // moves up to the insertion slot, and the server update then
                                    // sends the new text with the row's id.
                                    message?.message = text

                                    val indexOf = adapter.data.indexOf(message)
                                    if (indexOf >= 0 && message != null) {
                                        adapter.remove(indexOf)

                                        if (adapter.itemCount > 0) {
                                            adapter.addData(insertPosition, message)
                                        } else {
                                            adapter.addData(message)
                                        }
                                    }
                                    adapter.notifyDataSetChanged()

                                    presenter?.updateWord(text, message?.id.toIntOrZero()) {

                                    }
                                }
                            }

                            if (etWord.hasFocus()) {
                                hideKeyboard(etWord)
                                onWordSelected?.invoke(WordListBean().apply {
                                    adapterType = 40
                                }, true)
                            }
                            pop.dismiss()
                        } else {
                            toast("请填写常用语")
                        }
                    }
                }
            }
        }.apply { show() }
    }

    /**
     * The presenter is built with this fragment as its ChatListView.
     */
    override fun createPresenter(): PresenterWord = PresenterWord(this)
}
