/*
 * Writes HomeTabBean entities into an ObjectBox store through the native cursor, splitting each
 * put into two collect calls. The first call carries the string properties id, log_id, unReadCount
 * and name under PUT_FLAG_FIRST. The second carries link and the scalar properties with the box id
 * under PUT_FLAG_COMPLETE and returns the id the store assigned, which is then written back into
 * the entity. Property ids come from HomeTabBean_, and the nested Factory is how the store builds
 * this cursor for a transaction.
 */
package com.melrenia.des.common.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * @see Cursor
 */
public final class HomeTabBeanCursor extends Cursor<HomeTabBean> {

    /**
     * Reads boxId from the entity and turns null into 0.
     */
    private static final HomeTabBean_.HomeTabBeanIdGetter ID_GETTER = HomeTabBean_.__ID_GETTER;

    // Property ids used when collecting values
    private static final int __ID_id = HomeTabBean_.id.id;
    private static final int __ID_log_id = HomeTabBean_.log_id.id;
    private static final int __ID_unReadCount = HomeTabBean_.unReadCount.id;
    private static final int __ID_name = HomeTabBean_.name.id;
    private static final int __ID_link = HomeTabBean_.link.id;
    private static final int __ID_isRecom = HomeTabBean_.isRecom.id;
    private static final int __ID_index = HomeTabBean_.index.id;
    private static final int __ID_resImg = HomeTabBean_.resImg.id;
    private static final int __ID_color = HomeTabBean_.color.id;

    @Override
    public long getId(HomeTabBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(HomeTabBean entity) {
        String id = entity.getId();
        // A property id of 0 makes the collect call skip that slot, so a null string is left unset
        // instead of being written.
        int __id = id != null ? __ID_id : 0;
        String log_id = entity.getLog_id();
        int __id2 = log_id != null ? __ID_log_id : 0;
        String unReadCount = entity.getUnReadCount();
        int __id3 = unReadCount != null ? __ID_unReadCount : 0;
        String name = entity.getName();
        int __id4 = name != null ? __ID_name : 0;

        // The key passed here is 0 because only the closing call supplies the entity's id.
        collect400000(cursor,0, PUT_FLAG_FIRST,
                __id, id, __id2, log_id, __id3, unReadCount, __id4, name);

        Long boxId = entity.getBoxId();
        String link = entity.getLink();
        int __id5 = link != null ? __ID_link : 0;
        Integer resImg = entity.getResImg();
        int __id7 = resImg != null ? __ID_resImg : 0;
        Integer color = entity.getColor();
        int __id8 = color != null ? __ID_color : 0;

        // A null boxId is sent as 0, so the store assigns a new id; e.g. a new tab with boxId null
        // comes back with the assigned id. Null resImg or color gets property id 0 and value 0, so
        // it is skipped. isRecom is stored as 1 or 0, and the unused slots are filled with zeros.
        long __assignedId = collect313311(cursor, boxId != null ? boxId : 0, PUT_FLAG_COMPLETE,
                __id5, link, 0, null, 0, null, 0, null,__ID_index, entity.getIndex(),
                __id7, __id7 != 0 ? resImg : 0, __id8, __id8 != 0 ? color : 0, __ID_isRecom, entity.isRecom() ? 1 : 0,
                0,0, 0, 0,0, 0, 0, 0);

        // Writing the id back makes a later put of the same object update its record instead of
        // inserting a new one.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    public HomeTabBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HomeTabBean_.__INSTANCE, boxStore);
    }
    /**
     * Reached through HomeTabBean_.__CURSOR_FACTORY whenever the store needs a cursor for this
     * entity inside a transaction.
     */
    static final class Factory implements CursorFactory<HomeTabBean> {
        @Override
        public Cursor<HomeTabBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HomeTabBeanCursor(tx, cursor, boxStore);
        }
    }
}
