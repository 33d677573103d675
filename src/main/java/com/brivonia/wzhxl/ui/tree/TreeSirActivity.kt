/*
 * Drives a letter-writing screen: the user writes a letter in a multi-line editor, picks a display
 * name and avatar, and posts it through the presenter, with the letter text also stored as a draft
 * from time to time. Every text change passes through one watcher on etMynote, which reshapes the
 * text, refreshes the post button and the character counter, and rate-limits draft saves through a
 * main-thread handler. The sender identity lives in userList. Its isChoose, isChange and
 * isChangeLast flags are shared by the name popup, the header views, saveDraft and publish. Every
 * view access goes through the nullable binding, so nothing on screen changes until bindView has
 * run.
 */
package com.brivonia.wzhxl.ui.tree

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.view.View
import app.box.BoxManager
import app.datetime.formatMillis
import com.brivonia.commonlibrary.WzhActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityTreeBinding
import com.brivonia.wzhxl.databinding.DialogTreeNameBinding
import com.brivonia.wzhxl.model.TreeUserBean
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.box.PostTreeBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.cornerColor
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.gradientRound
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.showLoadingDialog
import com.melrenia.des.utils.showUGCDialog
import com.melrenia.des.utils.getStatusBarHeight
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.DefaultDialog

class TreeSirActivity : WzhActivity<TreePersenter>(), TreeListener {
    override var isDarkFont: Boolean = false
    private var binding: ActivityTreeBinding? = null

    override var isFitSystem: Boolean = false
    private var detail: String = ""
    override fun getLayout() = R.layout.activity_tree

    private var tag: String = "TreeSirActivity"

    override var statusBarColor: Int = R.color.transparent
    override var navigationBarColor: Int = R.color.color_tree_bg_bottom

    /**
     * Sender candidates. The first entry is the logged-in user's profile, added in
     * initViewAndData. Later entries come from the presenter's random-user loads; they are
     * appended and never removed here. isChoose marks the identity shown in the header and posted.
     * isChange marks the one previewed in the name popup. isChangeLast marks the position that
     * "换一换" advances from.
     */
    val userList: MutableList<TreeUserBean> = mutableListOf()//用户数据

    fun getBinding(): ActivityTreeBinding? {
        return binding
    }

    /**
     * Shared by greeting, hint and the editor text. LeadingMarginSpan.Standard(100, 0) indents the
     * first line of each paragraph the span covers by 100 px, so every line that follows a newline
     * in the letter starts indented too.
     */
    val marginSpan: LeadingMarginSpan.Standard by lazy {
        //首行缩进100像素，其余行不缩进
        LeadingMarginSpan.Standard(100, 0)
    }

