/*
 * Runs the screen where a user writes a question (text, up to six pictures, an optional topic and
 * an anonymous toggle), keeps it as a local draft and publishes it. The PostTagBean in post is
 * filled from the "post" intent extra. It is the one object that savePost writes into the box
 * store and that onPublishClick hands to QuestPresenter.postQuestion. Nearly every edit (typing,
 * picking or removing pictures, choosing a topic, toggling anonymous) calls checkAndSave without
 * finishing, so the draft is rewritten as the user works. Leaving calls checkAndSave with isFinish
 * set, and its dialogs depend on the soure extra. Publishing copies new picks on API 29 and above,
 * uploads them, joins their urls with existing ones into post.pictures, submits, then clears the
 * draft and returns RESULT_OK.
 */
package com.brivonia.community

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.brivonia.community.CommunityUtil.createTopic
import com.brivonia.community.databinding.ActivityThinkBinding
import com.brivonia.community.databinding.ItemCommentPicQuestionBinding
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.common.model.JsCallPhotoBrowserBean
import com.melrenia.des.common.model.PicBean
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.KeyboardUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.addPhoto
import com.melrenia.des.utils.compressAndUp
import com.melrenia.des.utils.createPhoto
import com.melrenia.des.utils.MessageEvent
import com.melrenia.des.utils.eventPost
import com.melrenia.des.utils.fromJson
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.getStatusBarHeight
import com.melrenia.des.utils.gradientRound
import com.melrenia.des.utils.jumpUrlWeb
import com.melrenia.des.utils.loadWithRadiu
import com.melrenia.des.utils.showUGCDialog
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toInt
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toJson
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.webview.ImageSaver
import com.melrenia.des.widget.dialog.DefaultDialog
import com.melrenia.des.widget.listeners.OnTextWatcher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.box.BoxManager
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseContract
import java.io.File

@Route(path = "/community/think")
class ThinkActivity : WanActivity<QuestPresenter>(), ActionListener {

    /**
     * Single shared add tile. It is appended after the photos and removed when the grid reaches
     * pictureCount, and setPhotoAdapter and onPhotoRemoveClick look for it with contains.
     */
    private val addPic: PicBean = PicBean().apply { isAdd = true }
    /**
     * Set in bindView; until then every binding?. call in this class does nothing.
     */
    private var binding: ActivityThinkBinding? = null
    /**
     * The question being edited. initViewAndData always leaves it non-null. savePost,
     * onPublishClick and removeDraft read and write this same object, and postTag exposes it.
     */
    private var post: PostTagBean? = null
    /**
     * Topic tree from loadFirstTopic. It stays null until that callback runs and is what
     * createTopic is given.
     */
    private var topics: List<TopicBean>? = null
    /**
     * Int extra "soure", 0 when absent, read through sourceType. The value 1 changes how the
     * screen is left and published: back is always intercepted, drafts save without asking, an
     * emptied draft prompts for deletion, and a published question opens its web detail page.
     */
    private val soure by lazy { intent.getIntExtra("soure", 0) }
    private val upProperty by lazy {
        UpPropertyBean()
    }

    /**
     * Grid cell binder. The add tile hides the image, the remove button and the progress text. A
     * photo loads from its uri when one is set (a fresh pick) and otherwise from its url (a stored
     * picture), with corner radius 4.
     */
    private val picAdapter: BaseAdapter =
        BaseAdapter(R.layout.item_comment_pic_question) { helper, any, view, _, _ ->
            val item = any as PicBean
            // Registers the child click on the remove button; it reaches onPhotoRemoveClick
            // through setOnItemChildClickListener.
            helper.addOnClickListener(R.id.img_pic_true)
            val itemCommentPicQuestionBinding = ItemCommentPicQuestionBinding.bind(view)
            if (item.isAdd) {
                itemCommentPicQuestionBinding.imgPicTrue.viewGone()
                itemCommentPicQuestionBinding.tvPicPro.viewGone()
                itemCommentPicQuestionBinding.imgPic.viewGone()
            } else {
                itemCommentPicQuestionBinding.imgPic.viewVisible()
                if (item.uri != null) {
                    itemCommentPicQuestionBinding.imgPic.loadWithRadiu(item.uri, 4)
                } else {
                    itemCommentPicQuestionBinding.imgPic.loadWithRadiu(item.url, 4)
                }
                itemCommentPicQuestionBinding.imgPicTrue.viewVisible()
                itemCommentPicQuestionBinding.tvPicPro.viewGone()
                itemCommentPicQuestionBinding.tvPicPro.text = "上传进度：${item.progress}"
            }
        }
    /**
     * pictureCount caps the grid at 6 pictures; setPhotoAdapter compares against it and addPhoto
     * receives it.
     */
    private var commentBean: JsCallCommentBean = JsCallCommentBean().apply {
        pictureCount = 6
    }
    private var tag: String = "ThinkActivity"
    /**
     * Picker results become PicBeans whose url is the file path and whose uri is kept, and that
     * uri is what marks them as new picks in onPublishClick. An empty or null result changes
     * nothing.
     */
    val mediaPickerLauncher: ActivityResultLauncher<Matisse> by lazy {
        registerForActivityResult(MatisseContract()) { result ->
            LogUtils.logd("registerForActivityResult result=${result?.size}")
            if (!result.isNullOrEmpty()) {
                setPhotoAdapter(result.map { resource ->
                    PicBean().apply {
                        url = resource.path
                        name = resource.name
                        uri = resource.uri
                    }
                }.toMutableList())
                // Saves the draft at once, without finishing or a toast.
                checkAndSave(isFinish = false, isToast = false)
            }
        }
    }

