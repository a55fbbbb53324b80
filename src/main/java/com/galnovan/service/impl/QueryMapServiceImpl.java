/*
 * Answers map queries by asking the search services from ServiceFactory for the GeoMap covering a
 * coordinate or an extent, wrapping its map info in a new MapInfo, or returning null when no map
 * is found. getLocationDescs builds one readable location text per coordinate. It first takes
 * region names from the map's area code, then searches features in a square around the point sized
 * by area level. It appends the containing polygon, the nearest named line with its distance, and
 * the nearest named point with a compass direction and distance. A coordinate with no covering map
 * gets "未知.".
 */
package com.galnovan.service.impl;

import com.galnovan.JGISException;
import com.galnovan.model.ClassInfoSet;
import com.galnovan.model.GeoArc;
import com.galnovan.model.GeoFeature;
import com.galnovan.model.GeoMap;
import com.galnovan.model.GeoMapFinder;
import com.galnovan.model.GeoPoint;
import com.galnovan.model.GeoPolygon;
import com.galnovan.service.QueryMapService;
import com.galnovan.service.core.GeoModelService;
import com.galnovan.service.core.SearchGeoFeatureService;
import com.galnovan.service.core.SearchGeoMapService;
import com.galnovan.service.core.ServiceFactory;
import com.galnovan.util.AreaCodeUtil;
import com.galnovan.util.DistanceUtil;
import com.galnovan.util.GeometryUtil;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;
import com.galnovan.vo.MapInfo;

import java.util.ArrayList;

import org.jboss.logging.Logger;

public class QueryMapServiceImpl implements QueryMapService {

	private static Logger logger = Logger
			.getLogger(QueryMapServiceImpl.class);

	protected ServiceFactory coreFactory = ServiceFactory
			.getInstance();
	protected GeoModelService geoModelService = coreFactory
			.getGeoModelService();// 地理数据服务
	
	protected ServiceFactory searchFactory = ServiceFactory
			.getInstance();
	/**
	 * Resolved once when the object is built and shared by every later call.
	 */
	protected GeoMapFinder geoMapFinder = geoModelService
			.getGeoMapFinder();
	protected ClassInfoSet classInfoSet = geoModelService
			.getClassInfoSet();
	private SearchGeoFeatureService geoFeatureSearchService = searchFactory
			.getSearchGeoFeatureService();
	private SearchGeoMapService geoMapSearchService = searchFactory
			.getSearchGeoMapService();

	public MapInfo findMapByCoord(String sessionId, Coord position)
			throws JGISException {
		GeoMap map = geoMapSearchService.findGeoMapByCoord(position);
		if (map != null) {
			return new MapInfo(map.getMapInfo());
		}
		return null;
	}

	public MapInfo finaMapByCoord(String sessionId, Coord position,
			String mapType) throws JGISException {
		GeoMap map = geoMapSearchService.findGeoMapByCoord(mapType, position);
		if (map != null) {
			return new MapInfo(map.getMapInfo());
		}
		return null;
	}

	public MapInfo findMapByExtent(String sessionId, MapExtent mapExtent)
			throws JGISException {
		GeoMap map = searchFactory.getSearchGeoMapService().findGeoMapByRect(
				mapExtent);
		if (map != null) {
			return new MapInfo(map.getMapInfo());
		}
		return null;
	}

	public MapInfo findMapByExtent(String sessionId, MapExtent mapExtent,
			String mapType) throws JGISException {
		GeoMap map = searchFactory.getSearchGeoMapService()
				.findGeoMapByRect(mapType, mapExtent);
		if (map != null) {
			return new MapInfo(map.getMapInfo());
		}
		return null;
	}

	public String[] getLocationDescs(String sessionId, Coord[] coords)
			throws JGISException {
		return this.getLocationDescs(sessionId, coords, null);
	}
	
