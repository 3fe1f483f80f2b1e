/*
 * Runs both push jobs against plans saved by AutoPushExample.saveAuditedPlan and checks the bills
 * they store. Bills stay in a static store across tests, so the ids present before a push are kept
 * in before. saved() then returns only the bills added since, in save order, and the tests index
 * them by position. Quantities are compared by value through assertQty, so 3 and 3.0000000000
 * agree.
 */
package kd.mmc.sfc.mservice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.exception.KDBizException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.sfc.mservice.example.AutoPushExample;
import kd.mmc.sfc.mservice.api.ManuftechAutoPushProcessReportBillService;

/**
 * Both jobs as the platform calls them, on plans saved in the platform stand-in by {@link AutoPushExample}:
 * entry n may report 10 × n, has reported 4, converts 2 : 1 and its resource row's repactualqty is 7.
 */
class ManuftechAutoPushProcessReportBillServiceImplTest {

    private static final String REPORT = "sfc_processreportbill";

    private static final String ADJUST = "sfc_reportresource_adjust";

    /**
     * Filled by rememberStoredBills before each test; JUnit 5's default lifecycle gives each test
     * method a fresh instance, so the set starts empty.
     */
    private final Set<Object> before = new HashSet<>();

    @BeforeEach
    void rememberStoredBills() {
        before.addAll(BusinessDataServiceHelper.bills(REPORT).keySet());
        before.addAll(BusinessDataServiceHelper.bills(ADJUST).keySet());
    }

    private List<DynamicObject> saved(String entity) {
        return BusinessDataServiceHelper.bills(entity).values().stream()
                .filter(bill -> !before.contains(bill.getPkValue())).collect(Collectors.toList());
    }

    private static void assertQty(String expected, Object actual) {
        // compareTo ignores scale, and going through toString accepts a BigDecimal, a string or
        // any other number the bill holds.
        assertEquals(0, new BigDecimal(expected).compareTo(new BigDecimal(actual.toString())), expected + " <> " + actual);
    }

    private static List<DynamicObject> rows(DynamicObject bill) {
        return bill.getDynamicObjectCollection("sumentry");
    }

    private static DynamicObject resource(DynamicObject row) {
        return row.getDynamicObjectCollection("repsubentryentity").get(0);
    }

    private List<DynamicObject> pushPlan(String formula, String qualityStatus) {
        DynamicObject plan = AutoPushExample.saveAuditedPlan(formula);
        // Snapshots the store again after the plan is saved. A test that calls pushPlan more than
        // once, as the formula loop does, then sees only the latest push's report at index 0.
        rememberStoredBills();
        List<String> result = new ManuftechAutoPushProcessReportBillServiceImpl().autoPushAndSubmit(
                new DynamicObject[] {plan}, 900001L, qualityStatus, new BigDecimal("3"));
        assertTrue(result.isEmpty());
        return saved(REPORT);
    }

    @Test
    void plansPushAllEntriesToOneAuditedReportWithQualifiedQty() {
        // The push quantity 3 lands as completqty 3 on each entry, and the formula reads it back
        // as 3 × 2 = 6 for the resource row's repactualqty.
        List<DynamicObject> reports = pushPlan("sfc_processreportbill.sumentry[0].completqty * 2", "A");
        assertEquals(1, reports.size());
        assertEquals("C", reports.get(0).getString("billstatus"));
        assertEquals(2, rows(reports.get(0)).size());
        for (DynamicObject row : rows(reports.get(0))) {
            assertQty("3", row.get("completqty"));
            assertQty("3", row.get("qualifyqty"));
            // The test expects the bill-level push to put the given 900001 on every row.
            assertEquals(900001L, row.get("manuinbillentryid"));
            assertQty("6", resource(row).get("repactualqty"));
        }
    }

    @Test
    void plansWithStatusDMoveQtyToScrap() {
        // With status D the test expects the 3 in scrapqty and 0 in qualifyqty.
        DynamicObject row = rows(pushPlan("1", "D").get(0)).get(0);
        assertQty("0", row.get("qualifyqty"));
        assertQty("3", row.get("scrapqty"));
    }

    @Test
    void plansWithBlankOrBrokenFormulaKeepPushedActualQty() {
        // A blank formula and one missing its right operand both leave repactualqty at 7, the
        // value on the plan's resource row.
        for (String formula : new String[] {" ", "sfc_processreportbill.sumentry[0].completqty *"}) {
            assertQty("7", resource(rows(pushPlan(formula, "A").get(0)).get(0)).get("repactualqty"));
        }
    }

