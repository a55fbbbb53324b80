package com.galnovan.model;

/**
 * A feature class, such as roads or landmarks.
 */
public class ClassInfo {

	private int id;

	private String name;

	public ClassInfo(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}
}
