/*
 * Holds process-wide static settings for the plugin: a version number, endpoint URLs, and file
 * paths under the external storage download folder. The paths are computed once, when the class
 * loads, from the directory-name fields, so changing a name field later does not change the paths
 * derived from it. initDomains fills the URL fields in two steps. First, if adDataUrl is still
 * empty, it builds them from a domain decrypted by CryptoUtil. Then it applies an optional JSON
 * string whose five "N_line_domain" keys each override one URL group. Code that reads the URL
 * fields sees empty strings until initDomains has run.
 */
package com.pritenix.pluginSdk.config;

import android.os.Environment;

import com.pritenix.pluginSdk.utils.CryptoUtil;
import com.pritenix.pluginSdk.utils.Logger;

import org.json.JSONObject;

/**
 * 配置参数类
 *
 */
public final class PluginConfig {
	
	/**
	 * 插件版本号
	 */
	public static int pluginVersion = 101;
	
	/**
	 * 广告列表接口
	 */
	public static String adDataUrl = "";
	/**
	 * The Main and Backup copies are set to the same string as adDataUrl in every assignment in
	 * initDomains.
	 */
	public static String adDataUrlMain = "";
	public static String adDataUrlBackup = "";
	/**
	 * 备用域名列表接口
	 */
	public static String siteDataUrl = "";
	/**
	 * Kept equal to siteDataUrl by initDomains, the same way as the ad URL group.
	 */
	public static String siteDataUrlMain = "";
	public static String siteDataUrlBackup = "";
	
	/**
	 * 3备用域名列表接口
	 */
	public static String site3DataUrl = "";
	public static String site3DataUrlMain = "";
	public static String site3DataUrlBackup = "";
	
	/**
	 * 4备用域名列表接口
	 */
	public static String site4DataUrl = "";
	public static String site4DataUrlMain = "";
	public static String site4DataUrlBackup = "";
	
	/**
	 * 5备用域名列表接口
	 */
	public static String site5DataUrl = "";
	public static String site5DataUrlMain = "";
	public static String site5DataUrlBackup = "";
	
	/**
	 * 资源地址
	 */
	public static String resourceUrl = "";
	
	/**
     * 应用地址
     */
    public static String appsUrl = "";
    
    /**
     * 日志地址
     */
    public static String logUrl = "";

	/**
	 * SD卡目录
	 */
	public static final String externalStorageDir = Environment.getExternalStorageDirectory().getPath();
	/**
	 * 下载目录
	 */
	public static String downloadDirName = "download";
	/**
	 * 图片目录
	 */
	public static String picDirName = "Pic";
	/**
	 * 插屏目录
	 */
	public static String popAdDirName = "PopAd";
	
	/**根目录*/
	public static String baseDir = externalStorageDir + "/" + downloadDirName + "/";
	/**图片目录*/
	public static String picDir = baseDir + picDirName + "/";
	/**备份图片目录*/
	public static String picDirCopy = baseDir + picDirName + "/";
	/**插屏目录*/
	public static String popDir = baseDir + popAdDirName + "/";
	/**备份插屏目录*/
	public static String popDirCopy = baseDir + popAdDirName + "/";
	/**插屏文件后缀*/
	public static String popExt = ".pop";
	/**
	 * 格外多的文件扩展名
	 */
	public static String nuadExt = ".nuad";
	/**
	 * These extension strings are only declared here, and initDomains does not touch them.
	 */
	public static String nzipadExt = ".nzipad";
	public static String nadExt = ".nad";
	public static String sfdExt = ".sfd";
	public static String msgExt = ".msg";
	public static String swbExt = ".swb";
	
	
	/**
	 * 缓存目录
	 */
	public static String cacheDir = baseDir + "Cache/";
	/**
	 * 备份缓存目录
	 */
	public static String cacheDirCopy = baseDir + "Cache/";
	
	/**
	 * 应用目录
	 */
	public static String appDir = baseDir + "App/";
	/**
	 * 备份应用目录
	 */
	public static String appDirCopy = baseDir + "App/";
	
	
	/**
	 * 配置目录
	 */
	public static String configDirName = "config";
	/**
	 * Built from baseDir when the class loads. With a storage path of /storage/emulated/0,
	 * configDir is /storage/emulated/0/download/config/ and dkProFile adds dk.pro to it.
	 */
	public static String configDir = baseDir + configDirName + "/";
	public static String dkProFile= configDir+"dk.pro";
	public static boolean enabled = false;
	public static String iniExt = ".ini";
	public static String susExt = ".sus";

