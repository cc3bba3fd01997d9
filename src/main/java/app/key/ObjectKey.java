/*
 * Wraps a non-null object as a Glide cache key. Equality and hashing come from the wrapped object,
 * while the disk cache key is fed the bytes of its toString in the charset Key defines.
 */
package app.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;
import util.Preconditions;

/**
 * A {@link Key} implementation that wraps an arbitrary {@link Object}.
 */
public final class ObjectKey implements Key {
  public final Object object;

  public ObjectKey(Object o) {
    object = Preconditions.checkNotNull(o);
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Two keys whose objects print the same give the same disk key, even when equals differs.
    messageDigest.update(object.toString().getBytes(CHARSET));
  }

  @Override
  public boolean equals(Object o) {
    // Only another ObjectKey can be equal, not the bare wrapped object.
    if (o instanceof ObjectKey) {
      ObjectKey other = (ObjectKey) o;
      return object.equals(other.object);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return object.hashCode();
  }

  @Override
  public String toString() {
    return "ObjectKey{" + "object=" + object + '}';
  }
}
