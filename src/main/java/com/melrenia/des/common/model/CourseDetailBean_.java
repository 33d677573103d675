/*
 * Describes the CourseDetailBean entity to ObjectBox. It lists 37 properties with their positions,
 * model ids and types, names boxId as the id, and hands the store CourseDetailBeanCursor.Factory
 * for writes plus an id getter that maps a null boxId to 0. It also declares boxPeriods, a to-many
 * relation to PeriodBean read through the entity's getBoxPeriods. The cursor copies each
 * Property's model id when its class loads, so these fields are the single source of column ids.
 * Static fields initialise top to bottom, which is why __INSTANCE precedes every Property and the
 * array follows them.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;

import java.util.List;

public final class CourseDetailBean_ implements EntityInfo<CourseDetailBean> {

    public static final String __DB_NAME = "CourseDetailBean";
    public static final int __ENTITY_ID = 10;
    public static final String __ENTITY_NAME = "CourseDetailBean";
    public static final Class<CourseDetailBean> __ENTITY_CLASS = CourseDetailBean.class;
    /**
     * The store uses this factory to build a CourseDetailBeanCursor whenever it needs to write
     * this entity.
     */
    public static final CursorFactory<CourseDetailBean> __CURSOR_FACTORY = new CourseDetailBeanCursor.Factory();
    /**
     * Also read by CourseDetailBeanCursor as its ID_GETTER, so both report the same id.
     */
    static final CourseDetailBeanIdGetter __ID_GETTER = new CourseDetailBeanIdGetter();
    /**
     * Must precede the Property fields, each of which names this instance as its owner.
     */
    public static final CourseDetailBean_ __INSTANCE = new CourseDetailBean_();
    /**
     * Position 0, model id 26: the position orders __ALL_PROPERTIES, while the model id is the
     * column id the cursor passes to the store.
     */
    public static final Property<CourseDetailBean> detailid = new Property<>(__INSTANCE, 0, 26, String.class,
            "detailid");
    public static final Property<CourseDetailBean> bannerPicture = new Property<>(__INSTANCE, 1, 1, String.class,
            "bannerPicture");
    public static final Property<CourseDetailBean> businessType = new Property<>(__INSTANCE, 2, 2, Integer.class,
            "businessType");
    public static final Property<CourseDetailBean> buyed = new Property<>(__INSTANCE, 3, 5, Boolean.class, "buyed");
    public static final Property<CourseDetailBean> courseTeacher = new Property<>(__INSTANCE, 4, 14, String.class,
            "courseTeacher");
    public static final Property<CourseDetailBean> courseType = new Property<>(__INSTANCE, 5, 15, String.class,
            "courseType");
    /**
     * Model ids need not rise with position: here position 6 maps to 75, while position 7 maps to
     * 19.
     */
    public static final Property<CourseDetailBean> courseUpdateTimeText = new Property<>(__INSTANCE, 6, 75,
            String.class, "courseUpdateTimeText");
    public static final Property<CourseDetailBean> dailyId = new Property<>(__INSTANCE, 7, 19, String.class, "dailyId");
    public static final Property<CourseDetailBean> free = new Property<>(__INSTANCE, 8, 76, Boolean.class, "free");
    public static final Property<CourseDetailBean> canDownload = new Property<>(__INSTANCE, 9, 30, Integer.class,
            "canDownload");
    public static final Property<CourseDetailBean> listView = new Property<>(__INSTANCE, 10, 31, String.class,
            "listView");
    public static final Property<CourseDetailBean> name = new Property<>(__INSTANCE, 11, 34, String.class, "name");
    public static final Property<CourseDetailBean> packageId = new Property<>(__INSTANCE, 12, 38, String.class,
            "packageId");
    public static final Property<CourseDetailBean> periodNum = new Property<>(__INSTANCE, 13, 41, Integer.class,
            "periodNum");
    public static final Property<CourseDetailBean> trainStageId = new Property<>(__INSTANCE, 14, 45, String.class,
            "trainStageId");
    public static final Property<CourseDetailBean> shareDesc = new Property<>(__INSTANCE, 15, 47, String.class,
            "shareDesc");
    public static final Property<CourseDetailBean> sharePicture = new Property<>(__INSTANCE, 16, 48, String.class,
            "sharePicture");
    public static final Property<CourseDetailBean> shareTitle = new Property<>(__INSTANCE, 17, 49, String.class,
            "shareTitle");
    public static final Property<CourseDetailBean> shelfPicture = new Property<>(__INSTANCE, 18, 50, String.class,
            "shelfPicture");
    public static final Property<CourseDetailBean> totalPlayNum = new Property<>(__INSTANCE, 19, 54, Integer.class,
            "totalPlayNum");
    public static final Property<CourseDetailBean> author = new Property<>(__INSTANCE, 20, 58, String.class, "author");
    public static final Property<CourseDetailBean> finishNum = new Property<>(__INSTANCE, 21, 72, String.class,
            "finishNum");
    public static final Property<CourseDetailBean> expireTime = new Property<>(__INSTANCE, 22, 74, String.class,
            "expireTime");
    public static final Property<CourseDetailBean> createTime = new Property<>(__INSTANCE, 23, 67, String.class,
            "createTime");
    public static final Property<CourseDetailBean> enableClassEntrance = new Property<>(__INSTANCE, 24, 68,
            String.class, "enableClassEntrance");
    public static final Property<CourseDetailBean> sceneCode = new Property<>(__INSTANCE, 25, 69, String.class,
            "sceneCode");
    /**
     * Boolean.TYPE marks a primitive boolean, so isStart has no null case and the cursor always
     * writes it as 1 or 0.
     */
    public static final Property<CourseDetailBean> isStart = new Property<>(__INSTANCE, 26, 70, Boolean.TYPE,
            "isStart");
    /**
     * The extra true and name flag boxId as the id property, even though it sits at position 27
     * rather than first.
     */
    public static final Property<CourseDetailBean> boxId = new Property<>(__INSTANCE, 27, 71, Long.class, "boxId",
            true, "boxId");
    /**
     * Typed as List; this is the string list the cursor writes through collectStringList.
     */
    public static final Property<CourseDetailBean> listUser = new Property<>(__INSTANCE, 28, 73, List.class,
            "listUser");
    public static final Property<CourseDetailBean> replaceName = new Property<>(__INSTANCE, 29, 77, String.class,
            "replaceName");
    /**
     * Holds a String despite the flag-like name, so the cursor writes it with the other string
     * columns.
     */
    public static final Property<CourseDetailBean> isTemporary = new Property<>(__INSTANCE, 30, 78, String.class,
            "isTemporary");
    public static final Property<CourseDetailBean> vipExpireTime = new Property<>(__INSTANCE, 31, 79, String.class,
            "vipExpireTime");
    public static final Property<CourseDetailBean> vipExpireTimeString = new Property<>(__INSTANCE, 32, 80,
            String.class, "vipExpireTimeString");
    /**
     * From here on the types are primitive int and long, so these columns always carry a value.
     */
    public static final Property<CourseDetailBean> vipExpireTimeState = new Property<>(__INSTANCE, 33, 81, Integer.TYPE,
            "vipExpireTimeState");
    public static final Property<CourseDetailBean> serveTimeSaveVersion = new Property<>(__INSTANCE, 34, 85, Long.TYPE,
            "serveTimeSaveVersion");
    public static final Property<CourseDetailBean> localTimeSaveVersion = new Property<>(__INSTANCE, 35, 86, Long.TYPE,
            "localTimeSaveVersion");
    public static final Property<CourseDetailBean> updateDataVersion = new Property<>(__INSTANCE, 36, 87, Long.TYPE,
            "updateDataVersion");
    /**
     * Order must match each position argument, 0 to 36; building the array before any of these
     * fields were set would put null into it.
     */
    public static final Property<CourseDetailBean>[] __ALL_PROPERTIES = new Property[]{
            detailid,
            bannerPicture,
            businessType,
            buyed,
            courseTeacher,
            courseType,
            courseUpdateTimeText,
            dailyId,
            free,
            canDownload,
            listView,
            name,
            packageId,
            periodNum,
            trainStageId,
            shareDesc,
            sharePicture,
            shareTitle,
            shelfPicture,
            totalPlayNum,
            author,
            finishNum,
            expireTime,
            createTime,
            enableClassEntrance,
            sceneCode,
            isStart,
            boxId,
            listUser,
            replaceName,
            isTemporary,
            vipExpireTime,
            vipExpireTimeString,
            vipExpireTimeState,
            serveTimeSaveVersion,
            localTimeSaveVersion,
            updateDataVersion
    };
    /**
     * Points at boxId, so getIdProperty and the cursor's key both refer to the same column.
     */
    public static final Property<CourseDetailBean> __ID_PROPERTY = boxId;
    /**
     * Relation id 4 links each course to many PeriodBean objects. The anonymous getter returns the
     * entity's own list, the same one the cursor syncs through checkApplyToManyToDb.
     */
    public static final RelationInfo<CourseDetailBean, PeriodBean> boxPeriods = new RelationInfo<>(__INSTANCE,
            PeriodBean_.__INSTANCE, new ToManyGetter<CourseDetailBean, PeriodBean>() {
        @Override
        public List<PeriodBean> getToMany(CourseDetailBean entity) {
            return entity.getBoxPeriods();
        }
    }, 4);

    @Override
    public Property<CourseDetailBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CourseDetailBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<CourseDetailBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<CourseDetailBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Class<CourseDetailBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * A null boxId yields 0, which ObjectBox reads as an entity not yet put; the cursor's final
     * write then assigns a real id.
     */
    static final class CourseDetailBeanIdGetter implements IdGetter<CourseDetailBean> {
        public long getId(CourseDetailBean entity) {
            Long id = entity.getBoxId();
            return id != null ? id : 0;
        }
    }
}
