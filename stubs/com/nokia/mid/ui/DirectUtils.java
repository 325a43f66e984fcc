// Stand-in for the Nokia UI library's DirectUtils, a device library that no package registry serves.
// The game only calls getDirectGraphics(Graphics) and discards the result, so this returns the
// Graphics it is given.
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;

public class DirectUtils {
    public static Object getDirectGraphics(Graphics g) {
        return g;
    }
}
