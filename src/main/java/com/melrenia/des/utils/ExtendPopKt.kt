/*
 * Builds the app's comment sheet, photo viewer and prompt popups, plus small helpers that wrap
 * popup and adapter creation behind lambdas. createPopComment inflates a comment sheet through
 * createPopByDialog and styles it from a JsCallCommentBean. Its picture grid ends in an "add" tile
 * that opens a Matisse picker through addPhoto, and picked pictures come back through the
 * onActivityResult stored on the returned PostCommentBean. Closing or posting snapshots the sheet
 * with getPostComment and hands that snapshot to onPostResult. isChoseOne and setChooseImg keep
 * the anonymity and public toggles in step, and createPhoto pages through the grid's pictures.
 */
package com.melrenia.des.utils

import com.melrenia.des.base.BaseAdapter
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evnevel.kcr.baselibs.databinding.DialogCommentBinding
import com.evnevel.kcr.baselibs.databinding.DialogPhotoBinding
import com.evnevel.kcr.baselibs.databinding.DialogServiceUBinding
import com.melrenia.des.base.WanActivity
import com.melrenia.des.common.arouter.ARouterUtil
import com.melrenia.des.common.http.FileRouteApi
import com.melrenia.des.common.http.HttpBase
import com.melrenia.des.common.model.JsCallCommentBean
import com.melrenia.des.common.model.JsCallPhotoBrowserBean
import com.melrenia.des.common.model.PicBean
import com.melrenia.des.common.model.PostCommentBean
import com.melrenia.des.widget.dialog.BaseDialog
import com.melrenia.des.widget.dialog.BasePopupWindow
import com.melrenia.des.widget.dialog.PopCommentDialog
import com.melrenia.des.widget.dialog.CLoadingDialog
import com.melrenia.des.widget.dialog.CommitAPPPop
import com.melrenia.des.widget.dialog.TitltDialog
import com.melrenia.des.widget.dialog.ToastDialog
import com.melrenia.des.widget.dialog.UgcPrivateDialog
import github.leavesczy.matisse.GlideImageEngine
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MediaResource
import github.leavesczy.matisse.MediaType
import app.box.BoxManager
import com.evnevel.kcr.baselibs.R
import app.resource.DrawableResIds
import app.resource.ImageResIds

/**
 * Created from HttpBase.retrofit on first access and reused after that.
 */
val upLoadService: FileRouteApi by lazy { HttpBase.retrofit.create(FileRouteApi::class.java) }

/**
 * Opens the picker for the free picture slots only. The add tile is a PicBean in the adapter data,
 * so it is excluded from the count of pictures already chosen.
 */
fun addPhoto(adapter: BaseQuickAdapter<*, *>, add: PicBean, mediaPickerLauncher: ActivityResultLauncher<Matisse>, activity: FragmentActivity, jsCallCommentBean: JsCallCommentBean? = null) {
    // Everything below runs in the permission callback and only when its first argument is true,
    // so a refused permission leaves the grid unchanged.
    getWritePermiss(activity, true,
        "当前操作需要读取您的系统相册，开启后支持便捷上传图片，可随时关闭", null, true) { b, _ ->
        if (b) {
            val sizeAll = adapter.data.size
            // The add tile sits in the data only while slots remain free. For example, 4 pictures
            // plus the tile give sizeAll 5 and sizeNew 4.
            val sizeNew = if (adapter.data.contains(add)) {
                sizeAll - 1
            } else {
                sizeAll
            }
            var sizeCan = 0
            // Both branches give pictureCount minus sizeNew. With pictureCount 9 and sizeNew 4 the
            // picker may return 5 more, and a null bean gives a limit of 0.
            if (sizeNew == 0) {
                sizeCan = jsCallCommentBean?.pictureCount.toIntOrZero()
            } else {
                sizeCan = jsCallCommentBean?.pictureCount.toIntOrZero() - sizeNew
            }
            // Collects the URIs of pictures already picked on this device and hands them to
            // MyDefaultMediaFilter. Pictures that came only as a url add nothing here.
            val uris = LinkedHashSet<Uri>()
            adapter.data.forEach {
                if (it is PicBean) {
                    it.uri?.let { it1 -> uris.add(it1) }
                }
            }
            // A zero or negative remainder (for example, the limit is already reached) shows the
            // maximum count as a toast instead of opening the picker.
            if (sizeCan > 0) {
                val matisse = Matisse(
                    sizeCan, GlideImageEngine(), MediaType.ImageOnly, true,
                    MyDefaultMediaFilter(uris)
                )
                mediaPickerLauncher.launch(matisse)
            } else {
                ToastDialog.show("最多只能上传${jsCallCommentBean?.pictureCount.toIntOrZero()}张图片")
            }
        }
    }

}

