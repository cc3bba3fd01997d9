/*
 * Keeps a first-in first-out ring buffer of non-null values; index wrapping masks with size - 1,
 * so the capacity must stay a power of two, starting at 16 and doubling.
 */
package util.queue

open class ArrayQueue<T : Any> {
    @JvmField
    var elements = arrayOfNulls<Any>(16)
    @JvmField
    var head: Int = 0
    @JvmField
    var tail: Int = 0

    fun addLast(element: T) {
        elements[tail] = element
        tail = (tail + 1) and (elements.size - 1)
        // Fullness is detected only after writing, when tail wraps onto head.
        if (tail == head) doubleCapacity()
    }

    fun doubleCapacity() {
        val size = elements.size

        val p = head
        val n = size - p
        val r = size shl 1
        val a = arrayOfNulls<Any>(r)

        // unwrap the ring buffer so that the oldest element lands at index 0
        elements.copyInto(a, 0, p)
        // For size 16 and head 5, slots 5..15 move to 0..10 and slots 0..4 move to 11..15, and
        // tail then becomes 16.
        elements.copyInto(a, n, 0, p)
        elements = a
        head = 0
        tail = size
    }

    fun isEmpty(): Boolean {
        return head == tail
    }

    @Suppress("UNCHECKED_CAST")
    fun removeFirst(): T? {
        if (head == tail) return null
        val result = elements[head]
        elements[head] = null
        head = (head + 1) and (elements.size - 1)
        return result as T
    }
}
