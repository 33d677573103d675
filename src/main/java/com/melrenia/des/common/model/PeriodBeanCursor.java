/*
 * Writes PeriodBean objects into an ObjectBox store through the library's native cursor API. The
 * put method first saves a changed to-one target, then sends the entity's properties to the native
 * cursor in a fixed sequence of collect calls. Each call carries pairs of a schema property id and
 * a value, and an id of 0 leaves that slot unwritten, so a null field stays null in storage. The
 * first call opens the record and the last one completes it and returns the object id. That id is
 * written back into the entity, and only then is the store reference attached and pending to-many
 * changes applied; the Factory lets the library create one of these cursors for each transaction.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Each instance wraps the native cursor handle and transaction passed to its constructor; the
 * inherited cursor field used throughout put is that handle.
 */
public final class PeriodBeanCursor extends Cursor<PeriodBean> {
    /**
     * Lets getId read the entity's id without reflection.
     */
    private static final PeriodBean_.PeriodBeanIdGetter ID_GETTER = PeriodBean_.__ID_GETTER;

    /**
     * Schema property ids, resolved once from the PeriodBean_ metadata when the class loads. put
     * pairs each one with a value, or passes 0 in its place when the value is null.
     */
    private static final int __ID_courseId = PeriodBean_.courseId.id;
    private static final int __ID_coverPicture = PeriodBean_.coverPicture.id;
    private static final int __ID_duration = PeriodBean_.duration.id;
    private static final int __ID_isFree = PeriodBean_.isFree.id;
    private static final int __ID_lastPlay = PeriodBean_.lastPlay.id;
    private static final int __ID_locked = PeriodBean_.locked.id;
    private static final int __ID_mediaType = PeriodBean_.mediaType.id;
    private static final int __ID_mottoBtnName = PeriodBean_.mottoBtnName.id;
    private static final int __ID_ordinal = PeriodBean_.ordinal.id;
    private static final int __ID_parentId = PeriodBean_.parentId.id;
    private static final int __ID_playNum = PeriodBean_.playNum.id;
    private static final int __ID_playTime = PeriodBean_.playTime.id;
    private static final int __ID_status = PeriodBean_.status.id;
    private static final int __ID_studyNum = PeriodBean_.studyNum.id;
    private static final int __ID_title = PeriodBean_.title.id;
    private static final int __ID_totalPlayTime = PeriodBean_.totalPlayTime.id;
    private static final int __ID_canDownload = PeriodBean_.canDownload.id;
    private static final int __ID_courseListView = PeriodBean_.courseListView.id;
    private static final int __ID_courseName = PeriodBean_.courseName.id;
    private static final int __ID_businessType = PeriodBean_.businessType.id;
    private static final int __ID_courseType = PeriodBean_.courseType.id;
    private static final int __ID_coverURL = PeriodBean_.coverURL.id;
    private static final int __ID_packageId = PeriodBean_.packageId.id;
    private static final int __ID_playUrl = PeriodBean_.playUrl.id;
    private static final int __ID_shelfPicture = PeriodBean_.shelfPicture.id;
    private static final int __ID_size = PeriodBean_.size.id;
    private static final int __ID_showOrdinal = PeriodBean_.showOrdinal.id;
    private static final int __ID_catalogTitle = PeriodBean_.catalogTitle.id;
    private static final int __ID_courseTeacher = PeriodBean_.courseTeacher.id;
    private static final int __ID_needFinish = PeriodBean_.needFinish.id;
    private static final int __ID_showType = PeriodBean_.showType.id;
    private static final int __ID_userOwn = PeriodBean_.userOwn.id;
    private static final int __ID_isDownload = PeriodBean_.isDownload.id;
    private static final int __ID_filePath = PeriodBean_.filePath.id;
    private static final int __ID_isDownByBack = PeriodBean_.isDownByBack.id;
    private static final int __ID_meditationId = PeriodBean_.meditationId.id;
    private static final int __ID_fileSize = PeriodBean_.fileSize.id;
    private static final int __ID_parentMeditationName = PeriodBean_.parentMeditationName.id;
    private static final int __ID_background = PeriodBean_.background.id;
    private static final int __ID_squarePicture = PeriodBean_.squarePicture.id;
    private static final int __ID_sourceType = PeriodBean_.sourceType.id;
    private static final int __ID_finishNotice = PeriodBean_.finishNotice.id;
    private static final int __ID_videoId = PeriodBean_.videoId.id;
    private static final int __ID_periodDraft = PeriodBean_.periodDraft.id;
    private static final int __ID_scheduleId = PeriodBean_.scheduleId.id;
    private static final int __ID_taskname = PeriodBean_.taskname.id;
    private static final int __ID_scheduleday = PeriodBean_.scheduleday.id;
    private static final int __ID_buyed = PeriodBean_.buyed.id;
    private static final int __ID_userdetailid = PeriodBean_.userdetailid.id;
    private static final int __ID_stageId = PeriodBean_.stageId.id;
    private static final int __ID_taskId = PeriodBean_.taskId.id;
    private static final int __ID_jumpUrl = PeriodBean_.jumpUrl.id;
    private static final int __ID_listUser = PeriodBean_.listUser.id;
    private static final int __ID_subChapterIds = PeriodBean_.subChapterIds.id;
    private static final int __ID_boxPeriodchildId = PeriodBean_.boxPeriodchildId.id;