/**
 * Full-screen pager over photoList. The close button dismisses the popup itself, while tapping a
 * page only calls onDismiss, so the caller decides what a page tap does.
 */
fun createPhoto(activity: FragmentActivity, jsCallPhotoBrowserBean: JsCallPhotoBrowserBean, onDismiss: () -> Unit): BasePopupWindow {
    val pop = createPop(activity, R.layout.dialog_photo, false) { view, basePopupWindow ->
        view?.let {
            val photoBinding = DialogPhotoBinding.bind(view)
            photoBinding.imgPhotoClose.setOnClickListener {
                basePopupWindow.dismiss()
            }
            // With a null photoList no adapter is set, so the pager stays empty.
            jsCallPhotoBrowserBean.photoList?.let { photoList ->
                val adapterVp = createPagerAdapter(photoList, R.layout.item_pager_photo) { itemView, position ->
                    (itemView as? ImageView)?.load(photoList[position])
                    itemView.setOnClickListener { onDismiss() }
                }
                photoBinding.vpPhoto.adapter = adapterVp
                // Only an index below the list size is applied. With 3 photos and index 5, the
                // pager keeps its default first page.
                if (jsCallPhotoBrowserBean.index.toIntOrZero() < photoList.size) {
                    photoBinding.vpPhoto.currentItem = jsCallPhotoBrowserBean.index.toIntOrZero()
                }
            }
        }
    }
    pop.setAnimationStyle(R.anim.center_in)
    pop.showAtLocationBg(null, Gravity.CENTER, 0, 0, 0f)
    return pop
}

/**
 * Builds and shows the comment sheet and returns the PostCommentBean that carries it. The returned
 * bean holds the dialog in pop and, when pictures are allowed, the onActivityResult handler
 * through which picked media is fed back into the grid.
 */
