// Stand-in for ObjectBox (io.objectbox, served, but with no native library for Linux on Arm): a store kept in
// this JVM's memory, one map of rows (property id -> value) per entity, ids counted up per entity from 1.
package io.objectbox;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BoxStore implements Closeable {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final Map<Integer, TreeMap<Long, Map<Integer, Object>>> rows = new HashMap<>();
    private final Map<Integer, Long> lastIds = new HashMap<>();

    BoxStore(List<EntityInfo<?>> entityInfos) {
        for (EntityInfo<?> info : entityInfos) {
            boxes.put(info.getEntityClass(), newBox(info));
            rows.put(info.getEntityId(), new TreeMap<>());
            lastIds.put(info.getEntityId(), 0L);
        }
    }

    private <T> Box<T> newBox(EntityInfo<T> info) {
        return new Box<>(this, info);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not an entity of this store");
        }
        return box;
    }

    synchronized TreeMap<Long, Map<Integer, Object>> rows(EntityInfo<?> info) {
        return rows.get(info.getEntityId());
    }

    /** Writes one row; id 0 means a new object, which gets the entity's next id. Returns the id. */
    synchronized long putRow(EntityInfo<?> info, long id, Map<Integer, Object> row) {
        long last = lastIds.get(info.getEntityId());
        if (id == 0) {
            id = last + 1;
        }
        lastIds.put(info.getEntityId(), Math.max(last, id));
        rows(info).put(id, row);
        return id;
    }

    @Override
    public synchronized void close() {
        boxes.clear();
    }
}
