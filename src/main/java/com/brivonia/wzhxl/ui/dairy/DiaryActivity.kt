/*
 * Hosts a diary editor: a title field capped at 15 characters, a body field that keeps numbered,
 * bullet and check lines formatted as the user types, a row of up to 9 pictures, an anonymous
 * toggle and an AI-analysis toggle. Each body edit passes from textWatcher into formatText, which
 * rebuilds every line's marker and rewrites the field with the watcher detached, while
 * selectionChangedListener keeps the caret out of markers; the toolbar buttons go through
 * changeLineStyle into the same formatter. Posting uploads local pictures first, sends a
 * PostDiaryBean through the presenter and hands the reply back as the activity result. While
 * nothing has been posted, onPause stores a draft in a box that onResume clears, and a draft
 * passed in under "data" is loaded back into the fields.
 */
package com.brivonia.wzhxl.ui.dairy

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseViewHolder
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityDiaryBinding
import com.brivonia.wzhxl.databinding.ItemDiaryPicBinding
import com.brivonia.wzhxl.model.LineBean
import com.brivonia.commonlibrary.WzhActivity
import com.melrenia.des.activity.BaseApplication
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.common.model.JsCallParamsBean
import com.melrenia.des.common.model.JsCallPhotoBrowserBean
import com.melrenia.des.common.model.PicBean
import com.melrenia.des.common.model.box.PostDiaryBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.KeyBoardListener
import com.melrenia.des.utils.KeyboardUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.addPhoto
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.compressAndUp
import com.melrenia.des.utils.createAdapter
import com.melrenia.des.utils.createPop
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.dp2Px
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getStatusBarHeight
import com.melrenia.des.utils.loadImgBitmap
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.onAfterTextChanged
import com.melrenia.des.utils.showLoadingDialog
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.widget.dialog.DefaultDialog
import com.melrenia.des.widget.listeners.OnSelectionChangedListener
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseContract
import app.box.BoxManager
import app.datetime.formatMillis
import org.json.JSONObject

@Keep
class DiaryActivity : WzhActivity<DiaryPresenter>(), DiaryView {
    override fun getLayout() = R.layout.activity_diary
    var TAG = "DiaryActivity"
    /**
     * Mood read from the "diary" extra in initViewAndData; it supplies the body hint, the tip line
     * and the moodTag, name, placeholder and logo written into posts and drafts. When the extra is
     * absent it stays null and all of those stay empty or null.
     */
    private var mMood: JsCallParamsBean? = null
    override var isFitSystem = false
    override var statusBarColor = R.color.transparent
    // Set here too: the base class copies statusBarColor before this class's value is assigned.
    override var navigationBarColor = R.color.transparent
    /**
     * Set once the diary is posted or the exit dialog is confirmed; onPause then clears the draft
     * box instead of saving to it.
     */
    private var isPost = false
    /**
     * Shared by changeLineStyle and formatText: the toolbar reads it to size the caret shift, and
     * formatText sets it when a new line continues a list or a marker is removed.
     */
    private var currentStyle = -1 // -1:普通, 0:有序, 1:无序, 2:待办
    var isKeyBoradShow = false
    /**
     * Tracks which of the two fields last had focus; the keyboard listener scrolls to the caret
     * only when this is the body field.
     */
    private var lastFocusedEditText: EditText? = null
    var mBinding: ActivityDiaryBinding? = null

    override fun bindView(rootView: View) {
        super.bindView(rootView)
        // Every later view access goes through mBinding?, so any call made before bindView does
        // nothing.
        mBinding = ActivityDiaryBinding.bind(rootView)
    }

