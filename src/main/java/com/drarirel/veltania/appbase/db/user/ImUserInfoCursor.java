/*
 * Writes ImUserInfo objects into ObjectBox. put reads each field from the entity, turns userInfo
 * into a JSON string through UserInfoDBConverter, passes everything to the native store in two
 * collect313311 calls and stores the returned id back on the entity. Property ids are copied once
 * from ImUserInfo_ when the class loads. The factory builds a cursor from a transaction and a
 * native handle.
 */
package com.drarirel.veltania.appbase.db.user;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import io.objectbox.internal.CursorFactory;

public final class ImUserInfoCursor extends Cursor<ImUserInfo> {
  public final UserInfoDBConverter userInfoConverter = new UserInfoDBConverter();
  public static final ImUserInfo_.ImUserInfoIdGetter idGetter = ImUserInfo_.__ID_GETTER;

  public static final int imIdPropertyId = ImUserInfo_.imId.id;
  public static final int lastMsgSelfReadTimePropertyId = ImUserInfo_.lastMsgSelfReadTime.id;
  public static final int lastMsgRemoteReadTimePropertyId = ImUserInfo_.lastMsgRemoteReadTime.id;
  public static final int draftPropertyId = ImUserInfo_.draft.id;
  public static final int userInfoPropertyId = ImUserInfo_.userInfo.id;
  public static final int intimacyPropertyId = ImUserInfo_.intimacy.id;
  public static final int lastUpdateTimePropertyId = ImUserInfo_.lastUpdateTime.id;
  public static final int lastReplyPricePropertyId = ImUserInfo_.lastReplyPrice.id;

  @Override
  public long getId(ImUserInfo entity) {
    return idGetter.getId(entity);
  }

  public ImUserInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, ImUserInfo_.__INSTANCE, boxStore);
  }

  @Override
  public long put(ImUserInfo entity) {
    String imId = entity.getImId();
    // A property id of 0 tells collect to skip that slot, so a null imId, draft or userInfo is
    // simply not written.
    int __id1 = imId != null ? imIdPropertyId : 0;
    String draft = entity.getDraft();
    int __id6 = draft != null ? draftPropertyId : 0;
    UserInfo userInfoObj = entity.getUserInfo();
    int __id7 = userInfoObj != null ? userInfoPropertyId : 0;
    // The converter runs only for a non-null userInfo.
    String userInfo = __id7 != 0 ? userInfoConverter.convertToDatabaseValue(userInfoObj) : null;

    // First pass writes the strings, the long values and the intimacy.
    collect313311(cursor,
      0, 1,
      __id1, imId, __id6, draft, __id7, userInfo,
      0, null,
      lastMsgSelfReadTimePropertyId, entity.getLastMsgSelfReadTime(),
      lastMsgRemoteReadTimePropertyId, entity.getLastMsgRemoteReadTime(),
      lastUpdateTimePropertyId, entity.getLastUpdateTime(),
      0, 0, 0, 0, 0, 0,
      intimacyPropertyId, entity.getIntimacy(),
      0, 0);

    // Final pass writes the reply price and returns the stored id.
    long id = collect313311(cursor,
      entity.getId(), 2,
      0, null, 0, null, 0, null,
      0, null, 0, 0L, 0, 0L, 0, 0L,
      0, 0, 0, 0, 0, 0,
      lastReplyPricePropertyId, entity.getLastReplyPrice(),
      0, 0);

    // The first call passes id 0 and flag 1, the second passes the entity's id and flag 2. Each
    // call has one slot of the kind that takes intimacy, so lastReplyPrice needs the second call.
    // Writing the id back means a later put of the same object carries that id instead of 0.
    entity.setId(id);
    return id;
  }

  public static final class ImUserInfoCursorFactory implements CursorFactory<ImUserInfo> {
    @Override
  public Cursor<ImUserInfo> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
      return new ImUserInfoCursor(tx, cursorHandle, boxStore);
    }
  }
}