fun createPopComment(
    activity: FragmentActivity, fragment: Fragment?, conConsultBottom: View?, mpostCommentBean: PostCommentBean?,
    jsCallCommentBean: JsCallCommentBean? = null, mediaPickerLauncher: ActivityResultLauncher<Matisse>, onPostResult: (PostCommentBean) -> Unit,
): PostCommentBean {
    // Reuses the caller's bean when given, so values already on it survive and only the fields set
    // below are overwritten.
    val postCommentBean = mpostCommentBean ?: PostCommentBean()
    postCommentBean.usePublic = jsCallCommentBean?.usePublic
    postCommentBean.publicLabel = jsCallCommentBean?.publicLabel
    postCommentBean.jsCallCommentBean = jsCallCommentBean
    postCommentBean.pop = createPopByDialog(activity, R.layout.dialog_comment, false) { view, pop ->
        val bean = jsCallCommentBean
        view?.let {
            val commentBinding = DialogCommentBinding.bind(view)
            // Three styles are applied: night, the "treeHole" theme, or the default light style.
            // Each styles the same views so that a reused layout carries no colors over from
            // another theme.
            if (bean?.isNight.toBooleanNonNull()) {
                commentBinding.linComment.cornerColor(
                    it.colorRes(R.color.night_bg),
                    it.context.dip(8),
                    it.context.dip(8)
                )
                commentBinding.tvCommentQuote.toSolidColor(it.colorRes(R.color.alpha_10_white), it.context.dip(12))
                commentBinding.tvCommentPost.solidColor(
                    it.colorRes(R.color.text_main), it.context.dip(4), it.colorRes(
                        R.color.alpha_05_white
                    ), true
                )
                commentBinding.linCommentBottom.toSolidColor(it.colorRes(R.color.night_bg_272727), it.context.dip(4))
                commentBinding.tvCommentPost.setTextColor(it.getColorStateList(DrawableResIds.selector_text_night))
                commentBinding.imgCommentClose.setColorFilter(it.colorRes(R.color.alpha_80_white))
                commentBinding.imgCommentPhoto.setColorFilter(it.colorRes(R.color.alpha_80_white))
                commentBinding.tvCommentTitle.setTextColor(it.colorRes(R.color.alpha_80_white))
                commentBinding.vCommentLine.setBackgroundColor(it.colorRes(R.color.alpha_10_white))
                commentBinding.tvCommentQuote.setTextColor(it.colorRes(R.color.alpha_20_white))
                commentBinding.etComment.setTextColor(it.colorRes(R.color.alpha_60_white))
                commentBinding.etComment.setHintTextColor(it.colorRes(R.color.alpha_20_white))
                commentBinding.tvCommentNumb.setTextColor(it.colorRes(R.color.alpha_20_white))
                commentBinding.tvCommentName.setTextColor(it.colorRes(R.color.alpha_60_white))
                commentBinding.tvCommentNamePrivate.setTextColor(it.colorRes(R.color.alpha_60_white))
            } else {
                if ("treeHole" == bean?.themeType) {
                    commentBinding.linComment.gradient(
                        Color.parseColor("#FF2D4D66"),
                        Color.parseColor("#FF1E3652"),
                        270,
                        null,
                        it.context.dip(8),
                        it.context.dip(8)
                    )
                    commentBinding.imgCommentClose.setColorFilter(Color.WHITE)
                    commentBinding.tvCommentTitle.setTextColor(Color.WHITE)
                    commentBinding.tvCommentPost.solidColor(
                        Color.parseColor("#FFFAE48C"),
                        disableColor = Color.parseColor("#FF868E99"),
                        isSelector = true
                    )
                    commentBinding.tvCommentPost.setTextColor(it.getColorStateList(R.color.selector_text_tree))
                    commentBinding.etComment.setTextColor(it.colorRes(R.color.alpha_80_white))
                    commentBinding.etComment.setHintTextColor(it.colorRes(R.color.alpha_20_white))
                    commentBinding.linCommentBottom.setBackgroundColor(Color.parseColor("#FF2A3F57"))
                    commentBinding.tvCommentNumb.setTextColor(it.colorRes(R.color.alpha_40_white))
                    commentBinding.vRvLine.setBackgroundColor(it.colorRes(R.color.alpha_10_white))
                    commentBinding.vRvLine.viewVisible()
                    commentBinding.vCommentLine.setBackgroundColor(Color.parseColor("#FF2A3F57"))
                    commentBinding.tvCommentName.setTextColor(it.colorRes(R.color.alpha_60_white))
                    commentBinding.tvCommentNamePrivate.setTextColor(it.colorRes(R.color.alpha_60_white))
                } else {
                    commentBinding.linComment.cornerColor(Color.WHITE, it.context.dip(8), it.context.dip(8))
                    commentBinding.tvCommentQuote.toSolidColor(Color.parseColor("#FFF2F4F5"), it.context.dip(12))
                    // A custom themeColor is used only when it is non-empty and starts with "#".
                    // Anything else falls back to the text_main color before Color.parseColor can
                    // see it.
                    if (bean?.themeColor.isNullOrEmpty() || !bean?.themeColor?.startsWith("#").toBooleanNonNull()) {
                        commentBinding.tvCommentPost.solidColor(
                            it.colorRes(R.color.text_main),
                            it.context.dip(4),
                            (Color.parseColor("#FFC2C5C9")),
                            true
                        )
                    } else {
                        commentBinding.tvCommentPost.solidColor(
                            Color.parseColor(bean?.themeColor),
                            it.context.dip(4),
                            (Color.parseColor("#FFC2C5C9")),
                            true
                        )
                    }
                    commentBinding.linCommentBottom.toSolidColor(it.colorRes(R.color.white), it.context.dip(4))
                    commentBinding.tvCommentPost.setTextColor(Color.WHITE)
                    commentBinding.imgCommentClose.clearColorFilter()
                    commentBinding.imgCommentPhoto.clearColorFilter()
                    commentBinding.tvCommentTitle.setTextColor(it.colorRes(R.color.color_title))
                    commentBinding.vCommentLine.setBackgroundColor(Color.parseColor("#E8E8E8"))
                    commentBinding.tvCommentQuote.setTextColor(it.colorRes(R.color.text_sub_two))
                    commentBinding.etComment.setTextColor(it.colorRes(R.color.text_main))
                    commentBinding.etComment.setHintTextColor(Color.parseColor("#C2C2C2"))
                    commentBinding.tvCommentNumb.setTextColor(Color.parseColor("#C2C2C2"))
                    commentBinding.tvCommentName.setTextColor(Color.parseColor("#5C5C5C"))
                    commentBinding.tvCommentNamePrivate.setTextColor(Color.parseColor("#5C5C5C"))
                }
            }
            commentBinding.tvCommentTitle.text = bean?.title.getEmpty()
            commentBinding.etComment.hint = bean?.placeholder.getEmpty()
            commentBinding.tvCommentQuote.viewShow(!bean?.quote.isNullOrEmpty())
            // The quote is measured at 14sp as plain text after HTML is stripped. The measurement
            // is compared once the view is laid out, because measuredWidth is 0 before that.
            val paint = Paint()
            if (!bean?.quote.isNullOrEmpty()) {
                paint.textSize = it.context.sp(14).toFloat()
                val text = Html.fromHtml(bean?.quote.getEmpty()).toString().trim()
                val width = paint.measureText(text)
                // The usable line is measuredWidth minus 24dp. With 600px and 24dp = 72px the line
                // is 528px: 1100px of text is ellipsized, 400px is kept to one line, and widths in
                // between keep the layout's own settings.
                commentBinding.tvCommentQuote.post {
                    // Long quotes are ellipsized over two lines, short ones stay on a single line
                    if (width >= (commentBinding.tvCommentQuote.measuredWidth - it.context.dip(24)) * 2) {
                        commentBinding.tvCommentQuote.ellipsize = TextUtils.TruncateAt.END
                    } else if (width < commentBinding.tvCommentQuote.measuredWidth - it.context.dip(24)) {
                        commentBinding.tvCommentQuote.maxLines = 1
                    }
                    commentBinding.tvCommentQuote.text = Html.fromHtml(bean?.quote.getEmpty())
                }
            }
            // Keeps the counter as "length/textCount" and marks the post button selected while the
            // field is empty.
            commentBinding.etComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    commentBinding.tvCommentNumb.text = "${s?.length ?: 0}/${bean?.textCount.toIntOrZero()}"
                    commentBinding.tvCommentPost.isSelected = s.isNullOrEmpty()
                }
            })
            commentBinding.tvCommentNumb.viewShow(bean?.textCount.toIntOrZero() > 0)
            // The watcher is registered before the default text is set, so setText updates the
            // counter. With no default text nothing fires, which is why the counter is written by
            // hand in the else branch.
            if (!bean?.defaultContent.isNullOrEmpty()) {
                commentBinding.etComment.setText(bean?.defaultContent)
                commentBinding.etComment.setSelection(bean?.defaultContent.getEmpty().length)
            } else {
                commentBinding.tvCommentNumb.text = "0/${bean?.textCount.toIntOrZero()}"
            }
            commentBinding.etComment.requestFocus()
            commentBinding.etComment.isFocusableInTouchMode = true
            // Sets the post button's state directly, because the watcher only runs when the text
            // changes.
            commentBinding.tvCommentPost.isSelected = bean?.defaultContent.isNullOrEmpty()
            // Closing still reports the current draft through onPostResult, but action stays
            // unset. Posting sets action to true, so action tells a close apart from a post.
            commentBinding.imgCommentClose.setOnClickListener {
                onPostResult(getPostComment(commentBinding))
                pop.dismiss()
            }
            // The public label counts only when usePublic is true. Without it, the private toggle
            // and its label are hidden even if publicLabel has text.
            val usePublic = if (bean?.usePublic.toBooleanNonNull()) bean?.publicLabel else null
            commentBinding.tvCommentNamePrivate.viewShow(usePublic.isNullOrEmpty() != true)
            commentBinding.imgCommentChoosePrivate.viewShow(usePublic.isNullOrEmpty() != true)
            commentBinding.imgCommentChoosePrivate.isSelected = bean?.defaultPublic.toBooleanNonNull()

            // From API 24 (N) the label's HTML is read with CSS colors allowed. Older versions use
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                commentBinding.tvCommentNamePrivate.text = Html.fromHtml(bean?.publicLabel.getEmpty(), Html.FROM_HTML_OPTION_USE_CSS_COLORS)
            } else {
                commentBinding.tvCommentNamePrivate.text = Html.fromHtml(bean?.publicLabel.getEmpty())
            }
            // The anonymity title is always written, but its row is shown only when anonymity is
            // true and the title is non-empty.
            val anonymityTitle = if (bean?.anonymity.toBooleanNonNull()) bean?.anonymityTitle else null
            commentBinding.tvCommentName.text = bean?.anonymityTitle.getEmpty()
            commentBinding.tvCommentName.viewShow(anonymityTitle.isNullOrEmpty() != true)
            commentBinding.imgCommentChoose.viewShow(anonymityTitle.isNullOrEmpty() != true)
            commentBinding.imgCommentChoose.isSelected = bean?.defaultAnonymity.toBooleanNonNull()
            if (anonymityTitle.isNullOrEmpty()) {
                if (bean?.path.isNullOrEmpty() != true && bean?.pictureCount.toBooleanNonNull() && usePublic.isNullOrEmpty()) {
                    commentBinding.linCommentBottom.viewGone()
                }
            }
            // The photo button needs a non-empty path. Whether it is then shown depends on
            // pictureCount read as a boolean.
            if (bean?.path.isNullOrEmpty() != true) {
                commentBinding.imgCommentPhoto.viewShow(bean?.pictureCount.toBooleanNonNull())
            } else {
                commentBinding.imgCommentPhoto.viewGone()
            }
            if (bean?.answer.isNullOrEmpty() != true) {
                commentBinding.tvCommentPost.text = bean?.answer.getEmpty()
            }

            // Applies the default states and their images. With exclusion on and both defaults
            // true, this first call switches the public toggle off, so anonymity wins. The second
            // call then sees false and changes nothing.
            isChoseOne(bean, commentBinding.imgCommentChoose, commentBinding.imgCommentChoosePrivate, commentBinding.imgCommentChoose.isSelected)
            isChoseOne(bean, commentBinding.imgCommentChoosePrivate, commentBinding.imgCommentChoose, commentBinding.imgCommentChoosePrivate.isSelected)
            // The label and the icon of each toggle share one handler that flips the icon's
            // current state.
            commentBinding.tvCommentName.setOnClickListener { isChoseOne(bean, commentBinding.imgCommentChoose, commentBinding.imgCommentChoosePrivate, !commentBinding.imgCommentChoose.isSelected) }
            commentBinding.imgCommentChoose.setOnClickListener { isChoseOne(bean, commentBinding.imgCommentChoose, commentBinding.imgCommentChoosePrivate, !commentBinding.imgCommentChoose.isSelected) }
            commentBinding.tvCommentNamePrivate.setOnClickListener { isChoseOne(bean, commentBinding.imgCommentChoosePrivate, commentBinding.imgCommentChoose, !commentBinding.imgCommentChoosePrivate.isSelected) }
            commentBinding.imgCommentChoosePrivate.setOnClickListener { isChoseOne(bean, commentBinding.imgCommentChoosePrivate, commentBinding.imgCommentChoose, !commentBinding.imgCommentChoosePrivate.isSelected) }
            // The grid exists only when path is non-empty and pictureCount is above 0. Otherwise
            // onActivityResult is never set and picker results have nowhere to go.
            if (bean?.path.isNullOrEmpty() != true && bean?.pictureCount.toIntOrZero() > 0) {
                val layoutManager = GridLayoutManager(activity, 3)
                commentBinding.rvCommentPic.layoutManager = layoutManager
                // Sentinel "add" tile kept in the adapter data. The code always appends it last,
                // so a position in the data matches the same index in the photo list built for the
                // viewer.
                val add = PicBean()
                add.isAdd = true
                // Only real pictures get an image loaded, from url first and then the local uri.
                // The add tile keeps whatever its item layout shows.
                val adapter = createAdapter<PicBean>(R.layout.item_comment_pic) { holder, item ->
                    if (item is PicBean && !item.isAdd) {
                        (holder.itemView as? ImageView)?.load(item.url ?: item.uri?.toString())
                    }
                }
                commentBinding.rvCommentPic.adapter = adapter
                // The comma list is split and empty entries dropped: "a.jpg,,b.jpg" gives 2
                // pictures. With pictureCount 3 the add tile follows, and with pictureCount 2 it
                // does not. Without defaults the grid starts with no add tile and stays hidden.
                if (!bean?.defaultPicture.isNullOrEmpty()) {
                    val split = bean?.defaultPicture?.split(",")
                    val liPic = split?.filter { it.isNotEmpty() }?.map { it ->
                        val picBean = PicBean()
                        picBean.isAdd = false
                        picBean.url = it
                        picBean
                    }
                    if (!liPic.isNullOrEmpty()) {
                        commentBinding.rvCommentPic.viewVisible()
                        adapter.addData(0, liPic)
                        if (liPic.size < bean?.pictureCount.toIntOrZero()) {
                            adapter.addData(add)
                        }
                    }
                }
                // Asks a WanActivity to hide the keyboard, then opens the picker 500 ms later
                // rather than at once.
                commentBinding.imgCommentPhoto.setOnClickListener {
                    if (activity is WanActivity<*>) {
                        activity.closeKeybord(commentBinding.etComment)
                    }
                    commentBinding.imgCommentPhoto.postDelayed({
                        addPhoto(adapter, add, mediaPickerLauncher, activity, bean)
                    }, 500)
                }
                // Tapping the add tile opens the picker. Tapping a picture opens the viewer on
                // every non-add picture, starting at the tapped position.
                adapter.setOnItemClickListener { _, _, position ->
                    if (adapter.data[position] is PicBean && (adapter.data[position] as PicBean).isAdd) {
                        if (activity is WanActivity<*>) {
                            activity.closeKeybord(commentBinding.etComment)
                        }
                        commentBinding.imgCommentPhoto.postDelayed({
                            addPhoto(adapter, add, mediaPickerLauncher, activity, bean)
                        }, 500)
                    } else if (adapter.data[position] is PicBean) {
                        val js = JsCallPhotoBrowserBean()
                        js.photoList = arrayListOf()
                        adapter.data.forEach {
                            if (it is PicBean && !it.isAdd) {
                                js.photoList?.add((it.url ?: it.uri?.toString()).getEmpty())
                            }
                        }
                        js.index = position
                        createPhoto(activity, js) { }
                    }
                }
                // A child view's click removes that picture. The add tile then comes back at the
                // end if it was missing, since a slot is now free.
                adapter.setOnItemChildClickListener { _, _, position ->
                    if (adapter.data[position] is PicBean && !(adapter.data[position] as PicBean).isAdd) {
                        adapter.remove(position)
                        if (!adapter.data.contains(add)) {
                            adapter.addData(add)
                        }
                    }
                }
                // Removes the add tile, appends each result, and adds the tile back only while
                // there is room. With pictureCount 3 and data [p1, add], picking 2 gives [p1, q1,
                // q2] and no tile. An empty result leaves the grid untouched.
                postCommentBean.onActivityResult = { result: List<PicBean> ->
                    if (!result.isNullOrEmpty()) {
                        commentBinding.rvCommentPic.viewVisible()
                        val addIndex = adapter.data.indexOf(add)
                        if (addIndex >= 0) {
                            adapter.remove(addIndex)
                        }
                        result.forEach { media ->
                            val picBean = PicBean()
                            picBean.isAdd = false
                            picBean.uri = media.uri
                            picBean.url = media.url
                            adapter.addData(picBean)
                        }
                        if (adapter.data.size < bean?.pictureCount.toIntOrZero()) {
                            adapter.addData(add)
                        }
                    }
                }
            }
            // An empty listener makes the root clickable, so taps on the sheet's background are
            // consumed there.
            commentBinding.root.setOnClickListener { }
            // Checks run in order: empty text, then length over textCount (a textCount of 0 means
            // no limit). With textCount 200, a 201-character text shows textCountOverTip or the
            // default message. The sheet is not dismissed here, unlike the close button.
            commentBinding.tvCommentPost.setOnClickListener {
                val data = getPostComment(commentBinding)
                data.action = true
                if (data.text.isNullOrEmpty()) {
                    ToastDialog.show("请填写内容")
                } else if (bean?.textCount.toIntOrZero() > 0 && data.text?.length.toIntOrZero() > bean?.textCount.toIntOrZero()) {
                    ToastDialog.show(if (bean?.textCountOverTip.isNullOrEmpty()) "请保持在${bean?.textCount.toString()}字以内" else bean?.textCountOverTip)
                } else {
                    onPostResult(data)
                }
            }
        }
    }
    // With a fragment, the sheet is shown only while that fragment has a host. A detached fragment
    // gets the bean back with a dialog that is never shown.
    if (fragment != null) {
        if (fragment.host != null) {
            postCommentBean.pop?.show(fragment.childFragmentManager)
        }
    } else {
        postCommentBean.pop?.show(activity.supportFragmentManager)
    }
    return postCommentBean
}

