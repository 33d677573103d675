/*
 * Writes PeriodMeditionBean objects into an ObjectBox store and reads their ids; it is the cursor
 * the store uses for this entity. The static fields copy each property id once from the
 * PeriodMeditionBean_ meta class. put sends every property to the native cursor through a chain of
 * collect calls, and each value is tagged with one of those ids. Before the scalar properties, put
 * stores a pending to-one target so that its id can be written. After the last collect call
 * returns the assigned id, put writes the id back, binds the entity to the store and applies
 * pending to-many changes.
 */
package com.melrenia.des.common.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Cursor for "PeriodMeditionBean".
 */
public final class PeriodMeditionBeanCursor extends Cursor<PeriodMeditionBean> {
    /**
     * Shared id accessor from the meta class; getId delegates to it, so it reads the same field
     * that put fills through setPeriodId.
     */
    private final static PeriodMeditionBean_.PeriodMeditionBeanIdGetter ID_GETTER = PeriodMeditionBean_.__ID_GETTER;

    /**
     * Numeric property ids, copied from the meta class when the class loads. put passes each one
     * beside its value so the native side knows which property the value belongs to; passing 0 in
     * its place skips that slot.
     */
    private final static int __ID_courseId = PeriodMeditionBean_.courseId.id;
    private final static int __ID_coverPicture = PeriodMeditionBean_.coverPicture.id;
    private final static int __ID_duration = PeriodMeditionBean_.duration.id;
    private final static int __ID_isFree = PeriodMeditionBean_.isFree.id;
    private final static int __ID_lastPlay = PeriodMeditionBean_.lastPlay.id;
    private final static int __ID_locked = PeriodMeditionBean_.locked.id;
    private final static int __ID_mediaType = PeriodMeditionBean_.mediaType.id;
    private final static int __ID_mottoBtnName = PeriodMeditionBean_.mottoBtnName.id;
    private final static int __ID_ordinal = PeriodMeditionBean_.ordinal.id;
    private final static int __ID_parentId = PeriodMeditionBean_.parentId.id;
    private final static int __ID_playNum = PeriodMeditionBean_.playNum.id;
    private final static int __ID_playTime = PeriodMeditionBean_.playTime.id;
    private final static int __ID_status = PeriodMeditionBean_.status.id;
    private final static int __ID_studyNum = PeriodMeditionBean_.studyNum.id;
    private final static int __ID_title = PeriodMeditionBean_.title.id;
    private final static int __ID_totalPlayTime = PeriodMeditionBean_.totalPlayTime.id;
    private final static int __ID_canDownload = PeriodMeditionBean_.canDownload.id;
    private final static int __ID_courseListView = PeriodMeditionBean_.courseListView.id;
    private final static int __ID_courseName = PeriodMeditionBean_.courseName.id;
    private final static int __ID_businessType = PeriodMeditionBean_.businessType.id;
    private final static int __ID_courseType = PeriodMeditionBean_.courseType.id;
    private final static int __ID_coverURL = PeriodMeditionBean_.coverURL.id;
    private final static int __ID_packageId = PeriodMeditionBean_.packageId.id;
    private final static int __ID_playUrl = PeriodMeditionBean_.playUrl.id;
    private final static int __ID_shelfPicture = PeriodMeditionBean_.shelfPicture.id;
    private final static int __ID_size = PeriodMeditionBean_.size.id;
    private final static int __ID_showOrdinal = PeriodMeditionBean_.showOrdinal.id;
    private final static int __ID_catalogTitle = PeriodMeditionBean_.catalogTitle.id;
    private final static int __ID_courseTeacher = PeriodMeditionBean_.courseTeacher.id;
    private final static int __ID_needFinish = PeriodMeditionBean_.needFinish.id;
    private final static int __ID_showType = PeriodMeditionBean_.showType.id;
    private final static int __ID_userOwn = PeriodMeditionBean_.userOwn.id;
    private final static int __ID_isDownload = PeriodMeditionBean_.isDownload.id;
    private final static int __ID_filePath = PeriodMeditionBean_.filePath.id;
    private final static int __ID_isDownByBack = PeriodMeditionBean_.isDownByBack.id;
    private final static int __ID_meditationId = PeriodMeditionBean_.meditationId.id;
    private final static int __ID_fileSize = PeriodMeditionBean_.fileSize.id;
    private final static int __ID_parentMeditationName = PeriodMeditionBean_.parentMeditationName.id;
    private final static int __ID_background = PeriodMeditionBean_.background.id;
    private final static int __ID_squarePicture = PeriodMeditionBean_.squarePicture.id;
    private final static int __ID_sourceType = PeriodMeditionBean_.sourceType.id;
    private final static int __ID_finishNotice = PeriodMeditionBean_.finishNotice.id;
    private final static int __ID_videoId = PeriodMeditionBean_.videoId.id;
    private final static int __ID_periodDraft = PeriodMeditionBean_.periodDraft.id;
    private final static int __ID_scheduleId = PeriodMeditionBean_.scheduleId.id;
    private final static int __ID_taskname = PeriodMeditionBean_.taskname.id;
    private final static int __ID_scheduleday = PeriodMeditionBean_.scheduleday.id;
    private final static int __ID_buyed = PeriodMeditionBean_.buyed.id;
    private final static int __ID_userdetailid = PeriodMeditionBean_.userdetailid.id;
    private final static int __ID_stageId = PeriodMeditionBean_.stageId.id;
    private final static int __ID_taskId = PeriodMeditionBean_.taskId.id;
    private final static int __ID_jumpUrl = PeriodMeditionBean_.jumpUrl.id;
    private final static int __ID_listUser = PeriodMeditionBean_.listUser.id;
    private final static int __ID_subChapterIds = PeriodMeditionBean_.subChapterIds.id;
    private final static int __ID_boxPeriodchildId = PeriodMeditionBean_.boxPeriodchildId.id;

