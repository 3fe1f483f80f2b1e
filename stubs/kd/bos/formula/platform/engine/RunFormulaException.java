// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.formula.platform.engine;

/**
 * A formula that could not be parsed or run.
 */
public class RunFormulaException extends RuntimeException {

    public RunFormulaException(String message, Throwable cause) {
        super(message, cause);
    }
}
