// Stands in for the web runtime's core (an engine not in this repository): device brands the shortcut code singles out (unknown here, so none matches).
package io.app.core.common.support;

public class DeviceBrands {
    public static final String BRAND_NO_SHORTCUT = null;
    public static final String BRAND_SETTINGS = null;
    public static final String BRAND_IQOO = null;
}
