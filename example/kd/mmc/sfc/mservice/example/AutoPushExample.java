package kd.mmc.sfc.mservice.example;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.sfc.mservice.ManuftechAutoPushProcessReportBillServiceImpl;
import kd.mmc.sfc.mservice.api.ManuftechAutoPushProcessReportBillService;

/**
 * Does the platform's part: saves an audited operation plan, runs both jobs of the service on it and
 * prints the bills that they saved.
 */
public class AutoPushExample {

    /**
     * Saves, submits and audits an operation plan (sfc_manftech) of two operation entries; entry n may
     * report 10 × n in base qty, has reported 4, converts 2 : 1 to the operation unit and has one resource
     * row with the formula.
     *
     * @param formula the resource rows' actual standard formula
     * @return the plan, with its ids
     */
    public static DynamicObject saveAuditedPlan(String formula) {
        DynamicObject plan = new DynamicObject();
        for (int n = 1; n <= 2; n++) {
            DynamicObject entry = new DynamicObject();
            entry.set("totaloproutorderbaseqty", BigDecimal.TEN.multiply(BigDecimal.valueOf(n)));
            entry.set("oprtotalreportbaseqty", new BigDecimal("4"));
            entry.set("oprnumerator", new BigDecimal("2"));
            entry.set("oprdenominator", BigDecimal.ONE);
            DynamicObject actstandardformula = new DynamicObject();
            actstandardformula.set("formula", formula);
            DynamicObject resource = new DynamicObject();
            resource.set("actstandardformula", actstandardformula);
            resource.set("repactualqty", new BigDecimal("7"));
            entry.getDynamicObjectCollection("repsubentryentity").add(resource);
            plan.getDynamicObjectCollection("oprentryentity").add(entry);
        }
        SaveServiceHelper.saveOperate("sfc_manftech", new DynamicObject[] {plan}, OperateOption.create());
        for (String opKey : new String[] {"submit", "audit"}) {
            OperationServiceHelper.executeOperate(opKey, "sfc_manftech", new Object[] {plan.getPkValue()},
                    OperateOption.create());
        }
        return plan;
    }

    /**
     * Pushes one plan by bill and then by rows, and prints each bill saved.
     */
    public static void main(String[] args) {
        DynamicObject plan = saveAuditedPlan("sfc_processreportbill.sumentry[0].completqty * 2");
        List<DynamicObject> entries = plan.getDynamicObjectCollection("oprentryentity");
        new ManuftechAutoPushProcessReportBillServiceImpl().autoPushAndSubmit(new DynamicObject[] {plan}, 900001L,
                "A", new BigDecimal("3"));
        ManuftechAutoPushProcessReportBillService service = new ManuftechAutoPushProcessReportBillServiceImpl();
        service.autoPushAndSubmit(List.of(
                Map.of("techid", plan.getPkValue(), "oprentryid", entries.get(0).getPkValue(),
                        "baseqty", new BigDecimal("8"), "entryid", 900002L),
                Map.of("techid", plan.getPkValue(), "oprentryid", entries.get(1).getPkValue(),
                        "baseqty", new BigDecimal("-1"), "entryid", 900003L)));
        for (String entity : new String[] {"sfc_processreportbill", "sfc_reportresource_adjust"}) {
            for (DynamicObject bill : BusinessDataServiceHelper.bills(entity).values()) {
                System.out.println(entity + " " + bill.getPkValue() + " billstatus " + bill.getString("billstatus"));
                for (DynamicObject row : bill.getDynamicObjectCollection("sumentry")) {
                    print("  sumentry", row, "oprentryid", "manftechentry", "completbaseqty", "completqty",
                            "qualifybaseqty", "qualifyqty", "scrapqty", "adjustbaseqty", "adjustqty", "manuinbillentryid");
                    for (DynamicObject resource : row.getDynamicObjectCollection("repsubentryentity")) {
                        print("    repsubentryentity", resource, "repactualqty", "adjustactualqty");
                    }
                }
            }
        }
    }

    private static void print(String prefix, DynamicObject row, String... fields) {
        StringBuilder line = new StringBuilder(prefix + " " + row.getPkValue());
        for (String field : fields) {
            if (row.get(field) != null) {
                line.append(' ').append(field).append('=').append(row.get(field));
            }
        }
        System.out.println(line);
    }
}
