/*
 * Loads emoji bitmaps from assets into shared caches and turns bracketed tokens such as "[name]"
 * in text into image spans. loadFaceFiles reads token and file names from two parallel string
 * arrays on a background thread and calls loadAssetBitmap for each pair. loadAssetBitmap stores
 * each decoded bitmap in drawableCache, emojiListMap and emojiList. The handlerEmojiText overloads
 * match tokens against a snapshot of emojiList, take the bitmap from drawableCache and attach a
 * FaceImageSpan over the token. Until loading has filled emojiList, tokens stay plain text.
 */
package com.brivonia.wzhxl.module_chat.emoji

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.LruCache
import android.widget.EditText
import android.widget.TextView
import com.melrenia.des.activity.BaseApplication
import com.brivonia.wzhxl.module_chat.util.CompressImageUtil
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.toastException
import com.melrenia.des.widget.views.FaceImageSpan
import io.reactivex.functions.Consumer
import app.ids.IntegerIds
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.io.InputStream
import java.util.regex.Pattern

object FaceManager {

    internal val context = BaseApplication.getInstance()
    /**
     * Index-aligned with emojiFilterEns: entry i here is the token to match, and entry i there
     * names the asset file. The loader bounds its loop on emojiFilterEns, so this array must be at
     * least as long.
     */
    internal val emojiFilters = context.resources.getStringArray(IntegerIds.emoji_filter)
    internal val emojiFilterEns = context.resources.getStringArray(IntegerIds.emoji_filter_en)
    /**
     * Used only to build the Rect passed as decodeStream's padding argument.
     */
    private const val drawableWidth = 64

    /**
     * Groups of custom faces that getCustomBitmap searches, first by groupId and then by filter;
     * access is not synchronized.
     */
    val customFaceList = ArrayList<EmojiPagerItemBean>()

    val emojiList = ArrayList<EmojiBean?>()//; 加载的表情图片

    /**
     * Copies under the same lock the loader uses, so the matching loops never iterate the list
     * while the loader thread appends to it.
     */
    private fun emojiSnapshot(): List<EmojiBean?> = synchronized(emojiList) { ArrayList(emojiList) }

    /**
     * Keyed by filter token in load order; writes are guarded by the emojiList lock.
     */
    val emojiListMap: MutableMap<String, Bitmap> = LinkedHashMap()

    /**
     * No sizeOf override, so each bitmap counts as one entry, up to 1024 tokens.
     */
    val drawableCache = LruCache<String, Bitmap>(1024)
    internal const val textScale = .88f

