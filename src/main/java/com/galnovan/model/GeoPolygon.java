package com.galnovan.model;

import com.galnovan.vo.Coord;

/**
 * An area feature whose coordinates form a ring; the first point is not repeated at the end.
 */
public class GeoPolygon extends GeoFeature {

	public GeoPolygon(ClassInfo classInfo, int symbolId, String name,
			Coord[] coords) {
		super(classInfo, symbolId, name, coords);
	}

	public int getFeatureType() {
		return 2;
	}
}
