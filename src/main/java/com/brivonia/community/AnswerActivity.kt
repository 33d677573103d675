/*
 * Lets the user write or edit an answer to a question, keeping it as a local draft in an ObjectBox
 * box of PostTagBean and publishing it through QuestPresenter. The post is read from the "post"
 * JSON extra, or created empty, and the layout is filled from it. Then the question's title, and
 * the existing answer if there is an answerId, are loaded through the presenter. Every edit
 * updates the character counter and writes the draft to the box without a toast. Posting, saving a
 * draft and backing out all act on the same post object, and the publish and back paths close the
 * page once they finish.
 */
package com.brivonia.community

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import app.box.BoxManager
import com.brivonia.community.databinding.ActivityAnswerBinding
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.KeyboardUtil
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getStatusBarHeight
import com.melrenia.des.utils.gradientRound
import com.melrenia.des.utils.isInvalidClick
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.showUGCDialog
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.widget.dialog.DefaultDialog
import com.melrenia.des.widget.listeners.OnTextWatcher
import io.objectbox.Box

@Route(path = "/community/answer")
class AnswerActivity : WanActivity<QuestPresenter>(), ActionListener {
    override var isFitSystem = false
    /**
     * Null until bindView runs, so every view access below goes through safe calls.
     */
    var binding: ActivityAnswerBinding? = null
        private set
    private val layoutId = R.layout.activity_answer
    var post: PostTagBean? = null
        private set
    override fun initPresenter(): QuestPresenter = QuestPresenter(this)

    /**
     * Read from the "soure" extra, defaulting to 0. The value 1 makes back and draft saving store
     * without asking, and opens the published answer's web page after posting.
     */
    val sourceType by lazy { this.intent.getIntExtra("soure", 0) }
    val boxPost: Box<PostTagBean>? by lazy { BoxManager.getPostTagBox() }
    private val upPropertyBean: UpPropertyBean by lazy { UpPropertyBean() }
    private var originalPost: PostTagBean? = null

    override fun onAction() {
        showUGCDialog()
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityAnswerBinding.bind(view)
    }

    override fun getLayout(): Int {
        return layoutId
    }

