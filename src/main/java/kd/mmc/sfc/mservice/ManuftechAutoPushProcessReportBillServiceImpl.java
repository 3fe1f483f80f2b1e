/*
 * Turns operation entries of process plan bills (sfc_manftech) into downstream bills by BOTP push,
 * fills quantities on the generated bills in memory, then saves, submits and audits them with
 * workflow switched off. The array overload pushes every operation entry of each given bill to a
 * process report bill, sets completed, qualified and scrap quantities from a quality status, and
 * computes resource actual quantities by formula. The list overload handles one row per operation
 * entry: a positive base quantity becomes a report bill capped by what the entry can still report,
 * while zero or negative becomes a resource adjustment bill. Any failed push, save, submit or
 * audit throws KDBizException.
 */
package kd.mmc.sfc.mservice;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import kd.bd.mpdm.business.manuftech.OprUnitHelper;
import kd.bd.mpdm.common.manuftech.utils.SFCCustFormulaFuntions;
import kd.bd.mpdm.common.mftorder.utils.OrderOpUtils;
import kd.bos.data.BusinessDataReader;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.DynamicObjectCollection;
import kd.bos.dataentity.entity.IDataEntityBase;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.dataentity.utils.OrmUtils;
import kd.bos.dataentity.utils.StringUtils;
import kd.bos.entity.EntityMetadataCache;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.botp.runtime.ConvertOperationResult;
import kd.bos.entity.botp.runtime.PushArgs;
import kd.bos.entity.botp.runtime.SourceBillReport;
import kd.bos.entity.datamodel.ListSelectedRow;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.exception.KDBizException;
import kd.bos.formula.platform.engine.FormulaEngine;
import kd.bos.formula.platform.engine.RunFormulaException;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.bos.servicehelper.botp.ConvertServiceHelper;
import kd.bos.servicehelper.operation.OperationServiceHelper;
import kd.bos.servicehelper.operation.SaveServiceHelper;
import kd.mmc.sfc.common.utils.QueryOrderUtil;
import kd.mmc.sfc.mservice.api.ManuftechAutoPushProcessReportBillService;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *
 * 工序计划单自动下推工序汇报单服务实现类
 *
 */
