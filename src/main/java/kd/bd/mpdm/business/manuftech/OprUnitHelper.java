package kd.bd.mpdm.business.manuftech;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

/**
 * 工序单位换算
 */
public class OprUnitHelper {

    /**
     * 基本数量换算为工序数量: baseQty × oprnumerator ÷ oprdenominator, half up at 10 decimals
     *
     * @param oprEntry 工序分录, by "oprentryentity.*" field name
     * @param baseQty  基本数量
     * @return 工序数量
     */
    public static BigDecimal getOprQty(Map<String, Object> oprEntry, BigDecimal baseQty) {
        return baseQty.multiply((BigDecimal) oprEntry.get("oprentryentity.oprnumerator"))
                .divide((BigDecimal) oprEntry.get("oprentryentity.oprdenominator"), 10, RoundingMode.HALF_UP);
    }
}
