/*
 * Keeps downloaded courses and their periods in a local object-box store that several users of one
 * device share. Each stored course and period carries a list of user keys. The save functions add
 * the current cached user's key to these lists. The find functions hide a record whose list is
 * non-empty but lacks that key. The removal functions strip the key, and they delete files and
 * records only once no user is left. The status functions work from a course's in-memory periods
 * list, so a find call must fill that list first.
 */
package com.brivonia.wzhxl.ui.main.consult.detail.service

import app.box.BoxManager
import com.brivonia.wzhxl.utils.isVideoDownloaded
import com.melrenia.des.common.UserInfoCache
import com.melrenia.des.common.model.CourseDetailBean
import com.melrenia.des.common.model.PeriodBean
import com.melrenia.des.common.model.PeriodChildBean
import com.melrenia.des.common.uplog.UpLogHelper
import com.melrenia.des.utils.FileSizeUtil
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.delete
import com.melrenia.des.utils.getEmpty
import com.melrenia.des.utils.sortPeriod
import com.melrenia.des.utils.toBooleanNonNull
import com.melrenia.des.utils.toIntOrZero
import com.melrenia.des.utils.toLongOrZero

object LocalCourseStore {
    /**
     * Only the current user's key is removed when the course has a user list; its periods are left
     * as stored and the course stays in the box. A course with no user list has each boxed period
     * passed to deletePeriod and is then removed.
     */
    fun removeCourse(courseId: String) {
        // Returns null for a course tagged with other users only, in which case nothing is
        // changed.
        val findLocalCourseDetail = findLocalCourseDetail(courseId)
        if (findLocalCourseDetail != null) {
            val users = findLocalCourseDetail.listUser
            if (users.isNullOrEmpty().not()) {
                val userKey = UserInfoCache.getCachedUser()?.userKey
                findLocalCourseDetail.listUser = findLocalCourseDetail.listUser?.filter { it != userKey }
                BoxManager.getCourseDetailBox()?.put(findLocalCourseDetail)
            } else {
                if (findLocalCourseDetail.boxPeriods.isNullOrEmpty().not()) {
                    findLocalCourseDetail.boxPeriods?.forEach {
                        deletePeriod(it)
                    }

                }
                BoxManager.getCourseDetailBox()?.remove(findLocalCourseDetail)
            }
        }
    }

    /**
     * Drops the current user's key, using the empty string when no user is cached. For example, a
     * list of ["a","b"] with current user "a" becomes ["b"] and is saved again. A list of ["a"]
     * becomes empty, so the file is deleted and the record removed.
     */
    fun deletePeriod(item: PeriodBean?) {
        item?.let {
            val userKey = UserInfoCache.getCachedUser()?.userKey.getEmpty()
            val isRemove = it.listUser?.contains(userKey)
            it.listUser = it.listUser?.minus(userKey)
            LogUtils.logd("download updatePeriod deletePeriod isRemove=${isRemove}   size=${it.listUser?.size}  ")
            if (it.listUser.isNullOrEmpty().not()) {
                BoxManager.getPeriodBox()?.put(it)
            } else {
                it.filePath?.let { path -> path.delete() }
                it.filePath = null
                it.isDownload = null
                // updateDownloadStatus skips periods with this flag, so a caller still holding
                // this object no longer counts it as downloaded.
                it.isDownByBack = true
                BoxManager.getPeriodBox()?.remove(it)
            }
        }
    }

    /**
     * findLocalPeriodBean returns null for a period owned only by other users, so such a period is
     * left untouched.
     */
    fun deletePeriodById(periodId: Long?) =
        deletePeriod(findLocalPeriodBean(periodId))

