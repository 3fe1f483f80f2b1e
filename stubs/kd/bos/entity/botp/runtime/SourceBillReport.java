// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.entity.botp.runtime;

/**
 * How the push went for one source bill.
 */
public class SourceBillReport {

    private String failMessage;

    /** @return whether the bill pushed */
    public boolean isSuccess() {
        return failMessage == null;
    }

    /** @return why the bill did not push, or null */
    public String getFailMessage() {
        return failMessage;
    }

    /** @param failMessage why the bill did not push */
    public void setFailMessage(String failMessage) {
        this.failMessage = failMessage;
    }
}
