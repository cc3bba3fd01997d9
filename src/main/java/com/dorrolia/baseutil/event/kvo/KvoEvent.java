package com.dorrolia.baseutil.event.kvo;

/**
 * One change of a {@link KvoModel} value, named by its KVO key. A sticky event is the one a
 * {@link KvoObserver} delivers right after binding, carrying the current value.
 */
public final class KvoEvent {
    private final Object source;
    private final String name;
    private final Object newValue;
    private final boolean changed;
    private final boolean sticky;

    public KvoEvent(Object source, String name, Object newValue, boolean changed, boolean sticky) {
        this.source = source;
        this.name = name;
        this.newValue = newValue;
        this.changed = changed;
        this.sticky = sticky;
    }

    public Object getSource() {
        return source;
    }

    public String getName() {
        return name;
    }

    public Object getNewValue() {
        return newValue;
    }

    @SuppressWarnings("unchecked")
    public <T> T newValue() {
        return (T) newValue;
    }

    public Object getValue() {
        return newValue;
    }

    @SuppressWarnings("unchecked")
    public <T> T value() {
        return (T) newValue;
    }

    public boolean isStickyNotify() {
        return sticky;
    }

    public boolean isInitialNotify() {
        return sticky;
    }

    public boolean isInitEvent() {
        return sticky;
    }

    public boolean shouldSkip() {
        return sticky;
    }

    /** The event carries no value. */
    public boolean isEmpty() {
        return newValue == null;
    }

    /** A setValue that wrote the value the field already held, or the sticky event. */
    public boolean isValueUnchanged() {
        return !changed;
    }
}
