package com.galnovan.service.core;

/**
 * The service factory: one model, loaded once, and the searches over it, shared by every caller.
 */
public class ServiceFactory {

	private static ServiceFactory factory = null;

	private GeoModelService geoModelService = new GeoModelService();

	private SearchGeoMapService searchGeoMapService = new SearchGeoMapService(
			geoModelService.getGeoMapFinder());

	private SearchGeoFeatureService searchGeoFeatureService = new SearchGeoFeatureService();

	private ServiceFactory() {
	}

	/**
	 * Returns the one factory, creating it and loading the model on the first call.
	 */
	public static synchronized ServiceFactory getInstance() {
		if (factory == null) {
			factory = new ServiceFactory();
		}
		return factory;
	}

	public GeoModelService getGeoModelService() {
		return geoModelService;
	}

	public SearchGeoMapService getSearchGeoMapService() {
		return searchGeoMapService;
	}

	public SearchGeoFeatureService getSearchGeoFeatureService() {
		return searchGeoFeatureService;
	}
}