/**
 * Builds a fresh bean from the sheet's current state. The add tile is itself a PicBean, so list
 * can contain it; entries with isAdd set tell it apart. list stays unset when the grid has no
 * picture data.
 */
private fun getPostComment(commentBinding: DialogCommentBinding): PostCommentBean {
    val data = PostCommentBean()
    data.text = commentBinding.etComment.text.toString()
    data.isHideName = commentBinding.imgCommentChoose.isSelected
    data.isPublic = commentBinding.imgCommentChoosePrivate.isSelected
    val adapter = commentBinding.rvCommentPic.adapter
    if (adapter is BaseQuickAdapter<*, *> && adapter.data.isNotEmpty()) {
        data.list = adapter.data.filterIsInstance<PicBean>()
    }
    return data
}

/**
 * Sets one toggle and redraws it. When exclusion is on and this toggle was turned on while the
 * other was on, the other is turned off and redrawn. Turning a toggle off never touches the other
 * one.
 */
fun isChoseOne(jsCallCommentBean: JsCallCommentBean?, viewSelect: ImageView, viewOther: ImageView, isSelect: Boolean) {
    viewSelect.isSelected = isSelect
    setChooseImg(viewSelect, jsCallCommentBean)
    if (jsCallCommentBean?.exclusion.toBooleanNonNull() && isSelect && viewOther.isSelected) {
        viewOther.isSelected = !viewOther.isSelected
        setChooseImg(viewOther, jsCallCommentBean)
    }
}

