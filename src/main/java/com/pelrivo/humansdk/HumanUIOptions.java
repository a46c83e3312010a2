package com.pelrivo.humansdk;

/**
 * Keys of the map given to HKHuman.setUIoptions; each value shows (true) or hides (false) that
 * part of the viewer. {@link #all} overrides every other key.
 */
public enum HumanUIOptions {
    all,
    slider,
    tools,
    info,
    reset,
    animation,
    objects
}
