package app.key;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * A {@link Key} implementation that has no contribution to cache keys.
 */
public final class EmptySignature implements Key {
  /**
   * Use this shared instance; equals is not overridden, so only the same reference compares equal.
   */
  public static final EmptySignature INSTANCE = new EmptySignature();

  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