/**
 * Picks the chosen or unchosen icon from the current selected state. An unselected icon also loses
 * its color filter, except in the "treeHole" theme.
 */
private fun setChooseImg(commentBinding: ImageView, jsCallCommentBean: JsCallCommentBean?) {
    if (commentBinding.isSelected) {
        commentBinding.setImageResource(ImageResIds.ic_couse_time_chose)
        if ("treeHole" != jsCallCommentBean?.themeType && !jsCallCommentBean?.themeColor.isNullOrEmpty() && jsCallCommentBean?.themeColor?.startsWith("#").toBooleanNonNull()) {
        }
    } else {
        commentBinding.setImageResource(ImageResIds.ic_couse_time_chose_false)
        if ("treeHole" != jsCallCommentBean?.themeType) {
            commentBinding.clearColorFilter()
        }
    }
}

/**
 * Runs on the UI thread and reads the first stored config. When openGuideVote is set, the prompt
 * is shown once per app version code. Stored 0 shows it; stored 120 with current 121 shows it and
 * stores 121; stored 121 does nothing more.
 */
fun showCommitPop(mActivity: FragmentActivity?) {
    mActivity?.runOnUiThread {
        val bean = BoxManager.getConfigBox()?.query()?.build()?.findFirst()
        if (bean != null && bean.openGuideVote.toBooleanNonNull()) {
            val oldCodeId = getSpf().getInt("spf_share_commit", 0)
            if ((oldCodeId < ARouterUtil.getVersionCode() || oldCodeId == 0) && mActivity != null) {
                CommitAPPPop(mActivity).show()
                getSpf().putInt("spf_share_commit", ARouterUtil.getVersionCode().toIntOrZero()).commit()
            }
        }
    }
}

