// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.data;

import kd.bos.entity.MainEntityType;

public class BusinessDataReader {

    /**
     * Loads the data that the bills reference. The in-memory store holds referenced data whole, so
     * nothing is left to load.
     */
    public static void loadRefence(Object[] dataEntities, MainEntityType type) {
    }
}
