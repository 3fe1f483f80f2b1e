// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.servicehelper.operation;

import java.util.Map;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class OperationServiceHelper {

    /** Each operation's billstatus before and after. */
    private static final Map<String, String[]> MOVES = Map.of("submit", new String[] {"A", "B"},
            "audit", new String[] {"B", "C"});

    /**
     * Submits (A to B) or audits (B to C) stored bills; a bill in another status, or not stored, fails.
     *
     * @return the ids that passed and a message for each bill that failed
     */
    public static OperationResult executeOperate(String opKey, String entityName, Object[] ids, OperateOption option) {
        OperationResult result = new OperationResult(opKey);
        String[] move = MOVES.get(opKey);
        for (Object id : ids) {
            DynamicObject bill = BusinessDataServiceHelper.bills(entityName).get(id);
            if (bill == null) {
                result.getBillErrors().add(entityName + " " + id + " is not stored. ");
            } else if (move == null || !move[0].equals(bill.getString("billstatus"))) {
                result.getBillErrors().add(entityName + " " + id + " can't " + opKey + " in status "
                        + bill.getString("billstatus") + ". ");
            } else {
                bill.set("billstatus", move[1]);
                result.getSuccessPkIds().add(id);
            }
        }
        return result;
    }
}
