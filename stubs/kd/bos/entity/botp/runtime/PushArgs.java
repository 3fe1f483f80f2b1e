// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.entity.botp.runtime;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.datamodel.ListSelectedRow;

/**
 * What to push: source and target bill and the selected source rows. The stand-in has one rule for
 * each pair of bills and no rights, so rule, app, right and report settings are not kept.
 */
public class PushArgs {

    private String sourceEntityNumber;

    private String targetEntityNumber;

    private List<ListSelectedRow> selectedRows = new ArrayList<>();

    /** @return the source bill's entity */
    public String getSourceEntityNumber() {
        return sourceEntityNumber;
    }

    /** @param sourceEntityNumber the source bill's entity */
    public void setSourceEntityNumber(String sourceEntityNumber) {
        this.sourceEntityNumber = sourceEntityNumber;
    }

    /** @return the target bill's entity */
    public String getTargetEntityNumber() {
        return targetEntityNumber;
    }

    /** @param targetEntityNumber the target bill's entity */
    public void setTargetEntityNumber(String targetEntityNumber) {
        this.targetEntityNumber = targetEntityNumber;
    }

    /** @return the selected source rows, none by default */
    public List<ListSelectedRow> getSelectedRows() {
        return selectedRows;
    }

    /** @param selectedRows the selected source rows */
    public void setSelectedRows(List<ListSelectedRow> selectedRows) {
        this.selectedRows = selectedRows;
    }

    /** @param hasRight not kept */
    public void setHasRight(boolean hasRight) {
    }

    /** @param appId not kept */
    public void setAppId(String appId) {
    }

    /** @param ruleId not kept */
    public void setRuleId(String ruleId) {
    }

    /** @param buildConvReport not kept */
    public void setBuildConvReport(boolean buildConvReport) {
    }
}
