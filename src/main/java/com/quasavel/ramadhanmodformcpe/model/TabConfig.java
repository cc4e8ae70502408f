package com.quasavel.ramadhanmodformcpe.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The tabs the main screen shows, by ResourceType name, as the server's app config gives them.
 */
public final class TabConfig {
    /**
     * Gson sets this despite final. A missing key leaves it null.
     */
    @SerializedName("tabs")
    public final List<String> tabs;

    public TabConfig(List<String> tabs) {
        this.tabs = tabs;
    }
}