    override fun initListener() {
        super.initListener()
        binding?.draftText?.setOnClickListener {
            UpLogHelper.logEvent("qna_answer_save_draft", "回复页_点击存草稿", upPropertyBean)
            confirmSaveDraft(true)
        }
        binding?.nameText?.setOnClickListener {
            UpLogHelper.logEvent("qna_detail_select_anonymous", "回复页_勾选匿名", upPropertyBean)
            binding?.nameText?.isSelected = !binding?.nameText?.isSelected.toBooleanNonNull()
        }
        binding?.postText?.isInvalidClick {
            // Copies the anonymous toggle into type before the checks, so the submitted post
            // carries the current choice.
            post?.type = binding?.nameText?.isSelected.toInt()
            if (post?.content.isNullOrEmpty()) {
                toast("请输入你的问答")
                return@isInvalidClick
            }
            // Rejects text longer than textCount, for example 1001 characters against the default
            // 1000.
            if (post?.content?.length.toIntOrZero() > post?.textCount.toIntOrZero()) {
                toast("请保持在${post?.textCount}字以内")
                return@isInvalidClick
            }
            UpLogHelper.logEvent("qna_answer_submit", "回复页_点击发布", upPropertyBean)
            mPresenter?.postAnswer(post) { msg: String?, data: BaseResult<AnswerBean>? ->
                upPropertyBean.aid = post?.answerId
                UpLogHelper.logEvent("qna_detail_answer", "回复页_发布成功", upPropertyBean)
                eventPost(MessageEvent.MSG_H5_DRAFT_POST)
                // After a successful post, the local draft is deleted so it does not reappear as
                // an unsent answer.
                boxPost?.remove(post)
                if (sourceType == 1 && !data?.data?.id.isNullOrEmpty()) {
                    "#/qna/answer?aid=${data?.data?.id}".jumpUrlWeb(this@AnswerActivity)
                }
                // The presenter's message is returned to the caller as the "result" extra, with
                // RESULT_OK.
                val intent = Intent()
                intent.putExtra("result", msg.getEmpty())
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // Closes the keyboard before showing AnswerPop for the current post, then refocuses the
        // editor and reopens the keyboard when the popup is dismissed.
        binding?.answerBottomLayout?.setOnClickListener {
            post?.let {
                closeKeybord(binding?.answerEdit)
                AnswerPop(this, it).apply {
                    show()
                    setOnDismissListeners {
                        binding?.answerEdit?.requestFocus()
                        openKeybord(binding?.answerEdit)
                    }
                }
            }
        }
    }


    override fun initViewAndData() {
        UpLogHelper.logEvent("qna_answer_question", "回复页_访问", upPropertyBean)
        // Sizes the spacer view to the status bar height, since isFitSystem is false.
        binding?.stateView?.layoutParams?.height = getStatusBarHeight(this)
        binding?.backImage?.setOnClickListener {
            onLeftFinish()
        }
        if (intent.hasExtra("post")) {
            post = intent.getStringExtra("post")?.fromJson(PostTagBean::class.java)
            originalPost = intent.getStringExtra("post")?.fromJson(PostTagBean::class.java)
        }
        if (post == null) {
            post = PostTagBean()
        }
        // A missing or non-positive limit becomes 1000, which both the counter and the submit
        // check use.
        if (post?.textCount.toIntOrZero() <= 0) {
            post?.textCount = 1000
        }
        if (!post?.placeholder.isNullOrEmpty()) {
            binding?.answerEdit?.hint = post?.placeholder
        } else {
            binding?.answerEdit?.hint = "请针对该问题尽可能详细地描述你的观点、感受…"
        }
        upPropertyBean.qid = post?.questionId
        // The text is set before the watcher below is attached, so this initial fill neither saves
        // a draft nor recolours the counter.
        binding?.answerEdit?.setText(post?.content.getEmpty())
        binding?.answerEdit?.setSelection(post?.content.getEmpty().length)
        binding?.numberText?.text =
            "${post?.content?.length.toIntOrZero()}/${post?.textCount}"
        binding?.postText?.gradientRound(
            Color.parseColor("#7591FF"),
            Color.parseColor("#6685FF")
        )
        binding?.draftText?.toSolidColor(
            Color.parseColor("#1A6B89FF"),
            isRound = true
        )
        // Only the title and detail are copied onto post. The title is rendered as HTML in the
        // header.
        mPresenter?.loadQuestionDetail(post?.questionId) {
            post?.title = it.title
            upPropertyBean.name = it.title
            post?.detail = it.detail
            binding?.answerTitleText?.text = Html.fromHtml(it.title)
        }

        post?.answerId?.let { answerId ->
            upPropertyBean.aid = post?.answerId
            mPresenter?.loadAnswerDetail(answerId) {
                // The stored answer is HTML, so it is converted to text, and the cursor is placed
                // at its end. If this callback runs after the watcher is attached, setText also
                // fires it, which saves a draft.
                binding?.answerEdit?.setText(Html.fromHtml(it?.content))
                binding?.answerEdit?.setSelection(Html.fromHtml(it?.content).length)
                binding?.nameText?.isSelected = it?.type.toBooleanNonNull()
                binding?.numberText?.text =
                    "${Html.fromHtml(it?.content).length.toIntOrZero()}/${post?.textCount}"
            }
        }

        KeyboardUtil.setViewVisiableListener(binding?.answerLayout, binding?.frameLayout)
        // Updates the counter and silently saves the draft on every edit
        binding?.answerEdit?.addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(s: String) {
                val length = s?.length.toIntOrZero()
                val textSpan = SpannableStringBuilder()
                // Only the count turns red when over the limit. For example, 1005 of 1000 shows a
                // red "1005" followed by a plain "/1000".
                if (length > post?.textCount.toIntOrZero()) {
                    val span = ForegroundColorSpan(Color.RED)
                    textSpan.append(
                        length.toString(),
                        span,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    textSpan.append(length.toString())
                }
                textSpan.append("/${post?.textCount}")
                binding?.numberText?.text = SpannedString(textSpan)
                // The edited text becomes the draft content, and it is saved without a toast and
                // without closing the page.
                post?.content = s
                saveAnswerLocally(false, false)
            }
        })
        // Makes the editor take focus when the page opens.
        binding?.answerEdit?.isFocusable = true
        binding?.answerEdit?.isFocusableInTouchMode = true
        binding?.answerEdit?.requestFocus()

    }

    /**
     * For sourceType 1, or for a new answer without an answerId, the default back handling is
     * called but its result is ignored. The draft flow then decides whether to finish, and true is
     * returned. Editing an existing answer from another source falls through to the default
     * behaviour. The result is set to RESULT_CANCELED first in both cases.
     */
    override fun onBackIntercept(): Boolean {
        setResult(Activity.RESULT_CANCELED)
        if (sourceType == 1 || post?.answerId.isNullOrEmpty()) {
            super.onBackIntercept()
            confirmSaveDraft(true)
            return true
        }
        return super.onBackIntercept()
    }

    /**
     * Marks the post as saveType 1, stamps the current time and the cached user's key, and puts it
     * in the box. isToast defaults to true, and isFinish closes the page after the write.
     */
    private fun saveAnswerLocally(isFinish: Boolean, isToast: Boolean = true) {
        post?.type = binding?.nameText?.isSelected.toInt()
        this.post?.saveType = 1
        this.post?.updateTime = System.currentTimeMillis()
        this.post?.userkey = UserInfoCache.getCachedUser()?.userKey
        boxPost?.put(this.post)
        if (isToast) {
            toast("已保存")
        }
        if (isFinish) {
            finish()
        }
    }

    /**
     * With empty content, isFinish removes the stored record and closes the page; otherwise it shows a toast.
     */
    private fun confirmSaveDraft(isFinish: Boolean) {
        // A draft with content is never dropped silently: a non-finishing call saves quietly,
        // while a finishing call saves directly for sourceType 1 and asks first otherwise.
        if (post?.content.isNullOrEmpty()) {
            if (isFinish) {
                // A page never saved has no boxId, and ObjectBox rejects removing id 0.
                if (post?.boxId.toLongOrZero() > 0) {
                    boxPost?.remove(post)
                }
                finish()
            } else {
                toast("请输入你的问答")
            }
        } else {
            if (isFinish) {
                if (sourceType == 1) {
                    saveAnswerLocally(isFinish)
                } else {
                    DefaultDialog(this).setContent(
                        "是否保存为草稿",
                        "保存",
                        "不保存",
                        textColor = Color.RED
                    ) {
                        if (it) {
                            saveAnswerLocally(isFinish)
                        } else {
                            // Choosing "不保存" deletes the stored draft and closes the page.
                            boxPost?.remove(post)
                            finish()
                        }
                    }.show()
                }

            } else {
                saveAnswerLocally(false, false)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Drops the editor's focus whenever the page stops.
        binding?.answerEdit?.clearFocus()
    }


}
