/*
 * Holds the app's single ObjectBox BoxStore and hands out typed Box instances for each stored
 * entity class. initBoxStore opens the store from a given Context and seeds one default
 * LocalConfigBean. Every getter first calls ensureStore, which reopens the store from the
 * application context if it is missing or closed, unless close() has been called. The boxStore and
 * closedManually fields are only read and written inside @Synchronized methods on this object, so
 * they share one monitor. Errors never propagate: each method reports them through toastException,
 * and getters return null instead, so callers must handle a null Box.
 */
package app.box

import android.content.Context
import com.melrenia.des.activity.BaseApplication
import com.melrenia.des.common.model.AliPushBean
import com.melrenia.des.common.model.AppWidgetCourseBoxBean
import com.melrenia.des.common.model.BgmBean
import com.melrenia.des.common.model.CAUserBean
import com.melrenia.des.common.model.CertBean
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
import com.melrenia.des.common.model.box.FarmBox
import com.melrenia.des.common.model.box.FunMainBean
import com.melrenia.des.common.model.box.HotKeyBean
import com.melrenia.des.common.model.box.LocalConfigBean
import com.melrenia.des.common.model.box.PostDiaryBean
import com.melrenia.des.common.model.box.PostTreeBean
import com.melrenia.des.common.model.box.UserTaskBean
import com.melrenia.des.common.uplog.PostLogBean
import com.melrenia.des.utils.LogUtils
import com.melrenia.des.utils.toastException
import io.objectbox.Box
import io.objectbox.BoxStore

object BoxManager {

    /**
     * Same shape as every box getter below: call ensureStore, then call boxFor inside a try. A
     * missing store gives null through the safe call, and a thrown error is reported and also
     * gives null.
     */
    @Synchronized
    fun getPostLogBox(): Box<PostLogBean>? {
        ensureStore()
        try {
            // On an open store, boxFor returns the Box for that entity class. If ensureStore could
            // not build a store, boxStore is null and this returns null without throwing.
            return boxStore?.boxFor(PostLogBean::class.java)
        } catch (e: Throwable) {
            // Catches Throwable, not just Exception, so Error subclasses are also turned into a
            // null result.
            toastException(e, "${TAG} 数据库出错  boxPostLog" )
        }
        // Reached only after an error was caught above.
        return null
    }

