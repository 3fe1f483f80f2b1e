// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.entity;

/**
 * The metadata of a bill: the stand-in knows only its name.
 */
public class MainEntityType {

    private final String name;

    public MainEntityType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
