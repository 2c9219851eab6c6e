// Stand-in for ObjectBox (io.objectbox, served, but with no native library for Linux on Arm): reads the id of an
// entity.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
