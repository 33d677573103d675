/*
 * Writes PostTreeBean objects into the ObjectBox store through the native cursor handle. put reads
 * every property and turns each null one into a zero property ID so its slot is skipped. It then
 * sends the values in two collect calls that must run in order, first batch then completing batch,
 * and copies the returned ID back into the entity. Property IDs come from the PostTreeBean_
 * metadata, and Factory lets that metadata build this cursor for a transaction.
 */
package com.melrenia.des.common.model.box;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * ObjectBox 生成的 PostTreeBean 游标实现。
 */
public final class PostTreeBeanCursor extends Cursor<PostTreeBean> {
    /**
     * Shared with PostTreeBean_, so getId also reports 0 for an entity whose boxId is null.
     */
    private static final PostTreeBean_.PostTreeBeanIdGetter ID_GETTER = PostTreeBean_.__ID_GETTER;

    /** 这些常量是各属性在实体模型中的编号。 */
    private static final int __ID_detail = PostTreeBean_.detail.id;
    private static final int __ID_classify = PostTreeBean_.classify.id;
    private static final int __ID_type = PostTreeBean_.type.id;
    private static final int __ID_nickname = PostTreeBean_.nickname.id;
    private static final int __ID_avatar = PostTreeBean_.avatar.id;
    private static final int __ID_questionId = PostTreeBean_.questionId.id;
    private static final int __ID_content = PostTreeBean_.content.id;

    public PostTreeBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, PostTreeBean_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(PostTreeBean entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(PostTreeBean entity) {
        String detail = entity.getDetail();
        // A zero ID tells collect to ignore the paired value, which is how a null string is left
        // unwritten; the same pattern repeats for every nullable property below.
        int __id1 = detail != null ? __ID_detail : 0;
        String classify = entity.getClassify();
        int __id2 = classify != null ? __ID_classify : 0;
        String type = entity.getType();
        int __id3 = type != null ? __ID_type : 0;
        String nickname = entity.getNickname();
        int __id4 = nickname != null ? __ID_nickname : 0;

        // 先提交前四个字符串属性（标志 1 表示第一批）
        collect400000(cursor, 0, 1, __id1, detail, __id2, classify, __id3, type, __id4, nickname);

        Long boxId = entity.getBoxId();
        String avatar = entity.getAvatar();
        int __id5 = avatar != null ? __ID_avatar : 0;
        String questionId = entity.getQuestionId();
        int __id6 = questionId != null ? __ID_questionId : 0;
        String content = entity.getContent();
        int __id7 = content != null ? __ID_content : 0;
        // 提交其余属性并完成写入（标志 2），返回分配的 ID
        long __assignedId = collect313311(cursor, boxId != null ? boxId : 0, 2, __id5, avatar, __id6, questionId, __id7, content, 0, null, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // A null boxId was sent as 0, which makes the store assign a new ID; storing it back means
        // a later put of the same object updates that entry instead of adding another.
        entity.setBoxId(__assignedId);
        return __assignedId;
    }

    static final class Factory implements CursorFactory<PostTreeBean> {
        @Override
        public Cursor<PostTreeBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new PostTreeBeanCursor(tx, cursor, boxStore);
        }
    }
}
