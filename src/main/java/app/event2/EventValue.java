/*
 * Concrete Event that stores the three values it is given. The code may be null, but a null
 * payload or priority throws at construction.
 */
package app.event2;

final class EventValue<T> extends Event<T> {
  private final Integer code;
  private final T payload;
  private final Priority priority;

  EventValue(Integer code, T payload, Priority priority) {
    this.code = code;
    // The payload is checked before the priority, so when both are null the exception message
    // names the payload.
    if (payload == null) {
      throw new NullPointerException("Null payload");
    } else {
      this.payload = payload;
      if (priority == null) {
        throw new NullPointerException("Null priority");
      } else {
        this.priority = priority;
      }
    }
  }

  @Override
  public Integer code() {
    return this.code;
  }

  @Override
  public T payload() {
    return this.payload;
  }

  @Override
  public Priority priority() {
    return this.priority;
  }

  @Override
  public String toString() {
    return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + "}";
  }

  @Override
  public boolean equals(Object o) {
    boolean result;
    if (o == this) {
      result = true;
    } else if (o instanceof Event) {
      Event<?> that = (Event<?>) o;
      // Compares against any Event through its accessors, not only against EventValue, and a null
      // code matches only a null code.
      if ((this.code == null ? that.code() == null : this.code.equals(that.code())) && this.payload.equals(that.payload()) && this.priority.equals(that.priority())) {
        result = true;
      } else {
        result = false;
      }
    } else {
      result = false;
    }

    return result;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as h = (h * 1000003) ^ fieldHash, with 0 for a null code, over the
    // same three fields that equals compares.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.code == null ? 0 : this.code.hashCode();
    h$ *= 1000003;
    h$ ^= this.payload.hashCode();
    h$ *= 1000003;
    h$ ^= this.priority.hashCode();
    return h$;
  }
}
