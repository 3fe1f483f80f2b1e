package kd.mmc.sfc.mservice.api;

import java.util.List;
import java.util.Map;

import kd.bos.exception.KDBizException;

/**
 *
 * 工序计划单自动下推工序汇报单服务
 *
 */
public interface ManuftechAutoPushProcessReportBillService {

    /**
     * 下推工序计划单并提交: a row with baseqty > 0 pushes a process report, any other a resource adjustment
     *
     * @param data 工序信息收集: techid, oprentryid, baseqty and entryid of each row
     */
    void autoPushAndSubmit(List<Map<String, Object>> data) throws KDBizException;
}
