package com.galnovan.service.core;

/**
 * The service factory: one model, loaded once, and the searches over it, shared by every caller.
 */
public class b {

	private static b factory = null;

	private GeoModelService geoModelService = new GeoModelService();

	private SearchGeoMapService searchGeoMapService = new SearchGeoMapService(
			geoModelService.getGeoMapFinder());

	private SearchGeoFeatureService searchGeoFeatureService = new SearchGeoFeatureService();

	private b() {
	}

	/**
	 * Returns the one factory, creating it and loading the model on the first call.
	 */
	public static synchronized b b() {
		if (factory == null) {
			factory = new b();
		}
		return factory;
	}

	public GeoModelService void_() {
		return geoModelService;
	}

	public SearchGeoMapService c() {
		return searchGeoMapService;
	}

	public SearchGeoFeatureService long_() {
		return searchGeoFeatureService;
	}
}