    override fun initPresenter(): QuestPresenter {
        return QuestPresenter(this)
    }

    override fun onAction() {
        showUGCDialog()
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityThinkBinding.bind(view)
    }

    /**
     * Hides the keyboard for any touch outside etQsContent, then still passes the event on so the
     * touched view reacts.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            if (!KeyboardUtil.isContainsEve(binding?.etQsContent, ev)) {
                closeKeybord(binding?.etQsContent)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun getLayout(): Int {
        return R.layout.activity_think
    }

    override fun initListener() {
        super.initListener()
        binding?.imgMsgBack?.setOnClickListener {
            onBackClick()
        }
        binding?.tvQTopic?.setOnClickListener {
            onAddTopicClick()
        }
        binding?.tvQsDraft?.setOnClickListener {
            onSaveDraftClick()
        }
        binding?.tvQsPost?.setOnClickListener {
            onPublishClick()
        }
        binding?.tvQsName?.setOnClickListener {
            onAnonymousClick(it)
        }
        binding?.imgQsPhoto?.setOnClickListener {
            onAddPhotoClick()
        }

        picAdapter.setOnItemChildClickListener { adapter, view, position ->
            onPhotoRemoveClick(adapter, view, position)
        }
        picAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    override fun initViewAndData() {
        // creates the picker launcher before the activity is started
        mediaPickerLauncher
        UpLogHelper.upLogQnaIndex("qna_ask_edit", "心理社区_提问页_访问", upPropertyBean)
        // The extra is JSON of a PostTagBean (a draft or an existing question); its title and
        // questionId also go into the logging properties.
        if (intent.hasExtra("post")) {
            post =
                intent.getStringExtra("post")?.fromJson(PostTagBean::class.java)
            upPropertyBean.name = post?.title
            upPropertyBean.qid = post?.questionId
        }
        // A missing extra, or a null parse result, falls back to an empty bean, so later post?.
        // calls have a target.
        if (post == null) {
            post = PostTagBean()
        }
        post?.classify = "1"
        // A limit of 0 or none becomes 1000 characters; updateTextCount and onPublishClick both
        // check against it.
        if (post?.textCount.toIntOrZero() == 0) {
            post?.textCount = 1000
        }
        // Sizes the spacer view to the status bar height.
        binding?.vState?.let {
            it.layoutParams.height = getStatusBarHeight(this)
        }
        if (!post?.placeholder.isNullOrEmpty()) {
            binding?.etQsContent?.hint = post?.placeholder
        }
        // A saved draft holds plain text; a detail from the server is parsed as HTML. The cursor is
        // placed at the end of the text.
        val isDraft = post?.boxId.toLongOrZero() > 0
        binding?.etQsContent?.setText(CommunityUtil.editorText(post?.detail, isDraft))
        binding?.etQsContent?.let {
            it.setSelection(it.length().toIntOrZero())
        }
        // Focus is requested so typing can start right away; onStop clears it again.
        binding?.etQsContent?.isFocusable = true
        binding?.etQsContent?.isFocusableInTouchMode = true
        binding?.etQsContent?.requestFocus()
        // The selected state of tvQsName is the anonymous flag; savePost and onPublishClick read
        // it back into post.type.
        binding?.tvQsName?.isSelected = post?.type.toBooleanNonNull()
        binding?.tvQsPost?.gradientRound(
            Color.parseColor("#7591FF"),
            Color.parseColor("#6685FF")
        )
        binding?.tvQsDraft?.toSolidColor(
            Color.parseColor("#1A6B89FF"),
            isStroke = true
        )
        // Attached after the setText above, so loading the text does not trigger an auto-save; for
        // that reason the first counter value is set at the end of this method.
        setupTextWatcher()
        binding?.rvQsPhoto?.layoutManager = GridLayoutManager(this, 3)
        binding?.rvQsPhoto?.adapter = picAdapter
        // Stored pictures are rebuilt with CommunityUtil.storedPicture and go through
        // setPhotoAdapter, which also adds the add tile.
        if (!post?.pictureList.isNullOrEmpty()) {
            val photoList: MutableList<PicBean> = ArrayList()
            post?.pictureList?.forEach { path ->
                photoList.add(CommunityUtil.storedPicture(path))

            }
            setPhotoAdapter(photoList)
        }
        KeyboardUtil.setViewVisiableListener(binding?.linQuestion, binding?.linCommentBottom)

        // When the topic tree arrives, the child whose id equals post.topicId is marked selected
        // together with its parent, and its name is shown. Ids are compared after toIntOrZero.
        // With no topicId, nothing is marked.
        mPresenter?.loadFirstTopic { topicList ->
            topics = topicList
            topics?.forEach { top ->
                top.childList?.forEach { child ->
                    if (postTag?.topicId != null && child.id.toIntOrZero() == postTag?.topicId) {
                        top.isSelect = true
                        child.isSelect = true
                        binding?.tvQTopic?.text = child.name
                    }
                }
            }

        }
        // Initial counter value, since the watcher only runs on later edits.
        updateTextCount(post?.detail?.length.toIntOrZero())
    }

    override var isFitSystem = false

    /**
     * Always sets RESULT_CANCELED first. When soure is not 1 and questionId is non-empty, back is
     * left to the base class. Otherwise the base result is ignored, checkAndSave with isFinish
     * decides through its dialogs whether to save, delete or just leave, and returning true
     * consumes the back press. Example: soure 0, text typed, no questionId shows the save-as-draft
     * dialog.
     */
    override fun onBackIntercept(): Boolean {
        setResult(Activity.RESULT_CANCELED)
        if (sourceType != 1 && !post?.questionId.isNullOrEmpty()) {
            return super.onBackIntercept()
        }
        super.onBackIntercept()
        checkAndSave(isFinish = true, isToast = true)
        return true
    }

