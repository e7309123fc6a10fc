package app.event2;

/** How urgently an {@link Event} is to be sent: the levels its factories name. */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
