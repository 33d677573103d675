/*
 * Runs the screen where a user writes a reply to the tree-hole letter whose id comes from the
 * intent's treeId extra. On setup it sizes the background, asks TreePersenter for the letter, and
 * renders the letter with an indented greeting, avatar, name and date. While the user types into
 * etMynote, a text watcher calls setPostState to restyle the send button and the length counter.
 * Sending checks the text, builds a PostTreeBean and hands the result back to the caller before
 * finishing. Every view access goes through binding, which bindView sets; calls made before that
 * do nothing because of the null-safe access.
 */
package com.brivonia.wzhxl.ui.tree

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import app.datetime.formatMillis
import app.datetime.parseToMillis
import com.brivonia.commonlibrary.WzhActivity
import com.brivonia.wzhxl.R
import com.brivonia.wzhxl.databinding.ActivityTreeWordBinding
import com.melrenia.des.common.model.box.PostTreeBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.DensityUtil
import com.melrenia.des.utils.KeyboardUtil
import com.melrenia.des.utils.colorRes
import com.melrenia.des.utils.dip
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getStatusBarHeight
import com.melrenia.des.utils.loadCircle
import com.melrenia.des.utils.showUGCDialog
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.toStr
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.dialog.DefaultDialog
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * TreeListener's onSelected is answered by showing the UGC dialog.
 */
class TreeWordActivity : WzhActivity<TreePersenter>(), TreeListener {
    /**
     * 文字描述缩进
     */
    val indent = "　　"

