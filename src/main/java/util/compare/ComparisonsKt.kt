package util.compare

import java.util.Comparator

fun <T: Comparable<*>> compareNullable(compare1: T?, compare2: T?): Int {
  // Identical references, including two nulls, compare as equal. Null sorts before any non-null
  // value.
  return if (compare1 === compare2)
    0
  else if (compare1 == null)
    -1
  else if (compare2 == null)
    1
  else
    @Suppress("UNCHECKED_CAST")
    (compare1 as Comparable<T>).compareTo(compare2)
}

fun <T: Comparable<T>> naturalOrder(): Comparator<T> {
  @Suppress("UNCHECKED_CAST")
  return NaturalOrderComparator as Comparator<T>
}

private object NaturalOrderComparator : Comparator<Comparable<Any>> {
  override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
}
