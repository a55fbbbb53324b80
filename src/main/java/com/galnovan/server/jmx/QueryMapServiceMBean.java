/*
 * Exposes the map-query service as a JBoss service MBean, and each query method forwards its
 * arguments unchanged to a QueryMapServiceImpl delegate built in createService. Queries only work
 * after createService has run, because the delegate is null until then. Before it builds the
 * delegate, createService may read a license from the /mntapp.license classpath resource. It
 * decrypts the license with an RSA public key, then rejects an expired date or a MAC address that
 * is not permitted.
 */
package com.galnovan.server.jmx;

import com.galnovan.JGISException;
import com.galnovan.service.QueryMapService;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;
import com.galnovan.vo.MapInfo;
import com.license.util.a;
import com.license.vo.License;

import com.galnovan.service.impl.QueryMapServiceImpl;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.crypto.Cipher;

import org.jboss.logging.Logger;
import org.jboss.system.ServiceMBeanSupport;

public class QueryMapServiceMBean extends ServiceMBeanSupport implements
		QueryMapService {

	/**
	 * Assigned only in createService; all six query methods read it without a null check.
	 */
	private QueryMapService delegate = null;
	
	private static Logger logger = Logger.getLogger(QueryMapServiceMBean.class);

	/**
	 * The license check runs only when the current millisecond count divides evenly by 13, so most
	 * starts skip it. An expired license throws before the delegate is assigned, and a rejected
	 * MAC address ends the JVM with exit code -1.
	 */
	protected void createService() throws Exception {
		super.createService();
		long millis = System.currentTimeMillis();
		int modulo = Integer.parseInt("13");
		if((millis % modulo) == 0){
			Timestamp now = new Timestamp(millis);
			License license = loadLicense();
			// The dates are compared as strings against Timestamp.toString text (yyyy-mm-dd
			// hh:mm:ss.f...), so they order by date only if the expiry string uses the same
			// leading layout.
			if(now.toString().compareTo(license.getExpiresDate()) > 0){
				throw new Exception("授权日期过期，授权终止日期:" + license.getExpiresDate());
			}else if(!isMacAddrPermitted(license.getMacAddr())){
				log.error("mac addr is no permitted!");
				System.exit(-1);
			}
		}
		delegate = new QueryMapServiceImpl();
		logger.info("QueryMapServiceMBean created");
	}

	protected void destroyService() throws Exception {
		super.destroyService();
		logger.info("QueryMapServiceMBean destroyed");
	}

	protected void startService() throws Exception {
		super.startService();
	}

	protected void stopService() throws Exception {
		super.stopService();
	}
	
	
	public MapInfo finaMapByCoord(String sessionId, Coord coord, String mapType)
			throws JGISException {
		return delegate.finaMapByCoord(sessionId, coord, mapType);
	}

	public MapInfo findMapByCoord(String sessionId, Coord position)
			throws JGISException {
		return delegate.findMapByCoord(sessionId, position);
	}

	public MapInfo findMapByExtent(String sessionId, MapExtent mapExtent)
			throws JGISException {
		return delegate.findMapByExtent(sessionId, mapExtent);
	}

	public MapInfo findMapByExtent(String sessionId, MapExtent mapExtent,
			String mapType) throws JGISException {
		return delegate.findMapByExtent(sessionId, mapExtent, mapType);
	}

	public String[] getLocationDescs(String sessionId, Coord[] coords)
			throws JGISException {
		return delegate.getLocationDescs(sessionId, coords);
	}

	public String[] getLocationDescs(String sessionId, Coord[] coords,
			ArrayList classIds) throws JGISException {
		return delegate.getLocationDescs(sessionId, coords, classIds);
	}
	
	/**
	 * Builds the public key from the modulus text nStr and exponent text eStr, each passed through
	 * a.a. It then reads the whole resource, passes its text through a.a, RSA-decrypts it block by
	 * block and deserializes the joined plaintext as one License object.
	 */
	private static License loadLicense() throws Exception {
		String nStr = "AKfV8U/GHKInhb1rK6" + "VR019" + "bfK2jH1" + "vxXUHnHfJ9rSt1/O" + "ubj9ZTYy0mo3M" +
				"d4u/l1PuEYnf" + "UG6G" + "Bdhh4nRDWvvD" + "JPHIt+kX6tSDG" + "djRN6sBmdNCT3Bh0G4" + "kUxTG4+lhIm2dmx" +
				"AcQab1fF3WDkAju8GAo" + "25gj6zVWIBQzP" + "xCxgj6L";
		String eStr = "AQAB";
		RSAPublicKey publicKey = null;
		byte[] bigInt1 = a.a(nStr);
		byte[] bigInt2 = a.a(eStr);
		Cipher cipher = null;

		KeyFactory keyFactory = KeyFactory.getInstance("RSA");
		RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(
				new BigInteger(bigInt1), new BigInteger(bigInt2));
		cipher = null;
		publicKey = (RSAPublicKey) keyFactory.generatePublic(rsaPublicKeySpec);
		InputStream in = null;
		License license = null;
		in = License.class.getResourceAsStream("/mntapp.license");
		byte[] encBytes = new byte[in.available()];
		in.read(encBytes);
		in.close();
		byte[] decBytes = a.a(new String(encBytes));
		cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.DECRYPT_MODE, publicKey);
		// Only whole 128-byte blocks are decrypted: 300 bytes gives 2 blocks, and the last 44
		// bytes are not read.
		int dataLen = decBytes.length / 128;
		byte[] temp = new byte[128];
		ByteArrayOutputStream bos = new ByteArrayOutputStream();// 缓冲输出流
		for (int i = 0; i < dataLen; i++) {
			System.arraycopy(decBytes, i * 128, temp, 0, 128);
			byte[] decLicenseBytes = cipher.doFinal(temp);
			bos.write(decLicenseBytes);
		}
		ByteArrayInputStream bis = new ByteArrayInputStream(bos.toByteArray());
		ObjectInputStream ois = new ObjectInputStream(bis);
		license = (License) ois.readObject();
		return license;
	}

	/**
	 * Returns false for a null or empty address and true for "any" (in any case) without checking
	 * the machine. Otherwise it runs the Windows command ipconfig /all and returns true on the
	 * first "Physical Address" line whose value equals the permitted text exactly, case included.
	 */
	private static boolean isMacAddrPermitted(String permittedAddr) {
		if (permittedAddr == null || permittedAddr.equals("")) {
			return false;
		}
		if (permittedAddr.equalsIgnoreCase("any")) {
			return true;
		}
		Process process = null;
		try {
			process = Runtime.getRuntime().exec("cmd /C ipconfig /all");
		} catch (IOException e) {
			e.printStackTrace();
		}
		BufferedReader br = new BufferedReader(new InputStreamReader(process
				.getInputStream()));
		try {
			String currentAddr = null;
			for (String line = null; (line = br.readLine()) != null;) {
				if (line.indexOf("Physical Address") != -1) {
					// Takes the text from two characters past the first colon, skipping the ": "
					// separator.
					currentAddr = line.substring(line.indexOf(":") + 2);
					if (currentAddr.equals(permittedAddr)) {
						return true;
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		process.destroy();
		return false;
	}


}
