/*
 * A mutable rectangle; no check keeps west ≤ east or south ≤ north, which lets GeoFeature.getBox
 * start at one point and widen each side through the setters.
 */
package com.galnovan.vo;

/**
 * A rectangle in degrees: west and east bound x, south and north bound y.
 */
public class MapExtent {

	private double west;

	private double south;

	private double east;

	private double north;

	/**
	 * Leaves all four bounds at 0.0.
	 */
	public MapExtent() {
	}

	/**
	 * Bounds come west, south, east, north, as on a MAP line of the model file.
	 */
	public MapExtent(double west, double south, double east, double north) {
		this.west = west;
		this.south = south;
		this.east = east;
		this.north = north;
	}

	public double getWest() {
		return west;
	}

	public void setWest(double west) {
		this.west = west;
	}

	public double getSouth() {
		return south;
	}

	public void setSouth(double south) {
		this.south = south;
	}

	public double getEast() {
		return east;
	}

	public void setEast(double east) {
		this.east = east;
	}

	public double getNorth() {
		return north;
	}

	public void setNorth(double north) {
		this.north = north;
	}
}
