/*
 * Writes FarmBox objects into ObjectBox in two native calls. A collect400000 call opened with
 * PUT_FLAG_FIRST sends the first four string properties. A collect313311 call closed with
 * PUT_FLAG_COMPLETE then sends progress, isFinish and the key. The returned key is copied into
 * boxId; the nested factory makes a cursor per transaction, and getId uses FarmBox_'s ID getter.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "FarmBox".
 */
public final class FarmBoxCursor extends Cursor<FarmBox> {
    static final class Factory implements CursorFactory<FarmBox> {
        @Override
        public Cursor<FarmBox> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreProtr) {
            return new FarmBoxCursor(tx, cursorHandle, boxStoreProtr);
        }
    }

    private static final FarmBox_.FarmBoxIdGetter ID_GETTER = FarmBox_.__ID_GETTER;

    private final static int __ID_energy = FarmBox_.energy.id;
    private final static int __ID_point = FarmBox_.point.id;
    private final static int __ID_level = FarmBox_.level.id;
    private final static int __ID_pitPiture = FarmBox_.pitPiture.id;
    private final static int __ID_progress = FarmBox_.progress.id;
    private final static int __ID_isFinish = FarmBox_.isFinish.id;

    public FarmBoxCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FarmBox_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(FarmBox entity) {
        return ID_GETTER.getId(entity);
    }

    /** @noinspection ConstantConditions */
    @Override
    public long put(FarmBox entity) {
        String energy = entity.getEnergy();
        // Id 0 replaces the real property id whenever the value is null, so that property is left
        // unwritten.
        int __id1 = energy != null ? __ID_energy : 0;
        String point = entity.getPoint();
        int __id2 = point != null ? __ID_point : 0;
        String level = entity.getLevel();
        int __id3 = level != null ? __ID_level : 0;
        String pitPiture = entity.getPitPiture();
        int __id4 = pitPiture != null ? __ID_pitPiture : 0;

        // The key is only passed with the completing call, so this opening call sends 0.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id1, energy, __id2, point, __id3, level, __id4, pitPiture);

        Long boxId = entity.getBoxId();
        String progress = entity.getProgress();
        int __id5 = progress != null ? __ID_progress : 0;
        Boolean isFinish = entity.isFinish();
        int __id6 = isFinish != null ? __ID_isFinish : 0;

        // isFinish travels in the first long slot as 1 or 0. It is unboxed only when __id6 is
        // non-zero, that is when isFinish is non-null, so a null Boolean sends (0, 0) without a
        // NullPointerException. A null boxId is sent as 0 and receives a new key.
        long __assignedToBoxId = collect313311(cursor, boxId != null ? boxId : 0, PUT_FLAG_COMPLETE,
                __id5, progress, 0, null, 0, null, 0, null,
                __id6, __id6 != 0 ? (isFinish ? 1 : 0) : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.setBoxId(__assignedToBoxId);
        return __assignedToBoxId;
    }
}
