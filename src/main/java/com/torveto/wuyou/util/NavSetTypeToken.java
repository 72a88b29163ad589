package com.torveto.wuyou.util;

import com.google.gson.reflect.TypeToken;
import com.torveto.wuyou.model.NavSetInfo;

/**
 * Gson type token for NavSetInfo, used by AppPreferences.getNavSet to deserialize the stored JSON.
 */
final class NavSetTypeToken extends TypeToken<NavSetInfo> {
}
