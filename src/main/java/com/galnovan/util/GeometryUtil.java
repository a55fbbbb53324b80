package com.galnovan.util;

import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

/**
 * Plane geometry in degrees.
 */
public class GeometryUtil {

	/**
	 * Returns the shortest distance from position to the polyline through coords, or 0.0 when no
	 * part of it comes within radius.
	 */
	public static double distanceToArc(Coord position, double radius, Coord[] coords) {
		double shortest = Double.MAX_VALUE;
		for (int i = 0; i + 1 < coords.length; i++) {
			double ax = coords[i].getX(), ay = coords[i].getY();
			double dx = coords[i + 1].getX() - ax, dy = coords[i + 1].getY() - ay;
			double length2 = dx * dx + dy * dy;
			double t = 0.0;
			if (length2 > 0.0) {
				t = ((position.getX() - ax) * dx + (position.getY() - ay) * dy)
						/ length2;
				t = Math.max(0.0, Math.min(1.0, t));
			}
			shortest = Math.min(shortest, Math.hypot(position.getX()
					- (ax + t * dx), position.getY() - (ay + t * dy)));
		}
		return shortest <= radius ? shortest : 0.0;
	}

	/**
	 * Returns whether position lies inside the polygon ring.
	 */
	public static boolean isInPolygon(Coord position, Coord[] ring) {
		boolean inside = false;
		double x = position.getX(), y = position.getY();
		for (int i = 0, j = ring.length - 1; i < ring.length; j = i++) {
			double xi = ring[i].getX(), yi = ring[i].getY();
			double xj = ring[j].getX(), yj = ring[j].getY();
			if ((yi > y) != (yj > y)
					&& x < (xj - xi) * (y - yi) / (yj - yi) + xi) {
				inside = !inside;
			}
		}
		return inside;
	}

	/**
	 * Returns 1 when extent holds other, edges included, 2 when they overlap otherwise and 0 when
	 * they don't meet.
	 */
	public static int getRelation(MapExtent extent, MapExtent other) {
		if (extent.getWest() <= other.getWest()
				&& extent.getSouth() <= other.getSouth()
				&& extent.getEast() >= other.getEast()
				&& extent.getNorth() >= other.getNorth()) {
			return 1;
		}
		if (extent.getWest() <= other.getEast()
				&& other.getWest() <= extent.getEast()
				&& extent.getSouth() <= other.getNorth()
				&& other.getSouth() <= extent.getNorth()) {
			return 2;
		}
		return 0;
	}
}
