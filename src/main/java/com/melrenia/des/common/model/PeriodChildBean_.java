/*
 * Describes the PeriodChildBean entity to the ObjectBox database as metadata: its names, numeric
 * entity ID, every stored property, its ID accessor and a to-one link to PeriodBean. The static
 * fields are built in the order they are written: the shared instance first, then each Property
 * and the relation that point back to it, then the array that collects them. The database reads
 * all of this through the EntityInfo getters at the end, which only hand back these static values.
 * The cursor factory and ID getter defined here connect the metadata to reading and writing actual
 * PeriodChildBean objects.
 */
package com.melrenia.des.common.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.List;

@SuppressWarnings("unused")
public final class PeriodChildBean_ implements EntityInfo<PeriodChildBean> {

    /**
     * The database name, the entity name and the entity ID are repeated as literals in getDbName,
     * getEntityName and getEntityId, so a change here must be made there too.
     */
    public static final String __DB_NAME = "PeriodChildBean";
    public static final int __ENTITY_ID = 12;
    public static final String __ENTITY_NAME = "PeriodChildBean";
    public static final Class<PeriodChildBean> __ENTITY_CLASS = PeriodChildBean.class;
    /**
     * Supplies the cursors the database uses to read and write PeriodChildBean rows; the
     * getCursorFactory override returns this same object.
     */
    public static final CursorFactory<PeriodChildBean> __CURSOR_FACTORY = new PeriodChildBeanCursor.Factory();
    final static PeriodChildBeanIdGetter __ID_GETTER = new PeriodChildBeanIdGetter();
    /**
     * This must stay above the Property fields, because static fields are set in the order they
     * are written and each Property below takes __INSTANCE; moved lower, they would receive null.
     */
    public final static PeriodChildBean_ __INSTANCE = new PeriodChildBean_();

