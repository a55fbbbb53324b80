package com.galnovan.model;

import com.galnovan.vo.Coord;

/**
 * A line feature through its coordinates, such as a road.
 */
public class GeoArc extends GeoFeature {

	public GeoArc(ClassInfo classInfo, int symbolId, String name,
			Coord[] coords) {
		super(classInfo, symbolId, name, coords);
	}

	public int getFeatureType() {
		return 1;
	}
}
