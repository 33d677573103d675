/*
 * Loads the image for one course in the learn widget. It picks the list image or the banner image,
 * depending on whether the service class name contains LearnRemoteServiceV. It makes sure widget
 * folders exist under the files and cache directories. Then it passes the URL, bean, target path,
 * file name, cache folder and context to ExtendAppWidget.loadImg.
 */
package com.brivonia.wzhxl.utils

import android.content.Context
import com.melrenia.des.common.model.AppWidgetCourseBoxBean
import com.melrenia.des.utils.getEmpty
import java.io.File

internal class LearnImageLoader(
    private val type: Class<*>,
    private val context: Context
) : (AppWidgetCourseBoxBean) -> Unit {
    override fun invoke(
        bean: AppWidgetCourseBoxBean
    ) {
        val isListView = type.name.contains("LearnRemoteServiceV")
        val imageNamePrefix = if (isListView) "listView" else "banner"
        val parentPath = "${context.applicationContext.filesDir.absolutePath}${File.separator}widget"
        val parentPathCache = "${context.applicationContext.cacheDir.absolutePath}${File.separator}widget"
        val parentDirectory = File(parentPath)
        // The result of mkdirs is not checked, so a folder that cannot be created shows up only
        // later, when loadImg writes to it.
        if (!parentDirectory.exists()) {
            parentDirectory.mkdirs()
        }
        val parentDirectoryCache = File(parentPathCache)
        if (!parentDirectoryCache.exists()) {
            parentDirectoryCache.mkdirs()
        }
        // For example, a list-view service and courseId 12 give listView_12.png, and the banner
        // case gives banner_12.png. So each course keeps one file per image style.
        val imageName = "${imageNamePrefix}_${bean.courseId.getEmpty()}.png"
        if (isListView) {
            ExtendAppWidget.loadImg(bean.listView, bean, parentPath, imageName, parentDirectoryCache, this@LearnImageLoader.context)
        } else {
            ExtendAppWidget.loadImg(bean.bannerPicture, bean, parentPath, imageName, parentDirectoryCache, this@LearnImageLoader.context)
        }
    }
}
