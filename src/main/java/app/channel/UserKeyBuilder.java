package app.channel;

import app.account.AccountManager;
import app.keyboard.ResourceUtils;

public final class UserKeyBuilder {

  public static final UserKeyBuilder INSTANCE = new UserKeyBuilder();

  // Keys get the current account's uid as suffix, so each account keeps its own value.
  public final String getResourceKey(int resId) {
    return ResourceUtils.getString(resId) + "-" + AccountManager.instance.getUid();
  }

  /**
   * Same uid suffix as getResourceKey, applied to a literal key: "draft" becomes "draft-123" for
   * uid 123.
   */
  public final String getKeyWithSuffix(String key) {
    return key + "-" + AccountManager.instance.getUid();
  }
}
