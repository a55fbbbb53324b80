package com.galnovan;

/**
 * The checked exception declared by the QueryMapService operations.
 */
public class JGISException extends Exception {
}