    /**
     * 小树洞 id，取自 intent 的 treeId
     */
    val treeId by lazy { intent.getStringExtra("treeId").getEmpty() }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboardOnRootClick(activity: TreeWordActivity, view: View) {
        activity.closeKeybord(activity.binding?.etMynote)
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboardOnTouch(activity: TreeWordActivity, view: View, event: MotionEvent): Boolean {
        // The keyboard is closed only on the first touch of a gesture, not on every move event.
        if (event.action == MotionEvent.ACTION_DOWN) {
            activity.closeKeybord(activity.binding?.etMynote)
        }
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls.
        return false
    }

    /**
     * 匿名选择
     */
    private fun onAnonymousCheckClick(activity: TreeWordActivity, view: View) {
        activity.toggleAnonymous()
    }

    /**
     * 匿名文字
     */
    private fun onAnonymousLabelClick(activity: TreeWordActivity, view: View) {
        activity.toggleAnonymous()
    }

    /**
     * 发送
     */
    private fun onPostClick(activity: TreeWordActivity, view: View) {
        activity.closeKeybord(activity.binding?.etMynote)
        activity.publishPost()
    }

    /**
     * 关闭
     */
    private fun onCloseClick(activity: TreeWordActivity, view: View) {
        activity.closeKeybord(activity.binding?.etMynote)
        activity.onLeftFinish()
    }

    /**
     * 发送回复
     */
    private fun publishPost() {
        //上传回复
        val post = binding?.etMynote?.text.toString()
        // String.length counts UTF-16 units, so a 2000-unit reply is accepted and 2001 is
        // rejected.
        if (post.isEmpty()) {
            toast("请填写内容")
            return
        }
        if (post.length > 2000) {
            toast("信件内容已达到2000字数上限")
            return
        }
        //同道圈-小树洞-留言页
        UpLogHelper.logTree("treeholeecho_publish", "小树洞_留言页_发布_点击")
        val bean = PostTreeBean()
        bean.content = post
        bean.questionId = treeId
        // The anonymous flag is taken from the check image's selected state, which toggleAnonymous
        // keeps in sync with its icon.
        bean.type = binding?.imgTreeAnyone?.isSelected.toStr()
        // On success, the presenter's first value is returned to the caller under "result" with
        // RESULT_OK, and then the screen closes.
        mPresenter.postAnswer(bean) { s, r ->
            val intent = Intent()
            intent.putExtra("result", s.getEmpty())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 切换匿名显示
     */
    private fun toggleAnonymous() {
        // The image's selected state is the only place the anonymous flag lives. The new value is
        // derived from it here and written back last, after the icon swap and the log, which
        // therefore already see the new value.
        val isAnonymous = !binding?.imgTreeAnyone?.isSelected.toBooleanNonNull()
        if (isAnonymous) {
            binding?.imgTreeAnyone?.setImageResource(R.mipmap.ic_couse_time_chose)
        } else {
            binding?.imgTreeAnyone?.setImageResource(R.mipmap.ic_couse_time_chose_false)
        }
        //同道圈-小树洞-留言页-匿名-点击
        UpLogHelper.logTree("treeholeecho_anonymous", "小树洞_留言页_匿名_点击", UpPropertyBean().apply {
            result = isAnonymous.toStr()
            treeholeid = treeId
        })
        binding?.imgTreeAnyone?.isSelected = isAnonymous
    }

    /**
     * 设置发送状态
     */
    private fun setPostState() {
        val text = binding?.etMynote?.text?.toString().getEmpty()
        // The send button is enabled as soon as there is at least one character. Going over 2000
        // does not disable it, because publishPost rejects that case itself.
        val limit = text.length.toIntOrZero() > 0
        if (limit) {
            // The enabled styling is applied only on the change from disabled, with isSelected as
            // the guard, so ordinary keystrokes do not rebuild the background. The disabled branch
            // reapplies its style every time it runs.
            if (!binding?.tvTreePost?.isSelected.toBooleanNonNull()) {
                binding?.tvTreePost?.isSelected = true
                binding?.tvTreePost?.toSolidColor(colorRes(R.color.color_tree_word), isCircle = true)
                binding?.tvTreePost?.setTextColor(Color.parseColor("#FF0B1D29"))
            }
        } else {
            binding?.tvTreePost?.isSelected = false
            binding?.tvTreePost?.toSolidColor(colorRes(R.color.color_tree_post_false), isCircle = true)
            binding?.tvTreePost?.setTextColor(colorRes(R.color.alpha_60_white))
        }
        // The counter reads as the current length followed by "/2000". For example, 2001
        // characters shows "2001/2000", with only the number coloured.
        val ess: CharSequence = buildSpannedString {
            if (text.length.toIntOrZero() > 2000) {
                color(Color.parseColor("#FF6C47")) {
                    append(text.length.toString())
                }
            } else {
                append(text.length.toString())
            }
            append("/2000")
        }
        binding?.tvTextLimit?.text = ess
        // tvTextLimit's selected state records that the limit has already been crossed. At 2001
        // characters the toast appears once, further typing stays silent, and dropping back to
        // 2000 clears the flag so the next crossing warns again.
        val lm = text.length.toIntOrZero() > 2000
        if (lm) {
            if (!binding?.tvTextLimit?.isSelected.toBooleanNonNull()) {
                toast("信件内容已达到2000字数上限")
                binding?.tvTextLimit?.isSelected = lm
            }
        } else {
            if (binding?.tvTextLimit?.isSelected.toBooleanNonNull()) {
                binding?.tvTextLimit?.isSelected = lm
            }
        }
    }

    /**
     * Set only in bindView; it stays null until then.
     */
    var binding: com.brivonia.wzhxl.databinding.ActivityTreeWordBinding? = null
        private set

    override fun bindView(view: View) {
        super.bindView(view)
        binding = com.brivonia.wzhxl.databinding.ActivityTreeWordBinding.bind(view)
    }

    override var isDarkFont = false

    override var isFitSystem = false

    override fun getLayout() = R.layout.activity_tree_word

    private var tag = TreeWordActivity::class.java.simpleName

    override var statusBarColor = R.color.transparent

    override var navigationBarColor = R.color.color_tree_word_bottom

    override fun hasTitleBar() = false

    override fun initListener() {
        super.initListener()
        // KeyboardUtil receives linKey and the root view.
        KeyboardUtil.setViewVisiableListener(binding?.linKey, binding?.root)
        binding?.root?.setOnClickListener { hideKeyboardOnRootClick(this, it) }
        binding?.scrollWord?.setOnTouchListener { view, motionEvent -> hideKeyboardOnTouch(this, view, motionEvent) }
        binding?.imgTreeAnyone?.setOnClickListener { onAnonymousCheckClick(this, it) }
        binding?.tvTreeAnyone?.setOnClickListener { onAnonymousLabelClick(this, it) }
        binding?.tvTreePost?.setOnClickListener { onPostClick(this, it) }
        binding?.imgDiaryBack?.setOnClickListener { onCloseClick(this, it) }
        binding?.etMynote?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                setPostState()
            }

        })
    }

