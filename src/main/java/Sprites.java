import javax.microedition.lcdui.Image;

/**
 * Sprite images of a delivery. MatchSettings.setSprites releases them before each new stroke
 * picture is chosen; nothing in the program loads them again.
 */
public final class Sprites {
  static Image bball;
  static Image BOWLING_FLAG;
  static Image AMPER;
}
