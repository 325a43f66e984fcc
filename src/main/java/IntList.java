/**
 * Growable int list: add keeps the first value in the initial one-slot array, then copies into an
 * array one longer on each later call; last returns the newest value, or -1 while empty.
 */
public final class IntList {
  int[] values = new int[1];
  int size;

  public final void add(int value) {
    ++this.size;
    if (this.size == 1) {
      this.values[0] = value;
    } else {
      int[] grown = new int[this.values.length + 1];

      int i;
      for(i = 0; i < this.values.length; ++i) {
        grown[i] = this.values[i];
      }

      grown[i] = value;
      this.values = grown;
    }
  }

  public final int last() {
    return this.size > 0 ? this.values[this.values.length - 1] : -1;
  }
}
