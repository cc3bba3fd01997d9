// Stand-in for io.objectbox.query.QueryBuilder (ObjectBox; its native library is not served for Arm).
package io.objectbox.query;

import io.objectbox.Box;

import java.util.Comparator;

/** Builds a query over a box from a filter and an order. */
public class QueryBuilder<T> {
    private final Box<T> box;
    private QueryFilter<T> filter;
    private Comparator<T> comparator;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public QueryBuilder<T> filter(QueryFilter<T> filter) {
        this.filter = filter;
        return this;
    }

    public QueryBuilder<T> sort(Comparator<T> comparator) {
        this.comparator = comparator;
        return this;
    }

    public Query<T> build() {
        return new Query<>(box, filter, comparator);
    }
}
