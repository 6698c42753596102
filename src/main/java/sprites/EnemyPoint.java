/*
 * Pairs a point with an integer type code for an enemy.
 */
package sprites;

import android.graphics.Point;

public class EnemyPoint {
	public Point point;
	public int type;
	public EnemyPoint(int x,int y,int t){
		point = new Point(x, y);
		type = t;
	}
}
