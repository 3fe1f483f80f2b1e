package kd.bd.mpdm.common.mftorder.utils;

import kd.bos.entity.operate.result.OperationResult;

/**
 * 单据操作工具
 */
public class OrderOpUtils {

    /**
     * 操作错误详情
     *
     * @param result 操作结果
     * @return the result's message followed by each failed bill's message
     */
    public static String getErrDetail(OperationResult result) {
        StringBuilder detail = new StringBuilder(result.getMessage());
        result.getBillErrors().forEach(detail::append);
        return detail.toString();
    }
}
