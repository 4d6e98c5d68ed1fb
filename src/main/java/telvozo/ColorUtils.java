package telvozo;

import java.awt.Color;

/**
 * Provides utility methods to make color blending easier
 */
public class ColorUtils  {

	/**
	 * The space that the blend happens in will be HSB
	 * @param baseColor
	 * @param blendColor
	 * @return the blended color
	 */
	public static Color blendColors(Color baseColor, Color blendColor) {

		float[] base = Color.RGBtoHSB(baseColor.getRed(), baseColor.getGreen(), baseColor.getBlue(), null);
		float[] blend = Color.RGBtoHSB(blendColor.getRed(), blendColor.getGreen(), blendColor.getBlue(), null);

		float hue = 0.0f;
		// A blend color with zero saturation or zero brightness has no meaningful hue, so the base
		// hue is kept.
		if(blend[1] == 0 || blend[2] == 0){
			hue = base[0]; // keep the base hue as the blend is grey or black
		} else {
			hue = blend[0]; // use the blend's hue as the blend is colourful
		}
		// Saturation stays mostly that of the base: 90 percent base plus 10 percent blend. For
		// example, 0.5 and 1.0 give 0.55.
		final float newSaturation = base[1] * 0.9f + blend[1] * 0.1f;
		final float originalBrightness = base[2];
		float newBrightness = originalBrightness;
		// Brightness moves 0.05 toward the middle, so dark colors get lighter and light colors get
		// darker.
		if(originalBrightness < 0.5f) {
			newBrightness += 0.05f;
		} else {
			newBrightness += -0.05f;
		}

		final Color newColor = Color.getHSBColor(hue, newSaturation, newBrightness);
		return newColor;
	}

	/**
	 * Generates a random RGB-space color
	 *
	 * @return the random color
	 */
	public static Color randomColor() {

		int red = (int) (Math.random()  * 1000) % 255;
		int green = (int) (Math.random()  * 1000) % 255;
		int blue = (int) (Math.random()  * 1000) % 255;
		return new Color(red,green,blue);
	}


}
