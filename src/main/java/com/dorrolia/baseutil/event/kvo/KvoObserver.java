/*
 * Routes model changes to a target's annotated handler methods through reflection. bind registers
 * this observer on the model and at once gives each matching handler a sticky event with the
 * model's current value. After that, the model calls onKvoEvent on each setValue or
 * notifyKvoEvent. Models bound under a key are also kept in a map so that unbind(key) can find
 * them, and unbindAll detaches all of them. Handlers are looked up again on every call by walking
 * the target's class chain.
 */
package com.dorrolia.baseutil.event.kvo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds one target object to {@link KvoModel}s: each event of a bound model reaches the target's
 * {@link KvoMethodAnnotation} methods whose name and source class match. Binding delivers a sticky
 * event with the current value to each matching method. A model is bound once; binding under a key
 * replaces the model held under that key.
 */
public final class KvoObserver {
    private final Object target;
    /**
     * Holds every bound model, keyed or not. Membership is by identity, so two equal but distinct
     * models can both be bound.
     */
    private final List<KvoModel> models = new ArrayList<>();
    /**
     * Holds only the models bound through bind(String, KvoModel), so unbind(key) can find and
     * detach them.
     */
    private final Map<String, KvoModel> keyed = new LinkedHashMap<>();

    public KvoObserver(Object target) {
        this.target = target;
    }

    public void bind(KvoModel model) {
        if (model == null || isBound(model)) {
            return;
        }
        models.add(model);
        model.addKvoObserver(this);
        for (Method method : handlers()) {
            KvoMethodAnnotation a = method.getAnnotation(KvoMethodAnnotation.class);
            // Binding checks only the source class, not an event name. Each handler whose
            // sourceClass matches gets a sticky event under its own annotation name, and a name
            // with no marked field gives a null value.
            if (a.sourceClass().isInstance(model)) {
                Object value = model.getKvoValue(a.name());
                invoke(method, new KvoEvent(model, a.name(), value, false, true));
            }
        }
    }

    public void bind(String key, KvoModel model) {
        // Any model already under this key is dropped first, and a null model just clears the key.
        // If the model was already bound without a key, bind returns early and no sticky event is
        // sent.
        unbind(key);
        if (model != null) {
            keyed.put(key, model);
            bind(model);
        }
    }

    public void observe(KvoModel model) {
        bind(model);
    }

    public void register(KvoModel model) {
        bind(model);
    }

    public void bindSource(KvoModel model) {
        bind(model);
    }

    public boolean isBound(KvoModel model) {
        for (KvoModel m : models) {
            if (m == model) {
                return true;
            }
        }
        return false;
    }

    public boolean isObserving(KvoModel model) {
        return isBound(model);
    }

    /** Drops the model bound under {@code key}. */
    public void unbind(String key) {
        KvoModel model = keyed.remove(key);
        if (model != null) {
            models.remove(model);
            model.removeKvoObserver(this);
        }
    }

    /** Drops every binding. */
    public void unbindAll() {
        for (KvoModel model : models) {
            model.removeKvoObserver(this);
        }
        models.clear();
        keyed.clear();
    }

    public void unbind() {
        unbindAll();
    }

    public void clear() {
        unbindAll();
    }

    public void release() {
        unbindAll();
    }

    public void unobserve() {
        unbindAll();
    }

    public void unregister() {
        unbindAll();
    }

    public void unregisterAll() {
        unbindAll();
    }

    void onKvoEvent(KvoModel model, KvoEvent event) {
        for (Method method : handlers()) {
            KvoMethodAnnotation a = method.getAnnotation(KvoMethodAnnotation.class);
            // Both the name and the source class must match. Because isInstance is used, a handler
            // declared for a base class also receives events from subclasses.
            if (a.name().equals(event.getName()) && a.sourceClass().isInstance(model)) {
                invoke(method, event);
            }
        }
    }

    private List<Method> handlers() {
        List<Method> list = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                // Only methods with exactly one parameter are kept, since invoke always passes a
                // single KvoEvent.
                if (method.isAnnotationPresent(KvoMethodAnnotation.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    list.add(method);
                }
            }
        }
        return list;
    }

    private void invoke(Method method, KvoEvent event) {
        try {
            method.invoke(target, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // A handler's RuntimeException is rethrown as it is. Any other cause is wrapped in
            // IllegalStateException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException(cause);
        }
    }
}