    /**
     * The library calls createCursor whenever a transaction needs a cursor for PeriodBean, and it
     * returns a new cursor over the given native handle.
     */
    static final class Factory implements CursorFactory<PeriodBean> {
        @Override
        public Cursor<PeriodBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PeriodBeanCursor(tx, cursor, boxStore);
        }
    }

    public PeriodBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // PeriodBean_.__INSTANCE supplies the entity metadata, which ties this cursor to the
        // PeriodBean schema.
        super(tx, cursor, PeriodBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PeriodBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PeriodBean entity) {
        // The to-one target is stored first when it is new or changed, so that its id exists
        // before boxPeriodchildId is written further down.
        ToOne<PeriodChildBean> boxPeriodchild = entity.getBoxPeriodchild();
        if (boxPeriodchild != null && boxPeriodchild.internalRequiresPutTarget()) {
            // A separate cursor for PeriodChildBean, in the same transaction, writes the target;
            // the finally block closes it even if that write throws.
            Cursor<PeriodChildBean> targetCursor = getRelationTargetCursor(PeriodChildBean.class);
            try {
                boxPeriodchild.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        List<String> listUser = entity.getListUser();
        // Flag 1 on this first collect call starts a new record, and every later call adds to it
        // until the call with flag 2. A null list is sent with property id 0, so the property is
        // left absent rather than stored as an empty list.
        int __idListUser = listUser != null ? __ID_listUser : 0;
        collectStringList(cursor, 0, 1, __idListUser, listUser);

        List<String> subChapterIds = entity.getSubChapterIds();
        int __idSubChapterIds = subChapterIds != null ? __ID_subChapterIds : 0;
        collectStringList(cursor, 0, 0, __idSubChapterIds, subChapterIds);

        // Each collect400000 call takes up to four string properties as id/value pairs. For
        // example, with title null, __id5 is 0, the native side skips that pair, and title stays
        // null in storage.
        String courseId = entity.getCourseId();
        int __id1 = courseId != null ? __ID_courseId : 0;
        String coverPicture = entity.getCoverPicture();
        int __id2 = coverPicture != null ? __ID_coverPicture : 0;
        String mottoBtnName = entity.getMottoBtnName();
        int __id3 = mottoBtnName != null ? __ID_mottoBtnName : 0;
        String playNum = entity.getPlayNum();
        int __id4 = playNum != null ? __ID_playNum : 0;
        collect400000(cursor, 0, 0, __id1, courseId, __id2, coverPicture, __id3,
                mottoBtnName, __id4, playNum);

        String title = entity.getTitle();
        int __id5 = title != null ? __ID_title : 0;
        String courseListView = entity.getCourseListView();
        int __id6 = courseListView != null ? __ID_courseListView : 0;
        String courseName = entity.getCourseName();
        int __id7 = courseName != null ? __ID_courseName : 0;
        String courseType = entity.getCourseType();
        int __id8 = courseType != null ? __ID_courseType : 0;
        collect400000(cursor, 0, 0, __id5, title, __id6, courseListView, __id7,
                courseName, __id8, courseType);

        String coverURL = entity.getCoverURL();
        int __id9 = coverURL != null ? __ID_coverURL : 0;
        String packageId = entity.getPackageId();
        int __id10 = packageId != null ? __ID_packageId : 0;
        String playUrl = entity.getPlayUrl();
        int __id11 = playUrl != null ? __ID_playUrl : 0;
        String shelfPicture = entity.getShelfPicture();
        int __id12 = shelfPicture != null ? __ID_shelfPicture : 0;
        collect400000(cursor, 0, 0, __id9, coverURL, __id10, packageId, __id11,
                playUrl, __id12, shelfPicture);

        String showOrdinal = entity.getShowOrdinal();
        int __id13 = showOrdinal != null ? __ID_showOrdinal : 0;
        String catalogTitle = entity.getCatalogTitle();
        int __id14 = catalogTitle != null ? __ID_catalogTitle : 0;
        String courseTeacher = entity.getCourseTeacher();
        int __id15 = courseTeacher != null ? __ID_courseTeacher : 0;
        String needFinish = entity.getNeedFinish();
        int __id16 = needFinish != null ? __ID_needFinish : 0;
        collect400000(cursor, 0, 0, __id13, showOrdinal, __id14, catalogTitle,
                __id15, courseTeacher, __id16, needFinish);

        String filePath = entity.getFilePath();
        int __id17 = filePath != null ? __ID_filePath : 0;
        String parentMeditationName = entity.getParentMeditationName();
        int __id18 = parentMeditationName != null ? __ID_parentMeditationName : 0;
        String background = entity.getBackground();
        int __id19 = background != null ? __ID_background : 0;
        String squarePicture = entity.getSquarePicture();
        int __id20 = squarePicture != null ? __ID_squarePicture : 0;
        collect400000(cursor, 0, 0, __id17, filePath, __id18, parentMeditationName,
                __id19, background, __id20, squarePicture);

        String sourceType = entity.getSourceType();
        int __id21 = sourceType != null ? __ID_sourceType : 0;
        String finishNotice = entity.getFinishNotice();
        int __id22 = finishNotice != null ? __ID_finishNotice : 0;
        String videoId = entity.getVideoId();
        int __id23 = videoId != null ? __ID_videoId : 0;
        String periodDraft = entity.getPeriodDraft();
        int __id24 = periodDraft != null ? __ID_periodDraft : 0;
        collect400000(cursor, 0, 0, __id21, sourceType, __id22, finishNotice,
                __id23, videoId, __id24, periodDraft);

        String scheduleId = entity.getScheduleId();
        int __id25 = scheduleId != null ? __ID_scheduleId : 0;
        String taskname = entity.getTaskname();
        int __id26 = taskname != null ? __ID_taskname : 0;
        String scheduleday = entity.getScheduleday();
        int __id27 = scheduleday != null ? __ID_scheduleday : 0;
        String userdetailid = entity.getUserdetailid();
        int __id28 = userdetailid != null ? __ID_userdetailid : 0;
        collect400000(cursor, 0, 0, __id25, scheduleId, __id26, taskname, __id27,
                scheduleday, __id28, userdetailid);

        String stageId = entity.getStageId();
        int __id29 = stageId != null ? __ID_stageId : 0;
        String taskId = entity.getTaskId();
        int __id30 = taskId != null ? __ID_taskId : 0;
        String jumpUrl = entity.getJumpUrl();
        int __id31 = jumpUrl != null ? __ID_jumpUrl : 0;
        // For boxed numbers, the value is forced to 0 whenever the id is 0, because unboxing a
        // null Long or Integer would throw a NullPointerException.
        Long parentId = entity.getParentId();
        int __id32 = parentId != null ? __ID_parentId : 0;
        Integer isFree = entity.isFree();
        int __id33 = isFree != null ? __ID_isFree : 0;
        Integer ordinal = entity.getOrdinal();
        int __id34 = ordinal != null ? __ID_ordinal : 0;
        // The collect313311 slots run in this order: three strings, one byte array, three longs,
        // three ints, one float and one double. The byte array, float and double slots are unused
        // here, so they get 0 or null. duration, playTime and mediaType always carry their
        // property id, so they are written even when their value is zero.
        collect313311(cursor, 0, 0, __id29, stageId, __id30, taskId, __id31, jumpUrl,
                0, null, __ID_duration, entity.getDuration(),
                __id32, __id32 != 0 ? parentId : 0, __ID_playTime, entity.getPlayTime(),
                __id33, __id33 != 0 ? isFree : 0, __ID_mediaType, entity.getMediaType(),
                __id34, __id34 != 0 ? ordinal : 0, 0, 0, 0, 0);

        // This call and the next leave every string and byte array slot empty and fill only the
        // long and int slots. That is how the remaining numeric properties fit into the same call
        // shape.
        Long totalPlayTime = entity.getTotalPlayTime();
        int __id36 = totalPlayTime != null ? __ID_totalPlayTime : 0;
        Long meditationId = entity.getMeditationId();
        int __id37 = meditationId != null ? __ID_meditationId : 0;
        Integer status = entity.getStatus();
        int __id38 = status != null ? __ID_status : 0;
        Integer studyNum = entity.getStudyNum();
        int __id39 = studyNum != null ? __ID_studyNum : 0;
        Integer canDownload = entity.getCanDownload();
        int __id40 = canDownload != null ? __ID_canDownload : 0;
        // size is passed with its id unconditionally, like duration, so it is always stored.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id36, __id36 != 0 ? totalPlayTime : 0, __ID_size, entity.getSize(),
                __id37, __id37 != 0 ? meditationId : 0, __id38, __id38 != 0 ? status : 0,
                __id39, __id39 != 0 ? studyNum : 0, __id40, __id40 != 0 ? canDownload : 0,
                0, 0, 0, 0);

        Long fileSize = entity.getFileSize();
        int __id42 = fileSize != null ? __ID_fileSize : 0;
        Integer businessType = entity.getBusinessType();
        int __id43 = businessType != null ? __ID_businessType : 0;
        Integer showType = entity.getShowType();
        int __id44 = showType != null ? __ID_showType : 0;
        Integer isDownload = entity.isDownload();
        int __id45 = isDownload != null ? __ID_isDownload : 0;
        // Booleans are stored as 1 or 0 in an int slot. The && short-circuit checks the id first,
        // which keeps a null lastPlay from being unboxed.
        Boolean lastPlay = entity.getLastPlay();
        int __id46 = lastPlay != null ? __ID_lastPlay : 0;
        // boxPeriodchildId receives the to-one target id. If the target needed saving, the put at
        // the top of this method has already assigned that id.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null,
                __id42, __id42 != 0 ? fileSize : 0, __ID_boxPeriodchildId,
                entity.getBoxPeriodchild().getTargetId(),
                __id43, __id43 != 0 ? businessType : 0, __id44, __id44 != 0 ? showType : 0,
                __id45, __id45 != 0 ? isDownload : 0, __id46, __id46 != 0 && lastPlay ? 1 : 0,
                0, 0, 0, 0);

        // A null periodId is sent as 0, which makes the store assign a new id. A non-zero id
        // overwrites the stored object that has that id.
        Long periodId = entity.getPeriodId();
        Boolean locked = entity.getLocked();
        int __id41 = locked != null ? __ID_locked : 0;
        Boolean userOwn = entity.getUserOwn();
        int __id47 = userOwn != null ? __ID_userOwn : 0;
        Boolean buyed = entity.getBuyed();
        int __id48 = buyed != null ? __ID_buyed : 0;
        // Flag 2 completes the record, and this last call returns the id actually used, which is
        // newly assigned when the key was 0. isDownByBack is a primitive boolean, so it is always
        // written, with no null check.
        long __assignedId = collect004000(cursor, periodId != null ? periodId : 0, 2,
                __id41, __id41 != 0 && locked ? 1 : 0, __id47, __id47 != 0 && userOwn ? 1 : 0,
                __ID_isDownByBack, entity.isDownByBack() ? 1 : 0,
                __id48, __id48 != 0 && buyed ? 1 : 0);
        // Writing the id back means a later put of the same object updates it instead of inserting
        // another copy.
        entity.setPeriodId(__assignedId);

        // Runs on every put, new or update, so the entity is bound to the store that last saved
        // it.
        attachEntity(entity);

        // Apply pending changes of the boxDetail to-many relation.
        checkApplyToManyToDb(entity.getBoxDetail(), CourseDetailBean.class);

        // Returns the same id that was just set on the entity.
        return __assignedId;
    }

    private void attachEntity(PeriodBean entity) {
        // boxStoreForEntities is the store this cursor writes to, so the entity's __boxStore field
        // points at it after the put.
        entity.__boxStore = boxStoreForEntities;
    }
}
