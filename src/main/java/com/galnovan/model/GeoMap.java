package com.galnovan.model;

import com.galnovan.vo.MapInfo;

import java.util.ArrayList;

/**
 * A map: its MapInfo and its layers.
 */
public class GeoMap {

	private MapInfo mapInfo;

	private ArrayList layers = new ArrayList();

	public GeoMap(MapInfo mapInfo) {
		this.mapInfo = mapInfo;
	}

	public MapInfo getMapInfo() {
		return mapInfo;
	}

	/**
	 * The GeoLayer objects of this map.
	 */
	public ArrayList getLayers() {
		return layers;
	}

	/**
	 * Returns the layer with the given id, or null when the map has none.
	 */
	public GeoLayer getGeoLayerById(int id) {
		for (int i = 0; i < layers.size(); i++) {
			GeoLayer layer = (GeoLayer) layers.get(i);
			if (layer.getId() == id) {
				return layer;
			}
		}
		return null;
	}
}
