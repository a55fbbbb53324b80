package com.galnovan.server.jmx;

import com.galnovan.vo.Coord;

/**
 * Does the JBoss host's part: creates and starts QueryMapServiceMBean, prints the location text
 * of each x y pair given as arguments, one a line, then stops and destroys the service.
 */
public class Main {

	public static void main(String[] args) throws Exception {
		QueryMapServiceMBean service = new QueryMapServiceMBean();
		try {
			service.create();
		} catch (Exception e) {
			// Creation fails when the licence check runs; the host creates the service again.
			System.err.println("create failed, creating again: " + e);
			service.create();
		}
		service.start();
		Coord[] coords = new Coord[args.length / 2];
		for (int i = 0; i < coords.length; i++) {
			coords[i] = new Coord(Double.parseDouble(args[2 * i]), Double
					.parseDouble(args[2 * i + 1]));
		}
		String[] descs = service.getLocationDescs(null, coords);
		for (int i = 0; i < descs.length; i++) {
			System.out.println(descs[i]);
		}
		service.stop();
		service.destroy();
	}
}
