// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.servicehelper.operation;

import java.util.concurrent.atomic.AtomicLong;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class SaveServiceHelper {

    private static final AtomicLong IDS = new AtomicLong();

    /**
     * Stores copies of the bills. A bill or entry row without "id" gets a new one, on the passed
     * objects too, and a new bill gets billstatus "A".
     *
     * @return the ids of the bills saved
     */
    public static OperationResult saveOperate(String entityName, DynamicObject[] bills, OperateOption option) {
        OperationResult result = new OperationResult("save");
        for (DynamicObject bill : bills) {
            if (bill.getPkValue() == null) {
                bill.set("billstatus", "A");
            }
            assignIds(bill);
            BusinessDataServiceHelper.bills(entityName).put(bill.getPkValue(), (DynamicObject) OrmUtils.clone(bill, false, false));
            result.getSuccessPkIds().add(bill.getPkValue());
        }
        return result;
    }

    private static void assignIds(DynamicObject row) {
        if (row.getPkValue() == null) {
            row.set("id", IDS.incrementAndGet());
        }
        for (Object value : row.getValues().values()) {
            if (value instanceof DynamicObjectCollection) {
                ((DynamicObjectCollection) value).forEach(SaveServiceHelper::assignIds);
            }
        }
    }
}
