package com.galnovan.vo;

/**
 * Describes one map: its six-digit area code, its map type, its name and the extent of its data.
 */
public class MapInfo {

	private int areaCode;

	private String mapType;

	private String desc;

	private MapExtent dataExtent;

	public MapInfo(int areaCode, String mapType, String desc,
			MapExtent dataExtent) {
		this.areaCode = areaCode;
		this.mapType = mapType;
		this.desc = desc;
		this.dataExtent = dataExtent;
	}

	/**
	 * Copies another MapInfo, its data extent included.
	 */
	public MapInfo(MapInfo other) {
		this(other.areaCode, other.mapType, other.desc, new MapExtent(
				other.dataExtent.getWest(), other.dataExtent.getSouth(),
				other.dataExtent.getEast(), other.dataExtent.getNorth()));
	}

	public int getAreaCode() {
		return areaCode;
	}

	public String getMapType() {
		return mapType;
	}

	public String getDesc() {
		return desc;
	}

	public MapExtent getDataExtent() {
		return dataExtent;
	}
}
