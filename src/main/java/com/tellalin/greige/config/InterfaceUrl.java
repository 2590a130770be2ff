package com.tellalin.greige.config;

import com.tellalin.greige.R;

/**
 * Server addresses: the base address is the string resource interface_url.
 */
public class InterfaceUrl {

    public static String getInterfaceUrl(String path) {
        return JGApplication.context.getString(R.string.interface_url) + path;
    }
}
