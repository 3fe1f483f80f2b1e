// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.dataentity.entity;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bill or entry row: a bag of named values, with the collection row that owns it as parent.
 */
public class DynamicObject implements IDataEntityBase {

    private final Map<String, Object> values = new LinkedHashMap<>();

    Object parent;

    /**
     * @return the named values, live
     */
    public Map<String, Object> getValues() {
        return values;
    }

    public Object get(String name) {
        return values.get(name);
    }

    public void set(String name, Object value) {
        values.put(name, value);
    }

    public String getString(String name) {
        return (String) get(name);
    }

    /**
     * @return the value as a long, 0 when absent
     */
    public long getLong(String name) {
        Object value = get(name);
        return value == null ? 0L : ((Number) value).longValue();
    }

    public DynamicObject getDynamicObject(String name) {
        return (DynamicObject) get(name);
    }

    /**
     * @return the named entry collection, created empty when absent
     */
    public DynamicObjectCollection getDynamicObjectCollection(String name) {
        Object value = get(name);
        if (value instanceof DynamicObjectCollection) {
            return (DynamicObjectCollection) value;
        }
        DynamicObjectCollection rows = new DynamicObjectCollection(this);
        set(name, rows);
        return rows;
    }

    @Override
    public Object getPkValue() {
        return get("id");
    }

    public Object getParent() {
        return parent;
    }
}
