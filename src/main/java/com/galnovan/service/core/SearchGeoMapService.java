package com.galnovan.service.core;

import com.galnovan.model.GeoMap;
import com.galnovan.model.GeoMapFinder;
import com.galnovan.util.GeometryUtil;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

import java.util.ArrayList;

/**
 * Finds the most detailed map, the one with the smallest data extent, that holds a point or an
 * extent.
 */
public class SearchGeoMapService {

	private GeoMapFinder geoMapFinder;

	public SearchGeoMapService(GeoMapFinder geoMapFinder) {
		this.geoMapFinder = geoMapFinder;
	}

	/**
	 * Returns the smallest map of the given type, or of every type when mapType is null, whose
	 * data extent holds the whole extent, edges included; null when none does.
	 */
	public GeoMap findGeoMapByRect(String mapType, MapExtent extent) {
		GeoMap found = null;
		double foundArea = 0.0;
		ArrayList maps = geoMapFinder.getMaps();
		for (int i = 0; i < maps.size(); i++) {
			GeoMap map = (GeoMap) maps.get(i);
			MapExtent data = map.getMapInfo().getDataExtent();
			if ((mapType == null || mapType.equals(map.getMapInfo()
					.getMapType()))
					&& GeometryUtil.getRelation(data, extent) == 1) {
				double area = (data.getEast() - data.getWest())
						* (data.getNorth() - data.getSouth());
				if (found == null || area < foundArea) {
					found = map;
					foundArea = area;
				}
			}
		}
		return found;
	}

	public GeoMap findGeoMapByRect(MapExtent extent) {
		return findGeoMapByRect(null, extent);
	}

	public GeoMap findGeoMapByCoord(String mapType, Coord position) {
		return findGeoMapByRect(mapType, new MapExtent(position.getX(),
				position.getY(), position.getX(), position.getY()));
	}

	public GeoMap findGeoMapByCoord(Coord position) {
		return findGeoMapByCoord(null, position);
	}
}
