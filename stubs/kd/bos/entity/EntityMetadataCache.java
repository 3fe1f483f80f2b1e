// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.entity;

public class EntityMetadataCache {

    /**
     * @return the metadata of the named bill
     */
    public static MainEntityType getDataEntityType(String name) {
        return new MainEntityType();
    }
}
