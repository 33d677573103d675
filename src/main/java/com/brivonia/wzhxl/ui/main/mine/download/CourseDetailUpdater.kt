/*
 * Merges a fetched library book list into the course details held in the shared Ref, copying each
 * matching book's temporary flag and expiry times and storing it through BoxManager, then returns
 * the first argument unchanged.
 */
package com.brivonia.wzhxl.ui.main.mine.download

import app.box.BoxManager
import com.brivonia.wzhxl.model.LibaryBookListBean
import com.melrenia.des.base.BaseResult
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.utils.LogUtils
import kotlin.jvm.internal.Ref

internal class CourseDetailUpdater(
    val listLibary: Ref.ObjectRef<List<CourseDetailBean>>
) : Function2<BaseResult<String>, BaseResult<LibaryBookListBean>, BaseResult<String>> {

    override fun invoke(
        time: BaseResult<String>,
        libaryList: BaseResult<LibaryBookListBean>
    ): BaseResult<String> {
        val list = libaryList.data?.list
        // A null data or list leaves every stored detail as it was.
        list?.let { freshList->
            freshList.forEach { libaryBook->
                val oldBook = listLibary.element.firstOrNull { oldBook ->
                    oldBook.detailid == libaryBook.id
                }
                oldBook?.isTemporary = libaryBook.isTemporary
                oldBook?.expireTime = libaryBook.expireTime
                oldBook?.vipExpireTime = libaryBook.vipExpireTime
                LogUtils.logd("setTimeOut 旧数据, 刷新会员时间 ${oldBook?.name} :${oldBook?.isTemporary}")
                //更新最新的限时数据
                oldBook?.let { updateBook->
                    BoxManager.getCourseDetailBox()?.put(updateBook)
                }
            }
        }
        return time
    }

}
