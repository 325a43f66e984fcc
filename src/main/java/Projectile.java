public class Projectile
{
	public int x, y, startX, startY, dx, dy, power, time, angle;

	public final void setOrigin(int xo, int yo)
	{
		this.startX = xo;
		this.startY = yo;
	}

	public final void setLaunch(int angle, int power)
	{
		this.angle = angle;
		this.power = power;
	}

	public final void setTime(int time)
	{
		this.time = time;
	}

	public final int getX()
	{
		return x;
	}

	public final int getY()
	{
		return y;
	}

	// Compute the position for the current time, then advance time by one step
	public void step()
	{
		x = startX + dx*time;
                // The t*t term adds downward pull, and the sum is divided by 8. For example, dy =
                // -16 and t = 4 give (-64 + 16) >> 3 = -6.
                y = startY + ( (dy*time + time*time)>>3 );

		time++;
	}

	public final void computeVelocity()
	{
		FloatValue	base = FloatValue.toRadians( new FloatValue(angle) );
		FloatValue	horizontal = FloatValue.cos(base);
		FloatValue	vertical = FloatValue.sin(base);

		// The -dy is negated due to the Y axis pointing downward.
		// Both components are scaled by power
		this.dx = (int)horizontal.multiply(power).value();
		this.dy = -(int)vertical.multiply(power).value();

		base = horizontal = vertical = null;
		return;
	}
}
