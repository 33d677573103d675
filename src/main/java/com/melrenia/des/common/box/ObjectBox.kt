/*
 * Keeps one lazily built ObjectBox BoxStore for the app, hands out typed boxes from it, and moves
 * old LitePal rows into those boxes. Every box getter calls initBoxStore first and then asks the
 * store for the box, so any of them may be the first to open the database, and each returns null
 * while the store cannot be built. transformDb moves tables in a fixed order: first the
 * PostTagBean table, then courses, periods and period children. Only after that does it rebuild
 * the links between periods, their children and courses, because the links need the rows already
 * in their boxes.
 */
package com.melrenia.des.common.box

import android.util.Log
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.common.model.AppWidgetCourseBoxBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.CAUserBean
import com.melrenia.des.common.model.ConfigBean
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.H5DataBean
import com.melrenia.des.common.model.LibraryBookBean
import com.melrenia.des.common.model.LiveLotteryOpenBean
import com.melrenia.des.common.model.MediWidgetBoxBean
import com.melrenia.des.common.model.MineBannerSaveBean
import com.melrenia.des.common.model.MsgDbBean
import com.melrenia.des.common.model.MsgSaveNumBean
import com.melrenia.des.common.model.MyObjectBox
import com.melrenia.des.common.model.OrderVideoBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.PeriodChildBean
import com.melrenia.des.common.model.PeriodChildMeditionBean
import com.melrenia.des.common.model.PeriodMeditionBean
import com.melrenia.des.common.model.PostTagBean
import com.melrenia.des.common.model.UserInfoBean
import com.melrenia.des.common.model.box.ActivityConfigBean
import com.melrenia.des.common.model.box.PostDiaryBean
import com.melrenia.des.common.model.box.PostTreeBean
import com.melrenia.des.common.model.box.UserTaskBean
import com.melrenia.des.utils.delete
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.isLogin
import com.melrenia.des.utils.newThread
import com.melrenia.des.utils.sortPeriod
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toLongOrZero
import com.melrenia.des.utils.toastException
import org.litepal.LitePal
import io.objectbox.Box
import io.objectbox.BoxStore

/**
 * description : ObjectBox数据库
 */
object ObjectBox {

    /**
     * Stays null until initBoxStore succeeds; the private setter means only this object assigns
     * it.
     */
    var boxStore: BoxStore? = null
        private set
    private var TAG = "ObjectBox"

    fun getTag(): String {
        return TAG
    }

    /**
     * Only fills a box that reports empty, so existing rows are never overwritten. Returns true
     * only when LitePal.findAll gave a non-empty list that was put into the box.
     */
    private fun <T> migrateModelFromLitePal(clazz: Class<T>): Boolean {
        val box = boxStore?.boxFor(clazz)
        if (box?.isEmpty().toBooleanNonNull()) {
            val list = LitePal.findAll(clazz)
            Log.e(TAG, "$TAG LitePal ${clazz.name} ${list?.size}")
            if (!list.isNullOrEmpty()) {
                box?.put(list)
                // Old rows are deleted only after put returns, so a put that throws leaves the
                // LitePal table in place.
                LitePal.deleteAll(clazz)
                return true
            }
        }
        return false
    }

    fun initBoxStore() {
        try {
            // Builds only while boxStore is null, so repeated calls from the getters reuse one
            // store.
            boxStore ?: run {
                boxStore = MyObjectBox.builder().androidContext(BaseApplication.getApplication()).build()
            }
        } catch (e: Exception) {
            toastException(e,"数据库初始化出错")
        }
    }

    fun getActivityConfigBox(): Box<ActivityConfigBean>? {
        initBoxStore()
        return boxStore?.boxFor(ActivityConfigBean::class.java)
    }

    fun getAliPushBox(): Box<AliPushBean>? {
        initBoxStore()
        return boxStore?.boxFor(AliPushBean::class.java)
    }

    fun getAppWidgetCourseBox(): Box<AppWidgetCourseBoxBean>? {
        initBoxStore()
        return boxStore?.boxFor(AppWidgetCourseBoxBean::class.java)
    }

