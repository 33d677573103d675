/*
 * Describes the PeriodBean entity to the ObjectBox runtime. It gives the entity's names and model
 * id and declares one Property per persisted field, plus a virtual column for a to-one link.
 * ObjectBox reads this metadata through the EntityInfo getters, builds cursors through the
 * PeriodBeanCursor factory and asks PeriodBeanIdGetter for each object's id. All members are
 * static and are set up in textual order during class initialisation. So __INSTANCE must exist
 * before the Property fields that take it, and __ALL_PROPERTIES and __ID_PROPERTY must come after
 * the fields they collect.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * 课期
 */
public final class PeriodBean_ implements EntityInfo<PeriodBean> {

    /**
     * __DB_NAME and __ENTITY_NAME hold the same text, but getDbName and getEntityName return them
     * separately, so editing one leaves the other unchanged.
     */
    public static final String __DB_NAME = "PeriodBean";
    /**
     * Returned by getEntityId; ObjectBox matches it against the entity id recorded in its model,
     * so it is not a free choice.
     */
    public static final int __ENTITY_ID = 11;
    public static final String __ENTITY_NAME = "PeriodBean";
    public static final Class<PeriodBean> __ENTITY_CLASS = PeriodBean.class;
    /**
     * One shared factory, handed out by getCursorFactory, that ObjectBox uses to create the
     * PeriodBeanCursor instances through which PeriodBean objects are read and written.
     */
    public static final CursorFactory<PeriodBean> __CURSOR_FACTORY = new PeriodBeanCursor.Factory();

    /**
     * A single stateless getter is enough because getId keeps no state between calls; getIdGetter
     * returns this same instance every time.
     */
    static final PeriodBeanIdGetter __ID_GETTER = new PeriodBeanIdGetter();

    /**
     * Returns the array declared further down. By the time any instance method can run, class
     * initialisation has finished, so the array is fully populated even though its declaration
     * comes later.
     */
    @Override
    public Property<PeriodBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<PeriodBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PeriodBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<PeriodBean> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns periodId through its alias; periodId is the only property whose constructor passes
     * true for the id flag.
     */
    @Override
    public Property<PeriodBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Created before any Property field because each Property constructor receives it as its
     * owning entity. Declared below them, it would still be null while they are built.
     */
    public final static PeriodBean_ __INSTANCE = new PeriodBean_();

    /**
     * periodId
     */
    public final static Property<PeriodBean> periodId = new Property<PeriodBean>(__INSTANCE, 0, 6, Long.class, "periodId", true, "periodId");

    /**
     * Each Property takes the owner, its ordinal (its index in __ALL_PROPERTIES), its model
     * property id, the Java type and the field name. For courseId both numbers are 1, but most
     * pairs differ, for example mottoBtnName has ordinal 8 and id 92. The two numbers must
     * therefore not be swapped or derived from each other.
     */
    public final static Property<PeriodBean> courseId = new Property<PeriodBean>(__INSTANCE, 1, 1, String.class, "courseId");

    public final static Property<PeriodBean> coverPicture = new Property<PeriodBean>(__INSTANCE, 2, 2, String.class, "coverPicture");

    /**
     * long.class here, unlike Long.class on periodId or totalPlayTime, declares a primitive field
     * type that cannot hold null. The same applies to mediaType (int), playTime and size (long)
     * and isDownByBack (boolean).
     */
    public final static Property<PeriodBean> duration = new Property<PeriodBean>(__INSTANCE, 3, 4, long.class, "duration");

    public final static Property<PeriodBean> isFree = new Property<PeriodBean>(__INSTANCE, 4, 7, Integer.class, "isFree");

    /**
     * lastPlay, locked, userOwn and buyed use the boxed Boolean type, so the field may also be
     * null, unlike the primitive boolean of isDownByBack.
     */
    public final static Property<PeriodBean> lastPlay = new Property<PeriodBean>(__INSTANCE, 5, 8, Boolean.class, "lastPlay");

    public final static Property<PeriodBean> locked = new Property<PeriodBean>(__INSTANCE, 6, 9, Boolean.class, "locked");

    public final static Property<PeriodBean> mediaType = new Property<PeriodBean>(__INSTANCE, 7, 10, int.class, "mediaType");

    public final static Property<PeriodBean> mottoBtnName = new Property<PeriodBean>(__INSTANCE, 8, 92, String.class, "mottoBtnName");

    public final static Property<PeriodBean> ordinal = new Property<PeriodBean>(__INSTANCE, 9, 16, Integer.class, "ordinal");

    public final static Property<PeriodBean> parentId = new Property<PeriodBean>(__INSTANCE, 10, 17, Long.class, "parentId");

    public final static Property<PeriodBean> playNum = new Property<PeriodBean>(__INSTANCE, 11, 18, String.class, "playNum");

    public final static Property<PeriodBean> playTime = new Property<PeriodBean>(__INSTANCE, 12, 19, long.class, "playTime");

    public final static Property<PeriodBean> status = new Property<PeriodBean>(__INSTANCE, 13, 22, Integer.class, "status");

