// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.exception;

/**
 * A business error.
 */
public class KDBizException extends RuntimeException {

    public KDBizException(String message) {
        super(message);
    }
}
