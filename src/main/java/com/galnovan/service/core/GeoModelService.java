package com.galnovan.service.core;

import com.galnovan.model.ClassInfo;
import com.galnovan.model.ClassInfoSet;
import com.galnovan.model.GeoArc;
import com.galnovan.model.GeoLayer;
import com.galnovan.model.GeoMap;
import com.galnovan.model.GeoMapFinder;
import com.galnovan.model.GeoPoint;
import com.galnovan.model.GeoPolygon;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;
import com.galnovan.vo.MapInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The geographic model: maps, their layers and features, and the feature classes, read from the
 * UTF-8 classpath resource /geomodel.txt. Each line is one record, its fields split by white
 * space; blank lines and lines starting with # are skipped:
 * 
 * <pre>
 * CLASS id name
 * MAP areaCode mapType desc west south east north
 * LAYER id                                  (a layer of the last MAP)
 * POINT classId symbolId name x y           (a feature of the last LAYER)
 * ARC classId symbolId name x1 y1 x2 y2 ...
 * POLYGON classId symbolId name x1 y1 ...   (a ring; the first point is not repeated)
 * </pre>
 */
public class GeoModelService {

	private GeoMapFinder geoMapFinder = new GeoMapFinder();

	private ClassInfoSet classInfoSet = new ClassInfoSet();

	public GeoModelService() {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					GeoModelService.class.getResourceAsStream("/geomodel.txt"),
					"UTF-8"));
			GeoMap map = null;
			GeoLayer layer = null;
			for (String line = null; (line = reader.readLine()) != null;) {
				String[] fields = line.trim().split("\\s+");
				String kind = fields[0];
				if (kind.equals("") || kind.startsWith("#")) {
					continue;
				}
				if (kind.equals("CLASS")) {
					classInfoSet.add(new ClassInfo(Integer.parseInt(fields[1]),
							fields[2]));
				} else if (kind.equals("MAP")) {
					map = new GeoMap(new MapInfo(Integer.parseInt(fields[1]),
							fields[2], fields[3], new MapExtent(Double
									.parseDouble(fields[4]), Double
									.parseDouble(fields[5]), Double
									.parseDouble(fields[6]), Double
									.parseDouble(fields[7]))));
					geoMapFinder.getMaps().add(map);
				} else if (kind.equals("LAYER")) {
					layer = new GeoLayer(Integer.parseInt(fields[1]));
					map.getLayers().add(layer);
				} else {
					ClassInfo classInfo = classInfoSet.getClassInfo(Integer
							.valueOf(fields[1]));
					int symbolId = Integer.parseInt(fields[2]);
					Coord[] coords = new Coord[(fields.length - 4) / 2];
					for (int i = 0; i < coords.length; i++) {
						coords[i] = new Coord(Double
								.parseDouble(fields[4 + 2 * i]), Double
								.parseDouble(fields[5 + 2 * i]));
					}
					if (kind.equals("POINT")) {
						layer.getFeatures().add(
								new GeoPoint(classInfo, symbolId, fields[3],
										coords[0]));
					} else if (kind.equals("ARC")) {
						layer.getFeatures().add(
								new GeoArc(classInfo, symbolId, fields[3],
										coords));
					} else if (kind.equals("POLYGON")) {
						layer.getFeatures().add(
								new GeoPolygon(classInfo, symbolId, fields[3],
										coords));
					}
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public GeoMapFinder getGeoMapFinder() {
		return geoMapFinder;
	}

	public ClassInfoSet getClassInfoSet() {
		return classInfoSet;
	}
}
