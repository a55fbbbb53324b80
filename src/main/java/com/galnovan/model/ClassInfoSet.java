package com.galnovan.model;

import java.util.HashMap;

/**
 * The feature classes of the model, by id.
 */
public class ClassInfoSet {

	private HashMap classInfos = new HashMap();

	public void add(ClassInfo classInfo) {
		classInfos.put(new Integer(classInfo.getId()), classInfo);
	}

	/**
	 * Returns the class with the given id, or null when none has it.
	 */
	public ClassInfo getClassInfo(Integer id) {
		return (ClassInfo) classInfos.get(id);
	}
}
