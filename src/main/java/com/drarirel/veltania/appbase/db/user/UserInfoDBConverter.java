/*
 * Converts the UserInfo held by ImUserInfo to and from the JSON string stored in the database,
 * using the shared JsonConverter.
 */
package com.drarirel.veltania.appbase.db.user;

import com.drarirel.veltania.appbase.biz.user.pojo.UserInfo;

import io.objectbox.converter.PropertyConverter;

import app.keyboard.JsonConverter;

public final class UserInfoDBConverter implements PropertyConverter<UserInfo, String> {

    @Override
    public UserInfo convertToEntityProperty(String databaseValue) {
        return JsonConverter.INSTANCE.fromJson(databaseValue, UserInfo.class);
    }

    @Override
    public String convertToDatabaseValue(UserInfo entityProperty) {
        // A null UserInfo, or a null result from toJson, is stored as an empty string rather than
        // null.
        if (entityProperty == null) {
            return "";
        }
        String json = JsonConverter.INSTANCE.toJson(entityProperty);
        return json != null ? json : "";
    }

}
