// Stand-in of the business platform (kd.bos), which can't be had here.
package kd.bos.entity;

/**
 * The metadata of a bill: the stand-in's loads read none, so it holds none.
 */
public class MainEntityType {
}
