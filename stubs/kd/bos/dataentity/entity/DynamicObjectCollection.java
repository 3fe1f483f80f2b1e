// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.dataentity.entity;

import java.util.ArrayList;

/**
 * Entry rows of one owner: a row added gets the owner as its parent.
 */
public class DynamicObjectCollection extends ArrayList<DynamicObject> {

    private final DynamicObject owner;

    public DynamicObjectCollection() {
        this(null);
    }

    public DynamicObjectCollection(DynamicObject owner) {
        this.owner = owner;
    }

    @Override
    public boolean add(DynamicObject row) {
        row.parent = owner;
        return super.add(row);
    }
}
