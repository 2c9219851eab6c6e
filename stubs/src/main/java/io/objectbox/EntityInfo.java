// Stand-in for ObjectBox (io.objectbox, served, but with no native library for Linux on Arm): what the generated
// <Entity>_ class tells the store about an entity.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public interface EntityInfo<T> {
    Property<T>[] getAllProperties();

    Class<T> getEntityClass();

    String getEntityName();

    String getDbName();

    CursorFactory<T> getCursorFactory();

    IdGetter<T> getIdGetter();

    Property<T> getIdProperty();

    int getEntityId();
}
