/*
 * Writes FunMainBean objects into ObjectBox across four native calls on one cursor. Three
 * collect400000 calls carry the twelve string properties four at a time, and a final collect004000
 * call carries sourceType, isSort and the key. Only the first call sets PUT_FLAG_FIRST and only
 * the last sets PUT_FLAG_COMPLETE, so the calls must stay in this order. The returned key is
 * copied into boxId, and getId reads keys via FunMainBean_'s ID getter.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "FunMainBean".
 */
public final class FunMainBeanCursor extends Cursor<FunMainBean> {
    static final class Factory implements CursorFactory<FunMainBean> {
        @Override
        public Cursor<FunMainBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreProtr) {
            return new FunMainBeanCursor(tx, cursorHandle, boxStoreProtr);
        }
    }

    private static final FunMainBean_.FunMainBeanIdGetter ID_GETTER = FunMainBean_.__ID_GETTER;

    /**
     * These are model property ids, not ordinals: id 3 belongs to boxId, so for example id has
     * ordinal 2 but property id 4.
     */
    private final static int __ID_name = FunMainBean_.name.id;
    private final static int __ID_id = FunMainBean_.id.id;
    private final static int __ID_picture = FunMainBean_.picture.id;
    private final static int __ID_tagPicture = FunMainBean_.tagPicture.id;
    private final static int __ID_link = FunMainBean_.link.id;
    private final static int __ID_type = FunMainBean_.type.id;
    private final static int __ID_jumpUrl = FunMainBean_.jumpUrl.id;
    private final static int __ID_businessId = FunMainBean_.businessId.id;
    private final static int __ID_businessType = FunMainBean_.businessType.id;
    private final static int __ID_routeString = FunMainBean_.routeString.id;
    private final static int __ID_miniArticleId = FunMainBean_.miniArticleId.id;
    private final static int __ID_sceneCode = FunMainBean_.sceneCode.id;
    private final static int __ID_isSort = FunMainBean_.isSort.id;
    private final static int __ID_sourceType = FunMainBean_.sourceType.id;

    public FunMainBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FunMainBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FunMainBean entity) {
        return ID_GETTER.getId(entity);
    }

    /** @noinspection ConstantConditions */
    @Override
    public long put(FunMainBean entity) {
        String name = entity.getName();
        // A null string sends property id 0 in place of its real id, leaving that property
        // unwritten.
        int __id1 = name != null ? __ID_name : 0;
        String id = entity.getId();
        int __id2 = id != null ? __ID_id : 0;
        String picture = entity.getPicture();
        int __id3 = picture != null ? __ID_picture : 0;
        String tagPicture = entity.getTagPicture();
        int __id4 = tagPicture != null ? __ID_tagPicture : 0;

        // Opening call: PUT_FLAG_FIRST with key 0, since the key is only given on the completing
        // call.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, name, __id2, id, __id3, picture, __id4, tagPicture);

        String link = entity.getLink();
        int __id5 = link != null ? __ID_link : 0;
        String type = entity.getType();
        int __id6 = type != null ? __ID_type : 0;
        String jumpUrl = entity.getJumpUrl();
        int __id7 = jumpUrl != null ? __ID_jumpUrl : 0;
        String businessId = entity.getBusinessId();
        int __id8 = businessId != null ? __ID_businessId : 0;

        // Held at 0 and passed as the key of the two middle calls, which use flags 0 (neither
        // first nor complete); the final call overwrites it with the assigned key.
        long __assignedToBoxId = 0;
        collect400000(cursor, __assignedToBoxId, 0, __id5, link, __id6, type, __id7, jumpUrl, __id8, businessId);

        String businessType = entity.getBusinessType();
        int __id9 = businessType != null ? __ID_businessType : 0;
        String routeString = entity.getRouteString();
        int __id10 = routeString != null ? __ID_routeString : 0;
        String miniArticleId = entity.getMiniArticleId();
        int __id11 = miniArticleId != null ? __ID_miniArticleId : 0;
        String sceneCode = entity.getSceneCode();
        int __id12 = sceneCode != null ? __ID_sceneCode : 0;

        collect400000(cursor, __assignedToBoxId, 0, __id9, businessType, __id10, routeString, __id11, miniArticleId, __id12, sceneCode);

        Long boxId = entity.getBoxId();
        Integer sourceType = entity.getSourceType();
        int __id14 = sourceType != null ? __ID_sourceType : 0;

        // sourceType is unboxed only when __id14 is non-zero, so a null Integer sends (0, 0)
        // rather than throwing. isSort has no null check and always goes with its real id; false
        // sends (__ID_isSort, 0). A null boxId is sent as 0, so the store assigns a new key.
        __assignedToBoxId = collect004000(cursor, boxId != null ? boxId : 0, PUT_FLAG_COMPLETE,
                __id14, __id14 != 0 ? sourceType : 0,
                __ID_isSort, entity.isSort() ? 1 : 0,
                0, 0, 0, 0);
        entity.setBoxId(__assignedToBoxId);
        return __assignedToBoxId;
    }
}
