package com.galnovan.service.core;

import com.galnovan.model.GeoFeature;
import com.galnovan.model.GeoLayer;
import com.galnovan.model.GeoMap;
import com.galnovan.util.GeometryUtil;
import com.galnovan.vo.MapExtent;

import java.util.ArrayList;

/**
 * Finds the features of a map around a place.
 */
public class SearchGeoFeatureService {

	/**
	 * Returns every feature of every layer of the map whose box meets the extent and, unless
	 * classInfos is empty, whose ClassInfo is in classInfos.
	 */
	public GeoFeature[] searchGeoFeaturesByRect(GeoMap map, MapExtent extent,
			ArrayList classInfos) {
		ArrayList found = new ArrayList();
		ArrayList layers = map.getLayers();
		for (int i = 0; i < layers.size(); i++) {
			ArrayList features = ((GeoLayer) layers.get(i)).getFeatures();
			for (int j = 0; j < features.size(); j++) {
				GeoFeature feature = (GeoFeature) features.get(j);
				if (GeometryUtil.getRelation(feature.getBox(), extent) != 0
						&& (classInfos.isEmpty() || classInfos
								.contains(feature.getClassInfo()))) {
					found.add(feature);
				}
			}
		}
		return (GeoFeature[]) found.toArray(new GeoFeature[found.size()]);
	}
}
