// Stand-in for io.objectbox.query.Query (ObjectBox; its native library is not served for Arm).
package io.objectbox.query;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** A query over a box: the objects the filter keeps, in the comparator's order (else by id). */
public class Query<T> {
    private final Box<T> box;
    private final QueryFilter<T> filter;
    private final Comparator<T> comparator;

    Query(Box<T> box, QueryFilter<T> filter, Comparator<T> comparator) {
        this.box = box;
        this.filter = filter;
        this.comparator = comparator;
    }

    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T entity : box.getAll()) {
            if (filter == null || filter.keep(entity)) {
                result.add(entity);
            }
        }
        if (comparator != null) {
            result.sort(comparator);
        }
        return result;
    }
}
