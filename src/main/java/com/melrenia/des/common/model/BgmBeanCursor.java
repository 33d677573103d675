/*
 * ObjectBox cursor that stores BgmBean objects. put writes its 24 properties in five collect calls
 * on one native cursor, and each call has a fixed number of string and numeric slots. Together
 * they carry eleven strings, two Long values and eleven Integer values. Only the first call
 * carries flag 1, and only the last carries flag 2, the key and the returned id, which is written
 * back into the entity. The calls in between pass flags 0 and key 0.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class BgmBeanCursor extends Cursor<BgmBean> {
    private static final BgmBean_.BgmBeanIdGetter ID_GETTER = BgmBean_.__ID_GETTER;

    /**
     * Property ids are read from BgmBean_ once, at class initialisation; each is sent only when
     * the matching value is non-null.
     */
    private final static int __ID_contentType = BgmBean_.contentType.id;
    private final static int __ID_coverPicture = BgmBean_.coverPicture.id;
    private final static int __ID_createTime = BgmBean_.createTime.id;
    private final static int __ID_duration = BgmBean_.duration.id;
    private final static int __ID_listView = BgmBean_.listView.id;
    private final static int __ID_bgmId = BgmBean_.bgmId.id;
    private final static int __ID_isBgm = BgmBean_.isBgm.id;
    private final static int __ID_materialId = BgmBean_.materialId.id;
    private final static int __ID_mediaType = BgmBean_.mediaType.id;
    private final static int __ID_meditationId = BgmBean_.meditationId.id;
    private final static int __ID_operatorId = BgmBean_.operatorId.id;
    private final static int __ID_operatorName = BgmBean_.operatorName.id;
    private final static int __ID_ordinal = BgmBean_.ordinal.id;
    private final static int __ID_parentId = BgmBean_.parentId.id;
    private final static int __ID_playNum = BgmBean_.playNum.id;
    private final static int __ID_status = BgmBean_.status.id;
    private final static int __ID_statusTime = BgmBean_.statusTime.id;
    private final static int __ID_templateMesNotify = BgmBean_.templateMesNotify.id;
    private final static int __ID_title = BgmBean_.title.id;
    private final static int __ID_marketConfig = BgmBean_.marketConfig.id;
    private final static int __ID_background = BgmBean_.background.id;
    private final static int __ID_squarePicture = BgmBean_.squarePicture.id;
    private final static int __ID_primaryTagName = BgmBean_.primaryTagName.id;
    private final static int __ID_primaryTagId = BgmBean_.primaryTagId.id;

    public BgmBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BgmBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(BgmBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(BgmBean entity) {
        String coverPicture = entity.getCoverPicture();
        int __id_coverPicture = coverPicture != null ? __ID_coverPicture : 0;
        String createTime = entity.getCreateTime();
        int __id_createTime = createTime != null ? __ID_createTime : 0;
        String listView = entity.getListView();
        int __id_listView = listView != null ? __ID_listView : 0;
        String operatorName = entity.getOperatorName();
        int __id_operatorName = operatorName != null ? __ID_operatorName : 0;

        // Opens the write with flag 1. The key stays 0 because only the final call passes boxId,
        // and the result is discarded.
        Cursor.collect400000(cursor, 0, 1, __id_coverPicture, coverPicture, __id_createTime, createTime, __id_listView, listView, __id_operatorName, operatorName);

        String statusTime = entity.getStatusTime();
        int __id_statusTime = statusTime != null ? __ID_statusTime : 0;
        String title = entity.getTitle();
        int __id_title = title != null ? __ID_title : 0;
        String marketConfig = entity.getMarketConfig();
        int __id_marketConfig = marketConfig != null ? __ID_marketConfig : 0;
        String background = entity.getBackground();
        int __id_background = background != null ? __ID_background : 0;

        // Flag 0 continues the same write with the next four strings.
        Cursor.collect400000(cursor, 0, 0, __id_statusTime, statusTime, __id_title, title, __id_marketConfig, marketConfig, __id_background, background);

        String squarePicture = entity.getSquarePicture();
        int __id_squarePicture = squarePicture != null ? __ID_squarePicture : 0;
        String primaryTagName = entity.getPrimaryTagName();
        int __id_primaryTagName = primaryTagName != null ? __ID_primaryTagName : 0;
        String primaryTagId = entity.getPrimaryTagId();
        int __id_primaryTagId = primaryTagId != null ? __ID_primaryTagId : 0;
        Long bgmId = entity.getBgmId();
        int __id_bgmId = bgmId != null ? __ID_bgmId : 0;
        Long materialId = entity.getMaterialId();
        int __id_materialId = materialId != null ? __ID_materialId : 0;
        Integer contentType = entity.getContentType();
        int __id_contentType = contentType != null ? __ID_contentType : 0;
        Integer duration = entity.getDuration();
        int __id_duration = duration != null ? __ID_duration : 0;
        // isBgm returns an Integer, so it is stored as a number like the other int-valued fields.
        Integer isBgm = entity.isBgm();
        int __id_isBgm = isBgm != null ? __ID_isBgm : 0;
        Integer mediaType = entity.getMediaType();
        int __id_mediaType = mediaType != null ? __ID_mediaType : 0;

        // Three string slots come first, then an unused slot sent as id 0 with null. Six numeric
        // pairs follow (bgmId, materialId, contentType, duration, isBgm, mediaType), then two
        // unused pairs of zeros. The value ternaries avoid unboxing a null wrapper, which would
        // throw NullPointerException; a null value sends id 0 and value 0.
        Cursor.collect313311(cursor, 0, 0, __id_squarePicture, squarePicture, __id_primaryTagName, primaryTagName, __id_primaryTagId, primaryTagId, 0, null, __id_bgmId, __id_bgmId != 0 ? bgmId : 0, __id_materialId, __id_materialId != 0 ? materialId : 0, __id_contentType, __id_contentType != 0 ? contentType : 0, __id_duration, __id_duration != 0 ? duration : 0, __id_isBgm, __id_isBgm != 0 ? isBgm : 0, __id_mediaType, __id_mediaType != 0 ? mediaType : 0, 0, 0, 0, 0);

        Integer meditationId = entity.getMeditationId();
        int __id_meditationId = meditationId != null ? __ID_meditationId : 0;
        Integer operatorId = entity.getOperatorId();
        int __id_operatorId = operatorId != null ? __ID_operatorId : 0;
        Integer ordinal = entity.getOrdinal();
        int __id_ordinal = ordinal != null ? __ID_ordinal : 0;
        Integer parentId = entity.getParentId();
        int __id_parentId = parentId != null ? __ID_parentId : 0;

        // Four more Integer properties go in a numeric-only call with flag 0; for example, a null
        // ordinal sends id 0 and value 0, so ordinal is left out of the write.
        Cursor.collect004000(cursor, 0, 0, __id_meditationId, __id_meditationId != 0 ? meditationId : 0, __id_operatorId, __id_operatorId != 0 ? operatorId : 0, __id_ordinal, __id_ordinal != 0 ? ordinal : 0, __id_parentId, __id_parentId != 0 ? parentId : 0);

        // boxId is only needed by the closing call, so it is read here rather than at the top.
        Long boxId = entity.getBoxId();
        Integer playNum = entity.getPlayNum();
        int __id_playNum = playNum != null ? __ID_playNum : 0;
        Integer status = entity.getStatus();
        int __id_status = status != null ? __ID_status : 0;
        Integer templateMesNotify = entity.getTemplateMesNotify();
        int __id_templateMesNotify = templateMesNotify != null ? __ID_templateMesNotify : 0;

        // Closing call with flag 2: three Integer properties, one unused pair, and the key, which
        // is boxId, or 0 when boxId is null so that the store assigns a new id.
        long newId = Cursor.collect004000(cursor, boxId != null ? boxId : 0, 2, __id_playNum, __id_playNum != 0 ? playNum : 0, __id_status, __id_status != 0 ? status : 0, __id_templateMesNotify, __id_templateMesNotify != 0 ? templateMesNotify : 0, 0, 0);
        // Copying the returned id back means a later put of the same object goes to the same
        // record.
        entity.setBoxId(newId);

        return newId;
    }

    /**
     * Lets entity metadata create a BgmBeanCursor for a given transaction and native cursor
     * handle.
     */
    static final class Factory implements CursorFactory<BgmBean> {
        @Override
        public Cursor<BgmBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BgmBeanCursor(tx, cursor, boxStore);
        }
    }
}
