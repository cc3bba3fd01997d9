/*
 * Small comparison helpers for nullable values and for natural ordering.
 */
package util.compare

import java.util.Comparator

fun <T: Comparable<*>> compareNullable(a: T?, b: T?): Int {
  // Identical references, including two nulls, compare equal; otherwise null sorts first, so
  // compareNullable(null, 3) is -1.
  return if (a === b)
    0
  else if (a == null)
    -1
  else if (b == null)
    1
  else
    @Suppress("UNCHECKED_CAST")
    (a as Comparable<T>).compareTo(b)
}

fun <T: Comparable<T>> naturalOrder(): Comparator<T> {
  // One shared comparator serves every type through an unchecked cast and only calls compareTo.
  @Suppress("UNCHECKED_CAST")
  return NaturalOrderComparator as Comparator<T>
}

private object NaturalOrderComparator : Comparator<Comparable<Any>> {
  override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
}