    public final static Property<PeriodBean> studyNum = new Property<PeriodBean>(__INSTANCE, 14, 23, Integer.class, "studyNum");

    public final static Property<PeriodBean> title = new Property<PeriodBean>(__INSTANCE, 15, 24, String.class, "title");

    public final static Property<PeriodBean> totalPlayTime = new Property<PeriodBean>(__INSTANCE, 16, 25, Long.class, "totalPlayTime");

    public final static Property<PeriodBean> canDownload = new Property<PeriodBean>(__INSTANCE, 17, 26, Integer.class, "canDownload");

    public final static Property<PeriodBean> courseListView = new Property<PeriodBean>(__INSTANCE, 18, 27, String.class, "courseListView");
    public final static Property<PeriodBean> courseName = new Property<PeriodBean>(__INSTANCE, 19, 28, String.class, "courseName");

    public final static Property<PeriodBean> businessType = new Property<PeriodBean>(__INSTANCE, 20, 29, Integer.class, "businessType");

    public final static Property<PeriodBean> courseType = new Property<PeriodBean>(__INSTANCE, 21, 31, String.class, "courseType");

    public final static Property<PeriodBean> coverURL = new Property<PeriodBean>(__INSTANCE, 22, 32, String.class, "coverURL");

    public final static Property<PeriodBean> packageId = new Property<PeriodBean>(__INSTANCE, 23, 34, String.class, "packageId");

    public final static Property<PeriodBean> playUrl = new Property<PeriodBean>(__INSTANCE, 24, 35, String.class, "playUrl");

    public final static Property<PeriodBean> shelfPicture = new Property<PeriodBean>(__INSTANCE, 25, 36, String.class, "shelfPicture");

    public final static Property<PeriodBean> size = new Property<PeriodBean>(__INSTANCE, 26, 37, long.class, "size");

    public final static Property<PeriodBean> showOrdinal = new Property<PeriodBean>(__INSTANCE, 27, 52, String.class, "showOrdinal");

    public final static Property<PeriodBean> catalogTitle = new Property<PeriodBean>(__INSTANCE, 28, 54, String.class, "catalogTitle");

    public final static Property<PeriodBean> courseTeacher = new Property<PeriodBean>(__INSTANCE, 29, 55, String.class, "courseTeacher");

    public final static Property<PeriodBean> needFinish = new Property<PeriodBean>(__INSTANCE, 30, 58, String.class, "needFinish");

    public final static Property<PeriodBean> showType = new Property<PeriodBean>(__INSTANCE, 31, 60, Integer.class, "showType");

    public final static Property<PeriodBean> userOwn = new Property<PeriodBean>(__INSTANCE, 32, 61, Boolean.class, "userOwn");

    /**
     * 是否已下载
     */
    public final static Property<PeriodBean> isDownload = new Property<PeriodBean>(__INSTANCE, 33, 66, Integer.class, "isDownload");

    /**
     * 下载地址
     */
    public final static Property<PeriodBean> filePath = new Property<PeriodBean>(__INSTANCE, 34, 70, String.class, "filePath");

    /**
     * 在后台是否是下载状态
     */
    public final static Property<PeriodBean> isDownByBack = new Property<PeriodBean>(__INSTANCE, 35, 71, boolean.class, "isDownByBack");

    /**
     * 冥想id
     */
    public final static Property<PeriodBean> meditationId = new Property<PeriodBean>(__INSTANCE, 36, 72, Long.class, "meditationId");

    /**
     * 文件大小
     */
    public final static Property<PeriodBean> fileSize = new Property<PeriodBean>(__INSTANCE, 37, 73, Long.class, "fileSize");

    /**
     * 父冥想名称
     */
    public final static Property<PeriodBean> parentMeditationName = new Property<PeriodBean>(__INSTANCE, 38, 74, String.class, "parentMeditationName");

    /**
     * 背景图
     */
    public final static Property<PeriodBean> background = new Property<PeriodBean>(__INSTANCE, 39, 75, String.class, "background");

    /**
     * 方形图
     */
    public final static Property<PeriodBean> squarePicture = new Property<PeriodBean>(__INSTANCE, 40, 76, String.class, "squarePicture");

    public final static Property<PeriodBean> sourceType = new Property<PeriodBean>(__INSTANCE, 41, 77, String.class, "sourceType");

    /**
     * 学习完成的提示语
     */
    public final static Property<PeriodBean> finishNotice = new Property<PeriodBean>(__INSTANCE, 42, 78, String.class, "finishNotice");

    public final static Property<PeriodBean> videoId = new Property<PeriodBean>(__INSTANCE, 43, 81, String.class, "videoId");

    /**
     * 草稿
     */
    public final static Property<PeriodBean> periodDraft = new Property<PeriodBean>(__INSTANCE, 44, 82, String.class, "periodDraft");

