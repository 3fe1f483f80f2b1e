// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.dataentity.utils;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.IDataEntityBase;

/**
 * Copies of data entities.
 */
public class OrmUtils {

    /**
     * Deep copy: nested entry collections are copied with the copy as their owner, other values are shared.
     *
     * @param entity               a DynamicObject
     * @param onlyDbProperty       not used: every value is copied
     * @param clearPrimaryKeyValue whether the copies lose their "id"
     * @return the copy
     */
    public static Object clone(IDataEntityBase entity, boolean onlyDbProperty, boolean clearPrimaryKeyValue) {
        DynamicObject copy = new DynamicObject();
        for (Map.Entry<String, Object> value : ((DynamicObject) entity).getValues().entrySet()) {
            if (value.getValue() instanceof DynamicObjectCollection) {
                DynamicObjectCollection rows = copy.getDynamicObjectCollection(value.getKey());
                for (DynamicObject row : (DynamicObjectCollection) value.getValue()) {
                    rows.add((DynamicObject) clone(row, onlyDbProperty, clearPrimaryKeyValue));
                }
            } else if (!(clearPrimaryKeyValue && "id".equals(value.getKey()))) {
                copy.set(value.getKey(), value.getValue());
            }
        }
        return copy;
    }
}
