/*
 * Checks that a push alias or tag uses only permitted characters.
 */
package com.ralmelio.edrmd.jpush;

import java.util.regex.Pattern;

/**
 * 极光推送别名、标签的格式检查。
 */
public class ExampleUtil {

    /**
     * 只允许汉字、字母、数字和 _!@#$&*+=.|
     */
    public static boolean isValidTagAndAlias(String s) {
        // An empty string fails because the + quantifier needs at least one allowed character.
        return Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$").matcher(s).matches();
    }
}