    /**
     * The first number is the property's position, matching its place in __ALL_PROPERTIES, and the
     * second is its property ID; the true flag and the repeated name mark periodId as the ID
     * property, which __ID_PROPERTY points to.
     */
    public final static Property<PeriodChildBean> periodId = new Property<>(__INSTANCE, 0, 13, Long.class, "periodId", true, "periodId");
    public final static Property<PeriodChildBean> courseId = new Property<>(__INSTANCE, 1, 8, String.class, "courseId");
    public final static Property<PeriodChildBean> coverPicture = new Property<>(__INSTANCE, 2, 9, String.class, "coverPicture");
    /**
     * Primitive types such as long.class here mark fields that always hold a value, while wrapper
     * types such as Long.class or Integer.class mark fields that may be null.
     */
    public final static Property<PeriodChildBean> duration = new Property<>(__INSTANCE, 3, 11, long.class, "duration");
    public final static Property<PeriodChildBean> isFree = new Property<>(__INSTANCE, 4, 14, Integer.class, "isFree");
    public final static Property<PeriodChildBean> lastPlay = new Property<>(__INSTANCE, 5, 15, Boolean.class, "lastPlay");
    public final static Property<PeriodChildBean> locked = new Property<>(__INSTANCE, 6, 16, Boolean.class, "locked");
    public final static Property<PeriodChildBean> mediaType = new Property<>(__INSTANCE, 7, 17, int.class, "mediaType");
    /**
     * Property IDs do not follow position: this one is 90 at position 8, and userOwn further down
     * is 3 at position 32, so the two numbers must not be confused.
     */
    public final static Property<PeriodChildBean> mottoBtnName = new Property<>(__INSTANCE, 8, 90, String.class, "mottoBtnName");
    public final static Property<PeriodChildBean> ordinal = new Property<>(__INSTANCE, 9, 23, Integer.class, "ordinal");
    public final static Property<PeriodChildBean> parentId = new Property<>(__INSTANCE, 10, 24, Long.class, "parentId");
    public final static Property<PeriodChildBean> playNum = new Property<>(__INSTANCE, 11, 25, String.class, "playNum");
    public final static Property<PeriodChildBean> playTime = new Property<>(__INSTANCE, 12, 26, long.class, "playTime");
    public final static Property<PeriodChildBean> status = new Property<>(__INSTANCE, 13, 29, Integer.class, "status");
    public final static Property<PeriodChildBean> studyNum = new Property<>(__INSTANCE, 14, 30, Integer.class, "studyNum");
    public final static Property<PeriodChildBean> title = new Property<>(__INSTANCE, 15, 31, String.class, "title");
    public final static Property<PeriodChildBean> totalPlayTime = new Property<>(__INSTANCE, 16, 32, Long.class, "totalPlayTime");
    public final static Property<PeriodChildBean> canDownload = new Property<>(__INSTANCE, 17, 33, Integer.class, "canDownload");
    public final static Property<PeriodChildBean> courseListView = new Property<>(__INSTANCE, 18, 34, String.class, "courseListView");
    public final static Property<PeriodChildBean> courseName = new Property<>(__INSTANCE, 19, 35, String.class, "courseName");
    public final static Property<PeriodChildBean> businessType = new Property<>(__INSTANCE, 20, 36, Integer.class, "businessType");
    public final static Property<PeriodChildBean> courseType = new Property<>(__INSTANCE, 21, 38, String.class, "courseType");
    public final static Property<PeriodChildBean> coverURL = new Property<>(__INSTANCE, 22, 39, String.class, "coverURL");
    public final static Property<PeriodChildBean> packageId = new Property<>(__INSTANCE, 23, 41, String.class, "packageId");
    public final static Property<PeriodChildBean> playUrl = new Property<>(__INSTANCE, 24, 42, String.class, "playUrl");
    public final static Property<PeriodChildBean> shelfPicture = new Property<>(__INSTANCE, 25, 43, String.class, "shelfPicture");
    public final static Property<PeriodChildBean> size = new Property<>(__INSTANCE, 26, 44, long.class, "size");
    public final static Property<PeriodChildBean> showOrdinal = new Property<>(__INSTANCE, 27, 60, String.class, "showOrdinal");
    public final static Property<PeriodChildBean> catalogTitle = new Property<>(__INSTANCE, 28, 63, String.class, "catalogTitle");
    public final static Property<PeriodChildBean> courseTeacher = new Property<>(__INSTANCE, 29, 64, String.class, "courseTeacher");
    public final static Property<PeriodChildBean> needFinish = new Property<>(__INSTANCE, 30, 67, String.class, "needFinish");
    public final static Property<PeriodChildBean> showType = new Property<>(__INSTANCE, 31, 69, Integer.class, "showType");
    /**
     * Another out-of-step pair: position 32 has property ID 3, the same ID that isBgm,
     * meditationType and contentType skip over with 1, 2 and 4.
     */
    public final static Property<PeriodChildBean> userOwn = new Property<>(__INSTANCE, 32, 3, Boolean.class, "userOwn");
    public final static Property<PeriodChildBean> isDownload = new Property<>(__INSTANCE, 33, 71, Integer.class, "isDownload");
    public final static Property<PeriodChildBean> filePath = new Property<>(__INSTANCE, 34, 72, String.class, "filePath");
    public final static Property<PeriodChildBean> isDownByBack = new Property<>(__INSTANCE, 35, 73, boolean.class, "isDownByBack");
    public final static Property<PeriodChildBean> meditationId = new Property<>(__INSTANCE, 36, 53, Long.class, "meditationId");
    public final static Property<PeriodChildBean> fileSize = new Property<>(__INSTANCE, 37, 74, Long.class, "fileSize");
    public final static Property<PeriodChildBean> parentMeditationName = new Property<>(__INSTANCE, 38, 75, String.class, "parentMeditationName");
    public final static Property<PeriodChildBean> background = new Property<>(__INSTANCE, 39, 6, String.class, "background");
    public final static Property<PeriodChildBean> squarePicture = new Property<>(__INSTANCE, 40, 7, String.class, "squarePicture");
    public final static Property<PeriodChildBean> sourceType = new Property<>(__INSTANCE, 41, 76, String.class, "sourceType");
    public final static Property<PeriodChildBean> finishNotice = new Property<>(__INSTANCE, 42, 77, String.class, "finishNotice");
    public final static Property<PeriodChildBean> videoId = new Property<>(__INSTANCE, 43, 79, String.class, "videoId");
    public final static Property<PeriodChildBean> periodDraft = new Property<>(__INSTANCE, 44, 80, String.class, "periodDraft");
    public final static Property<PeriodChildBean> scheduleId = new Property<>(__INSTANCE, 45, 81, String.class, "scheduleId");
    public final static Property<PeriodChildBean> taskname = new Property<>(__INSTANCE, 46, 82, String.class, "taskname");
    public final static Property<PeriodChildBean> scheduleday = new Property<>(__INSTANCE, 47, 83, String.class, "scheduleday");
    public final static Property<PeriodChildBean> buyed = new Property<>(__INSTANCE, 48, 84, Boolean.class, "buyed");
    public final static Property<PeriodChildBean> userdetailid = new Property<>(__INSTANCE, 49, 85, String.class, "userdetailid");
    public final static Property<PeriodChildBean> stageId = new Property<>(__INSTANCE, 50, 86, String.class, "stageId");
    public final static Property<PeriodChildBean> taskId = new Property<>(__INSTANCE, 51, 87, String.class, "taskId");
    public final static Property<PeriodChildBean> jumpUrl = new Property<>(__INSTANCE, 52, 88, String.class, "jumpUrl");
    /**
     * Declared with the raw List class, so the element type of this stored list is not recorded
     * here.
     */
    public final static Property<PeriodChildBean> listUser = new Property<>(__INSTANCE, 53, 89, List.class, "listUser");
    public final static Property<PeriodChildBean> subChapterIds = new Property<>(__INSTANCE, 54, 91, List.class, "subChapterIds");

