/*
 * A point feature, kept as a one-element coordinate array so GeoFeature's box and coordinate code
 * serve it too.
 */
package com.galnovan.model;

import com.galnovan.vo.Coord;

/**
 * A point feature.
 */
public class GeoPoint extends GeoFeature {

	public GeoPoint(ClassInfo classInfo, int symbolId, String name,
			Coord coord) {
		super(classInfo, symbolId, name, new Coord[] { coord });
	}

	public int getFeatureType() {
		return 0;
	}

	public Coord getCoord() {
		return getCoords()[0];
	}
}
