/*
 * Writes HomeTabListBean objects into ObjectBox in two native calls. A collect400000 call with
 * PUT_FLAG_FIRST sends four string properties, then a collect313311 call with PUT_FLAG_COMPLETE
 * sends name, isRecom and the key. The returned key is copied into boxId, and getId reads keys
 * through HomeTabListBean_'s ID getter.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "HomeTabListBean".
 */
public final class HomeTabListBeanCursor extends Cursor<HomeTabListBean> {
    static final class Factory implements CursorFactory<HomeTabListBean> {
        @Override
        public Cursor<HomeTabListBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreProtr) {
            return new HomeTabListBeanCursor(tx, cursorHandle, boxStoreProtr);
        }
    }

    private static final HomeTabListBean_.HomeTabListBeanIdGetter ID_GETTER = HomeTabListBean_.__ID_GETTER;

    private final static int __ID_type = HomeTabListBean_.type.id;
    private final static int __ID_ordinal = HomeTabListBean_.ordinal.id;
    private final static int __ID_primaryTagIds = HomeTabListBean_.primaryTagIds.id;
    private final static int __ID_secondaryTagIds = HomeTabListBean_.secondaryTagIds.id;
    private final static int __ID_name = HomeTabListBean_.name.id;
    private final static int __ID_isRecom = HomeTabListBean_.isRecom.id;

    public HomeTabListBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HomeTabListBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HomeTabListBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @noinspection ConstantConditions
     */
    @Override
    public long put(HomeTabListBean entity) {
        String type = entity.getType();
        // A null string gets property id 0 in place of its real id, so that property is left
        // unwritten.
        int __id4 = type != null ? __ID_type : 0;
        String ordinal = entity.getOrdinal();
        int __id5 = ordinal != null ? __ID_ordinal : 0;
        String primaryTagIds = entity.getPrimaryTagIds();
        int __id6 = primaryTagIds != null ? __ID_primaryTagIds : 0;
        String secondaryTagIds = entity.getSecondaryTagIds();
        int __id7 = secondaryTagIds != null ? __ID_secondaryTagIds : 0;

        // The key only travels with the completing call, so this opening call passes 0.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id4, type, __id5, ordinal, __id6, primaryTagIds, __id7, secondaryTagIds);

        Long boxId = entity.getBoxId();
        String name = entity.getName();
        int __id8 = name != null ? __ID_name : 0;

        // name fills the first string slot. isRecom() is read without a null check and always goes
        // into the first long slot as 1 or 0, under its real id. The remaining slots carry id 0. A
        // null boxId is sent as 0 and gets a new key.
        long __assignedToBoxId = collect313311(cursor, boxId != null ? boxId : 0, PUT_FLAG_COMPLETE,
                __id8, name, 0, null, 0, null, 0, null,
                __ID_isRecom, entity.isRecom() ? 1 : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setBoxId(__assignedToBoxId);
        return __assignedToBoxId;
    }
}
