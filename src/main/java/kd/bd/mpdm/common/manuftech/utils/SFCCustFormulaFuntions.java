package kd.bd.mpdm.common.manuftech.utils;

/**
 * 车间自定义公式函数: registered with the formula engine before each formula runs. No formula calls
 * one by name yet, so it holds none.
 */
public class SFCCustFormulaFuntions {
}
