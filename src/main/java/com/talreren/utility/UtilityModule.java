/*
 * Reports the version as the build product version followed by the native version, e.g.
 * 1.0.21(Algorithm:...).
 */
package com.talreren.utility;

public class UtilityModule 
{
	public static String getVersion()
	{
		StringBuffer m_sVer = new StringBuffer();
		m_sVer.append(BuildConfig.DYNAMSOT_PRODUCT_VERSION).
				append("(Algorithm:").
				append(NativeController.nativeModuleGetVersion()).
				append(")");
		
		return m_sVer.toString();
	}
}
