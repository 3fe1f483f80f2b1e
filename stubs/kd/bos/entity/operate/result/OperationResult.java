// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.entity.operate.result;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of an operation on bills: the ids that passed and a message for each bill that failed.
 */
public class OperationResult {

    private final String operation;

    private final List<Object> successPkIds = new ArrayList<>();

    private final List<String> billErrors = new ArrayList<>();

    public OperationResult(String operation) {
        this.operation = operation;
    }

    /** @return whether no bill failed */
    public boolean isSuccess() {
        return billErrors.isEmpty();
    }

    /** @return the ids of the bills that passed */
    public List<Object> getSuccessPkIds() {
        return successPkIds;
    }

    /** @return the overall message, empty on success */
    public String getMessage() {
        return isSuccess() ? "" : operation + " failed: ";
    }

    /** @return a message for each bill that failed */
    public List<String> getBillErrors() {
        return billErrors;
    }
}
