/*
 * Describes the DownloadInfo entity to ObjectBox: its name, entity id 1, its thirteen properties
 * with their Java types, and how to get an object's id and a cursor. The static Property fields
 * also serve as query handles. DownloadInfoCursor reads their ids when writing. Static fields
 * initialise in the order they appear, and several declarations depend on that order.
 */
package com.ixraria.zhuchengjiaoyu.download;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class DownloadInfo_ implements EntityInfo<DownloadInfo> {
    public static final Property<DownloadInfo>[] __ALL_PROPERTIES;
    public static final String __DB_NAME = "DownloadInfo";
    public static final String __ENTITY_NAME = "DownloadInfo";
    /**
     * Must stay above the Property fields, which receive it in their constructors; declared below
     * them, they would be given null.
     */
    public static final DownloadInfo_ __INSTANCE = new DownloadInfo_();
    public static final Class<DownloadInfo> __ENTITY_CLASS = DownloadInfo.class;
    public static final CursorFactory<DownloadInfo> __CURSOR_FACTORY = new DownloadInfoCursor.Factory();
    public static final DownloadInfoIdGetter __ID_GETTER = new DownloadInfoIdGetter();
    public static final int __ENTITY_ID = 1;
    /**
     * The second number is the property's position in __ALL_PROPERTIES and the third is the id
     * DownloadInfoCursor sends when storing. Only id is flagged as the key property and carries a
     * database name.
     */
    public static final Property<DownloadInfo> id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
    public static final Property<DownloadInfo> videoId = new Property<>(__INSTANCE, 1, 2, String.class, "videoId");
    public static final Property<DownloadInfo> mediaId = new Property<>(__INSTANCE, 2, 3, String.class, "mediaId");
    public static final Property<DownloadInfo> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");
    public static final Property<DownloadInfo> format = new Property<>(__INSTANCE, 4, 5, String.class, "format");
    public static final Property<DownloadInfo> downloadMode = new Property<>(__INSTANCE, 5, 6, Integer.TYPE, "downloadMode");
    public static final Property<DownloadInfo> videoCover = new Property<>(__INSTANCE, 6, 7, String.class, "videoCover");
    public static final Property<DownloadInfo> start = new Property<>(__INSTANCE, 7, 8, Long.TYPE, "start");
    public static final Property<DownloadInfo> end = new Property<>(__INSTANCE, 8, 9, Long.TYPE, "end");
    public static final Property<DownloadInfo> status = new Property<>(__INSTANCE, 9, 10, Integer.TYPE, "status");
    public static final Property<DownloadInfo> createTime = new Property<>(__INSTANCE, 10, 11, Date.class, "createTime");
    public static final Property<DownloadInfo> definition = new Property<>(__INSTANCE, 11, 12, Integer.TYPE, "definition");
    public static final Property<DownloadInfo> path = new Property<>(__INSTANCE, 12, 13, String.class, "path");
    public static final Property<DownloadInfo> __ID_PROPERTY;

    public static final class DownloadInfoIdGetter implements IdGetter<DownloadInfo> {
        public DownloadInfoIdGetter() {
        }

        public long getId(DownloadInfo object) {
            return object.getId();
        }
    }

    static {
        // Runs after every Property field above is set, so the array holds no nulls. __ID_PROPERTY
        // is the same object as element 0.
        Property<DownloadInfo> property = id;
        __ALL_PROPERTIES = new Property[]{property, videoId, mediaId, title, format, downloadMode, videoCover, start, end, status, createTime, definition, path};
        __ID_PROPERTY = property;
    }

    public Property<DownloadInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    public Class<DownloadInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public String getEntityName() {
        return "DownloadInfo";
    }

    public String getDbName() {
        return "DownloadInfo";
    }

    public CursorFactory<DownloadInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public IdGetter<DownloadInfo> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<DownloadInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Returns the same value as __ENTITY_ID.
     */
    public int getEntityId() {
        return 1;
    }
}
