/*
 * Bundles a texture handle with its width and height in public mutable fields.
 */
package utilities;

public class TextureData {
	public int texture, w, h;

	public TextureData(int texture, int w, int h) {
		this.texture = texture;
		this.w = w;
		this.h = h;
	}
}