    /**
     * Tapping the add tile opens the picker; tapping a photo opens a viewer over the urls of all
     * non-add items. Photos are inserted at the front and the add tile is appended after them, so
     * position equals the photo's index in that list. Example: in [p1, p2, add], tapping p2 gives
     * index 1.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        if (picAdapter.data[position] is PicBean) {
            val picBean = picAdapter.data[position] as PicBean
            if (picBean.isAdd) {
                addPhoto(adapter, addPic, mediaPickerLauncher, this, commentBean)
            } else {
                //预览大图
                val bigImgBean = JsCallPhotoBrowserBean().apply {
                    photoList = mutableListOf()
                }
                picAdapter.data.forEach { item ->
                    if (item is PicBean) {
                        if (!item.isAdd) {
                            bigImgBean.photoList?.add(item.url.getEmpty())
                        }
                    }
                }
                bigImgBean.index = position
                createPhoto(this, bigImgBean) {}
            }
        }

    }

    override fun onStop() {
        super.onStop()
        binding?.etQsContent?.clearFocus()
    }

    private fun onBackClick() {
        onLeftFinish()
    }

    /**
     * createTopic returns the chosen or deselected topic. A selected topic stores its id in
     * post.topicId and shows its name. Otherwise topicId is cleared, which checkAndSave counts as
     * no topic. The draft is then saved.
     */
    private fun onAddTopicClick() {
        UpLogHelper.upLogQnaIndex("qna_ask_edit_add_topic", "心理社区_提问页_点击加入话题", upPropertyBean)
        createTopic(topics, upPropertyBean) {
            binding?.tvQTopic?.isSelected = it?.isSelect.toBooleanNonNull()
            if (it?.isSelect.toBooleanNonNull()) {
                postTag?.topicId = it?.id.toIntOrZero()
                binding?.tvQTopic?.text = it?.name.getEmpty()
            } else {
                postTag?.topicId = null
                binding?.tvQTopic?.text = ""
            }
            checkAndSave(isFinish = false, isToast = false)
        }
    }

