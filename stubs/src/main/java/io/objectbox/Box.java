// Stand-in for ObjectBox (io.objectbox, served, but with no native library for Linux on Arm): the rows of one
// entity class in the in-JVM store. put writes through the generated Cursor (a new object gets the next id);
// reads build fresh objects with the entity's no-argument constructor and set each field named by a Property.
package io.objectbox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Every call locks the store, and put opens a new Cursor with a fresh handle each time. Rows are
 * maps from Property.id to value, kept per id. read leaves a field unset when its value is absent,
 * turns a stored Long into a Date, and looks for each field in superclasses too. remove(T) takes
 * the id from the IdGetter.
 */
public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> entityInfo;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
    }

    public long put(T entity) {
        synchronized (store) {
            Cursor<T> cursor = entityInfo.getCursorFactory()
                    .createCursor(new Transaction(store), Cursor.LAST_HANDLE.incrementAndGet(), store);
            try {
                return cursor.put(entity);
            } finally {
                cursor.close();
            }
        }
    }

    public T get(long id) {
        synchronized (store) {
            Map<Integer, Object> row = store.rows(entityInfo).get(id);
            return row == null ? null : read(id, row);
        }
    }

    public List<T> getAll() {
        synchronized (store) {
            List<T> all = new ArrayList<>();
            for (Map.Entry<Long, Map<Integer, Object>> e : store.rows(entityInfo).entrySet()) {
                all.add(read(e.getKey(), e.getValue()));
            }
            return all;
        }
    }

    public long count() {
        synchronized (store) {
            return store.rows(entityInfo).size();
        }
    }

    public boolean remove(long id) {
        synchronized (store) {
            return store.rows(entityInfo).remove(id) != null;
        }
    }

    public void remove(T entity) {
        remove(entityInfo.getIdGetter().getId(entity));
    }

    public void removeAll() {
        synchronized (store) {
            store.rows(entityInfo).clear();
        }
    }

    private T read(long id, Map<Integer, Object> row) {
        try {
            Constructor<T> constructor = entityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                Object value = property.isId ? Long.valueOf(id) : row.get(property.id);
                if (value == null) {
                    continue;
                }
                if (property.type == Date.class) {
                    value = new Date((Long) value);
                }
                field(property.name).set(entity, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read " + entityInfo.getEntityName() + " " + id, e);
        }
    }

    private Field field(String name) throws NoSuchFieldException {
        for (Class<?> c = entityInfo.getEntityClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
