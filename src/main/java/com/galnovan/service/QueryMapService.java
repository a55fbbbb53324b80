/*
 * Declares the map queries; each takes a session id first, comes in a pair whose second form also
 * narrows by map type or by feature class ids, and may throw JGISException.
 */
package com.galnovan.service;

import com.galnovan.JGISException;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;
import com.galnovan.vo.MapInfo;

import java.util.ArrayList;

/**
 * Finds maps by coordinate or extent and describes locations in readable text.
 */
public interface QueryMapService {

	public MapInfo findMapByCoord(String sessionId, Coord position)
			throws JGISException;

	public MapInfo finaMapByCoord(String sessionId, Coord position,
			String mapType) throws JGISException;

	public MapInfo findMapByExtent(String sessionId, MapExtent mapExtent)
			throws JGISException;

	public MapInfo findMapByExtent(String sessionId, MapExtent mapExtent,
			String mapType) throws JGISException;

	/**
	 * The tests expect one text per coordinate, in the same order as coords.
	 */
	public String[] getLocationDescs(String sessionId, Coord[] coords)
			throws JGISException;

	public String[] getLocationDescs(String sessionId, Coord[] coords,
			ArrayList classIds) throws JGISException;
}
