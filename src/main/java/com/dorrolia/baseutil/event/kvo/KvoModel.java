package com.dorrolia.baseutil.event.kvo;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of observable models. Fields marked with {@link KvoFieldAnnotation} are written through
 * {@link #setValue}, which tells every bound {@link KvoObserver}; {@link #notifyKvoEvent} tells
 * them that a value changed in place. Observers are called on the main thread.
 */
public abstract class KvoModel {

    private transient CopyOnWriteArrayList<KvoObserver> kvoObservers;

    private synchronized CopyOnWriteArrayList<KvoObserver> observers() {
        if (kvoObservers == null) {
            kvoObservers = new CopyOnWriteArrayList<>();
        }
        return kvoObservers;
    }

    final void addKvoObserver(KvoObserver observer) {
        observers().addIfAbsent(observer);
    }

    final void removeKvoObserver(KvoObserver observer) {
        observers().remove(observer);
    }

    /** Writes the field marked with {@code key} and tells the observers its old and new value. */
    public void setValue(String key, Object value) {
        Field field = findKvoField(getClass(), key);
        Object old = null;
        if (field != null) {
            try {
                old = field.get(this);
                field.set(this, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("kvo field " + key, e);
            }
        }
        dispatch(new KvoEvent(this, key, value, !Objects.equals(old, value), false));
    }

    /** Tells the observers of {@code key} that its value changed in place. */
    public void notifyKvoEvent(String key) {
        Object value = getKvoValue(key);
        dispatch(new KvoEvent(this, key, value, true, false));
    }

    /** The current value of the field marked with {@code key}, or null when there is none. */
    final Object getKvoValue(String key) {
        Field field = findKvoField(getClass(), key);
        if (field == null) {
            return null;
        }
        try {
            return field.get(this);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private void dispatch(final KvoEvent event) {
        if (kvoObservers == null || kvoObservers.isEmpty()) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (KvoObserver observer : kvoObservers) {
                observer.onKvoEvent(this, event);
            }
        } else {
            new Handler(Looper.getMainLooper()).post(() -> dispatch(event));
        }
    }

    static Field findKvoField(Class<?> cls, String key) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                KvoFieldAnnotation a = field.getAnnotation(KvoFieldAnnotation.class);
                if (a != null && a.name().equals(key)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }
}
