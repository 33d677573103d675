/*
 * Writes one CourseDetailBean into ObjectBox. put reads every field, turns each null into a
 * skipped column and streams the values to the native cursor in batches shaped by the library's
 * collect methods. Property ids are copied once from CourseDetailBean_, so the write path does not
 * look them up on each call. The last collect call completes the write and yields the row id. That
 * id is stored back on the entity before the entity is bound to the store and its boxPeriods
 * relation is synced. Factory is what CourseDetailBean_ registers so the store can open this
 * cursor inside a transaction.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

public final class CourseDetailBeanCursor extends Cursor<CourseDetailBean> {
    /**
     * Shared with CourseDetailBean_, so getId here and the entity info report the same id, with a
     * null boxId mapped to 0.
     */
    private static final CourseDetailBean_.CourseDetailBeanIdGetter ID_GETTER = CourseDetailBean_.__ID_GETTER;
    /**
     * These are model property ids, not array positions: detailid resolves to 26 even though it is
     * first in __ALL_PROPERTIES.
     */
    private static final int __ID_detailid = CourseDetailBean_.detailid.id;
    private static final int __ID_bannerPicture = CourseDetailBean_.bannerPicture.id;
    private static final int __ID_businessType = CourseDetailBean_.businessType.id;
    private static final int __ID_buyed = CourseDetailBean_.buyed.id;
    private static final int __ID_courseTeacher = CourseDetailBean_.courseTeacher.id;
    private static final int __ID_courseType = CourseDetailBean_.courseType.id;
    private static final int __ID_courseUpdateTimeText = CourseDetailBean_.courseUpdateTimeText.id;
    private static final int __ID_dailyId = CourseDetailBean_.dailyId.id;
    private static final int __ID_free = CourseDetailBean_.free.id;
    private static final int __ID_canDownload = CourseDetailBean_.canDownload.id;
    private static final int __ID_listView = CourseDetailBean_.listView.id;
    private static final int __ID_name = CourseDetailBean_.name.id;
    private static final int __ID_packageId = CourseDetailBean_.packageId.id;
    private static final int __ID_periodNum = CourseDetailBean_.periodNum.id;
    private static final int __ID_trainStageId = CourseDetailBean_.trainStageId.id;
    private static final int __ID_shareDesc = CourseDetailBean_.shareDesc.id;
    private static final int __ID_sharePicture = CourseDetailBean_.sharePicture.id;
    private static final int __ID_shareTitle = CourseDetailBean_.shareTitle.id;
    private static final int __ID_shelfPicture = CourseDetailBean_.shelfPicture.id;
    private static final int __ID_totalPlayNum = CourseDetailBean_.totalPlayNum.id;
    private static final int __ID_author = CourseDetailBean_.author.id;
    private static final int __ID_finishNum = CourseDetailBean_.finishNum.id;
    private static final int __ID_expireTime = CourseDetailBean_.expireTime.id;
    private static final int __ID_createTime = CourseDetailBean_.createTime.id;
    private static final int __ID_enableClassEntrance = CourseDetailBean_.enableClassEntrance.id;
    private static final int __ID_sceneCode = CourseDetailBean_.sceneCode.id;
    private static final int __ID_isStart = CourseDetailBean_.isStart.id;
    private static final int __ID_listUser = CourseDetailBean_.listUser.id;
    private static final int __ID_replaceName = CourseDetailBean_.replaceName.id;
    private static final int __ID_isTemporary = CourseDetailBean_.isTemporary.id;
    private static final int __ID_vipExpireTime = CourseDetailBean_.vipExpireTime.id;
    private static final int __ID_vipExpireTimeString = CourseDetailBean_.vipExpireTimeString.id;
    private static final int __ID_vipExpireTimeState = CourseDetailBean_.vipExpireTimeState.id;
    private static final int __ID_serveTimeSaveVersion = CourseDetailBean_.serveTimeSaveVersion.id;
    private static final int __ID_localTimeSaveVersion = CourseDetailBean_.localTimeSaveVersion.id;
    private static final int __ID_updateDataVersion = CourseDetailBean_.updateDataVersion.id;

    public CourseDetailBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CourseDetailBean_.__INSTANCE, boxStore);
    }

    /**
     * Gives the entity the store handle that its relations, such as boxPeriods, need in order to
     * load or save related objects later.
     */
    private void attachEntity(CourseDetailBean entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    @Override
    public long getId(CourseDetailBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(CourseDetailBean entity) {
        // Runs first, with flag 1, to open collection for this put; a null list passes id 0, so
        // the column is left out.
        List<String> entityListUser = entity.getListUser();
        int __id10 = entityListUser != null ? __ID_listUser : 0;
        collectStringList(cursor, 0L, 1, __id10, entityListUser);
        String detailid = entity.getDetailid();
        // Every nullable field follows this pattern: the property id when a value exists,
        // otherwise 0, which tells the collect call to skip that slot, so a null string is stored
        // as absent rather than as an empty value.
        int __id16 = detailid != null ? __ID_detailid : 0;
        String bannerPicture = entity.getBannerPicture();
        int __id = bannerPicture != null ? __ID_bannerPicture : 0;
        String courseTeacher = entity.getCourseTeacher();
        int __id5 = courseTeacher != null ? __ID_courseTeacher : 0;
        String courseType = entity.getCourseType();
        int __id6 = courseType != null ? __ID_courseType : 0;
        // Each collect400000 call carries up to four string columns with flag 0, meaning more
        // values follow for the same object; the 24 string columns take six such calls.
        collect400000(cursor, 0, 0, __id16, detailid, __id, bannerPicture, __id5, courseTeacher, __id6, courseType);
        String courseUpdateTimeText = entity.getCourseUpdateTimeText();
        int __id7 = courseUpdateTimeText != null ? __ID_courseUpdateTimeText : 0;
        String dailyId = entity.getDailyId();
        int __id8 = dailyId != null ? __ID_dailyId : 0;
        String listView = entity.getListView();
        int __id11 = listView != null ? __ID_listView : 0;
        String name = entity.getName();
        int __id12 = name != null ? __ID_name : 0;
        collect400000(cursor, 0, 0, __id7, courseUpdateTimeText, __id8, dailyId, __id11, listView, __id12, name);
        String packageId = entity.getPackageId();
        int __id13 = packageId != null ? __ID_packageId : 0;
        String trainStageId = entity.getTrainStageId();
        int __id14 = trainStageId != null ? __ID_trainStageId : 0;
        String shareDesc = entity.getShareDesc();
        int __id15 = shareDesc != null ? __ID_shareDesc : 0;
        String sharePicture = entity.getSharePicture();
        int __id16b = sharePicture != null ? __ID_sharePicture : 0;
        collect400000(cursor, 0, 0, __id13, packageId, __id14, trainStageId, __id15, shareDesc, __id16b, sharePicture);
        String shareTitle = entity.getShareTitle();
        int __id17 = shareTitle != null ? __ID_shareTitle : 0;
        String shelfPicture = entity.getShelfPicture();
        int __id18 = shelfPicture != null ? __ID_shelfPicture : 0;
        String author = entity.getAuthor();
        int __id20 = author != null ? __ID_author : 0;
        String finishNum = entity.getFinishNum();
        int __id21 = finishNum != null ? __ID_finishNum : 0;
        collect400000(cursor, 0, 0, __id17, shareTitle, __id18, shelfPicture, __id20, author, __id21, finishNum);
        String expireTime = entity.getExpireTime();
        int __id22 = expireTime != null ? __ID_expireTime : 0;
        String createTime = entity.getCreateTime();
        int __id23 = createTime != null ? __ID_createTime : 0;
        String enableClassEntrance = entity.getEnableClassEntrance();
        int __id24 = enableClassEntrance != null ? __ID_enableClassEntrance : 0;
        String sceneCode = entity.getSceneCode();
        int __id25 = sceneCode != null ? __ID_sceneCode : 0;
        collect400000(cursor, 0, 0, __id22, expireTime, __id23, createTime, __id24, enableClassEntrance, __id25, sceneCode);
        String replaceName = entity.getReplaceName();
        int __id28 = replaceName != null ? __ID_replaceName : 0;
        // isTemporary is a String here, matching its String property type, so it is batched with
        // the other strings.
        String temporary = entity.isTemporary();
        int __id29 = temporary != null ? __ID_isTemporary : 0;
        String vipExpireTime = entity.getVipExpireTime();
        int __id31 = vipExpireTime != null ? __ID_vipExpireTime : 0;
        String vipExpireTimeString = entity.getVipExpireTimeString();
        int __id32 = vipExpireTimeString != null ? __ID_vipExpireTimeString : 0;
        collect400000(cursor, 0, 0, __id28, replaceName, __id29, temporary, __id31, vipExpireTime, __id32, vipExpireTimeString);
        Integer businessType = entity.getBusinessType();
        int __id2 = businessType != null ? __ID_businessType : 0;
        Integer canDownload = entity.getCanDownload();
        int __id30 = canDownload != null ? __ID_canDownload : 0;
        Integer periodNum = entity.getPeriodNum();
        int __id33 = periodNum != null ? __ID_periodNum : 0;
        // These three version numbers are primitives, so they are always written, including a
        // value of 0.
        long __id35 = entity.getServeTimeSaveVersion();
        long __id36 = entity.getLocalTimeSaveVersion();
        long __id37 = entity.getUpdateDataVersion();
        // This call uses only the long and int slots; the three string slots and the byte-array
        // slot are passed as 0 and null. Each nullable Integer is sent as 0 when its id is 0, so a
        // null businessType is never unboxed. Example: a null periodNum gives id 0 and value 0,
        // and that column is skipped.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_serveTimeSaveVersion, __id35, __ID_localTimeSaveVersion, __id36, __ID_updateDataVersion, __id37, __id2, __id2 != 0 ? businessType : 0, __id30, __id30 != 0 ? canDownload : 0, __id33, __id33 != 0 ? periodNum : 0, 0, 0.0F, 0, 0.0);
        // A null boxId becomes key 0 in the final call, which has the store assign a fresh id; a
        // non-null boxId targets that existing row. Flag 2 on that call completes the put.
        Long boxId = entity.getBoxId();
        Integer totalPlayNum = entity.getTotalPlayNum();
        int __id19 = totalPlayNum != null ? __ID_totalPlayNum : 0;
        // Booleans travel as ints: the value is 1 only when the id is non-zero and the Boolean is
        // true, so a null buyed is skipped rather than unboxed.
        Boolean buyed = entity.getBuyed();
        int __id3 = buyed != null ? __ID_buyed : 0;
        Boolean free = entity.getFree();
        int __id9 = free != null ? __ID_free : 0;
        // isStart is a primitive boolean, so it is written as 1 or 0 under its real property id
        // every time.
        int __id27 = entity.isStart() ? 1 : 0;
        // The last call writes the remaining scalars and returns the id assigned to the entity.
        long collect313311 = collect313311(cursor, boxId != null ? boxId : 0, 2, 0, null, 0, null, 0, null, 0, null, __id19, __id19 != 0 ? totalPlayNum : 0, __ID_vipExpireTimeState, entity.getVipExpireTimeState(), __id3, __id3 != 0 && buyed.booleanValue() ? 1 : 0, __id9, __id9 != 0 && free.booleanValue() ? 1 : 0, __ID_isStart, __id27, 0, 0, 0, 0.0F, 0, 0.0);
        // Must happen before the relation sync below, because the to-many entries are tied to this
        // id.
        entity.setBoxId(collect313311);
        attachEntity(entity);
        // Runs after the entity has its id and its store, applying any pending changes in
        // boxPeriods to the PeriodBean relation.
        checkApplyToManyToDb(entity.getBoxPeriods(), PeriodBean.class);
        return collect313311;
    }

    static final class Factory implements CursorFactory<CourseDetailBean> {
        /**
         * Reached through CourseDetailBean_.__CURSOR_FACTORY; the native cursor handle belongs to
         * the given transaction.
         */
        public Cursor<CourseDetailBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CourseDetailBeanCursor(tx, cursor, boxStore);
        }
    }
}
