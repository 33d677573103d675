/*
 * Describes the PeriodChildMeditionBean entity to ObjectBox. It gives the table name, the entity
 * id, a cursor factory and an id reader, plus one Property descriptor per stored field and a
 * to-one relation to PeriodMeditionBean. ObjectBox reads these through the EntityInfo getters.
 * Query code uses the static Property fields directly to name columns. All descriptors point back
 * to the shared __INSTANCE, and the relation resolves its target through the boxPeriodId property.
 */
package com.melrenia.des.common.model;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Properties for entity "PeriodChildMeditionBean". Can be used for QueryBuilder and for referencing DB names.
 */
public final class PeriodChildMeditionBean_ implements EntityInfo<PeriodChildMeditionBean> {

    // ObjectBox中数据库表名
    public static final String __DB_NAME = "PeriodChildMeditionBean";

    // 实体Id
    public static final int __ENTITY_ID = 15;

    // Entity class name
    public static final String __ENTITY_NAME = __DB_NAME;

    // Entity的真实Java类的Class
    public static final Class<PeriodChildMeditionBean> __ENTITY_CLASS = PeriodChildMeditionBean.class;

    // Creates cursors for this entity
    public static final CursorFactory<PeriodChildMeditionBean> __CURSOR_FACTORY = new PeriodChildMeditionBeanCursor.Factory();

    // Reads the ID of an entity object
    static final PeriodChildMeditionBeanIdGetter __ID_GETTER = new PeriodChildMeditionBeanIdGetter();

    /**
     * Static fields are set up in the order they are written. This field must stay above every
     * Property and the relation below, because each of them passes __INSTANCE to its constructor.
     * Moved lower, those constructors would receive null.
     */
    public static final PeriodChildMeditionBean_ __INSTANCE = new PeriodChildMeditionBean_();

    // 主键
    public static final Property<PeriodChildMeditionBean> periodId =
            new Property<>(__INSTANCE, 0, 1, Long.class, "periodId",
                    true, "periodId");

    /**
     * The first numeric argument is the property's position, which matches its index in
     * __ALL_PROPERTIES. The second is its property id in the model. Here position 1 carries id 2,
     * and from here on the two numbers drift apart.
     */
    public static final Property<PeriodChildMeditionBean> courseId =
            new Property<>(__INSTANCE, 1, 2, String.class, "courseId");

    public static final Property<PeriodChildMeditionBean> coverPicture =
            new Property<>(__INSTANCE, 2, 3, String.class, "coverPicture");

    /**
     * Long.TYPE is the primitive long class, unlike the boxed Long.class used for periodId. So
     * duration is described as a primitive long rather than a nullable Long.
     */
    public static final Property<PeriodChildMeditionBean> duration =
            new Property<>(__INSTANCE, 3, 5, Long.TYPE, "duration");

    public static final Property<PeriodChildMeditionBean> isFree =
            new Property<>(__INSTANCE, 4, 7, Integer.class, "isFree");

    public static final Property<PeriodChildMeditionBean> lastPlay =
            new Property<>(__INSTANCE, 5, 8, Boolean.class, "lastPlay");

    public static final Property<PeriodChildMeditionBean> locked =
            new Property<>(__INSTANCE, 6, 9, Boolean.class, "locked");

    public static final Property<PeriodChildMeditionBean> mediaType =
            new Property<>(__INSTANCE, 7, 10, Integer.TYPE, "mediaType");

    /**
     * The property id does not follow the position. Position 8 carries id 89, which is higher than
     * any id declared near it. Keep the id as written rather than renumbering it to fit the
     * sequence.
     */
    public static final Property<PeriodChildMeditionBean> mottoBtnName =
            new Property<>(__INSTANCE, 8, 89, String.class, "mottoBtnName");

    public static final Property<PeriodChildMeditionBean> ordinal =
            new Property<>(__INSTANCE, 9, 16, Integer.class, "ordinal");

    public static final Property<PeriodChildMeditionBean> parentId =
            new Property<>(__INSTANCE, 10, 17, Long.class, "parentId");

    public static final Property<PeriodChildMeditionBean> playNum =
            new Property<>(__INSTANCE, 11, 18, String.class, "playNum");

    public static final Property<PeriodChildMeditionBean> playTime =
            new Property<>(__INSTANCE, 12, 19, Long.TYPE, "playTime");

    public static final Property<PeriodChildMeditionBean> status =
            new Property<>(__INSTANCE, 13, 22, Integer.class, "status");

    public static final Property<PeriodChildMeditionBean> studyNum =
            new Property<>(__INSTANCE, 14, 23, Integer.class, "studyNum");

    public static final Property<PeriodChildMeditionBean> title =
            new Property<>(__INSTANCE, 15, 24, String.class, "title");

    public static final Property<PeriodChildMeditionBean> totalPlayTime =
            new Property<>(__INSTANCE, 16, 25, Long.class, "totalPlayTime");

    public static final Property<PeriodChildMeditionBean> canDownload =
            new Property<>(__INSTANCE, 17, 26, Integer.class, "canDownload");

