/*
 * Map renderer that reads an image from a URL once, in its constructor, and scales it into a 128
 * by 128 ARGB buffer. It then draws that buffer onto the canvas on each render call.
 */
package me.TorsaTec.keycard;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapRenderer;
import org.bukkit.map.MapView;

public class ImageRenderer extends MapRenderer{

	private final BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);

	public ImageRenderer(String textureSource) throws IOException{
		// ImageIO.read returns null when no installed reader understands the data, hence the
		// explicit check. A malformed URL or a failed read throws an IOException before that.
		BufferedImage source = ImageIO.read(new URL(textureSource));
		if(source == null){
			throw new IOException("No image at "+textureSource);
		}
		// Passing width and height scales the source to fit, so a 1 by 1 black image fills all 128
		// by 128 pixels.
		image.getGraphics().drawImage(source, 0, 0, 128, 128, null);
	}

	public void render(MapView map, MapCanvas canvas, Player player){
		canvas.drawImage(0, 0, image);
	}
}
