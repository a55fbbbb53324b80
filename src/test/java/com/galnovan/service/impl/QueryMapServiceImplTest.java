/*
 * Checks QueryMapServiceImpl against the model data, mostly at inPark: map choice by point, type
 * and extent, and location texts with and without class filters.
 */
package com.galnovan.service.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

import java.util.ArrayList;

import org.junit.Test;

public class QueryMapServiceImplTest {

	private QueryMapServiceImpl service = new QueryMapServiceImpl();

	private Coord inPark = new Coord(120.96, 31.39);

	@Test
	public void findMapByCoordGivesMostDetailedMap() throws Exception {
		assertEquals(320583, service.findMapByCoord(null, inPark).getAreaCode());
		// No map's data extent holds (0, 0), so the search gives null.
		assertNull(service.findMapByCoord(null, new Coord(0, 0)));
	}

	@Test
	public void finaMapByCoordKeepsToMapType() throws Exception {
		// Keeping to "vector" gives a larger map than the unfiltered 320583, the smallest holding
		// the point.
		assertEquals("苏州市", service.finaMapByCoord(null, inPark, "vector")
				.getDesc());
	}

	@Test
	public void findMapByExtentNeedsWholeExtent() throws Exception {
		MapExtent small = new MapExtent(120.95, 31.38, 120.97, 31.40);
		assertEquals(320583, service.findMapByExtent(null, small).getAreaCode());
		// This extent reaches outside 320583's data extent, so the smallest map holding all of it
		// is 320500.
		assertEquals(320500, service.findMapByExtent(null,
				new MapExtent(121.0, 31.3, 121.2, 31.4)).getAreaCode());
		assertEquals(320500, service.findMapByExtent(null, small, "vector")
				.getAreaCode());
	}

	@Test
	public void getLocationDescsInInputOrder() throws Exception {
		// Results keep input order; a coordinate outside every map gives "未知.".
		assertArrayEquals(new String[] {
				"江苏省,苏州市,昆山市,亭林园内,距前进路约777.84米,昆山站东579.89米.",
				"未知." }, service.getLocationDescs(null, new Coord[] { inPark,
				new Coord(0, 0) }));
	}

	@Test
	public void getLocationDescsKeepsToClasses() throws Exception {
		ArrayList classIds = new ArrayList();
		// With only class 2 allowed, two parts of the full text drop out, leaving one distance.
		classIds.add(new Integer(2));
		assertArrayEquals(new String[] { "江苏省,苏州市,昆山市,距前进路约777.84米." },
				service.getLocationDescs(null, new Coord[] { inPark }, classIds));
	}

	@Test
	public void layer108ResetsTextToProvince() throws Exception {
		// For this coordinate the text stops at the province name.
		assertArrayEquals(new String[] { "江苏省." }, service.getLocationDescs(
				null, new Coord[] { new Coord(120.6, 31.3) }));
	}
}
