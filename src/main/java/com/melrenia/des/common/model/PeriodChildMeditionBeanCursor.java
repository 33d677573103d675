/*
 * Writes PeriodChildMeditionBean objects into an ObjectBox store. Each property is read through
 * its getter and passed, keyed by its property id from PeriodChildMeditionBean_, to a chain of
 * native collect calls on the cursor. put first stores the boxPeriod ToOne target when it needs
 * it, then sends the string lists, strings, numbers and booleans in batches. The first batch opens
 * the record and the last one closes it and yields the object's id, which is written back to
 * periodId before the entity is tied to the cursor's store. The nested Factory lets the store
 * build this cursor for a transaction.
 */
package com.melrenia.des.common.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Each instance works on one native cursor inside the transaction it was created for; put relies
 * on the cursor handle and the store reference held by the base class.
 */
public final class PeriodChildMeditionBeanCursor extends Cursor<PeriodChildMeditionBean> {
    /**
     * Shared by all instances and used by getId to read an entity's key.
     */
    private static final PeriodChildMeditionBean_.PeriodChildMeditionBeanIdGetter ID_GETTER = PeriodChildMeditionBean_.__ID_GETTER;

    /**
     * Property ids are looked up once from PeriodChildMeditionBean_. put passes one of these to
     * mark a slot as filled, or passes 0 in its place when the value is null so that the slot is
     * skipped.
     */
    private final static int __ID_courseId = PeriodChildMeditionBean_.courseId.id;
    private final static int __ID_coverPicture = PeriodChildMeditionBean_.coverPicture.id;
    private final static int __ID_duration = PeriodChildMeditionBean_.duration.id;
    private final static int __ID_isFree = PeriodChildMeditionBean_.isFree.id;
    private final static int __ID_lastPlay = PeriodChildMeditionBean_.lastPlay.id;
    private final static int __ID_locked = PeriodChildMeditionBean_.locked.id;
    private final static int __ID_mediaType = PeriodChildMeditionBean_.mediaType.id;
    private final static int __ID_mottoBtnName = PeriodChildMeditionBean_.mottoBtnName.id;
    private final static int __ID_ordinal = PeriodChildMeditionBean_.ordinal.id;
    private final static int __ID_parentId = PeriodChildMeditionBean_.parentId.id;
    private final static int __ID_playNum = PeriodChildMeditionBean_.playNum.id;
    private final static int __ID_playTime = PeriodChildMeditionBean_.playTime.id;
    private final static int __ID_status = PeriodChildMeditionBean_.status.id;
    private final static int __ID_studyNum = PeriodChildMeditionBean_.studyNum.id;
    private final static int __ID_title = PeriodChildMeditionBean_.title.id;
    private final static int __ID_totalPlayTime = PeriodChildMeditionBean_.totalPlayTime.id;
    private final static int __ID_canDownload = PeriodChildMeditionBean_.canDownload.id;
    private final static int __ID_courseListView = PeriodChildMeditionBean_.courseListView.id;
    private final static int __ID_courseName = PeriodChildMeditionBean_.courseName.id;
    private final static int __ID_businessType = PeriodChildMeditionBean_.businessType.id;
    private final static int __ID_courseType = PeriodChildMeditionBean_.courseType.id;
    private final static int __ID_coverURL = PeriodChildMeditionBean_.coverURL.id;
    private final static int __ID_packageId = PeriodChildMeditionBean_.packageId.id;
    private final static int __ID_playUrl = PeriodChildMeditionBean_.playUrl.id;
    private final static int __ID_shelfPicture = PeriodChildMeditionBean_.shelfPicture.id;
    private final static int __ID_size = PeriodChildMeditionBean_.size.id;
    private final static int __ID_showOrdinal = PeriodChildMeditionBean_.showOrdinal.id;
    private final static int __ID_catalogTitle = PeriodChildMeditionBean_.catalogTitle.id;
    private final static int __ID_courseTeacher = PeriodChildMeditionBean_.courseTeacher.id;
    private final static int __ID_needFinish = PeriodChildMeditionBean_.needFinish.id;
    private final static int __ID_showType = PeriodChildMeditionBean_.showType.id;
    private final static int __ID_userOwn = PeriodChildMeditionBean_.userOwn.id;
    private final static int __ID_isDownload = PeriodChildMeditionBean_.isDownload.id;
    private final static int __ID_filePath = PeriodChildMeditionBean_.filePath.id;
    private final static int __ID_isDownByBack = PeriodChildMeditionBean_.isDownByBack.id;
    private final static int __ID_meditationId = PeriodChildMeditionBean_.meditationId.id;
    private final static int __ID_fileSize = PeriodChildMeditionBean_.fileSize.id;
    private final static int __ID_parentMeditationName = PeriodChildMeditionBean_.parentMeditationName.id;
    private final static int __ID_background = PeriodChildMeditionBean_.background.id;
    private final static int __ID_squarePicture = PeriodChildMeditionBean_.squarePicture.id;
    private final static int __ID_sourceType = PeriodChildMeditionBean_.sourceType.id;
    private final static int __ID_finishNotice = PeriodChildMeditionBean_.finishNotice.id;
    private final static int __ID_videoId = PeriodChildMeditionBean_.videoId.id;
    private final static int __ID_periodDraft = PeriodChildMeditionBean_.periodDraft.id;
    private final static int __ID_scheduleId = PeriodChildMeditionBean_.scheduleId.id;
    private final static int __ID_taskname = PeriodChildMeditionBean_.taskname.id;
    private final static int __ID_scheduleday = PeriodChildMeditionBean_.scheduleday.id;
    private final static int __ID_buyed = PeriodChildMeditionBean_.buyed.id;
    private final static int __ID_userdetailid = PeriodChildMeditionBean_.userdetailid.id;
    private final static int __ID_stageId = PeriodChildMeditionBean_.stageId.id;
    private final static int __ID_taskId = PeriodChildMeditionBean_.taskId.id;
    private final static int __ID_jumpUrl = PeriodChildMeditionBean_.jumpUrl.id;
    private final static int __ID_listUser = PeriodChildMeditionBean_.listUser.id;
    private final static int __ID_subChapterIds = PeriodChildMeditionBean_.subChapterIds.id;
    private final static int __ID_isBgm = PeriodChildMeditionBean_.isBgm.id;
    private final static int __ID_meditationType = PeriodChildMeditionBean_.meditationType.id;
    private final static int __ID_contentType = PeriodChildMeditionBean_.contentType.id;
    private final static int __ID_meditationName = PeriodChildMeditionBean_.meditationName.id;
    private final static int __ID_boxPeriodId = PeriodChildMeditionBean_.boxPeriodId.id;


