package com.pelrivo.humansdk;

/**
 * The SDK's shared state. authenticated is the licence check that HKHuman.load requires to be
 * non-zero; nothing in this project sets it, so load does nothing. port is the local content
 * server's port that HKHuman's pages come from.
 */
public class HKServices {

    public static int authenticated = 0;
    public static int port;
    public static String moduleURL;
    public static String moduleTitle;
    public static Language currentLanguage = Language.CHINESE;

    /**
     * Content language; code() is the value sent as lang= / ol=.
     */
    public enum Language {
        CHINESE("zh");

        private final String code;

        Language(String code) {
            this.code = code;
        }

        public String code() {
            return code;
        }
    }
}