    /**
     * Built eagerly during construction, and it reads marginSpan. The lazy delegate must stay
     * declared above this property; otherwise the delegate is still null here and construction
     * throws. Only the second line, "你好！", is indented.
     */
    private val greeting: SpannedString = run {
        // 创建包含两段文字的 SpannableStringBuilder
        val builder = SpannableStringBuilder()

        // 第一段文字
        builder.append("亲爱的陌生人：")

        // 换行添加第二段文字
        builder.append('\n')
        // 添加缩进
        val start = builder.length
        builder.append("你好！")

        builder.setSpan(marginSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 返回 SpannedString
        SpannedString(builder)
    }

    /**
     * Shown while the editor is empty. Its single paragraph gets the same first-line indent, so
     * the hint lines up with typed text.
     */
    val hint: SpannedString by lazy {
        val builder = SpannableStringBuilder()

        val start = builder.length

        builder.append("信件内容尽量清晰地描述具体事件，这样能更快获得回应。")

        builder.setSpan(marginSpan, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // 返回 SpannedString
        SpannedString(builder)
    }

    //用于限制草稿保存的频率
    val handler: Handler by lazy {
        // Its only message code is 10, which the editor watcher uses purely as a 10-second rate
        // limit for saveDraft; no callback is ever run.
        Handler(Looper.getMainLooper())
    }

    /**
     * With an empty list the header is left untouched. With no chosen entry, a null avatar is
     * loaded and the name is cleared.
     */
    private fun showCurrentUser() {
        if (userList.isEmpty()) return
        val result = userList.firstOrNull { it.isChoose }
        binding?.imgTreeAvatar?.loadCircle(result?.avatar)
        binding?.tvTreeName?.text=result?.nickname
    }

    private fun bindChosenUser(
        binding: DialogTreeNameBinding,
    ) {
        if (userList.isEmpty()) return
        val userBean = userList.firstOrNull { it.isChoose }
        bindUser(binding, userBean)
    }

    /**
     * Used both for the chosen user when the popup opens and for each "换一换" step. The caret goes
     * after the nickname so that editing appends to it.
     */
    private fun bindUser(
        binding: DialogTreeNameBinding,
        userBean: TreeUserBean?
    ) {
        binding.avatarImage.loadCircle(userBean?.avatar)
        binding.etTreeName.setText(userBean?.nickname.getEmpty())
        binding.etTreeName.setSelection(userBean?.nickname?.length.toIntOrZero())
    }

    /**
     * Blank text is skipped, so an empty editor never overwrites a stored draft. The raw editor
     * text is saved, including the trailing "\n " spare line the watcher appends; publish strips
     * that line instead.
     */
    private fun saveDraft() {
        val detail = binding?.etMynote?.text.toString()
        if (detail.trim().isEmpty()) return
        val postTreeBox = PostTreeBean()
        val choose = userList.firstOrNull { it.isChoose }
        postTreeBox.detail = detail
        val name = binding?.tvTreeName?.text.toString()
        // A name edited into tvTreeName is written back into the chosen entry itself, so later
        // publishes and popup openings see it.
        if (name.isNotEmpty() && name != choose?.nickname) {
            choose?.nickname=name
        }
        postTreeBox.nickname = choose?.nickname
        postTreeBox.avatar = choose?.avatar
        BoxManager.getPostTreeBox()?.put(postTreeBox)
    }

    /**
     * While the popup is open, "换一换" walks userList by moving isChange and isChangeLast. The
     * confirm button makes the isChange entry the chosen one, with the typed nickname. Dismissal
     * by any path resets isChange to isChoose.
     */
    private fun showChangeNamePop() {
        closeKeybord(binding?.etMynote)
        UpLogHelper.logTree("treeholewrite_sign", "小树洞_写信页_修改昵称_点击")
        createPop(R.layout.dialog_tree_name, true) { view, basePopupWindow ->
            if (view != null) {
                val binding = DialogTreeNameBinding.bind(view)
                binding.fraTreeName.layoutParams.width =
                    (DensityUtil.getDisplayWidth(this) * 0.8f).toInt()
                binding.fraTreeName.toSolidColor(
                    colorRes(R.color.color_tree_bg),
                    dip(12)
                )
                binding.linTreeEdit.toSolidColor(
                    Color.parseColor("#FFF7F2DF"),
                    dip(8)
                )
                // Registered before any setText below, so the confirm button's style already
                // matches the initial name when the popup first shows.
                binding.etTreeName.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        if (s?.length.toIntOrZero() > 0) {
                            binding.tvTreeSure.gradientRound(
                                Color.parseColor("#FFFFEFAD"),
                                Color.parseColor("#FFF5C462"),
                                angle = 270
                            )
                            binding.tvTreeSure.setTextColor(Color.parseColor("#FF704300"))
                        } else {
                            binding.tvTreeSure.toSolidColor(Color.parseColor("#FFCCCCCC"), isRound = true)
                            binding.tvTreeSure.setTextColor(Color.WHITE)
                        }
                    }
                })
                // Seeds the field from the header. bindChosenUser further down then replaces it
                // with the chosen entry's nickname and moves the caret to the end.
                binding.etTreeName.setText(getBinding()?.tvTreeName?.text)

                binding.closeImage.setOnClickListener {
                    basePopupWindow.dismiss()
                }
                binding.tvTreeSure.setOnClickListener {
                    // An empty name shows a toast but still dismisses the popup, and no user
                    // changes.
                    if (!binding.etTreeName.text.isNullOrEmpty()) {
                        UpLogHelper.logTree("treeholewrite_sign_ok", "小树洞_写信页_修改昵称弹窗_确认_点击")
                        if (userList.isNotEmpty()) {
                            // The entry with isChange becomes chosen and receives the typed
                            // nickname; every other entry loses isChoose. If no entry has
                            // isChange, none is chosen and showCurrentUser clears the header name.
                            userList.forEach {
                                if (it.isChange) {
                                    it.nickname=binding.etTreeName.text.toString()
                                    it.isChoose=true
                                } else {
                                    it.isChoose=false
                                }
                            }
                            showCurrentUser()
                        }
                    }else{
                        toast("请填写昵称")
                    }
                    basePopupWindow.dismiss()
                }
                bindChosenUser(binding)
                binding.changeText.setOnClickListener {
                    if (userList.isNotEmpty()) {
                        UpLogHelper.logTree("treeholewrite_sign_change", "小树洞_写信页_修改昵称弹窗_换一换_点击")
                        // When no entry carries isChangeLast, indexOf returns -1. The size check
                        // then fails for a non-empty list, so the first entry is previewed.
                        val changeLast = userList.firstOrNull { it.isChangeLast }
                        val changeLastIndex = userList.indexOf(changeLast)
                        // 已换到最后一个时拉取新的昵称-头像
                        if (changeLastIndex == userList.size - 1) {
                            val loadingDialog = showLoadingDialog(this@TreeSirActivity)
                            loadingDialog.show(supportFragmentManager)
                            mPresenter.loadRandomUsers { users ->
                                loadingDialog.dismiss()
                                if (!users.isNullOrEmpty()) {
                                    userList.addAll(users)
                                    changeUserAt(changeLastIndex, changeLast, binding)
                                }
                            }
                        } else {
                            changeUserAt(changeLastIndex, changeLast, binding)
                        }
                    }
                }
            }
        }.apply { show() }.setOnDismissListeners {
            // Drops any previewed but unconfirmed choice, so the next popup shows the chosen entry
            // again. isChangeLast is not reset, so "换一换" continues from where the last browse
            // stopped.
            userList.forEach {
                it.isChange = it.isChoose
            }
        }
    }

    /**
     * The caller keeps changeLastIndex + 1 in range: either the index was below the last one, or a
     * non-empty batch was just appended. Clearing isChange on every entry first leaves exactly one
     * previewed entry.
     */
    private fun changeUserAt(changeLastIndex: Int, changeLast: TreeUserBean?, binding: DialogTreeNameBinding) {
        val nextUser = userList[changeLastIndex + 1]
        userList.forEach { it.isChange = false }
        changeLast?.isChangeLast=false
        nextUser.isChange=true
        nextUser.isChangeLast=true
        bindUser(binding, nextUser)
    }

    /**
     * isSelected acts as a latch: the gradient and text color are applied only when the button
     * switches on, not on every keystroke. The off style is reapplied on every call with blank
     * text.
     */
    private fun setPostState() {
        val content = binding?.etMynote?.text?.toString()?.trim()
        if (content.getEmpty().length > 0) {
            if (binding?.tvTreePost?.isSelected.toBooleanNonNull().not()) {
                binding?.tvTreePost?.isSelected = true
                binding?.tvTreePost?.gradientRound(
                    Color.parseColor("#FFEFAD"),
                    Color.parseColor("#F5C462"),
                    angle = 270
                )
                binding?.tvTreePost?.setTextColor(Color.parseColor("#FF0B1D29"))
            }
        } else {
            binding?.tvTreePost?.isSelected = false
            binding?.tvTreePost?.toSolidColor(colorRes(R.color.color_tree_post_false), isRound = true)
            binding?.tvTreePost?.setTextColor(colorRes(R.color.white))
        }
    }

    /**
     * The trailing "\n " spare line is removed before the checks, so "abc\n " is posted as "abc"
     * with length 3. Empty text, and text over 2000 characters, is refused with a toast before
     * anything is logged or sent.
     */
    private fun publish() {
        var text = binding?.etMynote?.text.toString()
        var length = text.length
        if (text.endsWith("\n ")){
            text= text.dropLast(2)
            length=text.length
        }
        if (text.isEmpty()) {
            toast("请填写内容")
            return
        }
        if (length > 2000) {
            toast("信件内容已达到2000字数上限")
            return
        }
            UpLogHelper.logTree("treeholewrite_publish","小树洞_写信页_写好了投进树洞_点击")
            val postTreeBox = PostTreeBean()
            val choose = userList.firstOrNull { it.isChoose }
            postTreeBox.detail = text
            val name = binding?.tvTreeName?.text.toString()
            // Same name write-back as in saveDraft.
            if (name.isNullOrEmpty().not() && name != choose?.nickname) {
                choose?.nickname=name
            }
            postTreeBox.nickname = choose?.nickname
            postTreeBox.avatar = choose?.avatar
            // When the presenter invokes the callback, its first argument goes back to the calling
            // screen under "result". The stored draft is then cleared and the screen closes.
            mPresenter.postQuestion(postTreeBox) { result, _ ->
                val intent = Intent()
                intent.putExtra("result", result.getEmpty())
                setResult(Activity.RESULT_OK, intent)
                BoxManager.getPostTreeBox()?.removeAll()
                finish()
            }
    }

    override fun onSelected() {
        showUGCDialog()
    }

    /**
     * With non-blank text the back action is consumed: the draft is saved and the dialog decides
     * what happens. Confirm clears the stored draft and finishes. Cancel keeps both the screen and
     * the saved draft. With blank text the draft is cleared and the base class handles back.
     */
    override fun onBackIntercept(): Boolean {
        val textString = binding?.etMynote?.text.toString().trim()
        if (textString.isNotEmpty()) {
            UpLogHelper.logTree("treeholewrite_exit_show","小树洞_写信页_退出弹窗_展示")
            //已编辑
            saveDraft()
            DefaultDialog(this)
                .setContent("信件书写尚未完成，退出后内容将清空，确认退出吗？",
                    "确认", "取消",
                    false,
                    colorRes(R.color.color_tree_523D14),
                    colorRes(R.color.color_tree_523D14),
                    colorRes(R.color.color_tree_523D14),
                    false,
                    colorRes(R.color.color_tree_bg)) {
                    if (it) {
                        UpLogHelper.logTree("treeholewrite_exit_ok","小树洞_写信页_退出弹窗_确定_点击")
                        BoxManager.getPostTreeBox()?.removeAll()
                        finish()
                    }else{
                        UpLogHelper.logTree("treeholewrite_exit_cancel","小树洞_写信页_退出弹窗_取消_点击")
                    }
                }.show()
            return true
        }
        BoxManager.getPostTreeBox()?.removeAll()
        return super.onBackIntercept()
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityTreeBinding.bind(view)
    }

    override fun initListener() {
        super.initListener()
        binding?.tvTreeTitle?.setOnClickListener {
        }
        binding?.root?.setOnClickListener {
            closeKeybord(binding?.etMynote)
        }
        binding?.tvTreePost?.setOnClickListener {
            closeKeybord(binding?.etMynote)
            publish()
        }
        binding?.tvTreeName?.setOnClickListener {
            showChangeNamePop()
        }
        binding?.imgTreeAvatar?.setOnClickListener {
            showChangeNamePop()
        }
        binding?.imgTreeEdit?.setOnClickListener {
            showChangeNamePop()
        }
        binding?.imgDiaryBack?.setOnClickListener {
            closeKeybord(binding?.etMynote)
            onLeftFinish()
        }
        // Keeps a collapsed caret off the very end when the text ends with a space. Example: in
        // "a\n " (length 3), a caret at 3 is moved to 2, onto the spare line just before its
        // space.
        binding?.etMynote?.setonSelectionChanged { selStart, selEnd ->
            if (selStart == selEnd) {
                val str = binding?.etMynote?.text?.toString()
                if (!str.isNullOrEmpty()) {
                    LogUtils.logd("etMynote selStart=$selStart $selEnd  ${str.length}")
                    if (str.length == selStart) {
                        if (str.endsWith(" ")) {
                            binding?.etMynote?.setSelection(selStart - 1)
                        }
                    }
                }
            }
        }
        // Each setText inside this watcher re-enters it. The recursion stops because rebuilt text
        // is either empty or ends with "\n ", which skips the rebuild branch on the nested call.
        // The nested call still updates the counter, the post button and the draft timer.
        binding?.etMynote?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                var textString = s.toString()
                LogUtils.logd("etMynote addTextChangedListener textString=$textString ")
                // Only the spare line remains, for example after deleting "a" from "a\n ". The
                // editor is emptied so the hint shows again.
                if (textString == "\n "){
                    val builder = SpannableStringBuilder()
                    val paddingStart = builder.length
                    builder.append("")
                    builder.setSpan(marginSpan, paddingStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                    val spannedString = SpannedString(builder)
                    textString = spannedString.toString()
                    binding?.etMynote?.setText(spannedString)
                }else if (textString.isNotEmpty()&& textString.endsWith("\n ").not()&&
                    !(textString.startsWith("\n") && textString.length == 1)) {
                    // Example: typing "b" on the spare line of "a\n " gives "a\nb ". The trailing
                    // space is dropped and a new spare line is appended, yielding "a\nb\n " with
                    // the caret set to 5 - 2 = 3, right after "b". A lone "\n" is left unchanged.
                    val builder = SpannableStringBuilder()
                    val paddingStart = builder.length
                    // 判断是否以\n结尾
                    if (textString.endsWith("\n ").not()) {
                        // Every non-empty text gets a trailing "\n " appended, so the editor
                        // always holds one spare indented line below the last typed line. Text
                        // typed on the spare line keeps its trailing space out of the letter.
                        builder.append(if (textString.endsWith(" ") && textString.contains("\n")) textString.dropLast(1) else textString)
                        builder.append("\n ")
                    } else {
                        builder.append(textString)
                    }
                    // The span covers the whole text, so the first line of every paragraph gets
                    // the 100 px indent.
                    builder.setSpan(marginSpan, paddingStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    val spannedString = SpannedString(builder)
                    binding?.etMynote?.setText(spannedString)
                    if (spannedString.endsWith("\n ")) {
                        binding?.etMynote?.setSelection(spannedString.length - 2)
                    }
                    textString = spannedString.toString()
                }
                detail = textString.trim()
                setPostState()
                // The spare line is not counted: "a\n " shows "1/2000".
                var length = textString.length
                if (textString.endsWith("\n ")) {
                    length=length - 2
                }
                val builder = SpannableStringBuilder()
                if (length > 2000) {
                    // 超出上限的字数标红
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#FF6C47"))
                    val colorStart = builder.length
                    builder.append(length.toString())
                    builder.setSpan(colorSpan, colorStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } else {
                    builder.append(length.toString())
                }
                // 第二段文字，颜色为默认
                builder.append("/2000")
                val spannedString = SpannedString(builder)
                binding?.tvTreeLimit?.text = spannedString

                // tvTreeLimit.isSelected latches the over-limit state, so the toast appears once
                // each time the count rises above 2000, not on every keystroke.
                if (length > 2000) {
                    if (binding?.tvTreeLimit?.isSelected.toBooleanNonNull().not()) {
                        toast("信件内容已达到2000字数上限")
                        binding?.tvTreeLimit?.isSelected = true
                    }
                } else {
                    if (binding?.tvTreeLimit?.isSelected.toBooleanNonNull()) {
                        binding?.tvTreeLimit?.isSelected = false
                    }
                }
                // The first change saves at once and posts message 10. Changes within the next 10
                // seconds find the message pending and skip saving. Their text is saved by the
                // first change after the window ends, or by onBackIntercept.
                if (!handler.hasMessages(10)) {
                    handler.sendEmptyMessageDelayed(10, 10000)
                    saveDraft()
                }
            }
        })
        // Restores a letter passed as "data". The watcher is already registered, so setText
        // appends the spare line; selecting the original length then places the caret just before
        // it.
        val builder = SpannableStringBuilder()
        val paddingStart = builder.length
        if (intent.hasExtra("data")) {
            val postTreeBean = intent.getSerializableExtra("data") as PostTreeBean?
            if (postTreeBean?.detail.isNullOrEmpty().not()) {
                builder.append(postTreeBean?.detail)
            }
        }
        builder.setSpan(marginSpan, paddingStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val spannedString = SpannedString(builder)
        if (spannedString.isNotEmpty()) {
            binding?.etMynote?.setText(spannedString)
            binding?.etMynote?.setSelection(spannedString.length)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // isSelected records that the keyboard was already opened, so regaining focus later
            // does not reopen it.
            if (binding?.etMynote?.isSelected.toBooleanNonNull().not()) {
                binding?.etMynote?.isSelected = true
                binding?.etMynote?.requestFocus()
                openKeybord(binding?.etMynote)
            }
        }
    }

    override fun initViewAndData() {
        UpLogHelper.logTree("treeholewrite_access","小树洞_写信页_访问")
        binding?.vDiaryState?.layoutParams?.height = getStatusBarHeight(this)
        setPostState()
        val screenHeight = DensityUtil.getDisplayHeight(this)
        val screenWidth = DensityUtil.getDisplayWidth(this)
        // Only the bounds of ic_tree_bg are read; no bitmap is allocated.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // 解码图片资源
        BitmapFactory.decodeResource(resources, R.mipmap.ic_tree_bg, options)
        //屏幕宽/图片宽 缩放，不小于1
        var scale = screenWidth * 1f /options.outWidth.toFloat()
        if (scale<1){
            scale=1f
        }
        LogUtils.logd("$tag $screenWidth/${options.outWidth.toFloat()}=$scale")

        // 设置图片的矩阵
        val matrix = Matrix()
        matrix.setScale(scale, scale)
        binding?.imgTreeBg?.imageMatrix = matrix


        binding?.tvTextNote?.cornerColor(colorRes(R.color.color_tree_bg), dip(2), dip(2))
        binding?.vTreeBottom?.cornerColor(colorRes(R.color.color_tree_bg), 0, 0, dip(2))

        // 定义日期时间格式
        val dateFormat = "yyyy.MM.dd"

        // 将当前日期时间格式化为字符串
        val formattedDate = System.currentTimeMillis().formatMillis(dateFormat)
        binding?.tvTreeTime?.text = formattedDate
        binding?.tvTextNote?.text = greeting
        binding?.etMynote?.setLineSpacing(dip(40).toFloat(), 0f)
        binding?.etMynote?.hint = hint
        // 按问候语的行高计算问候语和输入框的最小高度
        binding?.tvTextNote?.post {
            val vResult = Rect()
            binding?.tvTextNote?.getLineBounds(0, vResult)
            binding?.tvTextNote?.minHeight=(vResult.bottom-vResult.top)*2+ dip(20)
            val editMinHeight = screenHeight - getStatusBarHeight(this) - dip(44) - dip(16)
            val minHeight = binding?.tvTextNote?.minHeight
            val editHeight=editMinHeight-minHeight.toIntOrZero()-dip(83)-dip(126)

            binding?.etMynote?.minHeight=editHeight
binding?.etMynote?.setPadding(dip(18),0,dip(18),(vResult.bottom-vResult.top)+dip(12))
        }
        // Without a login no sender entry is created. userList stays empty, so the header, the
        // name popup and the posted nickname and avatar all stay blank.
        if (isLogin().not()){
            ARouterUtil.openBindPhone(this, -1)
        }else{
            val currentUser = UserInfoCache.getCachedUser()
            //从缓存读取昵称和头像
            val userDefaultBean = TreeUserBean()
            userDefaultBean.isChoose=true
            userDefaultBean.isChange=true
            userDefaultBean.isChangeLast=true
            userDefaultBean.nickname= currentUser?.nickname
            userDefaultBean.avatar=currentUser?.avatar
            if (intent.hasExtra("data")) {
                val postTreeBean = intent.getSerializableExtra("data") as PostTreeBean?
                if (postTreeBean?.nickname.isNullOrEmpty().not()) {
                    userDefaultBean.nickname=postTreeBean?.nickname
                }
                if (postTreeBean?.avatar.isNullOrEmpty().not()) {
                    userDefaultBean.avatar=postTreeBean?.avatar
                }
            }
            userList.add(userDefaultBean)
            showCurrentUser()
        }
    }

    override fun hasTitleBar(): Boolean {
        return false
    }

    override fun initPresenter(): TreePersenter=TreePersenter(this)

}
