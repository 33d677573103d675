/*
 * This screen edits a question: title, detail, up to six photos, one parent tag with several child
 * tags, a topic and an anonymity toggle. All of it is held in one PostTagBean, post. The listeners
 * mutate post, and almost every edit then calls checkAndSave, which silently writes post into the
 * draft box. Leaving also goes through checkAndSave, and may ask first. Publishing validates the
 * text, copies and uploads newly picked photos, and joins their URLs with the stored ones. It then
 * posts through the presenter, and onPublished deletes the draft and returns the result.
 */
package com.brivonia.community

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.box.BoxManager
import com.brivonia.community.CommunityUtil.createTopic
import com.brivonia.community.databinding.ActivityQuestionBinding
import com.brivonia.community.databinding.ItemCommentPicQuestionBinding
import com.melrenia.des.base.BaseAdapter
import com.melrenia.des.base.BaseResult
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.common.model.PicBean
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.common.uplog.UpPropertyBean
import com.melrenia.des.utils.addPhoto
import com.melrenia.des.utils.compressAndUp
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
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toSolidColor
import com.melrenia.des.utils.toastException
import com.melrenia.des.utils.viewGone
import com.melrenia.des.utils.viewShow
import com.melrenia.des.utils.viewVisible
import com.melrenia.des.webview.ImageSaver
import com.melrenia.des.widget.dialog.DefaultDialog
import com.melrenia.des.widget.listeners.OnTextWatcher
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseContract
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 提问: 标题、描述、图片、标签、话题、匿名；草稿 saveType 0
 */
@Route(path = "/community/question")
class QuestionActivity : WanActivity<QuestPresenter>(), ActionListener {

    /**
     * This single instance is the grid's add cell. It is found by identity and isAdd, sits last
     * while fewer than six photos are shown, and is removed when the grid fills.
     */
    private val addPic: PicBean = PicBean().apply { isAdd = true }
    private var binding: ActivityQuestionBinding? = null
    private var post: PostTagBean? = null
    private var topics: List<TopicBean>? = null
    private var tags: List<QuestionTagBeanItem> = emptyList()
    /**
     * Defaults to 0. Value 1 changes leaving: there is no save prompt, and a delete prompt appears
     * when the draft is empty. It also opens the detail page after publishing.
     */
    private val sourceType by lazy { intent.getIntExtra("soure", 0) }
    private val upPropertyBean by lazy { UpPropertyBean() }
    /**
     * pictureCount 6 is the grid limit used by setPhotoAdapter and handed to addPhoto.
     */
    private val commentBean = JsCallCommentBean().apply { pictureCount = 6 }
    /**
     * Shows every parent tag. childTagAdapter shows only the children of the selected parent.
     */
    private val parentTagAdapter = AdapterQaTag()
    private val childTagAdapter = AdapterQaTag()

    private val picAdapter: BaseAdapter =
        BaseAdapter(R.layout.item_comment_pic_question) { helper, any, view, _, _ ->
            val item = any as PicBean
            // Taps on img_pic_true reach the item-child listener below, which deletes the photo.
            helper.addOnClickListener(R.id.img_pic_true)
            val itemBinding = ItemCommentPicQuestionBinding.bind(view)
            itemBinding.tvPicPro.viewGone()
            // The add cell hides both images. A real photo loads its picked uri if it has one,
            // otherwise its stored url.
            itemBinding.imgPicTrue.viewShow(!item.isAdd)
            itemBinding.imgPic.viewShow(!item.isAdd)
            if (!item.isAdd) {
                if (item.uri != null) {
                    itemBinding.imgPic.loadWithRadiu(item.uri, 4)
                } else {
                    itemBinding.imgPic.loadWithRadiu(item.url, 4)
                }
            }
        }

    /**
     * Registration has to happen before the activity is started, so initViewAndData touches this
     * lazy value up front instead of waiting for the first tap.
     */
    val mediaPickerLauncher: ActivityResultLauncher<Matisse> by lazy {
        registerForActivityResult(MatisseContract()) { result ->
            if (!result.isNullOrEmpty()) {
                // Picked photos carry a uri. At publish time, that is what separates them from
                // stored photos, which have only a url.
                setPhotoAdapter(result.map { resource ->
                    PicBean().apply {
                        url = resource.path
                        name = resource.name
                        uri = resource.uri
                    }
                })
                // Picking photos saves the draft silently: no toast, and the screen stays open.
                checkAndSave(isFinish = false, isToast = false)
            }
        }
    }

