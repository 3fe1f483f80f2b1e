// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.dataentity.resource;

/**
 * Localised texts: the stand-in has no resources, so every text is its default.
 */
public class ResManager {

    public static String loadKDString(String defaultText, String key, String project, Object... args) {
        return defaultText;
    }
}
