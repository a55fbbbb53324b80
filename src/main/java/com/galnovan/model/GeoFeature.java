package com.galnovan.model;

import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

/**
 * A named feature of a layer, with its class, its symbol and its coordinates.
 */
public abstract class GeoFeature {

	private ClassInfo classInfo;

	private int symbolId;

	private String name;

	private Coord[] coords;

	protected GeoFeature(ClassInfo classInfo, int symbolId, String name,
			Coord[] coords) {
		this.classInfo = classInfo;
		this.symbolId = symbolId;
		this.name = name;
		this.coords = coords;
	}

	/**
	 * 0 for a point, 1 for an arc, 2 for a polygon.
	 */
	public abstract int getFeatureType();

	public ClassInfo getClassInfo() {
		return classInfo;
	}

	public int getSymbolId() {
		return symbolId;
	}

	public String getName() {
		return name;
	}

	public Coord[] getCoords() {
		return coords;
	}

	/**
	 * Returns the smallest extent that holds every coordinate of the feature.
	 */
	public MapExtent getBox() {
		MapExtent box = new MapExtent(coords[0].getX(), coords[0].getY(),
				coords[0].getX(), coords[0].getY());
		for (int i = 1; i < coords.length; i++) {
			box.setWest(Math.min(box.getWest(), coords[i].getX()));
			box.setSouth(Math.min(box.getSouth(), coords[i].getY()));
			box.setEast(Math.max(box.getEast(), coords[i].getX()));
			box.setNorth(Math.max(box.getNorth(), coords[i].getY()));
		}
		return box;
	}
}