/**
 * Creates a CLoadingDialog and returns it. Nothing here shows it.
 */
fun showLoadingDialog(activity: FragmentActivity, alpha: Float = 1.0f): BaseDialog {
    return CLoadingDialog()
}

/**
 * Shows the rejected-content notice on the activity's fragment manager. Its confirm action does
 * nothing, and onDismiss runs from the dismiss listener on any close.
 */
fun FragmentActivity.showUGCDialog(onDismiss: (() -> Unit)? = null): BaseDialog {
    val dialog: BaseDialog = TitltDialog(
        "内容涉及违规信息", "您提交的内容涉及违规/负面信息，平台不予发布，请修改后提交。",
        "去修改", "知道了"
    ) { }
    dialog.setOnDismissListener { onDismiss?.invoke() }
    dialog.show(this.supportFragmentManager)
    return dialog
}

/**
 * Shows the private-content dialog and passes the Boolean from its callback to onDismiss.
 */
fun FragmentActivity.showUGCPrivateDialog(onDismiss: ((Boolean) -> Unit)? = null): BaseDialog {
    val dialog: BaseDialog = UgcPrivateDialog { b ->
        onDismiss?.invoke(b)
    }
    dialog.show(this.supportFragmentManager)
    return dialog
}

/**
 * Cancelable popup with a title, a QR image loaded from qrcodeUrl and a button. Tapping conWechat
 * only dismisses, while the button first passes qrcodeUrl to onToWechat and then dismisses.
 */