    @Test
    void rowsCapReportsByEarlierRowsAndAdjustNegativeRows() {
        // With formula completqty + 1 and conversion 2 : 1, entry 1's 5 in base qty becomes 10 in
        // operation qty, which gives 10 + 1 = 11 for the resource row.
        DynamicObject plan = AutoPushExample.saveAuditedPlan("sfc_processreportbill.sumentry[0].completqty + 1");
        List<DynamicObject> entries = plan.getDynamicObjectCollection("oprentryentity");
        ManuftechAutoPushProcessReportBillService service = new ManuftechAutoPushProcessReportBillServiceImpl();
        // Rows run in list order. The negative second row becomes the adjustment, and the third
        // row is capped to what the first row left of entry 1.
        service.autoPushAndSubmit(List.of(row(plan, entries.get(0), "5", 1L), row(plan, entries.get(1), "-3", 3L),
                row(plan, entries.get(0), "5", 2L), row(plan, entries.get(1), "12", 4L)));

        // Three reports come from the three positive rows, in order.
        List<DynamicObject> reports = saved(REPORT);
        assertEquals(3, reports.size());
        DynamicObject first = rows(reports.get(0)).get(0);
        DynamicObject second = rows(reports.get(1)).get(0);
        assertEquals("C", reports.get(1).getString("billstatus"));
        assertQty("5", first.get("completbaseqty"));
        assertQty("10", first.get("qualifyqty"));
        assertQty("11", resource(first).get("repactualqty"));
        // entry 1 may report 10 - 4 - 5 more, the adjustment aside
        assertQty("1", second.get("qualifybaseqty"));
        assertQty("2", second.get("completqty"));
        // The test expects the row's entryid 2L back as the string "2".
        assertEquals("2", second.get("manuinbillentryid"));
        // entry 2 may report 20 - 4, whatever other entries and the adjustment take
        assertQty("12", rows(reports.get(2)).get(0).get("qualifybaseqty"));

        List<DynamicObject> adjusts = saved(ADJUST);
        assertEquals(1, adjusts.size());
        assertEquals("C", adjusts.get(0).getString("billstatus"));
        DynamicObject adjust = rows(adjusts.get(0)).get(0);
        assertEquals(entries.get(1).getPkValue(), adjust.get("manftechentry"));
        assertQty("-3", adjust.get("adjustbaseqty"));
        // The adjustment converts -3 to -6 with the same 2 : 1 and sets adjustactualqty to 0.
        assertQty("-6", adjust.get("adjustqty"));
        assertQty("0", resource(adjust).get("adjustactualqty"));
    }

    @Test
    void rowOfUnauditedPlanFailsBeforeAnythingIsSaved() {
        DynamicObject audited = AutoPushExample.saveAuditedPlan("1");
        DynamicObject plan = new DynamicObject();
        plan.getDynamicObjectCollection("oprentryentity").add(new DynamicObject());
        SaveServiceHelper.saveOperate("sfc_manftech", new DynamicObject[] {plan}, OperateOption.create());
        KDBizException error = assertThrows(KDBizException.class, () -> new ManuftechAutoPushProcessReportBillServiceImpl()
                .autoPushAndSubmit(List.of(row(audited, audited.getDynamicObjectCollection("oprentryentity").get(0), "1", 1L),
                        row(plan, plan.getDynamicObjectCollection("oprentryentity").get(0), "1", 2L))));
        assertTrue(error.getMessage().startsWith("下推失败:"), error.getMessage());
        assertTrue(error.getMessage().contains(plan.getPkValue() + " is not audited"), error.getMessage());
        // Although the audited plan's row comes first, the failing row stops the whole call before
        // any report is stored.
        assertTrue(saved(REPORT).isEmpty());
    }

    /**
     * Map.of rejects nulls, so every one of the four keys the row-based job reads must have a
     * value.
     */
    private static Map<String, Object> row(DynamicObject plan, DynamicObject entry, String baseqty, Long entryid) {
        return Map.of("techid", plan.getPkValue(), "oprentryid", entry.getPkValue(), "baseqty", new BigDecimal(baseqty),
                "entryid", entryid);
    }
}
