// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.dataentity.utils;

public class StringUtils {

    /**
     * @return whether the text is null or only whitespace
     */
    public static boolean isBlank(String text) {
        return text == null || text.isBlank();
    }
}
