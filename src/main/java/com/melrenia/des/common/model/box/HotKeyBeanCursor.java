/*
 * Writes HotKeyBean objects into the ObjectBox store. put reads every getter and pairs each value
 * with its model property id. It sends the eight string fields to the native cursor in two batches
 * of four. The second batch also carries the object's id and completes the write, and the id the
 * store returns is copied back onto the entity. Factory is how HotKeyBean_ creates this cursor for
 * a transaction.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor implementation for "HotKeyBean".
 */
public final class HotKeyBeanCursor extends Cursor<HotKeyBean> {
    private static final HotKeyBean_.HotKeyBeanIdGetter ID_GETTER = HotKeyBean_.__ID_GETTER;

    /**
     * Property ids are copied once from HotKeyBean_, so put does not read them from the Property
     * objects on every write.
     */
    private static final int __ID_keyword = HotKeyBean_.keyword.id;
    private static final int __ID_id = HotKeyBean_.id.id;
    private static final int __ID_businessType = HotKeyBean_.businessType.id;
    private static final int __ID_theme = HotKeyBean_.theme.id;
    private static final int __ID_createTime = HotKeyBean_.createTime.id;
    private static final int __ID_updateTime = HotKeyBean_.updateTime.id;
    private static final int __ID_ordinal = HotKeyBean_.ordinal.id;
    private static final int __ID_url = HotKeyBean_.url.id;

    public HotKeyBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HotKeyBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(HotKeyBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(HotKeyBean entity) {
        String keyword = entity.getKeyword();
        // A null value is sent with property id 0, which makes the collect call skip that slot, so
        // nothing is written for that field.
        int __id1 = keyword != null ? __ID_keyword : 0;
        String id = entity.getId();
        int __id2 = id != null ? __ID_id : 0;
        String businessType = entity.getBusinessType();
        int __id3 = businessType != null ? __ID_businessType : 0;
        String theme = entity.getTheme();
        int __id4 = theme != null ? __ID_theme : 0;

        // Flag 1 opens the write; key 0 is passed because the id is only used by the completing
        // call. This batch holds keyword, id, businessType and theme.
        collect400000(cursor, 0, 1, __id1, keyword, __id2, id, __id3, businessType, __id4, theme);

        Long boxId = entity.getBoxId();
        String createTime = entity.getCreateTime();
        int __id5 = createTime != null ? __ID_createTime : 0;
        String updateTime = entity.getUpdateTime();
        int __id6 = updateTime != null ? __ID_updateTime : 0;
        String ordinal = entity.getOrdinal();
        int __id7 = ordinal != null ? __ID_ordinal : 0;
        String url = entity.getUrl();
        int __id8 = url != null ? __ID_url : 0;

        // Flag 2 completes the write. A null or 0 boxId asks the store for a new id, while an
        // existing id such as 5 overwrites object 5 and returns 5.
        long __assignedId = collect400000(cursor, boxId != null ? boxId : 0, 2, __id5, createTime, __id6, updateTime, __id7, ordinal, __id8, url);
        // Storing the id on the entity lets a later put of the same object update it instead of
        // inserting a second copy.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<HotKeyBean> {
        @Override
        public Cursor<HotKeyBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HotKeyBeanCursor(tx, cursor, boxStore);
        }
    }
}