public class ManuftechAutoPushProcessReportBillServiceImpl implements
        ManuftechAutoPushProcessReportBillService {

    /**
     * Written to by runFormula when a formula fails and by the list overload when it logs each
     * computed formula result.
     */
    private static final Log logger = LogFactory.getLog(ManuftechAutoPushProcessReportBillServiceImpl.class);

    /**
     * 下推工序计划单并提交审核工序报工单
     *
     * @param dataArray 工序计划单集合
     * @return 结果列表（当前始终为空）
     */
    public List<String> autoPushAndSubmit(DynamicObject[] dataArray,Object pkValue,String qualityStatus,BigDecimal qty) {
        // 返回结果
        List<String> result = new ArrayList<>();
        // Each bill goes through push, fill, save, submit and audit before the next one starts, so
        // an exception on one bill stops the loop and later bills are never processed.
        for (int i = 0; i < dataArray.length; i++) {
            DynamicObject obj = dataArray[i];
            // Only the primary key of the passed object is used; the bill is reloaded by that key
            // so its operation entry collection is fully populated.
            obj = BusinessDataServiceHelper.loadSingle(obj.getPkValue(), "sfc_manftech");

            // 工序计划单工序分录
            DynamicObjectCollection billentry = obj.getDynamicObjectCollection("oprentryentity");

            // 下推参数：工序计划单->工序汇报单,下推所有数据
            PushArgs pushArgs = new PushArgs();
            // Source and target entity numbers select the conversion, and setHasRight(true) marks
            // the push as already permitted.
            pushArgs.setSourceEntityNumber("sfc_manftech");
            pushArgs.setTargetEntityNumber("sfc_processreportbill");
            pushArgs.setHasRight(true);
            pushArgs.setAppId("sfc");
            //指定下推规则
            pushArgs.setRuleId("1013129419369576448");
            //生成关联缓存
            pushArgs.setBuildConvReport(true);
            // 生成行选择
            int size = billentry.size();
            List<ListSelectedRow> selectedRows = new ArrayList<>(size);
            // One selected row per operation entry, keyed by the bill primary key plus the entry
            // primary key, so every entry of the bill is pushed in a single conversion.
            for (int j = 0; j < size; j++) {
                ListSelectedRow srcBill = new ListSelectedRow(obj.getPkValue());
                srcBill.setEntryEntityKey("oprentryentity");
                srcBill.setEntryPrimaryKeyValue(billentry.get(j).getPkValue());
                selectedRows.add(srcBill);
                pushArgs.setSelectedRows(selectedRows);
            }
            ConvertOperationResult pushResult = ConvertServiceHelper.push(pushArgs);
            if (!pushResult.isSuccess()) {
                // The error text is the overall push message followed by the failure message of
                // each unsuccessful source bill report, joined without separators.
                StringBuilder errMessage = new StringBuilder().append(pushResult.getMessage());
                // 下推失败
                for (SourceBillReport billReport : pushResult.getBillReports()) {
                    if (!billReport.isSuccess()) {
                        errMessage.append(billReport.getFailMessage());
                    }
                }
                throw new KDBizException(String.format(ResManager.loadKDString("下推失败:%s", "ManuftechAutoPushProcessReportBillServiceImpl_5", "mmc-sfc-mservice"),errMessage));
            }
            MainEntityType targetMainType = EntityMetadataCache.getDataEntityType("sfc_processreportbill");
            // The target bills exist only in memory at this point; they are persisted by the
            // saveOperate call further down.
            List<DynamicObject> targetBillObjs = pushResult.loadTargetDataObjects(BusinessDataReader::loadRefence,
                    targetMainType);
            for (DynamicObject dynamicObject : targetBillObjs) {
                // 工序汇报单下汇报产品
                DynamicObjectCollection targetBillEntryCol = dynamicObject
                        .getDynamicObjectCollection("sumentry");
                // Every report product entry receives the same completed quantity qty and the same
                // pkValue link, whatever its source operation entry.
                for (DynamicObject targetBillEntry : targetBillEntryCol) {
                    // 完工数量
                    targetBillEntry.set("completqty",qty);
                    // 关联的入库单分录id
                    targetBillEntry.set("manuinbillentryid",pkValue);
                    // 汇报资源
                    DynamicObjectCollection dynamicObjectCollection = targetBillEntry.getDynamicObjectCollection("repsubentryentity");
                    for (DynamicObject object : dynamicObjectCollection) {
                        // 按实际标准公式计算实际数量
                        Object actualQty = runFormula(object);
                        // A missing or blank formula, or a formula error, makes runFormula return
                        // null, so repactualqty keeps the value the push rule gave it.
                        if (actualQty instanceof BigDecimal){
                            object.set("repactualqty",actualQty);
                        }
                    }
                    // Status A or B sets qualified quantity to qty; status D sets scrap to qty and
                    // zeroes qualified, work waste and rework; any other status, null included,
                    // leaves these fields as pushed.
                    if ("A".equals(qualityStatus)
                            ||"B".equals(qualityStatus)) {
                        targetBillEntry.set("qualifyqty",qty);
                    }else if ("D".equals(qualityStatus)) {
                        targetBillEntry.set("qualifyqty",0);
                        targetBillEntry.set("workwasteqty",0);
                        // 返工数量
                        targetBillEntry.set("reworkqty",0);
                        targetBillEntry.set("scrapqty",qty);

                    }

                }

            }
            // The option skips warnings, interaction and validation and disables workflow, so
            // saving needs no user response.
            OperateOption saveOption = createOperateOption();
            OperationResult saveResult = SaveServiceHelper
                    .saveOperate("sfc_processreportbill",
                            targetBillObjs.toArray(new DynamicObject[targetBillObjs.size()]),
                            saveOption);
            if (!saveResult.isSuccess()) {
                throw new KDBizException(String.format(
                        ResManager.loadKDString("保存失败：%s", "ManuftechAutoPushProcessReportBillServiceImpl_1", "mmc-sfc-mservice"),
                        OrderOpUtils.getErrDetail(saveResult)));
            }
            // Submit and audit both act on the primary keys that the save reported as successful.
            OperationResult submitResult = operate("submit",
                    "sfc_processreportbill", saveResult.getSuccessPkIds().toArray());
            if (!submitResult.isSuccess()) {
                throw new KDBizException(String.format(
                        ResManager.loadKDString("提交失败：%s", "ManuftechAutoPushProcessReportBillServiceImpl_2", "mmc-sfc-mservice"),
                        OrderOpUtils.getErrDetail(submitResult)));
            }
            OperationResult auditResult = operate("audit",
                    "sfc_processreportbill", saveResult.getSuccessPkIds().toArray());
            if (!auditResult.isSuccess()) {
                throw new KDBizException(String.format(
                        ResManager.loadKDString("审核失败：%s", "ManuftechAutoPushProcessReportBillServiceImpl_3", "mmc-sfc-mservice"),
                        OrderOpUtils.getErrDetail(auditResult)));

            }
        }
        return result;
    }

    /**
     * 执行一个操作
     *
     * @param opKey      操作key
     * @param entityName 实体名称
     * @param ids        单据Id
     * @return 结果
     */
    private OperationResult operate(String opKey, String entityName, Object[] ids) {
        // Each operation gets a freshly built option rather than sharing one instance.
        OperateOption operateOption = createOperateOption();
        return OperationServiceHelper.executeOperate(opKey, entityName, ids, operateOption);
    }

    /**
     * 创建操作选项
     *
     * @return 结果
     */
    private OperateOption createOperateOption() {
        // Each flag is stored as the string "true" because operation variables are string-valued.
        OperateOption operateOption = OperateOption.create();
        operateOption.setVariableValue("ignorewarn", String.valueOf(true));
        operateOption.setVariableValue("ignoreinteraction", String.valueOf(true));
        operateOption.setVariableValue("strictvalidation", String.valueOf(true));
        operateOption.setVariableValue("ishasright", String.valueOf(true));
        operateOption.setVariableValue("ignoreValidation", String.valueOf(true));

        // 不启动工作流
        operateOption.setVariableValue("WF", "false");
        return operateOption;
    }

    /**
     * 执行公式
     *
     * @param repentry 汇报资源分录
     * @return Object
     */
    private Object runFormula(DynamicObject repentry) {
        // Stays null when the resource entry has no actual standard formula or when the formula
        // run fails.
        Object result = null;
        DynamicObject actstandardformula = repentry.getDynamicObject("actstandardformula");
        if (actstandardformula != null) {
            String formulaStr = actstandardformula.getString("formula");
            if (StringUtils.isBlank(formulaStr)) {
                return null;
            }
            // 定义源公式变量
            Map<String, Object> varValues = new HashMap<>();
            DynamicObjectCollection repentrys = new DynamicObjectCollection();
            // Builds a cut-down report bill for the formula: a clone of the parent product entry
            // holding only a clone of this resource entry, placed as the sole product entry of a
            // clone of the whole bill, so the formula sees exactly one product and one resource
            // row.
            DynamicObject sumentry = (DynamicObject) OrmUtils.clone((DynamicObject) repentry.getParent(), false, true);
            repentrys.add((DynamicObject) OrmUtils.clone(repentry, false, true));
            sumentry.set("repsubentryentity", repentrys);
            DynamicObject cloneProcessReport = (DynamicObject) OrmUtils.clone((IDataEntityBase) ((DynamicObject) repentry.getParent()).getParent(), false, true);
            DynamicObjectCollection dynamicObjectCollection = cloneProcessReport.getDynamicObjectCollection("sumentry");
            dynamicObjectCollection.clear();
            dynamicObjectCollection.add(sumentry);
            // The variable is keyed by the report bill entity number, which is the name formulas
            // use to reach its fields.
            varValues.put("sfc_processreportbill", cloneProcessReport);
            try {
                // 注册自定义公式函数
                FormulaEngine.registerFunctions(new SFCCustFormulaFuntions());
                result = FormulaEngine.runFormula(formulaStr, varValues);
            } catch (RunFormulaException exp) {
                // The failure is logged with the formula text and variables, and null is returned
                // instead of throwing.
                logger.error(String.format("公式计算时出现异常 - 参数1 %s  参数2 %s ", formulaStr, varValues.toString()), exp);
            }
        }
        return result;

    }

    /**
     * 下推工序计划单并提交
     *
     * @param data 工序信息收集
     */
    @Override
    public void autoPushAndSubmit(List<Map<String, Object>> data) throws KDBizException {
        // Collects the distinct non-null operation entry ids, which must be Long values, and loads
        // their plan data once; the map supplies totals and unit conversion data for every row
        // below.
        Set<Long> oprEntryIds = data.stream().filter(x -> x.get("oprentryid") != null).map(x -> (Long) x.get("oprentryid")).collect(Collectors.toSet());
        Map<Long, Map<String, Object>> manftechByEntryId = QueryOrderUtil.getManftechByEntryId(oprEntryIds);
        // Bills from all rows are gathered here so each target type is saved, submitted and
        // audited as one batch at the end.
        List<DynamicObject> report = new ArrayList<>(10);
        List<DynamicObject> adjust = new ArrayList<>(10);

        // 每行之前同一工序分录各行正数基本数量的累计值
        Map<String, BigDecimal> qty = new HashMap<>(16);
        for (int i = 0; i < data.size(); i++) {
            // Row 0 has no earlier rows, so nothing has been reported ahead of it.
            if (i == 0) {
                qty.put("0", BigDecimal.ZERO);
            }
            if (i >= 1) {
                // Key i holds the sum of the positive baseqty over rows 0..i-1 of the same oprentryid,
                // the quantity earlier rows report to that entry. For rows (e1, 5), (e2, 3), (e1, -2),
                // (e1, 4) the keys are "0"=0, "1"=0, "2"=5, "3"=5.
                Object oprEntryId = data.get(i).get("oprentryid");
                // Every earlier row sharing this operation entry id must carry a non-null
                // BigDecimal baseqty; the stream rescans from the start for each row.
                qty.put(i + "", data.stream().limit(i).filter(x -> Objects.equals(x.get("oprentryid"), oprEntryId)).map(x -> (BigDecimal) x.get("baseqty")).filter(x -> x.signum() > 0).reduce(BigDecimal.ZERO, BigDecimal::add));
            }
        }
        // Each row is pushed on its own, with exactly one selected operation entry per push.
        for (int i = 0; i < data.size(); i++) {
            Map<String, Object> map = data.get(i);
            // 数量为正下推工序汇报单，否则下推资源调整单
            List<ListSelectedRow> selectedRows = new ArrayList<>(10);
            PushArgs pushArgs = new PushArgs();
            pushArgs.setSourceEntityNumber("sfc_manftech");
            pushArgs.setHasRight(true);
            pushArgs.setAppId("sfc");
            // Only a strictly positive base quantity goes to a process report bill; for example 5
            // pushes a report, while 0 or -2 pushes a resource adjustment bill.
            if (BigDecimal.ZERO.compareTo((BigDecimal) map.get("baseqty")) < 0) {
                pushArgs.setTargetEntityNumber("sfc_processreportbill");
                pushArgs.setRuleId("961510294473985024");
            } else {
                pushArgs.setTargetEntityNumber("sfc_reportresource_adjust");
                pushArgs.setRuleId("1104403546243469312");

            }
            // The source bill primary key comes from techid and the entry primary key from
            // oprentryid.
            ListSelectedRow srcBill = new ListSelectedRow(map.get("techid"));
            srcBill.setEntryEntityKey("oprentryentity");
            srcBill.setEntryPrimaryKeyValue(map.get("oprentryid"));
            selectedRows.add(srcBill);
            pushArgs.setSelectedRows(selectedRows);
            pushArgs.setBuildConvReport(true);


            ConvertOperationResult pushResult = ConvertServiceHelper.push(pushArgs);
            if (!pushResult.isSuccess()) {
                // Unlike the array overload, the message holds only the failure messages of
                // unsuccessful source bill reports, not the overall push message.
                StringBuilder errMessage = new StringBuilder();
                // 下推失败
                for (SourceBillReport billReport : pushResult.getBillReports()) {
                    if (!billReport.isSuccess()) {
                        errMessage.append(billReport.getFailMessage());
                    }
                }
                throw new KDBizException(String.format(ResManager.loadKDString("下推失败:%s", "ManuftechAutoPushProcessReportBillServiceImpl_5", "mmc-sfc-mservice"), errMessage));
            }
            if ("sfc_processreportbill".equals(pushArgs.getTargetEntityNumber())) {

                MainEntityType targetMainType = EntityMetadataCache.getDataEntityType("sfc_processreportbill");
                List<DynamicObject> targetBillObjs = pushResult.loadTargetDataObjects(BusinessDataReader::loadRefence, targetMainType);
                for (DynamicObject dynamicObject : targetBillObjs) {
                    // 工序汇报单下汇报产品
                    DynamicObjectCollection targetBillEntryCol = dynamicObject.getDynamicObjectCollection("sumentry");
                    for (DynamicObject targetBillEntry : targetBillEntryCol) {
                        // The generated entry's oprentryid must be in the preloaded map; its
                        // totals below are read as BigDecimal.
                        Map<String, Object> oprEntryMap = manftechByEntryId.get(targetBillEntry.getLong("oprentryid"));

                        BigDecimal totaloproutorderbaseqty = (BigDecimal) oprEntryMap.get("oprentryentity.totaloproutorderbaseqty");
                        BigDecimal oprtotalreportbaseqty = (BigDecimal) oprEntryMap.get("oprentryentity.oprtotalreportbaseqty");
                        // 可当次汇报基本数量
                        oprtotalreportbaseqty = oprtotalreportbaseqty.add(qty.get(i + ""));
                        // Reportable quantity is outsourced-order total minus already reported
                        // minus what earlier rows in this call reported; with 100, 60 and 5 it is
                        // 35, so a baseqty of 40 is cut to 35 while 20 stays 20.
                        BigDecimal reportableQty = totaloproutorderbaseqty.subtract(oprtotalreportbaseqty);
                        BigDecimal baseQty = (BigDecimal) map.get("baseqty");
                        BigDecimal result = reportableQty.compareTo(baseQty) > 0 ? baseQty : reportableQty;
                        targetBillEntry.set("completbaseqty", result);
                        targetBillEntry.set("qualifybaseqty", result);
                        // OprUnitHelper converts the capped base quantity into the operation unit
                        // using the entry's plan data.
                        targetBillEntry.set("completqty", OprUnitHelper.getOprQty(oprEntryMap, result));
                        targetBillEntry.set("qualifyqty", OprUnitHelper.getOprQty(oprEntryMap, result));
                        // 关联的入库单分录id
                        targetBillEntry.set("manuinbillentryid", map.get("entryid").toString());
                        // 汇报资源
                        DynamicObjectCollection dynamicObjectCollection = targetBillEntry.getDynamicObjectCollection("repsubentryentity");
                        // Same per-resource formula step as the array overload, with each numeric
                        // result also logged.
                        for (DynamicObject object : dynamicObjectCollection) {
                            // 按实际标准公式计算实际数量
                            Object actualQty = runFormula(object);
                            if (actualQty instanceof BigDecimal) {
                                logger.info("公式计算的结果" + ((BigDecimal) actualQty).toEngineeringString());
                                object.set("repactualqty", actualQty);
                            }

                        }

                    }

                }
                // Kept unsaved until every row has been processed.
                report.addAll(targetBillObjs);


            }
            if ("sfc_reportresource_adjust".equals(pushArgs.getTargetEntityNumber())) {
                MainEntityType targetMainType = EntityMetadataCache.getDataEntityType("sfc_reportresource_adjust");
                List<DynamicObject> targetBillObjs = pushResult.loadTargetDataObjects(BusinessDataReader::loadRefence, targetMainType);
                for (DynamicObject dynamicObject : targetBillObjs) {
                    DynamicObjectCollection targetBillEntryCol = dynamicObject.getDynamicObjectCollection("sumentry");
                    for (DynamicObject targetBillEntry : targetBillEntryCol) {
                        // Adjustment bill entries carry their operation entry id in manftechentry
                        // rather than oprentryid.
                        Map<String, Object> oprEntryMap = manftechByEntryId.get(targetBillEntry.getLong("manftechentry"));

                        // 调整基本数量及调整数量
                        BigDecimal baseQty = (BigDecimal) map.get("baseqty");

                        // The zero or negative base quantity is converted to the operation unit as
                        // is, so both adjustment quantities keep its sign.
                        BigDecimal oprQty = OprUnitHelper.getOprQty(oprEntryMap, baseQty);

                        targetBillEntry.set("adjustbaseqty", baseQty);
                        targetBillEntry.set("adjustqty", oprQty);
                        // 关联的入库单分录id
                        targetBillEntry.set("manuinbillentryid", map.get("entryid"));
                        // 汇报资源
                        DynamicObjectCollection dynamicObjectCollection = targetBillEntry.getDynamicObjectCollection("repsubentryentity");
                        // Actual adjustment quantity is set to zero for every resource entry of
                        // the adjustment.
                        for (DynamicObject object : dynamicObjectCollection) {
                            // 实际调整数量
                            object.set("adjustactualqty", BigDecimal.ZERO);

                        }
                    }

                }
                adjust.addAll(targetBillObjs);

            }
        }

        // One option instance serves both batch saves below.
        OperateOption saveOption = createOperateOption();
        // Report bills are saved, submitted and audited before any adjustment bill is saved, so a
        // failure here throws and no adjustment bill is written; audit uses the primary keys that
        // submit reported as successful.
        if (CollectionUtils.isNotEmpty(report)) {
            OperationResult saveResult = SaveServiceHelper.saveOperate("sfc_processreportbill", report.toArray(new DynamicObject[report.size()]), saveOption);
            if (!saveResult.isSuccess()) {
                throw new KDBizException(String.format(ResManager.loadKDString("保存失败：%s", "ManuftechAutoPushProcessReportBillServiceImpl_1", "mmc-sfc-mservice"), OrderOpUtils.getErrDetail(saveResult)));
            } else {
                // 提交
                OperationResult submitResult = operate("submit", "sfc_processreportbill", saveResult.getSuccessPkIds().toArray());
                if (submitResult.isSuccess()) {
                    // 审核
                    OperationResult auditResult = operate("audit", "sfc_processreportbill", submitResult.getSuccessPkIds().toArray());
                    if (!auditResult.isSuccess()) {
                        throw new KDBizException(String.format(ResManager.loadKDString("审核失败：%s", "ManuftechAutoPushProcessReportBillServiceImpl_3", "mmc-sfc-mservice"), OrderOpUtils.getErrDetail(auditResult)));

                    }
                } else {
                    throw new KDBizException(String.format(ResManager.loadKDString("提交失败：%s", "ManuftechAutoPushProcessReportBillServiceImpl_2", "mmc-sfc-mservice"), OrderOpUtils.getErrDetail(submitResult)));
                }
            }
        }

        // The same save, submit and audit chain for adjustment bills, run only when at least one
        // row had a non-positive base quantity.
        if (CollectionUtils.isNotEmpty(adjust)) {
            OperationResult saveResult = SaveServiceHelper.saveOperate("sfc_reportresource_adjust", adjust.toArray(new DynamicObject[adjust.size()]), saveOption);
            if (!saveResult.isSuccess()) {
                throw new KDBizException(String.format(ResManager.loadKDString("保存失败：%s", "ManuftechAutoPushProcessReportBillServiceImpl_1", "mmc-sfc-mservice"), OrderOpUtils.getErrDetail(saveResult)));
            } else {
                // 提交
                OperationResult submitResult = operate("submit", "sfc_reportresource_adjust", saveResult.getSuccessPkIds().toArray());
                if (submitResult.isSuccess()) {
                    // 审核
                    OperationResult auditResult = operate("audit", "sfc_reportresource_adjust", submitResult.getSuccessPkIds().toArray());
                    if (!auditResult.isSuccess()) {
                        throw new KDBizException(String.format(ResManager.loadKDString("审核失败：%s", "ManuftechAutoPushProcessReportBillServiceImpl_3", "mmc-sfc-mservice"), OrderOpUtils.getErrDetail(auditResult)));
                    }
                } else {
                    throw new KDBizException(String.format(ResManager.loadKDString("提交失败：%s", "ManuftechAutoPushProcessReportBillServiceImpl_2", "mmc-sfc-mservice"), OrderOpUtils.getErrDetail(submitResult)));
                }
            }
        }
    }

}
