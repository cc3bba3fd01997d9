// Stand-in for io.objectbox.BoxStoreBuilder (ObjectBox; its native library is not served for Arm).
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Opens a BoxStore for a model and its entity classes, in a directory. */
public class BoxStoreBuilder {
    private final String model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();
    private File directory;
    private Context context;

    public BoxStoreBuilder(byte[] model) {
        this.model = new String(model, StandardCharsets.UTF_8);
    }

    public BoxStoreBuilder entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
        return this;
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        this.context = (Context) context;
        return this;
    }

    /**
     * Opens the store. Every registered entity and each of its properties must be in the model
     * with the same id and stored name, or opening fails.
     */
    public BoxStore build() {
        Set<String> entityKeys = new HashSet<>();
        Set<String> propertyKeys = new HashSet<>();
        for (String line : model.split("\n")) {
            String[] f = line.split(" ");
            if (f[0].equals("E")) {
                entityKeys.add(f[1] + " " + f[2]);
            } else if (f[0].equals("P")) {
                propertyKeys.add(f[1] + " " + f[2] + " " + f[4]);
            }
        }
        Map<Class<?>, EntityInfo<?>> infos = new LinkedHashMap<>();
        for (EntityInfo<?> info : entities) {
            if (!entityKeys.contains(info.getDbName() + " " + info.getEntityId())) {
                throw new IllegalStateException("Entity " + info.getDbName() + " is not in the model");
            }
            for (Property<?> p : info.getAllProperties()) {
                if (!propertyKeys.contains(info.getDbName() + " " + p.dbName + " " + p.id)) {
                    throw new IllegalStateException("Property " + info.getDbName() + "." + p.dbName + " (" + p.id + ") is not in the model");
                }
            }
            infos.put(info.getEntityClass(), info);
        }
        File dir = directory;
        if (dir == null) {
            dir = new File(context.getFilesDir(), "objectbox/objectbox");
        }
        dir.mkdirs();
        return new BoxStore(dir, infos);
    }
}