    override fun initPresenter(): QuestPresenter = QuestPresenter(this)

    override fun onAction() {
        showUGCDialog()
    }

    override fun bindView(view: View) {
        super.bindView(view)
        binding = ActivityQuestionBinding.bind(view)
    }

    override fun getLayout(): Int = R.layout.activity_question

    override var isFitSystem = false

    override fun initListener() {
        super.initListener()
        binding?.imgMsgBack?.setOnClickListener { onLeftFinish() }
        // When not opened from the drafts list, checkAndSave asks before saving. After saving it
        // finishes and shows a toast.
        binding?.tvQsDraft?.setOnClickListener {
            UpLogHelper.upLogQnaIndex("qna_ask_save_draft", "心理社区_提问页_点击存草稿", upPropertyBean)
            checkAndSave(isFinish = true, isToast = true)
        }
        binding?.tvQsPost?.setOnClickListener { onPublishClick() }
        binding?.tvQsName?.setOnClickListener {
            // The selected state is the anonymity flag. savePost and onPublishClick turn it into
            // post.type with toInt.
            it.isSelected = !it.isSelected
            checkAndSave(isFinish = false, isToast = false)
        }
        binding?.imgQsPhoto?.setOnClickListener {
            addPhoto(picAdapter, addPic, mediaPickerLauncher, this, commentBean)
        }
        binding?.tvQTip?.setOnClickListener { TitleSamplePop(this).show() }
        binding?.tvQTopic?.setOnClickListener { onAddTopicClick() }
        // Deleting from a full grid brings the add cell back. For example, 6 photos and no add
        // cell become 5 photos plus the add cell.
        picAdapter.setOnItemChildClickListener { _, _, position ->
            val picBean = picAdapter.data[position] as? PicBean
            if (picBean != null && !picBean.isAdd) {
                picAdapter.remove(position)
                if (!picAdapter.data.contains(addPic)) {
                    picAdapter.addData(addPic)
                }
                checkAndSave(isFinish = false, isToast = false)
            }
        }
        picAdapter.setOnItemClickListener { adapter, _, position ->
            if ((picAdapter.data[position] as? PicBean)?.isAdd == true) {
                addPhoto(adapter, addPic, mediaPickerLauncher, this, commentBean)
            }
        }
        // 一级标签单选，切换时清空已选的二级标签
        parentTagAdapter.setOnItemClickListener { _, _, position ->
            val parent = tags.getOrNull(position) ?: return@setOnItemClickListener
            // Tapping the already selected parent does nothing, so a parent can be switched but
            // not cleared. A switch deselects the children of every parent, not only the old one.
            if (!parent.isSelect) {
                tags.forEach { it.isSelect = it == parent }
                tags.forEach { tag -> tag.childList?.forEach { it?.isSelect = false } }
                post?.parentId = parent.id
                post?.secondaryTagIds = emptyList()
                showTags()
                checkAndSave(isFinish = false, isToast = false)
            }
        }
        // 二级标签多选
        childTagAdapter.setOnItemClickListener { _, _, position ->
            val child = childTagAdapter.data.getOrNull(position) as? QuestionTagBeanItem
                ?: return@setOnItemClickListener
            // secondaryTagIds is rebuilt from the selected parent's children alone. With children
            // A and B selected, tapping B leaves [A's id].
            child.isSelect = !child.isSelect
            post?.secondaryTagIds = selectedParent()?.childList?.filter { it?.isSelect == true }
                ?.mapNotNull { it?.id }
            // Only isSelect changed in place, so the whole list is redrawn.
            childTagAdapter.notifyDataSetChanged()
            checkAndSave(isFinish = false, isToast = false)
        }
    }

