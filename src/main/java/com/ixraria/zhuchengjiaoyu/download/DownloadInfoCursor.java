/*
 * Writes DownloadInfo objects into an ObjectBox store. put reads each field from the entity and
 * hands it, tagged with its property id, to the native collect calls. The Factory lets ObjectBox
 * create this cursor for a transaction. The property ids come from DownloadInfo_, so both classes
 * must match the entity's fields.
 */
package com.ixraria.zhuchengjiaoyu.download;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;

public final class DownloadInfoCursor extends Cursor<DownloadInfo>{
    public final static DownloadInfo_.DownloadInfoIdGetter ID_GETTER = DownloadInfo_.__ID_GETTER;

    /**
     * Property ids used to tag each value in put, copied from the Property definitions in
     * DownloadInfo_.
     */
    public final static int __ID_videoId = DownloadInfo_.videoId.id;
    public final static int __ID_mediaId = DownloadInfo_.mediaId.id;
    public final static int __ID_title = DownloadInfo_.title.id;
    public final static int __ID_format = DownloadInfo_.format.id;
    public final static int __ID_downloadMode = DownloadInfo_.downloadMode.id;
    public final static int __ID_videoCover = DownloadInfo_.videoCover.id;
    public final static int __ID_start = DownloadInfo_.start.id;
    public final static int __ID_end = DownloadInfo_.end.id;
    public final static int __ID_status = DownloadInfo_.status.id;
    public final static int __ID_createTime = DownloadInfo_.createTime.id;
    public final static int __ID_definition = DownloadInfo_.definition.id;
    public final static int __ID_path = DownloadInfo_.path.id;

    public DownloadInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DownloadInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DownloadInfo entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Sends the entity in two collect calls: the first carries videoId, mediaId, title and format.
     * The second carries videoCover, path, createTime and the numeric fields, and returns the
     * stored id. That id is written back onto the entity so a new object (id 0) learns the id it
     * was given.
     */
    @Override
    public final long put(DownloadInfo entity) {
        String videoId = entity.getVideoId();
        // A null string is passed with property id 0, so that value is skipped rather than stored.
        int __id2 = videoId != null ? __ID_videoId : 0;
        String mediaId = entity.getMediaId();
        int __id3 = mediaId != null ? __ID_mediaId : 0;
        String title = entity.getTitle();
        int __id4 = title != null ? __ID_title : 0;
        String format = entity.getFormat();
        int __id5 = format != null ? __ID_format : 0;
        collect400000(this.cursor, 0, 1, __id2, videoId, __id3, mediaId, __id4, title, __id5, format);
        String videoCover = entity.getVideoCover();
        int __id6 = videoCover != null ? __ID_videoCover : 0;
        String path = entity.getPath();
        int __id7 = path != null ? __ID_path : 0;
        Date createTime = entity.getCreateTime();
        // createTime is sent as epoch milliseconds. When it is null, both its id and its value are
        // 0, so nothing is written for it.
        int __id8 = createTime != null ? __ID_createTime : 0;
        long id = collect313311(this.cursor, entity.getId(), 2, __id6, videoCover, __id7, path, 0, null, 0, null, __ID_start, entity.getStart(), __ID_end, entity.getEnd(), __id8, __id8 != 0 ? createTime.getTime() : 0, __ID_downloadMode, entity.getDownloadMode(), __ID_status, entity.getStatus(), __ID_definition, entity.getDefinition(), 0, 0, 0, 0);
        entity.setId(id);
        return id;
    }

    /**
     * Used as DownloadInfo_.__CURSOR_FACTORY; ObjectBox calls createCursor whenever a transaction
     * needs a cursor for this entity.
     */
    public static final class Factory implements CursorFactory<DownloadInfo> {
        public Factory() {
        }

        public Cursor<DownloadInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DownloadInfoCursor(tx, cursor, boxStore);
        }
    }
}
