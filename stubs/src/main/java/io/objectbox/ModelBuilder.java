// Stand-in for ObjectBox (io.objectbox, served, but with no native library for Linux on Arm): writes the model
// that the generated MyObjectBox describes (entities, properties, their ids and flags) as lines of text.
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Writes the model as UTF-8 lines of text, one line appended per call, where ObjectBox's
 * ModelBuilder builds a FlatBuffers byte array; the entity and property builders append to the
 * same text.
 */
public class ModelBuilder {
    final StringBuilder text = new StringBuilder();

    public void lastEntityId(int id, long uid) {
        text.append("lastEntityId ").append(id).append(' ').append(uid).append('\n');
    }

    public void lastIndexId(int id, long uid) {
        text.append("lastIndexId ").append(id).append(' ').append(uid).append('\n');
    }

    public void lastRelationId(int id, long uid) {
        text.append("lastRelationId ").append(id).append(' ').append(uid).append('\n');
    }

    public EntityBuilder entity(String name) {
        text.append("entity ").append(name).append('\n');
        return new EntityBuilder();
    }

    public byte[] build() {
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** One entity of the model. */
    public class EntityBuilder {
        public EntityBuilder id(int id, long uid) {
            text.append(" id ").append(id).append(' ').append(uid).append('\n');
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            text.append(" lastPropertyId ").append(id).append(' ').append(uid).append('\n');
            return this;
        }

        public EntityBuilder flags(int flags) {
            text.append(" flags ").append(flags).append('\n');
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            text.append(" property ").append(name).append(' ').append(type).append('\n');
            return new PropertyBuilder();
        }

        public ModelBuilder entityDone() {
            text.append("end\n");
            return ModelBuilder.this;
        }
    }

    /** One property of an entity. */
    public class PropertyBuilder {
        public PropertyBuilder id(int id, long uid) {
            text.append("  id ").append(id).append(' ').append(uid).append('\n');
            return this;
        }

        public PropertyBuilder flags(int flags) {
            text.append("  flags ").append(flags).append('\n');
            return this;
        }
    }
}
