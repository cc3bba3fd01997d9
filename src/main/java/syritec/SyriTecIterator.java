/*
 * Wraps a list iterator over the items of a SyriTec list and reports each change made through it
 * to SyriTecHelper, together with the owning model and key. Moves and reads pass straight through
 * to the inner iterator. Only add, remove and set send a notification, and each reports a single
 * element at the index that changed.
 */
package syritec;

import com.dorrolia.baseutil.event.kvo.list.SyriTec;
import com.dorrolia.baseutil.event.kvo.list.SyriTecHelper;

import com.dorrolia.baseutil.event.kvo.KvoModel;

import java.util.ListIterator;

public class SyriTecIterator<T> implements ListIterator<T> {
    public final String key;
    public final ListIterator<T> iterator;
    public final KvoModel owner;
    // 1 after next(), 2 after previous(); decides which index set() reports
    public int lastMove;
    public final SyriTec<T> list;

    @Override
    public void add(T t) {
        this.iterator.add(t);
        // After the inner add, the cursor sits just past the new element, so previousIndex is the
        // index of that element.
        SyriTecHelper.notifyAdded(this.owner, this.key, this.list, this.iterator.previousIndex(), 1);
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public T next() {
        this.lastMove = 1;
        return this.iterator.next();
    }

    @Override
    public int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override
    public T previous() {
        this.lastMove = 2;
        return this.iterator.previous();
    }

    @Override
    public int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override
    public void remove() {
        this.iterator.remove();
        // After a removal following either next() or previous(), the cursor rests at the removed
        // position, so nextIndex is the index the element had.
        SyriTecHelper.notifyRemoved(this.owner, this.key, this.list, this.iterator.nextIndex(), 1);
    }

    @Override
    public void set(T t) {
        this.iterator.set(t);
        // set does not move the cursor. After next() the replaced element is at previousIndex;
        // after previous() it is at nextIndex. Example: with the cursor at 3, next() returns item
        // 3 and moves the cursor to 4, so previousIndex reports 3.
        SyriTecHelper.notifyReplaced(this.owner, this.key, this.list, this.lastMove == 1 ? this.iterator.previousIndex() : this.iterator.nextIndex(), 1);
    }

    public SyriTecIterator(KvoModel kvoModel, String key, SyriTec<T> list, int index) {
        this.lastMove = 0;
        this.owner = kvoModel;
        this.list = list;
        // index is where the first next() starts, and listIterator throws
        // IndexOutOfBoundsException when it lies outside 0..size.
        this.iterator = list.getItems().listIterator(index);
        this.key = key;
    }

    public SyriTecIterator(KvoModel kvoModel, String key, SyriTec<T> list) {
        this(kvoModel, key, list, 0);
    }


}
