/*
 * Refreshes home-screen widget data from VoiceManage's current course, but only when a user is
 * logged in. Course type "5" replaces the user's stored library book rows with one entry for the
 * current course and period, then refreshes the book widget. Any other type rebuilds the learning
 * widget's course list in ObjectBox, with the current course first and the previously stored
 * courses after it. Each branch runs only if its widget is installed.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import com.brivonia.wzhxl.utils.ExtendAppWidget
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.AppWidgetCourseBoxBean
import com.melrenia.des.common.model.LibraryBookBean
import com.melrenia.des.common.model.LibraryBookBean_
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.toIntOrZero
import app.box.BoxManager
import io.objectbox.query.QueryBuilder
import java.util.ArrayList

object UpdateAppWidgetAction: () -> Unit {
    override fun invoke() {
        if(isLogin()){
            val bean = UserInfoCache.getCachedUser()
            val userKey = bean?.userKey
            val manage = VoiceManage
            // A null course detail fails this comparison, so playback with no course detail falls
            // into the learning branch.
            if (manage.currentCourseDetail()?.courseType == "5") {
                val appWidget = ExtendAppWidget
                if (appWidget.isInstallBook()) {
                    val boxStore = BoxManager.getLibraryBookBox()
                    // Matches the user key case-insensitively; if the box is unavailable, each box
                    // step is skipped through the safe calls.
                    val libraryBookBeans = boxStore?.query()
                        ?.equal(LibraryBookBean_.userkey, userKey, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                        ?.build()?.find()
                    // Deleting before the put leaves this user with just the one new book row.
                    boxStore?.remove(libraryBookBeans)
                    val bookBean = LibraryBookBean()
                    bookBean.courseId = manage.currentCourseDetail()?.detailid
                    bookBean.coverPicture = manage.currentCourseDetail()?.shelfPicture
                    bookBean.name = manage.currentPeriod()?.title
                    bookBean.userkey = userKey
                    bookBean.periodId = manage.currentPeriod()?.periodId
                    boxStore?.put(bookBean)
                    appWidget.updateWidgetBook(BaseApplication.getApplication())
                }
            } else {
                // 学习数据
                if (ExtendAppWidget.isInstallLearn()) {
                    val boxStoreLearn = BoxManager.getAppWidgetCourseBox()
                    // Snapshot of the stored courses, taken before the removeAll below so that the
                    // earlier list can be merged back in.
                    val boxStoreLearnData = boxStoreLearn?.all
                    val boxStoreLearnDataUpdate = BoxManager.getAppWidgetCourseBox()
                    boxStoreLearnDataUpdate?.removeAll()
                    // 当前课程
                    val currentCourse = AppWidgetCourseBoxBean()
                    currentCourse.bannerPicture = manage.currentCourseDetail()?.bannerPicture
                    currentCourse.businessType = toIntOrZero(manage.currentCourseDetail()?.businessType).toString()
                    currentCourse.courseId = manage.currentCourseDetail()?.detailid
                    currentCourse.name = manage.currentCourseDetail()?.name
                    currentCourse.finishNum = manage.currentCourseDetail()?.finishNum
                    currentCourse.requiredPeriodNum = toIntOrZero(manage.currentCourseDetail()?.periodNum).toString()
                    currentCourse.listView = manage.currentCourseDetail()?.listView
                    val learnDataList: ArrayList<AppWidgetCourseBoxBean> = ArrayList()
                    // The current course goes in first, so it sits at index 0 of the list.
                    learnDataList.add(currentCourse)
                    if (!boxStoreLearnData.isNullOrEmpty()) {
                        for (course in boxStoreLearnData) {
                            // Courses with a different id are copied over in stored order. A
                            // stored row matching the current id is not duplicated but lends its
                            // listView and banner. Example: stored [A, B] with current B gives [B,
                            // A], with B carrying its stored listView and banner.
                            if (currentCourse.courseId != course.courseId) {
                                val otherCourse = AppWidgetCourseBoxBean()
                                otherCourse.bannerPicture = course.bannerPicture
                                otherCourse.listView = course.listView
                                otherCourse.businessType = course.businessType
                                otherCourse.courseId = course.courseId
                                otherCourse.name = course.name
                                otherCourse.finishNum = course.finishNum
                                otherCourse.requiredPeriodNum = course.requiredPeriodNum
                                learnDataList.add(otherCourse)
                            } else {    // 如果本地有当前课，则记录当前课进入相关数据
                                currentCourse.listView = course.listView
                                currentCourse.bannerPicture = course.bannerPicture
                            }
                        }
                    }
                    // Clears the in-memory list on ExtendAppWidget before the new list is written
                    // and pushed.
                    ExtendAppWidget.listLearn.clear()
                    val boxStoreLearnDataAdd = BoxManager.getAppWidgetCourseBox()
                    boxStoreLearnDataAdd?.put(learnDataList)
                    ExtendAppWidget.updateLearnData(BaseApplication.getApplication(), learnDataList)
                }
            }
        }
    }
}
