// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.entity.botp.runtime;

import java.util.Collection;
import java.util.List;
import java.util.function.BiConsumer;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.entity.MainEntityType;

/**
 * The outcome of a push: a report for each source bill and the target bills made.
 */
public class ConvertOperationResult {

    private final Collection<SourceBillReport> billReports;

    private final List<DynamicObject> targets;

    public ConvertOperationResult(Collection<SourceBillReport> billReports, List<DynamicObject> targets) {
        this.billReports = billReports;
        this.targets = targets;
    }

    /** @return whether every source bill pushed */
    public boolean isSuccess() {
        return billReports.stream().allMatch(SourceBillReport::isSuccess);
    }

    /** @return the overall message, empty on success */
    public String getMessage() {
        return isSuccess() ? "" : "push failed: ";
    }

    /** @return a report for each source bill */
    public Collection<SourceBillReport> getBillReports() {
        return billReports;
    }

    /**
     * @param loader loads what the target bills reference
     * @param type   the target bill's metadata
     * @return the target bills
     */
    public List<DynamicObject> loadTargetDataObjects(BiConsumer<Object[], MainEntityType> loader, MainEntityType type) {
        loader.accept(targets.toArray(), type);
        return targets;
    }
}