    /**
     * Wraps a native cursor handle opened inside tx. The meta instance gives the base class the
     * entity's property layout.
     */
    public PeriodMeditionBeanCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, PeriodMeditionBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PeriodMeditionBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of this object within its box.
     */
    @Override
    public long put(PeriodMeditionBean entity) {
        {
            // The related child needs an id before its target id is written further down. An
            // unsaved or changed target is therefore put first, through a PeriodChildMeditionBean
            // cursor in the same transaction.
            ToOne<PeriodChildMeditionBean> toOne = entity.getBoxPeriodchild();
            if (toOne != null && toOne.internalRequiresPutTarget()) {
                Cursor<com.melrenia.des.common.model.PeriodChildMeditionBean> targetCursor = getRelationTargetCursor(com.melrenia.des.common.model.PeriodChildMeditionBean.class);
                try {
                    toOne.internalPutTarget(targetCursor);
                } finally {
                    // Closing in finally releases the relation cursor even if putting the target
                    // throws.
                    targetCursor.close();
                }
            }
        }

        List<String> listUser = entity.getListUser();
        // A null list gives id 0, so the native side skips the slot and the property stays unset
        // instead of holding an empty list.
        int __id13 = listUser != null ? __ID_listUser : 0;

        // Flag 1 opens this multi-call put. Every later collect call passes 0 until the final call
        // passes 2.
        collectStringList(cursor, 0, 1, __id13, listUser);

        List<String> subChapterIds = entity.getSubChapterIds();
        int __id1 = subChapterIds != null ? __ID_subChapterIds : 0;

        collectStringList(cursor, 0, 0, __id1, subChapterIds);

        // Strings go four per collect400000 call, each paired with its property id, or with 0 when
        // the string is null. For example, a null courseId gives __id2 = 0, and that slot is
        // ignored.
        String courseId = entity.getCourseId();
        int __id2 = courseId != null ? __ID_courseId : 0;
        String coverPicture = entity.getCoverPicture();
        int __id3 = coverPicture != null ? __ID_coverPicture : 0;
        String mottoBtnName = entity.getMottoBtnName();
        int __id4 = mottoBtnName != null ? __ID_mottoBtnName : 0;
        String playNum = entity.getPlayNum();
        int __id5 = playNum != null ? __ID_playNum : 0;

        collect400000(cursor, 0, 0,
                __id2, courseId, __id3, coverPicture,
                __id4, mottoBtnName, __id5, playNum);

        String title = entity.getTitle();
        int __id6 = title != null ? __ID_title : 0;
        String courseListView = entity.getCourseListView();
        int __id7 = courseListView != null ? __ID_courseListView : 0;
        String courseName = entity.getCourseName();
        int __id8 = courseName != null ? __ID_courseName : 0;
        String courseType = entity.getCourseType();
        int __id9 = courseType != null ? __ID_courseType : 0;

        collect400000(cursor, 0, 0,
                __id6, title, __id7, courseListView,
                __id8, courseName, __id9, courseType);

        String coverURL = entity.getCoverURL();
        int __id10 = coverURL != null ? __ID_coverURL : 0;
        String packageId = entity.getPackageId();
        int __id11 = packageId != null ? __ID_packageId : 0;
        String playUrl = entity.getPlayUrl();
        int __id12 = playUrl != null ? __ID_playUrl : 0;
        String shelfPicture = entity.getShelfPicture();
        int __id14 = shelfPicture != null ? __ID_shelfPicture : 0;

        collect400000(cursor, 0, 0,
                __id10, coverURL, __id11, packageId,
                __id12, playUrl, __id14, shelfPicture);

        String showOrdinal = entity.getShowOrdinal();
        int __id15 = showOrdinal != null ? __ID_showOrdinal : 0;
        String catalogTitle = entity.getCatalogTitle();
        int __id16 = catalogTitle != null ? __ID_catalogTitle : 0;
        String courseTeacher = entity.getCourseTeacher();
        int __id17 = courseTeacher != null ? __ID_courseTeacher : 0;
        String needFinish = entity.getNeedFinish();
        int __id18 = needFinish != null ? __ID_needFinish : 0;

        collect400000(cursor, 0, 0,
                __id15, showOrdinal, __id16, catalogTitle,
                __id17, courseTeacher, __id18, needFinish);

        String filePath = entity.getFilePath();
        int __id19 = filePath != null ? __ID_filePath : 0;
        String parentMeditationName = entity.getParentMeditationName();
        int __id20 = parentMeditationName != null ? __ID_parentMeditationName : 0;
        String background = entity.getBackground();
        int __id21 = background != null ? __ID_background : 0;
        String squarePicture = entity.getSquarePicture();
        int __id22 = squarePicture != null ? __ID_squarePicture : 0;

        collect400000(cursor, 0, 0,
                __id19, filePath, __id20, parentMeditationName,
                __id21, background, __id22, squarePicture);

        String sourceType = entity.getSourceType();
        int __id23 = sourceType != null ? __ID_sourceType : 0;
        String finishNotice = entity.getFinishNotice();
        int __id24 = finishNotice != null ? __ID_finishNotice : 0;
        String videoId = entity.getVideoId();
        int __id25 = videoId != null ? __ID_videoId : 0;
        String periodDraft = entity.getPeriodDraft();
        int __id26 = periodDraft != null ? __ID_periodDraft : 0;

        collect400000(cursor, 0, 0,
                __id23, sourceType, __id24, finishNotice,
                __id25, videoId, __id26, periodDraft);

        String scheduleId = entity.getScheduleId();
        int __id27 = scheduleId != null ? __ID_scheduleId : 0;
        String taskname = entity.getTaskname();
        int __id28 = taskname != null ? __ID_taskname : 0;
        String scheduleday = entity.getScheduleday();
        int __id29 = scheduleday != null ? __ID_scheduleday : 0;
        String userdetailid = entity.getUserdetailid();
        int __id30 = userdetailid != null ? __ID_userdetailid : 0;

        collect400000(cursor, 0, 0,
                __id27, scheduleId, __id28, taskname,
                __id29, scheduleday, __id30, userdetailid);

        String stageId = entity.getStageId();
        int __id31 = stageId != null ? __ID_stageId : 0;
        String taskId = entity.getTaskId();
        int __id32 = taskId != null ? __ID_taskId : 0;
        String jumpUrl = entity.getJumpUrl();
        int __id33 = jumpUrl != null ? __ID_jumpUrl : 0;
        // Boxed numbers are null-checked the same way. The value expression also tests the id, so
        // a null is never unboxed: a null parentId gives __id34 = 0, and the literal 0 is sent
        // instead.
        Long parentId = entity.getParentId();
        int __id34 = parentId != null ? __ID_parentId : 0;
        Integer isFree = entity.isFree();
        int __id35 = isFree != null ? __ID_isFree : 0;
        Integer ordinal = entity.getOrdinal();
        int __id36 = ordinal != null ? __ID_ordinal : 0;

        // collect313311 takes, in order, three strings, one byte array, three longs, three ints, a
        // float and a double; slots that are not used get id 0. Here the longs are duration,
        // parentId and playTime, and the ints are isFree, mediaType and ordinal. duration,
        // playTime and mediaType are sent under their own ids with no null test.
        collect313311(cursor, 0, 0,
                __id31, stageId, __id32, taskId,
                __id33, jumpUrl, 0, null,
                __ID_duration, entity.getDuration(),
                __id34, __id34 != 0 ? parentId : 0,
                __ID_playTime, entity.getPlayTime(),
                __id35, __id35 != 0 ? isFree : 0,
                __ID_mediaType, entity.getMediaType(),
                __id36, __id36 != 0 ? ordinal : 0,
                0, 0, 0, 0);

        Long totalPlayTime = entity.getTotalPlayTime();
        int __id37 = totalPlayTime != null ? __ID_totalPlayTime : 0;
        Long meditationId = entity.getMeditationId();
        int __id38 = meditationId != null ? __ID_meditationId : 0;
        Integer status = entity.getStatus();
        int __id39 = status != null ? __ID_status : 0;
        Integer studyNum = entity.getStudyNum();
        int __id40 = studyNum != null ? __ID_studyNum : 0;
        Integer canDownload = entity.getCanDownload();
        int __id41 = canDownload != null ? __ID_canDownload : 0;

        // Only the long and int slots are used here: totalPlayTime, size and meditationId, then
        // status, studyNum and canDownload. size is written with no null test.
        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __id37, __id37 != 0 ? totalPlayTime : 0,
                __ID_size, entity.getSize(),
                __id38, __id38 != 0 ? meditationId : 0,
                __id39, __id39 != 0 ? status : 0,
                __id40, __id40 != 0 ? studyNum : 0,
                __id41, __id41 != 0 ? canDownload : 0,
                0, 0, 0, 0);

