package com.raltazo.doorbell;

/**
 * 资源引用
 */
public final class R {

    public static final class string {
        public static final int app_name = 2131230776;
    }

}