    override fun initViewAndData() {
        mediaPickerLauncher
        UpLogHelper.upLogQnaIndex("qna_ask_edit", "心理社区_提问页_访问", upPropertyBean)
        // If the extra is missing or parses to null, post becomes a fresh PostTagBean below, so
        // post is non-null from here on.
        if (intent.hasExtra("post")) {
            post = intent.getStringExtra("post")?.fromJson(PostTagBean::class.java)
            upPropertyBean.name = post?.title
            upPropertyBean.qid = post?.questionId
        }
        if (post == null) {
            post = PostTagBean()
        }
        // A missing, zero or negative limit becomes 1000. The same value feeds the counter and the
        // length check at publish.
        if (post?.textCount.toIntOrZero() <= 0) {
            post?.textCount = 1000
        }
        binding?.vState?.layoutParams?.height = getStatusBarHeight(this)
        if (!post?.placeholder.isNullOrEmpty()) {
            binding?.etQsContent?.hint = post?.placeholder
        }
        // boxId above 0 means post was loaded from the draft box.
        val isDraft = post?.boxId.toLongOrZero() > 0
        binding?.etQCate?.setText(CommunityUtil.editorText(post?.title, isDraft))
        binding?.etQsContent?.setText(CommunityUtil.editorText(post?.detail, isDraft))
        binding?.tvQsName?.isSelected = post?.type.toBooleanNonNull()
        binding?.tvQsPost?.gradientRound(Color.parseColor("#7591FF"), Color.parseColor("#6685FF"))
        binding?.tvQsDraft?.toSolidColor(Color.parseColor("#1A6B89FF"), isStroke = true)
        // The watchers are attached after the fields are prefilled, so filling them triggers no
        // save. updateCount is run by hand to show the initial lengths.
        updateCount()
        binding?.etQCate?.addTextChangedListener(textWatcher())
        binding?.etQsContent?.addTextChangedListener(textWatcher())

        binding?.rvQsPhoto?.layoutManager = GridLayoutManager(this, 3)
        binding?.rvQsPhoto?.adapter = picAdapter
        // An empty stored list is ignored by setPhotoAdapter, so the grid then stays as it is.
        post?.pictureList?.map(CommunityUtil::storedPicture)?.let { setPhotoAdapter(it) }

        binding?.rvQList?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding?.rvQList?.adapter = parentTagAdapter
        binding?.rvQsTag?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding?.rvQsTag?.adapter = childTagAdapter
        // Restores the tag selection from post. A parent with a null id never matches, even when
        // post.parentId is null. Without tags, the tag group is hidden.
        mPresenter?.loadTags { list ->
            tags = list
            // 草稿或已发布问题里的标签回显
            tags.forEach { parent ->
                parent.isSelect = parent.id != null && parent.id == post?.parentId
                parent.childList?.forEach { it?.isSelect = post?.secondaryTagIds?.contains(it?.id) == true }
            }
            binding?.groupTag?.viewShow(tags.isNotEmpty())
            showTags()
        }
        // Finds the child topic whose id, read as an int, equals post.topicId, then marks it and
        // its parent and shows its name. topics stays null until this returns, and createTopic
        // receives that null.
        mPresenter?.loadFirstTopic { topicList ->
            topics = topicList
            topicList.forEach { top ->
                top.childList?.forEach { child ->
                    if (post?.topicId != null && child.id.toIntOrZero() == post?.topicId) {
                        top.isSelect = true
                        child.isSelect = true
                        binding?.tvQTopic?.text = child.name
                    }
                }
            }
        }
    }

    /**
     * At most one parent is selected after a tap, because the parent listener selects only the
     * tapped one.
     */
    private fun selectedParent(): QuestionTagBeanItem? = tags.firstOrNull { it.isSelect }

    private fun showTags() {
        parentTagAdapter.setNewData(tags.toMutableList<MultiItemEntity>())
        // With no parent selected, the child list is set to empty.
        childTagAdapter.setNewData(selectedParent()?.childList?.filterNotNull().orEmpty().toMutableList<MultiItemEntity>())
    }

    /**
     * A new watcher is made per field. Each edit refreshes the counters and saves silently.
     */
    private fun textWatcher() = object : OnTextWatcher() {
        override fun afterTextChanged(s: String) {
            updateCount()
            checkAndSave(isFinish = false, isToast = false)
        }
    }

    private fun updateCount() {
        // Shows the length against the limit, for example "12/50" for the title and "300/1000" for
        // the detail.
        binding?.tvQsTitleCount?.text = "${binding?.etQCate?.length().toIntOrZero()}/$TITLE_COUNT"
        binding?.tvQsTextcount?.text = "${binding?.etQsContent?.length().toIntOrZero()}/${post?.textCount}"
    }

