// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.formula.platform.engine;

import java.util.Map;

import org.apache.commons.jexl3.JexlBuilder;
import org.apache.commons.jexl3.JexlContext;
import org.apache.commons.jexl3.JexlEngine;
import org.apache.commons.jexl3.JexlException;
import org.apache.commons.jexl3.MapContext;
import org.apache.commons.jexl3.introspection.JexlPermissions;

/**
 * Runs formulas with commons-jexl3: the variables are the context, the registered object's methods
 * are the functions.
 */
public class FormulaEngine {

    private static final JexlEngine ENGINE = new JexlBuilder().strict(true)
            .permissions(JexlPermissions.RESTRICTED.compose("kd.*")).create();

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
            return ENGINE.createExpression(formula).evaluate(new FormulaContext(varValues));
        } catch (JexlException e) {
            throw new RunFormulaException(e.getMessage(), e);
        }
    }

    /**
     * The variables, with the registered object as the namespace of calls that name none.
     */
    private static class FormulaContext extends MapContext implements JexlContext.NamespaceResolver {

        FormulaContext(Map<String, Object> varValues) {
            super(varValues);
        }

        @Override
        public Object resolveNamespace(String name) {
            return name == null ? functions : null;
        }
    }
}