    /**
     * Returns null only when an exception occurs; if decoding yields null, an empty bean is
     * returned and nothing is cached. With inDensity 320 and the target set to the screen density,
     * the bitmap is scaled by densityDpi/320, so a 64-px image becomes 96 px on a 480 dpi screen.
     */
    internal fun loadAssetBitmap(filter: String, assetPath: String, isEmoji: Boolean): EmojiBean? {
        var inputStream: InputStream? = null
        val faceData = EmojiBean()
        try {
            faceData.adapterType = 90
            val res = context.resources
            val opts = BitmapFactory.Options()
            opts.inDensity = 320
            opts.inScreenDensity = res.displayMetrics.densityDpi
            opts.inTargetDensity = res.displayMetrics.densityDpi
            context.assets.list("")
            inputStream = context.assets.open(assetPath)
            val src = BitmapFactory.decodeStream(
                    inputStream,
                    Rect(0, 0, drawableWidth, drawableWidth),
                    opts)
            if (src != null) {
                drawableCache.put(filter, src)
                // Shares the emojiList lock so map and list writes cannot interleave with
                // emojiSnapshot.
                synchronized(emojiList) { emojiListMap.put(filter, src) }
                faceData.icon = src
                faceData.filter = filter
                // Non-emoji entries are still cached and mapped, but handlerEmojiText cannot match
                // them because it only scans emojiList.
                if (isEmoji) {
                    synchronized(emojiList) { emojiList.add(faceData) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            try {
                inputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return faceData
    }

    /**
     * Picks the smaller of the two rounded-up ratios. For a 400x300 image with a 100x100 request,
     * the width ratio is 4 and the height ratio is 3, so it returns 3, giving about 133x100.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options,
                              reqWidth: Int, reqHeight: Int): Int { // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        if (height > reqHeight || width > reqWidth) { // Calculate ratios of height and width to requested height and
            // width
            val heightRatio = Math.ceil(height / reqHeight.toDouble()).toInt()
            val widthRatio = Math.ceil(width / reqWidth.toDouble()).toInt()
            // Choose the smallest ratio as inSampleSize value, this will guarantee
            // a final image with both dimensions larger than or equal to the
            // requested height and width.
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        return inSampleSize
    }

    /**
     * Both passes reuse one Options object: the first only fills outWidth and outHeight, and the
     * second decodes with the sample size derived from them.
     */
    fun decodeSampledBitmapFromResource(res: Resources,
                                        resId: Int, reqWidth: Int,
                                        reqHeight: Int): Bitmap { // First decode with inJustDecodeBounds=true to check dimensions
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeResource(res, resId, options)
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight)
        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeResource(res, resId, options)
    }

    /**
     * Linear search that returns the first matching icon; it yields null when the group or name is
     * missing.
     */
    fun getCustomBitmap(groupId: Int, name: String): Bitmap? {
        for (i in customFaceList.indices) {
            val emojiPagerItemBean = customFaceList[i]
            if (emojiPagerItemBean.groupId == groupId) {
                for (j in emojiPagerItemBean.emojiBeans.indices) {
                    val emojiBean = emojiPagerItemBean.emojiBeans[j]
                    if (emojiBean?.filter == name) {
                        return emojiBean?.icon
                    }
                }
            }
        }
        return null
    }


    /**
     * Runs on the caller's thread and sets the view's text, so it belongs on the main thread.
     * reqWidth acts only as a switch: any positive value scales by textScale.
     */
    fun handlerEmojiText(comment: TextView, content: String, reqWidth: Int) {
        val spannableString = SpannableStringBuilder(content)
        // The reluctant \S+? makes "[a][b]" yield two tokens, and whitespace inside brackets
        // prevents a match.
        val p = Pattern.compile("\\[(\\S+?)\\]")
        val m = p.matcher(content)
        val emojis = emojiSnapshot()
        while (m.find()) {
            val str = m.group()
            for (i in emojis.indices) {
                val emojiBean = emojis[i]
                // Compares the whole match, brackets included, so filter strings must carry the
                // brackets.
                if (str == emojiBean?.filter && !str.isNullOrEmpty()) {
                    var bitmap: Bitmap? = drawableCache[str]
                    if (reqWidth > 0) {
                        bitmap = CompressImageUtil.getScaleBitmap(drawableCache[str], textScale)
                    }
                    val span = FaceImageSpan(context, bitmap!!)
                    // INCLUSIVE_EXCLUSIVE lets text inserted at the token's start join the span,
                    // unlike the EXCLUSIVE flags in the other overloads.
                    spannableString.setSpan(span, m.start(), m.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    break
                }
            }
        }
        // Captured before the text is replaced so an EditText's cursor can be put back where it
        // was.
        val select = comment.selectionStart
        comment.text = spannableString
        if (comment is EditText) {
            comment.setSelection(select)
        }
    }

    /**
     * Answers from the LruCache, so a token that was never loaded or has been evicted reports
     * false.
     */
    fun isFaceChar(faceChar: String): Boolean {
        return drawableCache[faceChar] != null
    }

    /**
     * Returns at once. Locking on FaceManager makes concurrent calls load only once, and a later
     * call skips the work while emojiList is non-empty.
     */
    fun loadFaceFiles() {
        object : Thread() {
            override fun run() {
                synchronized(FaceManager) {
                    if (emojiList.isEmpty()) {
                        for (i in emojiFilterEns.indices) {
                            val filter = emojiFilters[i]
                            val assetPath = "emoji/" + emojiFilterEns[i] + ".png"
                            loadAssetBitmap(filter, assetPath, true)
                        }
                    }
                }
            }
        }.start()
    }

    fun handlerEmojiText(comment: TextView, content: String?) {
        // With no subscribeOn, the map step runs synchronously on the subscribing thread; only
        // delivery moves to the main thread.
        Observable.just(comment).map {
            val spannableString = SpannableStringBuilder(content)
            val p = Pattern.compile("\\[(\\S+?)\\]")
            val m = p.matcher(content)
            val emojis = emojiSnapshot()
            while (m.find()) {
                for (i in emojis.indices) {
                    val emojiBean = emojis[i]
                    val str = m.group()
                    if (str == emojiBean?.filter && !str.isNullOrEmpty()) {
                        val bitmap = drawableCache[str]
                        val scaleBitmap = CompressImageUtil.getScaleBitmap(bitmap!!, textScale)
                        val span = FaceImageSpan(context, scaleBitmap!!)
                        spannableString.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        break
                    }
                }
            }
            spannableString

        }.observeOn(AndroidSchedulers.mainThread()).subscribe(
                Consumer<SpannableStringBuilder> { spannableStringBuilder: SpannableStringBuilder ->
                    val select = comment.selectionStart
                    comment.text = spannableStringBuilder
                    if (comment is EditText) {
                        comment.setSelection(select)
                    }
                },
                Consumer<Throwable> { comment.text = content }
        )
    }

    /**
     * Returns the unstyled builder when the input is null or empty, or when emojis have not loaded
     * yet.
     */
    fun handlerEmojiText(comment: String?, scale: Float = textScale): SpannableStringBuilder {
        val spannableString = SpannableStringBuilder(getEmpty(comment))
        try {
            if (comment == null || comment.isEmpty() || emojiList.isEmpty()) {
                return spannableString
            }
            val p = Pattern.compile("\\[(\\S+?)\\]")
            val m = p.matcher(comment)
            val emojis = emojiSnapshot()
            while (m.find()) {
                for (i in emojis.indices) {
                    val emojiBean = emojis[i]
                    val str = m.group()
                    if (str == emojiBean?.filter && !str.isNullOrEmpty()) {
                        val bitmap = drawableCache[str]
                        val scaleBitmap = CompressImageUtil.getScaleBitmap(bitmap!!, scale)
                        val span = FaceImageSpan(context, scaleBitmap!!)
                        spannableString.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        break
                    }
                }
            }
        } catch (e: Exception) {
            // On error, spans already set are kept and the partly styled text is returned.
            toastException(e, "初始化表情包出错")
        }
        return spannableString

    }

}