fun wechatPop(activity: WanActivity<*>, title: String?, qrcodeUrl: String?, bottomText: String = "打开微信，加入学习社群", onToWechat: (String?) -> Unit) {
    val pop = createPop(activity, R.layout.dialog_service_u, true) { view, basePopupWindow ->
        view?.let {
            val bindingUong = DialogServiceUBinding.bind(view)
            bindingUong.tvServiceToWechat.solidColor(activity.colorRes(R.color.color_main), isSelector = true)
            bindingUong.tvServiceToWechat.text = bottomText
            bindingUong.tvServiceTitle.text = title
            bindingUong.imgServiceCode.load(qrcodeUrl)
            bindingUong.conWechat.setOnClickListener {
                basePopupWindow.dismiss()
            }
            bindingUong.tvServiceToWechat.setOnClickListener {
                onToWechat(qrcodeUrl)
                basePopupWindow.dismiss()
            }
        }
    }
    pop.show()
}

/**
 * A popup of the given layout; init gets its view and the popup when it is first shown. A
 * popup that is not cancelable stays up on outside taps.
 */
fun createPop(
    activity: Activity, layoutId: Int, cancelable: Boolean = true,
    init: ((View?, BasePopupWindow) -> Unit)? = null
): BasePopupWindow {
    // Each call makes its own anonymous subclass. The layout is inflated without a parent, and
    // initView forwards the content view and popup to init.
    val pop = object : BasePopupWindow() {
        override fun getLayout(context: Context): View = LayoutInflater.from(context).inflate(layoutId, null)

        override fun initView(contentView: View?, basePopupWindow: BasePopupWindow) {
            init?.invoke(contentView, basePopupWindow)
        }
    }
    // init(activity) runs before the touch flags are set. A cancelable popup gets outside taps and
    // focus, and a popup that is not cancelable gets neither.
    pop.init(activity)
    pop.isOutsideTouchable = cancelable
    pop.isFocusable = cancelable
    return pop
}

