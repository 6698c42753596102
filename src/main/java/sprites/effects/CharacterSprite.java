/*
 * Square sprite that shows one character as a glyph from a 16 by 16 grid in font.png. Its destroy
 * removes the sprite from its parent group's list.
 */
package sprites.effects;

import sprites.GameObject;
import sprites.GroupSprite;

public class CharacterSprite extends GameObject
{
	public CharacterSprite(GroupSprite gs,Character c,float fontSize)
	{
		super(gs, "font.png", 0, 0, fontSize, fontSize);
		textureV = 16;
		textureU = 16;
		// The character code picks the cell, so code 65 gives column 1, row 4.
		u = c%textureU;
		v = c/textureU;
	}
	public void setCharacter(char c)
	{
		u = c%textureU;
		v = c/textureU;
	}
	
	public void destroy()
	{
		parent.sprites.remove(this);
	}
}
