/*
 * Pins the rules of AreaCodeUtil and GeometryUtil with small hand-checked cases.
 */
package com.galnovan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

import org.junit.Test;

public class GeometryRulesTest {

	@Test
	public void areaLevels() {
		assertEquals(3, AreaCodeUtil.getAreaLevel(320583));
		assertEquals(2, AreaCodeUtil.getAreaLevel(320500));
		assertEquals(1, AreaCodeUtil.getAreaLevel(320000));
		// 100000 has four trailing zeros and is below 110000, so it is the country level.
		assertEquals(0, AreaCodeUtil.getAreaLevel(100000));
	}

	@Test
	public void extentRelations() {
		MapExtent extent = new MapExtent(0, 0, 10, 10);
		// Shares the west and north edges, which still counts as holding.
		assertEquals(1, GeometryUtil.getRelation(extent, new MapExtent(0, 2, 5, 10)));
		assertEquals(2, GeometryUtil.getRelation(extent, new MapExtent(5, 5, 15, 15)));
		assertEquals(0, GeometryUtil.getRelation(extent, new MapExtent(11, 0, 12, 10)));
	}

	@Test
	public void arcBeyondRadiusGivesZero() {
		Coord[] arc = { new Coord(0, 0), new Coord(10, 0) };
		// The arc's nearest point is (5, 0), 2 away, beyond radius 1, so 0.0 comes back.
		assertEquals(0.0, GeometryUtil.distanceToArc(new Coord(5, 2), 1.0, arc), 0.0);
	}

	@Test
	public void pointInRing() {
		Coord[] ring = { new Coord(0, 0), new Coord(4, 0), new Coord(4, 4),
				new Coord(2, 1), new Coord(0, 4) };
		// The ring dips to (2, 1), so (2, 3) sits in the notch outside while (1, 1) is inside.
		assertTrue(GeometryUtil.isInPolygon(new Coord(1, 1), ring));
		assertFalse(GeometryUtil.isInPolygon(new Coord(2, 3), ring));
	}
}
