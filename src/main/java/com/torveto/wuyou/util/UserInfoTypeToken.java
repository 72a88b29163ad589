package com.torveto.wuyou.util;

import com.google.gson.reflect.TypeToken;
import com.torveto.wuyou.model.UserInfoMdl;

/**
 * Gson type token for UserInfoMdl, used by AppPreferences.getUserInfo to deserialize the stored
 * JSON.
 */
final class UserInfoTypeToken extends TypeToken<UserInfoMdl> {
}
