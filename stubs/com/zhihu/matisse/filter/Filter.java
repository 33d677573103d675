// Stand-in for Matisse's Filter: rejects picker items of the constrained types that fail the check.
package com.zhihu.matisse.filter;

import android.content.Context;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;
import java.util.Set;

public abstract class Filter {
    protected abstract Set<MimeType> constraintTypes();

    public abstract IncapableCause filter(Context context, Item item);

    protected boolean needFiltering(Context context, Item item) {
        if (item == null) return false;
        for (MimeType type : constraintTypes()) if (type.toString().equals(item.mimeType)) return true;
        return false;
    }
}
