// Bukkit API stand-in.
package org.bukkit.map;

import java.awt.Image;
import java.awt.image.BufferedImage;

public class MapCanvas{
	private final BufferedImage pixels = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);

	public void drawImage(int x, int y, Image image){ pixels.getGraphics().drawImage(image, x, y, null); }
	/**
	 * This gives an ARGB int, where Bukkit gives a palette byte.
	 */
	public int getPixel(int x, int y){ return pixels.getRGB(x, y); }
}
