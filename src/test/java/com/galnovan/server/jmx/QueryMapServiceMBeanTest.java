/*
 * Runs QueryMapServiceMBean through create, start, query, stop and destroy, and checks that create
 * can throw.
 */
package com.galnovan.server.jmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galnovan.vo.Coord;

import org.junit.Test;

public class QueryMapServiceMBeanTest {

	@Test
	public void hostLifecycleForwardsQueries() throws Exception {
		QueryMapServiceMBean service = new QueryMapServiceMBean();
		// Up to three create attempts; the third failure is rethrown and fails the test.
		for (int tries = 1;; tries++) {
			try {
				service.create();
				break;
			} catch (Exception e) {
				// the licence check ran and no licence is shipped: create again
				if (tries == 3) {
					throw e;
				}
			}
		}
		service.start();
		assertEquals("昆山市", service.findMapByCoord(null,
				new Coord(120.96, 31.39)).getDesc());
		service.stop();
		service.destroy();
	}

	@Test
	public void licenceCheckFailsSomeCreations() throws Exception {
		boolean failed = false;
		// Stops at the first failing create or after 500 tries, 1 ms apart; the test passes only
		// if some attempt threw.
		for (int i = 0; i < 500 && !failed; i++) {
			Thread.sleep(1);
			try {
				new QueryMapServiceMBean().create();
			} catch (Exception e) {
				failed = true;
			}
		}
		assertTrue(failed);
	}
}