    /**
     * RESULT_CANCELED is set first, so a back that leaves the screen returns cancelled. A
     * published question (questionId set) not opened from the drafts list takes the normal back
     * path and is not saved. Otherwise the super result is discarded, checkAndSave decides, and
     * true consumes the back press.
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

    private fun onAddTopicClick() {
        UpLogHelper.upLogQnaIndex("qna_ask_edit_add_topic", "心理社区_提问页_点击加入话题", upPropertyBean)
        // Selecting a topic stores its id as an int. Deselecting it clears both topicId and the
        // label.
        createTopic(topics, upPropertyBean) {
            binding?.tvQTopic?.isSelected = it?.isSelect.toBooleanNonNull()
            if (it?.isSelect.toBooleanNonNull()) {
                post?.topicId = it?.id.toIntOrZero()
                binding?.tvQTopic?.text = it?.name.getEmpty()
            } else {
                post?.topicId = null
                binding?.tvQTopic?.text = ""
            }
            checkAndSave(isFinish = false, isToast = false)
        }
    }

    /**
     * Skips the add cell and empty urls. Picked photos carry their path as url, so drafts keep
     * local paths.
     */
    private fun pictureUrls(): List<String> =
        picAdapter.data.mapNotNull { (it as? PicBean)?.takeIf { pic -> !pic.isAdd }?.url }.filter { it.isNotEmpty() }

    /**
     * Copies the current fields into post, marks it as a question draft with the current user, and
     * stores it in the draft box before the optional toast and finish.
     */
    private fun savePost(isFinish: Boolean, isToast: Boolean) {
        post?.title = binding?.etQCate?.text.toString()
        post?.detail = binding?.etQsContent?.text.toString()
        post?.pictureList = pictureUrls()
        post?.updateTime = System.currentTimeMillis()
        post?.saveType = 0
        post?.isQuestion = true
        post?.type = binding?.tvQsName?.isSelected.toInt()
        post?.userkey = UserInfoCache.getCachedUser()?.userKey
        BoxManager.getPostTagBox()?.put(post)
        if (isToast) {
            toast("已保存")
        }
        if (isFinish) {
            finish()
        }
    }

    /**
     * A post with no positive boxId was never stored, so nothing is removed.
     */
    private fun removeDraft() {
        if (post?.boxId.toLongOrZero() > 0) {
            BoxManager.getPostTagBox()?.remove(post)
        }
    }

