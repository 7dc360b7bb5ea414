/*
 * Pairs a fixed start and end int with an action, defined by a subclass, that runs against a
 * SupportSQLiteDatabase.
 */
package app.ads.support;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class RangeTask {

    public final int start;
    public final int end;

    public RangeTask(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public abstract void execute(@NonNull SupportSQLiteDatabase db);

}
