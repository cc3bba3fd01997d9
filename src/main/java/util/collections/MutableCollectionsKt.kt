/*
 * Extension helpers that add to and filter mutable collections in place. Bulk adds use addAll when
 * the source is a Collection and otherwise add elements one at a time. Filtering compacts
 * random-access lists with a write index and then trims the tail, while other lists and iterables
 * remove through their iterator. The removeAll wrappers fix removeResult to true.
 */
package util.collections

import java.util.RandomAccess

public fun <T> MutableCollection<in T>.addAllFrom(elements: Iterable<T>): Boolean {
    // Any other Iterable is added element by element, and the result is true if at least one add
    // changed the collection. Example: adding [1, 1] to an empty set returns true even though the
    // second add returns false.
    if (elements is Collection) return addAll(elements)
    var result = false
    for (item in elements)
        if (add(item))
            result = true
    return result
}

public inline fun <T> MutableCollection<in T>.addAllArray(elements: Array<out T>): Boolean =
    addAll(elements.asList())

// Removes in place every element whose predicate result equals removeResult; returns true if anything was removed.
public fun <T> MutableList<T>.filterInPlaceList(predicate: (T) -> Boolean, removeResult: Boolean): Boolean {
    // Lists without fast index access go through the iterator path instead.
    if (this !is RandomAccess) return filterInPlaceIterable(predicate, removeResult)

    // writeIndex counts the kept elements, and each kept element shifts left over removed ones, so
    // order is preserved. Example: [1,2,3,4] with evens removed becomes [1,3,3,4] with writeIndex
    // 2, then the trim leaves [1,3].
    var writeIndex = 0
    for (readIndex in this.indices) {
        val element = this[readIndex]
        if (predicate(element) == removeResult) continue
        if (writeIndex != readIndex) {
            this[writeIndex] = element
        }
        writeIndex++
    }

    if (writeIndex < this.size) {
        // Removing from the end backwards means each removeAt shifts no remaining elements.
        for (index in this.lastIndex downTo writeIndex) {
            this.removeAt(index)
        }
        return true
    }

    return false
}

// Removes through the iterator every element whose predicate result equals removeResult.
public fun <T> MutableIterable<T>.filterInPlaceIterable(predicate: (T) -> Boolean, removeResult: Boolean): Boolean {
    var result = false
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        // iterator.remove deletes the element just returned by next; iterators that do not support
        // removal throw UnsupportedOperationException.
        if (predicate(iterator.next()) == removeResult) {
            iterator.remove()
            result = true
        }
    }
    return result
}

public fun <T> MutableList<T>.removeAllList(predicate: (T) -> Boolean): Boolean =
    this.filterInPlaceList(predicate, true)

// Removes the elements for which predicate returns true.
public fun <T> MutableIterable<T>.removeAllIterable(predicate: (T) -> Boolean): Boolean =
    this.filterInPlaceIterable(predicate, true)
