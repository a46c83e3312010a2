package com.pelrivo.humansdk;

/**
 * The viewer's camera. HKHuman creates one per view; it holds no state of its own yet.
 */
public class HKCamera {
}
