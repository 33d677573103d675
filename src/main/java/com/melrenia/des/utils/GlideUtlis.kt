/*
 * Runs Glide requests through the application context, either as loads with no view that report
 * through callbacks or as loads bound to an ImageView. With a String model, loadImg returns the
 * cached File and loadImgBitmap returns a Bitmap, which can be center-cropped and given rounded
 * corners. preLoadImg only fills the caches. The ImageView helpers blur the image, or round its
 * corners with a placeholder thumbnail of the same shape. They can also set the view's width from
 * a first bitmap load and then load again into the view. Because the application context is used,
 * none of these requests follows an Activity or Fragment lifecycle.
 */
package com.melrenia.des.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.melrenia.des.activity.BaseApplication
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType
import jp.wasabeef.glide.transformations.BlurTransformation
import java.io.File


/**
 * asFile() makes Glide fetch the model into its disk cache and return the cached File. submit()
 * with no size asks for the original size. The callback gets (true, file) on success and (false,
 * null) on failure.
 */
fun String.loadImg(onSuccess: ((Boolean, File?) -> Unit)? = null) {
    Glide.with(BaseApplication.getApplication()).asFile().load(this).addListener(object : RequestListener<File> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<File>,
            isFirstResource: Boolean
        ): Boolean {
            onSuccess?.invoke(false, null)
            LogUtils.logd("onLoadFailed ${e?.message}")
            return false
        }

        override fun onResourceReady(
            resource: File,
            model: Any,
            target: Target<File>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            LogUtils.logd("onResourceReady ${resource.absolutePath}")
            onSuccess?.invoke(true, resource)
            // Returning true marks the resource as handled, so Glide does not pass it on to the
            // submit() target.
            return true
        }

    }).submit();
}

fun String.loadImgBitmap(
    radius: Int? = null,
    type: CornerType = CornerType.ALL,
    onSuccess: ((Boolean, Bitmap?) -> Unit)? = null
) {
    // A null radius skips all transformations and returns the decoded bitmap as it is. Any
    // non-null radius, even 0, takes the crop-and-round path below.
    if (radius == null) {
        Glide.with(BaseApplication.getApplication()).asBitmap().load(this).addListener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke(false, null)
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke(true, resource) // 执行成功回调
                return true
            }

        }).submit()
        return
    }

    // MultiTransformation applies its steps in order, so the corners are rounded on the already
    // cropped bitmap and cannot be cut off by cropping. The 0 is the corner margin.
    Glide.with(BaseApplication.getApplication()).asBitmap().load(this)
        .transform(
            MultiTransformation(
                CenterCrop(), RoundedCornersTransformation(radius, 0, type)
            )
        )
        .addListener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke(false, null)
                return false
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke(true, resource)
                // 执行成功回调
                return true
            }

        }).submit()

}

/**
 * 预加载图片，加载完成后将会保存在缓存中
 */
fun String.preLoadImg(onSuccess: ((isSuccess: Boolean) -> Unit)? = null) {
    // DiskCacheStrategy.ALL writes both the source data and the decoded result to disk. preload()
    // runs the request with no view attached.
    Glide.with(BaseApplication.getApplication()).load(this)
        .addListener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke(false)
                return false
            }

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean
            ): Boolean {
                onSuccess?.invoke(true)
                return false
            }

        })
        .diskCacheStrategy(DiskCacheStrategy.ALL).preload()
}

/**
 * 使用 Glide 实现高斯模糊
 */
fun ImageView.blur(url: String?) {
    // The blur radius is 25 and the sampling is 3, so the image is scaled down by 3 before it is
    // blurred.
    Glide.with(BaseApplication.getApplication()).load(url).apply(
        RequestOptions.bitmapTransform(
            BlurTransformation(25, 3)
        )
    ).into(this)
}

/**
 * 使用 Glide 实现高斯模糊
 */
fun ImageView.blur(url: Int?) {
    // Same as the String overload, but Glide loads the Int model as a resource id.
    Glide.with(BaseApplication.getApplication()).load(url).apply(
        RequestOptions.bitmapTransform(
            BlurTransformation(25, 3)
        )
    ).into(this)
}
/**
 * 只设定了高，没有设定宽，将根据图片的比例进行设定
 * 如设定设定高为20,图片是 1080 x 2340，设定的宽将是 20x1080/2340=9
 */
fun ImageView.glideByHeight(url: Int?, placeholder: Int) {
    // 确保 ImageView 的缩放类型支持调整边界
    scaleType = ImageView.ScaleType.FIT_XY
    adjustViewBounds = true // 自动调整边界

    // 使用 SimpleTarget 获取图片尺寸
    val target = object : SimpleTarget<Bitmap>() {
        // The view must already be measured when this runs, because the width comes from
        // measuredHeight. The division is integer, so a height of 100 with a 1080 x 2340 image
        // gives 108000 / 2340 = 46.
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // 获取图片的原始宽高
            val imageWidth = resource.width
            val imageHeight = resource.height

            // 获取 ImageView 的当前高度（已在布局中设置）
            val targetHeight = measuredHeight

            // 根据目标高度计算宽度（保持比例）
            val targetWidth = targetHeight * imageWidth / imageHeight

            // 动态设置 ImageView 的宽度
            layoutParams.width = targetWidth

            // 使用 Glide 加载图片
            Glide.with(BaseApplication.getApplication())
                .load(url)
                .placeholder(placeholder) // 设置占位图
                .into(this@glideByHeight)
        }
    }

    // 加载图片并获取尺寸
    Glide.with(BaseApplication.getApplication())
        .asBitmap() // 只获取 Bitmap
        .load(url)
        .placeholder(placeholder) // 设置占位图
        .into(target)
}

/**
 * Glide 加载圆角图，占位图作为缩略图
 */
fun ImageView.glideCorner(url: String?,
                          radius: Int,
                          placeholder: Int,
                          type: CornerType = CornerType.TOP,
                          ) {
    // The placeholder gets the same crop and corners, so the thumbnail has the same shape as the
    // final image that replaces it.
    val thumbnail = Glide.with(BaseApplication.getApplication()).load(placeholder).transform(
        MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(radius, 0, type)
        )
    )
    Glide.with(BaseApplication.getApplication()).load(url)
        .transform(
            MultiTransformation(
                CenterCrop(), // 第一步：按比例缩放并裁剪
                RoundedCornersTransformation(radius, 0, type)  // 第二步：应用圆角
            )
        )
        .thumbnail(thumbnail)
        .into(this)
}
