// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.servicehelper;

import java.util.Arrays;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.orm.query.QFilter;

/**
 * Flat queries over the in-memory store.
 */
public class QueryServiceHelper {

    /**
     * One flat row per entry row that matches the filters. "entrykey.field" is read from the entry row,
     * other fields from its bill; the entry is the one that the first filter names.
     *
     * @param entityName   the bill's entity
     * @param selectFields the fields, comma separated; the row's keys
     * @param filters      the conditions, all met
     * @return the rows
     */
    public static DynamicObjectCollection query(String entityName, String selectFields, QFilter[] filters) {
        String entryKey = filters[0].getProperty().split("\\.")[0];
        DynamicObjectCollection rows = new DynamicObjectCollection();
        for (DynamicObject bill : BusinessDataServiceHelper.bills(entityName).values()) {
            for (DynamicObject entry : bill.getDynamicObjectCollection(entryKey)) {
                if (Arrays.stream(filters).allMatch(f -> f.test(read(bill, entry, entryKey, f.getProperty())))) {
                    DynamicObject row = new DynamicObject();
                    for (String field : selectFields.split(",")) {
                        row.set(field.trim(), read(bill, entry, entryKey, field.trim()));
                    }
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    private static Object read(DynamicObject bill, DynamicObject entry, String entryKey, String field) {
        return field.startsWith(entryKey + ".") ? entry.get(field.substring(entryKey.length() + 1)) : bill.get(field);
    }
}
