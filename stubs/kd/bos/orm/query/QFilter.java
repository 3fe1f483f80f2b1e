// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.orm.query;

import java.util.Collection;
import java.util.Objects;

/**
 * A condition on one property: "in" a collection, else equal to the value.
 */
public class QFilter {

    private final String property;

    private final String cp;

    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.cp = cp;
        this.value = value;
    }

    /** @return the property, "entrykey.field" for an entry field */
    public String getProperty() {
        return property;
    }

    /** @return whether the property's value meets the condition */
    public boolean test(Object propertyValue) {
        return "in".equals(cp) ? ((Collection<?>) value).contains(propertyValue) : Objects.equals(value, propertyValue);
    }
}