    public final static Property<PeriodBean> scheduleId = new Property<PeriodBean>(__INSTANCE, 45, 83, String.class, "scheduleId");
    public final static Property<PeriodBean> taskname = new Property<PeriodBean>(__INSTANCE, 46, 84, String.class, "taskname");
    public final static Property<PeriodBean> scheduleday = new Property<PeriodBean>(__INSTANCE, 47, 85, String.class, "scheduleday");


    public final static Property<PeriodBean> buyed = new Property<PeriodBean>(__INSTANCE, 48, 86, Boolean.class, "buyed");
    public final static Property<PeriodBean> userdetailid = new Property<PeriodBean>(__INSTANCE, 49, 87, String.class, "userdetailid");
    public final static Property<PeriodBean> stageId = new Property<PeriodBean>(__INSTANCE, 50, 88, String.class, "stageId");
    public final static Property<PeriodBean> taskId = new Property<PeriodBean>(__INSTANCE, 51, 89, String.class, "taskId");
    public final static Property<PeriodBean> jumpUrl = new Property<PeriodBean>(__INSTANCE, 52, 90, String.class, "jumpUrl");

    /**
     * listUser and subChapterIds are the only properties declared with the raw List type rather
     * than a scalar or String.
     */
    public final static Property<PeriodBean> listUser = new Property<PeriodBean>(__INSTANCE, 53, 91, List.class, "listUser");

    public final static Property<PeriodBean> subChapterIds = new Property<PeriodBean>(__INSTANCE, 54, 93, List.class, "subChapterIds");

    // Virtual property holding the target id of the to-one relation
    public final static Property<PeriodBean> boxPeriodchildId = new Property<PeriodBean>(__INSTANCE, 55, 79, long.class, "boxPeriodchildId", true);

    /**
     * Lists every property in ordinal order, from periodId at index 0 to boxPeriodchildId at index
     * 55, 56 entries in all. Each property's ordinal equals its position here, so a property added
     * at the end would take ordinal 56 and its own model id. It must be declared above this array,
     * or the array would capture null.
     */
    public final static Property<PeriodBean>[] __ALL_PROPERTIES = new Property[]{
            periodId,
            courseId,
            coverPicture,
            duration,
            isFree,
            lastPlay,
            locked,
            mediaType,
            mottoBtnName,
            ordinal,
            parentId,
            playNum,
            playTime,
            status,
            studyNum,
            title,
            totalPlayTime,
            canDownload,
            courseListView,
            courseName,
            businessType,
            courseType,
            coverURL,
            packageId,
            playUrl,
            shelfPicture,
            size,
            showOrdinal,
            catalogTitle,
            courseTeacher,
            needFinish,
            showType,
            userOwn,
            isDownload,
            filePath,
            isDownByBack,
            meditationId,
            fileSize,
            parentMeditationName,
            background,
            squarePicture,
            sourceType,
            finishNotice,
            videoId,
            periodDraft,
            scheduleId,
            taskname,
            scheduleday,
            buyed,
            userdetailid,
            stageId,
            taskId,
            jumpUrl,
            listUser,
            subChapterIds,
            boxPeriodchildId
    };
    /**
     * Declared after periodId, so it copies an already initialised reference; placed above
     * periodId, it would be null.
     */
    public final static Property<PeriodBean> __ID_PROPERTY = periodId;

    /**
     * Describes the to-one link from a PeriodBean to a single PeriodChildBean, whose target id
     * lives in the virtual boxPeriodchildId column declared above.
     */
    public final static RelationInfo<PeriodBean, PeriodChildBean> boxPeriodchild = new RelationInfo<>(__INSTANCE, PeriodChildBean_.__INSTANCE, boxPeriodchildId,
            new ToOneGetter<PeriodBean, PeriodChildBean>() {
                @Override
                public ToOne<PeriodChildBean> getToOne(PeriodBean entity) {
                    // Gives ObjectBox the entity's own ToOne holder, through which it reads or
                    // sets the linked PeriodChildBean for that object.
                    return entity.getBoxPeriodchild();
                }
            });

    // Backlink: 6 is the id of the to-one relation on CourseDetailBean
    public static final RelationInfo<PeriodBean, CourseDetailBean> boxDetail = new RelationInfo<>(__INSTANCE, CourseDetailBean_.__INSTANCE, new ToManyGetter<PeriodBean, CourseDetailBean>() {
        // Returns the entity's list of CourseDetailBean objects whose to-one relation points at
        // this period. ObjectBox resolves that relation from the CourseDetailBean side; PeriodBean
        // has no column for it.
        @Override
        public List<CourseDetailBean> getToMany(PeriodBean periodBean) {
            return periodBean.getBoxDetail();
        }
    }, 6);

    /**
     * Lets ObjectBox read the id of any PeriodBean without reflection, for example when a put must
     * decide between insert and update.
     */
    static final class PeriodBeanIdGetter implements IdGetter<PeriodBean> {
        @Override
        public long getId(PeriodBean object) {
            Long id = object.getPeriodId();
            // A null periodId is reported as 0, which ObjectBox treats as a new object that is
            // assigned an id on put. For example, a bean with periodId null yields 0, and one with
            // 42L yields 42.
            return null != id ? id : 0;
        }
    }

}
