/**
 * A real number for the ball launches of Motion and Projectile: an angle in degrees becomes
 * radians, its cosine or sine, then a product truncated by the caller. It keeps double precision,
 * so sin(90 degrees) times 25 is exactly 25.
 */
public final class FloatValue {
  private final double value;

  public FloatValue(int value) {
    this.value = value;
  }

  private FloatValue(double value) {
    this.value = value;
  }

  public static FloatValue toRadians(FloatValue degrees) {
    return new FloatValue(Math.toRadians(degrees.value));
  }

  public static FloatValue cos(FloatValue radians) {
    return new FloatValue(Math.cos(radians.value));
  }

  public static FloatValue sin(FloatValue radians) {
    return new FloatValue(Math.sin(radians.value));
  }

  public FloatValue multiply(int factor) {
    return new FloatValue(this.value * factor);
  }

  public double value() {
    return this.value;
  }
}
