package com.galnovan.model;

import java.util.ArrayList;

/**
 * All maps of the model.
 */
public class GeoMapFinder {

	private ArrayList maps = new ArrayList();

	/**
	 * The GeoMap objects of the model.
	 */
	public ArrayList getMaps() {
		return maps;
	}

	/**
	 * Returns the map with the given area code, or null when none has it.
	 */
	public GeoMap findGeoMapByAreaCode(int areaCode) {
		for (int i = 0; i < maps.size(); i++) {
			GeoMap map = (GeoMap) maps.get(i);
			if (map.getMapInfo().getAreaCode() == areaCode) {
				return map;
			}
		}
		return null;
	}
}
