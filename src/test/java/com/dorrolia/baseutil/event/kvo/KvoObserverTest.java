/*
 * Exercises key-value observing. Counter is a model whose annotated field is set by name. Screen
 * holds an observer whose annotated method records each event as text, marking sticky and
 * unchanged deliveries. One test checks that binding delivers the current value once and that each
 * later setValue or notifyKvoEvent delivers. The other checks that rebinding under a key drops the
 * earlier model and that unbindAll stops delivery.
 */
package com.dorrolia.baseutil.event.kvo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** KVO: binding sends the current value, setValue sends changes, keys and unbinding stop them. */
@RunWith(RobolectricTestRunner.class)
public class KvoObserverTest {
    static class Counter extends KvoModel {
        /**
         * This name ties the field to the setValue and notifyKvoEvent calls and to the method
         * annotation in Screen.
         */
        @KvoFieldAnnotation(name = "kvo_count")
        private int count;

        int count() {
            return count;
        }
    }

    static class Screen {
        final KvoObserver observer = new KvoObserver(this);
        final List<String> seen = new ArrayList<>();

        /**
         * Takes kvo_count events from Counter models only; the first delivery on bind reads as
         * "sticky 3 same".
         */
        @KvoMethodAnnotation(name = "kvo_count", sourceClass = Counter.class)
        private void onCount(KvoEvent event) {
            seen.add((event.isStickyNotify() ? "sticky " : "") + event.getNewValue()
                    + (event.isValueUnchanged() ? " same" : ""));
        }
    }

    @Test
    public void bindDeliversCurrentValueThenChanges() {
        Counter counter = new Counter();
        counter.setValue("kvo_count", 3);
        Screen screen = new Screen();

        screen.observer.bind(counter);
        // Binding the same model a second time adds no delivery: the expected list holds a single
        // sticky entry.
        screen.observer.bind(counter);
        counter.setValue("kvo_count", 4);
        // Setting the same value again is still delivered, flagged unchanged, while notifyKvoEvent
        // re-sends the current value without that flag.
        counter.setValue("kvo_count", 4);
        counter.notifyKvoEvent("kvo_count");

        assertEquals(4, counter.count());
        assertEquals(List.of("sticky 3 same", "4", "4 same", "4"), screen.seen);
        assertTrue(screen.observer.isBound(counter));
    }

    @Test
    public void keyedBindReplacesAndUnbindStops() {
        Counter first = new Counter();
        Counter second = new Counter();
        Screen screen = new Screen();

        screen.observer.bind("user", first);
        // Under the same key this bind replaces the first model, so the 1 set on first is not
        // recorded, while each bind gave a sticky 0 and second's 2 is recorded.
        screen.observer.bind("user", second);
        first.setValue("kvo_count", 1);
        second.setValue("kvo_count", 2);
        assertFalse(screen.observer.isBound(first));

        screen.observer.unbindAll();
        second.setValue("kvo_count", 5);
        assertEquals(List.of("sticky 0 same", "sticky 0 same", "2"), screen.seen);
    }
}
