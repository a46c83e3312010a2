// Stand-in for the AR engine (EasyAR image tracking), which is not rebuilt: it does not open the
// camera, and the "recognised" target is the one the system property edrmd.ar.target names.
package easyar;

/**
 * One scan of ARActivity. The real engine matched the camera picture against its target images
 * and reported the matched target's name.
 */
public class ArScanner {

    public static final String TARGET_PROPERTY = "edrmd.ar.target";

    /**
     * @return the name of the recognised target, or null when nothing was recognised
     */
    public static String scan() {
        String target = System.getProperty(TARGET_PROPERTY);
        if (target == null || target.trim().isEmpty()) {
            return null;
        }
        return target.trim();
    }
}