        Long fileSize = entity.getFileSize();
        int __id42 = fileSize != null ? __ID_fileSize : 0;
        Integer businessType = entity.getBusinessType();
        int __id43 = businessType != null ? __ID_businessType : 0;
        Integer showType = entity.getShowType();
        int __id44 = showType != null ? __ID_showType : 0;
        Integer isDownload = entity.isDownload();
        int __id45 = isDownload != null ? __ID_isDownload : 0;
        // Booleans are stored in int or long slots as 1 or 0. Because && binds before ?:, a null
        // lastPlay stops at __id46 != 0 and yields 0 without unboxing. TRUE with a non-zero id
        // yields 1.
        Boolean lastPlay = entity.getLastPlay();
        int __id46 = lastPlay != null ? __ID_lastPlay : 0;

        collect313311(cursor, 0, 0,
                0, null, 0, null,
                0, null, 0, null,
                __id42, __id42 != 0 ? fileSize : 0,
                __ID_boxPeriodchildId, entity.getBoxPeriodchild().getTargetId(),
                __id43, __id43 != 0 ? businessType : 0,
                __id44, __id44 != 0 ? showType : 0,
                __id45, __id45 != 0 ? isDownload : 0,
                __id46, __id46 != 0 && lastPlay ? 1 : 0,
                0, 0, 0, 0);

