/*
 * Writes PeriodChildBean objects into an ObjectBox store by mapping each property to its numeric
 * property id and pushing the values through a chain of native collect calls that together form
 * one put. The put first stores any pending PeriodBean relation target. It then sends the two
 * string lists, four batches of four strings, and several batches of numeric and boolean values.
 * The final call carries the entity id and returns the id the store settled on, which is written
 * back into the entity before the entity is tied to the store. A nested factory builds these
 * cursors for a given transaction and native cursor handle.
 */
package com.melrenia.des.common.model;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import java.util.List;

/**
 * Each instance wraps the native cursor handle and transaction handed to its constructor, and all
 * collect calls in put go through that handle via this.cursor.
 */
public final class PeriodChildBeanCursor extends Cursor<PeriodChildBean> {
    /**
     * Reads the same id property that put later writes back through setPeriodId.
     */
    private static final PeriodChildBean_.PeriodChildBeanIdGetter ID_GETTER = PeriodChildBean_.__ID_GETTER;

    /**
     * Numeric property ids, read once from the PeriodChildBean_ metadata. Put passes one of these
     * to name the column a value belongs to, or passes 0 in its place when the value is null so
     * that slot is not written.
     */
    private static final int __ID_courseId = PeriodChildBean_.courseId.id;
    private static final int __ID_coverPicture = PeriodChildBean_.coverPicture.id;
    private static final int __ID_duration = PeriodChildBean_.duration.id;
    private static final int __ID_isFree = PeriodChildBean_.isFree.id;
    private static final int __ID_lastPlay = PeriodChildBean_.lastPlay.id;
    private static final int __ID_locked = PeriodChildBean_.locked.id;
    private static final int __ID_mediaType = PeriodChildBean_.mediaType.id;
    private static final int __ID_mottoBtnName = PeriodChildBean_.mottoBtnName.id;
    private static final int __ID_ordinal = PeriodChildBean_.ordinal.id;
    private static final int __ID_parentId = PeriodChildBean_.parentId.id;
    private static final int __ID_playNum = PeriodChildBean_.playNum.id;
    private static final int __ID_playTime = PeriodChildBean_.playTime.id;
    private static final int __ID_status = PeriodChildBean_.status.id;
    private static final int __ID_studyNum = PeriodChildBean_.studyNum.id;
    private static final int __ID_title = PeriodChildBean_.title.id;
    private static final int __ID_totalPlayTime = PeriodChildBean_.totalPlayTime.id;
    private static final int __ID_canDownload = PeriodChildBean_.canDownload.id;
    private static final int __ID_courseListView = PeriodChildBean_.courseListView.id;
    private static final int __ID_courseName = PeriodChildBean_.courseName.id;
    private static final int __ID_businessType = PeriodChildBean_.businessType.id;
    private static final int __ID_courseType = PeriodChildBean_.courseType.id;
    private static final int __ID_coverURL = PeriodChildBean_.coverURL.id;
    private static final int __ID_packageId = PeriodChildBean_.packageId.id;
    private static final int __ID_playUrl = PeriodChildBean_.playUrl.id;
    private static final int __ID_shelfPicture = PeriodChildBean_.shelfPicture.id;
    private static final int __ID_size = PeriodChildBean_.size.id;
    private static final int __ID_showOrdinal = PeriodChildBean_.showOrdinal.id;
    private static final int __ID_catalogTitle = PeriodChildBean_.catalogTitle.id;
    private static final int __ID_courseTeacher = PeriodChildBean_.courseTeacher.id;
    private static final int __ID_needFinish = PeriodChildBean_.needFinish.id;
    private static final int __ID_showType = PeriodChildBean_.showType.id;
    private static final int __ID_userOwn = PeriodChildBean_.userOwn.id;
    private static final int __ID_isDownload = PeriodChildBean_.isDownload.id;
    private static final int __ID_filePath = PeriodChildBean_.filePath.id;
    private static final int __ID_isDownByBack = PeriodChildBean_.isDownByBack.id;
    private static final int __ID_meditationId = PeriodChildBean_.meditationId.id;
    private static final int __ID_fileSize = PeriodChildBean_.fileSize.id;
    private static final int __ID_parentMeditationName = PeriodChildBean_.parentMeditationName.id;
    private static final int __ID_background = PeriodChildBean_.background.id;
    private static final int __ID_squarePicture = PeriodChildBean_.squarePicture.id;
    private static final int __ID_sourceType = PeriodChildBean_.sourceType.id;
    private static final int __ID_finishNotice = PeriodChildBean_.finishNotice.id;
    private static final int __ID_videoId = PeriodChildBean_.videoId.id;
    private static final int __ID_periodDraft = PeriodChildBean_.periodDraft.id;
    private static final int __ID_scheduleId = PeriodChildBean_.scheduleId.id;
    private static final int __ID_taskname = PeriodChildBean_.taskname.id;
    private static final int __ID_scheduleday = PeriodChildBean_.scheduleday.id;
    private static final int __ID_buyed = PeriodChildBean_.buyed.id;
    private static final int __ID_userdetailid = PeriodChildBean_.userdetailid.id;
    private static final int __ID_stageId = PeriodChildBean_.stageId.id;
    private static final int __ID_taskId = PeriodChildBean_.taskId.id;
    private static final int __ID_jumpUrl = PeriodChildBean_.jumpUrl.id;
    private static final int __ID_listUser = PeriodChildBean_.listUser.id;
    private static final int __ID_subChapterIds = PeriodChildBean_.subChapterIds.id;
    private static final int __ID_isBgm = PeriodChildBean_.isBgm.id;
    private static final int __ID_meditationType = PeriodChildBean_.meditationType.id;
    private static final int __ID_contentType = PeriodChildBean_.contentType.id;
    private static final int __ID_meditationName = PeriodChildBean_.meditationName.id;
    private static final int __ID_boxPeriodId = PeriodChildBean_.boxPeriodId.id;

