// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.servicehelper.botp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.botp.runtime.SourceBillReport;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class ConvertServiceHelper {

    /**
     * Makes one new target bill per audited source bill, with a deep copy of each selected entry row
     * in "sumentry" that links the source entry's id ("manftechentry" on sfc_reportresource_adjust,
     * else "oprentryid").
     *
     * @return a report for each source bill and the target bills of those that pushed
     */
    public static ConvertOperationResult push(PushArgs args) {
        String link = "sfc_reportresource_adjust".equals(args.getTargetEntityNumber()) ? "manftechentry" : "oprentryid";
        Map<Object, SourceBillReport> reports = new LinkedHashMap<>();
        Map<Object, DynamicObject> targets = new LinkedHashMap<>();
        for (ListSelectedRow row : args.getSelectedRows()) {
            Object billId = row.getPrimaryKeyValue();
            SourceBillReport report = reports.computeIfAbsent(billId, id -> new SourceBillReport());
            DynamicObject source = BusinessDataServiceHelper.bills(args.getSourceEntityNumber()).get(billId);
            DynamicObject entry = source == null ? null : source.getDynamicObjectCollection(row.getEntryEntityKey())
                    .stream().filter(e -> Objects.equals(e.getPkValue(), row.getEntryPrimaryKeyValue()))
                    .findFirst().orElse(null);
            if (source == null) {
                report.setFailMessage(args.getSourceEntityNumber() + " " + billId + " is not stored. ");
            } else if (!"C".equals(source.getString("billstatus"))) {
                report.setFailMessage(args.getSourceEntityNumber() + " " + billId + " is not audited. ");
            } else if (entry == null) {
                report.setFailMessage(args.getSourceEntityNumber() + " " + billId + " has no entry "
                        + row.getEntryPrimaryKeyValue() + ". ");
            } else {
                DynamicObject copy = (DynamicObject) OrmUtils.clone(entry, false, true);
                copy.set(link, entry.getPkValue());
                targets.computeIfAbsent(billId, id -> new DynamicObject()).getDynamicObjectCollection("sumentry").add(copy);
            }
        }
        targets.keySet().removeIf(billId -> !reports.get(billId).isSuccess());
        return new ConvertOperationResult(reports.values(), new ArrayList<>(targets.values()));
    }
}
