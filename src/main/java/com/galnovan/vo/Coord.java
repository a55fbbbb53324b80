package com.galnovan.vo;

/**
 * A point: x is the longitude and y the latitude, in degrees.
 */
public class Coord {

	private double x;

	private double y;

	public Coord(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