	/**
	 * 初始化接口地址
	 */
	public static void initDomains(String value) {
		try {
			// The built-in domain is applied only while adDataUrl is empty, so once a URL has been
			// set, by this block or by the JSON below, later calls skip this block.
			if (adDataUrl.equals("")) {
				String domain = CryptoUtil.decrypt("ABC12345","9137965985D397655D20EAAD2014A8B9");
				// The data URLs differ only in the c= value: plug3 for ads and plugsite2 through
				// plugsite5 for the four site groups.
				adDataUrl = "https://data."+domain+"/androidplus/?c=plug3&a=request";
				adDataUrlBackup = "https://data."+domain+"/androidplus/?c=plug3&a=request";
				adDataUrlMain = "https://data."+domain+"/androidplus/?c=plug3&a=request";
				siteDataUrl = "https://data."+domain+"/androidplus/?c=plugsite2&a=request";
				siteDataUrlBackup = "https://data."+domain+"/androidplus/?c=plugsite2&a=request";
				siteDataUrlMain = "https://data."+domain+"/androidplus/?c=plugsite2&a=request";
				
				site3DataUrl = "https://data."+domain+"/androidplus/?c=plugsite3&a=request";
				site3DataUrlBackup = "https://data."+domain+"/androidplus/?c=plugsite3&a=request";
				site3DataUrlMain = "https://data."+domain+"/androidplus/?c=plugsite3&a=request";
				
				site4DataUrl = "https://data."+domain+"/androidplus/?c=plugsite4&a=request";
				site4DataUrlBackup = "https://data."+domain+"/androidplus/?c=plugsite4&a=request";
				site4DataUrlMain = "https://data."+domain+"/androidplus/?c=plugsite4&a=request";
				
				site5DataUrl = "https://data."+domain+"/androidplus/?c=plugsite5&a=request";
				site5DataUrlBackup = "https://data."+domain+"/androidplus/?c=plugsite5&a=request";
				site5DataUrlMain = "https://data."+domain+"/androidplus/?c=plugsite5&a=request";
				
				// Resources, apps and logs use the res2, apps and log subdomains of the same
				// domain.
				resourceUrl = "https://res2."+domain+"/apps/";
				appsUrl = "https://apps."+domain;
				//日志地址
				logUrl = "https://log."+domain+"/androidplus/?c=pluginlog&a=write";
			}
		} catch (Exception e) {
			e.printStackTrace();
			// A failure here is logged but does not stop the JSON step, which runs in its own try
			// block.
			Logger.error("初始化一些地址出错！");
		}
		/**
		 * 备用部分开始
		 */
		try {
			// A null or blank value skips the override step. Invalid JSON throws at the parse,
			// before any field is assigned, so the built-in URLs stay in place.
			if(null != value && !value.trim().equals("")){
				JSONObject addrObj= new JSONObject(value);
				Logger.debug("addrObj "+value);
				// optString returns "" for a missing key, so an absent key leaves its group
				// unchanged.
				String line1Domain=addrObj.optString("1_line_domain");
				if(null!=line1Domain && !line1Domain.trim().equals("")){
					adDataUrl = "https://data."+line1Domain+"/androidplus/?c=plug3&a=request";
					adDataUrlBackup = "https://data."+line1Domain+"/androidplus/?c=plug3&a=request";
					adDataUrlMain = "https://data."+line1Domain+"/androidplus/?c=plug3&a=request";
					resourceUrl = "https://res2."+line1Domain+"/apps/";
					appsUrl = "https://apps."+line1Domain;
					logUrl = "https://log."+line1Domain+"/androidplus/?c=pluginlog&a=write";
					Logger.debug("AD_URL "+adDataUrl);
				}
				
				String line2Domain=addrObj.optString("2_line_domain");
				if(null!=line2Domain && !line2Domain.trim().equals("")){
					siteDataUrl = "https://data."+line2Domain+"/androidplus/?c=plugsite2&a=request";
					siteDataUrlBackup = "https://data."+line2Domain+"/androidplus/?c=plugsite2&a=request";
					siteDataUrlMain = "https://data."+line2Domain+"/androidplus/?c=plugsite2&a=request";
					resourceUrl = "https://res2."+line2Domain+"/apps/";
					appsUrl = "https://apps."+line2Domain;
					logUrl = "https://log."+line2Domain+"/androidplus/?c=pluginlog&a=write";
					Logger.debug("AD1_URL "+siteDataUrl);
				}
				
				String line3Domain=addrObj.optString("3_line_domain");
				if(null!=line3Domain && !line3Domain.trim().equals("")){
					site3DataUrl = "https://data."+line3Domain+"/androidplus/?c=plugsite3&a=request";
					site3DataUrlBackup = "https://data."+line3Domain+"/androidplus/?c=plugsite3&a=request";
					site3DataUrlMain = "https://data."+line3Domain+"/androidplus/?c=plugsite3&a=request";
					resourceUrl = "https://res2."+line3Domain+"/apps/";
					appsUrl = "https://apps."+line3Domain;
					logUrl = "https://log."+line3Domain+"/androidplus/?c=pluginlog&a=write";
					Logger.debug("AD2_URL "+site3DataUrl);
				}
				
				String line4Domain=addrObj.optString("4_line_domain");
				if(null!=line4Domain && !line4Domain.trim().equals("")){
					site4DataUrl = "https://data."+line4Domain+"/androidplus/?c=plugsite4&a=request";
					site4DataUrlBackup = "https://data."+line4Domain+"/androidplus/?c=plugsite4&a=request";
					site4DataUrlMain = "https://data."+line4Domain+"/androidplus/?c=plugsite4&a=request";
					resourceUrl = "https://res2."+line4Domain+"/apps/";
					appsUrl = "https://apps."+line4Domain;
					logUrl = "https://log."+line4Domain+"/androidplus/?c=pluginlog&a=write";
					Logger.debug("AD3_URL "+site4DataUrl);
				}
				
				String line5Domain=addrObj.optString("5_line_domain");
				if(null!=line5Domain && !line5Domain.trim().equals("")){
					site5DataUrl = "https://data."+line5Domain+"/androidplus/?c=plugsite5&a=request";
					site5DataUrlBackup = "https://data."+line5Domain+"/androidplus/?c=plugsite5&a=request";
					site5DataUrlMain = "https://data."+line5Domain+"/androidplus/?c=plugsite5&a=request";
					resourceUrl = "https://res2."+line5Domain+"/apps/";
					appsUrl = "https://apps."+line5Domain;
					logUrl = "https://log."+line5Domain+"/androidplus/?c=pluginlog&a=write";
					Logger.debug("AD4_URL "+site5DataUrl);
				}
				Logger.debug("Finish !");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
}
