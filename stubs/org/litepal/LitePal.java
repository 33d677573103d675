// Stand-in for LitePal (org.litepal): the app's legacy SQLite ORM, read only to migrate old rows into ObjectBox.
// This build ships no litepal.xml, so LitePal has no database: there are no legacy rows to find or delete.
package org.litepal;

import java.util.ArrayList;
import java.util.List;

public final class LitePal {
    private LitePal() {}

    /** All legacy rows of the model's table; none without a LitePal database. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return new ArrayList<>();
    }

    /** Deletes the model's legacy rows and returns how many went; none without a LitePal database. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return 0;
    }
}
