/*
 * Abstract event carrying a payload, a priority and an optional integer code. Each factory builds
 * an EventValue with a null code and a fixed priority.
 */
package app.event2;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Event<T> {

  public static <T> Event<T> ofDefault(T value) {
    return new EventValue<>(null, value, Priority.DEFAULT);
  }

  public static <T> Event<T> ofVeryLow(T value) {
    return new EventValue<>(null, value, Priority.VERY_LOW);
  }

  public static <T> Event<T> ofHighest(T value) {
    return new EventValue<>(null, value, Priority.HIGHEST);
  }

  public abstract Integer code();

  public abstract T payload();

  public abstract Priority priority();
}
