/**
 * Integer projectile path: after setStart and setAngleAndPower, computeVelocity must run to derive
 * velocityX as cosine times power and velocityY as negated sine times power from FloatValue
 * trigonometry. Each step() sets x = startX + vx·t and y = startY + ((vy·t + t²) >> 3) for step
 * count t, then increments t; with vy = -8 and t = 4, y moves by -2. reset zeroes t and does not
 * read its argument.
 */
public final class Motion {
  public int x;
  public int y;
  private int startX;
  private int startY;
  private int velocityX;
  private int velocityY;
  private int power;
  public int step;
  private int angle;

  public final void setStart(int startX, int startY) {
    this.startX = startX;
    this.startY = startY;
  }

  public final void setAngleAndPower(int angle, int power) {
    this.angle = angle;
    this.power = power;
  }

  public final void reset(int value) {
    this.step = 0;
  }

  public final int getX() {
    return this.x;
  }

  public final int getY() {
    return this.y;
  }

  public final void step() {
    this.x = this.startX + this.velocityX * this.step;
    this.y = this.startY + (this.velocityY * this.step + this.step * this.step
      >> 3);
    ++this.step;
  }

  public final void computeVelocity() {
    FloatValue angleValue = new FloatValue(this.angle);
    FloatValue radians = FloatValue.toRadians(angleValue);
    FloatValue cosine = FloatValue.cos(radians);
    FloatValue sine = FloatValue.sin(radians);
    this.velocityX = (int)cosine.multiply(this.power).value();
    this.velocityY = -((int)sine.multiply(this.power).value());
  }
}
