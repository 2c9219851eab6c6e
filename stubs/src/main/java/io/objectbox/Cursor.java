// Stand-in for ObjectBox (io.objectbox, served, but with no native library for Linux on Arm): the generated
// <Entity>Cursor hands each put to the collect calls below, which gather the property values by property id and
// write the row into the in-JVM store of the cursor's BoxStore.
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public abstract class Cursor<T> implements Closeable {
    /** Flags of a collect call: the first call of a put starts the row, the last one writes it. */
    static final int PUT_FLAG_FIRST = 1;
    static final int PUT_FLAG_COMPLETE = 2;

    private static final Map<Long, Cursor<?>> OPEN = new ConcurrentHashMap<>();
    static final AtomicLong LAST_HANDLE = new AtomicLong();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;
    private Map<Integer, Object> row;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
        OPEN.put(cursor, this);
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    @Override
    public void close() {
        OPEN.remove(cursor);
    }

    private void add(int propertyId, Object value) {
        // Property id 0 marks a value the generated code leaves out (a null).
        if (propertyId != 0) {
            row.put(propertyId, value);
        }
    }

    private static Cursor<?> start(long cursor, int flags) {
        Cursor<?> c = OPEN.get(cursor);
        if (c == null) {
            throw new IllegalStateException("Cursor " + cursor + " is closed");
        }
        if ((flags & PUT_FLAG_FIRST) != 0) {
            c.row = new HashMap<>();
        }
        return c;
    }

    private long finish(long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        Map<Integer, Object> done = row;
        row = null;
        return boxStore.putRow(entityInfo, keyIfComplete, done);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        Cursor<?> c = start(cursor, flags);
        c.add(idStr1, valueStr1);
        c.add(idStr2, valueStr2);
        c.add(idStr3, valueStr3);
        c.add(idStr4, valueStr4);
        return c.finish(keyIfComplete, flags);
    }

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBytes1, byte[] valueBytes1,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        Cursor<?> c = start(cursor, flags);
        c.add(idStr1, valueStr1);
        c.add(idStr2, valueStr2);
        c.add(idStr3, valueStr3);
        c.add(idBytes1, valueBytes1);
        c.add(idLong1, valueLong1);
        c.add(idLong2, valueLong2);
        c.add(idLong3, valueLong3);
        c.add(idInt1, valueInt1);
        c.add(idInt2, valueInt2);
        c.add(idInt3, valueInt3);
        c.add(idFloat1, valueFloat1);
        c.add(idDouble1, valueDouble1);
        return c.finish(keyIfComplete, flags);
    }
}
