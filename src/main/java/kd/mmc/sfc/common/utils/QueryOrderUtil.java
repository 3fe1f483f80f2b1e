/*
 * Reads operation plan entries by entry id from sfc_manftech and returns, for each id, a map of
 * the entry's reportable, reported and conversion fields. The map is keyed by full
 * "oprentryentity.*" names, the same keys that OprUnitHelper.getOprQty reads.
 */
package kd.mmc.sfc.common.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.QueryServiceHelper;

/**
 * 工序计划单查询
 */
public class QueryOrderUtil {

    private static final String[] OPR_ENTRY_FIELDS = {"oprentryentity.totaloproutorderbaseqty",
        "oprentryentity.oprtotalreportbaseqty", "oprentryentity.oprnumerator", "oprentryentity.oprdenominator"};

    /**
     * 按工序分录id查询工序计划单
     *
     * @param oprEntryIds 工序分录id
     * @return by entry id, the entry's quantities and unit conversion by field name
     */
    public static Map<Long, Map<String, Object>> getManftechByEntryId(Set<Long> oprEntryIds) {
        Map<Long, Map<String, Object>> result = new HashMap<>(16);
        // The filter on "oprentryentity.id" makes the query yield one flat row per matching entry.
        // Ids not found get no key, and an empty set gives an empty map.
        for (DynamicObject row : QueryServiceHelper.query("sfc_manftech",
                "oprentryentity.id," + String.join(",", OPR_ENTRY_FIELDS),
                new QFilter[] {new QFilter("oprentryentity.id", "in", oprEntryIds)})) {
            Map<String, Object> entry = new HashMap<>(8);
            for (String field : OPR_ENTRY_FIELDS) {
                entry.put(field, row.get(field));
            }
            result.put(row.getLong("oprentryentity.id"), entry);
        }
        return result;
    }
}
