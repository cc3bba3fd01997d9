/*
 * Describes the ImUserInfo entity to ObjectBox as entity id 4. One shared instance carries the
 * store name, cursor factory, id getter and a Property per field, and ImUserInfoCursor reads the
 * property ids it writes with from these Properties. Each Property gets the shared instance, its
 * ordinal in __ALL_PROPERTIES, its property id, type and field name, and some also get an id flag,
 * a stored name and a converter.
 */
package com.drarirel.veltania.appbase.db.user;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ImUserInfo_ implements EntityInfo<ImUserInfo> {

  public static final String __DB_NAME = "ImUserInfo";

  public static final int __ENTITY_ID = 4;

  public static final String __ENTITY_NAME = "ImUserInfo";

  public static final Class<ImUserInfo> __ENTITY_CLASS = ImUserInfo.class;

  public static final CursorFactory<ImUserInfo> __CURSOR_FACTORY = new ImUserInfoCursor.ImUserInfoCursorFactory();


  public static final ImUserInfoIdGetter __ID_GETTER = new ImUserInfoIdGetter();

  /**
   * This is declared before the properties because static fields initialize in textual order and
   * each Property takes this instance.
   */
  public static final ImUserInfo_ __INSTANCE = new ImUserInfo_();

  public static final Property<ImUserInfo> imId =
    new Property<>(__INSTANCE, 0, 1, String.class, "imId");

  /**
   * This is stored as last_msg_read_time, a name without the word self, while the remote one keeps
   * its full name.
   */
  public static final Property<ImUserInfo> lastMsgSelfReadTime =
    new Property<>(__INSTANCE, 1, 3, long.class, "lastMsgSelfReadTime", false, "last_msg_read_time");

  public static final Property<ImUserInfo> lastMsgRemoteReadTime =
    new Property<>(__INSTANCE, 2, 5, long.class, "lastMsgRemoteReadTime", false, "last_msg_remote_read_time");

  public static final Property<ImUserInfo> draft =
    new Property<>(__INSTANCE, 3, 8, String.class, "draft");

  /**
   * The field holds a UserInfo but is stored as a String; UserInfoDBConverter maps between the
   * two, as ImUserInfoCursor.put does on write.
   */
  public static final Property<ImUserInfo> userInfo =
    new Property<ImUserInfo>(__INSTANCE, 4, 6, String.class, "userInfo", false, "user_info", UserInfoDBConverter.class, UserInfo.class);

  public static final Property<ImUserInfo> intimacy =
    new Property<>(__INSTANCE, 5, 9, float.class, "intimacy");

  public static final Property<ImUserInfo> lastUpdateTime =
    new Property<>(__INSTANCE, 6, 11, long.class, "lastUpdateTime", false, "last_update_time");

  public static final Property<ImUserInfo> lastReplyPrice =
    new Property<>(__INSTANCE, 7, 12, float.class, "lastReplyPrice", false, "last_reply_price");

  /**
   * The id comes last, at ordinal 8, but has property id 7, so ordinals and property ids are not
   * interchangeable; draft, for example, is ordinal 3 with property id 8.
   */
  public static final Property<ImUserInfo> id =
    new Property<>(__INSTANCE, 8, 7, long.class, "id", true, "id");

  @SuppressWarnings("unchecked")
  public static final Property<ImUserInfo>[] __ALL_PROPERTIES = new Property[]{
    imId,
    lastMsgSelfReadTime,
    lastMsgRemoteReadTime,
    draft,
    userInfo,
    intimacy,
    lastUpdateTime,
    lastReplyPrice,
    id
  };

  public static final Property<ImUserInfo> __ID_PROPERTY = id;

  @Override
  public Property<ImUserInfo>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<ImUserInfo> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<ImUserInfo> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<ImUserInfo> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<ImUserInfo> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public int getEntityId() {
    return __ENTITY_ID;
  }

  /**
   * Returns the entity's getId, which is 0 until a put assigns an id.
   */
  public static final class ImUserInfoIdGetter implements IdGetter<ImUserInfo> {
    @Override
    public long getId(ImUserInfo object) {
      return object.getId();
    }
  }
}