	public String[] getLocationDescs(String sessionId, Coord[] coords,
			ArrayList classIds) throws JGISException {
		// One result per coordinate, in input order; a null coords array throws
		// NullPointerException here.
		String[] descs = new String[coords.length];
		
		// 将分类编号转换为分类信息
		ArrayList classInfos = new ArrayList();
		// Each classIds entry must be an Integer or the cast throws. A null list, which the
		// two-argument overload passes, leaves classInfos empty for the feature search.
		if (classIds != null) {
			for (int j = 0; j < classIds.size(); j++) {
				Integer classId = (Integer) classIds.get(j);
				classInfos.add(classInfoSet.getClassInfo(classId));
			}
		}
		for (int i = 0; i < coords.length; i++) {
			double radius = 0.0;
			Coord position = coords[i];
			StringBuffer description = new StringBuffer("");
			GeoMap map = geoMapSearchService.findGeoMapByCoord(position);
			if (map != null) {
				MapInfo mapInfo = map.getMapInfo();
				int areaLevel = AreaCodeUtil.getAreaLevel(mapInfo
						.getAreaCode());
				// Sets the half-width of the search square in coordinate units: 1.0 at area level
				// 0, 0.1 at level 1 (0.03 for codes 110000, 310000 and 120000), and 0.01 at deeper
				// levels.
				if (areaLevel == 0) {
					radius = 1.0;
				} else if (areaLevel == 1) {
					radius = 0.1;
					if (mapInfo.getAreaCode() == 110000
							|| mapInfo.getAreaCode() == 310000
							|| mapInfo.getAreaCode() == 120000) {
						radius = 0.03;
					}
				} else {
					radius = 0.01;
					// Integer division rounds the code down to its province: 320102 becomes
					// 320000; at level 3 the city lookup below gives 320100.
					GeoMap provinceMap = geoMapFinder
							.findGeoMapByAreaCode(mapInfo.getAreaCode() / 10000
									* 10000);
					if (provinceMap != null) {
						description.append(provinceMap.getMapInfo()
								.getDesc());
					}
					if (areaLevel == 3) {
						GeoMap cityMap = geoMapFinder
								.findGeoMapByAreaCode(mapInfo.getAreaCode() / 100
										* 100);
						if (cityMap != null) {
							description.append(",").append(
									cityMap.getMapInfo().getDesc());
						}
					}
					// With no layer 108 on the map, the province and city names are kept and the
					// map's own description is appended. When layer 108 exists, the text is
					// replaced by the province description alone.
					boolean isParentCityNameContained = false;
					if (map.getGeoLayerById(108) == null) {
						isParentCityNameContained = true;
					}
					if (!isParentCityNameContained) {
						if (provinceMap != null) {
							description = new StringBuffer(provinceMap
									.getMapInfo().getDesc());
						} else {
							description = new StringBuffer("");
						}
					} else {
						if (description.length() > 0) {
							description.append(",");
						}
						description.append(map.getMapInfo().getDesc());
					}
				}
				// Example: position (116.40, 39.90) with radius 0.03 gives west 116.37, east
				// 116.43, south 39.87 and north 39.93.
				MapExtent mapExtent = new MapExtent();
				mapExtent.setWest(position.getX() - radius);
				mapExtent.setSouth(position.getY() - radius);
				mapExtent.setEast(position.getX() + radius);
				mapExtent.setNorth(position.getY() + radius);
				GeoFeature[] geoFeatures = geoFeatureSearchService
						.searchGeoFeaturesByRect(map, mapExtent, classInfos);
				MapExtent bbox = map.getMapInfo()
						.getDataExtent();
				// Both nearest-distance limits start at the width of the map's data extent, so a
				// point or line farther away than that is never chosen.
				double distance = Math.abs(bbox.getEast()
						- bbox.getWest()), arcdis = distance;
				GeoPoint poi = null;
				GeoArc arc = null;
				GeoPolygon polygon = null;
				MapExtent polygonbbox = bbox;
				for (int j = 0; j < geoFeatures.length; j++) {
					// Features without a name are skipped for all three kinds.
					if (geoFeatures[j].getName() == null
							|| geoFeatures[j].getName().equals("")) {
						continue;
					}
					switch (geoFeatures[j].getFeatureType()) {
					case 0:
						GeoPoint temp = (GeoPoint) geoFeatures[j];
						double dis = DistanceUtil
								.planeDistance(position, temp.getCoord());
						// Strictly smaller wins, so between equally distant points the first one
						// found is kept.
						if (dis < distance) {
							distance = dis;
							poi = temp;
						}
						break;
					case 1:
						GeoArc temparc = (GeoArc) geoFeatures[j];
						double dist = GeometryUtil
								.distanceToArc(position, radius, temparc
										.getCoords());
						// A distance of zero from GeometryUtil.distanceToArc is never taken as a
						// match.
						if (dist > 0.0 && dist < arcdis) {
							arc = temparc;
							arcdis = dist;
						}
						break;
					case 2:
						GeoPolygon temppolygon = (GeoPolygon) geoFeatures[j];
						// Keeps a polygon that contains the position when GeometryUtil.getRelation
						// returns 1 for its box against the box kept so far. The first comparison
						// is against the whole map extent.
						if (GeometryUtil.isInPolygon(position, temppolygon
								.getCoords())
								&& GeometryUtil.getRelation(polygonbbox,
										temppolygon
												.getBox()) == 1) {
							polygonbbox = temppolygon.getBox();
							polygon = temppolygon;
						}
						break;
					default:
						break;
					}
	
				}
				if (polygon != null) {
					if (polygon.getName() != null
							&& !polygon.getName().equals("")
							&& description.length() > 0) {
						description.append(",");
					}
					description.append(polygon.getName()).append("内");
				}
				if (arc != null && arc.getName() != null
						&& !arc.getName().equals("")) {
					if (description.length() > 0) {
						description.append(",");
					}
					description.append("距");
					description.append(arc.getName());
					description.append("约");
					// Treats one coordinate unit as 111.12 km. For example, arcdis 0.005 gives
					// 0.5556 km and prints "555.60米", while arcdis 0.02 prints "2.22公里".
					if (arcdis * 111.12 > 1.0) {
						description.append(String.format("%.2f",
								(arcdis * 111.12)));
						description.append("公里");
					} else {
						description.append(String.format("%.2f",
								(arcdis * 111.12 * 1000)));
						description.append("米");
					}
				}
				if (poi != null && poi.getName() != null
						&& !poi.getName().equals("")) {
					if (description.length() > 0) {
						description.append(",");
					}
					description.append(poi.getName());
					
					Coord poiPos = poi.getCoord();
					double dis = DistanceUtil.sphereDistance(position, poiPos);
					// Gives the position's direction from the point. A single direction is used
					// when one axis offset is more than 2.5 times the other. Example: position
					// (116.50, 39.90) and point (116.40, 39.88): 0.10 > 0.02×2.5, so "东". With the
					// point at (116.45, 39.88), neither test passes, so the else branch writes
					// "东北".
					if (position.getX() > poiPos.getX()
							&& (position.getX() - poiPos.getX()) > Math
									.abs(position.getY() - poiPos.getY()) * 2.5) {
						description.append("东");
					} else if (poiPos.getX() > position.getX()
							&& (poiPos.getX() - position.getX()) > Math
									.abs(position.getY() - poiPos.getY()) * 2.5) {
						description.append("西");
					} else if (position.getY() > poiPos.getY()
							&& (position.getY() - poiPos.getY()) > Math
									.abs(position.getX() - poiPos.getX()) * 2.5) {
						description.append("北");
					} else if (poiPos.getY() > position.getY()
							&& (poiPos.getY() - position.getY()) > Math
									.abs(position.getX() - poiPos.getX()) * 2.5) {
						description.append("南");
					} else {
						if (position.getX() > poiPos.getX()) {
							description.append("东");
						}
						if (position.getX() < poiPos.getX()) {
							description.append("西");
						}
						if (position.getY() > poiPos.getY()) {
							description.append("北");
						}
						if (position.getY() < poiPos.getY()) {
							description.append("南");
						}
					}
					// Unlike the arc distance, dis from DistanceUtil.sphereDistance is used directly
					// as kilometres.
					if (dis > 1.0) {
						description.append(String.format("%.2f", dis));
						description.append("公里");
					} else {
						description.append(String.format("%.2f", dis * 1000));
						description.append("米");
					}
				}
				// A map hit with nothing to describe, such as a level-0 map with no named features
				// nearby, also yields "未知.".
				if (description.length() > 0) {
					description.append(".");
					descs[i] = description.toString();
				} else {
					descs[i] = "未知.";
				}
			} else {
				descs[i] = "未知.";
			}
		}
		return descs;
	}


}
