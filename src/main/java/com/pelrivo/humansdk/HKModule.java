package com.pelrivo.humansdk;

/**
 * One search hit of HKHuman.findModule. moduleName is the id to pass to HKHuman.load.
 */
public class HKModule {
    public final String title;
    public final String moduleName;
    public final String description;
    public final String thumbnail;

    public HKModule(String title, String moduleName, String description, String thumbnail) {
        this.title = title;
        this.moduleName = moduleName;
        this.description = description;
        this.thumbnail = thumbnail;
    }
}