    /**
     * Like the thought editor: every edit saves silently; leaving asks unless the draft came from
     * the drafts list (soure 1). Nothing is saved while title, text, photos and topic are all empty.
     */
    private fun checkAndSave(isFinish: Boolean, isToast: Boolean) {
        // Tags and the anonymity toggle are not counted, so a draft with only tags selected counts
        // as empty and is not saved.
        val empty = binding?.etQCate?.text.isNullOrEmpty() && binding?.etQsContent?.text.isNullOrEmpty() &&
            pictureUrls().isEmpty() && post?.topicId == null
        if (empty) {
            if (isFinish) {
                // For a draft opened from the list, confirming the dialog deletes it and leaves.
                // Cancelling keeps the screen open.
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
                    // A new empty question just closes, and nothing is saved.
                    finish()
                }
            } else if (isToast) {
                // Only the explicit draft button reports emptiness. Silent saves return quietly.
                toast("请至少填一项")
            }
            return
        }
        // Leaving a non-empty question not opened from the drafts list asks first. "不保存" also
        // deletes any stored draft. Silent saves and drafts from the list save directly.
        if (isFinish && sourceType != 1) {
            DefaultDialog(this).setContent(
                "是否保存为草稿", "保存", "不保存", textColor = Color.RED,
                onClick = { t ->
                    if (t) {
                        savePost(isFinish, isToast)
                    } else {
                        removeDraft()
                        finish()
                    }
                }).show()
        } else {
            savePost(isFinish, isToast)
        }
    }

    /**
     * Only an exact fill to pictureCount removes the add cell. For example, [p1, p2, add] plus 4
     * picks gives 2+4=6, so the add cell goes and the grid becomes [n1..n4, p1, p2]. An empty grid
     * plus 2 stored photos first gains the add cell, giving [s1, s2, add].
     */
    private fun setPhotoAdapter(pathList: List<PicBean>) {
        if (pathList.isEmpty()) return
        binding?.rvQsPhoto?.viewVisible()
        var currentItemCount = picAdapter.data.size
        if (picAdapter.data.contains(addPic)) {
            currentItemCount -= 1
        } else if (currentItemCount != commentBean.pictureCount) {
            picAdapter.addData(addPic)
        }
        if (currentItemCount + pathList.size == commentBean.pictureCount.toIntOrZero()) {
            picAdapter.remove(picAdapter.data.size - 1)
        }
        picAdapter.addData(0, pathList)
    }

    /**
     * Validation runs before any loading or upload. The title must be non-empty and at most 50
     * characters, and the detail at most textCount characters.
     */
    private fun onPublishClick() {
        val title = binding?.etQCate?.text.toString()
        val content = binding?.etQsContent?.text.toString()
        if (title.isEmpty()) {
            toast("请填写标题")
            return
        }
        if (title.length > TITLE_COUNT) {
            toast("标题请保持在${TITLE_COUNT}字以内")
            return
        }
        if (content.length > post?.textCount.toIntOrZero()) {
            toast("请保持在" + post?.textCount + "字以内")
            return
        }
        post?.title = title
        post?.detail = content
        post?.type = binding?.tvQsName?.isSelected.toInt()
        UpLogHelper.upLogQnaIndex("qna_ask_edit_publish", "心理社区_提问页_点击发布", upPropertyBean)
        val pics = picAdapter.data.mapNotNull { (it as? PicBean)?.takeIf { pic -> !pic.isAdd } }
        // Photos without a uri are already uploaded and reuse their url. Photos with a uri still
        // need copying and uploading.
        val remote = pics.filter { it.uri == null }.map { it.url.getEmpty() }
        val picked = pics.filter { it.uri != null }
        showLoading("")
        // With no new photos, posting starts at once with the stored URLs.
        if (picked.isEmpty()) {
            submit(remote)
            return
        }
        // 选中的图片先复制到缓存目录，再压缩上传
        Observable.fromIterable(picked)
            .subscribeOn(Schedulers.io())
            .map { picBean ->
                val dir = File(cacheDir, "copy").apply { mkdirs() }
                // Prefixed with its position, so picks with the same name stay separate.
                val desFile = File(dir, "${picked.indexOfFirst { it === picBean }}_${picBean.name.getEmpty()}")
                // Runs on the io scheduler. The uri's content is copied to a real file for the
                // upload step.
                ImageSaver.saveUriToFile(picBean.uri!!, desFile)
                desFile.absolutePath
            }
            .toList()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ files ->
                compressAndUp("wwyy/course/uploadFile", files) { uploaded ->
                    // null when the upload failed: the question is not posted and stays on screen to be posted again.
                    if (uploaded == null) {
                        dismissLoading()
                        toast("图片上传失败，请重试")
                        return@compressAndUp
                    }
                    // The uploaded value goes before the stored URLs. New photos therefore come
                    // first in the posted list, whatever their order in the grid.
                    submit(listOfNotNull(uploaded?.takeIf { it.isNotEmpty() }) + remote)
                }
            }, {
                // A failed copy dismisses the loading dialog and shows the error, and nothing is
                // posted.
                dismissLoading()
                it.toastException("线程出错")
            })
    }

    private fun submit(urls: List<String>) {
        // Empty URLs are dropped before the comma join. For example, ["a", "", "b"] gives "a,b".
        post?.pictures = urls.filter { it.isNotEmpty() }.joinToString(",")
        mPresenter?.postQuestion(post) { msg, item -> onPublished(msg, item) }
    }

    /**
     * Logs with the new qid and broadcasts the draft-post event. It then deletes the stored draft
     * and, for a draft from the list, opens the question's detail page. It finishes with RESULT_OK
     * and the message under "result".
     */
    private fun onPublished(msg: String?, item: BaseResult<QuestionBean>?) {
        dismissLoading()
        upPropertyBean.qid = item?.data?.qid
        UpLogHelper.upLogQnaIndex("qna_submit_problem", "心理社区_提问页_发布成功", upPropertyBean)
        eventPost(MessageEvent.MSG_H5_DRAFT_POST)
        removeDraft()
        if (sourceType == 1) {
            "#/qnaDetail?id=${item?.data?.qid}".jumpUrlWeb(this)
        }
        setResult(Activity.RESULT_OK, Intent().putExtra("result", msg.getEmpty()))
        finish()
    }

    override fun onStop() {
        super.onStop()
        // Drops focus from the detail field whenever the screen stops.
        binding?.etQsContent?.clearFocus()
    }

    companion object {
        /**
         * The title limit, used by both the counter and the publish check.
         */
        private const val TITLE_COUNT = 50
    }
}
