// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.entity.datamodel;

/**
 * A selected entry row of a bill: bill id, entry key and entry id.
 */
public class ListSelectedRow {

    private final Object primaryKeyValue;

    private String entryEntityKey;

    private Object entryPrimaryKeyValue;

    public ListSelectedRow(Object primaryKeyValue) {
        this.primaryKeyValue = primaryKeyValue;
    }

    /** @return the bill id */
    public Object getPrimaryKeyValue() {
        return primaryKeyValue;
    }

    /** @return the key of the entry collection */
    public String getEntryEntityKey() {
        return entryEntityKey;
    }

    /** @param entryEntityKey the key of the entry collection */
    public void setEntryEntityKey(String entryEntityKey) {
        this.entryEntityKey = entryEntityKey;
    }

    /** @return the entry row id */
    public Object getEntryPrimaryKeyValue() {
        return entryPrimaryKeyValue;
    }

    /** @param entryPrimaryKeyValue the entry row id */
    public void setEntryPrimaryKeyValue(Object entryPrimaryKeyValue) {
        this.entryPrimaryKeyValue = entryPrimaryKeyValue;
    }
}