    public static final Property<PeriodChildMeditionBean> courseListView =
            new Property<>(__INSTANCE, 18, 27, String.class, "courseListView");

    public static final Property<PeriodChildMeditionBean> courseName =
            new Property<>(__INSTANCE, 19, 28, String.class, "courseName");

    public static final Property<PeriodChildMeditionBean> businessType =
            new Property<>(__INSTANCE, 20, 29, Integer.class, "businessType");

    public static final Property<PeriodChildMeditionBean> courseType =
            new Property<>(__INSTANCE, 21, 31, String.class, "courseType");

    public static final Property<PeriodChildMeditionBean> coverURL =
            new Property<>(__INSTANCE, 22, 32, String.class, "coverURL");

    public static final Property<PeriodChildMeditionBean> packageId =
            new Property<>(__INSTANCE, 23, 34, String.class, "packageId");

    public static final Property<PeriodChildMeditionBean> playUrl =
            new Property<>(__INSTANCE, 24, 35, String.class, "playUrl");

    public static final Property<PeriodChildMeditionBean> shelfPicture =
            new Property<>(__INSTANCE, 25, 36, String.class, "shelfPicture");

    public static final Property<PeriodChildMeditionBean> size =
            new Property<>(__INSTANCE, 26, 37, Long.TYPE, "size");

    public static final Property<PeriodChildMeditionBean> showOrdinal =
            new Property<>(__INSTANCE, 27, 52, String.class, "showOrdinal");

    public static final Property<PeriodChildMeditionBean> catalogTitle =
            new Property<>(__INSTANCE, 28, 54, String.class, "catalogTitle");

    public static final Property<PeriodChildMeditionBean> courseTeacher =
            new Property<>(__INSTANCE, 29, 55, String.class, "courseTeacher");

    public static final Property<PeriodChildMeditionBean> needFinish =
            new Property<>(__INSTANCE, 30, 58, String.class, "needFinish");

    public static final Property<PeriodChildMeditionBean> showType =
            new Property<>(__INSTANCE, 31, 60, Integer.class, "showType");

    public static final Property<PeriodChildMeditionBean> userOwn =
            new Property<>(__INSTANCE, 32, 61, Boolean.class, "userOwn");

    public static final Property<PeriodChildMeditionBean> isDownload =
            new Property<>(__INSTANCE, 33, 63, Integer.class, "isDownload");

    public static final Property<PeriodChildMeditionBean> filePath =
            new Property<>(__INSTANCE, 34, 64, String.class, "filePath");

    /**
     * Boolean.TYPE marks this flag as a primitive boolean. The other flags, lastPlay, locked,
     * userOwn and buyed, use the boxed Boolean.class.
     */
    public static final Property<PeriodChildMeditionBean> isDownByBack =
            new Property<>(__INSTANCE, 35, 65, Boolean.TYPE, "isDownByBack");

    public static final Property<PeriodChildMeditionBean> meditationId =
            new Property<>(__INSTANCE, 36, 66, Long.class, "meditationId");

    public static final Property<PeriodChildMeditionBean> fileSize =
            new Property<>(__INSTANCE, 37, 67, Long.class, "fileSize");

    public static final Property<PeriodChildMeditionBean> parentMeditationName =
            new Property<>(__INSTANCE, 38, 68, String.class, "parentMeditationName");

    public static final Property<PeriodChildMeditionBean> background =
            new Property<>(__INSTANCE, 39, 69, String.class, "background");

    public static final Property<PeriodChildMeditionBean> squarePicture =
            new Property<>(__INSTANCE, 40, 70, String.class, "squarePicture");

    public static final Property<PeriodChildMeditionBean> sourceType=
            new Property<>(__INSTANCE, 41, 71, String.class, "sourceType");

    public static final Property<PeriodChildMeditionBean> finishNotice =
            new Property<>(__INSTANCE, 42, 72, String.class, "finishNotice");

    public static final Property<PeriodChildMeditionBean> videoId =
            new Property<>(__INSTANCE, 43, 78, String.class, "videoId");

    public static final Property<PeriodChildMeditionBean> periodDraft=
            new Property<>(__INSTANCE, 44, 79, String.class, "periodDraft");

    public static final Property<PeriodChildMeditionBean> scheduleId=
            new Property<>(__INSTANCE, 45, 80, String.class, "scheduleId");

    public static final Property<PeriodChildMeditionBean> taskname=
            new Property<>(__INSTANCE, 46, 81, String.class, "taskname");

    public static final Property<PeriodChildMeditionBean> scheduleday=
            new Property<>(__INSTANCE, 47, 82, String.class, "scheduleday");

    public static final Property<PeriodChildMeditionBean> buyed=
            new Property<>(__INSTANCE, 48, 83, Boolean.class, "buyed");

    public static final Property<PeriodChildMeditionBean> userdetailid=
            new Property<>(__INSTANCE, 49, 84, String.class, "userdetailid");

