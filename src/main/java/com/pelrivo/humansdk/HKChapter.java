package com.pelrivo.humansdk;

/**
 * One chapter of a module's timeline, as HKHuman reads it from the page ("id:::::name:::::text").
 * index is the zero-based position in the order the page sent.
 */
public class HKChapter {
    public final String chapterId;
    public final String title;
    public final String description;
    public final Integer index;

    public HKChapter(String chapterId, String title, String description, Integer index) {
        this.chapterId = chapterId;
        this.title = title;
        this.description = description;
        this.index = index;
    }
}
