/*
 * The three transforms a toolbar item can request: rotate, flip, mirror.
 */
package app.adapters;

public enum TransformType {
    ROTATE,
    FLIP,
    MIRROR
}
