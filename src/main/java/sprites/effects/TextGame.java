/*
 * Draws a fixed row of single-character sprites that follows the camera and shows a string
 * right-aligned or centred. The constructor makes maxChar blank slots. setText writes a string's
 * characters into a run of slots chosen by the alignment. update places every slot each frame,
 * relative to the camera plus the xo, yo offset.
 */
package sprites.effects;

import ha.gapps.game.badbomb.GameView;

import java.util.ArrayList;
import java.util.List;

import sprites.GroupSprite;

public class TextGame extends GroupSprite {

	public List<CharacterSprite> characters = new ArrayList<CharacterSprite>();

	private float fontSize;
	/**
	 * Width is maxChar times fontSize and height one fontSize, so each slot is a square cell; the
	 * slot count never changes afterwards.
	 */
	public TextGame(GroupSprite gs,int maxChar,float fontSize)
	{
		super(gs);
		this.fontSize = fontSize;
		w = maxChar * fontSize;
		h = fontSize;
		for (int i = 0; i < maxChar; i++) {
			characters.add(new CharacterSprite(this, ' ', fontSize));
		}
	}
	private int align;
	
	public void setAlign(int a)
	{
		align = a;
	}
	
	public float xo,yo;
	@Override
	public void update() {
		// position relative to the camera, plus the text's own offset
		x = gv.xCamera / GameView.RATEW + xo;
		y = gv.yCamera / GameView.RATEH + yo;
		// Align 0 lays the slots out to end at x and 2 centres them on x; any other value leaves
		// slot positions as they were.
		switch(align)
		{
		case 0:
			updateRight();
			break;
		case 2:
			updateCenter();
			break;
		}
	}
	private void updateRight()
	{
		int count = 0;
		for(int i = characters.size() - 1 ; i >= 0 ; i--)
		{
			characters.get(i).x = x - count*fontSize - fontSize/2;
			characters.get(i).y = y;
			count++;
		}
	}
	private void updateCenter()
	{
		int count = 0;
		for(int i = characters.size() - 1 ; i >= 0 ; i--)
		{
			characters.get(i).x = x - count*fontSize - fontSize/2 + w/2;
			characters.get(i).y = y;
			count++;
		}
	}
	
	public String str;
	
	public void setText(String s)
	{
		if(!s.equals(str))
		{
			str = s;
			int count = 0;
			for (int i = 0; i < characters.size(); i++) {
				characters.get(i).setCharacter(' ');
			}
			switch(align)
			{
			case 0:
				// With 5 slots and "ab", align 0 gives count 3, so the text fills slots 3 and 4;
				// align 2 gives (5-2)/2 = 1, so slots 1 and 2. A string longer than the row makes
				// count negative, which is clamped to 0, and the copy stops at the last slot.
				count  = characters.size() - s.length();
				break;
			case 2:
				count  = (characters.size() - s.length())/2;
				break;
			}
			if (count < 0)
				count = 0;
			for (int i = 0; count < characters.size() && i < s.length(); i++,count++) {
				characters.get(count).setCharacter(s.charAt(i));
			}
		}
	}

	
}