    /**
     * Same path as leaving: checkAndSave with finish and toast, so the soure-dependent dialogs
     * apply.
     */
    private fun onSaveDraftClick() {
        UpLogHelper.upLogQnaIndex("qna_ask_save_draft", "心理社区_提问页_点击存草稿", upPropertyBean)
        checkAndSave(isFinish = true, isToast = true)
    }

    /**
     * Called from the postQuestion callback. It logs the new qid when an item came back, posts
     * MSG_H5_DRAFT_POST and deletes any stored draft. It opens the question's web page when soure
     * is 1. It then returns msg through getEmpty under "result" with RESULT_OK and finishes.
     */
    private fun onPublished(msg: String?, item: BaseResult<QuestionBean>?) {
        dismissLoading()
        if (item != null) {
            upPropertyBean.qid = item.data?.qid
        }
        UpLogHelper.upLogQnaIndex("qna_submit_problem", "心理社区_提问页_发布成功", upPropertyBean)
        eventPost(MessageEvent.MSG_H5_DRAFT_POST)
        removeDraft()
        if (sourceType == 1) {
            "#/qnaDetail?id=${item?.data?.qid}".jumpUrlWeb(this)
        }
        val intent = Intent()
        intent.putExtra("result", msg.getEmpty())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A positive boxId is the same test initViewAndData uses to treat the post as a stored draft;
     * only then is it removed from the box.
     */
    private fun removeDraft() {
        if (post?.boxId != null && post?.boxId.toLongOrZero() > 0) {
            BoxManager.getPostTagBox()?.remove(post)
        }
    }

    /**
     * Copies the form into post and writes it with put, so every auto-save rewrites the same bean.
     * Each call stamps saveType 2 and the current time, takes type from the anonymous toggle and
     * userkey from the cached user. Each caller in this class passes an empty title and an empty
     * tag list.
     */
    private fun savePost(
        title: String,
        content: String,
        url: List<String>,
        secondaryTagIds: List<String>,
        isFinish: Boolean,
        isToast: Boolean,
    ) {
        post?.title = title
        post?.detail = content
        post?.pictureList = url
        post?.updateTime = System.currentTimeMillis()
        post?.saveType = 2
        post?.secondaryTagIds = secondaryTagIds
        post?.type = binding?.tvQsName?.isSelected.toInt()
        var id: Long? = post?.id.toLongOrZero()
        post?.userkey = UserInfoCache.getCachedUser()?.userKey
        val boxPost = BoxManager.getPostTagBox()
        id = boxPost?.put(post)
        LogUtils.logd("$tag boxPost.put $id ")
        if (isToast) {
            toast("已保存")
        }
        if (isFinish) {
            finish()
        }
    }

    /**
     * Decides between saving, finishing and prompting. The form counts as empty when the text, the
     * non-empty picture urls and the topic are all absent. Empty: finishing leaves directly, or
     * for soure 1 asks whether to delete the draft; not finishing only toasts when asked.
     * Non-empty: not finishing saves silently; finishing saves for soure 1, otherwise asks whether
     * to save, and refusing deletes any stored draft before leaving.
     */
    private fun checkAndSave(isFinish: Boolean, isToast: Boolean) {
        val content: String = binding?.etQsContent?.text.toString()
        // Only urls count; a PicBean with no url, and any non-PicBean item, adds nothing.
        val list =
            picAdapter.data.map { if (it is PicBean) it.url.getEmpty() else "" }.filter { !it.isNullOrEmpty() }
        if (content.count() <= 0 && list.isEmpty() && post?.topicId == null) {
            if (isFinish) {
                if (sourceType == 1) {
                    DefaultDialog(this).setContent(
                        "内容已清空，是否删除该草稿", "删除", "继续填写", textColor = Color.RED,
                        onClick = { t ->
                            if (t) {
                                removeDraft()
                                finish()
                            }
                        }).show()
                } else {
                    finish()
                }
            } else {
                if (isToast) {
                    toast("请至少填一项")
                }
            }
            return
        }
        if (isFinish) {
            if (sourceType == 1) {
                savePost("", content, list, mutableListOf(), isFinish, isToast)
            } else {
                DefaultDialog(this).setContent(
                    "是否保存为草稿", "保存", "不保存", textColor = Color.RED,
                    onClick = { t ->
                        if (t) {
                            savePost("", content, list, mutableListOf(), isFinish, isToast)
                        } else {
                            removeDraft()
                            finish()
                        }
                    }).show()
            }
        } else {
            savePost("", content, list, mutableListOf(), isFinish, isToast)
        }
    }

    /**
     * Shows length/limit. When the length exceeds the limit, only the number is red: the span
     * covers the number, and its exclusive end keeps the appended "/limit" uncoloured. Example:
     * 1005 with limit 1000 shows a red 1005 followed by /1000.
     */
    private fun updateTextCount(textLength: Int) {
        val stringBuilder = SpannableStringBuilder()
        if (textLength > post?.textCount.toIntOrZero()) {
            //整个都变颜色
            val colorSpan = ForegroundColorSpan(Color.RED)
            stringBuilder.append(textLength.toString())
            stringBuilder.setSpan(
                colorSpan,
                0,
                stringBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        } else {
            stringBuilder.append(textLength.toString())
        }
        stringBuilder.append("/${post?.textCount}")
        val spannedString = SpannedString(stringBuilder)
        binding?.tvQsTextcount?.text = spannedString
    }

    private fun setupTextWatcher() {
        // Every text change updates the counter and calls checkAndSave without finishing, which
        // saves whenever the form is not empty.
        binding?.etQsContent?.addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(s: String) {
                val textLength: Int = s?.length.toIntOrZero()
                updateTextCount(textLength)
                checkAndSave(isFinish = false, isToast = false)
            }
        })
    }

