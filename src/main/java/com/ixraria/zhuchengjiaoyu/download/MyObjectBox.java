package com.ixraria.zhuchengjiaoyu.download;

import h.b.b;
import h.b.f_2;

/**
 * Builds the fixed model for the single DownloadInfo entity, whose properties are numbered 1 to
 * 13.
 */
public class MyObjectBox {
    /** Creates a new {@link b} for the ObjectBox model. */
    public static b builder() {
        b boxBuilder = new b(getModel());

        // DownloadInfo_.__INSTANCE is the only entity passed here; the model bytes go in through
        // the constructor.
        boxBuilder.a(DownloadInfo_.__INSTANCE);
        return boxBuilder;
    }

    public static byte[] getModel() {
        f_2 modelBuilder = new f_2();
        // Same number and long as the DownloadInfo entity below.
        modelBuilder.a(1, 6995373214880156494L);
        modelBuilder.b(0, 0L);
        modelBuilder.c(0, 0L);
        f_2.a_2 entity = modelBuilder.a("DownloadInfo");
        entity.a(1, 6995373214880156494L);
        // Repeats the number and long given to "path", the last of the 13 properties.
        entity.b(13, 3246970502770889683L);
        entity.a(1);
        f_2.b id = entity.a("id", 6);
        id.a(1, 1479598082696791034L);
        id.a(5);
        entity.a("videoId", 9).a(2, 1593662838164016140L);
        entity.a("mediaId", 9).a(3, 6778870531077279386L);
        entity.a("title", 9).a(4, 5128557540117657764L);
        entity.a("format", 9).a(5, 3455131518171222437L);
        f_2.b downloadMode = entity.a("downloadMode", 5);
        downloadMode.a(6, 6092987034311762791L);
        downloadMode.a(4);
        entity.a("videoCover", 9).a(7, 4600343179281029400L);
        f_2.b start = entity.a("start", 6);
        start.a(8, 6606617558676744957L);
        start.a(4);
        f_2.b end = entity.a("end", 6);
        end.a(9, 3138963233117714585L);
        end.a(4);
        f_2.b status = entity.a("status", 5);
        status.a(10, 2080990128018158435L);
        status.a(4);
        entity.a("createTime", 10).a(11, 4545160319886923119L);
        f_2.b definition = entity.a("definition", 5);
        definition.a(12, 8364212848847047046L);
        definition.a(4);
        entity.a("path", 9).a(13, 3246970502770889683L);
        entity.c();
        return modelBuilder.a();
    }
}