    override fun initListener() {
        super.initListener()
        // Both focus listeners keep lastFocusedEditText current for the keyboard callback in
        // initViewAndData.
        mBinding?.diaryEditText?.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) lastFocusedEditText = mBinding?.diaryEditText }
        mBinding?.diaryTitleEditText?.setOnFocusChangeListener { v, hasFocus -> if (hasFocus) lastFocusedEditText = mBinding?.diaryTitleEditText }

        // Moves a collapsed caret past a list marker whenever it lands inside one.
        mBinding?.diaryEditText?.setOnSelectionChangedListener(selectionChangedListener)
        mBinding?.aiCountText?.setOnClickListener { notifyDialog() }
        mBinding?.aiImage?.setOnClickListener { clickAi() }
        mBinding?.countText?.setOnClickListener { clickAi() }
        mBinding?.postText?.setOnClickListener { postDiary() }
        // Tapping empty space closes the keyboard.
        mBinding?.root?.setOnClickListener { closeKeybord(mBinding?.diaryEditText) }
        mBinding?.backImage?.setOnClickListener { onLeftFinish() }

        // The selected state is the anonymous flag; postDiary and onPause turn it into type "1" or
        // "0".
        mBinding?.anonyText?.setOnClickListener { it.isSelected = !it.isSelected }
        mBinding?.photoImage?.setOnClickListener {
            addPhoto(picAdapter, add, mediaPickerLauncher, this, jsCallCommentBean)
        }
        mBinding?.sortImage?.setOnClickListener {
            changeLineStyle(0)
        }

        mBinding?.pointImage?.setOnClickListener {
            changeLineStyle(1)
        }
        mBinding?.rightImage?.setOnClickListener {
            changeLineStyle(2)
        }

        // Truncating with setText fires this listener again, but the text is then exactly 15 long,
        // so it stops. Example: pasting 20 characters keeps the first 15 and puts the caret at 15.
        mBinding?.diaryTitleEditText?.onAfterTextChanged {
            if (it?.length.toIntOrZero() > 15) {
                try {
                    toast("短标题更有力量哦～限15字内")
                    mBinding?.diaryTitleEditText?.setText(it.toString().substring(0, 15))
                    mBinding?.diaryTitleEditText?.setSelection(15)
                } catch (e: Exception) {

                }
            }
        }
        // textWatcher drives formatText; the listener added next only refreshes the post button,
        // the AI toggle and the character counter.
        mBinding?.diaryEditText?.addTextChangedListener(textWatcher)

        mBinding?.diaryEditText?.onAfterTextChanged {
            setPostState()
        }

        // The child click comes from img_pic_true, which the adapter registers on every item; it
        // removes that picture.
        picAdapter.setOnItemChildClickListener { adapter, view, position ->
            val any = picAdapter.data[position]
            if (any is PicBean) {
                if (!any.isAdd) {
                    picAdapter.remove(position)
                    // After a removal, a single remaining item that is the add tile means no
                    // pictures are left, so the list and divider hide. Otherwise the add tile
                    // comes back if it had been dropped at the 9-picture limit.
                    if (picAdapter.itemCount == 1) {
                        if (picAdapter.data.contains(add)) {
                            mBinding?.diaryRecyclerView?.viewGone()
                            mBinding?.lineView?.viewGone()
                        }
                    } else {
                        if (!picAdapter.data.contains(add)) {
                            picAdapter.addData(add)
                        }
                    }
                }
            }
        }

        // Tapping the add tile opens the picker again.
        picAdapter.setOnItemClickListener { adapter, view, position ->

            val any = picAdapter.data[position]
            if (any is PicBean) {
                if (any.isAdd) {
                    addPhoto(adapter, add, mediaPickerLauncher, this, jsCallCommentBean)
                }else{
                    val photoBean = JsCallPhotoBrowserBean()
                    photoBean.photoList = mutableListOf()
                    val list = picAdapter.data
                    list.forEach {
                        if (it is PicBean) {
                            if (!it.isAdd) {
                                photoBean.photoList?.add(it.url.getEmpty())
                            }
                        }
                    }
                    photoBean.index = position
                }

            }
        }

        // A draft passed in under "data" refills the title, body, anonymous flag, AI toggle and
        // picture list; blank fields are left as they are.
        if (intent.hasExtra("data")) {
            val serializable = intent.getSerializableExtra("data") as PostDiaryBean?
            var list: ArrayList<PicBean>? = null
            if (serializable?.detail.isNullOrEmpty().not()) {
                mBinding?.diaryEditText?.setText(serializable?.detail.getEmpty())
            }
            if (serializable?.title.isNullOrEmpty().not()) {
               mBinding?.diaryTitleEditText?.setText(serializable?.title.getEmpty())
            }
            if (serializable?.type.toBooleanNonNull()) {
                mBinding?.anonyText?.isSelected = true
            }

            mBinding?.aiImage?.isSelected = serializable?.needAiAnalysisVersion.toBooleanNonNull()


            if (serializable?.pictures.isNullOrEmpty().not()) {

                // Splitting on commas and dropping empties means the trailing comma that onPause
                // writes ("a,b,") yields just a and b.
                val pics = serializable?.pictures?.split(",")?.filter {
                    it.isNullOrEmpty().not()
                }
                if (pics != null) {
                    list = ArrayList()
                    pics.forEach {
                        val picBean = PicBean()
                        picBean.url = it
                        list!!.add(picBean)
                    }
                }

                if (list.isNullOrEmpty().not()) {
                    setPhotoAdapter(list!!)
                }
            }

        }

    }

    private fun calculateNewCursorPos(
        oldText: String,
        newLines: Array<String>,
        currentLine: Int,
        oldCursorPos: Int,
        prefixLength: Int
    ): Int {
        val oldLines = oldText.split("\n".toRegex()).toTypedArray()
        var newCursorPos = 0
        // 光标所在行在旧文本中的起始位置
        var oldLineStart = 0
        var i = 0
        while (i < oldLines.size && i < currentLine) {
            oldLineStart += oldLines[i].length + 1
            i++
        }
        // 光标所在行在新文本中的起始位置
        var newLineStart = 0
        var j = 0
        while (j < newLines.size && j < currentLine) {
            newLineStart += newLines[j].length + 1
            j++
        }
        if (prefixLength > 0) {
            newCursorPos = newLineStart + prefixLength
        } else {
            var offsetInLine = oldCursorPos - oldLineStart
            if (offsetInLine < 0) offsetInLine = 0
            val oldPrefix = getPrefix(oldLines[minOf(currentLine, oldLines.size - 1)])
            val pos = newLineStart + (offsetInLine - oldPrefix.length)
            if (pos >= 0) {
                newCursorPos = pos
            }
        }
        return minOf(newCursorPos, newLines.joinToString("\n").length)
    }

    /**
     * Toggles the list style of the caret's line. Style 0, 1 or 2 either removes that same marker
     * or swaps whatever marker the line has for "1. ", "• " or "✓ ". It then runs formatText to
     * renumber and moves the caret by plus, the change in marker length.
     */
    private fun changeLineStyle(style: Int) {
        val editable: Editable? = mBinding?.diaryEditText?.editableText
        val start: Int = mBinding?.diaryEditText?.selectionStart.toIntOrZero()
        val text = editable.toString()
        var strs = text.split("\n".toRegex()).toTypedArray()
        var plus = 0
        // 使用光标位置找到对应的行索引
        var currentLine = 0
        var lastCharCount = 0
        for (i in strs.indices) {
            lastCharCount += strs[i].length + 1
            if (start < lastCharCount) {
                currentLine = i
                break
            }
        }
        if (currentLine >= strs.size) {
            curretStyleChose()
            return
        }
        val lineContent: String = strs[currentLine]

        // 当前行去掉前缀后的内容
        val removePrefix = removePrefix(lineContent)

        val prefix = getPrefix(lineContent)
        var replace = ""
        when (style) {
            -1 -> {
                currentStyle = -1
            }

            // plus is judged from currentStyle: plain to "1. " adds 3, "• " or "✓ " to "1. " adds
            // 1, and removing a numbered marker subtracts 3. Example: caret 5 on a plain line
            // moves to 8.
            0 -> {
                if (prefix.matches(Regex("""^\d+\.\s"""))) {
                    currentStyle = -1
                    plus = -3
                } else {
                    if (currentStyle == 0) {
                        plus = 0
                    } else if (currentStyle == 1 || currentStyle == 2) {
                        plus = 1
                    } else {
                        plus = 3
                    }
                    currentStyle = 0
                    replace = "1. "
                }
            }

            // Bullet widths: plain to "• " adds 2, "1. " to "• " subtracts 1, a check to a bullet
            // keeps the same length, and removing "• " subtracts 2.
            1 -> {
                if (prefix == "• ") {
                    currentStyle = -1
                    plus = -2
                } else {
                    if (currentStyle == 0) {
                        plus = -1
                    } else if (currentStyle == 1 || currentStyle == 2) {
                        plus = 0
                    } else {
                        plus = 2
                    }
                    currentStyle = 1
                    replace = "• "
                }
            }

            // Same widths as the bullet case, because "✓ " is also two characters long.
            2 -> {
                if (prefix == "✓ ") {
                    currentStyle = -1
                    plus = -2
                } else {
                    if (currentStyle == 0) {
                        plus = -1
                    } else if (currentStyle == 1 || currentStyle == 2) {
                        plus = 0
                    } else {
                        plus = 2
                    }
                    currentStyle = 2
                    replace = "✓ "
                }
            }
        }
        replace += removePrefix
        strs[currentLine] = replace
        if (editable != null) {
            // editable.replace goes through textWatcher, so beforeTextChanged records the text as
            // it was before the toggle. The forced formatText(..., true) then reformats even
            // though the line count is unchanged, and leaves the caret to the code below.
            editable.replace(0, editable.length, strs.joinToString("\n"))
            formatText(editable, true)

            // The new caret is the old one shifted by plus and clamped at zero.
            var newCursorPos = start + plus
            val length = editable.length.toIntOrZero()
            if (newCursorPos < 0) newCursorPos = 0
            if (newCursorPos > length) {
                newCursorPos = length - 1
            }
            if (newCursorPos <= length && length >= 0) {
                mBinding?.diaryEditText?.setSelection(newCursorPos)
            }
        }
        curretStyleChose()
    }


    /**
     * aiCountText's selected state comes from qaInfo in initViewAndData. Turning the toggle on
     * needs that state plus at least 50 body characters, the same threshold below which
     * setPostState switches the toggle off.
     */
    private fun clickAi() {
        if (mBinding?.aiCountText?.isSelected.toBooleanNonNull()) {
            if (mBinding?.diaryEditText?.text?.length.toIntOrZero() >= 50) {
                mBinding?.aiImage?.isSelected = !mBinding?.aiImage?.isSelected.toBooleanNonNull()
            } else {
                toast("再写多几个字啦~ 超过50字就能解锁了")
            }
        } else {
            toast("今天的可用次数已用完，明天再来试试吧")
        }
    }

    /**
     * Strips one list marker, with or without its trailing space: "• a" gives "a", "✓a" gives "a",
     * "12. x" gives "x" and "3.x" gives "x". Any other line comes back unchanged.
     */
    private fun removePrefix(text: String): String {
        return if (text.startsWith("• ") || text.startsWith("✓ ")) {
            text.substring(2)
        } else if (text.startsWith("•") || text.startsWith("✓")) {
            text.substring(1)
        } else if (text.matches(Regex("""^\d+\.\s.*"""))) {
            Regex("""^\d+\.\s""").replaceFirst(text, "")
        } else if (text.matches(Regex("""^\d+\..*"""))) {
            Regex("""^\d+\.""").replaceFirst(text, "")
        } else {
            text
        }
    }

    /**
     * State shared by textWatcher and formatText: the text and caret end recorded just before each
     * edit, and a guard that keeps formatText from re-entering while it rewrites the field.
     */
    private var textBeforeChange = ""
    private var cursorPosBeforeChange = 0
    private var isFormatting = false

    /**
     * Rebuilds the body line by line. Markers are normalised, numbered lines are renumbered from 1
     * and the count restarts after any other line, Enter after a list line continues the list, and
     * Enter on a line holding only a marker ends the list. The result replaces the field's text
     * with the watcher detached, and the caret is then restored from the change in length.
     */
    private fun formatText(s: Editable, isClick: Boolean = false) {

        val text = s.toString()
        // A text shorter than before counts as a deletion, which changes how a marker next to the
        // caret is handled below.
        val isDel = text.length < textBeforeChange.length
        val inputLength = text.length
        // 仅在删除、换行数量变化或点击样式按钮时才触发格式化
        val count = textBeforeChange.count { it == '\n' }
        val lineCount = text.count { it == '\n' }
        // Typing an ordinary character makes the text longer and keeps the newline count, so it
        // returns here. Only deletions, new or joined lines and button clicks reformat.
        if (!(inputLength < textBeforeChange.length || count != lineCount || isClick)) {
            return
        }

        // 如果当前有格式化过程，不再重新触发格式化
        if (isFormatting) return

        isFormatting = true

        val lines = text.split("\n")
        // Caret after the edit; the first line whose end passes it becomes del, the cursor line.
        val start: Int = mBinding?.diaryEditText?.selectionStart.toIntOrZero()

        // 使用临时存储来更新内容
        val formattedLines = mutableListOf<LineBean>()
        var index = 0
        var lastCharCount = 0

        var del = -1
        var oldStyle = -1

        val findStart = 1
        // Next number for a numbered line, reset to findStart by any line that is not numbered.
        var orderList = 1
        for (item: String in lines) {
            val lineStart = item
            val lineBean = LineBean()

            lineBean.index = index
            lineBean.start = lastCharCount
            lastCharCount += item.length + 1
            lineBean.end = lastCharCount


            val containCursor = start < lastCharCount
            var before = ""
            if (containCursor && del < 0) {
                // Text of the cursor line left of the caret, used to spot a marker whose space was
                // just deleted.
                before = lineStart.substring(0, start - lineBean.start.toIntOrZero())
                del = index
            }

            var newStr = SpannableStringBuilder()

            var currentLineText = removePrefix(lineStart)
            var prefix = getPrefix(lineStart)

            var last = ""
            // When the cursor line is a fresh empty line after a marked line, currentStyle takes
            // that marker's style so the list can continue below.
            if (index > 0) {
                last = getPrefix(lines[index - 1])
                if (last.isEmpty().not()) {
                    if (!isDel && index == del && item.isEmpty()) {
                        if (last.startsWith("•")) {
                            currentStyle = 1
                        } else if (last.startsWith("✓")) {
                            currentStyle = 2
                        } else if (last.matches(Regex("""^\d+\.\s"""))) {
                            currentStyle = 0
                        }
                    }
                }
            }
            // True for a line holding only a marker, such as "2. ", "3.", "• " or "✓"; the
            // continuation step below must not restyle it.
            val isOrder =
                ((prefix.matches(Regex("""^\d+\.\s$""")) && currentLineText.isEmpty()) || lineStart.matches(
                    Regex("""^\d+\.$""")
                ) || lineStart == "• " || lineStart == "✓ " || lineStart == "•" || lineStart == "✓")
            val isContainDel = before.isEmpty().not() && (before.matches(Regex("""^\d+\.$""")) ||
                    (before == "•") || (before == "✓"))


            // Backspace example: with the caret after the space in "• a", deleting the space gives
            // "•a" and before is "•". The prefix is then dropped and removePrefix leaves "a", so
            // the whole marker disappears.
            if (isDel && isContainDel && index == del) {
                currentStyle = -1
                prefix = ""
            }
            // Enter on a bare marker ends the list. Example: "1. a\n2. " plus Enter gives lines
            // "1. a", "2. " and "". The "2. " line is flagged as deleted and the new line stays
            // plain, so the text becomes "1. a\n".
            if (item.isEmpty() && index > 0) {
                if (lines[index - 1].matches(Regex("""^(\d+\.\s|•\s|✓\s)$"""))) {
                    currentStyle = -1
                    formattedLines[index - 1].isDelect = true
                    prefix = ""
                    currentLineText = ""
                }
            }

            // 记录每一行的列表样式，并且避免覆盖连续行的格式化
            var lineStyle: Int
            if (prefix.startsWith("•")) {
                lineStyle = 1
            } else if (prefix.startsWith("✓")) {
                lineStyle = 2
            } else if (prefix.matches(Regex("""^\d+\.\s"""))) {
                lineStyle = 0
            } else {
                lineStyle = -1
            }
            // An empty cursor line after a marked line copies the previous line's style
            // (oldStyle). Example: Enter after "• a" yields a new "• " line.
            if (index > 0 && item.isEmpty() && last.isEmpty().not() && !isOrder) {
                if (currentStyle >= 0 && !isDel && index == del) {
                    lineStyle = when (oldStyle) {
                        0 -> {
                            0
                        }

                        1 -> {
                            1
                        }

                        2 -> {
                            2
                        }
                        else -> -1
                    }
                    currentStyle = lineStyle
                }
            }

            // 逐行添加格式化的文本
            when (lineStyle) {
                // Renumbering example: "1. a", "5. b", "c", "3. d" become "1. a", "2. b", "c", "1.
                // d".
                0 -> {
                    // 有序列表，连续编号
                    newStr.append("$orderList. ").append(currentLineText)
                    orderList += 1
                }

                1 -> {
                    // 无序列表
                    newStr.append("• ").append(currentLineText)
                    orderList = findStart
                }

                2 -> {
                    // 待办样式
                    newStr.append("✓ ").append(currentLineText)
                    orderList = findStart
                }

                else -> {
                    // 普通文本
                    newStr.append(currentLineText)
                    orderList = findStart
                }
            }
            lineBean.text = newStr.toString()
            lineBean.Style = lineStyle
            lineBean.index = index
            lineBean.isDelect = false
            formattedLines.add(lineBean)
            index++
            oldStyle = lineStyle
        }

        // Joins the kept lines with newlines and skips lines flagged by the bare-marker rule
        // above.
        var builder = SpannableStringBuilder()
        index = 0
        formattedLines.forEach {
            //过滤已删除的行
            if (it.isDelect.not()) {
                builder.append(it.text)
                if (index < formattedLines.size - 1) {
                    builder.append("\n")
                }
            }
            index++
        }
        // Detaching textWatcher around setText keeps the rewrite from running beforeTextChanged
        // and formatText again. isFormatting, still true here, also makes selectionChangedListener
        // ignore caret moves made during the rewrite.
        mBinding?.diaryEditText?.removeTextChangedListener(textWatcher)
        mBinding?.diaryEditText?.setText(builder)

        if (isClick.not()) {
            // The caret moves by the net length change. Example: Enter at the end of "1. a"
            // records 4, the text grows from 4 to 7 ("1. a\n2. "), so the caret lands at 7, after
            // "2. ".
            var newCursorPos = cursorPosBeforeChange + (builder.toString().length - textBeforeChange.length)
            if (newCursorPos < 0) newCursorPos = 0
            LogUtils.logd("onSelectionChanged sele=$newCursorPos afterLength=${builder.toString().length - textBeforeChange.length} ")
            if (newCursorPos < builder.length) {
                mBinding?.diaryEditText?.setSelection(newCursorPos)
            } else if (builder.length >= 0) {
                mBinding?.diaryEditText?.setSelection(builder.length)
            }
        }
        mBinding?.diaryEditText?.addTextChangedListener(textWatcher)

        curretStyleChose()
        isFormatting = false
    }

    private fun getLineAtCursor(cursorPos: Int, text: String): Int {
        var currentPos = 0
        val lines = text.split("\n".toRegex()).toTypedArray()

        for (i in lines.indices) {
            currentPos += lines[i].length + 1
            if (cursorPos <= currentPos) {
                return i
            }
        }
        return lines.size - 1
    }

    /**
     * Returns the marker with its space: "• x" gives "• ", "12. x" gives "12. ", "12.x" gives
     * "12." and anything else gives "". Unlike removePrefix, a bullet or check with no space after
     * it yields "".
     */
    private fun getPrefix(line: String): String {
        return when {
            line.startsWith("• ") -> "• "  // 如果存在 • 前缀，返回它
            line.startsWith("✓ ") -> "✓ "  // 如果存在 ✓ 前缀，返回它
            line.matches(Regex("""^\d+\.\s.*""")) -> {
                // 有序列表内容需要保留数字和 ". "
                val match = line.indexOf(". ") + 2
                line.substring(0, match)  // 返回有序列表前缀（数字 + ". "）
            }

            line.matches(Regex("""^\d+\..*""")) -> {
                // 如果以数字后跟 . 开头，返回前缀（数字 + ".")
                val match = line.indexOf(".") + 1
                line.substring(0, match)
            }

            else -> ""  // 如果没有匹配到列表样式，返回空字符串
        }
    }


    fun curretStyleChose() {
    }

    /**
     * The single placeholder item shown as the add tile. Adapter code finds it through isAdd or
     * contains(add), and it stays last while fewer than pictureCount pictures are listed.
     */
    var add = PicBean().apply { isAdd = true }

    /**
     * Inserts newly picked pictures before the add tile and drops the tile once the limit is
     * reached. Example: 7 pictures plus the tile with 2 more picked gives index 7 and count 9, so
     * the tile is removed and the 2 are inserted at 7. From an empty list, 3 picks append the tile
     * and insert the pictures at 0, giving 3 pictures plus the tile.
     */
    private fun setPhotoAdapter(pathList: MutableList<PicBean>) {
        if (pathList.isEmpty()) return
        mBinding?.diaryRecyclerView?.viewVisible()
        mBinding?.lineView?.viewVisible()
        // 获取当前总数
        val data = picAdapter.data
        // 图片数量，不计添加项
        var index = data.size

        // index becomes the number of real pictures, which is also the insert position just before
        // the add tile.
        if (data.contains(add)) {
            index = index - 1
        } else {
            // 未达到最大数量时补上添加项
            if (index != jsCallCommentBean.pictureCount) {
                picAdapter.addData(add)
            }
        }

        val count = index + pathList.size

        // Reaching exactly pictureCount removes the last item, which is the add tile appended or
        // kept above.
        if (count == jsCallCommentBean?.pictureCount.toIntOrZero()) {
            picAdapter.remove(picAdapter.data.size - 1)
        }

        picAdapter.addData(index, pathList)
        mBinding?.diaryRecyclerView?.scrollToPosition(picAdapter.itemCount - 1)

        if (picAdapter.itemCount > 1) {
            setPostState()
        }
    }

    /**
     * Refreshes the post button colour, the AI toggle and the counter. The button shows full
     * colour when the body has text or any picture is listed.
     */
    private fun setPostState() {
        val length = mBinding?.diaryEditText?.length().toIntOrZero()

        if (length > 0) {
            mBinding?.postText?.toSolidColor(Color.parseColor("#6276F5"), isRound = true)
        } else if (picAdapter?.itemCount ?: 0 > 1) {
            mBinding?.postText?.toSolidColor(Color.parseColor("#6276F5"), isRound = true)
        } else {
            mBinding?.postText?.toSolidColor(Color.parseColor("#666276F5"), isRound = true)
        }

        if (length < 50) {
            if (mBinding?.aiImage?.isSelected.toBooleanNonNull()) {
                mBinding?.aiImage?.isSelected = false
            }
        }

        val builder = SpannableStringBuilder()
        // Example: 2050 characters shows "2050/2000" with the number in red; postDiary refuses
        // anything over 2000 after trimming.
        if (length > 2000) {
            val color = colorRes(R.color.default_red)
            val colorSpan = ForegroundColorSpan(color)
            val count = builder.length
            builder.append("$length")
            builder.setSpan(colorSpan, count, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append("/2000")
        } else {
            builder.append("${length}/2000")
        }

        val copy = SpannedString(builder)
        mBinding?.wordText?.setText(copy)


    }


    /**
     * Keeps a collapsed caret out of list markers. Example: on the line "• abc" starting at offset
     * 10, a caret at 10 is inside the 2-character marker and moves to 12. The move only happens
     * while 12 is below the text length.
     */
    var selectionChangedListener: OnSelectionChangedListener = object : OnSelectionChangedListener {
        override fun onSelectionChanged(selStart: Int, selEnd: Int) {
            if (selStart == selEnd && isFormatting.not()) {
                val source = mBinding?.diaryEditText?.editableText.toString()

                val items = source.split("\n")

                var sum = 0
                var currentLine = 0
                var lastCharCount = 0
                for (i in items.indices) {


                    sum += items[i].length + 1
                    if (selStart < sum) {
                        currentLine = i
                        break
                    }
                    lastCharCount = sum

                }


                if (currentLine < items.size) {
                    val lineContent = items[currentLine] //当前行内容

                    val prefix = getPrefix(lineContent)

                    LogUtils.logd("onSelectionChanged selStart=${selStart}  lastCharCount=${lastCharCount}  prefix=${prefix.length} currentLine=${currentLine} ${lineContent}")

                    // Empty lines, unmarked lines and lines holding only a marker are left alone,
                    // so the caret can still sit after a bare marker.
                    if (lineContent.isEmpty() || prefix.isEmpty() || lineContent == prefix) {
                        return
                    }
                    val cursorPos = selStart - lastCharCount
                    if (cursorPos < prefix.length) {
                        //光标在前缀内，移动到前缀后面
                        val more = prefix.length - cursorPos
                        var sele: Int = selStart + more
                        LogUtils.logd("onSelectionChanged more=${more} sel=$sele ")
                        if (sele < mBinding?.diaryEditText?.length().toIntOrZero()) {
                            mBinding?.diaryEditText?.setSelection(sele)
                        }
                    }
                }
            }

        }

    }

    /**
     * beforeTextChanged records the text and caret end; afterTextChanged hands the edited text to
     * formatText unless a rewrite is already in progress.
     */
    var textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (isFormatting) return
            formatText(s)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            textBeforeChange = s.toString()
            // start + count is the end of the replaced range. Typing at 4 records 4, and replacing
            // a 3-character selection at 4 records 7; formatText later adds the length change to
            // this value.
            cursorPosBeforeChange = start + count
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * Binds one picture cell. The add tile hides the picture and its delete view, and a picture
     * loads from its uri when set (picker results) or else from url (restored drafts), with
     * rounded corners.
     */
    var picAdapter: BaseQuickAdapter<PicBean, BaseViewHolder> = createAdapter(R.layout.item_diary_pic) { helper: BaseViewHolder, item: PicBean, view: View ->
        helper.addOnClickListener(R.id.img_pic_true)
        val binding = ItemDiaryPicBinding.bind(view)
        binding.imgAdd.toSolidColor(Color.parseColor("#E4E1F0"), dip(10))
        binding.imgAdd.setColorFilter(Color.WHITE)
        if (item.isAdd) {
            binding.imgPicTrue.viewGone()
            binding.imgPic.viewGone()
        } else {
            binding.imgPic.viewVisible()
            if (item.uri != null) {
                binding.imgPic.loadWithRadiu(item.uri, 10)
            } else {
                binding.imgPic.loadWithRadiu(item.url, 10)
            }

            binding.imgPicTrue.viewVisible()
        }

    }
    /**
     * Registration happens when this lazy value is first read, which initViewAndData forces so
     * that it runs while the activity is being created.
     */
    val mediaPickerLauncher: ActivityResultLauncher<Matisse> by lazy {
        registerForActivityResult(MatisseContract()) { list ->
            if (!list.isNullOrEmpty()) {
                val listData = list.map { resource ->
                    LogUtils.logd("registerForActivityResult mediaResource=${resource?.toJson()}")
                    val picBean = PicBean()
                    // path becomes url; postDiary uploads any url that does not start with "http".
                    picBean.url = resource.path
                    picBean.name = resource.name
                    picBean.uri = resource.uri
                    picBean
                }
                setPhotoAdapter(listData.toMutableList())
            }
        }
    }

    /**
     * The 9-picture limit that setPhotoAdapter and the delete handler compare against.
     */
    val jsCallCommentBean: JsCallCommentBean = JsCallCommentBean().apply {
        pictureCount = 9
    }

    /**
     * Closes the keyboard before showing the notice popup, which slides in from the bottom.
     */
    private fun notifyDialog() {
        closeKeybord(mBinding?.diaryEditText)
        val popupWindow = createPop(this, R.layout.dialog_docu, false, NotifyDialogPopAction)

        popupWindow.animationStyle = R.style.bottom_in

        popupWindow.showBottom()
    }

    /**
     * Builds the post from the fields and validates the body: it must be non-blank after trimming
     * and no longer than 2000 characters. The title may be empty. Pictures alone do not pass.
     */
    private fun postDiary() {
        closeKeybord(mBinding?.diaryEditText)
        val postDiaryBean = PostDiaryBean()
        postDiaryBean.title = mBinding?.diaryTitleEditText?.text.toString()
        postDiaryBean.detail = mBinding?.diaryEditText?.text.toString()
        postDiaryBean.needAiAnalysisVersion = "" + mBinding?.aiImage?.isSelected.toInt()


        if (postDiaryBean.detail.getEmpty().trim().isEmpty()) {
            toast("请先填写文字内容")
            return
        }

        if (postDiaryBean.detail.getEmpty().trim().length > 2000) {
            toast("内容超过限制字数")
            return
        }

        if (mBinding?.anonyText?.isSelected.toBooleanNonNull()) {
            postDiaryBean.type = "1"
        } else {
            postDiaryBean.type = "0"
        }

        UpLogHelper.logDiaryIndex("diarywrite_publish", "日记书写页_发布_点击", UpPropertyBean().apply {
            needaianalysis = postDiaryBean.needAiAnalysisVersion
            anonymous = postDiaryBean.type
        })



        postDiaryBean.moodTag = mMood?.id

        //获取图片
        val urlList = picAdapter.data.map {
            if (it is PicBean) {
                it.url.getEmpty()
            } else {
                ""
            }
        }.filter {
            it.isEmpty().not()
        }
        // Local paths go through compressAndUp, while "http" urls are already hosted and are sent
        // as they are.
        val uriList = urlList.filter { !it.startsWith("http") }
        val httpList = urlList.filter { it.startsWith("http") }

        val buffer = StringBuilder()
        // The loading dialog is dismissed in every callback below, including when an upload fails.
        val loadingDialog = showLoadingDialog(this)
        loadingDialog.show(supportFragmentManager)
        if (uriList.isNotEmpty()) {
            compressAndUp("wwyy/course/uploadFile", uriList) { photos ->
                // photos is the uploaded urls joined by commas (null when the upload failed: the diary
                // is not posted and stays on screen to be posted again).
                if (photos == null) {
                    loadingDialog.dismiss()
                    toast("图片上传失败，请重试")
                    return@compressAndUp
                }
                buffer.append(photos.getEmpty())
                // The already hosted pictures follow the uploaded ones.
                httpList.forEach { buffer.append(if (buffer.isEmpty()) "" else ",").append(it) }
                postDiaryBean.pictures = buffer.toString()
                mPresenter.createDiary(postDiaryBean) { data, _ ->
                    loadingDialog.dismiss()
                    postAfter(data, postDiaryBean)
                }
            }
        } else {

            // With no local pictures, the hosted urls are joined by commas in their listed order.
            httpList.forEachIndexed { index, s ->
                if (index == httpList.size - 1) {
                    buffer.append(s)
                } else {
                    buffer.append(s).append(",")
                }
            }
            postDiaryBean.pictures = buffer.toString()
            mPresenter.createDiary(postDiaryBean) { data, _ ->
                loadingDialog.dismiss()
                postAfter(data, postDiaryBean)
            }
        }


    }

    /**
     * Marks the diary as posted so onPause clears the draft, returns the raw reply as the "result"
     * extra, and broadcasts event 185 with the reply's "data" object extended by needAiAnalysis.
     */
    fun postAfter(it: String?, postDiaryBean: PostDiaryBean) {
        isPost = true

        val intent = Intent()
        intent.putExtra("result", it.getEmpty())
        setResult(Activity.RESULT_OK, intent)



        var result = it
        if (it.isNullOrEmpty().not()) {
            // A non-empty reply must be JSON with a "data" object; org.json throws otherwise.
            val jsonObject = JSONObject(it)
            val dataObject = jsonObject.getJSONObject("data")
            dataObject.put("needAiAnalysis", postDiaryBean.needAiAnalysisVersion)
            result = jsonObject.toString()
        }

        eventPost(185, result)
        // Finishing waits 1000 ms, then finishTask("7") is called on the provider when one is
        // available.
        mBinding?.diaryEditText?.postDelayed({
            this@DiaryActivity.finish()
            ARouterUtil.getWzhProvider()?.finishTask("7")
        }, 1000)

    }


    override fun hasTitleBar(): Boolean {
        return false
    }

    val timeReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
            }
        }
    }

    /**
     * Builds a tip such as "现在是 <date>你<icon><mood name>". It only runs when the mood has a logo,
     * and only after that logo's bitmap has been loaded.
     */
    private fun setTips() {
        mMood?.let {
            it.logo?.loadImgBitmap { status, imgBitmap ->
                val builder = SpannableStringBuilder()
                builder.append("现在是 ")
                val string = System.currentTimeMillis().formatMillis("MM月dd日 HH:mm")
                val colorSpan = StyleSpan(Typeface.BOLD)
                val count = builder.length
                builder.append(string)
                builder.setSpan(colorSpan, count, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append("你")

                //加载图片
                if (status) {
                    if (imgBitmap != null) {
                        // The logo is scaled to a 24 dp square so it matches the text line.
                        val scaledBitmap = Bitmap.createScaledBitmap(imgBitmap, dp2Px(24).toInt(), dp2Px(24).toInt(), true)
                        val imageSpan = ImageSpan(BaseApplication.instance, scaledBitmap)
                        val count = builder.length
                        // "图" is a placeholder character that the ImageSpan draws over with the
                        // bitmap.
                        builder.append("图")
                        builder.setSpan(imageSpan, count, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }
                builder.append(mMood?.name.getEmpty())
                var copy = SpannedString(builder)
                mBinding?.tipText?.setText(copy)
            }


        }
    }

    /**
     * Reads the mood, styles the views, attaches the picture list, focuses the body, sets the tip,
     * sizes the scroll area on keyboard changes and fetches the remaining AI count.
     */
    override fun initViewAndData() {
        super.initViewAndData()
        mediaPickerLauncher //注册选择图片
        val serializableExtra = intent?.getSerializableExtra("diary")
        if (serializableExtra is JsCallParamsBean) {
            mMood = serializableExtra
        }
        UpLogHelper.logDiaryIndex("diarywrite_access", "日记书写页_书写界面_访问")


        mBinding?.diaryEditText?.hint = mMood?.placeholder.getEmpty()

        mBinding?.postText?.toSolidColor(Color.parseColor("#666276F5"), isRound = true)

        mBinding?.backgroundLayout?.toSolidColor(colorRes(R.color.alpha_50_white), dip(16))


        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_TIME_TICK)
        // Registered here and unregistered in onDestroy, so the two calls stay paired.
        registerReceiver(timeReceiver, intentFilter)


        mBinding?.stateView?.layoutParams?.height = getStatusBarHeight(this)
        mBinding?.diaryRecyclerView?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.diaryRecyclerView?.adapter = picAdapter

        mBinding?.diaryEditText?.isFocusable = true

        mBinding?.diaryEditText?.requestFocus()

        lastFocusedEditText = mBinding?.diaryEditText

        setTips()

        var totheight = DensityUtil.getDisplayHeight(this)

        // One LayoutParams instance is captured here and changed in every keyboard callback.
        val layoutParams = mBinding?.scrollView?.layoutParams as ConstraintLayout.LayoutParams



        KeyboardUtil.setViewVisiableListener(mBinding?.containLayout, mBinding?.root, object : KeyBoardListener {
            override fun onKeyboardChange(isShow: Boolean, keyboardHeight: Int) {

                isKeyBoradShow = isShow
                // Posting lets diaryLayout finish measuring before its height is read.
                mBinding?.diaryLayout?.post {
                    var measuredHeight = mBinding?.diaryLayout?.measuredHeight.toIntOrZero()
                    LogUtils.logd("onKeyboardChange measuredHeight $measuredHeight ")
                    if (isShow) {
                        // The scroll view's max height is 80% of diaryLayout's height. Before that
                        // height is known it falls back to 55% of the keyboard height or 70% of
                        // the display. Example: a measured height of 1200 gives 960, and a 800 px
                        // keyboard with no measurement gives 440.
                        if (measuredHeight == 0) {
                            measuredHeight = keyboardHeight
                            layoutParams.matchConstraintMaxHeight = (measuredHeight * 0.55f).toInt()
                        } else {
                            layoutParams.matchConstraintMaxHeight = (measuredHeight * 0.8f).toInt()
                        }
                        mBinding?.tipText?.viewGone()
                    } else {
                        if (measuredHeight == 0) {
                            measuredHeight = totheight
                            layoutParams.matchConstraintMaxHeight = (measuredHeight * 0.7f).toInt()
                        } else {
                            layoutParams.matchConstraintMaxHeight = (measuredHeight * 0.8f).toInt()
                        }
                        mBinding?.tipText?.viewVisible()
                    }
                    mBinding?.scrollView?.setLayoutParams(layoutParams)

                    LogUtils.logd("onKeyboardChange measuredHeight $measuredHeight  $isShow totheight=${totheight} keyboardHeight=${keyboardHeight} matchConstraintMaxHeight=${layoutParams.matchConstraintMaxHeight}")

                }

                // After 200 ms the resized layout is in place, so scrolling to the caret keeps the
                // line being typed visible.
                if (mBinding?.diaryEditText == lastFocusedEditText) {
                    mBinding?.scrollView?.postDelayed({
                        scrollToCursor(mBinding?.diaryEditText, mBinding?.scrollView)
                    }, 200)
                }

            }

        })


        // The callback value fills the count text and sets aiCountText's selected state, which
        // clickAi checks.
        mPresenter?.qaInfo {
            mBinding?.aiCountText?.text = "由AI智能分析生成，今日还有${it}次机会"
            mBinding?.aiCountText?.isSelected = it.toBooleanNonNull()
        }

    }

    /**
     * 将 EditText 的光标滚动到可见区域
     * @param editText 需要定位光标的输入框
     * @param scrollView 需要滚动的容器（如 ScrollView）
     */
    fun scrollToCursor(editText: EditText?, scrollView: NestedScrollView?) {
        if (editText == null) return
        // The text layout is null until the field has been laid out, and then there is nothing to
        // scroll to.
        val layout = editText.layout ?: return
        val cursorPos = editText.selectionStart
        if (cursorPos < 0) return

        // 获取光标所在行的 Y 坐标
        val lineIndex = layout.getLineForOffset(cursorPos)
        val lineTop = layout.getLineTop(lineIndex)
        LogUtils.logd("scrollToCursor  y=${lineTop} editText.top=${editText.top} ")

        // 计算光标在 ScrollView 中的绝对位置
        val scrollViewY = editText.top + lineTop

        // 计算目标滚动位置（光标距离顶部保留 150 像素）
        var targetScroll = scrollViewY - 150
        if (targetScroll < 0) targetScroll = 0

        // 滚动到目标位置
        scrollView?.smoothScrollTo(0, targetScroll)
    }

    override fun initPresenter(): DiaryPresenter {
        return DiaryPresenter(this)
    }


    /**
     * Shows the exit dialog and returns true, so the back press ends here. Confirming sets isPost
     * so no draft is saved, broadcasts event 185 with an empty payload and finishes; cancelling
     * only logs.
     */
    override fun onBackIntercept(): Boolean {
        UpLogHelper.logDiaryIndex("diarywrite_exit_show", "日记书写页_退出弹窗_展示")
        DefaultDialog(this).setContent("幸福日记尚未完成，退出后内容将清空，确认退出吗？", "取消", "确定", false, colorRes(R.color.red_point), colorRes(R.color.color_333333), colorRes(R.color.color_333333), true) {
            if (it) {
                UpLogHelper.logDiaryIndex("diarywrite_exit_cancel", "日记书写页_退出弹窗_取消_点击")
            } else {
                UpLogHelper.logDiaryIndex("diarywrite_exit_ok", "日记书写页_退出弹窗_确定_点击")
                isPost = true
                eventPost(185, "")
                finish()
            }
        }.show()
        return true
    }

    /**
     * When nothing has been posted, saves the title, body, flags, mood fields and pictures as a
     * draft. When the diary has been posted, empties the box instead.
     */
    override fun onPause() {
        super.onPause()
        if (isPost.not()) {
            val postDiaryBean = PostDiaryBean()
            postDiaryBean.detail = mBinding?.diaryEditText?.text.toString()
            postDiaryBean.title = mBinding?.diaryTitleEditText?.text.toString()
            postDiaryBean.needAiAnalysisVersion = "" + mBinding?.aiImage?.isSelected.toInt()
            if (mBinding?.anonyText?.isSelected.toBooleanNonNull()) {
                postDiaryBean.type = "1"
            } else {
                postDiaryBean.type = "0"
            }
            postDiaryBean.name = mMood?.name
            postDiaryBean.placeholder = mMood?.placeholder
            postDiaryBean.logo = mMood?.logo
            postDiaryBean.moodTag = mMood?.id

            val builder = StringBuilder()
            //获取图片
            val urlList = picAdapter.data.map {
                if (it is PicBean) {
                    it.url.getEmpty()
                } else {
                    ""
                }
            }.filter {
                it.isEmpty().not()
            }
            // Each url is followed by a comma ("a,b,"); the restore code in initListener drops the
            // empty piece at the end.
            for (s in urlList) {
                val url = "$s,"
                builder.append(url)
            }
            postDiaryBean.pictures = builder.toString()

            // A draft is stored only when the body has text or a picture is listed.
            if (postDiaryBean.detail.isNullOrEmpty().not() || urlList.isNotEmpty()) {
                BoxManager.getPostDiaryBox()?.put(postDiaryBean)
            }

            LogUtils.logd("${TAG} onPause onTextChanged postDiaryBean=${postDiaryBean.toJson()}")
        } else {
            BoxManager.getPostDiaryBox()?.removeAll()
        }

    }

    override fun onResume() {
        super.onResume()
        // Clearing on every resume means a stored draft only outlasts a pause that this activity
        // never resumes from.
        BoxManager.getPostDiaryBox()?.removeAll()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerReceiver in initViewAndData.
        unregisterReceiver(timeReceiver)
    }


}