    fun getBgmBox(): Box<BgmBean>? {
        initBoxStore()
        return boxStore?.boxFor(BgmBean::class.java)
    }

    fun getCAUserBox(): Box<CAUserBean>? {
        initBoxStore()
        return boxStore?.boxFor(CAUserBean::class.java)
    }

    fun getConfigBox(): Box<ConfigBean>? {
        initBoxStore()
        return boxStore?.boxFor(ConfigBean::class.java)
    }

    fun getCourseDetailBox(): Box<CourseDetailBean>? {
        initBoxStore()
        return boxStore?.boxFor(CourseDetailBean::class.java)
    }

    fun getH5DataBox(): Box<H5DataBean>? {
        initBoxStore()
        return boxStore?.boxFor(H5DataBean::class.java)
    }

    fun getLibraryBookBox(): Box<LibraryBookBean>? {
        initBoxStore()
        return boxStore?.boxFor(LibraryBookBean::class.java)
    }

    fun getLiveLotteryOpenBox(): Box<LiveLotteryOpenBean>? {
        initBoxStore()
        return boxStore?.boxFor(LiveLotteryOpenBean::class.java)
    }

    fun getMediWidgetBox(): Box<MediWidgetBoxBean>? {
        initBoxStore()
        return boxStore?.boxFor(MediWidgetBoxBean::class.java)
    }

    fun getMineBannerSaveBox(): Box<MineBannerSaveBean>? {
        initBoxStore()
        return boxStore?.boxFor(MineBannerSaveBean::class.java)
    }

    fun getMsgDbBox(): Box<MsgDbBean>? {
        initBoxStore()
        return boxStore?.boxFor(MsgDbBean::class.java)
    }

    fun getMsgSaveNumBox(): Box<MsgSaveNumBean>? {
        initBoxStore()
        return boxStore?.boxFor(MsgSaveNumBean::class.java)
    }

    fun getOrderVideoBox(): Box<OrderVideoBean>? {
        initBoxStore()
        return boxStore?.boxFor(OrderVideoBean::class.java)
    }

    fun getPeriodBox(): Box<PeriodBean>? {
        initBoxStore()
        return boxStore?.boxFor(PeriodBean::class.java)
    }

    fun getPeriodChildBox(): Box<PeriodChildBean>? {
        initBoxStore()
        return boxStore?.boxFor(PeriodChildBean::class.java)
    }

    fun getPeriodChildMeditionBox(): Box<PeriodChildMeditionBean>? {
        initBoxStore()
        return boxStore?.boxFor(PeriodChildMeditionBean::class.java)
    }

    fun getPeriodMeditionBox(): Box<PeriodMeditionBean>? {
        initBoxStore()
        return boxStore?.boxFor(PeriodMeditionBean::class.java)
    }

    fun getUserTaskBox(): Box<UserTaskBean>? {
        initBoxStore()
        return boxStore?.boxFor(UserTaskBean::class.java)
    }

    fun getPostDiaryBox(): Box<PostDiaryBean>? {
        initBoxStore()
        return boxStore?.boxFor(PostDiaryBean::class.java)
    }

    fun getPostTagBox(): Box<PostTagBean>? {
        initBoxStore()
        return boxStore?.boxFor(PostTagBean::class.java)
    }

    fun getPostTreeBox(): Box<PostTreeBean>? {
        initBoxStore()
        return boxStore?.boxFor(PostTreeBean::class.java)
    }

    fun getUserInfoBox(): Box<UserInfoBean>? {
        initBoxStore()
        return boxStore?.boxFor(UserInfoBean::class.java)
    }