    /**
     * Builds post.pictures as the upload result followed by the existing urls, comma-separated.
     * For example, a result of "u1" and httpUrl [h1, h2] gives "u1,h1,h2". One trailing comma is
     * trimmed before submitting. A failed upload (null result) posts nothing: the loading closes and
     * the thought stays on screen to be posted again.
     */
    private fun uploadPictures(postUrl: List<String>, pictureUrls: StringBuilder, httpUrl: List<String>) {
        compressAndUp("wwyy/course/uploadFile", postUrl) {
            if (it == null) {
                dismissLoading()
                toast("图片上传失败，请重试")
                return@compressAndUp
            }
            pictureUrls.append(it)
            if (httpUrl.isNotEmpty()) {
                pictureUrls.append(",")
                // Appends existing urls with a comma after each but the last.
                httpUrl.forEachIndexed { index, url ->
                    if (index == (httpUrl.size - 1)) {
                        pictureUrls.append(url)
                    } else {
                        pictureUrls.append(url)
                            .append(",")
                    }
                }
            }
            var pics = pictureUrls.toString()
            if (pics.endsWith(",")) {
                pics = pics.dropLast(1)
            }
            post?.pictures = pics
            // The submission callback goes to onPublished, which closes the loading and finishes.
            mPresenter?.postQuestion(post) { msg, item ->
                onPublished(msg, item)
            }
        }
    }

    /**
     * Adds picked pictures at the front of the grid and keeps the add tile at the end only while
     * fewer than pictureCount photos are shown. Example with pictureCount 6: an empty grid gets
     * [add], then 2 picks give [p1, p2, add]; 4 more make 2 + 4 = 6, so the last item (the add
     * tile) is removed before they are inserted. An empty list changes nothing.
     */
    private fun setPhotoAdapter(pathList: List<PicBean>) {
        if (pathList.isEmpty()) return
        binding?.rvQsPhoto?.viewVisible()
        var currentItemCount = picAdapter.data.size
        if (picAdapter.data.contains(addPic)) {
            //如果包含添加图标的时候需要减一
            currentItemCount -= 1
        } else {
            if (currentItemCount != commentBean.pictureCount) {
                picAdapter.addData(addPic)
            }
        }
        //如果总数已经达到最大值了，则需要把添加按钮干掉
        val total = currentItemCount + pathList.size
        if (total == commentBean.pictureCount.toIntOrZero()) {
            picAdapter.remove(picAdapter.data.size - 1)
        }
        picAdapter.addData(0, pathList)
    }