    public static final Property<PeriodChildMeditionBean> stageId=
            new Property<>(__INSTANCE, 50, 85, String.class, "stageId");

    public static final Property<PeriodChildMeditionBean> taskId=
            new Property<>(__INSTANCE, 51, 86, String.class, "taskId");

    public static final Property<PeriodChildMeditionBean> jumpUrl=
            new Property<>(__INSTANCE, 52, 87, String.class, "jumpUrl");


    /**
     * The declared type is the raw List class. No element type is recorded in this descriptor.
     */
    public static final Property<PeriodChildMeditionBean> listUser=
            new Property<>(__INSTANCE, 53, 88, List.class, "listUser");


    /**
     * At position 54 this property carries id 90, the largest id in this class. The next positions
     * fall back to ids 73 through 77.
     */
    public static final Property<PeriodChildMeditionBean> subChapterIds=
            new Property<>(__INSTANCE, 54, 90, List.class, "subChapterIds");

    /**
     * Positions 55 to 59 carry ids 73 to 77. Those ids fall between the ids of finishNotice (72)
     * and videoId (78), even though these descriptors are declared last.
     */
    public static final Property<PeriodChildMeditionBean> isBgm=
            new Property<>(__INSTANCE, 55, 73, Integer.class, "isBgm");

    public static final Property<PeriodChildMeditionBean> meditationType=
            new Property<>(__INSTANCE, 56, 74, Integer.class, "meditationType");

    public static final Property<PeriodChildMeditionBean> contentType=
            new Property<>(__INSTANCE, 57, 75, Integer.class, "contentType");

    public static final Property<PeriodChildMeditionBean> meditationName=
            new Property<>(__INSTANCE, 58, 76, String.class, "meditationName");

    /**
     * This is the property that the boxPeriod relation at the bottom of the class passes to
     * RelationInfo. It is also the only other descriptor, besides periodId, built with a trailing
     * true argument.
     */
    public static final Property<PeriodChildMeditionBean> boxPeriodId=
            new Property<>(__INSTANCE, 59, 77, Long.TYPE, "boxPeriodId",true);


    /**
     * The order of this array must match the position argument of each Property. Element i is the
     * property declared with position i, from periodId at 0 to boxPeriodId at 59. A new field
     * needs the next free position and must be appended here in the same slot.
     */
    @SuppressWarnings("unchecked")
    public static final Property<PeriodChildMeditionBean>[] __ALL_PROPERTIES = new Property[]{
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
            videoId ,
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
            isBgm,
            meditationType,
            contentType,
            meditationName,
            boxPeriodId
    };

    /**
     * periodId is the one descriptor built with the id flag set, and it is reused here as the key.
     * getIdProperty returns this field.
     */
    public static final Property<PeriodChildMeditionBean> __ID_PROPERTY = periodId;

    /**
     * Every call returns the same static array rather than a copy. A caller that writes into it
     * would change the property list for all users of this class.
     */
    @Override
    public Property<PeriodChildMeditionBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PeriodChildMeditionBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Returns the single factory instance created above. ObjectBox uses it to create the typed
     * cursor that reads and writes this entity.
     */
    @Override
    public CursorFactory<PeriodChildMeditionBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Hands out the shared getter defined at the bottom of the class. ObjectBox uses it to read an
     * object's key during put and remove.
     */
    @Override
    public IdGetter<PeriodChildMeditionBean> getIdGetter() {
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
    public Class<PeriodChildMeditionBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns the fixed entity id 15 declared at the top of the class.
     */
    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * A stateless reader, so one shared instance in __ID_GETTER serves every caller.
     */
    static final class PeriodChildMeditionBeanIdGetter implements IdGetter<PeriodChildMeditionBean> {
        @Override
        public long getId(PeriodChildMeditionBean object) {
            // The key is a boxed Long, so it may be null for an object that has never been stored.
            Long id = object.getPeriodId();
            // A null key is reported as 0, the value ObjectBox reads as "not yet assigned". For
            // example, an object with periodId null yields 0, while one with periodId 42 yields
            // 42.
            return id != null ? id : 0;
        }
    }


    // ObjectBox关联相关的数据

    public static final RelationInfo<PeriodChildMeditionBean, PeriodMeditionBean> boxPeriod =
            new RelationInfo<>(__INSTANCE, PeriodMeditionBean_.__INSTANCE,
                    boxPeriodId, new ToOneGetter<PeriodChildMeditionBean, PeriodMeditionBean>() {
                // Lets ObjectBox reach the entity's own ToOne holder for the boxPeriod relation.
                // Together with boxPeriodId, this links the object to its PeriodMeditionBean. The
                // relation also uses PeriodMeditionBean_.__INSTANCE, so that class must be
                // loadable when this field is set up.
                @Override
                public ToOne<PeriodMeditionBean> getToOne(PeriodChildMeditionBean entity) {
                    // Returns the entity's own holder, so any target set on it is seen through
                    // this relation. If getBoxPeriod returns null, this getter passes the null on
                    // unchanged.
                    return entity.getBoxPeriod();
                }
            });
}