    /**
     * Passing PeriodChildMeditionBean_.__INSTANCE gives the base cursor the entity's metadata;
     * rawCursor is the native handle it operates on.
     */
    public PeriodChildMeditionBeanCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, PeriodChildMeditionBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PeriodChildMeditionBean entity) {
        // Delegates to the shared id getter rather than reading any field here.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PeriodChildMeditionBean entity) {
        {
            // The related PeriodMeditionBean is put before any field of this object is collected.
            // That way a new target already has its id by the time boxPeriodId is written from
            // getTargetId further down.
            ToOne<PeriodMeditionBean> relationToOne= entity.getBoxPeriod();
            if (relationToOne != null && relationToOne.internalRequiresPutTarget()) {
                // The target cursor comes from the same transaction; closing it in finally
                // releases it even if putting the target throws.
                Cursor<PeriodMeditionBean> targetCursor = getRelationTargetCursor(PeriodMeditionBean.class);
                try {
                    relationToOne.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        List<String> listUser = entity.getListUser();
        // A null list gives id 0 together with the null value, so nothing is stored for this
        // property. Any non-null list, even an empty one, is written under listUser's id.
        int __id30 = listUser != null ? __ID_listUser : 0;
        // flag 1 marks the first collect call of this put
        collectStringList(cursor, 0, 1, __id30, listUser);
        List<String> subChapterIds = entity.getSubChapterIds();
        int __id31 = subChapterIds != null ? __ID_subChapterIds : 0;
        // Flag 0 on this and every following call continues the record opened above. Moving any of
        // these calls before the first one or after the final one would break that sequence.
        collectStringList(cursor, 0, 0, __id31, subChapterIds);

        // Strings go four at a time into collect400000. Each null string is paired with id 0, so
        // its slot is left out of the record rather than stored as a value.
        String courseId = entity.getCourseId();
        int __id1 = courseId != null ? __ID_courseId : 0;
        String coverPicture = entity.getCoverPicture();
        int __id2 = coverPicture != null ? __ID_coverPicture : 0;
        String mottoBtnName = entity.getMottoBtnName();
        int __id8 = mottoBtnName != null ? __ID_mottoBtnName : 0;
        String playNum = entity.getPlayNum();
        int __id12 = playNum != null ? __ID_playNum : 0;

        collect400000(cursor, 0, 0, __id1, courseId, __id2, coverPicture, __id8, mottoBtnName, __id12, playNum);

        String title = entity.getTitle();
        int __id14 = title != null ? __ID_title : 0;
        String courseListView = entity.getCourseListView();
        int __id18 = courseListView != null ? __ID_courseListView : 0;
        String courseName = entity.getCourseName();
        int __id19 = courseName != null ? __ID_courseName : 0;
        String courseType = entity.getCourseType();
        int __id21 = courseType != null ? __ID_courseType : 0;

        collect400000(cursor, 0, 0, __id14, title, __id18, courseListView, __id19, courseName, __id21, courseType);

        String coverURL = entity.getCoverURL();
        int __id22 = coverURL != null ? __ID_coverURL : 0;
        String packageId = entity.getPackageId();
        int __id23 = packageId != null ? __ID_packageId : 0;
        String playUrl = entity.getPlayUrl();
        int __id24 = playUrl != null ? __ID_playUrl : 0;
        String shelfPicture = entity.getShelfPicture();
        int __id28 = shelfPicture != null ? __ID_shelfPicture : 0;

        collect400000(cursor, 0, 0, __id22, coverURL, __id23, packageId, __id24, playUrl, __id28, shelfPicture);

        String showOrdinal = entity.getShowOrdinal();
        int __id32 = showOrdinal != null ? __ID_showOrdinal : 0;
        String catalogTitle = entity.getCatalogTitle();
        int __id33 = catalogTitle != null ? __ID_catalogTitle : 0;
        String courseTeacher = entity.getCourseTeacher();
        int __id34 = courseTeacher != null ? __ID_courseTeacher : 0;
        String needFinish = entity.getNeedFinish();
        int __id35 = needFinish != null ? __ID_needFinish : 0;

        collect400000(cursor, 0, 0, __id32, showOrdinal, __id33, catalogTitle, __id34, courseTeacher, __id35, needFinish);

        String filePath = entity.getFilePath();
        int __id38 = filePath != null ? __ID_filePath : 0;
        String parentMeditationName = entity.getParentMeditationName();
        int __id41 = parentMeditationName != null ? __ID_parentMeditationName : 0;
        String background = entity.getBackground();
        int __id42 = background != null ? __ID_background : 0;
        String squarePicture = entity.getSquarePicture();
        int __id43 = squarePicture != null ? __ID_squarePicture : 0;

        collect400000(cursor, 0, 0, __id38, filePath, __id41, parentMeditationName, __id42, background, __id43, squarePicture);

        String sourceType = entity.getSourceType();
        int __id44 = sourceType != null ? __ID_sourceType : 0;
        String finishNotice = entity.getFinishNotice();
        int __id45 = finishNotice != null ? __ID_finishNotice : 0;
        String videoId = entity.getVideoId();
        int __id46 = videoId != null ? __ID_videoId : 0;
        String periodDraft = entity.getPeriodDraft();
        int __id47 = periodDraft != null ? __ID_periodDraft : 0;

        collect400000(cursor, 0, 0, __id44, sourceType, __id45, finishNotice, __id46, videoId, __id47, periodDraft);

        String scheduleId = entity.getScheduleId();
        int __id49 = scheduleId != null ? __ID_scheduleId : 0;
        String taskname = entity.getTaskname();
        int __id50 = taskname != null ? __ID_taskname : 0;
        String scheduleday = entity.getScheduleday();
        int __id51 = scheduleday != null ? __ID_scheduleday : 0;
        String userdetailid = entity.getUserdetailid();
        int __id53 = userdetailid != null ? __ID_userdetailid : 0;

        collect400000(cursor, 0, 0, __id49, scheduleId, __id50, taskname, __id51, scheduleday, __id53, userdetailid);

        String stageId = entity.getStageId();
        int __id54 = stageId != null ? __ID_stageId : 0;
        String taskId = entity.getTaskId();
        int __id55 = taskId != null ? __ID_taskId : 0;
        String jumpUrl = entity.getJumpUrl();
        int __id56 = jumpUrl != null ? __ID_jumpUrl : 0;
        String meditationName = entity.getMeditationName();
        int __id58 = meditationName != null ? __ID_meditationName : 0;

        collect400000(cursor, 0, 0, __id54, stageId, __id55, taskId, __id56, jumpUrl, __id58, meditationName);

        Long parentId = entity.getParentId();
        // The guard in the value argument matters. For parentId null, the id is 0 and the literal
        // 0 is passed without unboxing, which avoids a NullPointerException. For parentId 42, the
        // id is __ID_parentId and 42 is written.
        int __id3 = parentId != null ? __ID_parentId : 0;
        Integer isFree = entity.isFree();
        int __id4 = isFree != null ? __ID_isFree : 0;
        Integer ordinal = entity.getOrdinal();
        int __id9 = ordinal != null ? __ID_ordinal : 0;
        // Only the long and int slots carry data here: duration, parentId and playTime as longs,
        // and isFree, mediaType and ordinal as ints. The leading string and byte-array pairs and
        // the trailing float and double pairs are passed as 0, so they are ignored. duration,
        // playTime and mediaType use their property ids directly, so they are written on every
        // put.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_duration, entity.getDuration(),
                __id3, __id3 != 0 ? parentId.longValue() : 0, __ID_playTime, entity.getPlayTime(),
                __id4, __id4 != 0 ? isFree.intValue() : 0, __ID_mediaType, entity.getMediaType(),
                __id9, __id9 != 0 ? ordinal.intValue() : 0,
                0, 0, 0, 0);
        Long totalPlayTime = entity.getTotalPlayTime();
        int __id15 = totalPlayTime != null ? __ID_totalPlayTime : 0;
        Long meditationId = entity.getMeditationId();
        int __id40 = meditationId != null ? __ID_meditationId : 0;
        Integer status = entity.getStatus();
        int __id13 = status != null ? __ID_status : 0;
        Integer studyNum = entity.getStudyNum();
        int __id11 = studyNum != null ? __ID_studyNum : 0;
        Integer canDownload = entity.getCanDownload();
        int __id17 = canDownload != null ? __ID_canDownload : 0;
        // Same layout as the previous batch: totalPlayTime, size and meditationId fill the long
        // slots, and status, studyNum and canDownload fill the int slots. size has no null case
        // and is always written.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id15, __id15 != 0 ? totalPlayTime.longValue() : 0, __ID_size, entity.getSize(),
                __id40, __id40 != 0 ? meditationId.longValue() : 0,
                __id13, __id13 != 0 ? status.intValue() : 0, __id11, __id11 != 0 ? studyNum.intValue() : 0,
                __id17, __id17 != 0 ? canDownload.intValue() : 0, 0, 0, 0, 0);
        Long fileSize = entity.getFileSize();
        int __id39 = fileSize != null ? __ID_fileSize : 0;
        Integer businessType = entity.getBusinessType();
        int __id20 = businessType != null ? __ID_businessType : 0;
        Integer showType = entity.getShowType();
        int __id25 = showType != null ? __ID_showType : 0;
        Integer isDownload = entity.isDownload();
        int __id36 = isDownload != null ? __ID_isDownload : 0;
        Integer isBgm = entity.isBgm();
        int __id29 = isBgm != null ? __ID_isBgm : 0;
        // boxPeriodId is always written, taking the relation's target id from getBoxPeriod(). That
        // target was stored at the start of this method, so a target that was new at the start
        // already has its id here.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id39, __id39 != 0 ? fileSize.longValue() : 0,
                __ID_boxPeriodId, entity.getBoxPeriod().getTargetId(), __id20, __id20 != 0 ? businessType.intValue() : 0,
                __id25, __id25 != 0 ? showType.intValue() : 0, __id36, __id36 != 0 ? isDownload.intValue() : 0,
                __id29, __id29 != 0 ? isBgm.intValue() : 0,
                0, 0, 0, 0);

        Integer meditationType = entity.getMeditationType();
        int __id5 = meditationType != null ? __ID_meditationType : 0;
        Integer contentType = entity.getContentType();
        int __id6 = contentType != null ? __ID_contentType : 0;
        Boolean lastPlay = entity.getLastPlay();
        int __id10 = lastPlay != null ? __ID_lastPlay : 0;
        Boolean locked = entity.getLocked();
        int __id16 = locked != null ? __ID_locked : 0;
        // collect004000 carries four long slots, so ints are widened and booleans are encoded as
        // numbers. lastPlay null gives id 0 and value 0, false gives __ID_lastPlay with 0, and
        // true gives __ID_lastPlay with 1.
        collect004000(cursor, 0, 0, __id5, __id5 != 0 ? meditationType.intValue() : 0,
                __id6, __id6 != 0 ? contentType.intValue() : 0,
                __id10, __id10 != 0 && lastPlay ? 1 : 0,
                __id16, __id16 != 0 && locked ? 1 : 0);
        // periodId is the object's key. A null key becomes 0 in the final call below, which
        // ObjectBox treats as a request to assign a new id.
        Long periodId = entity.getPeriodId();

        Boolean userOwn = entity.getUserOwn();
        int __id27 = userOwn != null ? __ID_userOwn : 0;
        Boolean buyed = entity.getBuyed();
        int __id48 = buyed != null ? __ID_buyed : 0;

        // flag 2 completes the put and returns the assigned id
        long __assignedPeriodId = collect004000(cursor, periodId != null ? periodId : 0, 2,
                __id27, __id27 != 0 && userOwn ? 1 : 0,
                __ID_isDownByBack, entity.isDownByBack() ? 1 : 0,
                __id48, __id48 != 0 && buyed ? 1 : 0,
                0, 0);
        // Writing the returned id back means a later put of the same object updates this record
        // instead of inserting another one.
        entity.setPeriodId(__assignedPeriodId);
        // This runs after the id is set, so on return the entity carries both its key and a store
        // reference.
        attachEntity(entity);
        return __assignedPeriodId;
    }

    /**
     * Copies the cursor's boxStoreForEntities into the entity's __boxStore field; put is the only
     * caller.
     */
    private void attachEntity(PeriodChildMeditionBean entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * The store uses this to create a cursor for this entity type from a transaction and a native
     * cursor handle. Each call returns a new instance.
     */
    static final class Factory implements CursorFactory<PeriodChildMeditionBean> {
        @Override
        public Cursor<PeriodChildMeditionBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PeriodChildMeditionBeanCursor(tx, cursor, boxStore);
        }
    }
}
