/*
 * Names the four resource kinds; @Keep keeps the constant names intact under shrinking.
 */
package com.quasavel.ramadhanmodformcpe.model;

import androidx.annotation.Keep;

@Keep
public enum ResourceType {
    Maps,
    AddOns,
    Skins,
    Textures,
}
