package com.galnovan.model;

import java.util.ArrayList;

/**
 * A layer of a map and its features.
 */
public class GeoLayer {

	private int id;

	private ArrayList features = new ArrayList();

	public GeoLayer(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}

	/**
	 * The GeoFeature objects of this layer.
	 */
	public ArrayList getFeatures() {
		return features;
	}
}