/**
 * The extension compiles to the same JVM signature as the top-level createPop, with Activity
 * first, so it needs its own JVM name.
 */
@JvmName("createPopOn")
fun Activity.createPop(layoutId: Int, cancelable: Boolean = true, init: ((View?, BasePopupWindow) -> Unit)? = null) =
    createPop(this, layoutId, cancelable, init)

/** A list adapter of the given item layout; convert binds each item to its holder and view. */
fun <T> createAdapter(layoutId: Int, convert: (BaseViewHolder, T, View) -> Unit): BaseQuickAdapter<T, BaseViewHolder> =
    object : BaseQuickAdapter<T, BaseViewHolder>(layoutId, null) {
        // Created with null data, so the list starts empty and is filled through addData.
        override fun convert(helper: BaseViewHolder, item: T) = convert(helper, item, helper.itemView)
    }

/** A pager adapter with one page of the given layout per item; bind gets the page and its index. */
fun <T> createPagerAdapter(list: List<T>, layoutId: Int, bind: (View, Int) -> Unit): androidx.viewpager.widget.PagerAdapter =
    object : androidx.viewpager.widget.PagerAdapter() {
        // One page per list item. Each page's root view is the key object, so isViewFromObject is
        // an identity check.
        override fun getCount(): Int = list.size

        override fun isViewFromObject(view: View, any: Any): Boolean = view === any

        // The page is inflated without attaching and bound before it is added to the container.
        // destroyItem removes the same view.
        override fun instantiateItem(container: android.view.ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(container.context).inflate(layoutId, container, false)
            bind(view, position)
            container.addView(view)
            return view
        }

        override fun destroyItem(container: android.view.ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }
    }

/** A comment sheet dialog of the layout; init binds its view and the dialog when it is shown. */
fun createPopByDialog(activity: FragmentActivity, layoutId: Int, cancelable: Boolean, init: (View?, BaseDialog) -> Unit): BaseDialog {
    // The init callback is handed over through PopCommentDialog's shared initView, set before the
    // dialog is created. The dialog is returned without being shown.
    PopCommentDialog.initView = init
    val dialog = PopCommentDialog()
    dialog.isCancelable = cancelable
    return dialog
}

/** A list adapter of the given item layout; convert binds each item to its holder. */
@JvmName("createAdapterOf")
fun <T> createAdapter(layoutId: Int, convert: (BaseViewHolder, T) -> Unit): BaseQuickAdapter<T, BaseViewHolder> =
    createAdapter<T>(layoutId) { holder, item, _ -> convert(holder, item) }

/**
 * A list adapter (the app's BaseAdapter, one item layout) whose binding also gets the item's
 * adapter position and the payloads of a partial refresh (empty on a full bind), so a changed row
 * can update only what changed.
 */
fun <T> createAdapterWithPayload(
    layoutId: Int,
    convert: (BaseViewHolder, T, View, Int, MutableList<Any>) -> Unit
): BaseAdapter = BaseAdapter(layoutId) { holder, item, view, position, payloads ->
    @Suppress("UNCHECKED_CAST")
    convert(holder, item as T, view, position, payloads.toMutableList())
}