    /**
     * Loads the course by its id converted with toLongOrZero and sorts its boxed periods into
     * periods. A course with no user list is returned with every sorted period, downloaded or not.
     * A course with users is returned only to a listed user, with its periods narrowed to
     * downloaded ones that this user may see.
     */
    fun findLocalCourseDetail(
        courseId: String?,
        chapter: Boolean = false,
    ): CourseDetailBean? {
        if (courseId != null) {
            val courseBean = BoxManager.getCourseDetailBox()?.get(courseId.toLongOrZero())
            courseBean?.periods = courseBean?.boxPeriods
            courseBean?.periods = courseBean?.periods?.let { sortPeriod(it) }
            if (courseBean?.listUser.isNullOrEmpty().not()) {
                val isContain = (courseBean?.listUser?.contains(
                    UserInfoCache.getCachedUser()?.userKey
                )).toBooleanNonNull()
                LogUtils.logd("download updatePeriod findLocalCourseDetail size=${courseBean?.listUser?.size}   isContain=${isContain}  ")

                val newPeriods = courseBean?.periods?.filter {
                    val isDownLoad = it.isVideoDownloaded()
                    if (it.listUser.isNullOrEmpty().not()) {
                        val isContainPerion = (it.listUser?.contains(
                            UserInfoCache.getCachedUser()?.userKey
                        )).toBooleanNonNull()
                        LogUtils.logd("download updatePeriod findLocalCourseDetail isContainPerion=${isContainPerion} isDownLoad=${isDownLoad}  periodBean=${it.title}  ")
                        // A period with users survives only if it is downloaded and lists the
                        // current user; a period with no user list needs only to be downloaded.
                        return@filter isDownLoad && isContainPerion
                    } else {
                        return@filter isDownLoad
                    }
                }?.toMutableList()

                // With chapters, the downloaded periods are followed by the periods they name as parent
                if (chapter && !newPeriods.isNullOrEmpty()) {
                    // For example, a kept period whose parentId is 5 pulls in the stored period
                    // whose periodId is 5.
                    courseBean?.periods?.filter { period ->
                        newPeriods.firstOrNull { period.periodId == it.parentId } != null
                    }?.apply {
                        courseBean?.periods = newPeriods + this
                    }
                } else {
                    // Also reached when chapter is true but nothing was kept, so periods becomes
                    // an empty list rather than the full sorted one.
                    newPeriods?.run {
                        courseBean?.periods = this
                    }
                }

                // The period filtering above has already changed the course object even when null
                // is returned here.
                return courseBean?.takeIf { isContain }
            } else {
                return courseBean
            }
        } else {
            return null
        }
    }

    /**
     * Returns the period as stored and skips the child lookup when the current user is listed.
     * Returns null when the period has users but not the current one. A period with no user list
     * has its child relation target copied into period first.
     */
    fun findLocalPeriodBean(periodId: Long?): PeriodBean? {
        if (periodId == null) return null
        val periodBean = BoxManager.getPeriodBox()?.get(periodId)
        LogUtils.logd("findLocalPeriodBean ${periodBean?.listUser?.size}")
        if (periodBean?.listUser.isNullOrEmpty().not()) {
            val isContain = (periodBean?.listUser?.contains(
                UserInfoCache.getCachedUser()?.userKey
            )).toBooleanNonNull()
            if (isContain) {
                LogUtils.logd("findLocalPeriodBean contains ")
                return periodBean
            }
            return null
        } else {
            periodBean?.period = periodBean?.boxPeriodchild?.target
            return periodBean
        }
    }

    /**
     * Each visible course with boxed periods gets periods set to its downloaded, user-visible
     * periods, sorted. A visible course with no boxed periods keeps whatever periods value it
     * already held.
     */
    fun findAllLocalCourses(): List<CourseDetailBean>? {
        val list = BoxManager.getCourseDetailBox()?.query()?.build()?.find()
        // Periods are rebuilt only for courses visible to the current user; the full list is returned
        list?.filter {
            if (it.listUser.isNullOrEmpty().not()) {
                val isContain = (it.listUser?.contains(
                    UserInfoCache.getCachedUser()?.userKey
                )).toBooleanNonNull()
                LogUtils.logd("download updatePeriod size=${it.listUser?.size}   isContain=${isContain}  ")
                isContain
            } else {
                true
            }
        }?.forEach {
            if (it.boxPeriods.isNullOrEmpty().not()) {
                it.periods = it.boxPeriods?.filter {
                    val isDownLoad = it.isVideoDownloaded()
                    if (it.listUser.isNullOrEmpty().not()) {
                        val isContain = (it.listUser?.contains(
                            UserInfoCache.getCachedUser()?.userKey
                        )).toBooleanNonNull()
                        isContain && isContain && isDownLoad
                    } else {
                        isDownLoad
                    }
                }?.toMutableList()
                it.periods = it.periods?.let { periods -> sortPeriod(periods) }
            }
        }
        return list
    }

