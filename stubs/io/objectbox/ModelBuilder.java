// Stand-in for io.objectbox.ModelBuilder (ObjectBox; its native library is not served for Arm).
package io.objectbox;

import java.nio.charset.StandardCharsets;

/**
 * Writes the store model: entities and their properties with ids and uids. The stand-in's model
 * is text, one line per entity ("E name id uid") and per property ("P entity name type id uid
 * secondaryName"), which BoxStoreBuilder checks the entity classes against.
 */
public class ModelBuilder {
    private final StringBuilder out = new StringBuilder();

    public ModelBuilder lastEntityId(int id, long uid) {
        out.append("L entity ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        out.append("L index ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        out.append("L relation ").append(id).append(' ').append(uid).append('\n');
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    public byte[] build() {
        return out.toString().getBytes(StandardCharsets.UTF_8);
    }

    public class EntityBuilder {
        private final String name;
        private int id;
        private long uid;
        private final StringBuilder properties = new StringBuilder();

        EntityBuilder(String name) {
            this.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            this.id = id;
            this.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder(this, name, type);
        }

        public ModelBuilder entityDone() {
            out.append("E ").append(name).append(' ').append(id).append(' ').append(uid).append('\n');
            out.append(properties);
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        private final EntityBuilder entity;
        private final String name;
        private final int type;
        private String secondaryName = "-";

        PropertyBuilder(EntityBuilder entity, String name, int type) {
            this.entity = entity;
            this.name = name;
            this.type = type;
        }

        public PropertyBuilder secondaryName(String secondaryName) {
            this.secondaryName = secondaryName;
            return this;
        }

        /** Adds the property to its entity under this id and uid. */
        public PropertyBuilder id(int id, long uid) {
            entity.properties.append("P ").append(entity.name).append(' ').append(name).append(' ').append(type)
                    .append(' ').append(id).append(' ').append(uid).append(' ').append(secondaryName).append('\n');
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
