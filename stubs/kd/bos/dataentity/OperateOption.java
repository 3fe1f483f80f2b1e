// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.dataentity;

import java.util.HashMap;
import java.util.Map;

/**
 * Variables of an operation. The stand-in keeps them; its operations read none.
 */
public class OperateOption {

    private final Map<String, String> variables = new HashMap<>();

    public static OperateOption create() {
        return new OperateOption();
    }

    public void setVariableValue(String name, String value) {
        variables.put(name, value);
    }
}
