/*
 * Composite sprite that passes texture loading, render preparation, rendering and updates to its
 * children in list order, and sums their counts. The child constructor registers the new group
 * with its parent, building a tree.
 */
package sprites;

import ha.gapps.game.badbomb.GameView;

import java.util.ArrayList;
import java.util.List;

public class GroupSprite extends Sprite {
	public List<Sprite> sprites = new ArrayList<Sprite>();
	public GroupSprite(GameView gv) {
		super(gv);
	}
	public GroupSprite(GroupSprite sp) {
		super(sp.gv);
		sp.sprites.add(this);
	}
	@Override
	public void texture() {
		for(int i =0 ;i < sprites.size(); i++)
			sprites.get(i).texture();
	}
	@Override
	public int getCount() {
		int s= 0;
		for(int i =0 ;i < sprites.size(); i++)
			s += sprites.get(i).getCount();
		return s;
	}
	@Override
	public int index(int vID) {
		// The id is threaded through the children, and each child's result plus one is the next
		// child's start. Starting at 0 with two children that return their input gives 2.
		int id = vID;
		for (int i = 0; i < sprites.size(); i++) {
			id =  sprites.get(i).index(id) +1;
		}
		return id;
	}
	@Override
	public void forRender() {
		for(int i =0 ;i < sprites.size(); i++)
			sprites.get(i).forRender();
	}
	@Override
	public void render() {
		for(int i =0 ;i < sprites.size(); i++)
			sprites.get(i).render();
	}
	@Override
	public void update() {
		super.update();
		for(int i =0 ;i < sprites.size(); i++)
			sprites.get(i).update();
	}
}