    override fun initViewAndData() {
        binding?.vDiaryState?.layoutParams?.let {
            it.height = getStatusBarHeight(this)
        }
        //同道圈-小树洞-留言页-访问
        UpLogHelper.logTree("treeholeecho_access", "小树洞_留言页_访问")
        // Called once here so the button and counter show the empty-text state before any typing.
        setPostState()
        binding?.scrollWord?.toSolidColor(Color.parseColor("#CC45617A"), cornerRadius = dip(2))
        binding?.fraEd?.toSolidColor(colorRes(R.color.color_tree_bg),
            cornerRadius = dip(2))
        //背景宽 屏幕宽比例 放大总宽
        val screenWidth = DensityUtil.getDisplayWidth(this)
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no bitmap is
        // allocated.
        options.inJustDecodeBounds = true
        //读取图片长宽
        BitmapFactory.decodeResource(resources, R.mipmap.ic_tree_bg, options)
        //图片原本宽
        val bgWidth = options.outWidth.toFloat()
        //缩放大小
        val itemWidth = if ((screenWidth * 1.0f / bgWidth) < 1f) {
            1f
        } else {
            screenWidth * 1.0f / bgWidth
        }
        val matrix = Matrix()
        // The same factor is used on both axes, so the image keeps its aspect ratio.
        matrix.setScale(itemWidth, itemWidth)
        binding?.imgTreeBg?.imageMatrix = matrix
        mPresenter.loadLetterDetail(treeId) { it ->
            val builder = SpannableStringBuilder()
            builder.append("亲爱的陌生人：")
            builder.append('\n')
            builder.append(indent + "你好！")
            builder.append('\n')
            var str = it?.detail
            try {
                // The detail arrives URL-encoded, so '+' and %XX sequences are decoded first and
                // then &nbsp; becomes a plain space. If decoding throws, str keeps the raw detail
                // and a toast is shown.
                str = URLDecoder.decode(it?.detail.getEmpty(), "UTF-8")
                str = str?.replace("&nbsp;", " ")
            } catch (e: Exception) {
                toastException(e, "解码字符串")
            }
            // Each line of the decoded detail gets the indent, and newlines go only between lines.
            // For example, "a\nb" becomes indent+"a", newline, indent+"b", with no trailing
            // newline. If str is null, nothing follows the greeting.
            val list = str?.split("\n")
            list?.forEachIndexed { index, s ->
                if (index == list.size - 1) {
                    builder.append(indent + s)
                } else {
                    builder.append(indent + s)
                    builder.append('\n')
                }
            }
            val ess: CharSequence = SpannedString(builder)
            binding?.tvTreeWord?.text = ess
            binding?.imgTreeAvatar?.loadCircle(it?.avatar)
            binding?.tvTreeName?.text = it?.nickName.getEmpty()
            // createTime is parsed with English month names and an AM/PM marker in the "MMM d,
            // yyyy h:mm:ss a" pattern, then shown as "yyyy.MM.dd".
            val time = it?.createTime.parseToMillis(SimpleDateFormat("MMM d, yyyy h:mm:ss a", Locale.ENGLISH))
                .formatMillis("yyyy.MM.dd")
            binding?.tvTreeTime?.text = time
        }
    }

    override fun initPresenter(): TreePersenter {
        return TreePersenter(this)
    }

    override fun onSelected() {
        showUGCDialog()
    }

    override fun onBackIntercept(): Boolean {
        // With an empty draft, returning false leaves back handling alone.
        if (binding?.etMynote?.text.isNullOrEmpty()) {
            return false
        }
        // With a draft present, this shows a confirm dialog and returns true. The activity
        // finishes only in the dialog's confirm branch, and cancel just logs.
        UpLogHelper.logTree("treeholeecho_exit_show", "小树洞_留言页_退出弹窗_展示")
        DefaultDialog(this).setContent("留言尚未完成，退出后内容将清空，确认退出吗？",
            "确定",
            "取消",
            false,
            colorRes(R.color.color_tree_523D14),
            colorRes(R.color.color_tree_523D14),
            colorRes(R.color.color_tree_523D14),
            false,
            colorRes(R.color.color_tree_bg), onClick = { b ->
                if (b) {
                    UpLogHelper.logTree("treeholeecho_exit_ok", "小树洞_留言页_退出弹窗_确定_点击")
                    finish()
                } else {
                    UpLogHelper.logTree("treeholeecho_exit_cancel", "小树洞_留言页_退出弹窗_取消_点击")
                }
            }).show()
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The edit text's selected state is used as a one-time flag, so focus is requested and
            // the keyboard opened only on the first focus gain. Later focus returns, for example
            // after the dialog, leave the keyboard alone.
            if (!binding?.etMynote?.isSelected.toBooleanNonNull()) {
                binding?.etMynote?.isSelected = true
                binding?.etMynote?.requestFocus()
                openKeybord(binding?.etMynote)
            }
        }
    }
}
