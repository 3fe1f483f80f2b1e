// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.formula.platform.engine;

import java.util.Collections;
import java.util.Map;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlException;
import org.apache.commons.jexl3.MapContext;
import org.apache.commons.jexl3.introspection.JexlPermissions;

/**
 * Runs formulas with commons-jexl3: the variables are the context, the registered object's methods
 * are the functions.
 */
public class FormulaEngine {

    private static volatile Object functions;

    /**
     * @param customFunctions an object whose methods the formulas may call
     */
    public static void registerFunctions(Object customFunctions) {
        functions = customFunctions;
    }

    /**
     * @param formula   a JEXL expression, such as sfc_processreportbill.sumentry[0].completqty * 2
     * @param varValues the variables by name
     * @return the formula's value
     * @throws RunFormulaException when the formula can't be parsed or run
     */
    public static Object runFormula(String formula, Map<String, Object> varValues) {
        try {
            return new JexlBuilder().strict(true).namespaces(Collections.singletonMap(null, functions))
                    .permissions(JexlPermissions.RESTRICTED.compose("kd.*")).create()
                    .createExpression(formula).evaluate(new MapContext(varValues));
        } catch (JexlException e) {
            throw new RunFormulaException(e.getMessage(), e);
        }
    }
}
