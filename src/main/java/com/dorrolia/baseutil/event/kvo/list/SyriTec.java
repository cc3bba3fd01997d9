package com.dorrolia.baseutil.event.kvo.list;

import java.util.ArrayList;
import java.util.List;

/** A list held by a KvoModel whose changes are reported through {@link SyriTecHelper}. */
public class SyriTec<T> {
    private final List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }
}
