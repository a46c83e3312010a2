package com.ralmelio.edrmd.responsetentity;

public class EasyARBean {

    /**
     * One AR entry. nameType 1 is a video list, 2 a 3D model and 3 a web page; objectId is the id
     * (or the page URL) the chosen screen is opened with.
     */
    public static class ARModul {
        private String className;
        private int nameType;
        private String objectId;

        public String getClassName() {
            return className;
        }

        public int getNameType() {
            return nameType;
        }

        public String getObjectId() {
            return objectId;
        }
    }
}