    /**
     * Only courses whose courseType is "8" are stored. An existing record found by detailid is
     * updated. Otherwise the incoming bean itself becomes the record.
     */
    fun saveCourseDetail(courseDetailBean: CourseDetailBean?) {
        if (courseDetailBean != null && courseDetailBean.courseType == "8") {
            var findLocalCourseDetail =
                BoxManager.getCourseDetailBox()?.get(courseDetailBean.detailid.toLongOrZero())
            val cachedUser = UserInfoCache.getCachedUser()?.userKey
            if (findLocalCourseDetail == null) {
                // Setting boxId to detailid is what lets later get calls with
                // detailid.toLongOrZero() find this record.
                courseDetailBean.boxId = courseDetailBean.detailid.toLongOrZero()
                BoxManager.getCourseDetailBox()?.put(courseDetailBean)
                // The list set after the put is written by the final put at the end of this
                // function.
                if (courseDetailBean.listUser == null) {
                    courseDetailBean.listUser = ArrayList<String>()
                }
                findLocalCourseDetail = courseDetailBean
            }
            if (cachedUser.isNullOrEmpty().not()) {
                if (findLocalCourseDetail.listUser?.contains(cachedUser)
                        .toBooleanNonNull().not()
                ) {
                    // List plus String yields a new list with the key appended, so the field is
                    // replaced rather than mutated.
                    findLocalCourseDetail.listUser = findLocalCourseDetail.listUser.orEmpty() + cachedUser.orEmpty()
                }
            }
            courseDetailBean.periods?.let { periods ->
                periods.forEach { item ->
                    var oldPeriod =
                        findLocalCourseDetail.boxPeriods?.find { it.periodId == item.periodId }
                    // A period already in the box under this id is reused, so a period shared by
                    // several courses keeps one record and one user list.
                    if (oldPeriod == null) {
                        if (BoxManager.getPeriodBox()?.contains(item.periodId.toLongOrZero())
                                .toBooleanNonNull()
                        ) {
                            oldPeriod =
                                BoxManager.getPeriodBox()?.get(item.periodId.toLongOrZero())
                        } else {
                            BoxManager.getPeriodBox()?.put(item)
                            oldPeriod = item
                        }
                    }
                    oldPeriod?.apply {
                        boxDetail?.add(findLocalCourseDetail)
                    }

                    if (oldPeriod?.listUser == null) {
                        oldPeriod?.listUser = ArrayList<String>()
                    }

                    if (cachedUser.isNullOrEmpty().not()) {
                        if (oldPeriod?.listUser?.contains(cachedUser)
                                .toBooleanNonNull().not()
                        ) {
                            oldPeriod?.listUser = oldPeriod?.listUser.orEmpty() + cachedUser.orEmpty()
                        }
                    }
                    BoxManager.getPeriodBox()?.put(oldPeriod)
                    findLocalCourseDetail.boxPeriods?.add(oldPeriod)
                }
            }
            BoxManager.getCourseDetailBox()?.put(findLocalCourseDetail)
        }
    }

    /**
     * Counts periods that are downloaded and not flagged isDownByBack, and sums their sizes. For
     * example, two such periods of 1024 and 2048 bytes give a count of 2 and an amount of 3072.
     * The text is then "已下载2节" followed by "｜" and the formatted 3072.
     */
    fun updateDownloadStatus(item: CourseDetailBean?) {
        var amount = 0L
        var count = 0
        val builder = StringBuilder()
        item?.periods?.forEach {
            val isDown = it.isVideoDownloaded()
            if (isDown && it.isDownByBack.toBooleanNonNull().not()) {
                amount += it.size
                count += 1
            }
        }
        builder.append("${"已下载"}${count}节")
        // The size part is appended only when the summed size is positive, so a zero total shows
        // the count alone.
        if (amount > 0) {
            builder.append(
                "｜${FileSizeUtil.FormetFileSize(amount)}"
            )
        }
        item?.downLoadString = builder.toString()
        item?.downLoadCount = count
    }

