// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.dataentity.entity;

/**
 * A data entity with a primary key.
 */
public interface IDataEntityBase {

    /**
     * @return the primary key
     */
    Object getPkValue();
}