    /**
     * The steps read boxStore directly and do not call initBoxStore, so the store needs to be
     * built before this is called.
     */
    fun transformDb() {
        newThread {
            //单表先来
            migrateModelFromLitePal(PostTagBean::class.java)
            //是否需要迁移
            val courseBox = boxStore?.boxFor(CourseDetailBean::class.java)
            // Courses do not go through migrateModelFromLitePal because each one first needs its
            // boxId set from detailid; for example, detailid "42" gives boxId 42 through
            // toLongOrZero.
            val coursesMigrated = if (courseBox?.isEmpty().toBooleanNonNull()) {
                val courses = LitePal.findAll(CourseDetailBean::class.java)
                if (!courses.isNullOrEmpty()) {
                    for (item in courses) {
                        item.boxId = item.detailid.toLongOrZero()
                        Log.e(getTag(), "迁移课程 ${item.name}")
                    }
                    courseBox?.put(courses)
                    LitePal.deleteAll(CourseDetailBean::class.java)
                    true
                } else false
            } else false
            //拿老数据
            val periodsMigrated = migrateModelFromLitePal(PeriodBean::class.java)
            migrateModelFromLitePal(PeriodChildBean::class.java)
            val courseDetailBox = boxStore?.boxFor(CourseDetailBean::class.java)
            val periodBox = boxStore?.boxFor(PeriodBean::class.java)
            val periodChildBox = boxStore?.boxFor(PeriodChildBean::class.java)
            // Both lists are read after all moves, so they include the rows put in this run.
            val periodList = periodBox?.getAll()
            val courseList = courseDetailBox?.getAll()
            if (periodsMigrated && !periodList.isNullOrEmpty()) {
                for (item in periodList) {
                    if (item.sourceType == "8") {
                        // sourceType 为 8 的课节删除本地文件并移除
                        item.playUrl.delete()
                        periodBox?.remove(item)
                    } else {
                        var isGo = false
                        var periodChild: PeriodChildBean? = null
                        // A linear scan finds the first child whose periodId equals the period's;
                        // the child list is read again from the box for every period.
                        for (p in periodChildBox?.getAll().orEmpty()) {
                            isGo = item.periodId == p.periodId
                            if (isGo) {
                                periodChild = p
                                break
                            }
                        }
                        if (isGo && periodChild != null) {
                            // The link is set on both sides and both rows are put, so each entity
                            // stores its own relation target.
                            periodChild.boxPeriod?.target = item
                            periodChildBox?.put(periodChild)
                            item.boxPeriodchild?.target = periodChild
                            periodBox?.put(item)
                        }
                    }
                }
            }
            if (coursesMigrated && !courseList.isNullOrEmpty()) {
                // courseId is compared as a string with detailid, so courseId 42 matches detailid
                // "42". Only sourceType "9" periods qualify, so the sourceType "8" rows removed
                // above can never be picked from this earlier snapshot.
                courseList.forEach { course ->
                    // 过滤出 course id = detailId 且 sourceType = 9 的对象
                    val filteredPeriods = periodList?.filter { period ->
                        period.courseId.toString() == course.detailid && period.sourceType == "9"
                    }
                    filteredPeriods?.forEach {
                        Log.e(getTag(), "迁移课程~课节关联 ${course.name}")
                        // Each matching period gets the course added to its boxDetail and is saved
                        // before the course side is filled.
                        it.boxDetail?.add(course)
                        periodBox?.put(it)
                    }
                    // 如果 filteredPeriods 不是空的，则关联课节并保存课程
                    if (!filteredPeriods.isNullOrEmpty()) {
                        Log.e(getTag(), "迁移课程的课节关联 ${course.name}")
                        // sortPeriod sets the order in which the periods are added to the course's
                        // boxPeriods.
                        val sortedPeriods = sortPeriod(filteredPeriods)
                        course.boxPeriods?.addAll(sortedPeriods)
                        // When a user is logged in, the cached user's userKey, passed through
                        // getEmpty, is appended to listUser, tying the course to that account; the
                        // list is first replaced by a fresh empty list if it was null or empty.
                        if (isLogin()) {
                            if (course.listUser.isNullOrEmpty()) {
                                course.listUser = arrayListOf()
                            }
                            course.listUser = course.listUser.orEmpty() + (UserInfoCache.getCachedUser()?.userKey).getEmpty()
                        }
                        // The course is saved again only when at least one period matched;
                        // otherwise its row keeps the state written by the course move above.
                        courseDetailBox?.put(course)
                    }
                }
            }
        }
    }
}