        // A null periodId is sent as 0, which ObjectBox treats as a new object and gives a fresh
        // id. A non-zero id replaces the stored object that has that id.
        Long periodId = entity.getPeriodId();
        Boolean locked = entity.getLocked();
        int __id48 = locked != null ? __ID_locked : 0;
        Boolean userOwn = entity.getUserOwn();
        int __id49 = userOwn != null ? __ID_userOwn : 0;
        Boolean buyed = entity.getBuyed();
        int __id50 = buyed != null ? __ID_buyed : 0;

        // The last call carries the id and flag 2, which completes the put, and it returns the id
        // actually used. Its four long slots hold locked, userOwn, isDownByBack and buyed as 1 or
        // 0; isDownByBack is written with no null test.
        long __assignedId = collect004000(cursor, periodId != null ? periodId : 0, 2,
                __id48, __id48 != 0 && locked ? 1 : 0,
                __id49, __id49 != 0 && userOwn ? 1 : 0,
                __ID_isDownByBack, entity.isDownByBack() ? 1 : 0,
                __id50, __id50 != 0 && buyed ? 1 : 0);
        // Writing the id back means a later put of the same instance updates it instead of
        // inserting a new one. The relation step below also needs this id.
        entity.setPeriodId(__assignedId);

        attachEntity(entity);
        // This must run after the id is known, because pending to-many changes in boxDetail link
        // CourseDetailBean objects to this object's id.
        checkApplyToManyToDb(entity.getBoxDetail(), CourseDetailBean.class);
        return __assignedId;
    }

    /**
     * Gives the entity the store handle it needs to resolve its relations lazily after the put.
     */
    private void attachEntity(PeriodMeditionBean entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Lets the store create this cursor for a given transaction and native handle without naming
     * the concrete cursor class.
     */
    static final class Factory implements CursorFactory<PeriodMeditionBean> {
        @Override
        public Cursor<PeriodMeditionBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PeriodMeditionBeanCursor(tx, cursor, boxStore);
        }
    }
}
