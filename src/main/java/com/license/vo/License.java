package com.license.vo;

import java.io.Serializable;

/**
 * A licence as read from the licence file: when it expires and which host it permits.
 */
public class License implements Serializable {

	private String expiresDate;

	private String macAddr;

	public String getExpiresDate() {
		return expiresDate;
	}

	public String getMacAddr() {
		return macAddr;
	}
}