    public PeriodChildBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        // Passes the entity metadata instance so the base cursor knows which entity type and
        // properties this handle serves.
        super(tx, cursor, PeriodChildBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PeriodChildBean entity) {
        // Delegates to the metadata id getter, so getId and put agree on which property is the id.
        return ID_GETTER.getId(entity);
    }

    /**
     * Note: the id property may be set if a new entity was put (see also {@link #getId(PeriodChildBean)}).
     */
    @Override
    public long put(PeriodChildBean entity) {
        // The relation target must be stored before this entity. If the ToOne holds a target that
        // still needs putting, it is stored through a PeriodBean cursor first, so its id is known
        // by the time boxPeriodId is written further down.
        ToOne<PeriodBean> boxPeriod = entity.getBoxPeriod();
        if (boxPeriod != null && boxPeriod.internalRequiresPutTarget()) {
            // Opens a cursor on the PeriodBean box that is tied to this cursor's transaction, so
            // the target put and this put commit together.
            Cursor<PeriodBean> targetCursor = getRelationTargetCursor(PeriodBean.class);
            try {
                boxPeriod.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the extra cursor is released even when the target put
                // throws.
                targetCursor.close();
            }
        }
        // The first collect call passes flag 1 to open the put. The later calls pass 0 until the
        // final call, which passes 2. Each string list travels in its own call.
        List<String> listUser = entity.getListUser();
        // A null list turns into property id 0, so the list is skipped rather than stored. For
        // example, a null listUser gives __id0 = 0.
        int __id0 = listUser != null ? __ID_listUser : 0;
        collectStringList(this.cursor, 0L, 1, __id0, listUser);
        List<String> subChapterIds = entity.getSubChapterIds();
        int __id1 = subChapterIds != null ? __ID_subChapterIds : 0;
        collectStringList(this.cursor, 0L, 0, __id1, subChapterIds);

        // Strings go four per call, each paired with its property id or with 0 when null. For
        // example, a null playNum makes __id5 = 0, and the other three strings in that call are
        // still written.
        String courseId = entity.getCourseId();
        int __id2 = courseId != null ? __ID_courseId : 0;
        String coverPicture = entity.getCoverPicture();
        int __id3 = coverPicture != null ? __ID_coverPicture : 0;
        String mottoBtnName = entity.getMottoBtnName();
        int __id4 = mottoBtnName != null ? __ID_mottoBtnName : 0;
        String playNum = entity.getPlayNum();
        int __id5 = playNum != null ? __ID_playNum : 0;
        collect400000(this.cursor, 0L, 0, __id2, courseId, __id3, coverPicture, __id4, mottoBtnName, __id5, playNum);

        String title = entity.getTitle();
        int __id6 = title != null ? __ID_title : 0;
        String courseListView = entity.getCourseListView();
        int __id7 = courseListView != null ? __ID_courseListView : 0;
        String courseName = entity.getCourseName();
        int __id8 = courseName != null ? __ID_courseName : 0;
        String courseType = entity.getCourseType();
        int __id9 = courseType != null ? __ID_courseType : 0;
        collect400000(this.cursor, 0L, 0, __id6, title, __id7, courseListView, __id8, courseName, __id9, courseType);

        String coverURL = entity.getCoverURL();
        int __id10 = coverURL != null ? __ID_coverURL : 0;
        String packageId = entity.getPackageId();
        int __id11 = packageId != null ? __ID_packageId : 0;
        String playUrl = entity.getPlayUrl();
        int __id12 = playUrl != null ? __ID_playUrl : 0;
        String shelfPicture = entity.getShelfPicture();
        int __id13 = shelfPicture != null ? __ID_shelfPicture : 0;
        collect400000(this.cursor, 0L, 0, __id10, coverURL, __id11, packageId, __id12, playUrl, __id13, shelfPicture);

        String showOrdinal = entity.getShowOrdinal();
        int __id14 = showOrdinal != null ? __ID_showOrdinal : 0;
        String catalogTitle = entity.getCatalogTitle();
        int __id15 = catalogTitle != null ? __ID_catalogTitle : 0;
        String courseTeacher = entity.getCourseTeacher();
        int __id16 = courseTeacher != null ? __ID_courseTeacher : 0;
        String needFinish = entity.getNeedFinish();
        int __id17 = needFinish != null ? __ID_needFinish : 0;
        collect400000(this.cursor, 0L, 0, __id14, showOrdinal, __id15, catalogTitle, __id16, courseTeacher, __id17, needFinish);

        String filePath = entity.getFilePath();
        int __id18 = filePath != null ? __ID_filePath : 0;
        String parentMeditationName = entity.getParentMeditationName();
        int __id19 = parentMeditationName != null ? __ID_parentMeditationName : 0;
        String background = entity.getBackground();
        int __id20 = background != null ? __ID_background : 0;
        String squarePicture = entity.getSquarePicture();
        int __id21 = squarePicture != null ? __ID_squarePicture : 0;
        collect400000(this.cursor, 0L, 0, __id18, filePath, __id19, parentMeditationName, __id20, background, __id21, squarePicture);

        String sourceType = entity.getSourceType();
        int __id22 = sourceType != null ? __ID_sourceType : 0;
        String finishNotice = entity.getFinishNotice();
        int __id23 = finishNotice != null ? __ID_finishNotice : 0;
        String videoId = entity.getVideoId();
        int __id24 = videoId != null ? __ID_videoId : 0;
        String periodDraft = entity.getPeriodDraft();
        int __id25 = periodDraft != null ? __ID_periodDraft : 0;
        collect400000(this.cursor, 0L, 0, __id22, sourceType, __id23, finishNotice, __id24, videoId, __id25, periodDraft);

        String scheduleId = entity.getScheduleId();
        int __id26 = scheduleId != null ? __ID_scheduleId : 0;
        String taskname = entity.getTaskname();
        int __id27 = taskname != null ? __ID_taskname : 0;
        String scheduleday = entity.getScheduleday();
        int __id28 = scheduleday != null ? __ID_scheduleday : 0;
        String userdetailid = entity.getUserdetailid();
        int __id29 = userdetailid != null ? __ID_userdetailid : 0;
        collect400000(this.cursor, 0L, 0, __id26, scheduleId, __id27, taskname, __id28, scheduleday, __id29, userdetailid);

        String stageId = entity.getStageId();
        int __id30 = stageId != null ? __ID_stageId : 0;
        String taskId = entity.getTaskId();
        int __id31 = taskId != null ? __ID_taskId : 0;
        String jumpUrl = entity.getJumpUrl();
        int __id32 = jumpUrl != null ? __ID_jumpUrl : 0;
        String meditationName = entity.getMeditationName();
        int __id33 = meditationName != null ? __ID_meditationName : 0;
        collect400000(this.cursor, 0L, 0, __id30, stageId, __id31, taskId, __id32, jumpUrl, __id33, meditationName);

        // In collect313311 the slots are three strings, one byte array, three longs, three ints, a
        // float and a double. Here the string, byte-array, float and double slots get id 0, so
        // only duration, parentId and playTime (longs) and isFree, mediaType and ordinal (ints)
        // carry data.
        Long parentId = entity.getParentId();
        int __id34 = parentId != null ? __ID_parentId : 0;
        // Nullable wrappers are unboxed only when their id is non-zero, so a null never reaches
        // intValue. For example, isFree null gives __id35 = 0 with value 0, and that column is
        // left unwritten.
        Integer isFree = entity.isFree();
        int __id35 = isFree != null ? __ID_isFree : 0;
        Integer ordinal = entity.getOrdinal();
        int __id36 = ordinal != null ? __ID_ordinal : 0;
        collect313311(this.cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null,
                __ID_duration, entity.getDuration(), __id34, __id34 != 0 ? parentId.longValue() : 0L,
                __ID_playTime, entity.getPlayTime(), __id35, __id35 != 0 ? isFree.intValue() : 0,
                __ID_mediaType, entity.getMediaType(), __id36, __id36 != 0 ? ordinal.intValue() : 0,
                0, 0.0F, 0, 0.0);

        // Same slot layout as the batch above. Size is read without a null check and is always
        // sent with its real property id, while the wrapper-typed values follow the id-or-0 rule.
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
        collect313311(this.cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null,
                __id37, __id37 != 0 ? totalPlayTime.longValue() : 0L, __ID_size, entity.getSize(),
                __id38, __id38 != 0 ? meditationId.longValue() : 0L, __id39, __id39 != 0 ? status.intValue() : 0,
                __id40, __id40 != 0 ? studyNum.intValue() : 0, __id41, __id41 != 0 ? canDownload.intValue() : 0,
                0, 0.0F, 0, 0.0);

        Long fileSize = entity.getFileSize();
        int __id42 = fileSize != null ? __ID_fileSize : 0;
        Integer businessType = entity.getBusinessType();
        int __id43 = businessType != null ? __ID_businessType : 0;
        Integer showType = entity.getShowType();
        int __id44 = showType != null ? __ID_showType : 0;
        Integer isDownload = entity.isDownload();
        int __id45 = isDownload != null ? __ID_isDownload : 0;
        Integer isBgm = entity.isBgm();
        int __id46 = isBgm != null ? __ID_isBgm : 0;
        collect313311(this.cursor, 0L, 0, 0, null, 0, null, 0, null, 0, null,
                __id42, __id42 != 0 ? fileSize.longValue() : 0L, __ID_boxPeriodId, entity.getBoxPeriod().getTargetId(),
                __id43, __id43 != 0 ? businessType.intValue() : 0L, __id44, __id44 != 0 ? showType.intValue() : 0,
                __id45, __id45 != 0 ? isDownload.intValue() : 0, __id46, __id46 != 0 ? isBgm.intValue() : 0,
                0, 0.0F, 0, 0.0);

        // collect004000 has four long slots. The ints are widened and the booleans are encoded as
        // 1 for true and 0 otherwise. For example, lastPlay FALSE sends 0 under its real id, while
        // lastPlay null sends 0 with id 0, so the property is left unwritten.
        Integer meditationType = entity.getMeditationType();
        int __id47 = meditationType != null ? __ID_meditationType : 0;
        Integer contentType = entity.getContentType();
        int __id48 = contentType != null ? __ID_contentType : 0;
        Boolean lastPlay = entity.getLastPlay();
        int __id49 = lastPlay != null ? __ID_lastPlay : 0;
        Boolean locked = entity.getLocked();
        int __id50 = locked != null ? __ID_locked : 0;
        collect004000(this.cursor, 0L, 0, __id47, __id47 != 0 ? meditationType.intValue() : 0L,
                __id48, __id48 != 0 ? contentType.intValue() : 0L,
                __id49, __id49 != 0 && lastPlay.booleanValue() ? 1L : 0L,
                __id50, __id50 != 0 && locked.booleanValue() ? 1L : 0L);

        // The final call passes the entity's periodId (0 when null) and flag 2 to complete the
        // put. It returns the id the store used for the object.
        Long periodId = entity.getPeriodId();
        Boolean userOwn = entity.getUserOwn();
        int __id51 = userOwn != null ? __ID_userOwn : 0;
        Boolean buyed = entity.getBuyed();
        int __id52 = buyed != null ? __ID_buyed : 0;
        // isDownByBack is a primitive boolean, so it is always sent with its real id. The last
        // long slot is padded with id 0.
        long __assignedId = collect004000(this.cursor, periodId != null ? periodId.longValue() : 0L, 2,
                __id51, __id51 != 0 && userOwn.booleanValue() ? 1L : 0L,
                __ID_isDownByBack, entity.isDownByBack() ? 1L : 0L,
                __id52, __id52 != 0 && buyed.booleanValue() ? 1L : 0L, 0, 0L);

        // Writes the resulting id back, so a new entity put with periodId null or 0 now holds its
        // stored id. A later put of the same object then targets that same record.
        entity.setPeriodId(__assignedId);
        // Done only after the put has finished, so the entity is tied to the store only once it
        // has been stored.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(PeriodChildBean entity) {
        // Hands the entity the store that this cursor uses for entities, which its relation fields
        // can then reach.
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Lets the store build a PeriodChildBeanCursor for a transaction and a native cursor handle
     * without knowing the concrete class.
     */
    static final class Factory implements CursorFactory<PeriodChildBean> {
        @Override
        public Cursor<PeriodChildBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Creates a fresh cursor on every call. Each cursor takes the transaction and handle
            // it is given.
            return new PeriodChildBeanCursor(tx, cursor, boxStore);
        }
    }
}