    /**
     * Positions keep counting on from subChapterIds, 55 and 56, even though these property IDs are
     * the lowest in the file.
     */
    public final static Property<PeriodChildBean> isBgm = new Property<>(__INSTANCE, 55, 1, Integer.class, "isBgm");
    public final static Property<PeriodChildBean> meditationType = new Property<>(__INSTANCE, 56, 2, Integer.class, "meditationType");

    public final static Property<PeriodChildBean> contentType = new Property<>(__INSTANCE, 57, 4, Integer.class, "contentType");
    public final static Property<PeriodChildBean> meditationName = new Property<>(__INSTANCE, 58, 5, String.class, "meditationName");

    /**
     * Holds the key of the PeriodBean that this entity links to; the boxPeriod relation below is
     * built on it.
     */
    public final static Property<PeriodChildBean> boxPeriodId = new Property<>(__INSTANCE, 59, 78, long.class, "boxPeriodId", true);

    /**
     * Links each PeriodChildBean to at most one PeriodBean through the boxPeriodId key, using
     * PeriodBean_'s shared instance as the target side.
     */
    public final static RelationInfo<PeriodChildBean,PeriodBean> boxPeriod = new RelationInfo<>(__INSTANCE,PeriodBean_.__INSTANCE, boxPeriodId, new ToOneGetter<PeriodChildBean,PeriodBean>() {
        @Override
        public ToOne<PeriodBean> getToOne(PeriodChildBean entity) {
            // Returns the entity's own ToOne holder, so the link can be read or set through that
            // object rather than through the raw key.
            return entity.getBoxPeriod();
        }
    });

    /**
     * Order here must match the position numbers 0 to 59 given to each Property, since position is
     * taken as the place in this array; a new property needs the next free position and its own
     * entry at the end.
     */
    @SuppressWarnings("unchecked")
    public final static Property<PeriodChildBean>[] __ALL_PROPERTIES = new Property[]{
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
            isBgm,
            meditationType,
            contentType,
            meditationName,
            boxPeriodId
    };

    /**
     * periodId is the only property constructed with the ID flag, so it is also the one named
     * here.
     */
    public final static Property<PeriodChildBean> __ID_PROPERTY = periodId;

    @Override
    public Property<PeriodChildBean>[] getAllProperties() {
        // Returns the shared array itself, so a caller that wrote into it would change the
        // metadata for every user.
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<PeriodChildBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<PeriodChildBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Must equal __ENTITY_NAME; it is written as a literal rather than read from the constant.
        return "PeriodChildBean";
    }

    @Override
    public String getDbName() {
        // Must equal __DB_NAME, which here is the same text as the entity name.
        return "PeriodChildBean";
    }

    @Override
    public CursorFactory<PeriodChildBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        // Same value as __ENTITY_ID; both identify this entity, so they have to change together.
        return 12;
    }

    @Override
    public IdGetter<PeriodChildBean> getIdGetter() {
        // The database uses this to read the ID of any PeriodChildBean it is given, through the
        // nested getter below.
        return __ID_GETTER;
    }

    /**
     * Turns the nullable Long periodId into the plain long ID the database works with.
     */
    static final class PeriodChildBeanIdGetter implements IdGetter<PeriodChildBean> {
        @Override
        public long getId(PeriodChildBean object) {
            // The field is a Long and can be null, for example on an object built in code and
            // never saved.
            Long id = object.getPeriodId();
            // A null periodId is reported as 0, which ObjectBox treats as an object that has no ID
            // yet; a stored periodId of 42 comes back as 42.
            return id != null ? id : 0;
        }
    }

}
