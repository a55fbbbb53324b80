package com.galnovan.util;

import com.galnovan.vo.Coord;

/**
 * Distances between two points.
 */
public class DistanceUtil {

	/**
	 * Returns the plane distance in degrees.
	 */
	public static double planeDistance(Coord from, Coord to) {
		return Math.hypot(to.getX() - from.getX(), to.getY() - from.getY());
	}

	/**
	 * Returns the great-circle distance in kilometres between two longitude/latitude points, on
	 * a sphere where one degree is 111.12 km.
	 */
	public static double sphereDistance(Coord from, Coord to) {
		double lat1 = Math.toRadians(from.getY());
		double lat2 = Math.toRadians(to.getY());
		double sinLat = Math.sin((lat2 - lat1) / 2);
		double sinLon = Math.sin(Math.toRadians(to.getX() - from.getX()) / 2);
		double h = sinLat * sinLat + Math.cos(lat1) * Math.cos(lat2) * sinLon
				* sinLon;
		return Math.toDegrees(2 * Math.asin(Math.sqrt(h))) * 111.12;
	}
}
