/*
 * Two pin purposes, main or other, kept by each pin record.
 */
package app.data.room;

public enum  PinPurpose {
    MAIN,

    OTHER
}
