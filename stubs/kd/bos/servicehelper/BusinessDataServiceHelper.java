// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.servicehelper;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.OrmUtils;

/**
 * The in-memory store of bills by entity name and id, in place of the platform's database.
 */
public class BusinessDataServiceHelper {

    private static final Map<String, Map<Object, DynamicObject>> STORE = new HashMap<>();

    /**
     * @param entityName the bill's entity
     * @return the stored bills by id in the order saved, live
     */
    public static Map<Object, DynamicObject> bills(String entityName) {
        return STORE.computeIfAbsent(entityName, name -> new LinkedHashMap<>());
    }

    /**
     * @return a copy of the stored bill, or null
     */
    public static DynamicObject loadSingle(Object pk, String entityName) {
        DynamicObject bill = bills(entityName).get(pk);
        return bill == null ? null : (DynamicObject) OrmUtils.clone(bill, false, false);
    }
}