    /**
     * Updates each course's status fields in place, then keeps courses with at least one counted
     * period whose canDownload is not 0. A null canDownload passes, while a null entry has a count
     * of 0 and is dropped.
     */
    fun filterDownloadedCourses(
        list: List<CourseDetailBean?>?
    ) = list?.map {
        updateDownloadStatus(it)
        it
    }?.filter {
        it?.downLoadCount.toIntOrZero() > 0 && it?.canDownload != 0
    }

    fun CourseDetailBean?.updateDb() {
        // Keys the record by its course id, so a put replaces any stored record with the same
        // detailid.
        this?.boxId = this?.detailid.toLongOrZero()
        val isSave = BoxManager.getCourseDetailBox()?.put(this)
        LogUtils.logd("download updateDb isSave=${isSave}  ${this?.detailid}")
    }

    /**
     * Stores the child first and links it, then stores the period. Without a course, only that put
     * happens and no user key is added. With a course, the course record is found or created, and
     * both sides are linked and tagged with the current user. Both are then saved, and the two
     * save results are sent to the remote log.
     */
    fun PeriodBean?.savePeriod(courseDetailBean: CourseDetailBean? = null) {
        val child: PeriodChildBean? = this?.period
        if (child != null) {
            BoxManager.getPeriodChildBox()?.put(child)
            this?.boxPeriodchild?.target = child
        }
        val isSave = BoxManager.getPeriodBox()?.put(this)

        if (courseDetailBean != null) {
            var courseDetail = BoxManager.getCourseDetailBox()?.get(courseDetailBean.detailid.toLongOrZero())
            if (courseDetail == null) {
                courseDetailBean.boxId = courseDetailBean.detailid.toLongOrZero()
                BoxManager.getCourseDetailBox()?.put(courseDetailBean)
                // Reads the course back after the put, so the record loaded from the box is the
                // one that gets linked and saved below.
                courseDetail = BoxManager.getCourseDetailBox()
                    ?.get(courseDetailBean.detailid.toLongOrZero())
            }
            if (courseDetail?.listUser == null) {
                courseDetail?.listUser = ArrayList<String>()
            }

            // Added before the user list is set, so the period's first save already carries this
            // course link.
            courseDetail?.boxPeriods?.add(this)

            val cachedUser = UserInfoCache.getCachedUser()?.userKey
            if (cachedUser.isNullOrEmpty().not()) {
                if (courseDetail?.listUser?.contains(cachedUser)
                        .toBooleanNonNull().not()
                ) {
                    courseDetail?.listUser = courseDetail?.listUser.orEmpty() + cachedUser.orEmpty()
                }
            }

            if (this?.listUser == null) {
                this?.listUser = ArrayList<String>()
            }
            if (cachedUser.isNullOrEmpty().not()) {
                if (this?.listUser?.contains(cachedUser)
                        .toBooleanNonNull().not()
                ) {
                    this?.listUser = this?.listUser.orEmpty() + cachedUser.orEmpty()
                }
            }

            this?.boxDetail?.add(courseDetail)
            val isSaveSuc = BoxManager.getPeriodBox()?.put(this)
            val isSaveCourse = BoxManager.getCourseDetailBox()?.put(courseDetail)

            UpLogHelper.appLogWithDefaults(
                "下载成功是否保存成功 节${isSaveSuc} 课${isSaveCourse}",
                "30021"
            )

            LogUtils.logd("download updatePeriod isSave=${isSave} isSaveCourse=${isSaveCourse}  ${this?.periodId}  perioduser=${this?.listUser?.size}  boxUsers=${courseDetail?.listUser?.size} filePath=${this?.filePath} ")
        } else {
            LogUtils.logd("download updatePeriod isSave=${isSave}   ${this?.periodId}  ")
        }
    }
}
