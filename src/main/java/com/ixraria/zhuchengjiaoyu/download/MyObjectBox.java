/*
 * Builds the ObjectBox model for the single DownloadInfo entity and returns a store builder
 * configured with it. ObjectBox.init calls builder() and then build() on the result.
 */
package com.ixraria.zhuchengjiaoyu.download;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /** Creates a new {@link BoxStoreBuilder} for the ObjectBox model. */
    public static BoxStoreBuilder builder() {
        // The model bytes from getModel() and the DownloadInfo_ entity info registered next must
        // describe the same entity and properties.
        BoxStoreBuilder boxBuilder = new BoxStoreBuilder(getModel());

        boxBuilder.entity(DownloadInfo_.__INSTANCE);
        return boxBuilder;
    }

    public static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Last ids must equal the highest ids declared below: entity 1 with its uid, and zero for
        // indexes and relations because none are declared.
        modelBuilder.lastEntityId(1, 6995373214880156494L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        ModelBuilder.EntityBuilder entity = modelBuilder.entity("DownloadInfo");
        entity.id(1, 6995373214880156494L);
        // Matches property 13, path, the highest property id declared; adding a property means
        // raising this to the new id and uid.
        entity.lastPropertyId(13, 3246970502770889683L);
        entity.flags(1);
        // Each property gets a local id, 1 to 13 in declaration order, plus a uid; ObjectBox
        // matches stored data to properties by these ids.
        ModelBuilder.PropertyBuilder id = entity.property("id", 6);
        id.id(1, 1479598082696791034L);
        id.flags(5);
        entity.property("videoId", 9).id(2, 1593662838164016140L);
        entity.property("mediaId", 9).id(3, 6778870531077279386L);
        entity.property("title", 9).id(4, 5128557540117657764L);
        entity.property("format", 9).id(5, 3455131518171222437L);
        ModelBuilder.PropertyBuilder downloadMode = entity.property("downloadMode", 5);
        downloadMode.id(6, 6092987034311762791L);
        downloadMode.flags(4);
        entity.property("videoCover", 9).id(7, 4600343179281029400L);
        ModelBuilder.PropertyBuilder start = entity.property("start", 6);
        start.id(8, 6606617558676744957L);
        start.flags(4);
        ModelBuilder.PropertyBuilder end = entity.property("end", 6);
        end.id(9, 3138963233117714585L);
        end.flags(4);
        ModelBuilder.PropertyBuilder status = entity.property("status", 5);
        status.id(10, 2080990128018158435L);
        status.flags(4);
        entity.property("createTime", 10).id(11, 4545160319886923119L);
        ModelBuilder.PropertyBuilder definition = entity.property("definition", 5);
        definition.id(12, 8364212848847047046L);
        definition.flags(4);
        entity.property("path", 9).id(13, 3246970502770889683L);
        entity.entityDone();
        // Serialises the model to the byte array that the BoxStoreBuilder constructor takes.
        return modelBuilder.build();
    }
}