    /**
     * Returns null when close() has been called and no initBoxStore followed, because ensureStore
     * then leaves boxStore null.
     */
    @Synchronized
    fun getPostTagBox(): Box<PostTagBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(PostTagBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }
    @Synchronized
    fun getPostTreeBox(): Box<PostTreeBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(PostTreeBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }
    @Synchronized
    fun getUserInfoBox(): Box<UserInfoBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(UserInfoBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错 boxUserInfo" )
        }
        return null
    }

    /**
     * After this, ensureStore no longer rebuilds the store, so every getter returns null until
     * initBoxStore is called again. Like the getters, this is synchronized.
     */
    @Synchronized
    fun close() {
        try {
            boxStore?.close()
            // If boxStore.close() throws, this line and the next are skipped, so boxStore keeps
            // the old reference and closedManually stays false.
            boxStore = null
            // Set even when boxStore was already null, so calling close() before any store exists
            // still blocks later automatic reopening.
            closedManually = true
        } catch (e: java.lang.Exception) {
            toastException(e, "${TAG} 数据库初始化出错")
        }
    }

    /**
     * Not synchronized itself, but getLocalConfigBox is. Returns the first entry of all stored
     * LocalConfigBean rows, or a new default that is not saved. For example, with rows [A, B] it
     * returns A; with no store or an empty box it returns LocalConfigBean().
     */
    fun getLocalConfig(): LocalConfigBean {
        val list = getLocalConfigBox()?.all
        if (list.isNullOrEmpty())
            return LocalConfigBean()
        else
            return list.first()
    }


    /**
     * Prefix for the log and error messages in this object.
     */
    private var TAG : String = "ObjectBox"

    /**
     * The one shared store. It is null before initBoxStore or ensureStore succeeds, after close(),
     * and after a closed store has been discarded.
     */
    private var boxStore: BoxStore? = null

    // Set by close() so that ensureStore() does not reopen the store afterwards
    private var closedManually = false

    /**
     * Opens the store from the given context and seeds the local config. It does not reset
     * closedManually. Getters work again because boxStore is set directly, but ensureStore will
     * still not rebuild a store that later reports isClosed.
     */
    @Synchronized
    fun initBoxStore(context: Context) {
        try {
            // A store closed elsewhere is dropped, so a new one is built below.
            if (boxStore?.isClosed == true) {
                LogUtils.logd("$TAG initByBaseApp isClosed=true")
                boxStore  = null
            }
            // Builds only when no store is held, so repeated calls reuse the open store. The
            // application context is passed rather than the caller's context.
            if (boxStore == null) {
                boxStore =
                    MyObjectBox.builder().androidContext(context.applicationContext).build()
            }
            // Make sure a default local config entry exists
            val list = getLocalConfigBox()?.all
            // getLocalConfigBox re-enters this object's monitor through ensureStore. JVM monitors
            // are reentrant, so this nested synchronized call does not deadlock.
            if (list.isNullOrEmpty()) {
                // Seeds one default row only when none exist, so getLocalConfig then finds a
                // stored entry. The safe call skips this if the store could not be built.
                getLocalConfigBox()?.put(LocalConfigBean())
            }
        } catch (e: Throwable) {
            // A build failure leaves boxStore null, so later getters return null until a build
            // succeeds.
            toastException(e, "${TAG} 数据库初始化出错")
        }
    }

    /**
     * Called at the start of every box getter. It is a no-op when an open store is already held.
     */
    @Synchronized
    fun ensureStore() {
        try {
            if (boxStore?.isClosed == true) {
                LogUtils.logd("$TAG initByBaseApp isClosed=true")
                boxStore  = null
            }
            // Rebuilds with BaseApplication.getApplication() as the context because no Context is
            // passed here. The closedManually check keeps this from undoing close().
            if (boxStore == null && !closedManually) {
                boxStore = MyObjectBox.builder().androidContext(BaseApplication.getApplication()).build()
            }
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库初始化出错")
        }
    }

    @Synchronized
    fun getActivityConfigBox(): Box<ActivityConfigBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(ActivityConfigBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }
    @Synchronized
    fun getAliPushBox(): Box<AliPushBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(AliPushBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    @Synchronized
    fun getAppWidgetCourseBox(): Box<AppWidgetCourseBoxBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(AppWidgetCourseBoxBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    @Synchronized
    fun getBgmBox(): Box<BgmBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(BgmBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    @Synchronized
    fun getCAUserBox(): Box<CAUserBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(CAUserBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    @Synchronized
    fun getCertBox(): Box<CertBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(CertBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }


    @Synchronized
    fun getConfigBox(): Box<ConfigBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(ConfigBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }


    @Synchronized
    fun getCourseDetailBox(): Box<CourseDetailBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(CourseDetailBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxCourseDetail" )
        }
        return null
    }

    /**
     * The entity type here is FarmBox rather than a class ending in Bean; otherwise the method
     * works like the other getters.
     */
    @Synchronized
    fun getFarmBox(): Box<FarmBox>? {
        ensureStore()
        try {
            return boxStore?.boxFor(FarmBox::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    @Synchronized
    fun getFunMainBox(): Box<FunMainBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(FunMainBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxFunMain" )
        }
        return null
    }

    @Synchronized
    fun getH5DataBox(): Box<H5DataBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(H5DataBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }


    @Synchronized
    fun getHotKeyBox(): Box<HotKeyBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(HotKeyBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxFunMain" )
        }
        return null
    }

    @Synchronized
    fun getLibraryBookBox(): Box<LibraryBookBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(LibraryBookBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    @Synchronized
    fun getLiveLotteryOpenBox(): Box<LiveLotteryOpenBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(LiveLotteryOpenBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    @Synchronized
    fun getLocalConfigBox(): Box<LocalConfigBean>? {
        // Used by initBoxStore, getLocalConfig and saveLocalConfig, so both seeding and reading
        // the local config depend on this returning non-null.
        ensureStore()
        try {
            return boxStore?.boxFor(LocalConfigBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxLocalConfig" )
        }
        return null
    }

    /**
     * As ObjectBox put does, this inserts the bean when its id is unset and overwrites the row
     * with the same id otherwise. Nothing is saved when the box is null.
     */
    fun saveLocalConfig(localConfigBean: LocalConfigBean) {
        getLocalConfigBox()?.put(localConfigBean)
    }
    @Synchronized
    fun getMediWidgetBox(): Box<MediWidgetBoxBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(MediWidgetBoxBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    @Synchronized
    fun getMineBannerSaveBox(): Box<MineBannerSaveBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(MineBannerSaveBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    @Synchronized
    fun getMsgDbBox(): Box<MsgDbBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(MsgDbBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    @Synchronized
    fun getMsgSaveNumBox(): Box<MsgSaveNumBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(MsgSaveNumBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    @Synchronized
    fun getOrderVideoBox(): Box<OrderVideoBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(OrderVideoBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    /**
     * Like the other getters, it builds nothing itself; any reopening happens only inside
     * ensureStore.
     */
    @Synchronized
    fun getPeriodBox(): Box<PeriodBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(PeriodBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriod" )
        }
        return null
    }

    @Synchronized
    fun getPeriodChildBox(): Box<PeriodChildBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(PeriodChildBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    @Synchronized
    fun getPeriodChildMeditionBox(): Box<PeriodChildMeditionBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(PeriodChildMeditionBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    @Synchronized
    fun getPeriodMeditionBox(): Box<PeriodMeditionBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(PeriodMeditionBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodMediton" )
        }
        return null
    }


    /**
     * Both a failed boxFor and a store shut by close() give null here, so null alone does not tell
     * the caller which case happened.
     */
    @Synchronized
    fun getUserTaskBox(): Box<UserTaskBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(UserTaskBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

    @Synchronized
    fun getPostDiaryBox(): Box<PostDiaryBean>? {
        ensureStore()
        try {
            return boxStore?.boxFor(PostDiaryBean::class.java)
        } catch (e: Throwable) {
            toastException(e, "${TAG} 数据库出错  boxPeriodChildMedition" )
        }
        return null
    }

}
