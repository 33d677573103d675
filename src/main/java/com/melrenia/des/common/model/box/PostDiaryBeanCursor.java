/*
 * Writes PostDiaryBean objects into the ObjectBox store. put reads ten string fields and sends
 * them to the native cursor in three calls that share one write. The first call opens it and the
 * middle one only adds values, each with four strings. The last call sends the remaining two
 * strings together with the object's id, closes the write and returns the id, which is set back on
 * the entity. Factory is how PostDiaryBean_ creates this cursor for a transaction.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor implementation for "PostDiaryBean".
 */
public final class PostDiaryBeanCursor extends Cursor<PostDiaryBean> {
    private static final PostDiaryBean_.PostDiaryBeanIdGetter ID_GETTER = PostDiaryBean_.__ID_GETTER;

    /**
     * Property ids are read once from PostDiaryBean_ and reused on every put.
     */
    private static final int __ID_detail = PostDiaryBean_.detail.id;
    private static final int __ID_classify = PostDiaryBean_.classify.id;
    private static final int __ID_type = PostDiaryBean_.type.id;
    private static final int __ID_title = PostDiaryBean_.title.id;
    private static final int __ID_pictures = PostDiaryBean_.pictures.id;
    private static final int __ID_moodTag = PostDiaryBean_.moodTag.id;
    private static final int __ID_logo = PostDiaryBean_.logo.id;
    private static final int __ID_name = PostDiaryBean_.name.id;
    private static final int __ID_placeholder = PostDiaryBean_.placeholder.id;
    private static final int __ID_needAiAnalysisVersion = PostDiaryBean_.needAiAnalysisVersion.id;

    public PostDiaryBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PostDiaryBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PostDiaryBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public long put(PostDiaryBean entity) {
        String detail = entity.getDetail();
        int __id1 = detail != null ? __ID_detail : 0;
        String classify = entity.getClassify();
        int __id2 = classify != null ? __ID_classify : 0;
        String type = entity.getType();
        int __id3 = type != null ? __ID_type : 0;
        String title = entity.getTitle();
        // title goes in the first batch with the other leading fields, under its model id 10.
        int __id9 = title != null ? __ID_title : 0;

        // Flag 1 opens the write. Key 0 is passed because only the final call uses the id, and any
        // null string is skipped through property id 0.
        collect400000(cursor, 0, 1, __id1, detail, __id2, classify, __id3, type, __id9, title);

        String pictures = entity.getPictures();
        int __id4 = pictures != null ? __ID_pictures : 0;
        String moodTag = entity.getMoodTag();
        int __id5 = moodTag != null ? __ID_moodTag : 0;
        String logo = entity.getLogo();
        int __id6 = logo != null ? __ID_logo : 0;
        String name = entity.getName();
        int __id7 = name != null ? __ID_name : 0;

        // Flag 0 marks a middle call: it neither opens nor completes the write, and only adds
        // pictures, moodTag, logo and name.
        collect400000(cursor, 0, 0, __id4, pictures, __id5, moodTag, __id6, logo, __id7, name);

        Long boxId = entity.getBoxId();
        String placeholder = entity.getPlaceholder();
        int __id8 = placeholder != null ? __ID_placeholder : 0;
        String needAiAnalysisVersion = entity.getNeedAiAnalysisVersion();
        int __id10 = needAiAnalysisVersion != null ? __ID_needAiAnalysisVersion : 0;

        // collect313311 takes three strings, one byte array, three longs, three ints, one float
        // and one double. Only two string slots hold data; every other slot has property id 0 with
        // a zero or null value and is ignored. Flag 2 completes the write, and a null or 0 boxId
        // gets a newly assigned id.
        long __assignedId = collect313311(cursor, boxId != null ? boxId : 0, 2, __id8, placeholder, __id10, needAiAnalysisVersion, 0, null, 0, null, 0, 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writing the id back lets a later put of the same object update it rather than insert a
        // copy.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<PostDiaryBean> {
        @Override
        public Cursor<PostDiaryBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PostDiaryBeanCursor(tx, cursor, boxStore);
        }
    }
}
