/*
 * Describes the PeriodMeditionBean entity to ObjectBox. It lists each stored property with its
 * ordinal, model id, Java type and name, and names periodId as the key. It also declares a to-one
 * and a to-many relation. Static fields are built in the order they appear, so __INSTANCE exists
 * before any Property or RelationInfo that refers to it. The EntityInfo getters just return these
 * shared static objects. The nested id getter maps a missing periodId to 0.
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

public final class PeriodMeditionBean_ implements EntityInfo<PeriodMeditionBean> {

    public static final String __DB_NAME = "PeriodMeditionBean";
    /**
     * getEntityId returns the literal 16 rather than this constant, so any change to the entity id
     * must be made in both places.
     */
    public static final int __ENTITY_ID = 16;
    public static final String __ENTITY_NAME = "PeriodMeditionBean";
    public static final Class<PeriodMeditionBean> __ENTITY_CLASS = PeriodMeditionBean.class;
    /**
     * The factory creates the cursor that reads and writes PeriodMeditionBean rows for a
     * transaction.
     */
    public static final CursorFactory<PeriodMeditionBean> __CURSOR_FACTORY = new PeriodMeditionBeanCursor.Factory();
    /**
     * Package-private, so code in the same package can read ids through this single shared
     * instance.
     */
    static final PeriodMeditionBeanIdGetter __ID_GETTER = new PeriodMeditionBeanIdGetter();
    /**
     * This must stay above the Property fields, because static initializers run top to bottom.
     * Moved below them, each Property would receive a null entity.
     */
    public static final PeriodMeditionBean_ __INSTANCE = new PeriodMeditionBean_();

    /**
     * The arguments are the ordinal (the position in __ALL_PROPERTIES), the model id, the Java
     * type and the name. The trailing true and "periodId" mark this field as the key and give its
     * database name.
     */
    public static final Property<PeriodMeditionBean> periodId = new Property<>(__INSTANCE, 0, 1, Long.class, "periodId", true, "periodId");
    public static final Property<PeriodMeditionBean> courseId = new Property<>(__INSTANCE, 1, 2, String.class, "courseId");
    public static final Property<PeriodMeditionBean> coverPicture = new Property<>(__INSTANCE, 2, 3, String.class, "coverPicture");
    /**
     * Ordinal and model id differ here: duration is ordinal 3 but id 5. Ids 4 and 6 belong to no
     * property, so ids must never be derived from ordinals.
     */
    public static final Property<PeriodMeditionBean> duration = new Property<>(__INSTANCE, 3, 5, long.class, "duration");
    /**
     * Boxed types such as Integer can hold null, while primitives such as long in duration always
     * carry a value.
     */
    public static final Property<PeriodMeditionBean> isFree = new Property<>(__INSTANCE, 4, 7, Integer.class, "isFree");
    public static final Property<PeriodMeditionBean> lastPlay = new Property<>(__INSTANCE, 5, 8, Boolean.class, "lastPlay");
    public static final Property<PeriodMeditionBean> locked = new Property<>(__INSTANCE, 6, 9, Boolean.class, "locked");
    public static final Property<PeriodMeditionBean> mediaType = new Property<>(__INSTANCE, 7, 10, int.class, "mediaType");
    /**
     * Ordinals follow declaration order, not id order. mottoBtnName is ordinal 8 but carries id
     * 85, which is higher than any id around it.
     */
    public static final Property<PeriodMeditionBean> mottoBtnName = new Property<>(__INSTANCE, 8, 85, String.class, "mottoBtnName");
    public static final Property<PeriodMeditionBean> ordinal = new Property<>(__INSTANCE, 9, 16, Integer.class, "ordinal");
    public static final Property<PeriodMeditionBean> parentId = new Property<>(__INSTANCE, 10, 17, Long.class, "parentId");
    public static final Property<PeriodMeditionBean> playNum = new Property<>(__INSTANCE, 11, 18, String.class, "playNum");
    public static final Property<PeriodMeditionBean> playTime = new Property<>(__INSTANCE, 12, 19, long.class, "playTime");
    public static final Property<PeriodMeditionBean> status = new Property<>(__INSTANCE, 13, 22, Integer.class, "status");
    public static final Property<PeriodMeditionBean> studyNum = new Property<>(__INSTANCE, 14, 23, Integer.class, "studyNum");
    public static final Property<PeriodMeditionBean> title = new Property<>(__INSTANCE, 15, 24, String.class, "title");
    public static final Property<PeriodMeditionBean> totalPlayTime = new Property<>(__INSTANCE, 16, 25, Long.class, "totalPlayTime");
    public static final Property<PeriodMeditionBean> canDownload = new Property<>(__INSTANCE, 17, 26, Integer.class, "canDownload");
    public static final Property<PeriodMeditionBean> courseListView = new Property<>(__INSTANCE, 18, 27, String.class, "courseListView");
    public static final Property<PeriodMeditionBean> courseName = new Property<>(__INSTANCE, 19, 28, String.class, "courseName");
    public static final Property<PeriodMeditionBean> businessType = new Property<>(__INSTANCE, 20, 29, Integer.class, "businessType");
    public static final Property<PeriodMeditionBean> courseType = new Property<>(__INSTANCE, 21, 31, String.class, "courseType");
    public static final Property<PeriodMeditionBean> coverURL = new Property<>(__INSTANCE, 22, 32, String.class, "coverURL");
    public static final Property<PeriodMeditionBean> packageId = new Property<>(__INSTANCE, 23, 34, String.class, "packageId");
    public static final Property<PeriodMeditionBean> playUrl = new Property<>(__INSTANCE, 24, 35, String.class, "playUrl");
    public static final Property<PeriodMeditionBean> shelfPicture = new Property<>(__INSTANCE, 25, 36, String.class, "shelfPicture");
    public static final Property<PeriodMeditionBean> size = new Property<>(__INSTANCE, 26, 37, long.class, "size");
    public static final Property<PeriodMeditionBean> showOrdinal = new Property<>(__INSTANCE, 27, 52, String.class, "showOrdinal");
    public static final Property<PeriodMeditionBean> catalogTitle = new Property<>(__INSTANCE, 28, 54, String.class, "catalogTitle");
    public static final Property<PeriodMeditionBean> courseTeacher = new Property<>(__INSTANCE, 29, 55, String.class, "courseTeacher");
    public static final Property<PeriodMeditionBean> needFinish = new Property<>(__INSTANCE, 30, 58, String.class, "needFinish");
    public static final Property<PeriodMeditionBean> showType = new Property<>(__INSTANCE, 31, 60, Integer.class, "showType");
    public static final Property<PeriodMeditionBean> userOwn = new Property<>(__INSTANCE, 32, 61, Boolean.class, "userOwn");
    public static final Property<PeriodMeditionBean> isDownload = new Property<>(__INSTANCE, 33, 63, Integer.class, "isDownload");
    public static final Property<PeriodMeditionBean> filePath = new Property<>(__INSTANCE, 34, 64, String.class, "filePath");
    /**
     * isDownByBack is a primitive boolean, so it always has a value, unlike the boxed Boolean
     * fields such as lastPlay and locked.
     */
    public static final Property<PeriodMeditionBean> isDownByBack = new Property<>(__INSTANCE, 35, 65, boolean.class, "isDownByBack");
    public static final Property<PeriodMeditionBean> meditationId = new Property<>(__INSTANCE, 36, 66, Long.class, "meditationId");
    public static final Property<PeriodMeditionBean> fileSize = new Property<>(__INSTANCE, 37, 67, Long.class, "fileSize");
    public static final Property<PeriodMeditionBean> parentMeditationName = new Property<>(__INSTANCE, 38, 68, String.class, "parentMeditationName");
    public static final Property<PeriodMeditionBean> background = new Property<>(__INSTANCE, 39, 69, String.class, "background");
    public static final Property<PeriodMeditionBean> squarePicture = new Property<>(__INSTANCE, 40, 70, String.class, "squarePicture");
    public static final Property<PeriodMeditionBean> sourceType = new Property<>(__INSTANCE, 41, 71, String.class, "sourceType");
    public static final Property<PeriodMeditionBean> finishNotice = new Property<>(__INSTANCE, 42, 72, String.class, "finishNotice");
    public static final Property<PeriodMeditionBean> videoId = new Property<>(__INSTANCE, 43, 74, String.class, "videoId");
    public static final Property<PeriodMeditionBean> periodDraft = new Property<>(__INSTANCE, 44, 75, String.class, "periodDraft");
    public static final Property<PeriodMeditionBean> scheduleId = new Property<>(__INSTANCE, 45, 76, String.class, "scheduleId");
    public static final Property<PeriodMeditionBean> taskname = new Property<>(__INSTANCE, 46, 77, String.class, "taskname");
    public static final Property<PeriodMeditionBean> scheduleday = new Property<>(__INSTANCE, 47, 78, String.class, "scheduleday");
    public static final Property<PeriodMeditionBean> buyed = new Property<>(__INSTANCE, 48, 79, Boolean.class, "buyed");
    public static final Property<PeriodMeditionBean> userdetailid = new Property<>(__INSTANCE, 49, 80, String.class, "userdetailid");
    public static final Property<PeriodMeditionBean> stageId = new Property<>(__INSTANCE, 50, 81, String.class, "stageId");
    public static final Property<PeriodMeditionBean> taskId = new Property<>(__INSTANCE, 51, 82, String.class, "taskId");
    public static final Property<PeriodMeditionBean> jumpUrl = new Property<>(__INSTANCE, 52, 83, String.class, "jumpUrl");
    /**
     * listUser and subChapterIds are declared with the raw List type, so the element type is not
     * recorded here.
     */
    public static final Property<PeriodMeditionBean> listUser = new Property<>(__INSTANCE, 53, 84, List.class, "listUser");
    public static final Property<PeriodMeditionBean> subChapterIds = new Property<>(__INSTANCE, 54, 86, List.class, "subChapterIds");
    /**
     * boxPeriodchildId is the last ordinal, 55, with id 73. It is the target-id property that the
     * boxPeriodchild relation below is built on. Unlike every other property, its constructor call
     * ends with a lone true.
     */
    public static final Property<PeriodMeditionBean> boxPeriodchildId = new Property<>(__INSTANCE, 55, 73, long.class, "boxPeriodchildId", true);

    /**
     * The array order must match the ordinals 0 to 55 given to the properties above, so that entry
     * i is the property with ordinal i. A new property must be appended with the next ordinal.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PeriodMeditionBean>[] __ALL_PROPERTIES = new Property[]{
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
     * The key property must be the same field that PeriodMeditionBeanIdGetter reads, namely
     * periodId.
     */
    public static final Property<PeriodMeditionBean> __ID_PROPERTY = periodId;
    /**
     * This is a to-one link to PeriodChildMeditionBean. The target's id is held in the
     * boxPeriodchildId property, and the ToOne object is reached through the getter below.
     */
    @SuppressWarnings("unchecked")
    public static final RelationInfo<PeriodMeditionBean, PeriodChildMeditionBean> boxPeriodchild =
            new RelationInfo<>(__INSTANCE, PeriodChildMeditionBean_.__INSTANCE,
                    boxPeriodchildId, new ToOneGetter<PeriodMeditionBean, PeriodChildMeditionBean>() {
                        @Override
                        public ToOne<PeriodChildMeditionBean> getToOne(PeriodMeditionBean entity) {
                            // The relation works on the ToOne that the entity itself holds, so the
                            // entity must expose it through getBoxPeriodchild.
                            return entity.getBoxPeriodchild();
                        }
                    });
    /**
     * This is a to-many link to CourseDetailBean with no target-id property. The list comes from
     * getBoxDetail, and 11 is passed as the relation id.
     */
    @SuppressWarnings("unchecked")
    public static final RelationInfo<PeriodMeditionBean, CourseDetailBean> boxDetail =
            new RelationInfo<>(__INSTANCE, CourseDetailBean_.__INSTANCE, new ToManyGetter<PeriodMeditionBean, CourseDetailBean>() {
                        @Override
                        public List<CourseDetailBean> getToMany(PeriodMeditionBean entity) {
                            return entity.getBoxDetail();
                        }
                    },
                    11);

    /**
     * Each call returns the same static array, in ordinal order.
     */
    @Override
    public Property<PeriodMeditionBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<PeriodMeditionBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<PeriodMeditionBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<PeriodMeditionBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<PeriodMeditionBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * The result must stay equal to __ENTITY_ID.
     */
    @Override
    public int getEntityId() {
        return 16;
    }

    /**
     * Supplies the key that ObjectBox uses to decide between inserting and updating an entity.
     */
    static final class PeriodMeditionBeanIdGetter implements IdGetter<PeriodMeditionBean> {

        @Override
        public long getId(PeriodMeditionBean object) {
            Long id = object.getPeriodId();
            // A null periodId becomes 0, which ObjectBox treats as an entity not yet stored. For
            // example, a bean with no periodId yields 0 and is inserted with a new id.
            return id != null ? id : 0;
        }
    }
}
