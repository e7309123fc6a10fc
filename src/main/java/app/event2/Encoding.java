/*
 * Immutable wrapper around a name that must not be null, created only through of(). Equality and
 * hashing use the name alone, so two instances with equal names behave as the same map key.
 */
package app.event2;

public final class Encoding {

  private final String name;

  private Encoding(String name) {
    if (name == null) {
      throw new NullPointerException("name is null");
    } else {
      this.name = name;
    }
  }

  public static Encoding of(String name) {
    return new Encoding(name);
  }

  public String getName() {
    return this.name;
  }

  @Override
  public String toString() {
    return "Encoding{name=\"" + this.name + "\"}";
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof Encoding)) {
      return false;
    } else {
      Encoding that = (Encoding)o;
      return this.name.equals(that.name);
    }
  }

  @Override
  public int hashCode() {
    // The result is always 1000003 XOR the name's hash, which follows the same multiply-then-xor
    // pattern as EventValue.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }
}