    /**
     * Checks the text (non-empty, within textCount), then splits the grid: PicBeans with a uri are
     * new picks that must be uploaded, and the rest keep their url as it is. The loading stays
     * shown until onPublished, a copy error or a failed upload dismisses it.
     */
    private fun onPublishClick() {
        val content: String = binding?.etQsContent?.text.toString()
        if (content.isEmpty()) {
            toast("请填写内容")
            return
        }
        post?.detail = content
        if (post?.detail?.length.toIntOrZero() > post?.textCount.toIntOrZero()) {
            toast("请保持在" + post?.textCount + "字以内")
            return
        }
        post?.type = binding?.tvQsName?.isSelected.toInt()
        val list =
            picAdapter.data.filter { it is PicBean && it.uri != null }
        val listUrl =
            picAdapter.data.filter { it is PicBean && it.uri == null }.map { (it as PicBean).url.getEmpty() }
        val pictureUrls = StringBuilder()
        UpLogHelper.upLogQnaIndex("qna_ask_edit_publish", "心理社区_提问页_点击发布", upPropertyBean)
        showLoading("")
        if (list.isNotEmpty()) {
            // From API 29 the picked content uris are copied into cacheDir/copy on the IO thread
            // and uploaded as file paths; below that, the picker's file paths held in url are
            // uploaded directly.
            if (Build.VERSION.SDK_INT >= 29) {
                Observable.fromIterable(list)
                    .subscribeOn(Schedulers.io()) // IO 线程，把所选图片复制到缓存目录
                    .map<String> { mediaResource ->
                        val picBean = mediaResource as PicBean
                        val uri = picBean.uri
                        val dirPath = cacheDir.absolutePath + File.separator + "copy"
                        val dir = File(dirPath)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        // Each copy is prefixed with its position, so picks with the same name stay separate.
                        val desFile = File(dirPath, "${list.indexOfFirst { it === mediaResource }}_${picBean.name}")
                        ImageSaver.saveUriToFile(uri!!, desFile)
                        LogUtils.logd(
                            "registerForActivityResult desFile=" + desFile.length() + " mediaResource=" +
                                mediaResource.toJson()
                        )
                        desFile.absolutePath
                    } // 转成file
                    .toList() // 合并为列表
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        uploadPictures(it, pictureUrls, listUrl)
                    }, {
                        // A failed copy closes the loading and shows the error; nothing is posted.
                        dismissLoading()
                        it.toastException("线程出错")
                    })
            } else {
                // Picks with no path are dropped before upload.
                val url =
                    list.map {
                        if (it is PicBean) {
                            if (!it.url.isNullOrEmpty()) it.url!! else ""
                        } else {
                            ""
                        }
                    }.filter { !it.isNullOrEmpty() }
                uploadPictures(url, pictureUrls, listUrl)
            }
        } else {
            // No new picks: only existing urls are joined, so [a, b] gives "a,b", and the question
            // is posted without an upload.
            listUrl.forEachIndexed { index, it ->
                if (index == (listUrl.size - 1)) {
                    pictureUrls.append(it)
                } else {
                    pictureUrls.append(it)
                        .append(",")
                }
            }
            var pics = pictureUrls.toString()
            if (pics.endsWith(",")) {
                pics = pics.dropLast(1)
            }
            post?.pictures = pics
            mPresenter?.postQuestion(post) { msg, item ->
                onPublished(msg, item)
            }
        }
    }

    /**
     * Toggles the anonymous state held in the selection of tvQsName and saves it into the draft.
     */
    private fun onAnonymousClick(view: View) {
        UpLogHelper.upLogQnaIndex("qna_ask_edit_select_anonymous", "心理社区_提问页_点击匿名发布", upPropertyBean)
        view.isSelected = !view.isSelected
        checkAndSave(isFinish = false, isToast = false)
    }

    /**
     * Opens the picker through addPhoto with the grid, the add tile and the picture limit.
     */
    private fun onAddPhotoClick() {
        UpLogHelper.upLogQnaIndex("qna_ask_edit_upload_pic", "心理社区_提问页_点击添加图片", upPropertyBean)
        addPhoto(picAdapter, addPic, mediaPickerLauncher, this, commentBean)
    }

    /**
     * A click on a photo's remove button removes the photo, puts the add tile back at the end if
     * the grid was full, and saves. Clicks on the add tile are ignored.
     */
    private fun onPhotoRemoveClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (picAdapter.data[position] is PicBean) {
            val picBean = picAdapter.data[position] as PicBean
            if (!picBean.isAdd) {
                picAdapter.remove(position)
                if (!picAdapter.data.contains(addPic)) {
                    picAdapter.addData(addPic)
                }
                checkAndSave(isFinish = false, isToast = false)
            }
        }

    }

    /**
     * Read-only accessors for post, soure and upProperty, used throughout this class.
     */
    val postTag: PostTagBean?
        get() {
            return post
        }

    val sourceType: Int
        get() {
            return soure
        }

    val upPropertyBean: UpPropertyBean
        get() {
            return upProperty
        }

}
