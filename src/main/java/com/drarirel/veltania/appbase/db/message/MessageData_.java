/*
 * Describes the MessageData entity to ObjectBox. A single shared instance supplies the store name,
 * entity id 1, the cursor factory that writes rows, the id getter and one Property per field. Each
 * Property gets the shared instance, its position in __ALL_PROPERTIES, its property id, its Java
 * type and its field name, and some also get an id flag and a stored name. The getters hand back
 * these static constants, so every call returns the same objects.
 */
package com.drarirel.veltania.appbase.db.message;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class MessageData_ implements EntityInfo<MessageData> {

  public static final String __DB_NAME = "MessageData";

  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "MessageData";

  public static final Class<MessageData> __ENTITY_CLASS = MessageData.class;

  public static final CursorFactory<MessageData> __CURSOR_FACTORY =
    new MessageDataCursor.MessageDataCursorFactory();


  public static final MessageDataIdGetter __ID_GETTER = new MessageDataIdGetter();

  /**
   * This must stay above the properties: static fields initialize in textual order, and each
   * Property below would otherwise receive null as its entity.
   */
  public static final MessageData_ __INSTANCE = new MessageData_();

  /**
   * This has ordinal 0 but property id 11; the true flag marks it as the id property, stored under
   * the name id. Ordinals run 0 to 20 in array order, while property ids follow no order: avatar
   * has id 1 and uid has id 3.
   */
  public static final Property<MessageData> id =
    new Property<>(__INSTANCE, 0, 11, long.class, "id", true, "id");

  public static final Property<MessageData> uid =
    new Property<>(__INSTANCE, 1, 3, long.class, "uid");

  /**
   * This is stored under the name imid, which differs in case from the field name.
   */
  public static final Property<MessageData> imId =
    new Property<MessageData>(__INSTANCE, 2, 5, String.class, "imId", false, "imid");

  public static final Property<MessageData> avatar =
    new Property<>(__INSTANCE, 3, 1, String.class, "avatar");

  public static final Property<MessageData> name =
    new Property<>(__INSTANCE, 4, 2, String.class, "name");

  public static final Property<MessageData> message =
    new Property<>(__INSTANCE, 5, 6, String.class, "message");

  /**
   * Long.TYPE is the same class as long.class, so this declares a primitive long just like uid.
   */
  public static final Property<MessageData> time =
    new Property<>(__INSTANCE, 6, 7, Long.TYPE, "time");

  public static final Property<MessageData> top =
    new Property<>(__INSTANCE, 7, 8, int.class, "top");

  public static final Property<MessageData> intimacy =
    new Property<>(__INSTANCE, 8, 9, float.class, "intimacy");

  public static final Property<MessageData> unreadNum =
    new Property<>(__INSTANCE, 9, 10, int.class, "unreadNum");

  public static final Property<MessageData> isBlacked =
    new Property<>(__INSTANCE, 10, 12, int.class, "isBlacked");

  public static final Property<MessageData> recentMessageId =
    new Property<>(__INSTANCE, 11, 13, String.class, "recentMessageId");

  public static final Property<MessageData> selfHadReply =
    new Property<>(__INSTANCE, 12, 14, int.class, "selfHadReply");

  public static final Property<MessageData> remoteHadReply =
    new Property<>(__INSTANCE, 13, 15, int.class, "remoteHadReply");

  public static final Property<MessageData> remoteHadCallMe =
    new Property<>(__INSTANCE, 14, 16, int.class, "remoteHadCallMe");

  public static final Property<MessageData> selfHadCallRemote =
    new Property<>(__INSTANCE, 15, 17, int.class, "selfHadCallRemote");

  public static final Property<MessageData> classification =
    new Property<>(__INSTANCE, 16, 18, int.class, "classification");

  /**
   * This and the next three properties pass false for the id flag and give a snake_case stored
   * name, such as self_last_message_time.
   */
  public static final Property<MessageData> selfLastMessageTime =
    new Property<MessageData>(__INSTANCE, 17, 19, Long.TYPE, "selfLastMessageTime", false, "self_last_message_time");

  public static final Property<MessageData> remoteLastMessageTime =
    new Property<MessageData>(__INSTANCE, 18, 20, Long.TYPE, "remoteLastMessageTime", false, "remote_last_message_time");

  public static final Property<MessageData> remoteReceiptTime =
    new Property<MessageData>(__INSTANCE, 19, 21, Long.TYPE, "remoteReceiptTime", false, "remote_receipt_time");

  public static final Property<MessageData> latestMessageType =
    new Property<MessageData>(__INSTANCE, 20, 22, int.class, "latestMessageType", false, "latest_message_type");

  /**
   * Positions here match the ordinals passed above, from id at 0 to latestMessageType at 20.
   */
  @SuppressWarnings("unchecked")
  public static final Property<MessageData>[] __ALL_PROPERTIES = new Property[]{
    id,
    uid,
    imId,
    avatar,
    name,
    message,
    time,
    top,
    intimacy,
    unreadNum,
    isBlacked,
    recentMessageId,
    selfHadReply,
    remoteHadReply,
    remoteHadCallMe,
    selfHadCallRemote,
    classification,
    selfLastMessageTime,
    remoteLastMessageTime,
    remoteReceiptTime,
    latestMessageType
  };

  public static final Property<MessageData> __ID_PROPERTY = id;

  @Override
  public Property<MessageData>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<MessageData> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public CursorFactory<MessageData> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public IdGetter<MessageData> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Class<MessageData> getEntityClass() {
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
   * Returns the entity's own getId value with no mapping or default applied.
   */
  public static final class MessageDataIdGetter implements IdGetter<MessageData> {
    @Override
    public long getId(MessageData object) {
      return object.getId();
    }
  }
}
