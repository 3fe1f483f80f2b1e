// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.dataentity;

/**
 * Variables of an operation. The stand-in's operations read none, so none are kept.
 */
public class OperateOption {

    public static OperateOption create() {
        return new OperateOption();
    }

    /** @param name not kept */
    public void setVariableValue(String name, String value) {
    }
}
